package es.calvevio.minicreo.inicio;

import es.calvevio.minicreo.Juego.Tablero;
import es.calvevio.minicreo.animaciones.Botones;
import es.calvevio.minicreo.animaciones.ReboteInicio;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.pantallas.Empate;
import es.calvevio.minicreo.pantallas.PantallaJuego;

public class Configuracion {

	private static int pantallaActual = 0;
	private static  int filas = 7;//bloques en vertical 
	private static  int columnas = 10; //bloques en horizontal
	private static  int piezasDiferentes = 5;//tipos de piezas diferentes
	private static  int estiloPiezas = 0; //0 = formas, 1= letras, 2= gemas, 3= colores, 4= dispositivos
	
	private static  int movimientosIniciales ;
	private static  int puntosIniciales ;
	private static  int pasarNivel = 500;// puntos para pasar de nivel
	private static  int tamanioBarraDificultad = 100;// tamaño real de la barra de niveles en el grafico de puzle obstilos
	
	private static int movimientos ;
	private static int puntos ;
	private static float unidadNivelInicio;
	private static float unidadNivelJuego;
	private static float unidadM;
	private static float unidadP;
	
	private static  int estrellaDificultad;
	private static  boolean bomba;
	private static int colorBomba;
	private static boolean explosionBomba;
	private static int barraDificultadA;
	private static int barraDificultadFinal;
	private static int recompensaVictoria;
	
	private static boolean hayTablero;
	
	private static Tablero tablero;
	

	private static final String TAG = "filtro";
	private static final int FPS = 30;

	/**
	 * Crea una nueva partida generando datos aleatorios para dificultad, bomba, temaPiezas...
	 * */
	public static void crearTableroAleatorio() {
		// Math.round(Math.random()) gives only 0 or 1, about half each.
		int nBomba = (int) Math.round(Math.random());// 0 o 1
		if (nBomba == 0) {
			cambiarBomba(false);

		} else {
			cambiarBomba(true);
		}
		// Rounding random()*4 gives 0..4, but the ends get half the weight: 0 and 4 come up 1/8 of
		// the time each, while 1, 2 and 3 come up 1/4 each.
		ponEstiloPiezas((int) Math.round(Math.random() * 4));
		ReboteInicio.ponFinRecoger();
		// Any star from 0 to 3, each a quarter of the time.
		ponEstrella((int) (Math.random() * 4));
		// defineDificultad must run before unidadesBarra. unidadesBarra divides by
		// movimientosIniciales and puntosIniciales, and while these are still 0 the float division
		// gives Infinity.
		defineDificultad();
		unidadesBarra();
		Empate.ponEmpate(false);
		// The board is built last, after the difficulty, bomb and style are set.
		tablero = new Tablero();
		hayTablero=true;
	}
	/**
	 * Crea una nueva partida , utiliza los datos que le indiquen previamente
	 * */
	public static void crearTablero() {

		// Keeps whatever bomb, style and star were set beforehand. The order is the same as in
		// crearTableroAleatorio.
		defineDificultad();
		unidadesBarra();
		Empate.ponEmpate(false);
		tablero = new Tablero();
		hayTablero=true;
	}

	public static void ponEstrella(int n) {
		estrellaDificultad = n;
	}

	/**
	 * Cycles the star through 0..3, then refreshes the difficulty bar.
	 */
	public static void cambiaEstrellas(){
		estrellaDificultad++;
		if (estrellaDificultad >= 4) {
			estrellaDificultad = 0;
		}
		ponNivelBarraD();
		
	}
	
