/*
 * Seeds the local database from bundled JSON assets on a background thread, then opens the game
 * menu. setActivity must be called before execute, because doInBackground builds the DAOs from the
 * activity and reads files through its AssetManager. Tables are filled in the order sections,
 * questions, information, alternatives, and each one only when its DAO reports no rows, so later
 * launches skip parsing. After seeding, the TelsaVik passed to execute reloads its data, and
 * onPostExecute starts MenuJuegoActivity.
 */
package com.telsavik.application;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.telsavik.beans.Alternativa;
import com.telsavik.beans.Informacion;
import com.telsavik.beans.Pregunta;
import com.telsavik.beans.Seccion;
import com.telsavik.parser.json.AlternativaJSON;
import com.telsavik.parser.json.InformacionJSON;
import com.telsavik.parser.json.PreguntaJSON;
import com.telsavik.parser.json.SeccionJSON;
import com.telsavik.sqlite.dao.AlternativaDAO;
import com.telsavik.sqlite.dao.InformacionDAO;
import com.telsavik.sqlite.dao.PreguntaDAO;
import com.telsavik.sqlite.dao.SeccionDAO;
import com.telsavik.views.MenuJuegoActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class SplashScreenTask extends AsyncTask<TelsaVik, Integer, Void>{	
	
	Activity activity					= null;
	AssetManager  assets 				= null;
	SeccionDAO seccionDAO 				= null;
	PreguntaDAO preguntaDAO 			= null;
	InformacionDAO informacionDAO 		= null;
	AlternativaDAO alternativaDAO	    = null;
	
	int value = -1;
	
	@Override
	protected Void doInBackground(TelsaVik... params) {
		try{			
		seccionDAO		= new SeccionDAO(activity);
		preguntaDAO		= new PreguntaDAO(activity);
		informacionDAO	= new InformacionDAO(activity);
		alternativaDAO	= new AlternativaDAO(activity);		
		
			// A null or empty result means the table has not been filled; a table that already has
			// rows is left as it is, even if the asset differs.
			if(seccionDAO.getAll() == null || seccionDAO.getAll().size() <= 0){	
				SeccionJSON seccionJSON = new SeccionJSON();				
				ArrayList<Seccion> secciones = seccionJSON.parser(assets.open(SeccionJSON.PATH));
				
				// A null or empty parse result saves nothing, and the task moves on to the next
				// table.
				if(secciones != null &&  secciones.size() > 0){
					Iterator<Seccion> iterador = secciones.iterator();
					while(iterador.hasNext()){					
						seccionDAO.save(iterador.next());
					}
				}
			}
			
			if(preguntaDAO.getAll() == null || preguntaDAO.getAll().size() <= 0){
				PreguntaJSON preguntaJSON = new PreguntaJSON();
				ArrayList<Pregunta> preguntas = preguntaJSON.parser(assets.open(PreguntaJSON.PATH));
				
				if(preguntas != null && preguntas.size() > 0){
					Iterator<Pregunta> iterador = preguntas.iterator();
						while(iterador.hasNext()){
							preguntaDAO.save(iterador.next());
				}
				}						
			}
			
			if(informacionDAO.getAll() == null || informacionDAO.getAll().size() <= 0){
				InformacionJSON informacionJSON = new InformacionJSON();
				ArrayList<Informacion> informaciones = informacionJSON.parser(assets.open(InformacionJSON.PATH));
				
				if(informaciones != null && informaciones.size() > 0){
					Iterator<Informacion> iterador = informaciones.iterator();
						while(iterador.hasNext()){
							informacionDAO.save(iterador.next());
					}
				}
			}
			
			if(alternativaDAO.getAll() == null || alternativaDAO.getAll().size() <= 0){
				AlternativaJSON alternativaJSON = new AlternativaJSON();
				ArrayList<Alternativa> alternativas = alternativaJSON.parser(assets.open(AlternativaJSON.PATH));
				
				if(alternativas != null && alternativas.size() > 0){
					Iterator<Alternativa> iterador = alternativas.iterator();
						while(iterador.hasNext()){
							alternativaDAO.save(iterador.next());
					}
				}
			}
			
			// Only params[0] is used; the refresh runs after all four tables are seeded, so it
			// reads the stored rows.
			setApplication(params[0]);
			// Keeps the splash screen up for one more second after loading ends.
			Thread.sleep(1000);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		Intent intent = new Intent(activity, MenuJuegoActivity.class);
        activity.startActivity(intent);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
	}

	/**
	 * Drops the DAO references; AsyncTask calls this instead of onPostExecute after cancellation,
	 * so the menu is not opened.
	 */
	@Override
	protected void onCancelled() {
		if(seccionDAO != null){
			seccionDAO = null;	
		}
		
		if(preguntaDAO != null){
			preguntaDAO = null;
		}
		
		if(informacionDAO != null){
			informacionDAO = null;
		}
		
		if(alternativaDAO != null){
			alternativaDAO = null;
		}	
	}

	/**
	 * Also caches the activity's AssetManager, which doInBackground reads the JSON files from.
	 */
	public void setActivity(Activity a){
		this.activity = a;
		assets = activity.getAssets();
	}
	
	private void setApplication(TelsaVik appState) {
		appState.ActualizarDatos(activity);
	}

}
