/*
 * While the `empate` flag is set, each call paints a full-screen fill, a banner strip cut from the
 * objects sheet and the localized draw text. The draw sound plays on the first frame. After 61
 * frames the screen switches to 2, the start bounce resets and the counter returns to 0. This
 * class never clears the flag itself.
 */
package es.calvevio.minicreo.pantallas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import es.calvevio.minicreo.R;
import es.calvevio.minicreo.animaciones.ReboteInicio;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Inicio;
import es.calvevio.minicreo.inicio.Sonido;

public class Empate {
	
	static private boolean empate=false;
	static private int contador=0;
	
	public static void dibujarEmpate(Canvas ventana,int alto10,int altoI10,Matrix matrix){
		if(empate){
			int imagenX=altoI10*6;
			int imagenY=altoI10*2;
			int escala=10;
					
			// The counter is 0 only on the first frame of each showing, so the sound plays once
			// per showing.
			if(contador==0)Sonido.sonidoFinal(3);
			
			contador++;
			ventana.drawRect(0, 0, Constantes.obtenAnchoReal(), Constantes.obtenAltoReal(),ControlGraficos.lapiz("pintar","agua"));
			// The source area starts at (6, 2) image units and is 10 units wide and 1 unit tall;
			// `matrix` scales it.
			Bitmap franja=Bitmap.createBitmap(Constantes.obtenObjetos(),imagenX,imagenY,altoI10*escala,altoI10,matrix,true);
			ventana.drawBitmap(franja, Constantes.obtenAnchoReal()/2-alto10*5, ControlGraficos.obtenAlto10()*4, null);		
			ventana.drawText(Inicio.dameContexto().getString(R.string.empate), Constantes.obtenAnchoReal()/2,  Constantes.obtenAltoReal()/2.15f, ControlGraficos.texto(6,"azul"));
			// Resetting to 0 lets the next showing play the sound again.
			if(contador>60) {
				Configuracion.ponerPantalla(2);
				ReboteInicio.reiniciarRebote();
				contador=0;
			}
		}
	}
	
	public static void ponEmpate(boolean valor){
		empate=valor;
	}
	
	public static boolean obtenEmpate(){
		return empate;
	}
}