	private static void defineDificultad() {
		// ponEstrella takes any int, so any value outside 0..3 falls to the default of 26 moves
		// and 170 points.
		switch (estrellaDificultad) {
			case 0:
				movimientosIniciales = 20;// movimientos totales
				puntosIniciales = 100;// puntuacion para ganar
				break;
			case 1:
				movimientosIniciales = 25;
				puntosIniciales = 165;
				break;
			case 2:
				movimientosIniciales = 25;
				puntosIniciales = 200;
				break;
			case 3:
				movimientosIniciales = 30;
				puntosIniciales = 260;
				break;
			default:
				movimientosIniciales = 26;
				puntosIniciales = 170;
		}
		// Both counters restart from the initial values. ponRecompensa reads puntosIniciales, so
		// it must come after the switch.
		movimientos = movimientosIniciales;
		puntos = puntosIniciales;
		ponRecompensa();

	}//defineDificultad
	
	/**
	 * The reward is keyed on the target score, not the star. With a bomb, star 2 gives 1 and star
	 * 3 gives 2. Without a bomb, stars 1, 2 and 3 give 1, 2 and 3. Star 0 and the default of 170
	 * always give 0.
	 */
	private static void ponRecompensa(){
		if(bomba==true){
			if(puntosIniciales==200){
				recompensaVictoria=1;// estrella bronce
			}else if(puntosIniciales==260){
				recompensaVictoria=2;// estrella plata
			}else{
				recompensaVictoria=0;
			}
		}else{
			if(puntosIniciales==165){
				recompensaVictoria=1;// estrella bronce
			}else if(puntosIniciales==200){
				recompensaVictoria=2;// estrella plata
			}else if(puntosIniciales==260){
				recompensaVictoria=3;// estrella oro
			}else{
				recompensaVictoria=0;
			}
		}
	}

	/**
	 * Suma o resta movimientos disponibles
	 * @param dato
	 *            numero +- de movimientos
	 * */
	public static void ponMovimientos(int dato) {
		// dato may be negative. Nothing limits the result to any range.
		movimientos += dato;
	}// ponMovimientos

	/**
	 * Resta puntos a los necesarios para ganar
	 * @param p
	 *            puntuacion conseguida
	 * */
	public static void sumarPuntos(int p) {
		// puntos counts down the points still needed to win and can drop below zero.
		puntos -= p;
		
		// The saved score goes up by exactly 1 per call, whatever p is.
		Datos.sumarPuntuacion();
	}
	
	public static void unidadNivel(){
		
			// One point of saved score in bar pixels. For example, with alto10 = 100, the
			// start-screen unit is 0.3, so 500 points fill 150 px.
			unidadNivelInicio = (ControlGraficos.obtenAlto10()*1.5f)/pasarNivel;
			unidadNivelJuego = (ControlGraficos.obtenAlto10()*1.01f)/pasarNivel;
	}
	/**
	 * define las unidades de las barras de movimientos y puntos 
	 * */
	public static void unidadesBarra(){
			// For example, with alto10 = 100, 20 moves give 17.5 px per move and 100 points give
			// 3.5 px per point. Both bars fill 350 px when full.
			unidadM = (ControlGraficos.obtenAlto10() * 3.5f) / movimientosIniciales;
			unidadP = (ControlGraficos.obtenAlto10() * 3.5f) / puntosIniciales;
	}//unidadesBarra
	
	public static void ponNivelBarraD(){
			barraDificultadFinal=0;
			// Gives 0..100 on the tamanioBarraDificultad scale. For example, star 3 with no bomb
			// is 78 + 22 = 100, and star 0 with a bomb is 0.
			barraDificultadFinal = (estrellaDificultad * 26);
			if (bomba == false) {
				barraDificultadFinal = barraDificultadFinal + 22;
			}

	}

	// -----------------------------------------------------------------------
	
	/**
	 *Obtiene la barra de dificultad adaptada al puzle obstilos 
	 */
	public static float obtenBarraDificultadFinal() {
		// Scales the 0..100 bar value to the image height times the scaling, times 12.7.
		float unidad = (ControlGraficos.obtenAltoImagen10() * ControlGraficos.obtenEscalado() *12.7f)/tamanioBarraDificultad;
		return barraDificultadFinal*unidad;
	}

