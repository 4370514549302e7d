/*
 * Tests each player-facing feature by driving the game through Partida under Robolectric. Each
 * test builds a fresh Partida in the test thread, taps, drags or presses back, draws frames by
 * hand and then checks screen numbers and values read from Configuracion, Datos and Tablero. The
 * game's statics outlive each Partida, so the setup step first returns to the start screen. Seen
 * screen numbers: 2 start, 3 game, 4 creation, 5 win, 6 lose, 7 help.
 */
package es.calvevio.minicreo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.IntPredicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import es.calvevio.minicreo.Dibujos.Hub;
import es.calvevio.minicreo.Juego.Tablero;
import es.calvevio.minicreo.animaciones.Temporizador;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Datos;
import es.calvevio.minicreo.inicio.Sonido;
import es.calvevio.minicreo.pantallas.Empate;
import es.calvevio.minicreo.pantallas.PantallaInicio;

/** Una prueba corta por cada cosa que ofrece el juego, tocándolo como el jugador. */
@RunWith(RobolectricTestRunner.class)
public class JuegoTest {

	/**
	 * A new one is built before every test; progreso also replaces it partway through to reload
	 * saved data.
	 */
	private Partida p;

	@Before
	public void arrancar() {
		p = new Partida();
		// Needed because the game's statics carry over from the previous test in the same JVM.
		p.alInicio();
	}

	@After
	public void terminar() {
		// Stops the game's timer, then pauses, stops and destroys the activity.
		Temporizador.cerrarTemporizador();
		p.cerrar();
	}

	private void irHerreria() {
		// Row 5.5 is the create button of the start menu; the wait allows up to 200 frames to
		// reach screen 4.
		p.tocarMenu(1.5f, 5.5f);
		assertTrue(p.dibujarHasta(() -> Configuracion.obtenPantalla() == 4, 200));
		p.dibujar(60);
	}

	/** Desde el inicio, por la herrería, con el estilo, la bomba y las estrellas pedidas. */
	private void partidaCreada(int estilo, boolean bomba, int estrellas) {
		irHerreria();
		// Each tap moves the style on by one modulo 5, as herreria checks, so five taps reach any
		// style; the bound ends the loop if one never matches.
		for (int i = 0; i < 5 && Configuracion.obtenEstiloPiezas() != estilo; i++) p.tocarCreacion(0);
		// The bomb flips on every tap, so one tap is enough when it differs.
		if (Configuracion.obtenBomba() != bomba) p.tocarCreacion(1);
		// Stars cycle modulo 4, so at most four taps.
		for (int i = 0; i < 4 && Configuracion.obtenEstrellaD() != estrellas; i++) p.tocarCreacion(2);
		p.tocarCreacion(3);
		assertTrue(p.esperarPartida());
	}

	/** Tablero sin jugadas con tres 6: subir la pieza (2,3) hace 6,6,6 en la fila 2. */
	private static int[][] tableroConJugada() {
		// Cells are {column, row}: row 2 holds 6 at columns 0 and 1, and row 3 holds 6 at column
		// 2.
		return Partida.conSeises(new int[] {0, 2}, new int[] {1, 2}, new int[] {2, 3});
	}

	private void subirPieza23() {
		Point pieza = p.centroPieza(2, 3);
		// The 5 px sideways part matters: ReglasTest shows a drag along one axis only makes no
		// request.
		p.arrastrar(pieza.x, pieza.y, 5, -p.alto10 * 0.6f);
		p.dibujar(5);
	}

	/** Píxeles de un fotograma nuevo, en una franja de 'ancho' por un alto10, que cumplen la condición. */
	private int contar(int x0, int y0, int ancho, IntPredicate condicion) {
		// A fresh frame first, so the count shows the current state rather than an older image.
		p.dibujar(1);
		Bitmap imagen = p.superficie.copiarImagen();
		int n = 0;
		for (int x = x0; x < x0 + ancho; x++)
			for (int y = y0; y < y0 + p.alto10; y++)
				if (condicion.test(imagen.getPixel(x, y))) n++;
		return n;
	}

	@Test
	public void partidaRapida() {
		p.tocarMenu(1.5f, 4.5f);
		int y = PantallaInicio.obtenPosicionYMenu();
		p.dibujar(3);
		// Within three frames the menu has started moving up, since its y shrinks.
		assertTrue(PantallaInicio.obtenPosicionYMenu() < y);
		assertTrue(p.esperarPartida());
		// With 2 stars, for example, DIFICULTAD gives 25 moves and 200 points.
		assertEquals(Partida.DIFICULTAD[Configuracion.obtenEstrellaD()][0], Configuracion.obtenMovimientos());
		assertEquals(Partida.DIFICULTAD[Configuracion.obtenEstrellaD()][1], Configuracion.obtenPuntos());
	}

