package com.telsavik.application;

import android.app.Application;
import android.content.Context;

import com.telsavik.beans.Alternativa;
import com.telsavik.beans.Informacion;
import com.telsavik.beans.Pregunta;
import com.telsavik.beans.Seccion;
import com.telsavik.sqlite.dao.FabricaDAO;

import java.util.ArrayList;

/**
 * Application state shared by the screens: the rows of the four tables as last read from SQLite.
 */
public class TelsaVik extends Application {

	private ArrayList<Seccion> secciones = null;
	private ArrayList<Pregunta> preguntas = null;
	private ArrayList<Alternativa> alternativas = null;
	private ArrayList<Informacion> informaciones = null;

	/**
	 * Reloads every table through the SQLite DAOs, so the screens see the stored progress.
	 */
	public void ActualizarDatos(Context contexto) {
		FabricaDAO fabrica = FabricaDAO.getFabricaDao(FabricaDAO.TipoFabricaDao.SQLite);
		secciones = fabrica.getSeccionDAO(contexto).getAll();
		preguntas = fabrica.getPreguntaDAO(contexto).getAll();
		alternativas = fabrica.getAlternativaDAO(contexto).getAll();
		informaciones = fabrica.getInformacionDAO(contexto).getAll();
	}

	public ArrayList<Seccion> getSecciones() {
		return secciones;
	}

	public ArrayList<Pregunta> getPreguntas() {
		return preguntas;
	}

	public ArrayList<Alternativa> getAlternativas() {
		return alternativas;
	}

	public ArrayList<Informacion> getInformaciones() {
		return informaciones;
	}
}
