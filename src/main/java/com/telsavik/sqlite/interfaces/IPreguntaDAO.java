/*
 * Persistence contract for Pregunta: save returning a row id, update, delete, lookup by id, full
 * listing and listing by idSeccion.
 */
package com.telsavik.sqlite.interfaces;

import com.telsavik.beans.Pregunta;

import java.util.ArrayList;

public interface IPreguntaDAO {
	public long save(Pregunta pregunta);
	public void update(Pregunta pregunta);
	public void delete(Pregunta pregunta);
	
	public Pregunta get(long id);
	public ArrayList<Pregunta> getAll();
	public ArrayList<Pregunta> getAllBySeccion(int idSeccion);
}
