/*
 * Loads one music track into a `MediaPlayer` and 23 short effects into one `SoundPool`, then plays
 * them through static methods called across the game. Playback respects the `sonido` flag toggled
 * by `ponSonido`, except for `sonidoPresentacion`. The constructor does not start the music.
 * `musica()` must be called repeatedly: it counts calls and, at intervals, rolls a die to decide
 * whether the track starts again. Buttons and in-game effects pick one of three variants at
 * random.
 */
package es.calvevio.minicreo.inicio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import es.calvevio.minicreo.R;
import es.calvevio.minicreo.pantallas.PantallaJuego;

public class Sonido {
	static SoundPool sP;
	private final static String TAG="filtro";
	/**
	 * Forces the first music check to start the track whatever the die shows.
	 */
	private static boolean musicaInicio=true;
	private static Context contexto;
	/**
	 * Starting at 300, the first check comes on the 201st call (300+201 > 500). After that, the
	 * count restarts at 0, so each later check needs 501 calls.
	 */
	private static int contador=300,dadoMusica;
	private static boolean sonido=true;
	
	private static MediaPlayer musica;
	
	private static int 
	boton1,boton2,boton3,burbuja1,burbuja2,burbuja3,
	mineral1,mineral2,mineral3,soldados1,soldados2,soldados3,
	bosque1,bosque2,bosque3,terror1,terror2,terror3,
	presentacion,galope,ganar,perder,empatar;
		 
	/**
	 * Rebinds the static context and rebuilds the pool, since sound ids only work in the pool that
	 * loaded them.
	 */
	public Sonido(Context contex){

		contexto=contex;
        // A new activity keeps the player that may already be playing, so it can still be stopped.
        if (musica == null) musica = MediaPlayer.create(contexto, R.raw.happy_loop);

	       //-----------------------SONIDOS ----------------------------
		
	        if (sP != null) sP.release();
	        // Both branches allow up to 10 simultaneous streams; the builder is used on Lollipop
	        // and later.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	            sP = new SoundPool.Builder().setMaxStreams(10).build();
	        } else {
	            sP = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
	        }
	        
		/*Boton*/	boton1 = sP.load(contexto, R.raw.boton1, 1);
		/*Boton*/	boton2 = sP.load(contexto, R.raw.boton2, 1);
		/*Boton*/	boton3 = sP.load(contexto, R.raw.boton3, 1);
		
		/*juego*/	burbuja1 = sP.load(contexto, R.raw.burbuja1, 1);
		/*juego*/	burbuja2 = sP.load(contexto, R.raw.burbuja2, 1);
		/*juego*/	burbuja3 = sP.load(contexto, R.raw.burbuja3, 1);
		/*juego*/	mineral1 = sP.load(contexto, R.raw.mineral1, 1);
		/*juego*/	mineral2 = sP.load(contexto, R.raw.mineral2, 1);
		/*juego*/	mineral3 = sP.load(contexto, R.raw.mineral3, 1);
		/*juego*/	soldados1 = sP.load(contexto, R.raw.soldados1, 1);
		/*juego*/	soldados2 = sP.load(contexto, R.raw.soldados2, 1);
		/*juego*/	soldados3 = sP.load(contexto, R.raw.soldados3, 1);
		/*juego*/	bosque1 = sP.load(contexto, R.raw.bosque1, 1);
		/*juego*/	bosque2 = sP.load(contexto, R.raw.bosque2, 1);
		/*juego*/	bosque3 = sP.load(contexto, R.raw.bosque3, 1);
		/*juego*/	terror1 = sP.load(contexto, R.raw.terror1, 1);
		/*juego*/	terror2 = sP.load(contexto, R.raw.terror2, 1);
		/*juego*/	terror3 = sP.load(contexto, R.raw.terror3, 1);
		