	/**
	 * Obtiene barra de nivel visualizada en el grafico. 
	 * */
	public static int obtenBarraNivel() {
		return (int)(unidadNivelInicio *Datos.obtenPuntuacion());
	}
	/**
	 * Obtiene barra de nivel visualizada en el juego. 
	 * */
	public static int obtenBarraNivelJ() {
		return (int)(unidadNivelJuego *Datos.obtenPuntuacion());
	}
	public static int obtenPasarNivel() {
		return pasarNivel;
	}
	public static int obtenBarraDificultadActual(){
		return barraDificultadA;
	}
	public static void ponBarraDificultadActual(int dato){
		// Adds to the current value instead of replacing it.
		barraDificultadA+=dato;
	}
	public static int obtenEstrellaD(){
		return estrellaDificultad;
	}
	public static void ponExplosionBomba(boolean estado){
		explosionBomba=estado;
	}
	public static boolean obtenExplosionBomba(){
		return explosionBomba;
	}
	public static int obtenColorBomba(){
		return colorBomba;
	}
	public static void ponColorBomba(int color){
		colorBomba=color;
	}
	
	/**
	 * Unlike the toggle version, this does not recompute the difficulty bar.
	 */
	public static void cambiarBomba(boolean estado) {
		bomba = estado;

	}
	public static void cambiarBomba(){
		
		bomba=!bomba;
		ponNivelBarraD();
	}
	

	public static boolean obtenBomba() {
		return bomba;
	}

	public static boolean obtenHayTablero() {
		return hayTablero;
	}

	public static int obtenMovimientosIniciales() {
		return movimientosIniciales;
	}

	public static int obtenMovimientos() {
		return movimientos;
	}

	/**
	 * Obtiene un trozo del tamaño de movimientos sobre el tamaño total de la
	 * barra pantalla para normalizarlo
	 * */
	public static float obtenTrozoMovimiento() {

		return unidadM;
	}

	public static int obtenPuntos() {
		return puntos;
	}

	public static int obtenPuntosIniciales() {
		return puntosIniciales;
	}

	/**
	 * Obtiene un trozo del tamaño de puntos sobre el tamaño total de la barra
	 * pantalla para normalizarlo
	 * */
	public static float obtenTrozoPuntos() {
		return unidadP;
	}

	/**
	 * Obtiene el numero de columnas del tablero
	 * */
	public static int obtenColumnas() {

		return columnas;
	}

	/**
	 * Obtiene el numero de filas del tablero
	 * */
	public static int obtenFilas() {
		return filas;
	}

	/**
	 * Obtiene los fotogramas por segundo
	 * */
	public static int obtenFPS() {
		return FPS;
	}

	/**
	 * Obtiene la pantalla actual
	 * */
	public static int obtenPantalla() {
		return pantallaActual;
	}

	/**
	 * Obtiene el estilo de las piezas
	 */
	public static int obtenEstiloPiezas() {
		return  estiloPiezas;
	}
	/**
	 * Obtiene el numero de piezas diferentes
	 * */
	public static int obtenPiezasDiferentes() {
		return piezasDiferentes;
	}

	public static void ponEstiloPiezas(int n) {
		estiloPiezas = n;
	}
	
	/**
	 * Devuelve el tipo de estrella que recibe el jugador por ganar 
	 * */
	public static int obtenRecompensaVictoria(){
		return recompensaVictoria;
	}

	// ---------------------------------------------------------------

	public static void ponerPantalla(int p) {
		// Screen 3 is the game and screen 4 the creation screen. Screens 5 and 6 save progress on
		// entry.
		pantallaActual = p;
		Botones.reiniciarBotones();	
		
		if (pantallaActual == 3) {
			// The loading flag is raised before the backgrounds are built.
			PantallaJuego.ponCargando(true);
			PantallaJuego.crearFondos();
			Inicio.abrirEventos();
		} else if (pantallaActual == 4) {
			Inicio.abrirEventos();
		}else if (pantallaActual == 5) {
			Datos.guardarDatos();
		}else if (pantallaActual == 6) {
			Datos.guardarDatos();
		}

	}// PONERPANTALLA

}
