/*
 * Computes, once per construction, the scale that fits the background image to the device screen
 * height, shares it through static fields, and then draws each frame by switching on the current
 * screen number in Configuracion. crearPorcentaje derives the tenth-of-height units, text size,
 * stroke width and scale matrices. ajustarImagenes then uses that scale to center the scaled
 * background. Only after both steps do the screen and animation objects receive those values in
 * their constructors. The Paint factories build a new Paint on every call from those sizes, and
 * franjasNegras masks whatever lies outside the centered background at the end of each frame.
 */
package es.calvevio.minicreo.graficos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import es.calvevio.minicreo.Dibujos.Hub;
import es.calvevio.minicreo.Juego.Final;
import es.calvevio.minicreo.animaciones.Animaciones;
import es.calvevio.minicreo.animaciones.Brillos;
import es.calvevio.minicreo.animaciones.RecogerEstrellas;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Sonido;
import es.calvevio.minicreo.pantallas.Empate;
import es.calvevio.minicreo.pantallas.PantallaAyuda;
import es.calvevio.minicreo.pantallas.PantallaCreacion;
import es.calvevio.minicreo.pantallas.PantallaInicio;
import es.calvevio.minicreo.pantallas.PantallaJuego;
import es.calvevio.minicreo.pantallas.Presentacion;

public class ControlGraficos {
    private static final String TAG = "filtro";
    /**
     * Half the vertical gap between the screen and the scaled background; each ajustarImagenes
     * call recomputes it, and it is the height of the top and bottom black bars.
     */
    private static int ajustarY;
    private static int anchoFondo;
    /**
     * Horizontal position of the background: it starts at 0, is shifted once to center the image,
     * and can later be moved through ponPosicionX, unlike inicioFijoX, which keeps the centered
     * value.
     */
    private static int inicioX;
    private static int inicioFijoX;
    private static int inicioY;
    private static Bitmap inicio;
    /**
     * Static, so the centering shift in ajustarImagenes is applied only once even if several
     * ControlGraficos are built.
     */
    private static boolean posicionCreada;
    private static float escalado;
    private static float anchoLapiz;
    private static float sizeTexto;
    /**
     * A tenth of the real screen height, while altoI10 is a tenth of the background image height;
     * their ratio gives escalado.
     */
    private static int alto10;
    private static int altoI10;
    private static int anchoSobra;
    private static Matrix matrix;
    private static Matrix matrixX;

    private Animaciones animacion;
    private Brillos brillos;
    private PantallaInicio pantallaI;
    private PantallaJuego pantallaJ;
    private PantallaCreacion pantallaC;
    private Hub hub;
    private RecogerEstrellas reEstrellas;
    private Final fin;
    private PantallaAyuda pAyuda;

    public ControlGraficos() {
        //1º ATRIBUTOS INICIALES
        inicio = Constantes.obtenFondo(2);
        // Must run before ajustarImagenes and before the constructors below, because they read
        // escalado, matrix and the height units.
        crearPorcentaje();
        ajustarImagenes();
        Configuracion.unidadNivel();

        //2º INSTANCIASMOS CLASES
        animacion = new Animaciones(alto10, altoI10, matrix);
        hub = new Hub(alto10, altoI10, anchoSobra, matrix);

        pantallaI = new PantallaInicio(inicioY, alto10, altoI10,  matrix);
        pantallaJ = new PantallaJuego(alto10, altoI10, anchoSobra,  matrix, escalado);
        pantallaC = new PantallaCreacion(inicioY, alto10, anchoSobra,  matrix);

        reEstrellas = new RecogerEstrellas(alto10, altoI10, matrix);
        fin = new Final(inicioX, alto10, altoI10, matrix);
        pAyuda = new PantallaAyuda(alto10, altoI10, matrix);
        brillos = new Brillos(matrix, alto10, altoI10);
    }

    /**Pinceles en ese momento :
     * -El pincel puede ser fino, normal, ancho, pintar
     * -El color puede variar entre blanco, negro, gris dependiendo de lo que necesitemos
     * -seleccionaremos lapiz y color.
     * Devuelve un paint.
     * **/
    public static Paint lapiz(String lapiz, String color){
        Paint p = new Paint();
        // Color names that colores does not know fall back to white, and an unknown pencil name
        // only logs and returns a Paint with none of these settings.
        switch (lapiz) {
            // Stroke widths are half, one and one and a half times anchoLapiz; the fill case sets
            // no width.
            case "fino":
                p.setColor(Color.parseColor(colores(color)));
                p.setStrokeWidth(anchoLapiz / 2);
                p.setStyle(Paint.Style.STROKE);
                break;
            case "normal":
                p.setColor(Color.parseColor(colores(color)));
                p.setStrokeWidth(anchoLapiz);
                p.setStyle(Paint.Style.STROKE);
                break;
            case "ancho":
                p.setColor(Color.parseColor(colores(color)));
                p.setStrokeWidth(anchoLapiz * 1.5f);
                p.setStyle(Paint.Style.STROKE);
                break;
            case "pintar":
                p.setColor(Color.parseColor(colores(color)));
                p.setStyle(Paint.Style.FILL);
                break;
            default:
                Log.i(TAG, "No hay lapiz seleccionado");
                break;
        }
        return p;
    }
    public static Paint lapizDegradado(){
        //De amarillo a rojo según la barra de dificultad
        int c;
        // Maps the difficulty bar onto 0..255, with 12.7 tenths of screen height as the full
        // length: with alto10 = 108 that length is 1371.6, so a bar of 685.8 gives c = 127.
        c = (int)(Configuracion.obtenBarraDificultadActual() / (alto10 * 12.7f) * 255.0f);
        // Clamping keeps the green channel within 0..255 when the bar falls outside that length.
        if (c > 255)c=255;
        else if (c < 0)c=0;
        Paint p;
        p = new Paint();
        p.setStyle(Paint.Style.FILL);
        // Green falls as c rises: c = 0 gives yellow (255,255,0), c = 127 gives orange
        // (255,128,0), and c = 255 gives red.
        p.setColor(Color.rgb(255, 255 - c, 0));
        return p;
    }

