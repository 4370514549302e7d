/*
 * Lays out and draws the creation screen: a background, three menu frames with icons for the
 * current options, and an animated difficulty bar. The constructor precomputes scaled bitmaps and
 * X positions, so it must run before the static methods. `inicioYMenu` and `inicioYDificultad` are
 * passed to `ReboteHerreria` each frame and stored back, carrying the animation from frame to
 * frame. `iniciarlasY` places both above the screen before the animation starts.
 */
package es.calvevio.minicreo.pantallas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import es.calvevio.minicreo.R;
import es.calvevio.minicreo.animaciones.ReboteHerreria;
import es.calvevio.minicreo.graficos.ControlGraficos;
import es.calvevio.minicreo.inicio.Configuracion;
import es.calvevio.minicreo.inicio.Constantes;
import es.calvevio.minicreo.inicio.Inicio;

public class PantallaCreacion {
	private static final String TAG=" filtro";
	
	private static Matrix matrix;
	private int posicionY;

	private static int menuUnoX,menuDosX,menuTresX,menuCuatroX,inicioYMenu,inicioYDificultad,barraDificultadX;
	private static Bitmap cuadro,fondoDificultad,dificultad,fondoHerreria,estiloP,estadoB,estrellas;
	private static int alto10,altoI10,anchoSobra,anchoSobra5;
	

	

	public PantallaCreacion(int y,int alto,int anchoSB,Matrix m){
		
		matrix=m;
		alto10=alto;
		altoI10=ControlGraficos.obtenAltoImagen10();
		// The spare width is split into fifths used as gaps. Example: alto=50, anchoSB=100 gives
		// 200, so gaps of 40. With anchoMenu=150, the menus start at 40, 230, 420 and 610.
		anchoSobra=(alto*2)+anchoSB;
		anchoSobra5=anchoSobra/5;
		posicionY=y;
		
		int anchoMenu=(int) (altoI10*3*ControlGraficos.obtenEscalado());
		
		// Starts 6.5 `alto10` left of centre, half of a 13-unit-wide bar.
		barraDificultadX=(int) (Constantes.obtenAnchoReal()/2-alto10*6.5f);
		
		menuUnoX=anchoSobra5;
		menuDosX=anchoSobra5*2+anchoMenu;
		menuTresX=anchoSobra5*3+anchoMenu*2;
		// Only reachable through `obtenPosicionX(3)`; the draw methods draw three frames.
		menuCuatroX=anchoSobra5*4+anchoMenu*3;
			
		//Fondo Herreria---
			fondoHerreria=Bitmap.createBitmap(Constantes.obtenFondo(3),0,0,Constantes.obtenFondo(3).getWidth(), Constantes.obtenFondo(3).getHeight(),matrix,true);
		//Cuadro---
			cuadro=Bitmap.createBitmap(Constantes.obtenObjetos(),altoI10*6,altoI10*4,altoI10*3,(int)(altoI10*3.5f), matrix, true);
		//Fondo Dificultad--
		   fondoDificultad=Bitmap.createBitmap(Constantes.obtenObjetos(),altoI10*3,altoI10*1,altoI10*13,altoI10,matrix,true);
		//Indicador Dificultad
			dificultad=Bitmap.createBitmap(Constantes.obtenObjetos(),altoI10*3,0,altoI10*13,altoI10,matrix,true);
		
	}
	
	public  void dibujarFondoCreacion(Canvas ventana){
		
		ventana.drawBitmap(fondoHerreria, ControlGraficos.obtenInicioFijo(),posicionY, null);
	}
	
	public static void dibujarMenuBotones(Canvas ventana){
		// The returned value is unused; the Y used comes from `obtenPosicionMenuY` on the next
		// line.
		ReboteHerreria.obtenReboteY(inicioYMenu);
		int menuY=ReboteHerreria.obtenPosicionMenuY();
		
		ventana.drawBitmap(cuadro,menuUnoX,menuY, null);
		ventana.drawBitmap(cuadro,menuDosX,menuY, null);
		ventana.drawBitmap(cuadro,menuTresX,menuY, null);
				
		dibujarOpciones(ventana);
		
		// Stored so that the next frame continues from this position.
		inicioYMenu=menuY;
	}
		
	public static void dibujarOpciones(Canvas ventana){
		//Dibuja los iconos de las opciones actuales en la posición actualizada de los menús.
		int estiloYP = Configuracion.obtenEstiloPiezas()*altoI10;
		// The star row is one unit below the difficulty level. For example, level 2 reads row
		// 3·altoI10, and level 0 draws no stars.
		int estrellaY=   Configuracion.obtenEstrellaD()*altoI10+altoI10;
		int bombaOBurbujaX;
		
		if (Configuracion.obtenBomba()){
			bombaOBurbujaX=altoI10*7; //Bomba
		}else{	
			bombaOBurbujaX=altoI10*12; //Burbuja
		}
		
		// The icons are cut again on every call, so they always reflect the current settings.
		estiloP=Bitmap.createBitmap(Constantes.obtenPiezas(),0,estiloYP,altoI10,altoI10,ControlGraficos.obtenMatrixX(),true);
		estadoB=Bitmap.createBitmap(Constantes.obtenObjetos(),bombaOBurbujaX,altoI10*9,altoI10,altoI10,ControlGraficos.obtenMatrixX(),true);
					
		
		if(Configuracion.obtenEstrellaD()!=0){
			estrellas=Bitmap.createBitmap(Constantes.obtenObjetos(),altoI10*16,estrellaY,altoI10*2,altoI10,ControlGraficos.obtenMatrixX(),true);
			ventana.drawBitmap(estrellas,menuTresX,ReboteHerreria.obtenPosicionMenuY()+alto10/2, null);
		}
		// Icons sit `alto10/1.3` right of and `alto10/2` below each frame's top-left corner.
		ventana.drawBitmap(estiloP,menuUnoX+alto10/1.3f,ReboteHerreria.obtenPosicionMenuY()+alto10/2, null);
		ventana.drawBitmap(estadoB,menuDosX+alto10/1.3f,ReboteHerreria.obtenPosicionMenuY()+alto10/2, null);
	}
	
