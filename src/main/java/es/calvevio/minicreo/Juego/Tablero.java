/*
 * Keeps a match-three board as static state: a grid of piece values in which 0 marks an empty
 * cell. Constructing a Tablero loads sizes and the piece sheet, fills the grid and rerolls any
 * lines already made; the static methods then work on that shared state. Matches found by
 * revisarTablero(2), explotarLinea or convertirPiezas are queued through ponerPiezaExplotar, and
 * explotarPiezas then empties those cells and hands the piece above each one to a CaerPiezas fall.
 * dibujarJuego sets the screen origin that every pixel helper reads, and crearBrillos looks for
 * moves to hint or reports a draw when none are left.
 */
package es.calvevio.minicreo.Juego;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;

import es.calvevio.minicreo.animaciones.Brillos;
import es.calvevio.minicreo.animaciones.CaerPiezas;
import es.calvevio.minicreo.animaciones.RecogerEstrellas;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Sonido;
import es.calvevio.minicreo.pantallas.Empate;

import java.util.ArrayList;

public class Tablero {

// constantes
	private static final String TAG = "filtro";
	
// variables
	private static int[][] arrayP;
	/**
	 * Pixel origin of the board. It is written only by dibujarJuego, so posXDibujoPieza,
	 * posYDibujoPieza and the board corners read 0 here until the first draw.
	 */
	private static int posicionX, posicionY, posicionXP;
	/**
	 * Cells waiting to explode. The same cell can be queued more than once, because overlapping
	 * runs queue it again.
	 */
	private static ArrayList<Point> piezasExplotar = new ArrayList<Point>();

	/**
	 * hayExplosiones keeps the revisarTablero loop going. empate stays true during a crearBrillos
	 * scan only if no hinted move was found.
	 */
	private static boolean hayExplosiones, empate;

	/**
	 * alto10 is the on-screen cell size in pixels, alto2_0 a fifth of it, altoI10 the tile size
	 * inside the piece sheet, and piezasD sets the range of piece values.
	 */
	private static int alto10, alto2_0, altoI10, piezasD, columnas, filas;

	private static Bitmap imagenP;

	private static CaerPiezas caerP;
	
	/**
	 * Applied to every tile cut in obtenPieza.
	 */
	private static Matrix matrix;

	

	/**
	 * The constructor resets the shared static state, so a new Tablero starts a fresh board that
	 * every static method then uses.
	 */
	public Tablero() {
		
		matrix = ControlGraficos.obtenMatrix();
		
		/* medida de los tamaño para situar las imagenes */
		alto10 = ControlGraficos.obtenAlto10();

		/* posicionar el tablero en pantalla */
		alto2_0 = alto10/5;

		/* medida de la imagen para el recorte */
		altoI10 = ControlGraficos.obtenAltoImagen10();

		piezasD = Configuracion.obtenPiezasDiferentes();
		
		columnas = Configuracion.obtenColumnas();
		filas = Configuracion.obtenFilas();
		
		/* crear la matriz del tablero */
		arrayP = new int[filas][columnas];

		imagenP = Constantes.obtenPiezas();

		crearTablero();
	}

	/**
	 * Fills every cell, then calls revisarTablero in mode 1 so the board starts with no line of
	 * three.
	 */
	public void crearTablero() {

		// crear primero el tablero con valores
		for (int x = 0; x < columnas; x++) {
			for (int y = 0; y < filas; y++) {
				// The rounded value runs from 1 to piezasD+1. With piezasD=5, a draw in [1,1.5)
				// gives 1 and a draw in [5.5,6) gives 6, so the two end values come up half as
				// often as the others.
				arrayP[y][x] = (int) Math.round((Math.random() * piezasD) + 1);
			}
		}
		
		revisarTablero(1);

	}

	/**
	 * direccion true queues every filled cell of row linea. false queues every filled cell of
	 * column linea. Nothing explodes until explotarPiezas runs.
	 */
	public static void explotarLinea(int linea, boolean direccion) {
		if (direccion) {
			for (int i = 0; i < columnas; i++) {
				if (arrayP[linea][i] != 0) {
					ponerPiezaExplotar(i, linea);
				}
			}
		} else {
			for (int i = 0; i < filas; i++) {
				if (arrayP[i][linea] != 0) {
					ponerPiezaExplotar(linea, i);
				}
			}
		}
	}
	
