/*
 * Draws the menu buttons of screens 2 and 4 and keeps their pressed state, animating each button
 * with its own frame counter. A counter idles at 0 until a random roll starts it, then climbs once
 * per frame and picks a new sprite frame every three ticks before wrapping to 0, so buttons glint
 * at random moments. Flags set through pulsarBoton and pulsarBotonPequeño swap in a pressed sprite
 * and stay set until reiniciarBotones clears them. posicionXMenu and posicionYMenu are shared
 * between the drawing methods, so escribirTexto and dibujarDetalle rely on the values the caller
 * has just stored.
 */
package es.calvevio.minicreo.animaciones;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import es.calvevio.minicreo.R;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Inicio;
import es.calvevio.minicreo.inicio.Sonido;
import es.calvevio.minicreo.pantallas.PantallaCreacion;
import es.calvevio.minicreo.pantallas.PantallaInicio;

import java.util.Locale;

public class Botones {
    private final static String TAG = " filtro";
    /**
     * Pressed flags for the big buttons; indices 0-1 are used on screen 2, 0-3 on screen 4, and
     * index 3 is also read by Animaciones.
     */
    private static boolean[] bPulsados = new boolean[5];
    private static boolean[] bPequeP = new boolean[2];

    private static int posicionXMenu;
    private static int posicionYMenu;
    /**
     * contador drives the two screen-2 big buttons, contadorBP the two small buttons and contadorH
     * the four screen-4 buttons; each array's length fixes how many buttons are drawn.
     */
    private static int[] contador = new int[2];
    private static int[] contadorBP = new int[2];
    private static int[] contadorH = new int[4];

    private static int posY;


    public static void dibujarBotonPequeño(Canvas c, Bitmap objetos, int alto10, int altoI10, Matrix matrix) {

        if (Configuracion.obtenPantalla() == 2) {

            int xFinal;

            // Small buttons sit around the horizontal centre; e.g. width 1080 and alto10 100 give
            // x 490 for the first and 590 for the second.
            int posicionX = Constantes.obtenAnchoReal() / 2 - alto10;
            // Six rows below the menu origin; kept in the shared field so dibujarDetalle draws on
            // the same row.
            posicionYMenu = (PantallaInicio.obtenPosicionYMenu() + alto10 * 6);
            int posX;


            for (int i = 0; i < contadorBP.length; i++) {
                posX = (altoI10 * 6);
                if (contadorBP[i] == 0) {
                    // Math.random() * 30 cast to int gives 0..29 and only 29 passes, so an idle
                    // button starts animating with a chance of about 1 in 30 per frame.
                    if ((int) (Math.random() * 30) >= 29) {
                        contadorBP[i]++;
                    }
                } else {
                    contadorBP[i]++;
                }


                // Ticks 1-3, 4-6, 7-9 and 10-12 pick sprite columns 7 to 10; at 13 the counter
                // resets and that frame keeps the idle column 6.
                if (contadorBP[i] > 0 && contadorBP[i] <= 3) {
                    posX = (altoI10 * 7);

                } else if (contadorBP[i] > 3 && contadorBP[i] <= 6) {
                    posX = (altoI10 * 8);

                } else if (contadorBP[i] > 6 && contadorBP[i] <= 9) {
                    posX = (altoI10 * 9);

                } else if (contadorBP[i] > 9 && contadorBP[i] <= 12) {
                    posX = (altoI10 * 10);

                } else if (contadorBP[i] > 12) {
                    contadorBP[i] = 0;

                }

                xFinal = posicionX + alto10 / 2;

                if (i == 1) {
                    xFinal += alto10;
                }

                // A pressed small button shows column 11 whatever its animation tick.
                if (bPequeP[i]) {

                    posX = (altoI10 * 11);

                    c.drawBitmap(Bitmap.createBitmap(objetos, posX, (altoI10 * 3), altoI10, altoI10, matrix, true), xFinal, posicionYMenu, null);
                } else {

                    c.drawBitmap(Bitmap.createBitmap(objetos, posX, (altoI10 * 3), altoI10, altoI10, matrix, true), xFinal, posicionYMenu, null);

                }


            }

            dibujarDetalle(c, alto10, altoI10, matrix);
        }
    }

