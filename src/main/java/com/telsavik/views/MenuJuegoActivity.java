/*
 * Runs the main game menu: entrance animations, a Play button that spins periodically, background
 * music from ServiceAudio and an exit confirmation panel. Each onResume looks up the controls and
 * attaches their listeners. Unless the panel is open, it also starts the spin timer and the music.
 * Each onPause cancels the timer, stops the music and drops the control references, so the two
 * must alternate. Mostrar toggles the panel, locking or unlocking the other buttons; YES finishes
 * the activity.
 */
package com.telsavik.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.telsavik.media.ServiceAudio;
import com.telsavik.view.R;

import java.util.Timer;
import java.util.TimerTask;

public class MenuJuegoActivity extends Activity implements OnClickListener {

	// Variable Static
	static final String MENU_JUEGO_ACTIVITY = "MENU_JUEGO_ACTIVITY";
	/**
	 * Marker written into the saved state under MENU_JUEGO_ACTIVITY each time onSaveInstanceState
	 * runs.
	 */
	static final String MENU_JUEGO_ACTIVITY_STATE = "RESTART";

	// Variables de controles y animaciones
	ImageButton btnPlay;
	ImageButton btnInformacion;
	ImageButton btnAyuda;
	ImageButton btnSalir;
	ImageButton btnSI;
	ImageButton btnNO;
	LinearLayout layout_dialogo_salir;
	LinearLayout layout_dialogo_juego;
	LinearLayout layout_dialogo_salir_contenido;
	/**
	 * A new Timer is assigned by each IniciarPlayAnimacion, so DetenerTarea always cancels the
	 * latest one. A cancelled java.util.Timer accepts no new tasks, which is why it is never
	 * reused.
	 */
	Timer temporizador;
	TimerTask tarea;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_juego_activity);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Must come first because onPause nulls the controls, and IniciarAnimacion and the
		// visibility check below use them.
		IniciarControles();
		IniciarAnimacion();
		// With the exit dialog still open the menu stays locked; closing it starts both.
		if (layout_dialogo_salir.getVisibility() == View.GONE) {
			IniciarPlayAnimacion();		
			IniciarMusica();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancelling the timer again when the panel was open at resume is harmless, since further
		// Timer.cancel calls have no effect.
		DetenerTarea();
		PararMusica();
		CancelarControles();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString(MENU_JUEGO_ACTIVITY, MENU_JUEGO_ACTIVITY_STATE);
		super.onSaveInstanceState(outState);
	}

	// ---------------------------------------------------------------------------------------------
	// Metodos para iniciar y finalizar servicio de música.
	// ---------------------------------------------------------------------------------------------
	private void IniciarMusica() {
		// Started on every resume with the exit dialog closed, and stopped on pause and while the
		// exit dialog is open.
		Intent cancion = new Intent(this, ServiceAudio.class);
		startService(cancion);
	}

	private void PararMusica() {
		Intent cancion = new Intent(this, ServiceAudio.class);
		stopService(cancion);
	}

	// ---------------------------------------------------------------------------------------------
	// Inicio de controles y sus OnClickListener.
	// ---------------------------------------------------------------------------------------------
	private void IniciarControles() {
		btnPlay = (ImageButton) findViewById(R.id.btnPlay);
		btnInformacion = (ImageButton) findViewById(R.id.btnInfo);
		btnAyuda = (ImageButton) findViewById(R.id.btnAyuda);
		btnSalir = (ImageButton) findViewById(R.id.btnSalir);
		layout_dialogo_salir = (LinearLayout) findViewById(R.id.layout_dialogo_salir);
		layout_dialogo_juego = (LinearLayout) findViewById(R.id.layout_dialogo_juego);
		layout_dialogo_salir_contenido = (LinearLayout) findViewById(R.id.layout_dialogo_salir_contenido);

		btnSI = (ImageButton) findViewById(R.id.btnSI);
		btnNO = (ImageButton) findViewById(R.id.btnNO);

		btnInformacion.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				IniciarCreditos();
			}
		});

		btnAyuda.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				IniciarAyuda();
			}
		});

		btnSalir.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {		
				// Passes the panel's current visibility, so one handler shows the panel when it is
				// GONE and hides it when it is VISIBLE.
				Mostrar(layout_dialogo_salir.getVisibility());
			}
		});

		btnNO.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Mostrar(layout_dialogo_salir.getVisibility());
			}
		});

		btnSI.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Play uses the activity's own onClick, which opens the sections menu.
		btnPlay.setOnClickListener(this);
	}

	private void CancelarControles() {
		btnPlay = null;
		btnInformacion = null;
		btnAyuda = null;
		btnSalir = null;
		layout_dialogo_salir = null;
		layout_dialogo_juego = null;
		layout_dialogo_salir_contenido = null;
		btnSI = null;
		btnNO = null;
	}

	// ---------------------------------------------------------------------------------------------
	// Metodos de logica del boton de salir.
	// ---------------------------------------------------------------------------------------------
	private void Mostrar(int visibility) {
		// Only VISIBLE and GONE are handled, so an INVISIBLE panel makes this call do nothing.
		// Hiding unlocks the menu, which also schedules a new spin timer, and restarts the music.
		// Showing cancels the timer and disables the buttons before the panel appears, then stops
		// the music.
		if (visibility == View.VISIBLE) {
			// Ocultar
			AnimarDialogoSalir(false);
			layout_dialogo_salir.setVisibility(View.GONE);
			DesbloquearMenuJuego();
			IniciarMusica();
		} else if (visibility == View.GONE) {
			// Mostrar
			AnimarDialogoSalir(true);
			BloquearMenuJuego();
			layout_dialogo_salir.setVisibility(View.VISIBLE);
			PararMusica();
		}
	}

	private void AnimarDialogoSalir(boolean mostrar) {
		Animation animacion_layout;
		Animation animacion_contenido;
		if (mostrar) {
			animacion_layout = AnimationUtils.loadAnimation(this,
					R.drawable.animacion_dialogo_salir_mostrar);
			animacion_contenido = AnimationUtils.loadAnimation(this,
					R.drawable.animacion_dialogo_salir_contenido_mostrar);

		} else {
			animacion_layout = AnimationUtils.loadAnimation(this,
					R.drawable.animacion_dialogo_salir_ocultar);
			animacion_contenido = AnimationUtils.loadAnimation(this,
					R.drawable.animacion_dialogo_salir_contenido_ocultar);
		}
		layout_dialogo_salir.startAnimation(animacion_layout);
		// The panel and its inner content run their own animations at the same time.
		layout_dialogo_salir_contenido.startAnimation(animacion_contenido);

	}

	// ---------------------------------------------------------------------------------------------
	// Metodos de manejo de animaciones.
	// ---------------------------------------------------------------------------------------------

	private void IniciarPlayAnimacion() {
		// A fresh Timer is required because DetenerTarea cancels the previous one.
		temporizador = new Timer();
		tarea = new TimerTask() {

			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// A rotation posted just before onPause finds the controls nulled.
						if (btnPlay != null)
							btnPlay.startAnimation(AnimationUtils.loadAnimation(
									MenuJuegoActivity.this,
									R.drawable.animacion_btn_play_rotacion));
					}
				});

			}
		};

		// The first spin comes 2000 ms after scheduling and then one every 5000 ms (at 2 s, 7 s,
		// 12 s and so on) until cancelled. run executes on the timer's thread, hence the post to
		// the UI thread.
		temporizador.scheduleAtFixedRate(tarea, 2000, 5000);
	}

	private void IniciarAnimacion() {
		// Runs on every resume, including returns from the sections, help and credits screens, so
		// the entrance animations replay each time.
		btnPlay.startAnimation(AnimationUtils.loadAnimation(this,
				R.drawable.animacion_btn_play));
		btnInformacion.startAnimation(AnimationUtils.loadAnimation(this,
				R.drawable.animacion_ayuda_fade_in_left));
		btnAyuda.startAnimation(AnimationUtils.loadAnimation(this,
				R.drawable.animacion_seccion_fade_in_bottom));
		btnSalir.startAnimation(AnimationUtils.loadAnimation(this,
				R.drawable.animacion_ayuda_fade_in_right));
	}

	private void DetenerTarea() {

		// Discards the pending rotations. Requires IniciarPlayAnimacion to have run first, which
		// the first onResume ensures.
		temporizador.cancel();

	}

	// ---------------------------------------------------------------------------------------------
	// Metodo de Bloqueo y habilitación del menu juego
	// ---------------------------------------------------------------------------------------------
	private void DesbloquearMenuJuego() {
		// Undoes BloquearMenuJuego; the new timer means the first spin comes 2000 ms after the
		// panel closes.
		btnPlay.setEnabled(true);
		btnInformacion.setEnabled(true);
		btnAyuda.setEnabled(true);
		btnSalir.setEnabled(true);
		IniciarPlayAnimacion();
	}

	private void BloquearMenuJuego() {
		// The timer is cancelled before the buttons are disabled, so no spin is scheduled while
		// the panel is open.
		DetenerTarea();
		btnPlay.setEnabled(false);
		btnInformacion.setEnabled(false);
		btnAyuda.setEnabled(false);
		btnSalir.setEnabled(false);
	}

	// ---------------------------------------------------------------------------------------------
	// OnClickListener
	// ---------------------------------------------------------------------------------------------
	@Override
	public void onClick(View v) {		
		IniciarMenuSecciones();
	}	

	// ---------------------------------------------------------------------------------------------
	// Metodos para navegar entre actividades
	// ---------------------------------------------------------------------------------------------
	private void IniciarMenuSecciones() {

		// Started without finish, so this menu stays underneath and resumes, with its music, when
		// the sections menu closes.
		Intent intent = new Intent(this, MenuSecciones.class);
		startActivity(intent);
	}

	private void IniciarAyuda() {

		Intent intent = new Intent(this, AyudaActivity.class);
		startActivity(intent);
	}

	private void IniciarCreditos() {

		Intent intent = new Intent(this, CreditosActivity.class);
		startActivity(intent);
	}
}