	/**
	 * valorP is one below the stored value: valorP=2 queues every cell holding 3 and explodes them
	 * at once.
	 */
	public static void convertirPiezas(int valorP) {
		for (int x=0; x<columnas;++x){
			for (int y=0; y<filas;++y){
				int dato = arrayP[y][x];
				if (dato == valorP + 1){
					ponerPiezaExplotar(x, y);
				}
			}
		}
		explotarPiezas();
	}

	/**
	 * Reports whether any cell is still empty, for example while falling pieces have not yet
	 * landed.
	 */
	public static boolean comprobarCeros() {
		boolean hayCeros = false;
		for (int x = 0; x < columnas; x++){
			for (int y = 0; y < filas; y++){
				if (arrayP[y][x] == 0){
					hayCeros = true;
				}
			}
		}
		
		return hayCeros;
	}
	
	/**
	 * Scans the board column by column. Mode 1 rerolls each run of three and repeats the whole
	 * pass until a pass finds none. Mode 2 queues matches for explosion and, since hayExplosiones
	 * is only set in mode 1, makes a single pass.
	 */
	public static void revisarTablero(int numeroOrden) {
		
		do {

			hayExplosiones = false;

			for (int x = 0; x < columnas; x++) {
				for (int y = 0; y < filas; y++) {
					// An empty cell first pulls down the piece above it. That clears the cell
					// above, which was already scanned, so it is filled on a later call.
					int dato = arrayP[y][x];

					/* Buscando los ceros para crear nuevas piezas */

					if (dato == 0)
						crearPiezaSuelta(x, y);

					/* Buscando combinaciones */
					if (x < columnas - 2) {
						/* combinación horizontales */
						int dato2 = arrayP[y][x + 1];
						int dato3 = arrayP[y][x + 2];
						// The dato != 0 test keeps runs of empty cells from counting as matches.
						if ((dato == dato2) && (dato != 0) && (dato == dato3)) {
							/*
							 * estas 3 iguales cogidas podrían ser 4 igual
							 * números o 5 así que compruebo si la siguiente
							 * también es igual
							 */
							if (x < columnas - 3) {
								int dato4 = arrayP[y][x + 3];
								// In mode 2 a fourth matching cell is queued as well, and a fifth
								// makes explotarLinea queue the whole row. Cells x to x+2 are
								// queued below for any run of three.
								if ((dato == dato4) && (numeroOrden == 2)) { // detecto
																	// cuatro en
																	// raya
									if (x < columnas - 4) {
										int dato5 = arrayP[y][x + 4];
										if (dato == dato5) { // así que no hay 4
																// iguales sino
																// 5
											explotarLinea(y, true);
										}
									}
									// meto el globo en la pila
									if (arrayP[y][x + 3] != 0) {
										ponerPiezaExplotar(x + 3, y);
									}
								}
							}
							// Rerolled values can form new runs, so hayExplosiones forces another
							// pass.
							if (numeroOrden == 1) {
								// reemplazo el cuadro por uno de otro color
								arrayP[y][x]=(int) Math.round((Math.random() * piezasD) + 1);
								arrayP[y][x+1]=(int) Math.round((Math.random() * piezasD) + 1);
								arrayP[y][x+2]=(int) Math.round((Math.random() * piezasD) + 1);
								hayExplosiones = true;
							} else {
								/* pongo a explotar los cuadros */
								if (arrayP[y][x] != 0) {
									ponerPiezaExplotar(x, y);
								}
								if (arrayP[y][x + 1] != 0) {
									ponerPiezaExplotar(x + 1, y);
								}
								if (arrayP[y][x + 2] != 0) {
									ponerPiezaExplotar(x + 2, y);
								}
							}

						}
					}

					if (y < filas - 2) {
						/* combinación verticales */
						int dato2 = arrayP[y + 1][x];
						int dato3 = arrayP[y + 2][x];
						if ((dato == dato2) && (dato != 0) && (dato == dato3)) {

							
							if (y < filas - 3) {
								int dato4 = arrayP[y + 3][x];
								if ((dato == dato4) && (numeroOrden == 2)) { // detecto
																	// cuatro en
																	// raya
									if (y < filas - 4) {
										int dato5 = arrayP[y + 4][x];
										if (dato == dato5) { // así que no hay 4
																// iguales sino
																// 5
											explotarLinea(x, false);
										}
									}
									// pongo el globo en la pila

									if (arrayP[y + 3][x] != 0) {
										ponerPiezaExplotar(x, y + 3);
									}
								}
							}
							// reemplazo el cuadro por uno de otro color
							if (numeroOrden == 1) {
								arrayP[y][x]=(int) Math.round((Math.random() * piezasD) + 1);
								arrayP[y + 1][x]=(int) Math.round((Math.random() * piezasD) + 1);
								arrayP[y + 2][x]=(int) Math.round((Math.random() * piezasD) + 1);
								hayExplosiones = true;
							} else {
								ponerPiezaExplotar(x, y);
								ponerPiezaExplotar(x, y + 1);
								ponerPiezaExplotar(x, y + 2);
							}
							/* Comprobar cuadros */
							if ((x < columnas - 2) && (numeroOrden == 2)) {
								// In mode 2 a vertical run at x plus matching cells at x+1 and x+2
								// in row y+1 or y+2 also queues those two cells.
								int d2 = arrayP[y + 1][x + 1];
								int d3 = arrayP[y + 1][x + 2];
								if ((dato == d2) && (dato != 0) && (dato == d3)) {
									/* si es cuadro, pongo el globo en la pila */
									ponerPiezaExplotar(x + 1, y + 1);
									ponerPiezaExplotar(x + 2, y + 1);
								}
								int id2 = arrayP[y + 2][x + 1];
								int id3 = arrayP[y + 2][x + 2];
								if ((dato == id2) && (dato != 0) && (dato == id3)) {
									/* si es cuadro, pongo el globo en la pila */
									ponerPiezaExplotar(x + 1, y + 2);
									ponerPiezaExplotar(x + 2, y + 2);
								}
							}
						}
					}
				}
			}
			// Runs after each pass. In mode 1 the queue is normally empty, so this mostly clears
			// hints.
			explotarPiezas();

		} while (hayExplosiones);

	}

