/*
 * Reads and writes rows of the Alternativas table for Alternativa beans through SQLite. Each
 * public method opens its own GestorDB from the stored Context, runs one statement and closes it
 * again in finally, so no connection is held between calls. SQLiteException and SQLException are
 * logged under the AlternativaDAO tag and swallowed, and callers see them only as a default
 * result: -1, null or no change. The read methods share getItemCurrent, which relies on a fixed
 * column order.
 */
package com.telsavik.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.telsavik.beans.Alternativa;
import com.telsavik.sqlite.interfaces.IAlternativaDAO;
import com.telsavik.sqlite.util.GestorDB;

import java.util.ArrayList;

public class AlternativaDAO implements IAlternativaDAO {

	/**
	 * Context handed to every new GestorDB and kept for the DAO's lifetime.
	 */
	Context contexto;
	public AlternativaDAO(Context contexto) {
		this.contexto=contexto;
	}
	
	/**
	 * Inserts through a compiled statement with four positional parameters bound in column order,
	 * so index 1 is Nombre and index 4 is PreguntaId. The new row id comes from executeInsert, and
	 * the method returns -1 when an exception was caught.
	 */
	@Override
	public long save(Alternativa objSave) {
		long id=-1;
		GestorDB gestor=null;
		
		try {
			gestor=new GestorDB(contexto);
			gestor.open();
			
			StringBuilder sql=new StringBuilder();
			
			sql.append("INSERT INTO Alternativas");
			sql.append(" (");
			sql.append("Nombre, ");
			sql.append("Clave, ");
			sql.append("Correcta, ");
			sql.append("PreguntaId");
			sql.append(" ) VALUES (?,?,?,?)");
			
			String sqlTxt=sql.toString();
			SQLiteStatement sentencia=gestor.sentencia(sqlTxt);
			sentencia.clearBindings();
			// bindString throws IllegalArgumentException for a null name, and neither catch clause
			// handles that, so it reaches the caller.
			sentencia.bindString(1, objSave.getNombre());
			sentencia.bindLong(2, objSave.getClave());
			// Correcta is stored as an integer and is read back through setCorrectaAsInt in
			// getItemCurrent.
			sentencia.bindLong(3, objSave.getCorrectaConvertToInt());
			sentencia.bindLong(4, objSave.getPreguntaId());
			id=sentencia.executeInsert();
			gestor.close();
			
		} catch (SQLiteException ex1) {
			// SQLiteException is a subclass of android.database.SQLException, so it has to be
			// caught first. Both catch clauses only log.
			Log.d("AlternativaDAO", ex1.getMessage());
		}catch (SQLException ex) {
			 Log.d("AlternativaDAO", ex.getMessage());
		}finally{
			if(gestor!=null)
				gestor.close();
		}
		return id;
	}

	/**
	 * Finds the row by AlternativaId using the bean's id and overwrites all four data columns. The
	 * count returned by db.update is discarded, so an id with no matching row changes nothing and
	 * reports nothing.
	 */
	@Override
	public void update(Alternativa objUpd) {
		GestorDB gestor=null;
		
		try {
			gestor=new GestorDB(contexto);
			gestor.open();
			
			SQLiteDatabase db=gestor.getDataBase();
			
			ContentValues valores=new ContentValues();
			
			valores.put("Nombre", objUpd.getNombre());
			valores.put("Clave", objUpd.getClave());
			valores.put("Correcta", objUpd.getCorrectaConvertToInt());
			valores.put("PreguntaId", objUpd.getPreguntaId());
			
			String where="AlternativaId = ? ";
			String[] argumentos=new String[]{String.valueOf(objUpd.getId())};
			 
			db.update("Alternativas", valores, where, argumentos);
			db.close();	
			
			gestor.close();
			
		} catch (SQLiteException ex1) {
			Log.d("AlternativaDAO", ex1.getMessage());
		}catch (SQLException ex) {
			 Log.d("AlternativaDAO", ex.getMessage());
		}finally{
			if(gestor!=null)
				gestor.close();
		}

	}

	/**
	 * Deletes by the bean's id alone and ignores its other fields. A missing row is not reported.
	 */
	@Override
	public void delete(Alternativa objDel) {
		GestorDB gestor=null;
		
		try {
			gestor=new GestorDB(contexto);
			gestor.open();
			
			SQLiteDatabase db=gestor.getDataBase();
			
			String where="AlternativaId = ? ";
			String[] argumentos=new String[]{String.valueOf(objDel.getId())};
			
			db.delete("Alternativas", where, argumentos);
			gestor.close();
			
		} catch (SQLiteException ex1) {
			Log.d("AlternativaDAO", ex1.getMessage());
		}catch (SQLException ex) {
			 Log.d("AlternativaDAO", ex.getMessage());
		}finally{
			if(gestor!=null)
				gestor.close();
		}
	}

