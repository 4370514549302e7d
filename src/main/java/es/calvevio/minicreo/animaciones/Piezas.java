package es.calvevio.minicreo.animaciones;

import android.graphics.Canvas;
import android.graphics.Point;

import es.calvevio.minicreo.Juego.Tablero;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;

/**
 * Animates one requested swap of a piece with its neighbour and commits it to Tablero. All state
 * is static, so only one move is animated at a time.
 */
public class Piezas {
	private static final String TAG = "filtro";
	private static int[] arrayPiezas = {-1, -1, -1};				// posicion Y, posicion X, direccion
	private static int[] arrayCruze = {-1, -1, -1};
			
	private static boolean animacionMover;
	private static int correccionX;
	private static int correccionY;
	private static int valorPieza;
	private static int contador = 0;
	/**
	 * False after a kept swap until ponNuevoMovimiento() runs. Volatile, so readers on another
	 * thread see the change.
	 */
	private static volatile boolean nuevoMovimiento = true;
	
	
	
	/**
	 * Hand-off slot for the pending move. With obtenResultado false the slot is replaced by {y, x,
	 * direccionA}. With true the arguments are ignored and the current array is returned.
	 * Synchronized, so a write and a read never interleave. A new array is stored rather than the
	 * old one edited, so a caller holding the previous reference keeps a consistent triple.
	 */
	public static synchronized int[]  cruzeHilos (boolean obtenResultado, int y, int x, int direccionA){
		if (obtenResultado == false){
			arrayCruze = new int[] {y, x, direccionA};
		}
		return arrayCruze;
	}
	
