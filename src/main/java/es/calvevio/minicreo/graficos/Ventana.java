/*
 * Hosts the game drawing on a SurfaceView: it builds the graphics controller on construction and
 * ties a HiloDibujo drawing thread to the surface's lifetime through its own holder callbacks.
 */
package es.calvevio.minicreo.graficos;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import es.calvevio.minicreo.pantallas.PantallaInicio;

public class Ventana extends SurfaceView implements SurfaceHolder.Callback{
    private static final String TAG = "filtro";
    private SurfaceHolder holder;
    HiloDibujo hilo = null;
    ControlGraficos cGraficos;


    public Ventana(Context context){
        super(context);
        cGraficos = new ControlGraficos();

        getHolder().addCallback(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new thread is made each time the surface appears, because a Java thread cannot be
        // started twice.
        hilo = new HiloDibujo(holder, this);
        hilo.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        hilo.detener();
        PantallaInicio.reiniciarPantalla();
        // Joins until the thread has really ended, retrying if interrupted, so no frame is drawn
        // after the surface is gone.
        while (retry) {
            try {
                hilo.join();
                retry = false;
            } catch (InterruptedException e) { }
        }
    }
    @Override
    protected void onDraw(Canvas canvas){
        cGraficos.crearGraficos(canvas);
    }
}