	private static void explotarPiezas() {
		
		// Every cell is emptied before any crearPiezaSuelta, so a piece that also explodes is never
		// moved down into a cell below it.
		for (int i = 0; i < piezasExplotar.size(); i++) {
			arrayP[piezasExplotar.get(i).y][piezasExplotar.get(i).x] = 0; // borrar
		}
		for (int i = 0; i < piezasExplotar.size(); i++) {
			crearPiezaSuelta(piezasExplotar.get(i).x, piezasExplotar.get(i).y);
		}
		
		Brillos.borrarBrillos();
		// Clearing here stops the next call from exploding the same cells again.
		piezasExplotar.clear();
	}

	/**
	 * Also starts a star effect at the cell's screen position and plays a sound, once for each
	 * queued entry.
	 */
	private static void ponerPiezaExplotar(int x, int y) {
		piezasExplotar.add(new Point(x, y));
		
		/* añado efecto de estrellas sobre las piezas */
		Point pPieza = new Point(posXDibujoPieza(x), posYDibujoPieza(y));
		RecogerEstrellas.crearPuntoInicial(pPieza);

		Sonido.sonidoJuego();
	}

	public static void dibujarJuego(Canvas c, int posTableroX) {
		// Example with alto10=100: alto2_0=20, so posicionX is 60+posTableroX for ten columns,
		// otherwise 160+posTableroX, and posicionY is 160.
		posicionX = (alto2_0 * 3) + posTableroX;
		posicionXP = (alto2_0 * 8) + posTableroX;
		// A board of other than ten columns starts at posicionXP, for the pieces and everything
		// placed on them.
		if (columnas != 10) posicionX = posicionXP;
		posicionY = alto2_0 * 8;
		int posX = 0;
		int posY = 0;
		
		for (int x = 0; x < columnas; x++) {
			posX = (alto10 * x) + posicionX;
			
			for (int y = 0; y < filas; y++) {			
				posY = (alto10 * y) + posicionY;
			
				// Empty cells are skipped, so obtenPieza always gets a value of 1 or more.
				if (arrayP[y][x] != 0) {
					c.drawBitmap(obtenPieza(arrayP[y][x]), posX, posY,
							null);
				}
			}
		}

	}

