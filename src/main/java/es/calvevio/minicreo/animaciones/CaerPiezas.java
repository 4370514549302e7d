/*
 * Animates pieces dropping into emptied board cells: each instance holds a target cell, a piece
 * value and a pixel position, queued through ponerCuadroVacio. On screen 3, animacionCaer moves
 * each queued piece down a sixth of alto10 per frame; after seven draws it writes the value into
 * the board and leaves the queue, e.g. alto10 60 gives 10 pixels per frame and 70 in total.
 */
package es.calvevio.minicreo.animaciones;

import android.graphics.Canvas;
import android.graphics.Point;

import es.calvevio.minicreo.Juego.Tablero;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;

import java.util.ArrayList;

public class CaerPiezas {
    private final static String TAG = "filtro";
    private static ArrayList<CaerPiezas> piezas = new ArrayList<>();
    int contador;
    Point posEvento;
    int valorPiezaS, posX, posY;

    public CaerPiezas(Point posicionEvento, int valorPiezaSuperior, int posicionX, int posicionY) {
        // The event point is copied so later changes by the caller do not move the target cell.
        posEvento = new Point(posicionEvento.x, posicionEvento.y);
        valorPiezaS = valorPiezaSuperior;
        posX = posicionX;
        posY = posicionY;
        contador = 0;
    }

    public static void animacionCaer(Canvas c) {
        if (Configuracion.obtenPantalla() == 3) {
            for (int i = 0; i < piezas.size(); i++) {
                // Post-increment yields 0 on the first frame, so the test below passes on the
                // seventh draw.
                int contadorPropio = piezas.get(i).contador++;
                piezas.get(i).posY += ControlGraficos.obtenAlto10() / 6;
                c.drawBitmap(Tablero.obtenPieza(piezas.get(i).valorPiezaS), piezas.get(i).posX, piezas.get(i).posY, null);

                if (contadorPropio > 5) {
                    Tablero.modificarArrayPiezas(piezas.get(i).posEvento, piezas.get(i).valorPiezaS);
                    // The index is decremented so the element shifted into this slot is not
                    // skipped.
                    piezas.remove(i--);
                    // When the last piece lands the board is re-checked, and a new move is allowed
                    // only if comprobarCeros returns false.
                    if (piezas.isEmpty()) {
                        Tablero.revisarTablero(2);
                        if (!Tablero.comprobarCeros()) {
                            Piezas.ponNuevoMovimiento();
                        }

                    }
                }

            }
        }
    }

    public static void ponerCuadroVacio(CaerPiezas cP) {
        piezas.add(cP);
    }

    public static boolean piezasQuietas() {
        return piezas.isEmpty();
    }
}
