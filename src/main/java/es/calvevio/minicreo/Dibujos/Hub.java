/*
 * Draws the in-game heads-up display onto a Canvas from static state. The constructor stores the
 * scale values, sprite sheet and matrix in static fields. dibujarDetallesHub first recomputes text
 * colour, baseline and bar heights from Configuracion, then draws the bomb, counters, bars and
 * level text. dibujarHubInicio separately draws a sprite and a level bar at a caller-given offset.
 * Since every field is static, a Hub must be constructed before either drawing method runs, and
 * the latest construction's values serve all callers.
 */
package es.calvevio.minicreo.Dibujos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Datos;

public class Hub {

	private static final String TAG="filtro";	
	//Referencias
	private static int alto10, altoI10, ajusteY, puntos, movimientos, contador, anchoSobra;
	//Declaración de variables
	private static float altoBarraP, altoBarraM;
	/**
	 * Text colour chosen in crearAjustes: "blanco" for piece style 4, otherwise "negro".
	 */
	private static String color;
	private static Bitmap objetos;
	private static Matrix matrix;
	
	public Hub(int alto, int altoImagen, int anchoSobra, Matrix mat) {
		alto10=alto;
		altoI10=altoImagen;
		// Only a third of the passed spare width is kept as the horizontal offset, e.g. 90 becomes
		// 30.
		Hub.anchoSobra=anchoSobra/3;
		matrix=mat;		
		objetos=Constantes.obtenObjetos();
	}

	/**
	 * Crops a two-by-two tile block starting sixteen tiles across the top row of the sheet, scales
	 * it with the matrix, and draws it with a yellow bar under it.
	 */
	public static void dibujarHubInicio(Canvas l, int inicioX, int posY){
		//HUB de hub principal		
		l.drawBitmap(Bitmap.createBitmap(objetos, altoI10*16, 0, altoI10*2, 
	    		altoI10*2, matrix, true), alto10/2+inicioX , alto10/10+posY, null);
		//Barra de nivel
		int barra= (int)((alto10*1.6f)+posY-Configuracion.obtenBarraNivel());
		// The bar's bottom stays at alto10*1.6+posY and its top rises by obtenBarraNivel, e.g.
		// alto10=100, posY=0 and a value of 60 give a bar from 100 to 160.
		l.drawRect(alto10/2+inicioX, barra, alto10*2.5f+inicioX, 
				alto10*1.6f+posY, ControlGraficos.lapiz("pintar", "amarillo"));
	}
	
	public static void dibujarDetallesHub(Canvas l) {		
		// Must run first: the later steps read ajusteY, color, movimientos, puntos and both bar
		// heights that it sets.
		crearAjustes();
		dibujarBomba(l);
		dibujarDatos(l); 
		dibujarBarras(l);	
		dibujarNivel(l);
	}

	/**
	 * Uses white text on piece style 4 and blue on the others.
	 */
	private static void dibujarNivel(Canvas c) {
		//Mostrar el nivel
		if(Configuracion.obtenEstiloPiezas()==4) 
			c.drawText(Datos.obtenNivel(), anchoSobra+(alto10*1.25f), alto10*2.7f,
					ControlGraficos.texto(7, "blanco"));
		else
			c.drawText(Datos.obtenNivel(), anchoSobra+(alto10*1.25f), alto10*2.7f,
					ControlGraficos.texto(7, "azul"));	
	}