    /**
     * Draws the sound icon (column 14 when Sonido reports on, 15 when off) and the exit icon
     * (column 13) on the row last stored in posicionYMenu by dibujarBotonPequeño.
     */
    private static void dibujarDetalle(Canvas c, int alto10, int altoI10, Matrix matrix) {
        //dibujar el sonido
        if (Sonido.obtenSonido()) {
            c.drawBitmap(Bitmap.createBitmap(Constantes.obtenObjetos(), altoI10 * 14, altoI10 * 3, altoI10, altoI10, matrix, true), Constantes.obtenAnchoReal() / 2 + alto10 / 2, posicionYMenu, null);

        } else {
            c.drawBitmap(Bitmap.createBitmap(Constantes.obtenObjetos(), altoI10 * 15, altoI10 * 3, altoI10, altoI10, matrix, true), Constantes.obtenAnchoReal() / 2 + alto10 / 2, posicionYMenu, null);

        }
        //Dibujar botón de salir
        c.drawBitmap(Bitmap.createBitmap(Constantes.obtenObjetos(), altoI10 * 13, altoI10 * 3, altoI10, altoI10, matrix, true), Constantes.obtenAnchoReal() / 2 - alto10 / 2, posicionYMenu, null);
    }

    /**
     * Only screens 2 and 4 draw anything; on other screens the counters stay frozen.
     */
    public static void dibujarBotonGrande(Canvas c, Bitmap objetos, int alto10, int altoI10, Matrix matrix) {
        int yFinal;

        if (Configuracion.obtenPantalla() == 2) {
            for (int i = 0; i < contador.length; i++) {
                // Stored in the shared fields because escribirTexto reads posicionXMenu to place
                // the label.
                posicionXMenu = PantallaInicio.obtenPosicionXMenu();
                posicionYMenu = PantallaInicio.obtenPosicionYMenu();
                posY = 0;
                if (contador[i] == 0) {
                    if ((int) (Math.random() * 30) >= 29) {
                        contador[i]++;
                    }
                } else {
                    contador[i]++;
                }


                // Ticks map to sprite rows 1 to 7, three frames each; after 21 the counter resets
                // and that frame uses row 0, the idle image.
                if (contador[i] > 0 && contador[i] <= 3) {
                    posY = altoI10;

                } else if (contador[i] > 3 && contador[i] <= 6) {
                    posY = (altoI10 * 2);

                } else if (contador[i] > 6 && contador[i] <= 9) {
                    posY = (altoI10 * 3);

                } else if (contador[i] > 9 && contador[i] <= 12) {
                    posY = (altoI10 * 4);

                } else if (contador[i] > 12 && contador[i] <= 15) {
                    posY = (altoI10 * 5);

                } else if (contador[i] > 15 && contador[i] <= 18) {
                    posY = (altoI10 * 6);

                } else if (contador[i] > 18 && contador[i] <= 21) {
                    posY = (altoI10 * 7);

                } else if (contador[i] > 21) {
                    contador[i] = 0;

                }

                // Buttons stack from four rows below the menu origin, the second one alto10 lower;
                // e.g. origin y 200 and alto10 100 give y 600 and 700.
                yFinal = posicionYMenu + alto10 * 4;

                if (i == 1) {
                    yFinal += alto10;
                }

                // Pressed buttons show row 8 and get no label.
                if (bPulsados[i]) {
                    c.drawBitmap(Bitmap.createBitmap(objetos, 0, altoI10 * 8, altoI10 * 3, altoI10, matrix, true), posicionXMenu, yFinal, null);

                } else {
                    c.drawBitmap(Bitmap.createBitmap(objetos, 0, posY, altoI10 * 3, altoI10, matrix, true), posicionXMenu, yFinal, null);

                    escribirTexto(c, i, alto10, yFinal);
                }

            }

        }

        if (Configuracion.obtenPantalla() == 4) {
            for (int i = 0; i < contadorH.length; i++) {
                // On screen 4 each of the four buttons takes its own position from
                // PantallaCreacion, also stored in the shared fields for escribirTexto.
                posicionXMenu = PantallaCreacion.obtenPosicionX(i);
                posicionYMenu = PantallaCreacion.obtenPosicionY(i);

                posY = 0;
                if (contadorH[i] == 0) {
                    if ((int) (Math.random() * 30) >= 29) {
                        contadorH[i]++;
                    }
                } else {
                    contadorH[i]++;
                }


                if (contadorH[i] > 0 && contadorH[i] <= 3) {
                    posY = altoI10;

                } else if (contadorH[i] > 3 && contadorH[i] <= 6) {
                    posY = (altoI10 * 2);

                } else if (contadorH[i] > 6 && contadorH[i] <= 9) {
                    posY = (altoI10 * 3);

                } else if (contadorH[i] > 9 && contadorH[i] <= 12) {
                    posY = (altoI10 * 4);

                } else if (contadorH[i] > 12 && contadorH[i] <= 15) {
                    posY = (altoI10 * 5);

                } else if (contadorH[i] > 15 && contadorH[i] <= 18) {
                    posY = (altoI10 * 6);

                } else if (contadorH[i] > 18 && contadorH[i] <= 21) {
                    posY = (altoI10 * 7);

                } else if (contadorH[i] > 21) {
                    contadorH[i] = 0;

                }

                // Reuses the screen-2 pressed flags, indexed by button position 0-3.
                if (bPulsados[i]) {
                    c.drawBitmap(Bitmap.createBitmap(objetos, 0, altoI10 * 8, altoI10 * 3, altoI10, matrix, true), posicionXMenu, posicionYMenu, null);

                } else {
                    c.drawBitmap(Bitmap.createBitmap(objetos, 0, posY, altoI10 * 3, altoI10, matrix, true), posicionXMenu, posicionYMenu, null);

                    escribirTexto(c, i, alto10, posicionYMenu);
                }

            }


        }
    }

