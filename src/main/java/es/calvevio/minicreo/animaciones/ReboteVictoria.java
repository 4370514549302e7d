package es.calvevio.minicreo.animaciones;

import es.calvevio.minicreo.graficos.ControlGraficos;

public class ReboteVictoria {
	private static final String TAG = "filtro";
	private static int alto10;
	private static int puntoFinal;
	private static float muelle;
	private static int velocidad;
	private static int posicionY;
	
	
	public static void rebote(){
		int r = posicionY;
		if (muelle == 0){
			muelle = alto10 /25;
		}
		if(posicionY >  puntoFinal){														// composicion de velocidad y muelle para que suba en un punto maximo del giro de velociadad
			muelle +=1;
			velocidad = (int) (velocidad - muelle);
		}
		posicionY += velocidad;															// sumo la velocidad a la posicion inicial;
		// A step that lands above puntoFinal while rising is undone and the spring reset, so the
		// panel settles near puntoFinal.
		if(posicionY < puntoFinal && velocidad <= 0){
			muelle = 0;
			posicionY = r;
		}
	}
	
	
	public static int obtenPosY(){
		return posicionY;																// devuelvo la posicion ajustada segun el rebote
	}
	
	
	
	/**
	 * Must run before rebote(). Starts five blocks above the top, with puntoFinal one block down.
	 */
	public static void iniciarPantalla(){
		alto10 = ControlGraficos.obtenAlto10();
		puntoFinal = alto10;
		posicionY = 0 - (ControlGraficos.obtenAlto10() * 5);
		velocidad = Animaciones.obtenVelocidadRebote();
	}
	
}
