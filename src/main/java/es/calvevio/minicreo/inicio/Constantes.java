/*
 * Loads the game's artwork and reads the screen size, then hands both out through static getters.
 * The constructor is the only place that sets the static fields. It records the display width,
 * height and density, keeps the Context, and decodes five bitmaps once. obtenFondo for codes 9 and
 * 10, obtenFondoJuego and obtenAyuda read the stored context and decode a fresh bitmap on every
 * call. They therefore depend on the constructor having run first.
 */
package es.calvevio.minicreo.inicio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import es.calvevio.minicreo.R;

public class Constantes extends ImageView {

	/** ANCHO y ALTO de la resolución REAL del dispositivo */
	private static float altoReal, anchoReal;
	/** ppp del dispositivo */
	private static int puntosDPI;

	/** Hoja de sprites de los objetos personalizados */
	private static Bitmap objetos, fondoInicio,fondoHerreria,presentacion;
	/** Sprites para crear piezas */
	private static Bitmap piezas;
	private static Bitmap ayudaE;
	private static Bitmap ayudaI;
	/** Referencia al contexto de este componente */
	private static Context context;

	private static final String TAG = "filtro";

	/**
	 * Every new instance overwrites all the static fields, so the most recently built instance
	 * decides the sizes and bitmaps that everyone sees. Sizes are raw pixel counts, not
	 * density-independent units.
	 */
	public Constantes(Context context, DisplayMetrics medida) {
		super(context);
		anchoReal = medida.widthPixels;
		altoReal = medida.heightPixels;
		puntosDPI = medida.densityDpi;
		Constantes.context = context;

		// Decoded eagerly here and cached, so the getters that return them do no work.
		// getResources() is available because the class is a View.
		objetos = BitmapFactory.decodeResource(getResources(), R.drawable.objetos);
		presentacion = BitmapFactory.decodeResource(getResources(), R.drawable.presentacion);
		fondoInicio = BitmapFactory.decodeResource(getResources(), R.drawable.inicio);
		fondoHerreria = BitmapFactory.decodeResource(getResources(), R.drawable.herreria);
		piezas = BitmapFactory.decodeResource(getResources(), R.drawable.piezas);

	}

	/**
	 * Obtiene el ancho real del dispositivo
	 * */
	public static int obtenAnchoReal() {
		// widthPixels was an int to begin with, so casting back from float returns the same
		// number.
		return (int) anchoReal;
	}

	public static int obtenAltoReal() {
		return (int) altoReal;
	}

	/**
	 * Obtiene el fondo de la pantalla elegida
	 * 
	 * @param f
	 *            es el tipo de fondo para la pantalla del dispositivo
	 * */
	public static Bitmap obtenFondo(int f) {
		// Any code other than 2, 3, 9, 10 or 11 logs a line and returns null, so callers receive
		// null for unknown screens.
		Bitmap r = null;
		switch (f) {
		case 2:
			r = fondoInicio;
			break;
		case 3:
			r = fondoHerreria;
			break;
		case 9:
			// Not cached: each call decodes and allocates a new bitmap.
			r = BitmapFactory.decodeResource(context.getResources(), R.drawable.ganar);
			break;
		case 10:
			r = BitmapFactory.decodeResource(context.getResources(), R.drawable.perder);
			break;
		case 11:
			r = presentacion;
			break;
		default:
			Log.i(TAG, " Error , no hay fondo seleccionado");
			break;
		}
		return r;
	}

	public static Bitmap obtenFondoJuego(int f) {
		// Only codes 4 to 8 map to a resource. Each call decodes a new bitmap, and any other value
		// logs and returns null.
		Bitmap b = null;
		switch (f) {
		case 4:
			b = BitmapFactory.decodeResource(context.getResources(), R.drawable.fondo4);
			break;
		case 5:
			b = BitmapFactory.decodeResource(context.getResources(), R.drawable.fondo5);
			break;
		case 6:
			b = BitmapFactory.decodeResource(context.getResources(), R.drawable.fondo6);
			break;
		case 7:
			b = BitmapFactory.decodeResource(context.getResources(), R.drawable.fondo7);
			break;
		case 8:
			b = BitmapFactory.decodeResource(context.getResources(), R.drawable.fondo8);
			break;
		default:
			Log.i(TAG, " Error , no hay fondo-juego seleccionado");
			break;
		}
		return b;
	}

	public static Bitmap obtenAyuda(String idioma) {
		// The match is exact and case-sensitive, and a null argument is allowed. Anything but
		// "ES", such as "es" or null, gets the other help image.
		return ("ES".equals(idioma)) ? BitmapFactory.decodeResource(context.getResources(),
				R.drawable.ayuda_es) : BitmapFactory.decodeResource(context.getResources(),
				R.drawable.ayuda_in);
	}

	public static Bitmap obtenObjetos() {
		return objetos;
	}

	public static Bitmap obtenPiezas() {
		return piezas;
	}

}
