/*
 * Describes one question of a section: the Clave shown to the player, its name and path, and three
 * flags that the grid adapter uses to decide whether the question is open. The constants name the
 * Preguntas table and its columns and the asset folders for images and sounds. Each boolean flag
 * has a paired int getter and setter that map true to 1 and false to 0 for storage. The related
 * Seccion, Alternativa and Informacion objects are only references set from outside.
 */
package com.telsavik.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Pregunta {

	/**
	 * Relative asset folders; each ends in a slash so a file name can be appended directly.
	 */
	public static final String PATH_IMAGES = "archivos/images/";
	public static final String PATH_AUDIOS_EXTRAS = "archivos/sounds/extras/";
	public static final String PATH_AUDIOS_VOCABLOS = "archivos/sounds/vocablos/";
	
	public static final String TABLE_NAME = "Preguntas";
	public static final String KEY_ID = "PreguntaId";
	public static final String KEY_CLAVE = "Clave";	
	public static final String KEY_NOMBRE = "Nombre";
	public static final String KEY_PATH = "Path";
	public static final String KEY_ESTADO = "Estado";
	/**
	 * The column is named IsPrimero while the field is Primero, so Gson matches a JSON key
	 * Primero, not IsPrimero.
	 */
	public static final String KEY_PRIMERO = "IsPrimero";
	public static final String KEY_RESPONDIDA = "Respondida";
	public static final String KEY_SECCION_ID = "SeccionId";
	
	/**
	 * The JSON key PreguntaId fills Id; the other fields use their own names as keys.
	 */
	@SerializedName("PreguntaId")
	private int Id;	
	private int Clave;	
	private String Nombre;
	private String Path;
	/**
	 * For a question that is not first, true shows it open in the adapter and false shows it
	 * locked.
	 */
	private boolean Estado;
	private boolean Primero;
	private boolean Respondida;
	private int SeccionId;
	@Expose
	private Seccion Seccion;
	@Expose
	private ArrayList<Alternativa> Alternativas;
	@Expose
	private Informacion Informacion;
	
	public Pregunta(){}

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

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}

	public ArrayList<Alternativa> getAlternativas() {
		return Alternativas;
	}

	public boolean getEstado() {
		return Estado;
	}

	public void setEstado(boolean estado) {
		Estado = estado;
	}
	
	public int getEstadoConvertToInt(){
		return (Estado == true) ? 1 : 0;
	}
	
	/**
	 * Any value other than 1, such as 2 or -1, sets the flag to false; the other AsInt setters
	 * follow the same rule.
	 */
	public void setEstadoAsInt(int estado){
		Estado = (estado == 1) ? true : false;
	}

	/**
	 * A first question is shown as open whatever its Estado.
	 */
	public boolean IsPrimero() {
		return Primero;
	}

	public void setPrimero(boolean primero) {
		Primero = primero;
	}
	
	public int getPrimeroConvertToInt() {
		return Primero ? 1 : 0;
	}

	public void setPrimeroAsInt(int primero) {
		Primero = primero == 1 ? true : false;
	}

	public void setAlternativas(ArrayList<Alternativa> alternativas) {
		Alternativas = alternativas;
	}

	public boolean isRespondida() {
		return Respondida;
	}
	
	public int getRespondidaConvertToInt(){
		return (Respondida == true) ? 1 : 0;
	}

	public void setRespondida(boolean respondida) {
		Respondida = respondida;
	}
	
	public void setRespondidaAsInt(int respondida){
		Respondida = (respondida == 1) ? true : false;
	}

	public int getSeccionId() {
		return SeccionId;
	}

	public void setSeccionId(int seccionId) {
		SeccionId = seccionId;
	}

	public Seccion getSeccion() {
		return Seccion;
	}

	public void setSeccion(Seccion seccion) {
		Seccion = seccion;
	}

	public Informacion getInformacion() {
		return Informacion;
	}

	public void setInformacion(Informacion informacion) {
		Informacion = informacion;
	}
	

}
