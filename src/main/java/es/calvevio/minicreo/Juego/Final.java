/*
 * Decides and draws the end of a level. comprobarFinal starts the win screen when points reach
 * zero or the lose screen when moves run out, both only once RecogerEstrellas.obtenAnimaciones()
 * is true. A win plays a sound, starts a timer and the bounce, switches screen and credits the
 * reward. A loss plays a sound, starts a timer and switches screen. dibujarVictoria and
 * dibujarPerder draw backgrounds and localized text. Victory adds a bouncing star and a reward
 * medal whose sprite row cycles through contadorGiro. All fields are static, so the constructor
 * must run before drawing.
 */
package es.calvevio.minicreo.Juego;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import es.calvevio.minicreo.R;
import es.calvevio.minicreo.animaciones.ReboteVictoria;
import es.calvevio.minicreo.animaciones.RecogerEstrellas;
import es.calvevio.minicreo.animaciones.Temporizador;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Datos;
import es.calvevio.minicreo.inicio.Inicio;
import es.calvevio.minicreo.inicio.Sonido;

public class Final {
	
	private static final String TAG="filtro";
	
	private static int inicioX, alto10, altoI10, recorteE, contadorGiro;
	private static Bitmap ganar, perder, objetos;
	private static Matrix matrix;
	
	public Final(int posX, int alto, int altoI, Matrix mat) {
		inicioX=posX;
		alto10=alto;
		altoI10=altoI;
		matrix=mat;
		ganar=Constantes.obtenFondo(9);
		perder=Constantes.obtenFondo(10);
		objetos=Constantes.obtenObjetos();
	}
	
	public static void comprobarFinal() { 
		// The win test comes first, so if both points and moves are at or below zero the level
		// counts as won.
		if(Configuracion.obtenPuntos()<=0 && RecogerEstrellas.obtenAnimaciones()) {
			Sonido.sonidoFinal(1);//Aqui sonido del final
			ReboteVictoria.iniciarPantalla();
			// The win screen runs a 10000 timer and the loss screen 5000.
			Temporizador.iniciarT(10000);
			Configuracion.ponerPantalla(5);
			Datos.sumaEstrella(Configuracion.obtenRecompensaVictoria());
		} else if(Configuracion.obtenMovimientos()<=0 && RecogerEstrellas.obtenAnimaciones()) {
			Sonido.sonidoFinal(2);//Aqui sonido de perder
			Temporizador.iniciarT(5000);
			Configuracion.ponerPantalla(6);
		}
	}

	public static void dibujarVictoria(Canvas lienzo) {
		lienzo.drawBitmap(Bitmap.createBitmap(ganar, 0, 0, ganar.getWidth(),
				ganar.getHeight(), matrix, true), inicioX, 0, null);
		lienzo.drawText(Inicio.dameContexto().getString(R.string.ganar), 
				Constantes.obtenAnchoReal()/2,
				alto10*7.2f, ControlGraficos.texto(13, "azul"));
		// rebote is called before obtenPosY is read, so the star, medal and captions all use the
		// same position this frame.
		ReboteVictoria.rebote();
		//dibujamos la estrella
		lienzo.drawBitmap(Bitmap.createBitmap(objetos, altoI10*9, 
				altoI10*4, altoI10*4, altoI10*4, matrix, true), 
				(Constantes.obtenAnchoReal()/2)-(alto10*2), ReboteVictoria.obtenPosY(),
				null);
		//mostramos la recompensa por pasarse el nivel
		dibujarRecompensa(lienzo);
	}

	public static void dibujarPerder(Canvas l) {
		l.drawBitmap(Bitmap.createBitmap(perder, 0, 0, perder.getWidth(),
				perder.getHeight(), matrix, true), inicioX, 0, null);
		l.drawText(Inicio.dameContexto().getString(R.string.perder), 
				Constantes.obtenAnchoReal()/2, alto10*5.5f,
				ControlGraficos.texto(13, "azul"));
	}
	