    /**
     * Texto:
     * Devuelve un paint de texto con el tamaño y el color indicados.
     */
    public static Paint texto(int tamañoTexto, String color) {
        Paint p = new Paint();
        p.setColor(Color.parseColor(colores(color)));
        // Centered by default, and only case 0 switches to left alignment; an unmatched size keeps
        // the default text size with color and centering already set.
        p.setTextAlign(Paint.Align.CENTER);

        // Sizes are fractions of sizeTexto, which equals alto10: with alto10 = 108, case 5 gives
        // 45 and case 9 gives 90; cases 6 and up also use bold monospace.
        switch(tamañoTexto) {
            case 0:
                p.setTextSize(sizeTexto / 2.1f);
                p.setTextAlign(Paint.Align.LEFT);
                break;
            case 3:
                p.setTextSize(sizeTexto / 3f);
                break;
            case 4:
                p.setTextSize(sizeTexto / 2.7f);
                break;
            case 5:
                p.setTextSize(sizeTexto / 2.4f);
                break;
            case 6:
                p.setTextSize(sizeTexto / 2.1f);
                p.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
                break;
            case 7:
                p.setTextSize(sizeTexto / 1.8f);
                p.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
                break;
            case 9:
                p.setTextSize(sizeTexto / 1.2f);
                p.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
                break;
            case 13:
                p.setTextSize(sizeTexto);
                p.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
                break;
            default:
                Log.i(TAG, "No hay texto seleccionado");
                break;
        }
        return p;
    }
    private static String colores(String color){
        // This is also the result for any name not listed below, so an unknown color draws white
        // instead of failing in Color.parseColor.
        String r = "#FFFFFF";
        switch(color){
            case "blanco":
                r = "#FFFFFF";
                break;
            case "negro":
                r = "#000000";
                break;
            case "verde":
                r = "#009900";
                break;
            case "rojo":
                r = "#FF0000";
                break;
            case "azul":
                r = "#00CCFF";
                break;
            case "azulCielo":
                r = "#64DCFF";
                break;
            case "amarillo":
                r = "#FFFF00";
                break;
            case "naranja":
                r = "#FF9900";
                break;
            case "naranjaCielo":
                r = "#F5E6CD";
                break;
            case "gris":
                r = "#999999";
                break;
            case "agua":
                // Color.parseColor reads eight hex digits with alpha first, so this blue is partly
                // transparent.
                r = "#7099FFFF";
                break;
        }
        return r;
    }

