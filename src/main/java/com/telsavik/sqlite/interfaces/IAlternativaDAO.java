/*
 * Persistence contract for Alternativa: save returning a row id, update, delete, lookup by id,
 * full listing and listing by idPregunta.
 */
package com.telsavik.sqlite.interfaces;

import com.telsavik.beans.Alternativa;

import java.util.ArrayList;

public interface IAlternativaDAO {
	public long save(Alternativa alternativa);
	public void update(Alternativa alternativa);
	public void delete(Alternativa alternativa);
	
	public Alternativa get(long id);
	public ArrayList<Alternativa> getAll();
	public ArrayList<Alternativa> getAllByPregunta(int idPregunta);
}