	public static void dibujarMenuDificultad(Canvas ventana){

		// `inicioYDificultad` is updated only at the end, so every call in this frame passes the
		// same argument.
		ventana.drawBitmap(fondoDificultad,barraDificultadX,ReboteHerreria.obtenYDificultad(inicioYDificultad)-(alto10*1.5f), null);
		
		// Runs before the fill is drawn, so the bar shows this frame's width between the
		// background and the overlay.
		animacionBarraDificultad();
		ventana.drawRect(barraDificultadX+alto10/8,ReboteHerreria.obtenYDificultad(inicioYDificultad)-(alto10*1.2f),(barraDificultadX+alto10/8)+Configuracion.obtenBarraDificultadActual(), ReboteHerreria.obtenYDificultad(inicioYDificultad)-(alto10/1.5f), ControlGraficos.lapizDegradado());

		ventana.drawBitmap(dificultad,barraDificultadX,ReboteHerreria.obtenYDificultad(inicioYDificultad)-(alto10*1.5f), null);

		ventana.drawText(Inicio.dameContexto().getString(R.string.dificultad), (barraDificultadX+alto10*1.7f), ReboteHerreria.obtenYDificultad(inicioYDificultad)-(alto10*1.05f), ControlGraficos.texto(4,"azul"));
		inicioYDificultad=ReboteHerreria.obtenYDificultad(inicioYDificultad);
	}
	

	public  static void recogerMenus(Canvas ventana) { //Subir el menu
		ventana.drawBitmap(cuadro,menuUnoX,ReboteHerreria.obtenRecogerMenus(inicioYMenu),null);
		ventana.drawBitmap(cuadro,menuDosX,ReboteHerreria.obtenRecogerMenus(inicioYMenu),null);
		ventana.drawBitmap(cuadro,menuTresX,ReboteHerreria.obtenRecogerMenus(inicioYMenu),null);
		
		// Same pattern as the menu drawing: the new Y becomes next frame's input.
		inicioYMenu=ReboteHerreria.obtenRecogerMenus(inicioYMenu);
	}
		
	public  static void recogerMenus2(Canvas ventana) { //Final recoger menus
		ventana.drawBitmap(cuadro,menuUnoX,ReboteHerreria.obtenRecogerMenus2(inicioYMenu),null);
		ventana.drawBitmap(cuadro,menuDosX,ReboteHerreria.obtenRecogerMenus2(inicioYMenu),null);
		ventana.drawBitmap(cuadro,menuTresX,ReboteHerreria.obtenRecogerMenus2(inicioYMenu),null);
		
		inicioYMenu=ReboteHerreria.obtenRecogerMenus2(inicioYMenu);
	}
	

	
	private static void animacionBarraDificultad(){
		
		// Outside a band of ±`alto10`/10 around the final value, passes +`alto10`/5 or
		// −`alto10`/5; inside the band it passes nothing. With `alto10`=50, the band is ±5 and the
		// step is 10.
		if(Configuracion.obtenBarraDificultadActual()<Configuracion.obtenBarraDificultadFinal()-alto10/10){
			Configuracion.ponBarraDificultadActual(alto10/5);
		}else if(Configuracion.obtenBarraDificultadActual()>Configuracion.obtenBarraDificultadFinal()+alto10/10){
			Configuracion.ponBarraDificultadActual(-(alto10/5));
		}	
	}
	
	public static Bitmap obtenFondoHerreria(){
		return fondoHerreria;
	}
	
	public static void iniciarlasY(){//Posicion donde se inician los menus
		// Negative values start the menus a third, and the bar half, of the screen height above
		// the top.
		inicioYMenu=0-Constantes.obtenAltoReal()/3;
		inicioYDificultad=0-Constantes.obtenAltoReal()/2;
	}
	
	/**
	 * Positions 0 to 3 map to the four menus; any other value falls back to the first.
	 */
	public static  int obtenPosicionX(int posicion){
		int px=menuUnoX;
		
		if (posicion==1){
			px=menuDosX;
		}else if(posicion==2){
			px=menuTresX;
		}else if(posicion==3){
			px=menuCuatroX;
		}
		return px;
	}
	
	public static int obtenPosicionY(int posicion){
				
			// `posicion` is ignored; every menu gets the current menu Y plus 2.2·`alto10`.
			return (int) (inicioYMenu+alto10*2.2f);
	}
}
