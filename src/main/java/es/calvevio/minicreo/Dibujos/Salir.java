/*
 * Animates an exit banner: iniciarDibujo places it and arms the flag, then each dibujarSalir call
 * moves it down by alto10/40 and draws a sprite strip with localized text until the count reaches
 * 60, which disarms it.
 */
package es.calvevio.minicreo.Dibujos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import es.calvevio.minicreo.R;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Inicio;

public class Salir {
	
	private static boolean dibujar;
	private static int posY, contador;
	
	public static void dibujarSalir(Canvas lienzo, Bitmap ob, int alto10, 
			int altoI10, Matrix matrix) {
		if(dibujar){
			contador++;
			// posY moves even on the last call, which draws nothing.
			posY+=alto10/40;		
			// Draws on calls 1 to 59. Call 60 stops the animation and resets the counter.
			if(contador<60) {
				lienzo.drawBitmap(Bitmap.createBitmap(ob,altoI10*6, altoI10*2, 
						altoI10*10, altoI10, matrix, true),
				(Constantes.obtenAnchoReal()/2)-alto10*5, posY, null);
				lienzo.drawText(Inicio.dameContexto().getString(R.string.salir), 
						Constantes.obtenAnchoReal()/2, posY+alto10/1.5f, ControlGraficos.texto(6, "rojo"));
			}  else {
				dibujar=false;
				contador=0;
			}
		}
	}
	
	public static void iniciarDibujo() {
		// Starting height is 8.2 times the scale from ControlGraficos.
		posY=(int)(ControlGraficos.obtenAlto10()*8.2f);
		dibujar=true;
		contador=0;
	}
}
