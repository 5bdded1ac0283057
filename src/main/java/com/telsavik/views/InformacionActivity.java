/*
 * Shows the explanation linked to one question: a title, a text and an image read from the app
 * assets. onCreate wires the views and reads the question id from the launching intent. Each
 * onResume then searches the application's Informacion list for that id and fills the views. The
 * return button and the back key both load the question through PreguntaDAO to find its section.
 * They then replace this screen with that section's question menu.
 */
package com.telsavik.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavik.application.TelsaVik;
import com.telsavik.beans.Informacion;
import com.telsavik.beans.Pregunta;
import com.telsavik.beans.Seccion;
import com.telsavik.marco.TelsaVikFile;
import com.telsavik.sqlite.dao.PreguntaDAO;
import com.telsavik.view.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public class InformacionActivity extends Activity {
	// Variables y Objetos
	private TelsaVik appState = null;
	private Informacion informacion = null;
	/**
	 * Question id taken from the intent; it stays 0 when the extra is absent, because a missing
	 * extra reads as -1.
	 */
	private int PreguntaId;

	// Interfaz
	private TextView txtTitulo = null;
	private ImageView imgRecurso = null;
	private TextView txtTexto = null;
	private ImageButton btnMenu = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.informacion_pregunta_activity);

		IniciarControles();
		CapturarPregunta();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CargarInformacion();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			PreguntaDAO preguntaDAO = new PreguntaDAO(this);
			Pregunta pregunta = preguntaDAO.get(PreguntaId);
			Seccion seccion = new Seccion();
			seccion.setId(pregunta.getSeccionId());
			IniciarMenu(seccion);
		}

		// Returns true for every key, so each key-up is reported as handled.
		return true;
	}

	// ---------------------------------------------------------------------------------------------
	// Metodos de inicio de controles.
	// ---------------------------------------------------------------------------------------------
	private void IniciarControles() {
		txtTitulo = (TextView) findViewById(R.id.txtTitulo);
		imgRecurso = (ImageView) findViewById(R.id.imgViewInformacion);
		txtTexto = (TextView) findViewById(R.id.txtInformacion);
		btnMenu = (ImageButton) findViewById(R.id.btnRetornar);

		btnMenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PreguntaDAO preguntaDAO = new PreguntaDAO(
						InformacionActivity.this);
				Pregunta pregunta = preguntaDAO.get(PreguntaId);
				Seccion seccion = new Seccion();
				seccion.setId(pregunta.getSeccionId());
				IniciarMenu(seccion);
			}
		});

	}

	/**
	 * Always returns true, so CargarInformacion always runs its search. It only fetches the
	 * application object that holds the loaded informaciones.
	 */
	private boolean CargarDatos() {
		appState = (TelsaVik) getApplication();
		return true;
	}

	// ---------------------------------------------------------------------------------------------
	// Metodos para configuración de la vista

	private void CapturarPregunta() {
		Intent intent = getIntent();

		Bundle extra = intent.getExtras();

		if (extra.getInt(PreguntaActivity.PREGUNTA_KEY, -1) != -1) {
			PreguntaId = extra.getInt(PreguntaActivity.PREGUNTA_KEY);			
		}
	}

	private void CargarInformacion() {

		if (CargarDatos()) {
			Iterator<Informacion> itInfo = appState.getInformaciones()
					.iterator();
			// Linear search that stops at the first match. With no match, informacion keeps what
			// an earlier resume found, or stays null and the views are left as they are.
			while (itInfo.hasNext()) {
				Informacion i = itInfo.next();
				if (PreguntaId == i.getPreguntaId()) {
					informacion = i;
					break;
				}
			}

			if (informacion != null) {
				txtTexto.setText(informacion.getContenido());
				txtTitulo.setText(informacion.getTitulo());
				TelsaVikFile telsaVikFile = new TelsaVikFile(
						getAssets());
				InputStream recurso;
				try {
					// The path is PATH_IMAGES with the resource name appended, and no separator is
					// added here. A null stream shows a toast instead of an image. An IOException
					// is only printed, leaving the title and text already set.
					recurso = telsaVikFile
							.leerAsset(Pregunta.PATH_IMAGES
									+ informacion.getRecurso());
					if (recurso != null) {
						Bitmap imagen = BitmapFactory.decodeStream(recurso);
						recurso.close();
						imgRecurso.setImageBitmap(imagen);
					} else {
						Toast.makeText(this, "No se Encontro Recurso",
								Toast.LENGTH_SHORT).show();
					}

				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}
	}

	private void IniciarMenu(Seccion seccion) {
	
		// finish comes before startActivity so this screen is not left in the back stack. The
		// section id travels under MenuSecciones.SECCION_KEY.
		finish();
		
		Intent intent = new Intent(InformacionActivity.this,
				MenuPreguntasActivity.class);
		
		intent.putExtra(MenuSecciones.SECCION_KEY, seccion.getId());		
		startActivity(intent);
	}

}
