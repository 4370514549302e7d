/*
 * Animates stars flying from board points to a goal beside the menu, plus a growing ring as each
 * one lands. The constructor must run first: it sets the goal, speed and lists, and crops the star
 * image. crearPuntoInicial queues a start point. animacionEstrellas moves and draws every star
 * each frame, and borrarEstrella removes any that reach the goal, adds a point unless loading and
 * starts a ring. animacionRecibirEstrella grows each ring. obtenAnimaciones is true when no star
 * is in flight.
 */
package es.calvevio.minicreo.animaciones;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;

import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.pantallas.PantallaJuego;

import java.util.ArrayList;

public class RecogerEstrellas {

	private static final String TAG = "filtro";
	private static Point posMeta;
	private static int alto10;
	private static int velocidad;
	private static Bitmap estrella;
	private static Bitmap objetos;
	private static ArrayList <Point> arrayEstrella;
	private static ArrayList <Integer> recibirEstrella;
	
	public RecogerEstrellas(int alto, int altoImagen, Matrix matrix){
		alto10 = alto;
		// The goal sits 0.75 alto right of the menu position, two alto down.
		posMeta = new Point((int)(PantallaJuego.obtenPosicionMenuP() + (alto * 0.75f)), alto * 2);
		velocidad = alto /5;
		arrayEstrella = new ArrayList <Point>();
		recibirEstrella = new ArrayList <Integer>();
		objetos = Constantes.obtenObjetos();
		// Crops the cell at column 11, row 8 of the objetos sheet, altoImagen pixels square, scaled
		// by matrix.
		estrella = Bitmap.createBitmap(objetos, altoImagen *11, altoImagen *8, altoImagen, altoImagen, matrix, true);
		
	}
	
	
	public static void crearPuntoInicial(Point puntoInicio){
		if(arrayEstrella == null) arrayEstrella = new ArrayList <Point>();
		arrayEstrella.add(puntoInicio);
	}
	
	private static void borrarEstrella(int posicion){
		arrayEstrella.remove(posicion);
		recibirEstrella.add(0);
		// le sumo un punto a la puntuacion
		if(PantallaJuego.obtenCargando() == false){Configuracion.sumarPuntos(1);}
	}
	
	public static void animacionRecibirEstrella(Canvas c){
		String color = "azul"; // color del circulo
		if (Configuracion.obtenEstiloPiezas() == 4){color = "blanco";}
		
		
		if(!recibirEstrella.isEmpty()){
			for(int i=0; i<recibirEstrella.size(); i++){
				// The radius grows by alto10/10 per frame and the ring is dropped once it reaches
				// alto10/2; with alto10 = 100 it is drawn at 10, 20, 30, 40 and 50, then removed.
				// i-- keeps the next ring from being skipped.
				int t = recibirEstrella.get(i) + (alto10 /10);
				c.drawCircle(PantallaJuego.obtenPosicionMenuP() + (alto10 *1.25f), alto10*2.5f, t, ControlGraficos.lapiz("normal", color));
				if(t < (alto10 /2)){
					recibirEstrella.set(i, t);
				}else
					recibirEstrella.remove(i--);
			}
		}
		
	}
	
	public static void animacionEstrellas(Canvas c){
		for (int i =0; i < arrayEstrella.size(); i++){
			Point a = new Point(arrayEstrella.get(i).x, arrayEstrella.get(i).y);
			Point p = posSiguienteE(a);
			c.drawBitmap(estrella, p.x, p.y, null);
			arrayEstrella.get(i).set(p.x, p.y);
			// Collected once both coordinates are within half an alto10 past the goal; i--
			// revisits the index the next star shifts into.
			if(p.x < posMeta.x + (alto10/2) && p.y < posMeta.y + (alto10 /2)) {
				//supero el punto de recoger
				borrarEstrella(i--);
			}
		}
	}
	
	private static Point posSiguienteE(Point posicion){
		Point r;
		// Stars at or above the goal row and at most two alto10 right of it drift left and down;
		// any others head for the goal.
		if(posicion.y <= posMeta.y && posicion.x <= posMeta.x + alto10 *2){											// por encima de la meta: bajo y avanzo a la izquierda
			r = new Point(posicion.x - velocidad/2, posicion.y +(velocidad/3));
		}else{
				int posX = posicion.x - posMeta.x;
				int posY = posicion.y - posMeta.y;
				int direccion = posX - posY;
				// Gives 0 to 10. Values 0 to 8 move straight: with velocidad 20, dx 300 and dy 100
				// give direccion 200, so the star moves 20 left. 9 and 10 take slight diagonals.
				int aleatorio = (int) Math.round(Math.random()*10);
					if (aleatorio <= 8){								// lo mas probable es ir recto
						if (direccion < -(alto10 /10)){
							r = new Point(posicion.x, posicion.y - velocidad);
						}else if (direccion > alto10/10){
							r = new Point(posicion.x - velocidad, posicion.y);
						}else{
							r = new Point(posicion.x - (velocidad/2), posicion.y - (velocidad/2));
						}
					}else {
						if (aleatorio == 9){
							r = new Point(posicion.x - (velocidad/3), posicion.y - (velocidad/2));
						}else {
							r = new Point(posicion.x - (velocidad/2), posicion.y - (velocidad/3));
						}
					}
			}
			return r;
	}
	
	
	public static boolean obtenAnimaciones(){
		return arrayEstrella.isEmpty();						// a lo mejor tambien hay que filtrar las recibidas
	}
	
}
