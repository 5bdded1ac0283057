/*
 * Describes one section of questions with a difficulty level and three flags, Estado, IsPrimero
 * and Concluido, each stored as 1 or 0 through paired int accessors. Constants name the Secciones
 * table and its columns. A section can point to the section before it and hold its questions, both
 * set from outside.
 */
package com.telsavik.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Seccion {

	public static final String TABLE_NAME = "Secciones";
	public static final String KEY_ID = "SeccionId";
	public static final String KEY_DIFICULTAD = "Dificultad";
	public static final String KEY_ESTADO = "Estado";
	public static final String KEY_PRIMERO = "IsPrimero";
	public static final String KEY_CONCLUIDO = "Concluido";
	
	@SerializedName("SeccionId")
	private int Id;	
	private int Dificultad;
	private boolean Estado;
	private boolean IsPrimero;
	private boolean Concluido;
	@Expose
	private Seccion anterior;
	@Expose
	private ArrayList<Pregunta> Preguntas;

	public Seccion(){}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getDificultad() {
		return Dificultad;
	}

	public void setDificultad(int dificultad) {
		Dificultad = dificultad;
	}
	
	/**
	 * Reads the Estado flag; there is no getEstado, so callers use this name.
	 */
	public boolean IsHabilitado() {
		return Estado;
	}
	

	public void setEstado(boolean estado) {
		Estado = estado;
	}

	public int getEstadoConvertToInt() {
		return Estado == true ? 1 : 0;
	}
	
	public void setEstadoAsInt(int estado){
		Estado = estado == 1 ? true : false;
	}

	public void setPrimero(boolean primero) {
		IsPrimero = primero;
	}

	public boolean IsPrimero() {		
		return IsPrimero;
	}
	
	public int getPrimeroConvertToInt(){
		return IsPrimero == true ? 1 : 0;
	}
	
	/**
	 * Only 1 sets the flag; any other number clears it.
	 */
	public void setPrimeroAsInt(int primero){
		IsPrimero = primero == 1 ? true : false;
	}

	public boolean IsConcluido() {
		return Concluido;
	}

	public void setConcluido(boolean concluido) {
		Concluido = concluido;
	}
	
	public int getConcluidoConvertToInt(){
		return Concluido == true ? 1 : 0;
	}
	
	public void setConcluidoAsInt(int concluido){
		Concluido = concluido == 1 ? true : false;
	}

	/**
	 * A first section always reports no predecessor, and this call also clears any stored anterior
	 * for good. For example, after setAnterior(s) and setPrimero(true), getAnterior() gives null;
	 * after a later setPrimero(false), getAnterior() still gives null.
	 */
	public Seccion getAnterior() {
		if(this.IsPrimero){
			setAnterior(null);
		}
		return anterior;
	}

	public void setAnterior(Seccion anterior) {
		this.anterior = anterior;
	}

	public ArrayList<Pregunta> getPreguntas() {
		return Preguntas;
	}

	public void setPreguntas(ArrayList<Pregunta> preguntas) {
		Preguntas = preguntas;
	}

	
	
}