	@Test
	public void herreria() {
		irHerreria();
		p.tocarCreacion(0);
		int estilo = Configuracion.obtenEstiloPiezas();
		for (int i = 1; i <= 5; i++) {
			// After five taps the style is back where it started, because (estilo + 5) % 5 =
			// estilo.
			p.tocarCreacion(0);
			assertEquals((estilo + i) % 5, Configuracion.obtenEstiloPiezas());
		}
		boolean bomba = Configuracion.obtenBomba();
		p.tocarCreacion(1);
		assertEquals(!bomba, Configuracion.obtenBomba());
		p.tocarCreacion(1);
		assertEquals(bomba, Configuracion.obtenBomba());
		int estrellas = Configuracion.obtenEstrellaD();
		for (int i = 1; i <= 4; i++) {
			p.tocarCreacion(2);
			assertEquals((estrellas + i) % 4, Configuracion.obtenEstrellaD());
		}
		// A 100 px drag to the right leaves creation for the start screen; the drag to the left
		// then returns to creation.
		p.arrastrar(400, 200, 100, 10);
		assertTrue(p.dibujarHasta(() -> Configuracion.obtenPantalla() == 2, 200));
		p.dibujar(60);
		p.arrastrar(400, 200, -100, 10);
		assertTrue(p.dibujarHasta(() -> Configuracion.obtenPantalla() == 4, 200));
	}

	@Test
	public void partidaCreada() {
		partidaCreada(2, true, 3);
		assertEquals(2, Configuracion.obtenEstiloPiezas());
		assertTrue(Configuracion.obtenBomba());
		assertEquals(30, Configuracion.obtenMovimientos());
		// Three stars pick DIFICULTAD[3], which is 30 moves and 260 points.
		assertEquals(260, Configuracion.obtenPuntos());
	}

	@Test
	public void movimiento() {
		assertTrue(p.jugar());
		Partida.ponerTablero(tableroConJugada());
		int movimientos = Configuracion.obtenMovimientos();
		int puntos = Configuracion.obtenPuntos();

		// Un cambio que no hace nada se deshace sin gastar movimiento
		Point pieza = p.centroPieza(5, 5);
		// Swapping (5,5) sideways forms no line, so the swap is undone and costs no move.
		p.arrastrar(pieza.x, pieza.y, p.alto10 * 0.6f, 5);
		p.dibujar(10);
		assertTrue(Arrays.deepEquals(tableroConJugada(), Partida.leerTablero()));
		assertEquals(movimientos, Configuracion.obtenMovimientos());

		// Hacia fuera del tablero: rechazado
		pieza = p.centroPieza(9, 0);
		p.arrastrar(pieza.x, pieza.y, p.alto10 * 0.6f, 5);
		p.dibujar(10);
		assertTrue(Arrays.deepEquals(tableroConJugada(), Partida.leerTablero()));
		assertEquals(movimientos, Configuracion.obtenMovimientos());

		subirPieza23();
		// The swap completes 6,6,6 in row 2, so row 2, column 0 is empty straight after the
		// explosion.
		assertEquals(0, Tablero.obtenValorPieza(2, 0));
		assertTrue(p.dibujarHasta(p::tableroQuieto, 600));
		assertEquals(movimientos - 1, Configuracion.obtenMovimientos());
		// Points count down toward the goal, so the three cleared pieces take off at least 3.
		assertTrue(Configuracion.obtenPuntos() <= puntos - 3);
	}

	@Test
	public void bomba() {
		partidaCreada(0, true, 0);
		p.tocar(ControlGraficos.obtenAnchoSobra() / 3 + p.alto10 * 1.3f, Hub.obtenAjusteY() + p.alto10);
		p.dibujar(1);
		// After the bomb, no cell may hold the bomb colour plus one; the board then has empty
		// cells, and the bomb is used up.
		int valor = Configuracion.obtenColorBomba() + 1;
		for (int[] fila : Partida.leerTablero())
			for (int v : fila) assertNotEquals(valor, v);
		assertTrue(Tablero.comprobarCeros());
		assertFalse(Configuracion.obtenBomba());
	}

	@Test
	public void pistas() {
		assertTrue(p.jugar());
		Partida.ponerTablero(tableroConJugada());
		Point pieza = p.centroPieza(2, 3);
		assertNotEquals(0xFFFFFFFF, p.pixel(pieza.x, pieza.y));
		// The hint makes the piece to move turn pure white within 100 frames.
		assertTrue(p.dibujarHasta(() -> p.pixel(pieza.x, pieza.y) == 0xFFFFFFFF, 100));
	}

	@Test
	public void empate() {
		assertTrue(p.jugar());
		Configuracion.cambiarBomba(false);
		Partida.ponerTablero(Partida.tableroSinJugadas());
		// The draw screen shows first, and the game then goes back to the start screen by itself.
		assertTrue(p.dibujarHasta(Empate::obtenEmpate, 60));
		assertTrue(p.dibujarHasta(() -> Configuracion.obtenPantalla() == 2, 100));
	}

