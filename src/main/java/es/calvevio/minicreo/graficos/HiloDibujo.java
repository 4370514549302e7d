/*
 * Runs the render loop on its own thread: each pass locks the view's canvas, draws through
 * Ventana.onDraw, posts the canvas, and sleeps whatever is left of a frame budget set by the
 * configured FPS. The measured frame rate is kept in a static field, and the loop ends once
 * detener clears the volatile flag.
 */
package es.calvevio.minicreo.graficos;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import es.calvevio.minicreo.inicio.Configuracion;

public class HiloDibujo extends Thread{
    private static final String TAG = "filtro";
    private static int fps;
    private int fpsConfigurado;
    private volatile boolean continuar = true;

    private Ventana vista;
    private SurfaceHolder holder;

    public HiloDibujo(SurfaceHolder holder, Ventana vista){
        this.holder = holder;
        this.vista = vista;
        fpsConfigurado = Configuracion.obtenFPS();
        continuar = true;
    }
    public void detener(){
        continuar = false;
    }
    @Override
    public void run() {
        // Integer division, so 30 FPS gives a 33 ms budget; a configured value of 0 would throw
        // here.
        long tiempoObjetivo = (1000 / fpsConfigurado);
        long contadorFPS = System.nanoTime();
        int framesAcumulados = 0;

        while (continuar) {
            Canvas c = null;
            long contarT = System.currentTimeMillis();
            try {
                c = vista.getHolder().lockCanvas();

                synchronized (vista.getHolder()) {
                    vista.onDraw(c);

                    framesAcumulados++;
                    // Once more than a second has passed, the frames counted so far become the
                    // published rate and counting restarts.
                    if ((System.nanoTime() - contadorFPS) > 1000000000) {
                        fps = framesAcumulados;
                        framesAcumulados = 0;
                        contadorFPS = System.nanoTime();
                    }
                }
            } finally {
                // Posts only when a canvas was actually locked.
                if (c != null) {
                    vista.getHolder().unlockCanvasAndPost(c);
                }
            }
            //Ajustar FPS
            long regularT = tiempoObjetivo - (System.currentTimeMillis() - contarT);
            try {
                if(regularT > 0){
                    sleep(regularT);
                }else{
                    sleep(10);
                }
            } catch (Exception e) {}
        }
    }

    public static int obtenFPS() {
        return fps;
    }
}
