package es.calvevio.minicreo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import es.calvevio.minicreo.Juego.Final;
import es.calvevio.minicreo.Juego.Tablero;
import es.calvevio.minicreo.animaciones.Piezas;
import es.calvevio.minicreo.animaciones.RecogerEstrellas;
import es.calvevio.minicreo.animaciones.Temporizador;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Datos;
import es.calvevio.minicreo.inicio.Eventos;

/** Las reglas en las que se apoyan las jugadas, sobre una partida en marcha. */
@RunWith(RobolectricTestRunner.class)
public class ReglasTest {

	private Partida p;

	@Before
	public void arrancar() {
		p = new Partida();
		p.alInicio();
		assertTrue(p.jugar());
	}

	@After
	public void terminar() {
		// Deja caer lo que quede antes de la prueba siguiente
		p.dibujarHasta(p::tableroQuieto, 600);
		Temporizador.cerrarTemporizador();
		p.cerrar();
	}

	/**
	 * Lo que queda justo después de explotar: las celdas vacías y, sobre la más alta de cada
	 * columna, la pieza que empieza a caer a su hueco.
	 */
	private static int[][] trasExplotar(int[][] t, int[]... celdas) {
		int[][] r = new int[t.length][];
		for (int f = 0; f < t.length; f++) r[f] = t[f].clone();
		for (int[] c : celdas) r[c[1]][c[0]] = 0;
		for (int[] c : celdas)
			if (c[1] > 0 && Arrays.stream(celdas).noneMatch(o -> o[0] == c[0] && o[1] < c[1])) r[c[1] - 1][c[0]] = 0;
		return r;
	}

	private static void comprobarExplosion(int[]... celdas) {
		int[][] t = Partida.conSeises(celdas);
		Partida.ponerTablero(t);
		Tablero.revisarTablero(2);
		assertArrayEquals(trasExplotar(t, celdas), Partida.leerTablero());
	}

	@Test
	public void tableroNuevoSinTresEnLinea() {
		for (int i = 0; i < 20; i++) {
			new Tablero();
			int[][] t = Partida.leerTablero();
			for (int f = 0; f < t.length; f++)
				for (int c = 0; c < t[f].length; c++) {
					int v = t[f][c];
					assertFalse(v != 0 && c + 2 < t[f].length && v == t[f][c + 1] && v == t[f][c + 2]);
					assertFalse(v != 0 && f + 2 < t.length && v == t[f + 1][c] && v == t[f + 2][c]);
				}
		}
	}

	@Test
	public void explosiones() {
		// En L, la esquina de abajo va antes que la columna: ninguna pieza que explota vuelve a caer
		comprobarExplosion(new int[] {2, 4}, new int[] {3, 4}, new int[] {4, 4}, new int[] {4, 3}, new int[] {4, 2});
		assertTrue(p.dibujarHasta(p::tableroQuieto, 600));
		assertEquals(Partida.tableroSinJugadas()[1][4], Tablero.obtenValorPieza(4, 4));
		// Tres en fila y tres en columna
		comprobarExplosion(new int[] {2, 4}, new int[] {3, 4}, new int[] {4, 4});
		comprobarExplosion(new int[] {7, 2}, new int[] {7, 3}, new int[] {7, 4});
		// Cuatro en línea se lleva la cuarta
		comprobarExplosion(new int[] {5, 1}, new int[] {6, 1}, new int[] {7, 1}, new int[] {8, 1});
		// Cuadros: columna de tres y dos más junto a la segunda, o junto a la tercera
		comprobarExplosion(new int[] {1, 2}, new int[] {1, 3}, new int[] {1, 4}, new int[] {2, 3}, new int[] {3, 3});
		comprobarExplosion(new int[] {1, 2}, new int[] {1, 3}, new int[] {1, 4}, new int[] {2, 4}, new int[] {3, 4});
	}

	@Test
	public void cincoEnLineaLimpiaLaLinea() {
		int[][] t = Partida.conSeises(new int[] {0, 3}, new int[] {1, 3}, new int[] {2, 3}, new int[] {3, 3}, new int[] {4, 3});
		Partida.ponerTablero(t);
		Tablero.revisarTablero(2);
		for (int c = 0; c < Configuracion.obtenColumnas(); c++) assertEquals(0, Tablero.obtenValorPieza(3, c));

		t = Partida.conSeises(new int[] {6, 0}, new int[] {6, 1}, new int[] {6, 2}, new int[] {6, 3}, new int[] {6, 4});
		Partida.ponerTablero(t);
		Tablero.revisarTablero(2);
		for (int f = 0; f < Configuracion.obtenFilas(); f++) assertEquals(0, Tablero.obtenValorPieza(f, 6));
	}

	@Test
	public void sinCombinacionNadaCambia() {
		Partida.ponerTablero(Partida.tableroSinJugadas());
		Tablero.revisarTablero(2);
		assertArrayEquals(Partida.tableroSinJugadas(), Partida.leerTablero());
	}

	@Test
	public void bombaQuitaUnSoloValor() {
		Partida.ponerTablero(Partida.tableroSinJugadas());
		Tablero.convertirPiezas(2);
		int[] cuantas = new int[7];
		for (int[] fila : Partida.leerTablero())
			for (int v : fila) cuantas[v]++;
		assertEquals(0, cuantas[3]);
		for (int v : new int[] {1, 2, 4, 5}) assertTrue(cuantas[v] > 0);
	}