    /**
     * Labels sit 1.5 rows right of posicionXMenu, so the caller must set that field first; on
     * screen 4 the label height comes from posicionYMenu and the yFinal argument is not used.
     */
    public static void escribirTexto(Canvas c, int posicion, int alto10, int yFinal) {

        int posX, posY;
        if (Configuracion.obtenPantalla() == 2) {
            posX = (int) (posicionXMenu + alto10 * 1.5f);
            posY = (int) (yFinal + (alto10 * 0.65f));

            if (posicion == 0) {
                c.drawText(Inicio.dameContexto().getResources().getString(R.string.jugar), posX, posY, ControlGraficos.texto(5, "azul"));
            } else if (posicion == 1) {
                // Text style 3 is used unless the default locale's country is ES, which switches
                // to style 4.
                int t=3;
                String pais = Locale.getDefault().getCountry();
                if (pais.equalsIgnoreCase("ES")) {
                    t=4;
                }
                c.drawText(Inicio.dameContexto().getResources().getString(R.string.crear), posX, posY, ControlGraficos.texto(t, "azul"));
            }
        } else if (Configuracion.obtenPantalla() == 4) {
            posX = (int) (posicionXMenu + alto10 * 1.5f);
            posY = (int) (posicionYMenu + (alto10 / 1.5f));

            if (posicion == 0) {
                c.drawText(Inicio.dameContexto().getString(R.string.estilo), posX, posY, ControlGraficos.texto(5, "azul"));
            } else if (posicion == 1) {
                c.drawText(Inicio.dameContexto().getString(R.string.bomba), posX, posY, ControlGraficos.texto(5, "azul"));
            } else if (posicion == 2) {
                c.drawText(Inicio.dameContexto().getString(R.string.puntos), posX, posY, ControlGraficos.texto(4, "azul"));
            } else if (posicion == 3) {
                c.drawText(Inicio.dameContexto().getString(R.string.jugar), posX, posY, ControlGraficos.texto(5, "azul"));
            }
        }

    }

    /**
     * Index must be 0 or 1; the flag stays set until reiniciarBotones.
     */
    public static void pulsarBotonPequeño(int boton) {
        bPequeP[boton] = true;

    }

    public static void pulsarBoton(int boton) {
        bPulsados[boton] = true;
    }

    /**
     * Index must lie in 0-4, otherwise an ArrayIndexOutOfBoundsException is thrown.
     */
    public static boolean obtenBotonPulsado(int boton) {
        return bPulsados[boton];
    }

    public static void reiniciarBotones() {
        for (int i = 0; i < bPulsados.length; i++) {
            bPulsados[i] = false;
        }
        for (int i = 0; i < bPequeP.length; i++) {
            bPequeP[i] = false;
        }
    }
}
