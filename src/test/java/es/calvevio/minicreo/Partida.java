package es.calvevio.minicreo;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import es.calvevio.minicreo.Juego.Tablero;
import es.calvevio.minicreo.animaciones.CaerPiezas;
import es.calvevio.minicreo.animaciones.Piezas;
import es.calvevio.minicreo.animaciones.RecogerEstrellas;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.graficos.Ventana;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Inicio;
import es.calvevio.minicreo.pantallas.PantallaCreacion;
import es.calvevio.minicreo.pantallas.PantallaInicio;
import es.calvevio.minicreo.pantallas.PantallaJuego;

/**
 * Arranca Inicio como lo hace el teléfono (pantalla apaisada, superficie de SombraSurfaceView),
 * dibuja fotogramas del juego y le entrega toques y arrastres.
 */
public class Partida {

	public final ActivityController<Inicio> control;
	public final Inicio inicio;
	public final Ventana ventana;
	public final SombraSurfaceView.Superficie superficie;
	public final int alto10;

	public Partida() {
		// Sin esto MediaPlayer.create devuelve null
		ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo());
		control = Robolectric.buildActivity(Inicio.class).setup();
		inicio = control.get();
		ViewGroup contenido = inicio.findViewById(android.R.id.content);
		ventana = (Ventana) ((ViewGroup) contenido.getChildAt(0)).getChildAt(0);
		superficie = (SombraSurfaceView.Superficie) ventana.getHolder();
		alto10 = ControlGraficos.obtenAlto10();
	}

	/** Dibuja n fotogramas, como HiloDibujo, en el hilo del test. */
	public void dibujar(int n) {
		for (int i = 0; i < n; i++) ventana.draw(superficie.lockCanvas());
	}

	/** Dibuja fotogramas hasta que se cumpla la condición; falso si no llega en 'maximo'. */
	public boolean dibujarHasta(BooleanSupplier condicion, int maximo) {
		for (int i = 0; i < maximo && !condicion.getAsBoolean(); i++) dibujar(1);
		return condicion.getAsBoolean();
	}

	public int pixel(float x, float y) {
		return superficie.copiarImagen().getPixel((int) x, (int) y);
	}

	public void tocar(float x, float y) {
		inicio.onTouchEvent(evento(MotionEvent.ACTION_DOWN, x, y));
		inicio.onTouchEvent(evento(MotionEvent.ACTION_UP, x, y));
	}

	public void arrastrar(float x, float y, float dx, float dy) {
		inicio.onTouchEvent(evento(MotionEvent.ACTION_DOWN, x, y));
		inicio.onTouchEvent(evento(MotionEvent.ACTION_MOVE, x + dx, y + dy));
		inicio.onTouchEvent(evento(MotionEvent.ACTION_UP, x + dx, y + dy));
	}

	private static MotionEvent evento(int accion, float x, float y) {
		long ahora = SystemClock.uptimeMillis();
		return MotionEvent.obtain(ahora, ahora, accion, x, y, 0);
	}

	/** Toca el botón del menú de inicio en la fila dada (4 jugar, 5 crear) o los pequeños (6). */
	public void tocarMenu(float columna, float fila) {
		tocar(PantallaInicio.obtenPosicionXMenu() + alto10 * columna, PantallaInicio.obtenPosicionYMenu() + alto10 * fila);
	}

	/** Toca el botón i (0 estilo, 1 bomba, 2 estrellas, 3 jugar) de la pantalla de creación. */
	public void tocarCreacion(int i) {
		tocar(PantallaCreacion.obtenPosicionX(i) + alto10 * 1.5f, PantallaCreacion.obtenPosicionY(i) + alto10 / 2f);
	}

	public Point centroPieza(int columna, int fila) {
		return new Point(Tablero.posXDibujoPieza(columna) + alto10 / 2, Tablero.posYDibujoPieza(fila) + alto10 / 2);
	}

	/**
	 * Lleva el juego a la pantalla de inicio con el menú quieto. Las pruebas comparten los estáticos
	 * del juego: si ya estaba en el inicio, el menú vuelve a caer como al volver de otra pantalla.
	 */
	public void alInicio() {
		dibujar(1);
		if (Configuracion.obtenPantalla() == 2) PantallaInicio.reiniciarPantalla();
		else inicio.onBackPressed();
		dibujarHasta(() -> Configuracion.obtenPantalla() == 2, 100);
		dibujar(60);
	}

	/** Tablero quieto: lleno, sin piezas cayendo, sin estrellas en vuelo y listo para mover. */
	public boolean tableroQuieto() {
		return !PantallaJuego.obtenCargando() && !Tablero.comprobarCeros() && CaerPiezas.piezasQuietas()
				&& RecogerEstrellas.obtenAnimaciones() && Piezas.obtenNuevoMovimiento();
	}

	/** Movimientos y puntos de cada dificultad, de 0 a 3 estrellas. */
	public static final int[][] DIFICULTAD = {{20, 100}, {25, 165}, {25, 200}, {30, 260}};

	/** Toca "Jugar" en el inicio y espera la partida rápida. */
	public boolean jugar() {
		tocarMenu(1.5f, 4.5f);
		return esperarPartida();
	}

	/** Espera a que la partida empiece y su tablero quede quieto. */
	public boolean esperarPartida() {
		return dibujarHasta(() -> Configuracion.obtenPantalla() == 3 && tableroQuieto(), 600);
	}

	/** Pone el tablero entero: valores[fila][columna]. */
	public static void ponerTablero(int[][] valores) {
		for (int f = 0; f < valores.length; f++)
			for (int c = 0; c < valores[f].length; c++) Tablero.modificarArrayPiezas(new Point(c, f), valores[f][c]);
	}

	/** Tablero sin jugada posible ni tres en línea, con los valores 1..5. */
	public static int[][] tableroSinJugadas() {
		int[][] t = new int[Configuracion.obtenFilas()][Configuracion.obtenColumnas()];
		for (int f = 0; f < t.length; f++)
			for (int c = 0; c < t[f].length; c++) t[f][c] = (c + 2 * f) % 5 + 1;
		return t;
	}

	/** El tablero sin jugadas con un 6 en cada celda dada ({columna, fila}). */
	public static int[][] conSeises(int[]... celdas) {
		int[][] t = tableroSinJugadas();
		for (int[] c : celdas) t[c[1]][c[0]] = 6;
		return t;
	}

	public static int[][] leerTablero() {
		int[][] t = new int[Configuracion.obtenFilas()][Configuracion.obtenColumnas()];
		for (int f = 0; f < t.length; f++)
			for (int c = 0; c < t[f].length; c++) t[f][c] = Tablero.obtenValorPieza(f, c);
		return t;
	}

	public void guardar(File archivo) throws IOException {
		try (FileOutputStream salida = new FileOutputStream(archivo)) {
			superficie.copiarImagen().compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
	}

	public void cerrar() {
		control.pause().stop().destroy();
	}
}
