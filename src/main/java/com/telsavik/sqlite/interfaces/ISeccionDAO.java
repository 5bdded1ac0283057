/*
 * Contract implemented by SeccionDAO: save returning the new row id, update, delete, lookup by id
 * and full listing.
 */
package com.telsavik.sqlite.interfaces;

import com.telsavik.beans.Seccion;

import java.util.ArrayList;

public interface ISeccionDAO {
	public long save(Seccion seccion);
	public void update(Seccion seccion);
	public void delete(Seccion seccion);
	
	public Seccion get(long id);
	public ArrayList<Seccion> getAll();
}