	/**
	 * In row 0 a new random piece falls from one row above the board. Lower down, the piece
	 * directly above falls one row and its cell becomes 0. If that cell is also empty, nothing
	 * happens yet.
	 */
	private static void crearPiezaSuelta(int arrayX, int arrayY) {

		/* En el caso de que en la parte superior haya que crear una nueva */
		if (arrayY == 0) {
			caerP = new CaerPiezas(new Point(arrayX, arrayY),(int) Math.round((Math.random() * piezasD) + 1), posXDibujoPieza(arrayX), posYDibujoPieza(arrayY -1));
			CaerPiezas.ponerCuadroVacio(caerP);
		} else {

			/*
			 * Si hay una pieza sobre esta
			 * pieza arriba se instancia en una pila para ser desplazada hasta el
			 * espacio vacio
			 */
			if (arrayP[arrayY - 1][arrayX] != 0) {
				caerP = new CaerPiezas(new Point(arrayX, arrayY),arrayP[arrayY - 1][arrayX], posXDibujoPieza(arrayX), posYDibujoPieza(arrayY -1));
				// Emptying the source cell lets the next scan pull the piece above it down in
				// turn.
				arrayP[arrayY - 1][arrayX] = 0;
				CaerPiezas.ponerCuadroVacio(caerP);
			}
		}


	}

	/**
	 * Runs only while RecogerEstrellas reports animations, Brillos reports its counter, and the
	 * screen setting is 3. It marks each piece that, moved by one cell, would complete a line of
	 * three.
	 */
	public static void crearBrillos() {
		if (RecogerEstrellas.obtenAnimaciones()){
			if ((Brillos.obtenContador())&& (Configuracion.obtenPantalla() == 3)) {
  				empate = true;
  				for (int x = 0; x < columnas; x++) {
					for (int y = 0; y < filas; y++) {
						int dato = arrayP[y][x];
						if (dato != 0) {
							// Horizontales
							if (x < columnas - 3) {
								// Example: equal values at x, x+2 and x+3 mean moving the piece at
								// x into x+1 makes three, so x is highlighted.
								if (dato == arrayP[y][x + 2] && dato == arrayP[y][x + 3]){
									Brillos.crearPosicion(posXDibujoPieza(x), posYDibujoPieza(y));
									empate = false;
								}
							}
							if (x > 2) {
								if (dato == arrayP[y][x - 2] && dato == arrayP[y][x - 3]){
									Brillos.crearPosicion(posXDibujoPieza(x), posYDibujoPieza(y));
									empate = false;
								}
							}

							// cuadros
							if (x < columnas - 2 && y < filas - 1) {
								// Equal values at (x,y) and (x+2,y) with a match at (x+1,y+1) mean
								// that piece can move up to fill the gap, so it is highlighted.
								if (dato == arrayP[y][x + 2] && dato == arrayP[y + 1][x + 1]) {
									Brillos.crearPosicion(posXDibujoPieza(x + 1), posYDibujoPieza(y + 1));
									empate = false;
								}
								if (dato == arrayP[y][x + 1] && dato == arrayP[y + 1][x + 2]) {
									Brillos.crearPosicion(posXDibujoPieza(x + 2), posYDibujoPieza(y + 1));
									empate = false;
								}
								if (dato == arrayP[y + 1][x + 1]
										&& dato == arrayP[y + 1][x + 2]) {
									Brillos.crearPosicion(posXDibujoPieza(x), posYDibujoPieza(y));
									empate = false;
								}

							}
							if (x < columnas - 2 && y > 0) {
								if (dato == arrayP[y - 1][x + 1]
										&& dato == arrayP[y - 1][x + 2]) {
									Brillos.crearPosicion(posXDibujoPieza(x), posYDibujoPieza(y));
									empate = false;
								}
								if (dato == arrayP[y - 1][x + 1]
										&& dato == arrayP[y][x + 2]) {
									Brillos.crearPosicion(posXDibujoPieza(x+1), posYDibujoPieza(y-1));
									empate = false;
								}
								if (dato == arrayP[y][x + 1]
										&& dato == arrayP[y - 1][x + 2]) {
									Brillos.crearPosicion(posXDibujoPieza(x + 2), posYDibujoPieza(y - 1));
									empate = false;
								}
							}

							// Verticales

							if (x < columnas - 1 && y < filas - 2) {
								if (dato == arrayP[y + 1][x]
										&& dato == arrayP[y + 2][x + 1]) {
									Brillos.crearPosicion(posXDibujoPieza(x+1), posYDibujoPieza(y+2));
									empate = false;
								}
								if (dato == arrayP[y + 1][x + 1]
										&& dato == arrayP[y + 2][x]) {
									Brillos.crearPosicion(posXDibujoPieza(x+1), posYDibujoPieza(y+1));
									empate = false;
								}
								if (dato == arrayP[y + 1][x + 1]
										&& dato == arrayP[y + 2][x + 1]) {
									Brillos.crearPosicion(posXDibujoPieza(x), posYDibujoPieza(y));
									empate = false;
								}
							}
							if (x > 0 && y < filas - 2) {
								if (dato == arrayP[y + 1][x - 1]
										&& dato == arrayP[y + 2][x - 1]) {
									Brillos.crearPosicion(posXDibujoPieza(x), posYDibujoPieza(y));
									empate = false;
								}
								if (dato == arrayP[y + 1][x]
										&& dato == arrayP[y + 2][x - 1]) {
									Brillos.crearPosicion(posXDibujoPieza(x-1), posYDibujoPieza(y+2));
									empate = false;
								}
								if (dato == arrayP[y + 1][x - 1]
										&& dato == arrayP[y + 2][x]) {
									Brillos.crearPosicion(posXDibujoPieza(x-1), posYDibujoPieza(y+1));
									empate = false;
								}
							}
							if (y < filas - 3) {
								// Equal values at y, y+1 and y+3 mean the piece at y+3 can move up
								// to y+2 to complete the column.
								if (dato == arrayP[y + 1][x] && dato == arrayP[y + 3][x]) {
									Brillos.crearPosicion(posXDibujoPieza(x), posYDibujoPieza(y+3));
									empate = false;
								}
								if (dato == arrayP[y + 2][x] && dato == arrayP[y + 3][x]) {
									Brillos.crearPosicion(posXDibujoPieza(x), posYDibujoPieza(y));
									empate = false;
								}
							}
						}
					}
				}
				// A draw is reported only on a full board with no hinted move. With the bomb
				// option on, a bomb is drawn instead of the draw screen.
				if ((empate) && (!comprobarCeros())&& (RecogerEstrellas.obtenAnimaciones())) {
					if (!Configuracion.obtenBomba()) {
						Empate.ponEmpate(true);
					} else {
						Brillos.ponDibujarBomba();
					}
				}else{
				// Reached whenever a move was found or some cell is still empty.
				Brillos.escogerBrillo();
				Brillos.ponDibujarBrillo();
				}  
			}
		}	
	}
	
