/*
 * Draws the start screen: a background scaled once through the given matrix, and a menu panel cut
 * from the shared objects sheet with the level and three trophy counts written over it. The
 * constructor stores sizes in static fields, builds both bitmaps, then calls reiniciarPantalla,
 * which centres the panel and restarts the bounce animation. Each frame, dibujarInicio draws the
 * background at the caller's x offset and the panel at the y that ReboteInicio reports, storing
 * that y so the static getters show where the panel is.
 */
package es.calvevio.minicreo.pantallas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import es.calvevio.minicreo.Dibujos.Hub;
import es.calvevio.minicreo.R;
import es.calvevio.minicreo.animaciones.ReboteInicio;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Datos;
import es.calvevio.minicreo.inicio.Inicio;

public class PantallaInicio {

	private static final String TAG = "filtro";
	private int inicioY;
	private Bitmap menuInicio;
	private static int alto10;
	private int altoI5;
	private static int posicionXMenu;
	private static int posicionYMenu;
	private static int yTextoNivel;
	private static int yTextoTrofeos;
	private static Bitmap fondoInicio;

	public PantallaInicio(int inicioY, int alto10, int altoI10, Matrix matrix){
		this.inicioY = inicioY;
		PantallaInicio.alto10 = alto10;
		this.altoI5 = altoI10/2;
		// Text offsets below the panel's top edge scale with alto10; for example alto10 = 100
		// gives 222 for the level label and 372 for the trophy row.
		yTextoNivel = (int)(alto10* 2.22f);
		yTextoTrofeos = (int)(alto10* 3.72f);
		
		Bitmap objetos = Constantes.obtenObjetos();
		PantallaInicio.fondoInicio = Bitmap.createBitmap(Constantes.obtenFondo(2), 0, 0, Constantes.obtenFondo(2).getWidth(), Constantes.obtenFondo(2).getHeight(),matrix, true);
		// Crops the panel from the sheet in altoI10 units; for example altoI10 = 40 gives origin
		// (120, 80), width 120 and height 25*15 = 375, since altoI5 is the integer half of
		// altoI10.
		this.menuInicio = Bitmap.createBitmap(objetos, altoI10*3, altoI10*2, altoI10*3, altoI5*15, matrix, true);
		// Must come after alto10 is assigned, because the centring in reiniciarPantalla reads the
		// static alto10.
		reiniciarPantalla();
	}
	
	/*---------- VISTA ------------*/
	
	/* Dibuja la pantalla de inicio con el fondo y el menú*/
	public void dibujarInicio(Canvas c, int posicionX){
		c.drawBitmap(fondoInicio, posicionX, inicioY, null);
			
		dibujarCuadroMenu(c);
	}
	/* Dibuja el bitmap del menu de inicio (definido en constructor) en las coordenadas que le da la animación, y hub y textos*/
	private void dibujarCuadroMenu(Canvas c){
		
		// The y comes from the bounce animation each frame and is saved into the static field so
		// obtenPosicionYMenu reports the last drawn position.
		posicionYMenu = ReboteInicio.obtenPosicionY();
		
		// The hub goes down before the panel bitmap, so the panel is painted over it.
		Hub.dibujarHubInicio(c,posicionXMenu,posicionYMenu);
		
		c.drawBitmap(menuInicio, posicionXMenu, posicionYMenu, null);
	
		if (Datos.obtenNivel() != "max"){
			c.drawText(Datos.obtenNivel(), posicionXMenu+alto10*1.5f, posicionYMenu+alto10*1.2f, ControlGraficos.texto(9, "azul"));
		}else{
			c.drawText("Max", posicionXMenu+alto10*1.5f, posicionYMenu+alto10*1.2f, ControlGraficos.texto(7, "naranja"));
		}
		c.drawText(Inicio.dameContexto().getString(R.string.nivel), posicionXMenu+alto10*1.5f, posicionYMenu+yTextoNivel, ControlGraficos.texto(4, "naranja"));
		int tBronce = 5;
		int tPlata = 5;
		int tOro = 5;

		String co = "azul";

		String bronce = Datos.obtenEstrella("bronce");
		String plata = Datos.obtenEstrella("plata");
		String oro = Datos.obtenEstrella("oro");
		if (bronce == "max") tBronce = 3;

		if (plata == "max") tPlata = 3;

		if (oro == "max") tOro =3;

		// Bronce sits at 0.75 alto10 from the panel's left edge, plata at 2.2 and oro at 1.5, so
		// the three counts share one baseline.
		c.drawText(bronce, posicionXMenu+alto10*0.75f, posicionYMenu+yTextoTrofeos, ControlGraficos.texto(tBronce, co));

		c.drawText(plata, posicionXMenu+alto10*2.2f, posicionYMenu+yTextoTrofeos, ControlGraficos.texto(tPlata, co));

		c.drawText(oro, posicionXMenu+alto10*1.5f, posicionYMenu+yTextoTrofeos, ControlGraficos.texto(tOro, co));
	}
	/* Centra el menú en horizontal y reinicia la animación de rebote*/
	public static void reiniciarPantalla(){
		// Places the panel's left edge alto10 left of screen centre; for example a real width of
		// 1080 and alto10 = 190 give x = 350.
		posicionXMenu = ((Constantes.obtenAnchoReal()/2)-alto10);
		ReboteInicio.reiniciarRebote();
		
	}

	/*---------- GETTER y SETTER ------------*/
	
	public static int obtenPosicionXMenu(){
		return posicionXMenu;}
	public static int obtenPosicionYMenu(){
		return posicionYMenu;}
	public static void ponPosicionYMenu(int posicion){
		posicionYMenu = posicion;}
	public static Bitmap obtenFondoInicio(){
		return fondoInicio;}
}