	/**
	 * Recojo en un array (arrayPiezas) posicion y y x de la columna seleccionada,
	 * y una cofificacion que indica la direccion del movimiento, el cual sera
	 * 0 === arriba
	 * 1 === derecha
	 * 2 === abajo
	 * 3 === izquierda
	 * dibujo la pieza a mover y
	 * contador es el contador de movimiento de la pieza, 4 veces lo modifica
	 * durante distancia de un bloque en incrementos de un cuarto de bloque
	 * y luego comprueba si se ha formado alguna disposicion de las que dejan
	 * "Estrella"
	 */
	public static void moverPieza(Canvas c) {
		// Runs only on screen 3 and only while no piece is falling. A pending bomb is applied
		// before the next request is read.
		if(Configuracion.obtenPantalla() == 3){							// compruebo en que pantalla estamos
			if (CaerPiezas.piezasQuietas() == true){					// compruebo que no cae ninguna pieza
				if (animacionMover == false){							// si no hay animacion en curso
					if (Configuracion.obtenBomba() == true && Configuracion.obtenExplosionBomba() == true){
						Tablero.convertirPiezas(Configuracion.obtenColorBomba());
						Configuracion.cambiarBomba(false);
						Configuracion.ponExplosionBomba(false);
					}
					// A request is taken only between animations; one arriving mid-animation waits
					// in the slot until this one ends.
					arrayPiezas = cruzeHilos(true, 0, 0, 0);
																		// recibo un array con las posiciones
					if (arrayPiezas[0] != -1){							// a comprobar y la direccion del movimiento
						// Empties the slot as the request is taken, so it is not replayed and a
						// later one is kept.
						cruzeHilos(false, -1, -1, -1);
						valorPieza = Tablero.obtenValorPieza(arrayPiezas[0], arrayPiezas[1]);
						contador = 0;
						correccionX = 0;
						correccionY = 0;
					}
				}
				
				// Direction -1 means the slot was empty, so nothing is drawn or moved.
				if(arrayPiezas[2] != -1){
					animacionMover = true;
					if(valorPieza > 0){									// dibujo la pieza en su nueva posicion
						c.drawBitmap(Tablero.obtenPieza(valorPieza), 
									Tablero.posXDibujoPieza(arrayPiezas[1]) + correccionX, 
									Tablero.posYDibujoPieza(arrayPiezas[0]) + correccionY, null);
					}
					
					// A refused move reaches contador 2 on its first frame through the extra
					// increment below, and is pushed to 5 here on the second frame. It shows one
					// quarter step and then goes back.
					if (contador == 2){
						boolean mPermitido = movimientoPermitido(new Point(arrayPiezas[1], arrayPiezas[0]), arrayPiezas[2]);
						if (mPermitido == false){
							contador = 5;
						}
					}
					// A legal move takes four frames of a quarter block each: with obtenAlto10()
					// 100 the offset is 25, 50, 75, 100. Integer division drops the remainder, so
					// 90 gives 4 × 22 = 88.
					if(contador < 4){
						contador ++;						
						// modifico la pieza a mover provisionalmente para que no la encuentre
						Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0]), 0);
						boolean mPermitido = movimientoPermitido(new Point(arrayPiezas[1], arrayPiezas[0]), arrayPiezas[2]);
						if (mPermitido == false){
							contador++;
						}
						if (arrayPiezas[2] == 0) {							// arriba
							correccionY -= (ControlGraficos.obtenAlto10() / 4);
						} else if (arrayPiezas[2] == 1) {					// derecha
							correccionX += (ControlGraficos.obtenAlto10() / 4);
						} else if (arrayPiezas[2] == 2) {					// abajo
							correccionY += (ControlGraficos.obtenAlto10() / 4);
						}else if (arrayPiezas[2] == 3) {					// izquierda
							correccionX -= (ControlGraficos.obtenAlto10() / 4);
						}
						
					}else {
						// Reached after four steps, or straight away when the move was refused.
						boolean mPermitido = movimientoPermitido(new Point(arrayPiezas[1], arrayPiezas[0]), arrayPiezas[2]);
						if (mPermitido == true){
							// The move is charged before the swap and refunded if the swap is
							// undone.
							Configuracion.ponMovimientos(-1);									// reduzco el Nº de movimientos
							int piezaDestino;
							nuevoMovimiento = false;
							if (arrayPiezas[2] == 0) {		// arriba
								piezaDestino = Tablero.obtenValorPieza(arrayPiezas[0] -1, arrayPiezas[1]);
								Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0]), piezaDestino);
								Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0] -1 ), valorPieza);
								// The swap is kept only if comprobarCeros() reports true after
								// revisarTablero(2). Otherwise both cells, the move count and
								// nuevoMovimiento return to their prior values.
								Tablero.revisarTablero(2);
								if (Tablero.comprobarCeros() == false){
									Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0]), valorPieza);
									Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0] -1 ), piezaDestino);
									Configuracion.ponMovimientos(1);									// Deshago el movimiento inicial
									nuevoMovimiento = true;
								}
							} else if (arrayPiezas[2] == 1) {	// derecha
								piezaDestino = Tablero.obtenValorPieza(arrayPiezas[0], arrayPiezas[1] +1);
								Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0]), piezaDestino);
								Tablero.modificarArrayPiezas(new Point(arrayPiezas[1] +1, arrayPiezas[0]), valorPieza);
								Tablero.revisarTablero(2);
								if (Tablero.comprobarCeros() == false){
									Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0]), valorPieza);
									Tablero.modificarArrayPiezas(new Point(arrayPiezas[1] +1, arrayPiezas[0]), piezaDestino);
									Configuracion.ponMovimientos(1);									// Deshago el movimiento inicial
									nuevoMovimiento = true;
								}
							} else if (arrayPiezas[2] == 2) {	// abajo
								piezaDestino = Tablero.obtenValorPieza(arrayPiezas[0] +1, arrayPiezas[1]);
								Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0]), piezaDestino);
								Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0] +1), valorPieza);
								Tablero.revisarTablero(2);
								if (Tablero.comprobarCeros() == false){
									Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0]), valorPieza);
									Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0] +1), piezaDestino);
									Configuracion.ponMovimientos(1);									// Deshago el movimiento inicial
									nuevoMovimiento = true;
								}
							}else if (arrayPiezas[2] == 3) {	// izquierda
								piezaDestino = Tablero.obtenValorPieza(arrayPiezas[0], arrayPiezas[1] -1);
								Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0]), piezaDestino);
								Tablero.modificarArrayPiezas(new Point(arrayPiezas[1] -1, arrayPiezas[0]), valorPieza);
								Tablero.revisarTablero(2);
								if (Tablero.comprobarCeros() == false){
									Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0]), valorPieza);
									Tablero.modificarArrayPiezas(new Point(arrayPiezas[1] -1, arrayPiezas[0]), piezaDestino);
									Configuracion.ponMovimientos(1);									// Deshago el movimiento inicial
									nuevoMovimiento = true;
								}
								
							}
						}else {
							// The origin cell was set to 0 while animating; a refused move puts
							// the piece back there.
							Tablero.modificarArrayPiezas(new Point(arrayPiezas[1], arrayPiezas[0]), valorPieza);
						}
						
						animacionMover = false;
								
					}
				}				
			}
		}
	}
	
	
	
	
	/**
	 *  comprueba los limites del tablero para construir los movimientos
	 */
	private static boolean movimientoPermitido(Point punto, int direccion){
		boolean resultado = true;
		if (punto.x == 0 && direccion == 3){
			resultado = false;
		}else if (punto.x == Configuracion.obtenColumnas() -1 && direccion == 1) {
			resultado = false;
		}else if (punto.y == 0 && direccion == 0) {
			resultado = false;
		}else if (punto.y == Configuracion.obtenFilas() -1 && direccion == 2) {
			resultado = false;
		}
		return resultado;
	}


	public static boolean obtenNuevoMovimiento() {
		return nuevoMovimiento;
	}


	public static void ponNuevoMovimiento() {
		nuevoMovimiento = true;
	}
	
}
