/*
 * One-shot timer: after tiempo ms it switches to screen 2, resets the start-menu bounce, then
 * cancels itself.
 */
package es.calvevio.minicreo.animaciones;

import es.calvevio.minicreo.inicio.Configuracion;

import java.util.Timer;
import java.util.TimerTask;

public class Temporizador {
	private static final String TAG = "filtro";
	private static Timer temporizador;
	private static TimerTask tTarea;
	
	public static void iniciarT(int tiempo){
		temporizador = new Timer();
		tTarea = new TimerTask() {
			
			@Override
			public void run() {
				// aqui va la tarea que realizara el temporizador
				Configuracion.ponerPantalla(2);
				ReboteInicio.reiniciarRebote();
				cerrarTemporizador();
			}
		};
		// The delay is in milliseconds, and run executes on the Timer's own background thread.
		temporizador.schedule(tTarea, tiempo);
		
	}
	
	public static void cerrarTemporizador(){
		temporizador.cancel();
		tTarea.cancel();
	}
}
