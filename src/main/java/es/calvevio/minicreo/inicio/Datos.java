/*
 * Keeps the player's progress as five integers, one per line, in the app-private file
 * datosMiniCreo.txt: level, score, bronze, silver and gold. The constructor stores the Context,
 * writes a file of five zeros if none exists, and loads the five values into static fields.
 * guardarDatos rewrites the whole file from those fields. sumarPuntuacion and sumaEstrella change
 * the fields, and the write order must stay the same as the read order.
 */
package es.calvevio.minicreo.inicio;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Datos {

	/**
	 * Shared by crearDatos and guardarDatos. Each of them opens a new writer and closes it before
	 * returning.
	 */
	private static OutputStreamWriter datosGuardados;
	private static int nivel;
	private static int puntuacion;
	private static int bronce;
	private static int plata;
	private static int oro;
	private static Context contexto;
	private static final String TAG = "filtro";

	/**
	 * Sets the static context that every later load and save uses, so this must run before
	 * guardarDatos or sumaEstrella.
	 */
	public Datos(Context contex) {
		contexto = contex;
		File miArchivo = new File(contexto.getFilesDir(), "datosMiniCreo.txt");
		
		if (miArchivo.exists() == false) {
			crearDatos();
		}
		leerDatosGuardados();
	}

	/**
	 * Crea el fichero de guardado en el primer arranque
	 * */
	private static void crearDatos() {
		try {
			datosGuardados = new OutputStreamWriter(contexto.openFileOutput("datosMiniCreo.txt",
					Context.MODE_PRIVATE));
			
			// Five zero lines, in the same order that leerDatosGuardados reads them back.
			datosGuardados.write("0\n");
			datosGuardados.write("0\n");
			datosGuardados.write("0\n");
			datosGuardados.write("0\n");
			datosGuardados.write("0\n");
			datosGuardados.close();
			Log.i(TAG, "Creado fichero en memoria interna");

		} catch (Exception e) {
			Log.e(TAG, "Error al escribir fichero a memoria interna");
			}
	}

	/**
	 * Lee el fichero de guardado y carga los datos en las variables
	 * */
	private static int leerDatosGuardados() {
		// The reader is closed automatically. If a line is missing, readLine returns null and
		// parseInt throws. The fields read before that point keep their new values and the rest
		// keep their old ones. The method returns 0 whatever happens.
		try (BufferedReader lectura = new BufferedReader(new InputStreamReader(
				contexto.openFileInput("datosMiniCreo.txt")))) {
			nivel = Integer.parseInt(lectura.readLine());
			puntuacion = Integer.parseInt(lectura.readLine());
			bronce = Integer.parseInt(lectura.readLine());
			plata = Integer.parseInt(lectura.readLine());
			oro = Integer.parseInt(lectura.readLine());
	
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Error al leer fichero");
		}

		return 0;
	}

	/** Guarda los datos en el fichero */
	public static void guardarDatos() {
		try {
			// MODE_PRIVATE replaces the file instead of appending, so a successful save leaves
			// exactly five lines.
			datosGuardados = new OutputStreamWriter(contexto.openFileOutput("datosMiniCreo.txt",
					Context.MODE_PRIVATE));
			
			datosGuardados.write(nivel + "\n");
			datosGuardados.write(puntuacion + "\n");
			datosGuardados.write(bronce + "\n");
			datosGuardados.write(plata + "\n");
			datosGuardados.write(oro + "\n");
			datosGuardados.close();
		} catch (Exception ex) {
			Log.e(TAG, "Error al guardar datos = " + ex);
			}
	}//guardarDatos

	/**
	 * Devuelve el nivel actual
	 */
	public static String obtenNivel() {
		
		String r = String.valueOf(nivel);
		// Counts over 99 are displayed as "max": 99 gives "99", 100 gives "max".
		if(nivel>99){
			r= "max";
		}
		return r;
	}

	public static void sumarNivel() {
		 nivel++;
	}

	/**
	 * Devuelve los puntos actuales
	 */
	public static int obtenPuntuacion() {
		return puntuacion;
	}

	/**
	 * Each call adds exactly one point. With pasarNivel at 500, the call that takes the score from
	 * 500 to 501 resets it to 0 and adds a level, so each level costs 501 calls.
	 */
	public static void sumarPuntuacion() {
		puntuacion++;
		if (puntuacion > Configuracion.obtenPasarNivel()) {
			puntuacion = 0;
			sumarNivel();
		}
	}
/**
 * Devuelve el numero de estrellas que tienes en cada color
 * */	
	public static String obtenEstrella(String estrella) {
		// An unknown colour name logs an error and returns the empty starting value. Each known
		// colour is capped for display at "max", the same way as the level.
		String r="";
		switch(estrella){
		case "bronce":
			if(bronce>99){
				r="max";
			}else{
			r = String.valueOf(bronce);
			}
			break;
		case "plata":
			if(plata>99){
				r="max";
			}else{
			r = String.valueOf(plata);
			}
			break;
		case "oro":
			if(oro>99){
				r="max";
			}else{
			r = String.valueOf(oro);
			}
			break;
		default:
			Log.e(TAG,"Error leer fichero estrella");
		}
		
		
		return r;
	}

	/**
	 * Suma una estrella al color elegido
	 * @param estrella
	 * Tipo de estrella a sumar
	 * bronce=1 , plata=2 , oro=3
	 * */
	public static void sumaEstrella(int estrella) {
		// Values other than 1, 2 or 3 add no star but still save. The save is followed by a
		// reload, so the fields end up matching what was written.
		if(estrella==1){
			bronce++;
		}else if(estrella==2){
			plata++;
		}else if(estrella==3){
			oro++;
		}
		guardarDatos();
		leerDatosGuardados();
	}
}