	/**
	 * Queries with a limit of "1" and maps the first row, if there is one. Returns null when no
	 * row has that id or when an exception was caught.
	 */
	@Override
	public Alternativa get(long id) {
		Alternativa salida=null;
		GestorDB gestor=null;

		try {
			gestor=new GestorDB(contexto);
			gestor.open();
			
			SQLiteDatabase db=gestor.getDataBase();
			
			String[] columnas=new String[]{
					"AlternativaId"
					,"Nombre"
					,"Clave"
					,"Correcta"
					,"PreguntaId"};
			
			String where="AlternativaId = ? ";
			String[] argumentos=new String[]{String.valueOf(id)};
			
			Cursor cursor=db.query("Alternativas", columnas, where, argumentos, null, null, null,"1");
			
			if(cursor.moveToFirst()){
				 salida=getItemCurrent(cursor);
			}
			
			if(!cursor.isClosed())
				cursor.close();
			gestor.close();
			
		} catch (SQLiteException ex1) {
			Log.d("AlternativaDAO", ex1.getMessage());
		}catch (SQLException ex) {
			 Log.d("AlternativaDAO", ex.getMessage());
		}finally{
			if(gestor!=null)
				gestor.close();
		}
		return salida;
	}

	/**
	 * Creates the list only after moveToFirst succeeds, so an empty table yields null rather than
	 * an empty list, and callers must check for null.
	 */
	@Override
	public ArrayList<Alternativa> getAll() {
		ArrayList<Alternativa> salida=null;
		GestorDB gestor=null;

		try {
			gestor=new GestorDB(contexto);
			gestor.open();
			
			SQLiteDatabase db=gestor.getDataBase();
			
			String[] columnas=new String[]{
					"AlternativaId"
					,"Nombre"
					,"Clave"
					,"Correcta"
					,"PreguntaId"};
			
			Cursor cursor=db.query("Alternativas", columnas, null, null, null, null, null);
			
			if(cursor.moveToFirst()){
				salida=new ArrayList<Alternativa>();
				do{
					Alternativa item=getItemCurrent(cursor);
					if(item!=null){
						salida.add(item);
					 }
				}while(cursor.moveToNext());
			}
			
			if(!cursor.isClosed())
				cursor.close();
			gestor.close();
			
		} catch (SQLiteException ex1) {
			Log.d("AlternativaDAO", ex1.getMessage());
		}catch (SQLException ex) {
			 Log.d("AlternativaDAO", ex.getMessage());
		}finally{
			if(gestor!=null)
				gestor.close();
		}
		return salida;
	}

	/**
	 * Works like getAll but filters on PreguntaId. For example, a question with no alternatives
	 * gives null, and one with three alternatives gives a list of three in cursor order.
	 */
	@Override
	public ArrayList<Alternativa> getAllByPregunta(int PreguntaId) {
		ArrayList<Alternativa> salida=null;
		GestorDB gestor=null;

		try {
			gestor=new GestorDB(contexto);
			gestor.open();
			
			SQLiteDatabase db=gestor.getDataBase();
			
			String[] columnas=new String[]{
					"AlternativaId"
					,"Nombre"
					,"Clave"
					,"Correcta"
					,"PreguntaId"};
			
			String where="PreguntaId = ?";
			String[] argumentos=new String[]{String.valueOf(PreguntaId)};
			
			Cursor cursor=db.query("Alternativas", columnas, where, argumentos, null, null, null);
			
			if(cursor.moveToFirst()){
				salida=new ArrayList<Alternativa>();
				do{
					Alternativa item=getItemCurrent(cursor);
					if(item!=null){
						salida.add(item);
					 }
				}while(cursor.moveToNext());
			}
			
			if(!cursor.isClosed())
				cursor.close();
			gestor.close();
			
		} catch (SQLiteException ex1) {
			Log.d("AlternativaDAO", ex1.getMessage());
		}catch (SQLException ex) {
			 Log.d("AlternativaDAO", ex.getMessage());
		}finally{
			if(gestor!=null)
				gestor.close();
		}
		return salida;
		
	}

	/**
	 * Maps the current row by column index, so indexes 0 to 4 must match the columnas arrays
	 * (AlternativaId, Nombre, Clave, Correcta, PreguntaId). Changing one without the other mixes
	 * up fields. Returns null only for a null cursor.
	 */
	private Alternativa getItemCurrent(Cursor cursor) {	
		Alternativa salida=null;
		if (cursor != null) {
			 salida=new Alternativa();	
			 salida.setId(cursor.getInt(0));
			 salida.setNombre(cursor.getString(1));
			 salida.setClave(cursor.getInt(2));			 
			 salida.setCorrectaAsInt(cursor.getInt(3));
			 salida.setPreguntaId(cursor.getInt(4));
		}
		return salida;
	}

}
