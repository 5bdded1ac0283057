package com.telsavik.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.telsavik.view.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Credits screen that replays one animation on the credits button at a fixed rate while resumed.
 */
public class CreditosActivity extends Activity {

	// ---------------------------------------------------------------------------------------------
	// Inicio de Variables
	// ---------------------------------------------------------------------------------------------
	ImageButton btn_Creditos;
	Timer temporizador;
	TimerTask tarea;

	// ---------------------------------------------------------------------------------------------
	// Metodos del ciclo de vida del Activity
	// ---------------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.creditos_activity);

		// Must run in onCreate because onResume schedules onto the Timer created here.
		IniciarControles();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onResume schedules a new task, so the old one must not keep running beside it.
		tarea.cancel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		IniciarTemporizador();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closing on stop means each visit is a new instance with a new Timer; onDestroy ends the
		// old one.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		temporizador.cancel();
	}

	// ---------------------------------------------------------------------------------------------
	// Metodos de inicio de controles
	// ---------------------------------------------------------------------------------------------
	private void IniciarTemporizador() {
		tarea = new TimerTask() {

			@Override
			public void run() {
				// The TimerTask runs on the Timer's own thread, so the animation is posted to the
				// UI thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						IniciarAnimacion();
					}
				});
			}
		};

		// A delay of 0 starts the first animation at once; it then repeats every 13000 ms.
		temporizador.scheduleAtFixedRate(tarea, 0, 13000);
	}

	private void IniciarControles() {
		btn_Creditos = (ImageButton) findViewById(R.id.btn_Creditos);
		temporizador = new Timer();
	}

	// ---------------------------------------------------------------------------------------------
	// Metodos de Animación
	// ---------------------------------------------------------------------------------------------

	private void IniciarAnimacion() {

		Animation animacion = AnimationUtils.loadAnimation(this,
				R.drawable.animacion_creditos);
		btn_Creditos.startAnimation(animacion);

	}

}
