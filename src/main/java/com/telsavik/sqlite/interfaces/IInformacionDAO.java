/*
 * Persistence contract for Informacion: save returning a row id, update, delete, lookup by id,
 * full listing and listing by idPregunta.
 */
package com.telsavik.sqlite.interfaces;

import com.telsavik.beans.Informacion;

import java.util.ArrayList;

public interface IInformacionDAO {
	public long save(Informacion informacion);
	public void update(Informacion informacion);
	public void delete(Informacion informacion);
	
	public Informacion get(long id);
	public ArrayList<Informacion> getAll();
	public ArrayList<Informacion> getAllByPregunta(int idPregunta);
}
