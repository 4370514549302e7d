/*
 * Turns taps and drags into game actions according to the screen number stored in Configuracion.
 * posicionClick tests the tap point against hit-boxes measured in multiples of
 * ControlGraficos.obtenAlto10(). arrastre reduces a drag to a direction from 0 to 3, or to -1 when
 * no direction is found, and sends it on by screen. On screen 3, arrastrarPiezas turns the start
 * point into a board cell and starts Piezas.cruzeHilos. It then closes the cruzeAbierto gate, and
 * no further drag is accepted until abrirCruzeHilos reopens it.
 */
package es.calvevio.minicreo.inicio;

import android.graphics.Point;

import es.calvevio.minicreo.Dibujos.Hub;
import es.calvevio.minicreo.Juego.Tablero;
import es.calvevio.minicreo.animaciones.Botones;
import es.calvevio.minicreo.animaciones.Brillos;
import es.calvevio.minicreo.animaciones.Menus;
import es.calvevio.minicreo.animaciones.Piezas;
import es.calvevio.minicreo.animaciones.Temporizador;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.pantallas.PantallaCreacion;
import es.calvevio.minicreo.pantallas.PantallaInicio;

public class Eventos{

    private static final String TAG = "filtro";
 
    /**
     * A counter for the piece-style button that cycles 0 to 4 on its own. The random style set by
     * crearTableroAleatorio is not copied into it, so the next tap continues from this counter's
     * value.
     */
    private static int estiloP=0;
    
	/**
	 * Dead zone: a difference between -1 and 1 pixel counts as no movement on that axis.
	 */
	private static final int sensorTactilN = -1;
	private static final int sensorTactilP = 1;
    private static boolean cruzeAbierto=true;
    
	public Eventos() {
	}

	public static void posicionClick(Point punto) {
		int puntoX = punto.x;
		int puntoY = punto.y;
		int pantalla = Configuracion.obtenPantalla();
		
		int alto10=ControlGraficos.obtenAlto10();
		
		
		// PANTALLA INICIO
		if (pantalla == 2) {    
			// posicion del menu en la pantalla
			int botonX = PantallaInicio.obtenPosicionXMenu();
			// Example with alto10=100, botonX=200 and botonY=300: a tap at (250, 750) falls in the
			// first row (700 to 800) and starts a random game. All bounds are strict, so a tap
			// exactly on an edge misses.
			int botonY = PantallaInicio.obtenPosicionYMenu();
			
			if (puntoX > botonX && puntoX < (alto10 * 3) + botonX) {

				if (puntoY > (alto10 * 4) + botonY && puntoY < (alto10 * 5) + botonY) {
						Configuracion.crearTableroAleatorio();
						Inicio.verBanner();
						Inicio.cerrarEventos();
						Brillos.borrarBrillos();
						Botones.pulsarBoton(0);
						Sonido.sonidoBoton();

 
				}

				if (puntoY > (alto10 * 5) + botonY && puntoY < (alto10 * 6) + botonY) {
						Sonido.sonidoGalope();
						Inicio.cerrarEventos();
						Menus.ponHerreria();
						Botones.pulsarBoton(1);
						Sonido.sonidoBoton();
						
				}

			}
			// The small buttons sit in the row from 6 to 7 units below botonY, outside the
			// wide-column check. They span 0.5 to 1.5 and 1.5 to 2.5 units right of botonX, so a
			// tap exactly at 1.5 units hits neither button.
			if (puntoY > (alto10 * 6) + botonY && puntoY < (alto10 * 7) + botonY) {
				if(puntoX> (alto10 / 2)+botonX && puntoX < botonX+(alto10*1.5f)){
					Sonido.musica();
					Inicio.ocultarBanner();
					Botones.pulsarBotonPequeño(0);
					Configuracion.ponerPantalla(7);
					Sonido.sonidoBoton();
				}
				if(puntoX > botonX+(alto10*1.5f) && puntoX < botonX+(alto10*2.5f)){
					Botones.pulsarBotonPequeño(1);
					Sonido.ponSonido();
					Sonido.sonidoBoton();
				}
			}//botones pequeños

		}else if (pantalla == 3) {  //presionado la pantalla juego
			
			// The bomb button is a square of side alto10. The tap only counts while Piezas reports
			// that a new move is allowed.
			int iniX =(int) (ControlGraficos.obtenAnchoSobra() / 3 + alto10/1.25f);
			int iniY =Hub.obtenAjusteY()+alto10/2;
			
			if (puntoX > iniX && puntoX < iniX+alto10  && puntoY > iniY && puntoY < iniY+alto10  ) {
				if(Piezas.obtenNuevoMovimiento()==true){
					Configuracion.ponExplosionBomba(true);
					Sonido.sonidoBoton();
				}
			}//BOMBA
			
		}else if (pantalla == 4) {
			// All four creation buttons share the row at obtenPosicionY(0). Each one spans from
			// its own X plus alto10/3 to its X plus 2.7*alto10. The else-if chain means one tap
			// fires at most one button.
			int datoY=PantallaCreacion.obtenPosicionY(0);
			
			if (puntoY > datoY && puntoY < datoY+alto10) {
				if ((puntoX > PantallaCreacion.obtenPosicionX(0)+(alto10/3)) && (puntoX < PantallaCreacion.obtenPosicionX(0)+(alto10*2.7f))) {
					// Wraps 4 back to 0, giving five styles.
					estiloP++;
					if (estiloP > 4) {
						estiloP = 0;
					}
					Configuracion.ponEstiloPiezas(estiloP);
					Botones.pulsarBoton(0);
					Sonido.sonidoBoton();

				}//estilo piezas
				
				else if(puntoX > PantallaCreacion.obtenPosicionX(1)+(alto10/3) && puntoX < PantallaCreacion.obtenPosicionX(1)+(alto10*2.7f)){
					Configuracion.cambiarBomba();
					Botones.pulsarBoton(1);
					Sonido.sonidoBoton();
				}//Bomba
				else if(puntoX > PantallaCreacion.obtenPosicionX(2)+(alto10/3) && puntoX < PantallaCreacion.obtenPosicionX(2)+(alto10*2.7f)){
					Configuracion.cambiaEstrellas();
					Botones.pulsarBoton(2);
					Sonido.sonidoBoton();
				}//estrellas dificultad
				else if(puntoX > PantallaCreacion.obtenPosicionX(3)+(alto10/3) && puntoX < PantallaCreacion.obtenPosicionX(3)+(alto10*2.7f)){
					Configuracion.crearTablero();
					Inicio.verBanner();
					Inicio.cerrarEventos();
					Brillos.borrarBrillos();
					Botones.pulsarBoton(3);
					Sonido.sonidoBoton();
				}//jugar
			}

			
		} else if (pantalla == 5) {
			// Screens 5 and 6 act the same way: a tap anywhere stops the timer and returns to
			// screen 2.
			Temporizador.cerrarTemporizador();
			Configuracion.ponerPantalla(2);
			PantallaInicio.reiniciarPantalla();
			Sonido.sonidoBoton();

		} else if (pantalla == 6) {
			Temporizador.cerrarTemporizador();
			Configuracion.ponerPantalla(2);
			PantallaInicio.reiniciarPantalla();
			Sonido.sonidoBoton();
			
		}else if(pantalla ==7){
			// Screen 7 returns to screen 2 on any tap.
			Configuracion.ponerPantalla(2);
			Sonido.sonidoBoton();
		}

	}// posicionClick

