/*
 * Plays a sparkle at one randomly chosen board position and blinks a red circle near the bomb
 * control. crearPosicion fills the candidate list, escogerBrillo picks one while no cycle is
 * running, then empties the list and stops sparkles until ponDibujarBrillo is called. The
 * constructor must run first because it creates the list and stores the sprite sheet, matrix and
 * sizes in static fields.
 */
package es.calvevio.minicreo.animaciones;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;

import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.pantallas.Empate;
import es.calvevio.minicreo.pantallas.PantallaJuego;

import java.util.ArrayList;

public class Brillos {
    private final static String TAG = "filtro";
    private static Matrix matrix;
    private static Bitmap objetos;
    private static ArrayList<Point> arrayBrillos;
    private static boolean dibujarBrillo=true, dibujarBomba;
    private static int alto10, altoI10, contador, contadorB;
    private static Point pos;

    public Brillos(Matrix matrix, int alto10, int altoI10) {
        arrayBrillos = new ArrayList<>();
        objetos = Constantes.obtenObjetos();
        Brillos.matrix = matrix;
        Brillos.alto10 = alto10;
        Brillos.altoI10 = altoI10;
    }

    public static void crearPosicion(int x, int y) {
        arrayBrillos.add(new Point(x, y));
    }

    public static void escogerBrillo() {
        if (arrayBrillos.size() > 0) {
            if (contador == 0) {
                if (Configuracion.obtenPantalla() == 3) {
                    // Random index in 0..size-1; the point is copied into a new Point so clearing
                    // the list leaves it intact.
                    int dado = (int) (Math.random() * arrayBrillos.size());
                    pos = new Point(arrayBrillos.get(dado).x, arrayBrillos.get(dado).y);
                    borrarBrillos();
                }
            }
        }
    }

    /**
     * contador rises once per frame; ticks 31-33, 34-36, 37-39 and 40-42 show columns 7 to 10, and
     * at 43 the cycle restarts and the bomb hint is switched off. When any condition fails the
     * counter resets, so an interrupted cycle starts over.
     */
    public static void dibujarbrillos(Canvas c) {
        if (dibujarBrillo && RecogerEstrellas.obtenAnimaciones() && !Empate.obtenEmpate()) {
            contador++;
            int recorteX = (altoI10 * 6);
            if (contador > 30 && contador <= 33) {
                recorteX = (altoI10 * 7);

            } else if (contador > 33 && contador <= 36) {
                recorteX = (altoI10 * 8);

            } else if (contador > 36 && contador <= 39) {
                recorteX = (altoI10 * 9);

            } else if (contador > 39 && contador <= 42) {
                recorteX = (altoI10 * 10);

            }
            if (contador > 30 && contador <= 42) {
                c.drawBitmap(Bitmap.createBitmap(objetos, recorteX, altoI10 * 8, altoI10, altoI10, matrix, true), pos.x, pos.y, null);
            }
            if (contador > 42) {
                dibujarBomba = false;
                contador = 0;
            }
        } else {
            contador = 0;
        }
    }

    public static void dibujarUsarBomba(Canvas c) {
        if(dibujarBomba){
            if (Configuracion.obtenBomba()) {
                contadorB++;
                // Visible on ticks 20-25 and 30-35, giving two short blinks per 36-tick cycle
                // before contadorB resets.
                if ((contadorB >= 20 && contadorB <= 25) || (contadorB >= 30 && contadorB <= 35)) {
                    c.drawCircle(PantallaJuego.obtenPosicionMenuP() + (alto10 * 1.25f), alto10 * 8.45f, altoI10 / 1.5f, ControlGraficos.lapiz("ancho", "rojo"));
                } else if (contadorB > 35) {
                    contadorB = 0;
                }
            }
        }
    }
    /**
     * True when no sparkle cycle is running, which is also what escogerBrillo needs before picking
     * a new spot.
     */
    public static boolean obtenContador(){
        return contador==0;
    }

    public static void ponDibujarBomba(){
        dibujarBomba=true;

    }public static void ponDibujarBrillo(){
        dibujarBrillo=true;

    }
    public static void borrarBrillos() {
        dibujarBrillo=false;
        arrayBrillos.clear();

    }
}
