package es.calvevio.minicreo.pantallas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import es.calvevio.minicreo.animaciones.Temporizador;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Sonido;

/**
 * Shows the intro background; the first call plays the intro sound and starts a 3000 timer.
 */
public class Presentacion {

    private static boolean ordenTemporizador = true;
  
    public static void dibujarPresentacion(Canvas c, int inicioX, Matrix matrix){
        // The flag is private and only ever set false here, so the sound and timer start once per
        // process.
        if (ordenTemporizador) {
            Sonido.sonidoPresentacion();
            Temporizador.iniciarT(3000);
            ordenTemporizador = false;
        }
    	Bitmap fondo = Bitmap.createBitmap(Constantes.obtenFondo(11), 0, 0, Constantes.obtenFondo(11).getWidth(), Constantes.obtenFondo(11).getHeight(),matrix, true);
        c.drawBitmap(fondo, inicioX, 0, null);		
    }

}
