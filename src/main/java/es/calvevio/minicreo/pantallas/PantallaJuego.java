/*
 * Draws the game screen: a flat colour chosen by piece style, the hub, the board and running
 * animations, then two menu bitmaps cut from the style's background, with star and bomb effects
 * and an optional loading curtain on top. The constructor stores sizes in static fields and calls
 * crearFondos, which can be called again to rebuild the bitmaps and colour for the current style.
 * While cargando is set, each frame checks whether the board is ready and removes the curtain once
 * it is.
 */
package es.calvevio.minicreo.pantallas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import es.calvevio.minicreo.Dibujos.Hub;
import es.calvevio.minicreo.Juego.Tablero;
import es.calvevio.minicreo.R;
import es.calvevio.minicreo.animaciones.Animaciones;
import es.calvevio.minicreo.animaciones.Brillos;
import es.calvevio.minicreo.animaciones.CaerPiezas;
import es.calvevio.minicreo.animaciones.RecogerEstrellas;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Inicio;

public class PantallaJuego {
	@SuppressWarnings("unused")
	private static final String TAG = "filtro";
	private static boolean cargando;
	private static Bitmap menuP;
	private static Bitmap menuG;
	private static Matrix matrix;
	private static int anchoMenuP;
	private static int recorteMenuG;
	private static int altoI2_5;
	private static int altoI10;
	int mG;
	private int alto10;
	private static Bitmap fondo;
	private static int anchoSobra;
	
	int posicionMenuG;
	private static String colorFondo;
	private static int estiloPiezas;
	
	public PantallaJuego(int alto10, int altoI10, int anchoSobra, Matrix matrix, float escalado){
		this.alto10 = alto10;
		PantallaJuego.altoI10 = altoI10;
		// The left menu strip is 2.5 altoI10 wide; altoI10 = 40 gives 100.
		anchoMenuP = (int)(altoI10*2.5f);
		recorteMenuG = altoI10*11+altoI2_5;
		PantallaJuego.matrix = matrix;
		// Only a third of the spare width is kept; it is the left menu's x and, doubled, the gap
		// before the right menu.
		PantallaJuego.anchoSobra = anchoSobra/3;
		// For example anchoMenuP = 100 and escalado = 1.5 give mG = 150.
		mG = (int)(anchoMenuP*escalado);
		crearFondos();
	}
	
	public static void crearFondos(){
		estiloPiezas = Configuracion.obtenEstiloPiezas();
		// Background index is the piece style plus 4, so each style has its own image.
		fondo = Constantes.obtenFondoJuego(estiloPiezas+4);
		menuP = Bitmap.createBitmap(fondo, 0, 0, anchoMenuP, altoI10*8, matrix, true);
		// The right part is everything to the right of the left strip, at full height.
		menuG = Bitmap.createBitmap(fondo, anchoMenuP, 0, fondo.getWidth()-anchoMenuP, fondo.getHeight(), matrix, true);
		
		// A style outside 0 to 4 leaves colorFondo as it was.
		if(estiloPiezas == 0){
			colorFondo = "blanco";
		}else if(estiloPiezas == 1){
			colorFondo = "gris";
		}else if(estiloPiezas == 2){
			colorFondo = "azulCielo";
		}else if(estiloPiezas == 3){
			colorFondo = "naranjaCielo";
		}else if(estiloPiezas == 4){
			colorFondo = "negro";
		}
	}
	
	/*---------- VISTA ------------*/
	/* Dibuja el menu del juego con el fondo, hub, animaciones y el tablero*/
	public void dibujarJuego(Canvas c, Animaciones animacion){
		// Without a board nothing is drawn this frame.
		if(Configuracion.obtenHayTablero()){
			// For example anchoSobra = 30 and mG = 150 place the right menu at 60 + 150 = 210.
			posicionMenuG = (anchoSobra*2)+mG;
			c.drawRect(0, 0, Constantes.obtenAnchoReal(), Constantes.obtenAltoReal(), ControlGraficos.lapiz("pintar",colorFondo));
						
			Hub.dibujarDetallesHub(c);
			Tablero.dibujarJuego(c, posicionMenuG);
			
			animacion.crearAnimaciones(c);
			
			// Menus go over the board and animations, so anything under their opaque areas is
			// hidden.
			c.drawBitmap(menuG, posicionMenuG, alto10, null);
			c.drawBitmap(menuP, anchoSobra, alto10,null);
			
			
			
			RecogerEstrellas.animacionRecibirEstrella(c);
			RecogerEstrellas.animacionEstrellas(c);
			Brillos.dibujarUsarBomba(c);
			// Drawn last, so the curtain covers everything else on screen.
			if(cargando) dibujarCargando(c);
		}
	}
	/* Pone una cortina con el texto cargando hasta que se cumplen tres condiciones*/
	private static void dibujarCargando(Canvas c){
		// The curtain stays until the board check fails, the pieces are still and the star
		// animations report done; the frame that clears it draws nothing.
		if(!Tablero.comprobarCeros() && CaerPiezas.piezasQuietas() && RecogerEstrellas.obtenAnimaciones()){
			ponCargando(false);
		}else{
			c.drawRect(0, 0, Constantes.obtenAnchoReal(), Constantes.obtenAltoReal(), ControlGraficos.lapiz("pintar", "azulCielo"));
			c.drawText(Inicio.dameContexto().getString(R.string.cargando), Constantes.obtenAnchoReal()/2, Constantes.obtenAltoReal()/2, ControlGraficos.texto(6, "naranja"));
		}
		
	}
	
	/*---------- GETTER y SETTER ------------*/
	public static boolean obtenCargando(){ return cargando;	}
	public static void ponCargando(boolean b){ cargando = b;}
	public static int obtenPosicionMenuP(){ return anchoSobra;}
	
}