	private static void dibujarBomba(Canvas l) {
		// contador only advances while the bomb is active, one step per call, and keeps its value
		// while the bomb is off.
		if(Configuracion.obtenBomba()) {//Activar Bomba
			contador++;
			int recorte=6, datoE=Configuracion.obtenEstiloPiezas();
			float ajuste=0;
			// Each 20-call window picks the next sprite column 6 to 11 and reports phase 0 to 5,
			// e.g. contador 45 gives column 8 and phase 2.
			if(contador<=20) {
				recorte=6;
				Configuracion.ponColorBomba(0);
			} else if(contador>20 && contador<=40) {
				recorte=7;
				Configuracion.ponColorBomba(1);
			} else if(contador>40 && contador<=60) {
				recorte=8;
				Configuracion.ponColorBomba(2);
			} else if(contador>60 && contador<=80){
				recorte=9;
				Configuracion.ponColorBomba(3);
			} else if(contador>80 && contador<=100) {
				recorte=10;
				Configuracion.ponColorBomba(4);
			} else if(contador>100 && contador<=120) {
				recorte=11;
				Configuracion.ponColorBomba(5);
			} else if(contador>120) {
				// On call 121 the counter restarts, but that call draws column 6 without reporting
				// a phase.
				contador=0;
			} 
			
			// Vertical offset per piece style; any style outside 0 to 4 leaves it at 0.
			if(datoE==0)
				ajuste=(alto10/2.1f);
			else if(datoE==1)
				ajuste=(alto10/2.3f);
			else if(datoE==3) 
				ajuste=(alto10/1.8f);
			else if(datoE==2||datoE==4) 
				ajuste=(alto10/1.8f);
						
			//Pinta la bomba	                 
			l.drawBitmap(Bitmap.createBitmap(objetos, altoI10*recorte, altoI10*9, altoI10, 
					altoI10, matrix, true), anchoSobra+(alto10/1.3f), ajusteY+ajuste, null);
		}
	}
	
	private static void dibujarDatos(Canvas l) { 
		//Resto de pasos
		l.drawText(""+movimientos, anchoSobra+(alto10*0.75f), ajusteY, 
				ControlGraficos.texto(6, color));
		//Resto de puntos
		l.drawText(""+puntos, anchoSobra+(alto10*1.75f), ajusteY,
				ControlGraficos.texto(5, color));
		
	}

	/**
	 * The level bar grows upward from alto10*3. The move and point bars end at alto10*6.5, so
	 * their heights are 3.5*alto10 minus altoBarraM or altoBarraP.
	 */
	private static void dibujarBarras(Canvas l) {
		//Barra de nivel	
		l.drawRect(anchoSobra+(alto10/2), alto10*3-Configuracion.obtenBarraNivelJ(), 
				anchoSobra+(alto10*1.8f), alto10*3, ControlGraficos.lapiz("pintar", "amarillo")); 
		//Barra de movimientos				
		l.drawRect(anchoSobra+(alto10*0.3f), (alto10*3)+altoBarraM, 
				anchoSobra+(alto10*1.3f), alto10*6.5f, ControlGraficos.lapiz("pintar", "rojo"));
		//Barra de puntos
		l.drawRect(anchoSobra+(alto10*1.3f), (alto10*3)+altoBarraP, 
				anchoSobra+(alto10*2.4f), alto10*6.5f, ControlGraficos.lapiz("pintar", "verde"));
	}

	private static void crearAjustes() {
		int sPieza=Configuracion.obtenEstiloPiezas();
		//Color de la letra principal
		if(sPieza==4) color="blanco";
		else color="negro";
		//Aqui se define el alto base de la letra
		if(sPieza==0) ajusteY=(int)(alto10*7.45f);
		else if(sPieza==1) ajusteY=(int)(alto10*7.5f);
		else if(sPieza==3) ajusteY=(int)(alto10*7.35f);
		else ajusteY=(int)(alto10*7.4f);
		//Movimientos que quedan
		movimientos=Configuracion.obtenMovimientos();
		// The move bar's height works out to the moves spent times the slice size, e.g. 20
		// initial, 15 left and a slice of 10 give a bar 50 tall.
		float barra=Configuracion.obtenMovimientosIniciales()-movimientos;
		barra=barra*Configuracion.obtenTrozoMovimiento();
		altoBarraM=(alto10*3.5f)-barra;
		//Ponemos las puntuaciones que quedan
		puntos=Configuracion.obtenPuntos();
		// The points bar works the same way with points scored. Clamping altoBarraP at 0 keeps its
		// top from rising above alto10*3.
		barra=Configuracion.obtenPuntosIniciales()-puntos;
		barra=barra*Configuracion.obtenTrozoPuntos();
		altoBarraP=(alto10*3.5f)-barra;
		//Si no hay puntos  ponerlo a cero
		if(puntos<0) puntos=0;
		//La barra de puntos no baja de cero
		if(altoBarraP<=0) altoBarraP=0;
	}
	
	/**
	 * Returns the baseline from the last crearAjustes call, or 0 if none has run.
	 */
	public static int obtenAjusteY() {
		return ajusteY;
	}
	
}