	/**
	 * Reward 0 shows a fixed tile with the sinValor text. Rewards 1 to 3 show a spinning medal
	 * from columns 13, 14 or 15 with its own text. Any other value draws only the premio caption.
	 */
	private static void dibujarRecompensa(Canvas lienzo) {
		int dato=Configuracion.obtenRecompensaVictoria();
		if(dato==0) {
			lienzo.drawBitmap(Bitmap.createBitmap(objetos, altoI10*12, altoI10*8, 
					altoI10, altoI10, matrix, true),
					(Constantes.obtenAnchoReal()/2)-(alto10/2), 
					ReboteVictoria.obtenPosY()+(alto10*1.3f), null);
			lienzo.drawText(Inicio.dameContexto().getString(R.string.sinValor),
					Constantes.obtenAnchoReal()/2, 
					ReboteVictoria.obtenPosY()+(alto10*3), ControlGraficos.texto(6, "rojo"));
		} else if(dato==1) {
			// Advances the shared spin counter once per frame; all three medals share it.
			contadorGiro();
			lienzo.drawBitmap(Bitmap.createBitmap(objetos, altoI10*13, 
					recorteE, altoI10, altoI10, matrix, true),
					(Constantes.obtenAnchoReal()/2)-(alto10/2), 
					ReboteVictoria.obtenPosY()+(alto10*1.3f), null);
			lienzo.drawText(Inicio.dameContexto().getString(R.string.bronce),
					Constantes.obtenAnchoReal()/2, 
					ReboteVictoria.obtenPosY()+(alto10*3), ControlGraficos.texto(5, "naranja"));
		} else if(dato==2) {
			contadorGiro();
			lienzo.drawBitmap(Bitmap.createBitmap(objetos, altoI10*14, 
					recorteE, altoI10, altoI10, matrix, true),
					(Constantes.obtenAnchoReal()/2)-(alto10/2), 
					ReboteVictoria.obtenPosY()+(alto10*1.3f), null);
			lienzo.drawText(Inicio.dameContexto().getString(R.string.plata),
					Constantes.obtenAnchoReal()/2, 
					ReboteVictoria.obtenPosY()+(alto10*3), ControlGraficos.texto(6, "blanco"));
		} else if(dato==3) {
			contadorGiro();
			lienzo.drawBitmap(Bitmap.createBitmap(objetos, altoI10*15, 
					recorteE, altoI10, altoI10, matrix, true),
					(Constantes.obtenAnchoReal()/2)-(alto10/2), 
					ReboteVictoria.obtenPosY()+(alto10*1.3f), null);
			lienzo.drawText(Inicio.dameContexto().getString(R.string.oro),
					Constantes.obtenAnchoReal()/2, 
					ReboteVictoria.obtenPosY()+(alto10*3), ControlGraficos.texto(6, "amarillo"));
		}
		lienzo.drawText(Inicio.dameContexto().getString(R.string.premio),
				Constantes.obtenAnchoReal()/2, 
				ReboteVictoria.obtenPosY()+(alto10/1.5f), ControlGraficos.texto(5, "azul"));
	}
	
	/**
	 * Each sprite row lasts five calls, rows 4 to 9, e.g. count 12 gives row 6. Call 31 resets to
	 * row 4 and count 0, so one spin takes 31 calls.
	 */
	private static void contadorGiro() {
		contadorGiro++;
		if(contadorGiro<=5) {
			recorteE=altoI10*4;
		} else if(contadorGiro>5 && contadorGiro<=10) {
			recorteE=altoI10*5;
		} else if(contadorGiro>10 && contadorGiro<=15) {
			recorteE=altoI10*6;
		} else if(contadorGiro>15 && contadorGiro<=20) {
			recorteE=altoI10*7;
		} else if(contadorGiro>20 && contadorGiro<=25) {
			recorteE=altoI10*8;
		} else if(contadorGiro>25 && contadorGiro<=30) {
			recorteE=altoI10*9;
		} else {
			recorteE=altoI10*4;
			contadorGiro=0;
		}
	}

}
