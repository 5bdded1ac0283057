/*
 * Holds one answer option of a question, mapped to the Alternativas table through the KEY_
 * constants and to JSON through Gson annotations. Correcta is stored in the table as an integer,
 * converted by the paired int getter and setter.
 */
package com.telsavik.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Alternativa {
	
	public static final String TABLE_NAME = "Alternativas";
	public static final String KEY_ID = "AlternativaId";
	public static final String KEY_NOMBRE = "Nombre";
	public static final String KEY_CORRECTA = "Correcta";
	public static final String KEY_PREGUNTA_ID = "PreguntaId";
	public static final String KEY_CLAVE = "Clave";
	
	/**
	 * The JSON key AlternativaId fills Id; the other fields are matched by their own names.
	 */
	@SerializedName("AlternativaId")
	private int Id;	
	private int Clave;
	private String Nombre;	
	/**
	 * Links the option to its question by id; the Pregunta object is set separately.
	 */
	private int PreguntaId;
	private boolean Correcta;
	@Expose
	private Pregunta Pregunta;
	 

	public Alternativa(){}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getClave() {
		return Clave;
	}

	public void setClave(int clave) {
		Clave = clave;
	}

	public String getNombre() {
		return Nombre;
	}

	public void setNombre(String nombre) {
		Nombre = nombre;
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

	public boolean isCorrecta() {
		return Correcta;
	}

	public int getCorrectaConvertToInt(){
		return (Correcta == true) ? 1 : 0;
	}
	
	public void setCorrecta(boolean correcta) {
		Correcta = correcta;
	}
	
	/**
	 * Only 1 reads as correct; 0, 2 or -1 all give false.
	 */
	public void setCorrectaAsInt(int correcto){
		Correcta = (correcto == 1) ? true : false;
	}

}
