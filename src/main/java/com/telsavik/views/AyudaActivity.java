/*
 * Shows a four-image help sequence that wraps around at both ends. The Previous and Next buttons
 * and horizontal swipes on the layout all call AnteriorPaso or SiguientePaso, and then
 * MostrarPaso. The first two methods move paso_actual through the four view ids and set
 * imgPasoAnterior and imgPasoActual. MostrarPaso then animates the old view out and the new one
 * in. The controls and their listeners are looked up on every resume and dropped on every pause,
 * while the step fields keep their values.
 */
package com.telsavik.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.telsavik.view.R;

public class AyudaActivity extends Activity {

	ImageButton btnSiguiente;
	ImageButton btnAnterior;
	FrameLayout layoutAyuda;
	ImageView imgPasoAnterior = null;
	ImageView imgPasoActual = null;
	/**
	 * View id of the step on screen. The value -1, together with a null imgPasoActual, tells the
	 * first AnteriorPaso or SiguientePaso call that nothing has moved yet.
	 */
	int paso_actual = -1;
	/**
	 * X position of the last ACTION_DOWN, kept between touch events so that ACTION_UP can measure
	 * the swipe.
	 */
	float init_x = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ayuda_activity);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the button and layout references are dropped; paso_actual and the two image views
		// survive, so resuming continues from the same step.
		CancelarControles();
	}

	@Override
	protected void onResume() {
		super.onResume();
		IniciarControles();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop means a later visit builds a new instance, with paso_actual back at
		// -1.
		finish();
	}

	// ---------------------------------------------------------------------------------------------
	// Metodos de inicio y liberación de controles
	// ---------------------------------------------------------------------------------------------
	private void IniciarControles() {
		btnAnterior = (ImageButton) findViewById(R.id.btn_Anterior);
		btnSiguiente = (ImageButton) findViewById(R.id.btn_Siguiente);
		layoutAyuda = (FrameLayout) findViewById(R.id.layout_ayuda);

		btnAnterior.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MostrarPaso(AnteriorPaso(), true);
			}
		});

		btnSiguiente.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MostrarPaso(SiguientePaso(), false);
			}
		});
		
		layoutAyuda.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stays false for every action except ACTION_DOWN, so moves and ups are reported
				// as not consumed.
				boolean halando = false;
				
				switch (event.getAction()) {
				
				case MotionEvent.ACTION_DOWN:
					// Se consume el evento para recibir el ACTION_UP
					halando = true;
					init_x = event.getX();	
				break;
				
				case MotionEvent.ACTION_UP:
					// Positive when the finger ends to the left of where it went down. Down at 300
					// and up at 120 gives 180, which shows the previous step. Up at 450 gives
					// -150, which shows the next one. A tap at the same x gives 0 and changes
					// nothing.
					float x = init_x  -  event.getX();
					if(x > 0)
						MostrarPaso(AnteriorPaso(), true);
					
					if(x < 0)
						MostrarPaso(SiguientePaso(), false);		
				break;
				
				}				
				return halando;
			}
		});

	}

	private void CancelarControles() {
		btnAnterior = null;
		btnSiguiente = null;
		layoutAyuda = null;
	}

	// ---------------------------------------------------------------------------------------------
	// Metodos de navegacion y animación de imagenes
	// ---------------------------------------------------------------------------------------------

	private void MostrarPaso(ImageView pasoActual, boolean isAnterior) {

		// Needs AnteriorPaso or SiguientePaso to have run just before, because they set
		// imgPasoAnterior to the view being left. Going back fades the old view out to the left
		// and the new one in with the right-hand animation; going forward does the reverse. The
		// new view is made visible and given its image before its fade-in starts.
		if (isAnterior) {
			AnimacionFadeOut(imgPasoAnterior, true);
			pasoActual.setVisibility(View.VISIBLE);
			AsignarImagen(pasoActual);
			AnimacionFadeIn(pasoActual, false);
			imgPasoAnterior.setVisibility(View.GONE);
		} else {
			AnimacionFadeOut(imgPasoAnterior, false);
			pasoActual.setVisibility(View.VISIBLE);
			AsignarImagen(pasoActual);
			AnimacionFadeIn(pasoActual, true);
			imgPasoAnterior.setVisibility(View.GONE);
		}

	}

	private void AsignarImagen(ImageView actual) {

		// The tag must be a numeric String, or parseInt throws. Tags 1 to 4 select ayuda1 to
		// ayuda4, and any other number leaves the view's image unchanged.
		int id = Integer.parseInt((String) actual.getTag());

		switch (id) {

		case 1:
			actual.setImageResource(R.drawable.ayuda1);
			break;

		case 2:
			actual.setImageResource(R.drawable.ayuda2);
			break;

		case 3:
			actual.setImageResource(R.drawable.ayuda3);
			break;

		case 4:
			actual.setImageResource(R.drawable.ayuda4);
			break;

		}

	}

	private ImageView AnteriorPaso() {
		// First call only: steps back from step 1 to step 4, recording step 1 as the view being
		// left.
		if (paso_actual == -1 && imgPasoActual == null) {

			paso_actual = R.id.imgView_ayuda_paso4;
			imgPasoActual = (ImageView) findViewById(paso_actual);
			imgPasoAnterior = (ImageView) findViewById(R.id.imgView_ayuda_paso1);

		} else {

			// Each case records the shown view as the one being left and moves back one step, with
			// step 1 wrapping to step 4.
			switch (paso_actual) {

			case R.id.imgView_ayuda_paso1:

				imgPasoAnterior = (ImageView) findViewById(paso_actual);

				paso_actual = R.id.imgView_ayuda_paso4;
				imgPasoActual = (ImageView) findViewById(paso_actual);

				break;

			case R.id.imgView_ayuda_paso2:

				imgPasoAnterior = (ImageView) findViewById(paso_actual);

				paso_actual = R.id.imgView_ayuda_paso1;
				imgPasoActual = (ImageView) findViewById(paso_actual);

				break;

			case R.id.imgView_ayuda_paso3:

				imgPasoAnterior = (ImageView) findViewById(paso_actual);

				paso_actual = R.id.imgView_ayuda_paso2;
				imgPasoActual = (ImageView) findViewById(paso_actual);

				break;

			case R.id.imgView_ayuda_paso4:

				imgPasoAnterior = (ImageView) findViewById(paso_actual);

				paso_actual = R.id.imgView_ayuda_paso3;
				imgPasoActual = (ImageView) findViewById(paso_actual);

				break;
			}
		}

		return imgPasoActual;
	}

	private ImageView SiguientePaso() {

		// First call only: moves from step 1 to step 2.
		if (paso_actual == -1 && imgPasoActual == null) {

			paso_actual = R.id.imgView_ayuda_paso2;
			imgPasoActual = (ImageView) findViewById(paso_actual);
			imgPasoAnterior = (ImageView) findViewById(R.id.imgView_ayuda_paso1);

		} else {

			// Each case advances one step and step 4 wraps to step 1, so four forward moves
			// starting at step 1 return to it.
			switch (paso_actual) {

			case R.id.imgView_ayuda_paso1:

				imgPasoAnterior = (ImageView) findViewById(paso_actual);

				paso_actual = R.id.imgView_ayuda_paso2;
				imgPasoActual = (ImageView) findViewById(paso_actual);

				break;

			case R.id.imgView_ayuda_paso2:

				imgPasoAnterior = (ImageView) findViewById(paso_actual);

				paso_actual = R.id.imgView_ayuda_paso3;
				imgPasoActual = (ImageView) findViewById(paso_actual);

				break;

			case R.id.imgView_ayuda_paso3:

				imgPasoAnterior = (ImageView) findViewById(paso_actual);

				paso_actual = R.id.imgView_ayuda_paso4;
				imgPasoActual = (ImageView) findViewById(paso_actual);

				break;

			case R.id.imgView_ayuda_paso4:

				imgPasoAnterior = (ImageView) findViewById(paso_actual);

				paso_actual = R.id.imgView_ayuda_paso1;
				imgPasoActual = (ImageView) findViewById(paso_actual);

				break;
			}
		}

		return imgPasoActual;
	}

	private void AnimacionFadeIn(ImageView paso, boolean left) {

		if (left) {

			Animation animacion = AnimationUtils.loadAnimation(this,
					R.drawable.animacion_ayuda_fade_in_left);
			paso.startAnimation(animacion);
		}

		else {
			Animation animacion = AnimationUtils.loadAnimation(this,
					R.drawable.animacion_ayuda_fade_in_right);
			paso.startAnimation(animacion);
		}

	}

	private void AnimacionFadeOut(final ImageView paso, boolean left) {

		if (left) {

			Animation animacion = AnimationUtils.loadAnimation(this,
					R.drawable.animacion_ayuda_fade_out_left);
			animacion.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

					// Clears the image only when the fade-out ends; AsignarImagen loads it again
					// whenever this step is shown later.
					paso.setImageBitmap(null);
				}
			});
			paso.startAnimation(animacion);

		}

		else {
			Animation animacion = AnimationUtils.loadAnimation(this,
					R.drawable.animacion_ayuda_fade_out_right);
			animacion.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

					paso.setImageBitmap(null);
				}
			});
			paso.startAnimation(animacion);
		}

	}

}
