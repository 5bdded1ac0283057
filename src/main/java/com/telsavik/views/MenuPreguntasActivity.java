/*
 * Lists, in an animated grid, the questions of one section and records when that section is
 * finished. The section id comes from an intent extra read once in onCreate, and each onResume
 * refilters the application object's questions into the grid, whose buttons open PreguntaActivity.
 * Each onPause checks that list and, when all of them are answered, marks the section concluded
 * and enables the next one through SeccionDAO.
 */
package com.telsavik.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.GridView;

import com.telsavik.adapters.ImageAdapter;
import com.telsavik.application.TelsaVik;
import com.telsavik.beans.Pregunta;
import com.telsavik.beans.Seccion;
import com.telsavik.sqlite.dao.SeccionDAO;
import com.telsavik.view.R;

import java.util.ArrayList;
import java.util.Iterator;

public class MenuPreguntasActivity extends Activity {

	/**
	 * Extra key under which IniciarPregunta passes the selected question's id to PreguntaActivity.
	 */
	public final static String PREGUNTAS_KEY = "preguntas";
	
	private TelsaVik appState = null;
	private GridView grilla = null;
	private ArrayList<Pregunta> preguntas = null;
	/**
	 * Stays -1 when the intent has no section extra or carries -1, and then only questions whose
	 * section id is -1 are listed.
	 */
	private int IdSeccion = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_preguntas_activity);
		
		IniciarControles();
		CapturarSeccion();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActualizarSecciones();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LlenarGridView();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on every stop takes this screen off the back stack once another activity
		// covers it, such as the question screen opened from a button.
		finish();
	}

	
	private void IniciarControles(){
		grilla=((GridView)findViewById(R.id.grilla));
		
		AnimationSet set = new AnimationSet(false);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f);
		animation.setDuration(200);
		set.addAnimation(animation);

		// A delay of 1.0 starts each grid cell one animation length after the previous one, so the
		// cells appear one after another.
		LayoutAnimationController controller =
		        new LayoutAnimationController(set, 1.0f);

		grilla.setLayoutAnimation(controller);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	private boolean CargarDatos(){
		appState = ((TelsaVik)getApplication());
		return true;
	}
	
	private void CapturarSeccion(){
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		
		if(bundle.getInt(MenuSecciones.SECCION_KEY, -1)!=-1)
			IdSeccion = bundle.getInt(MenuSecciones.SECCION_KEY);
	}
	
	private void LlenarGridView(){
		if(CargarDatos()){
			
			// Rebuilt on each resume, so the grid and ActualizarSecciones both see the questions
			// as they currently stand in the application object.
			preguntas = new ArrayList<Pregunta>();
			
			for(Pregunta p : appState.getPreguntas())
				if(p.getSeccionId()==IdSeccion)
					preguntas.add(p);	
			
			grilla.setAdapter(new ImageAdapter(this, preguntas) {
				
				@Override
				public void HandlerButton(final Pregunta item, View vista) {
					final Button btnPregunta = (Button)vista.findViewById(R.id.btnPregunta);
					
					btnPregunta.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							IniciarPregunta(item);
						}
					});
				}
			});
		}
	}
	
	private void IniciarPregunta(Pregunta pregunta){
		Intent intent = new Intent(this,PreguntaActivity.class);
		intent.putExtra(PREGUNTAS_KEY, pregunta.getId());
		startActivity(intent);
	}
	
	private void ActualizarSecciones(){
		if(preguntas!=null){
			// Starts true, so an empty list counts as fully answered; the first unanswered
			// question turns it false.
			boolean estadoSeccionActual=true,estadoSiguienteSeccion=false;
			Seccion seccionSiguiente = null;
			for(Pregunta p : preguntas){
				if(!p.isRespondida()){
					estadoSeccionActual=false;
					break;
				}
			}
			
			if(estadoSeccionActual){
				SeccionDAO seccionDAO = new SeccionDAO(this) ;
				Seccion seccionActual = seccionDAO.get(IdSeccion);
				
				seccionActual.setConcluido(estadoSeccionActual);
	        	seccionDAO.update(seccionActual);
	        	
				// habilita la seccion que sigue a la actual, si la hay
				Iterator<Seccion> iterador = appState.getSecciones().iterator();
				while(iterador.hasNext()){
					if(iterador.next().getId()==IdSeccion){
						if(iterador.hasNext()) {
							seccionSiguiente = iterador.next();	
							estadoSiguienteSeccion=true;
						}
						break;
					}
				}
				if(estadoSiguienteSeccion){
					seccionSiguiente.setEstado(estadoSiguienteSeccion);
					seccionDAO.update(seccionSiguiente);
				}
			}
			appState.ActualizarDatos(this);
		}
	}
}