    private static void crearPorcentaje() {
        altoI10 = (inicio.getHeight() / 10);
        // Integer division, so any remainder of the screen height is dropped.
        alto10 = Constantes.obtenAltoReal() / 10;
        // A quarter of alto10, used only in anchoSobra: on 1920x1080, alto10 = 108 and this is 27,
        // so anchoSobra = 1920 - 1080 - (324 + 81) = 435.
        int alto2_5 = alto10 / 4;

        //Grosor lapiz
        sizeTexto = alto10;
        // The integer division happens before widening to float, so a 1080-pixel-high screen gives
        // 6, not 6.75.
        anchoLapiz = (Constantes.obtenAltoReal()) / 160;

        //Centrar Vista
        anchoSobra = Constantes.obtenAnchoReal() - Constantes.obtenAltoReal() - ((alto10 * 3) + (alto2_5 * 3));

        //Hacer Matrix
        escalado = (alto10 * 100) / altoI10;
        // The multiply by 100 and the division by altoI10 run in int arithmetic before this
        // divide, so the scale is truncated to two decimals: alto10 = 100 with altoI10 = 72 gives
        // 10000 / 72 = 138, hence 1.38.
        escalado = escalado / 100;

        matrix = new Matrix();
        // A uniform scale keeps the images' aspect ratio; matrixX below is the same scale times
        // one and a half.
        matrix.postScale(escalado, escalado);

        //Matrix ampliado
        matrixX = new Matrix();
        matrixX.postScale(escalado * 1.5f, escalado * 1.5f);
    }
    public void ajustarImagenes(){
        // Uses the truncated escalado, so the scaled background can be a few pixels short of an
        // exact fit.
        anchoFondo = (int)(inicio.getWidth() * escalado);
        int altoFondo = (int)(inicio.getHeight() * escalado);

        int anchoReal = Constantes.obtenAnchoReal();
        int altoReal = Constantes.obtenAltoReal();
        // Half the horizontal overflow: positive when the scaled background is wider than the
        // screen and negative when it is narrower. A 2000-wide background on a 1920-wide screen
        // gives 40, so inicioX goes from 0 to -40 and the image is centered.
        int ajustarX = (anchoFondo - anchoReal) / 2;
        ajustarY = (altoReal - altoFondo) / 2;

        // Guarded so that repeated calls, including those from a new instance, do not shift the
        // positions again, while ajustarY above is still refreshed.
        if(!posicionCreada) {
            if(ajustarX != 0) {
                inicioX -= ajustarX;
                inicioFijoX -= ajustarX;
            }
            if(ajustarY != 0){
                inicioY += ajustarY;
            }
            posicionCreada = true;
        }
    }
    public void crearGraficos(Canvas c) {
        //Fondo Negro
        c.drawRect(0, 0, Constantes.obtenAnchoReal(), Constantes.obtenAltoReal(), lapiz("pintar","negro"));
        // The screen number is read again for each branch test.
        if (Configuracion.obtenPantalla() == 0) {
            //Mostrar Logo
            Presentacion.dibujarPresentacion(c, inicioX, matrix);
        } else if(Configuracion.obtenPantalla() == 2) {
            // Mostrar Inicio -- Fondo -- movimiento
            pantallaI.dibujarInicio(c, inicioX);
            // Animations are drawn after the start screen so they appear over it; the creation
            // screen does the same.
            animacion.crearAnimaciones(c);
        } else if(Configuracion.obtenPantalla() == 3) {
            //Mostrar Juego
            pantallaJ.dibujarJuego(c, animacion);
            //Empate
            Empate.dibujarEmpate(c, alto10, altoI10, matrix);
            //Mostrar final
           Final.comprobarFinal();
        } else if(Configuracion.obtenPantalla() == 4)  {
            //Mostrar Creacion -- Fondo -- movimiento -- Botón
            pantallaC.dibujarFondoCreacion(c);
            animacion.crearAnimaciones(c);
        } else if(Configuracion.obtenPantalla() == 5) {
            Final.dibujarVictoria(c);
        } else if(Configuracion.obtenPantalla() == 6) {
            Final.dibujarPerder(c);
        } else if(Configuracion.obtenPantalla() == 7) {
            // The help screen reuses the start screen as its backdrop and draws the help on top.
            pantallaI.dibujarInicio(c, inicioX);
            PantallaAyuda.dibujarAyuda(c);
        }
        // Called on every frame, whatever the screen shown.
        Sonido.musica();
        // Drawn last so the bars cover anything a screen painted outside the centered background.
        franjasNegras(c);
    }
    private void franjasNegras(Canvas c){
        // The top and bottom bars are ajustarY high and fill the gap left when the scaled
        // background is shorter than the screen.
        c.drawRect(0, 0, Constantes.obtenAnchoReal(), ajustarY, lapiz("pintar", "negro"));
        c.drawRect(0, Constantes.obtenAltoReal()-ajustarY, Constantes.obtenAnchoReal(), Constantes.obtenAltoReal(), lapiz("pintar","negro"));

        // Side bars are drawn only when the fixed left edge lies inside the screen, that is, when
        // the background is narrower than the screen; each bar is inicioFijoX wide.
        if(inicioFijoX > 0) {
            c.drawRect(0, 0, inicioFijoX, Constantes.obtenAltoReal(), lapiz("pintar","negro"));
            c.drawRect(Constantes.obtenAnchoReal() - inicioFijoX, 0, Constantes.obtenAnchoReal(), Constantes.obtenAltoReal(),lapiz("pintar","negro"));
        }
    }

    public static float obtenEscalado() {
        return escalado;
    }
    public static Matrix obtenMatrix() {
        return matrix;
    }
    /**
     * Scale of one and a half times escalado, for enlarged drawing.
     */
    public static Matrix obtenMatrixX() {
        return matrixX;
    }
    public static int obtenAnchoSobra () {
        return anchoSobra;
    }
    public static int obtenAnchoFondo() {
        return  anchoFondo;
    }
    public static int obtenPosicionX() {
        return inicioX;
    }
    /**
     * Moves only the scrollable X; inicioFijoX and the black side bars keep the centered position.
     */
    public static void ponPosicionX(int posicion) {
        inicioX = posicion;
    }
    public static int obtenPosicionY() {
        return inicioY;
    }
    public static int obtenInicioFijo() {
        return inicioFijoX;
    }
    public static int obtenFinalFijo() {
        // Right edge of the background at its centered position.
        return inicioFijoX + anchoFondo;
    }
    public static int obtenAlto10() {
        return alto10;
    }
    public static int obtenAltoImagen10() {
        return altoI10;
    }
}
