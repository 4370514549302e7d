package es.calvevio.minicreo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Arranca el juego como un teléfono: la superficie llega, HiloDibujo dibuja a su ritmo unos 10 s y
 * cada segundo se guarda lo que se ve en target/arranque/. Se lanza con mvn -B test -Dtest=Arranque.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		File carpeta = new File("target/arranque");
		carpeta.mkdirs();
		Partida partida = new Partida();
		partida.superficie.crear();
		for (int segundo = 1; segundo <= 10; segundo++) {
			Thread.sleep(1000);
			partida.guardar(new File(carpeta, "segundo" + segundo + ".png"));
		}
		partida.superficie.destruir();
		partida.cerrar();
	}
}
