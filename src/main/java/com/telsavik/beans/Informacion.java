/*
 * Holds the information content tied to one question, with column names for the Informaciones
 * table and Gson annotations for reading it from JSON. The question is carried both as PreguntaId,
 * matching the table's PreguntaId column, and as a Pregunta object that is set separately.
 */
package com.telsavik.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Informacion {

	public static final String TABLE_NAME = "Informaciones";
	public static final String KEY_ID = "InformacionId";
	public static final String KEY_TITULO = "Titulo";
	public static final String KEY_RECURSO = "Recurso";
	public static final String KEY_CONTENIDO = "Contenido";
	public static final String KEY_PREGUNTA_ID = "PreguntaId";
	
	/**
	 * The JSON key InformacionId fills Id; the other fields match JSON keys by their own names.
	 */
	@SerializedName("InformacionId")
	private int Id;
	private String Titulo;
	private String Recurso;
	private String Contenido;
	private int PreguntaId;
	@Expose
	private Pregunta Pregunta;
	
	public Informacion(){
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getTitulo() {
		return Titulo;
	}

	public void setTitulo(String titulo) {
		Titulo = titulo;
	}

	public String getRecurso() {
		return Recurso;
	}

	public void setRecurso(String recurso) {
		Recurso = recurso;
	}

	public String getContenido() {
		return Contenido;
	}

	public void setContenido(String contenido) {
		Contenido = contenido;
	}

	public int getPreguntaId() {
		return PreguntaId;
	}

	public void setPreguntaId(int preguntaId) {
		PreguntaId = preguntaId;
	}

	public Pregunta getPregunta() {
		return Pregunta;
	}

	public void setPregunta(Pregunta pregunta) {
		Pregunta = pregunta;
	}
	
	
}