		/*Inicio*/	presentacion = sP.load(contexto, R.raw.presentacion, 1);
		/*Inicio*/	galope = sP.load(contexto, R.raw.galope, 1);
		/*Final*/	ganar = sP.load(contexto, R.raw.victoria, 1);
		/*Final*/	perder = sP.load(contexto, R.raw.perder, 1);
		/*Final*/	empatar = sP.load(contexto, R.raw.empate, 1);	
	}
		
		
    public static void musica(){ //Cada 500 llamadas decide al azar si vuelve a sonar la música
    	    	    	
		if(sonido){

			contador++;
			if(contador>500){
				// `round(random*4)` gives 0 only when random < 0.125, so the music restarts on 1
				// check in 8, and only if it is not already playing.
				dadoMusica=(int)Math.round(Math.random()*4);
				if((dadoMusica==0 && !musica.isPlaying()) || musicaInicio){
					// A fresh player is created instead of restarting, because a player left
					// stopped by `pararMusica` cannot simply be started again.
					musica.release();
					musica = MediaPlayer.create(contexto, R.raw.happy_loop);
			    	musica.start();
				}
				contador=0;
				musicaInicio=false;
			}
		
		}
    }
  
    private static void pararMusica(){

    	musica.stop();
    		
    	
    }
      
    
    /**
     * 1 is a win, 2 a loss and 3 a draw; any other value plays nothing.
     */
    public static void sonidoFinal(int resultado){
    	if(sonido){
			if (resultado==1){
				sP.play(ganar, 1f, 1f, 1, 0, 0);
			}else if (resultado==2){
				sP.play(perder, 1f, 1f, 1, 0, 0);
			}else if (resultado==3){
				sP.play(empatar, 1f, 1f, 1, 0, 0);
			}
    	}
    }
        
    public static void sonidoPresentacion() {
    	// Not gated by `sonido`.
    	sP.play(presentacion, 1f, 1f, 1, 0, 0.0f);   
    }
    
    public static void sonidoGalope() {
    	if(sonido) 	sP.play(galope, 1f, 1f, 1, 0, 1.0f);   
    }
	 	    
    public static void sonidoJuego() {
    	// Silent while the game is loading. Piece styles 0 to 4 each have three variants, and
    	// other styles play nothing.
    	if (sonido && !PantallaJuego.obtenCargando()) {
	 		int dado = aleatorio();
	 		
	 		//No suena mientras se está cargando el juego.
	 		if(Configuracion.obtenEstiloPiezas()==0){
	 			if (dado==0){sP.play(burbuja1, 1f, 1f, 1, 0, 0.0f);
	 			}else
	 				if(dado==1){sP.play(burbuja2, 1f, 1f, 1, 0, 0.0f);
	 				}else sP.play(burbuja3, 1f, 1f, 1, 0, 0.0f);
	 		}else if (Configuracion.obtenEstiloPiezas()==1){
	 			if (dado==0){sP.play(mineral1, 1f, 1f, 1, 0, 0.0f);
	 			}else
	 				if(dado==1){sP.play(mineral2, 1f, 1f, 1, 0, 0.0f);
	 				}else sP.play(mineral3, 1f, 1f, 1, 0, 0.0f);
	 		}else if (Configuracion.obtenEstiloPiezas()==2){
	 			if (dado==0){sP.play(soldados1, 1f, 1f, 1, 0, 0.0f);
	 			}else if(dado==1){sP.play(soldados2, 1f, 1f, 1, 0, 0.0f);
	 			}else sP.play(soldados3, 1f, 1f, 1, 0, 0.0f);
	 		}else if (Configuracion.obtenEstiloPiezas()==3){
	 			if (dado==0){sP.play(bosque1, 1f, 1f, 1, 0, 0.0f);
	 			}else if(dado==1){sP.play(bosque2, 1f, 1f, 1, 0, 0.0f);
	 			}else sP.play(bosque3, 1f, 1f, 1, 0, 0.0f);
	 		}else if (Configuracion.obtenEstiloPiezas()==4){
	 			if (dado==0){sP.play(terror1, 1f, 1f, 1, 0, 0.0f);
	 			}else if(dado==1){sP.play(terror2, 1f, 1f, 1, 0, 0.0f);
	 			}else sP.play(terror3, 1f, 1f, 1, 0, 0.0f);
	 		}
    	}
	}
		    
    public static void sonidoBoton() {
    	if(sonido){
    		int dado = aleatorio();
    		 if (dado==0){
			 		sP.play(boton1, 1f, 1f, 1, 0, 0.0f);   
    		}else if(dado==1){
			 		sP.play(boton2, 1f, 1f, 1, 0, 0.0f);   
    		}else{
			 		sP.play(boton3, 1f, 1f, 1, 0, 0.0f);   
    		}
    	}
	}
	
	private static int aleatorio(){
		// Rounding makes 1 twice as likely as 0 or 2: random 0.3 becomes 0.6, which rounds to 1.
		return (int)Math.round(Math.random()*2);
	}

	
	public static void ponSonido(){
    	// Turning sound off stops the music. Turning it back on waits for a later `musica()` check
    	// to restart it.
    	sonido=!sonido;
    	if(!sonido)pararMusica();
    }
 
    public static boolean obtenSonido(){
    	return sonido;
    }
  
}
