/*
 * Shows the five section images full screen and lets the player enter unlocked sections. Each
 * onResume rebuilds the map from drawable id to ImageView and tags each image with the section
 * whose difficulty (1 to 5) matches it. It then sets the picture and click handler from that
 * section's state, which works only in this order because CargarEstados reads the tags that
 * AsignarDatosImageView sets. A click plays a wave animation and, for an open section, starts
 * MenuPreguntasActivity with the section id when the animation ends; onPause drops the map and the
 * application reference.
 */
package com.telsavik.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.telsavik.application.TelsaVik;
import com.telsavik.beans.Seccion;
import com.telsavik.view.R;

import java.util.HashMap;
import java.util.Map;

public class MenuSecciones extends Activity {

	/**
	 * Extra key carrying the chosen section id, which MenuPreguntasActivity reads in
	 * CapturarSeccion.
	 */
	public final static String SECCION_KEY = "secciones";
	
	private TelsaVik appState = null;
	private HashMap<Integer, ImageView> imagenes = null;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
        WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_secciones_activity);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Rerunning all three steps on each resume shows section states that changed while the
		// questions screen was open.
		IniciarControles();
		AsignarDatosImageView();
		CargarEstados();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		CancelarControles();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@SuppressLint("UseSparseArrays")
	private void IniciarControles(){
		imagenes = new HashMap<Integer, ImageView>();
		ImageView 
			img1 = (ImageView)findViewById(R.id.imgViewSeccion1),
			img2 = (ImageView)findViewById(R.id.imgViewSeccion2),
			img3 = (ImageView)findViewById(R.id.imgViewSeccion3),
			img4 = (ImageView)findViewById(R.id.imgViewSeccion4),
			img5 = (ImageView)findViewById(R.id.imgViewSeccion5);
		
		// Each key is the drawable the image shows when its section is open, and CargarEstados
		// passes it to setImageResource.
		imagenes.put(R.drawable.seccion_1, img1);
		imagenes.put(R.drawable.seccion_2, img2);
		imagenes.put(R.drawable.seccion_3, img3);
		imagenes.put(R.drawable.seccion_4, img4);
		imagenes.put(R.drawable.seccion_5, img5);
	}
	
	private void CancelarControles(){
		imagenes = null;
		appState = null;
	}
	
	private void AsignarDatosImageView(){
		if(CargarDatos()){
			for(Seccion s : appState.getSecciones())
				switch (s.getDificultad()) {
				case 1:
					imagenes.get(R.drawable.seccion_1).setTag(s);
					break;
				case 2:
					imagenes.get(R.drawable.seccion_2).setTag(s);
					break;
				case 3:
					imagenes.get(R.drawable.seccion_3).setTag(s);
					break;
				case 4:
					imagenes.get(R.drawable.seccion_4).setTag(s);
					break;
				case 5:
					imagenes.get(R.drawable.seccion_5).setTag(s); 
					break;
				default:
					break;
				}
		}
	}
	
	private boolean CargarDatos(){
		appState = ((TelsaVik)getApplication());
		return true;
	}
	
	private void CargarEstados(){
		
		for(final Map.Entry<Integer, ImageView> i : imagenes.entrySet())
			if(i.getValue().getTag()!=null){
				Seccion seccion = (Seccion) i.getValue().getTag();
				
				// The first section is always shown open, whatever its enabled state.
				if(seccion.IsPrimero()){
					i.getValue().setImageResource(i.getKey());
					final Seccion s = seccion;
					
					i.getValue().setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							i.getValue().startAnimation(ObtenerAnimacion(s));
						}
					});
				}
				else{
					if(seccion.IsHabilitado()){
						i.getValue().setImageResource(i.getKey());
						final Seccion s = seccion;						
						i.getValue().setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								i.getValue().startAnimation(ObtenerAnimacion(s));									
							}
						});
					}	
					else{
						// A locked section still animates on click, but with a null section no
						// listener is attached, so nothing opens.
						i.getValue().setImageResource(R.drawable.seccion_bloqueada);
						i.getValue().setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {			
								i.getValue().startAnimation(ObtenerAnimacion(null));									
							}
						});
					}
				}	
			}
	}
	
	private Animation ObtenerAnimacion(Seccion seccion){
		Animation animacion = AnimationUtils.loadAnimation(this, R.drawable.animacion_wave_buttons);
		
		if(seccion!=null){
			final Seccion s = seccion;
			animacion.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					IniciarPreguntas(s);
				}
			});
		}
		return animacion;
	}
	
	private void IniciarPreguntas(Seccion selected){
		Intent intent = new Intent(this, MenuPreguntasActivity.class);
		intent.putExtra(SECCION_KEY, selected.getId());
		startActivity(intent);
	}
}
