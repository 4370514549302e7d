/*
 * Runs one frame of every animation onto a canvas in a fixed order: board sparkles, moving and
 * falling pieces, menu slides, the bounce, the screen-4 menus, then the buttons and exit icon,
 * which are drawn last and so sit on top. The constructor derives the shared speeds from alto10
 * and creates the bounce helpers in static fields, so it must run before crearAnimaciones or the
 * static getters.
 */
package es.calvevio.minicreo.animaciones;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import es.calvevio.minicreo.Dibujos.Salir;
import es.calvevio.minicreo.Juego.Tablero;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.pantallas.PantallaCreacion;

public class Animaciones {
    private final static String TAG = "filtro";
    private Bitmap objetos;
    private static ReboteInicio reboteI;
    private static ReboteHerreria reboteH;
    private int alto10, altoI10;
    private static int velocidadRebote, velocidadMenus, velocidadDificultad;
    private Matrix matrix;

    public Animaciones(int alto10, int altoI10, Matrix matrix) {
        this.alto10 = alto10;
        this.altoI10 = altoI10;
        this.matrix = matrix;
        // Speeds scale with alto10 so motion keeps its proportion on any screen; e.g. alto10 = 70
        // gives 20 for bounce and difficulty and 28 for menus.
        velocidadRebote = (int) (alto10 / 3.5f);
        velocidadMenus = (int) (alto10 / 2.5f);
        velocidadDificultad = (int) (alto10 / 3.5f);
        reboteI = new ReboteInicio(alto10, velocidadRebote);
        reboteH = new ReboteHerreria();
        objetos = Constantes.obtenObjetos();
    }

    public void crearAnimaciones(Canvas c) {
        // Sparkle positions are rebuilt from the board before each draw, only on screen 3 with a
        // board present.
        if (Configuracion.obtenPantalla() == 3 && Configuracion.obtenHayTablero()) {
            Tablero.crearBrillos();
            Brillos.dibujarbrillos(c);
        }
        Piezas.moverPieza(c);
        CaerPiezas.animacionCaer(c);

        Menus.irHerreria(c, velocidadMenus);
        Menus.irInicio(c, velocidadMenus);

        reboteI.animarRebote();
        ReboteInicio.recogerMenu(1);

        // Only one of three screen-4 states is drawn: retracting during the slide to the start
        // screen, the variant for pressed button 3, or the normal buttons plus difficulty menu.
        if (Configuracion.obtenPantalla() == 4) {
            if (Menus.obtenIrInicio()) {
                PantallaCreacion.recogerMenus(c);
            } else if (Botones.obtenBotonPulsado(3)) {
                PantallaCreacion.recogerMenus2(c);
            } else {
                PantallaCreacion.dibujarMenuBotones(c);
                PantallaCreacion.dibujarMenuDificultad(c);
            }
        }

        Botones.dibujarBotonGrande(c, objetos, alto10, altoI10, matrix);
        Botones.dibujarBotonPequeño(c, objetos, alto10, altoI10, matrix);

        Salir.dibujarSalir(c, objetos, alto10, altoI10, matrix);
    }

    /**
     * Static, so it returns 0 until an instance has been constructed.
     */
    public static int obtenVelocidadRebote() {
        return velocidadRebote;
    }

    public static int obtenVelocidadDificultad() {
        return velocidadDificultad;
    }
}
