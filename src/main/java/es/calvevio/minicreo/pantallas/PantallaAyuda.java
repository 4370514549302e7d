/*
 * Draws a help image centered horizontally at the top of the canvas. The English image is used
 * unless the default locale's country is ES, in which case the Spanish image replaces it. The
 * constructor must run first so that `matrix` is set.
 */
package es.calvevio.minicreo.pantallas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Inicio;

import java.util.Locale;

public class PantallaAyuda {
	private static String TAG="filtro";
	private static Context contexto;
	private static int alto10;  
	private static int altoI10;
	private static Matrix matrix;	

	public PantallaAyuda(int alto,int altoImagen,Matrix m){
		
		alto10=alto;
		altoI10=altoImagen;
		matrix=m;
		contexto=Inicio.dameContexto();
	
	}
	
	public static void dibujarAyuda(Canvas ventana){
		Bitmap ayuda;
		String pais = Locale.getDefault().getCountry();
		
		// The English bitmap is built on every call, even when the Spanish one then replaces it.
		ayuda=Bitmap.createBitmap(Constantes.obtenAyuda("IN"), 0, 0, Constantes.obtenAyuda("IN").getWidth(), Constantes.obtenAyuda("IN").getHeight(), matrix, true);
		
		
		if (pais.equalsIgnoreCase("ES")){
					ayuda=Bitmap.createBitmap(Constantes.obtenAyuda("ES"), 0, 0, Constantes.obtenAyuda("ES").getWidth(), Constantes.obtenAyuda("ES").getHeight(), matrix, true);
		}
		
		// Centering example: a 1080-wide screen and a 600-wide image give x = 540 − 300 = 240.
		ventana.drawBitmap(ayuda, Constantes.obtenAnchoReal()/2-ayuda.getWidth()/2, 0, null);
	}

}