	@Test
	public void ganar() {
		partidaCreada(1, false, 3);
		// Adding the remaining points brings them to zero, so the next frame shows the win screen
		// and records a gold star.
		Configuracion.sumarPuntos(Configuracion.obtenPuntos());
		p.dibujar(1);
		assertEquals(5, Configuracion.obtenPantalla());
		assertEquals("1", Datos.obtenEstrella("oro"));
		p.tocar(100, 100);
		assertEquals(2, Configuracion.obtenPantalla());
	}

	@Test
	public void perder() throws Exception {
		assertTrue(p.jugar());
		// Moves drop to zero; the lose screen lasts at least 4 s, and the game is back on the
		// start screen within roughly 4 s more.
		Configuracion.ponMovimientos(-Configuracion.obtenMovimientos());
		p.dibujar(1);
		assertEquals(6, Configuracion.obtenPantalla());
		Thread.sleep(4000);
		assertEquals(6, Configuracion.obtenPantalla());
		for (int i = 0; i < 40 && Configuracion.obtenPantalla() == 6; i++) Thread.sleep(100);
		assertEquals(2, Configuracion.obtenPantalla());
	}

	@Test
	public void progreso() {
		assertTrue(p.jugar());
		Partida.ponerTablero(tableroConJugada());
		subirPieza23();
		assertTrue(p.dibujarHasta(p::tableroQuieto, 600));
		assertTrue(Datos.obtenPuntuacion() >= 3);
		while (Datos.obtenNivel().equals("0")) Configuracion.sumarPuntos(1);
		Configuracion.sumarPuntos(1);
		p.dibujar(1);
		assertEquals(5, Configuracion.obtenPantalla());
		String medallas = Datos.obtenEstrella("bronce") + Datos.obtenEstrella("plata") + Datos.obtenEstrella("oro");
		p.cerrar();
		// A new Partida reloads saved data, so level, score and medals must survive the restart.
		p = new Partida();
		assertEquals("1", Datos.obtenNivel());
		assertEquals(1, Datos.obtenPuntuacion());
		assertEquals(medallas, Datos.obtenEstrella("bronce") + Datos.obtenEstrella("plata") + Datos.obtenEstrella("oro"));
	}

	@Test
	public void ayuda() {
		// Column 1, row 6.5 is the small help button, screen 7.
		p.tocarMenu(1f, 6.5f);
		assertEquals(7, Configuracion.obtenPantalla());
		p.dibujar(1);
		p.tocar(100, 100);
		assertEquals(2, Configuracion.obtenPantalla());
	}

	/** La palabra del icono de sonido apagado es rojiza. */
	private int rojosIconoSonido() {
		// Checks one alto10 square right of centre on menu row 6, counting pixels with red above
		// 200 and green below 180.
		return contar(Constantes.obtenAnchoReal() / 2 + p.alto10 / 2, PantallaInicio.obtenPosicionYMenu() + p.alto10 * 6, p.alto10,
				c -> (c >> 16 & 0xFF) > 200 && (c >> 8 & 0xFF) < 180);
	}

	@Test
	public void sonido() throws Exception {
		// Reflection reaches Sonido's private static MediaPlayer so its shadow state can be read.
		Field musica = Sonido.class.getDeclaredField("musica");
		musica.setAccessible(true);
		assertEquals(0, rojosIconoSonido());
		p.tocarMenu(2f, 6.5f);
		assertFalse(Sonido.obtenSonido());
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf((MediaPlayer) musica.get(null)).getState());
		assertTrue(rojosIconoSonido() > 0);
		p.tocarMenu(2f, 6.5f);
		assertTrue(Sonido.obtenSonido());
		assertEquals(0, rojosIconoSonido());
	}

	@Test
	public void atras() {
		// A strip ten alto10 wide, centred across the screen at 8.2 alto10 down, where back on the
		// start screen draws pure red instead of closing the activity.
		int ancho = p.alto10 * 10, x = Constantes.obtenAnchoReal() / 2 - p.alto10 * 5, y = (int) (p.alto10 * 8.2f);
		IntPredicate rojo = c -> c == 0xFFFF0000;
		assertEquals(0, contar(x, y, ancho, rojo));
		p.inicio.onBackPressed();
		assertFalse(p.inicio.isFinishing());
		assertTrue(contar(x, y, ancho, rojo) > 0);

		assertTrue(p.jugar());
		p.inicio.onBackPressed();
		assertEquals(2, Configuracion.obtenPantalla());

		// Sixty frames let the start menu settle before heading to creation.
		p.dibujar(60);
		irHerreria();
		p.inicio.onBackPressed();
		assertTrue(p.dibujarHasta(() -> Configuracion.obtenPantalla() == 2, 200));
	}

	@Test
	public void anuncio() {
		// The ad view is the second child of the Ventana's parent; it is hidden on the help screen
		// and visible during a game.
		View anuncio = ((ViewGroup) p.ventana.getParent()).getChildAt(1);
		p.tocarMenu(1f, 6.5f);
		assertEquals(View.GONE, anuncio.getVisibility());
		p.tocar(100, 100);
		p.dibujar(60);
		assertTrue(p.jugar());
		assertEquals(View.VISIBLE, anuncio.getVisibility());
	}
}
