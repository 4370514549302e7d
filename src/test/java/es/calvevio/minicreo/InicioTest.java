package es.calvevio.minicreo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.pantallas.PantallaInicio;

/**
 * El arranque, con HiloDibujo dibujando en la superficie. Va sola en su clase: Maven da a cada
 * clase una JVM nueva, y la presentación solo se ve la primera vez.
 */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

	@Test
	public void arranque() throws Exception {
		Partida p = new Partida();
		assertTrue(new File(p.inicio.getFilesDir(), "datosMiniCreo.txt").exists());
		assertEquals(0, Configuracion.obtenPantalla());
		long inicio = System.currentTimeMillis();
		p.superficie.crear();
		while (Configuracion.obtenPantalla() == 0 && System.currentTimeMillis() - inicio < 6000) Thread.sleep(20);
		assertEquals(2, Configuracion.obtenPantalla());
		assertTrue(System.currentTimeMillis() - inicio >= 2900);
		Thread.sleep(2500);
		int y = PantallaInicio.obtenPosicionYMenu() + p.alto10 * 3;
		assertNotEquals(p.pixel(p.alto10 * 2, y), p.pixel(PantallaInicio.obtenPosicionXMenu() + p.alto10 * 1.5f, y));
		p.superficie.destruir();
		p.cerrar();
	}
}