	// ARRASTRE PIEZAS
	public static void arrastre(Point puntoInicio, Point puntoFinal) {

		int pantalla = Configuracion.obtenPantalla();
		// Start minus end: a positive X means the finger moved left, and a positive Y means it
		// moved up.
		int direccionX = puntoInicio.x - puntoFinal.x;//direccion
		int direccionY = puntoInicio.y - puntoFinal.y;
		int direccionFinal = sensorTactilN;
		
		// deteccion direccion del drag
		if (direccionY < sensorTactilN) {
			if (direccionX < sensorTactilN) {
				if ((direccionY - direccionX) > sensorTactilP) {
					direccionFinal = 1;
				} else if ((direccionY - direccionX) < sensorTactilN) {
					direccionFinal = 2;
				}
			}
			if (direccionX > sensorTactilP) {
				if ((direccionY + direccionX) > sensorTactilP) {
					direccionFinal = 3;
				} else if ((direccionY + direccionX) < sensorTactilN) {
					direccionFinal = 2;
				}
			}
		} else if (direccionY > sensorTactilP) {
			if (direccionX < sensorTactilN) {
				if ((direccionY + direccionX) > sensorTactilP) {
					direccionFinal = 0;
				} else if ((direccionY + direccionX) < sensorTactilN) {
					direccionFinal = 1;
				}
			}
			if (direccionX > sensorTactilP) {
				if ((direccionY - direccionX) > sensorTactilP) {
					direccionFinal = 0;
				} else if ((direccionY - direccionX) < sensorTactilN) {
					direccionFinal = 3;
				}
			}
		}

		// ENVIAR A FUNCIONES
		
		if (pantalla == 2) {
			// Start screen reacts only to a leftward drag (3), and the creation screen only to a
			// rightward one (1).
			if(direccionFinal ==3){
				Sonido.sonidoGalope();
				Inicio.cerrarEventos();
				Menus.ponHerreria();
			}
		} else if (pantalla == 3) {
			arrastrarPiezas(puntoInicio, direccionFinal);
			
		} else if (pantalla == 4) {
			if(direccionFinal==1){
				Sonido.sonidoGalope();
				Inicio.cerrarEventos();
				Menus.ponInicio();
			}
		} 

	}// arrastre

	// ---------------------------------------------------------------------------------
	//ARRASTRE DE PIEZAS Y CRUZE
	private static void arrastrarPiezas(Point puntoI, int direccionA) {
		
		// The start point must lie strictly inside the board rectangle. The direction is taken
		// from the whole drag, but the cell comes from where the drag began.
		Point inicioTablero =Tablero.obtenInicioTablero();
		Point finalTablero  =Tablero.obtenFinalTablero();
		
		
		if ( puntoI.x > inicioTablero.x && puntoI.x < finalTablero.x && puntoI.y >inicioTablero.y
				&& puntoI.y < finalTablero.y ) {
			// calculo en que posicion de la pieza seleccionada
			int resultadoX =(puntoI.x-inicioTablero.x)/ControlGraficos.obtenAlto10();
			int resultadoY =(puntoI.y-inicioTablero.y)/ControlGraficos.obtenAlto10();

			// A drag starts a move only if the gate is open, a direction was found, Piezas allows
			// a new move and the move count is not 0. The gate is then closed, so every later drag
			// is ignored until abrirCruzeHilos runs.
			if(cruzeAbierto){
				if (direccionA != -1 ) {
					if (Piezas.obtenNuevoMovimiento() == true) {
						if(Configuracion.obtenMovimientos() != 0){
							//logica cruze hilos
							Piezas.cruzeHilos(false,resultadoY,resultadoX,direccionA);
							cruzeAbierto=false;				
						} 
					}//if true nuevoMov.
				} //direccion
			}			
		}//if tablero
	}//arrastrarPiezas
//-------------------------------------------------------------------------


	public static void abrirCruzeHilos() {
		//permite abrir el cruzeHilos
		cruzeAbierto = true;

	}

}// clase