	/**
	 * Column index to screen x. With posicionX=60 and alto10=100, column 2 starts at 260.
	 */
	public static int posXDibujoPieza(int posicionArray) {
		return posicionX + alto10 * posicionArray;
	}
	
	public static int posYDibujoPieza(int posicionArray) {
		return posicionY + alto10 * posicionArray;
	}
	
	public static Point obtenInicioTablero(){
		return new Point(posicionX, posicionY);
	}
	
	/**
	 * Corner just past the last cell, so the board covers [inicio, final) on both axes.
	 */
	public static Point obtenFinalTablero(){
		return new Point(posicionX + (columnas * alto10), posicionY + (filas * alto10));
	}
	
	/**
	 * Writes a value into a cell and returns the value it replaces.
	 */
	public static int modificarArrayPiezas(Point posicion, int nuevoValor) {
		int r = arrayP[posicion.y][posicion.x];
		arrayP[posicion.y][posicion.x] = nuevoValor;
		return r;
	}
	
	/**
	 * Takes the row first, then the column, matching how arrayP is indexed.
	 */
	public static int obtenValorPieza(int y, int x){
		return arrayP[y][x];
	}
	
	/**
	 * Cuts a square tile from the piece sheet: column numeroPieza-1 and row obtenEstiloPiezas,
	 * scaled by matrix with filtering. A new Bitmap is made on every call.
	 */
	public static Bitmap obtenPieza(int numeroPieza) {
 		return Bitmap.createBitmap(imagenP, (numeroPieza - 1) * altoI10,Configuracion.obtenEstiloPiezas() * altoI10,
				altoI10, altoI10, matrix, true);
	}
	
}
