/*
 * Keeps the start menu's vertical position in static fields shared by every instance. The
 * constructor starts it eight alto10 above the ControlGraficos Y. animarRebote, called each frame,
 * adds a step that a growing spring term shrinks while posicionY exceeds alto10, then opens
 * Inicio's events once it stops. After ponFinRecoger, recogerMenu lifts it off the top.
 */
package es.calvevio.minicreo.animaciones;

import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Inicio;

public class ReboteInicio {

	private static int posicionY;
	private static int alto10;
	private static int velocidad;
	private static int muelle;
	private static int inicioY;
	private static boolean finRebote;
	private static boolean finRecoger;


	public ReboteInicio (int alto, int velo){
		alto10 = alto;
		velocidad = velo;							
		inicioY = ControlGraficos.obtenPosicionY() - (alto10 * 8);
		posicionY = inicioY;
	}
	
	
	///////  Animacion Rebote
	public void animarRebote(){
		if (!finRebote){
			int v = velocidad;
			if (muelle == 0){
				muelle = alto10 /10;
			}
			if(posicionY >  alto10){
				muelle +=3;
				v -= muelle;
			}
			posicionY += v;
			if(v <= 0 && posicionY <= alto10){
				muelle = 0;
				Inicio.abrirEventos();
				finRebote = true;
			}
		}
	}
	
	
	///////  Animacion Recoger Menu
	public static void recogerMenu(int ordenFinal){
		
		if (finRecoger){
			posicionY -= velocidad;
			// True once the whole menu, eight alto10 tall, lies above zero.
			if(posicionY + alto10 * 8 < 0){
				
				if (ordenFinal == 1 && Menus.obtenIrHerreria() == false){
					Configuracion.ponerPantalla(3);}
				finRecoger = false;
			}
		}
	}
	
	public static void ponFinRecoger(){
		
		finRecoger = true;
	}
	
	
	public static int obtenPosicionY(){
		return posicionY;
	}
	
	
	public static void reiniciarRebote(){
		
		posicionY = inicioY;
		finRebote = false;
	}
	
	
	
}
