/*
 * Slides horizontally between two backgrounds, one step per frame, until the incoming one reaches
 * the fixed origin and the screen value is switched. ponHerreria and ponInicio arm a slide;
 * Animaciones calls irHerreria and irInicio every frame, and they shift the shared ControlGraficos
 * x position by the given speed until the flag is cleared.
 */
package es.calvevio.minicreo.animaciones;

import android.graphics.Canvas;

import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.pantallas.PantallaCreacion;
import es.calvevio.minicreo.pantallas.PantallaInicio;

public class Menus {
    private final static String TAG = "filtro";
    private static boolean irHerreria, irInicio;
    /**
     * Computed once when the class is first used, so alto10 must already be known by then.
     */
    private static int ajuste = ControlGraficos.obtenAlto10() / 20;
    public static void irHerreria(Canvas c, int velocidad) {
        if (irHerreria) {

            int posX = ControlGraficos.obtenPosicionX();
            int posY = ControlGraficos.obtenPosicionY();
            int posicionFija = ControlGraficos.obtenInicioFijo();
            // The incoming background sits one background width right of the current x; e.g. x 0,
            // width 1000 and speed 28 put it at 1000, then 972 and so on until it reaches the
            // fixed x.
            int posXHerreria = posX + ControlGraficos.obtenAnchoFondo();

            c.drawBitmap(PantallaCreacion.obtenFondoHerreria(), posXHerreria - ajuste, posY, null);


            // Snapping to the fixed position discards any overshoot from the last step before
            // switching to screen 4.
            if (posXHerreria <= posicionFija) {
                Configuracion.ponerPantalla(4);
                ControlGraficos.ponPosicionX(posicionFija);
                irHerreria = false;
            } else {
                ReboteInicio.ponFinRecoger();
                ReboteInicio.recogerMenu(0);
                ControlGraficos.ponPosicionX(posX - velocidad);
            }


        }
    }

    public static void irInicio(Canvas c, int velocidad) {
        if (irInicio) {

            int posX = ControlGraficos.obtenPosicionX();
            int posY = ControlGraficos.obtenPosicionY();
            int posicionFija = ControlGraficos.obtenInicioFijo();

            // The start background trails one width to the left and catches up as posX grows by
            // the speed each frame.
            int posX2 = posX - ControlGraficos.obtenAnchoFondo();
            c.drawBitmap(PantallaCreacion.obtenFondoHerreria(), posX - ajuste, posY, null);
            c.drawBitmap(PantallaInicio.obtenFondoInicio(), posX2, posY, null);

            if (posX2 >= posicionFija) {
                Configuracion.ponerPantalla(2);
                PantallaInicio.reiniciarPantalla();
                ControlGraficos.ponPosicionX(posicionFija);
                irInicio = false;
            } else {
                ControlGraficos.ponPosicionX(posX + velocidad);

            }
        }
    }

    public static boolean obtenIrInicio() {
        return irInicio;

    }

    public static boolean obtenIrHerreria() {
        return irHerreria;

    }
    /**
     * Resets state through Configuracion, PantallaCreacion and ReboteHerreria before the slide is
     * armed.
     */
    public static void ponHerreria() {
        Configuracion.ponNivelBarraD();
        PantallaCreacion.iniciarlasY();
        ReboteHerreria.iniciarVelocidad();
        irHerreria = true;
    }
    public static void ponInicio() {
        irInicio = true;
    }
}
