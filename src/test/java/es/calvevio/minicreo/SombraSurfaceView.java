package es.calvevio.minicreo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Hace de la superficie del teléfono: lockCanvas da un Canvas sobre un Bitmap del tamaño de la
 * pantalla, y crear/destruir avisan a los callbacks registrados (Ventana arranca y para HiloDibujo).
 */
@Implements(SurfaceView.class)
public class SombraSurfaceView extends ShadowSurfaceView {

	private final Superficie superficie = new Superficie();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return superficie;
	}

	public class Superficie extends FakeSurfaceHolder {
		private Bitmap imagen;

		@Override
		public Canvas lockCanvas() {
			if (imagen == null) {
				DisplayMetrics medida = realView.getResources().getDisplayMetrics();
				imagen = Bitmap.createBitmap(medida.widthPixels, medida.heightPixels, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(imagen);
		}

		/** Copia de lo último dibujado, tomada sin cruzarse con el hilo de dibujo. */
		public synchronized Bitmap copiarImagen() {
			return imagen.copy(Bitmap.Config.ARGB_8888, false);
		}

		public void crear() {
			for (SurfaceHolder.Callback c : getCallbacks()) c.surfaceCreated(this);
		}

		public void destruir() {
			for (SurfaceHolder.Callback c : getCallbacks()) c.surfaceDestroyed(this);
		}
	}
}
