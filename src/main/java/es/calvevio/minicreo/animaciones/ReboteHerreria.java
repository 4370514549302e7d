package es.calvevio.minicreo.animaciones;

import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;

public class ReboteHerreria {
	
	private static int alto10;
	private static int puntoFinal;
	private static float muelle;
	private static int velocidad;
	private static int velocidadBarra;
	private static int posicionMenusY;
	
	
	/**
	 * Fills static fields read by the static methods. Until an instance exists, alto10 and
	 * puntoFinal are 0.
	 */
	public ReboteHerreria(){
		alto10 = ControlGraficos.obtenAlto10();
		puntoFinal = Constantes.obtenAltoReal() / 3;
	}
	
	
	///////  Animacion rebote ( a lo mejor hay que mandar la posicion del punto final )
	public static void obtenReboteY(int posY){
		// Below puntoFinal the spring grows by 1 per call and is subtracted from velocidad, which
		// persists between calls. With alto10 100 and velocidad 20, velocidad goes 15, 9, 2, -6
		// and the menu turns upward. The result is posY plus velocidad.
		posicionMenusY = posY;
		if (muelle == 0){
			muelle = alto10 /25;
		}
		if(posY >  puntoFinal){														// composicion de velocidad y muelle para que suba en un punto maximo del giro de velociadad
			muelle +=1;
			velocidad = (int) (velocidad - muelle);
		}
		posicionMenusY += velocidad;												// sumo la velocidad a la posicion inicial;
		// Once above puntoFinal while rising, the offset is dropped and the spring reset.
		if(posY < puntoFinal && velocidad <= 0){
			muelle = 0;
			posicionMenusY = posY;
		}
	}
	
	public static int obtenPosicionMenuY (){
		return posicionMenusY;														// devuelvo la posicion ajustada segun el rebote
	}
	
	
	
	
	///////  Animacion dificultades
	public static int obtenYDificultad (int posicionY){
		// Moves down one step per call until reaching puntoFinal and can stop up to one step past
		// it.
		if(posicionY < puntoFinal){
			posicionY += velocidadBarra;
		}
		return posicionY;
	}
	
	
	///////  Animacion recoger dificultades
	public static int obtenRecogerMenus(int posicionY){
		return posicionY - velocidadBarra;
	}
	
	public static int obtenRecogerMenus2(int posicionY){
		// Switches to screen 3 once the menu passes -altoReal/1.8, for example -1000 when altoReal
		// is 1800.
		if (posicionY < (0 - (Constantes.obtenAltoReal() / 1.8f))){
			Configuracion.ponerPantalla(3);
		}
		return posicionY - velocidadBarra;
	}
	
	
	/**
	 * creo las velocidades de los diferentes elementos que cambian su posicion
	 */
	public static void iniciarVelocidad(){
		velocidad = Animaciones.obtenVelocidadRebote();
		velocidadBarra = Animaciones.obtenVelocidadDificultad();
	}
	
}
