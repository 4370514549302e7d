/*
 * Android activity that loads shared data and sounds, measures the screen, and then shows the game
 * view `Ventana` filling the window with a banner ad docked along the bottom. Back presses depend
 * on the number from `Configuracion.obtenPantalla()`. On screen 2 the app exits only on a second
 * press within 2.5 s. Screen 4 plays a gallop and returns to the start menu, and any other screen
 * goes back to screen 2. Touches become integer points passed to `Eventos`, unless `cerrarEventos`
 * has turned them off. The context and the banner are kept static so other classes can reach them.
 */
package es.calvevio.minicreo.inicio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import es.calvevio.minicreo.Dibujos.Salir;
import es.calvevio.minicreo.animaciones.Botones;
import es.calvevio.minicreo.animaciones.Menus;
import es.calvevio.minicreo.animaciones.Temporizador;
import es.calvevio.minicreo.graficos.Ventana;
import es.calvevio.minicreo.pantallas.PantallaInicio;

public class Inicio extends Activity {

		
	/**
	 * Milliseconds allowed between two back presses for them to count as an exit.
	 */
	private static final long OK_SALIR=2500;
	private static Context contexto;
	/**
	 * Time of the last press that armed the exit; 0 means the first press always arms it.
	 */
	private static long salir=0;
	/**
	 * Set on ACTION_DOWN as the drag origin and cleared on ACTION_UP.
	 */
	private static Point puntoInicial;
	private static boolean lanzarEventos=true;
	
	/**
	 * Static, so `verBanner` and `ocultarBanner` act on the banner from the latest `onCreate`.
	 */
	private static AdView adView;
	
	
	   @Override 
	   public void onCreate(Bundle savedInstanceState) {
	       super.onCreate(savedInstanceState);
	       contexto=getApplicationContext();
	       
	       // Built only for their constructors' effects; the objects are discarded.
	       new Datos(contexto);
	       new Sonido(contexto);
	       
	       crearMedidas();
	       
	       Ventana ventana = new Ventana(this);
	       adView = new AdView(this);
	       adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		   adView.setAdSize(AdSize.SMART_BANNER);
		   
		   // The game view is added before the ad, so the ad is drawn on top of it at the bottom.
		   RelativeLayout disenio = new RelativeLayout(this);
		   disenio.addView(ventana);
		   
		   RelativeLayout.LayoutParams miLayout = new RelativeLayout.LayoutParams(
				    RelativeLayout.LayoutParams.MATCH_PARENT,
				    RelativeLayout.LayoutParams.WRAP_CONTENT);
		   miLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		   disenio.addView(adView, miLayout);
		   
		   setContentView(disenio);
	       
	        
	   } 
	   
	  
	   public static void verBanner(){
		   adView.setVisibility(View.VISIBLE);
		   // Each call sends a new ad request.
		   adView.loadAd(new AdRequest.Builder().build());
	   }
	   
	   public static void ocultarBanner(){
		   adView.setVisibility(View.GONE);
	   }
	   
	   private void crearMedidas(){
		   DisplayMetrics medida = new DisplayMetrics();
		   this.getWindowManager().getDefaultDisplay().getMetrics(medida);  
		   new Constantes(this,medida); 
	   }

		@Override
		public boolean onKeyUp(int codigo, KeyEvent evento) {
			return super.onKeyUp(codigo, evento);
		}
		
	   
	   @Override
	   public void onBackPressed(){	        	
			   // Example on screen 2: a press at 10000 ms arms `salir`=10000. A press at 11500
			   // (gap 1500 ≤ 2500) exits, but a press at 13000 (gap 3000) only re-arms.
			   if (Configuracion.obtenPantalla()==2){
				  // Runs on every press, including the press that exits.
				  Salir.iniciarDibujo();
				  long ahora = System.currentTimeMillis();
				  
				  if (ahora-salir>OK_SALIR){
					  salir=ahora;
				  }else{
					   super.onBackPressed();
					   System.exit(0);
				   }
			   }else if (Configuracion.obtenPantalla()==4){
				    Sonido.sonidoGalope();
					Menus.ponInicio();
			   }else if (Configuracion.obtenPantalla()==3){
					Configuracion.ponerPantalla(2);
					PantallaInicio.reiniciarPantalla();
			   }else{
				    // Closes the timer before returning to screen 2.
				    Temporizador.cerrarTemporizador();
				    Configuracion.ponerPantalla(2);
				    PantallaInicio.reiniciarPantalla();
			   }
	   }
	   
	 @Override
	 public boolean onTouchEvent(MotionEvent toque){
		boolean consumido;
		
		if(lanzarEventos){
		 final Point punto = new Point((int)toque.getX(),(int)toque.getY());
		 // Masking makes extra fingers arrive as pointer actions, which fall to the default case.
		 int evento = MotionEventCompat.getActionMasked(toque);
		 
		 switch (evento){
			case MotionEvent.ACTION_DOWN:
				puntoInicial = new Point(punto.x,punto.y);
				Eventos.posicionClick(punto);
				consumido= true;
				break;
			case MotionEvent.ACTION_UP:
				Eventos.abrirCruzeHilos();
				puntoInicial=null;
				Botones.reiniciarBotones();
				consumido= true;
				break;
			case MotionEvent.ACTION_MOVE:
	            // The drag is always measured from the down point, not from the previous move.
	            if(!punto.equals(puntoInicial)) {
	                //Se ha producido un arrastre.
	            	 Eventos.arrastre(puntoInicial,punto);
	            }
				consumido= true;
				break;
			default: consumido = super.onTouchEvent(toque);
		 } 
		}else{
			consumido = super.onTouchEvent(toque); 
		}
		return consumido;
	 }

	 public static Context dameContexto(){
		    return contexto;
	 }
	 
	 public static void abrirEventos(){
		 lanzarEventos=true;
	 }
	 
	 public static void cerrarEventos(){
		 lanzarEventos=false;
	 }
	 
}