	/** La petición de cambio que deja el arrastre: {fila, columna, dirección}. */
	private int[] arrastrar(Point desde, int dx, int dy) {
		Eventos.arrastre(desde, new Point(desde.x + dx, desde.y + dy));
		Eventos.abrirCruzeHilos();
		int[] pedido = Piezas.cruzeHilos(true, 0, 0, 0).clone();
		Piezas.cruzeHilos(false, -1, -1, -1);
		return pedido;
	}

	@Test
	public void direccionesDelArrastre() {
		Point pieza = p.centroPieza(4, 3);
		assertArrayEquals(new int[] {3, 4, 0}, arrastrar(pieza, 5, -30));
		assertArrayEquals(new int[] {3, 4, 1}, arrastrar(pieza, 30, 5));
		assertArrayEquals(new int[] {3, 4, 2}, arrastrar(pieza, -5, 30));
		assertArrayEquals(new int[] {3, 4, 3}, arrastrar(pieza, -30, -5));
		// Solo a lo largo de un eje: nada
		assertArrayEquals(new int[] {-1, -1, -1}, arrastrar(pieza, 0, -30));
		// Empezando fuera del tablero: nada
		Point inicio = Tablero.obtenInicioTablero();
		assertArrayEquals(new int[] {-1, -1, -1}, arrastrar(new Point(inicio.x - 5, inicio.y + 20), 30, 5));
	}

	@Test
	public void dificultadYRecompensa() {
		int[] sinBomba = {0, 1, 2, 3};
		int[] conBomba = {0, 0, 1, 2};
		for (int estrella = 0; estrella < 4; estrella++) {
			for (boolean bomba : new boolean[] {false, true}) {
				Configuracion.ponEstrella(estrella);
				Configuracion.cambiarBomba(bomba);
				Configuracion.crearTablero();
				assertEquals(Partida.DIFICULTAD[estrella][0], Configuracion.obtenMovimientos());
				assertEquals(Partida.DIFICULTAD[estrella][1], Configuracion.obtenPuntos());
				assertEquals((bomba ? conBomba : sinBomba)[estrella], Configuracion.obtenRecompensaVictoria());
			}
		}
		// La barra de dificultad: llena con 3 estrellas sin bomba, vacía con 0 y bomba
		float llena = ControlGraficos.obtenAltoImagen10() * ControlGraficos.obtenEscalado() * 12.7f;
		Configuracion.ponEstrella(3);
		Configuracion.cambiarBomba(false);
		Configuracion.ponNivelBarraD();
		assertEquals(llena, Configuracion.obtenBarraDificultadFinal(), 0.01f);
		Configuracion.ponEstrella(0);
		Configuracion.cambiarBomba(true);
		Configuracion.ponNivelBarraD();
		assertEquals(0, Configuracion.obtenBarraDificultadFinal(), 0.01f);
		Configuracion.cambiaEstrellas();
		assertEquals(llena * 0.26f, Configuracion.obtenBarraDificultadFinal(), 0.01f);
	}

	@Test
	public void puntuacionNivelYGuardado() {
		for (int i = 0; i < Configuracion.obtenPasarNivel(); i++) Datos.sumarPuntuacion();
		assertEquals("0", Datos.obtenNivel());
		Datos.sumarPuntuacion();
		assertEquals("1", Datos.obtenNivel());
		assertEquals(0, Datos.obtenPuntuacion());

		// Lo guardado se vuelve a leer
		Datos.guardarDatos();
		Datos.sumarNivel();
		new Datos(p.inicio);
		assertEquals("1", Datos.obtenNivel());

		for (int i = 0; i < 99; i++) Datos.sumarNivel();
		assertEquals("max", Datos.obtenNivel());
		for (int i = 0; i < 99; i++) Datos.sumaEstrella(2);
		assertEquals("99", Datos.obtenEstrella("plata"));
		Datos.sumaEstrella(2);
		assertEquals("max", Datos.obtenEstrella("plata"));
		assertEquals("", Datos.obtenEstrella("cobre"));
	}

	@Test
	public void ganarAntesQuePerder() {
		// Sin puntos ni movimientos: gana
		Configuracion.sumarPuntos(Configuracion.obtenPuntos());
		Configuracion.ponMovimientos(-Configuracion.obtenMovimientos());
		// Con una estrella aún en vuelo no termina nada
		RecogerEstrellas.crearPuntoInicial(new Point(0, 0));
		Final.comprobarFinal();
		assertEquals(3, Configuracion.obtenPantalla());
		// El fotograma recoge la estrella y comprueba el final
		p.dibujar(1);
		assertEquals(5, Configuracion.obtenPantalla());
	}

	@Test
	public void cambioHaciaFueraRechazado() {
		Partida.ponerTablero(Partida.tableroSinJugadas());
		int movimientos = Configuracion.obtenMovimientos();
		// {columna, fila, dirección}: izquierda, arriba, abajo
		int[][] bordes = {{0, 3, 3}, {4, 0, 0}, {4, 6, 2}};
		for (int[] b : bordes) {
			Piezas.cruzeHilos(false, b[1], b[0], b[2]);
			p.dibujar(6);
			assertArrayEquals(Partida.tableroSinJugadas(), Partida.leerTablero());
			assertEquals(movimientos, Configuracion.obtenMovimientos());
		}
	}
}
