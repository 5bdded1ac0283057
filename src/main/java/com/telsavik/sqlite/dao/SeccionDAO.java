/*
 * Stores and reads Seccion rows in SQLite through GestorDB: insert, update by id, delete by id,
 * single lookup and full listing. Every method builds its own GestorDB from the stored Context,
 * opens it, and closes it in a finally block, so calls share no connection. SQLite errors are only
 * logged, so callers get a default result (-1 or null) instead of an exception. Reads go through
 * getItemCurrent, which maps cursor columns by position, so the column arrays in get and getAll
 * must keep the order id, difficulty, state, first flag, concluded flag.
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

import com.telsavik.beans.Seccion;
import com.telsavik.sqlite.interfaces.ISeccionDAO;
import com.telsavik.sqlite.util.GestorDB;

import java.util.ArrayList;

public class SeccionDAO implements ISeccionDAO{

	/**
	 * Used to build a fresh GestorDB on each call.
	 */
	Context contexto;
	
	public SeccionDAO(Context contexto) {
		this.contexto = contexto;
	}
	
	/**
	 * Builds a parameterized INSERT whose placeholders are bound in the same order as the column
	 * list, storing the three flag fields as integers via their ConvertToInt getters. Returns the
	 * row id from executeInsert, or -1 if an exception is caught before it runs.
	 */
	@Override
	public long save(Seccion seccion) {

		long id = -1;
		GestorDB gestorDB = null;

		try{
			
			gestorDB = new GestorDB(contexto);
			gestorDB.open();
			
			StringBuilder sb = new StringBuilder();
			sb.append("INSERT INTO ");
			sb.append(Seccion.TABLE_NAME);
			sb.append(" (");
			sb.append(Seccion.KEY_DIFICULTAD + ", ");
			sb.append(Seccion.KEY_ESTADO + ", ");
			sb.append(Seccion.KEY_PRIMERO + ", ");
			sb.append(Seccion.KEY_CONCLUIDO);
			sb.append(" ) VALUES (?,?,?,?)");

			String sql = sb.toString();
			SQLiteStatement statement = gestorDB.sentencia(sql);
			statement.clearBindings();
			
			statement.bindLong(1, seccion.getDificultad());
			statement.bindLong(2, seccion.getEstadoConvertToInt());
			statement.bindLong(3, seccion.getPrimeroConvertToInt());
			statement.bindLong(4, seccion.getConcluidoConvertToInt());
			
			id = statement.executeInsert();
			gestorDB.close();
			
		}catch(SQLiteException e){
			Log.d("SeccionDAO", e.getMessage());
		}
		catch(SQLException e){
			Log.d("SeccionDAO", e.getMessage());
		}finally{
			if(gestorDB !=null){
				gestorDB.close();
			}
		}
		return id;
	}

	/**
	 * Writes all four data columns of the row whose id equals seccion.getId(), leaving the id
	 * unchanged. The affected-row count is discarded, so a missing id passes silently.
	 */
	@Override
	public void update(Seccion seccion) {

		GestorDB gestorDB = null;

		try{
			
			gestorDB = new GestorDB(contexto);
			gestorDB.open();

			SQLiteDatabase db = gestorDB.getDataBase();
			
			ContentValues cv = new ContentValues();
			cv.put("Dificultad", seccion.getDificultad());
			cv.put("Estado", seccion.getEstadoConvertToInt());
			cv.put("IsPrimero", seccion.getPrimeroConvertToInt());
			cv.put("Concluido", seccion.getConcluidoConvertToInt());
			
			db.update(Seccion.TABLE_NAME,
					  cv,
					  Seccion.KEY_ID + " = ? ", 
					  new String[]{String.valueOf(seccion.getId())});
			
			db.close();
			gestorDB.close();
			
		}catch(SQLiteException e){
			Log.d("SeccionDAO", e.getMessage());
		}
		catch(SQLException e){
			Log.d("SeccionDAO", e.getMessage());
		}finally{
			if(gestorDB !=null){
				gestorDB.close();
			}
		}
	}

	/**
	 * Only the id of the given Seccion is used to choose the row.
	 */
	@Override
	public void delete(Seccion seccion) {

		GestorDB gestorDB = null;

		try{
			
			gestorDB = new GestorDB(contexto);
			gestorDB.open();

			SQLiteDatabase db = gestorDB.getDataBase();
			
			// If no row has this SeccionId, nothing is deleted and no error is raised.
			db.delete(Seccion.TABLE_NAME,
					  Seccion.KEY_ID + " = ? ", 
					  new String[]{String.valueOf(seccion.getId())});
			
			gestorDB.close();
			
		}catch(SQLiteException e){
			Log.d("SeccionDAO", e.getMessage());
		}
		catch(SQLException e){
			Log.d("SeccionDAO", e.getMessage());
		}finally{
			if(gestorDB !=null){
				gestorDB.close();
			}
		}
	}

	/**
	 * The query is limited to "1", so at most one row is read. Returns null when no row has the id
	 * or when a SQLite error is caught.
	 */
	@Override
	public Seccion get(long id) {
		
		Seccion currentSeccion = null;
		GestorDB gestorDB = null;
		
		try{
			
			gestorDB = new GestorDB(contexto);
			gestorDB.open();

			SQLiteDatabase db = gestorDB.getDataBase();
			
			
			// Order must match the positional indexes 0 to 4 read in getItemCurrent.
			String[] columns = { 
								 "SeccionId",
								 "Dificultad",
								 "Estado",
								 "IsPrimero",
								 "Concluido"
			};

			Cursor cursor = db.query(Seccion.TABLE_NAME, columns,
										Seccion.KEY_ID + " = ? ",
										new String[] { String.valueOf(id) }, 
										null,  null, null, "1");
			
			if (cursor.moveToFirst()){
				currentSeccion = getItemCurrent(cursor);
			}
			
			if(cursor.isClosed() == false){
				cursor.close();
			}
			
			gestorDB.close();
			
		}catch(SQLiteException e){
			Log.d("SeccionDAO", e.getMessage());
		}
		catch(SQLException e){
			Log.d("SeccionDAO", e.getMessage());
		}finally{
			if(gestorDB !=null){
				gestorDB.close();
			}
		}

		return currentSeccion;
	}

	/**
	 * Returns null rather than an empty list when the table has no rows. No ORDER BY is given, so
	 * the previous section of each row is whichever row SQLite happens to return before it.
	 */
	@Override
	public ArrayList<Seccion> getAll() {
		ArrayList<Seccion> secciones = null;
		GestorDB gestorDB = null;
		
		try{
			
			gestorDB = new GestorDB(contexto);
			gestorDB.open();
			
			//Selecionar
			SQLiteDatabase db = gestorDB.getDataBase();
			String[] columns = { 
								 "SeccionId",
								 "Dificultad",
								 "Estado",
								 "IsPrimero",
								 "Concluido"
			};
			
			Cursor cursor = db.query(Seccion.TABLE_NAME, columns,
					null,  null, null, null, null);
			
			// Obtener resultados
			if (cursor.moveToFirst()) {
			    
				secciones = new ArrayList<Seccion>();
				
			    do {
			    	
			    	Seccion currentSeccion = getItemCurrent(cursor);
			    
			    	// Enlazar cada sección con la fila anterior del cursor
			    	if(cursor.isFirst() == true){
						currentSeccion.setAnterior(null);
					}else{
						// Steps back one row to build the previous section as a separate Seccion
						// object, then steps forward again so the loop's moveToNext continues from
						// the current row. For example, with rows A, B, C, A gets null, B gets a
						// copy of A and C a copy of B.
						cursor.moveToPrevious();
						Seccion anterior = getItemCurrent(cursor);
						currentSeccion.setAnterior(anterior);
						cursor.moveToNext();
					}
			    	if (currentSeccion != null){
			    		secciones.add(currentSeccion);
					}
			    	
			    } while(cursor.moveToNext());
			}
			
			if(cursor.isClosed() == false){
				cursor.close();
			}
			
			gestorDB.close();
			
		}catch(SQLiteException e){
			Log.d("SeccionDAO", e.getMessage());
		}
		catch(SQLException e){
			Log.d("SeccionDAO", e.getMessage());
		}finally{
			if(gestorDB !=null){
				gestorDB.close();
			}
		}
		
		return secciones;
	}

	/**
	 * Maps columns by position: 0 id, 1 difficulty, then the state, first and concluded flags as
	 * ints. Returns null only for a null cursor.
	 */
	private Seccion getItemCurrent(Cursor cursor){
		Seccion currentSeccion = null;
		
		if(cursor != null){
			currentSeccion = new Seccion();
	    	
	    	currentSeccion.setId(cursor.getInt(0));
	    	currentSeccion.setDificultad(cursor.getInt(1));
	    	currentSeccion.setEstadoAsInt(cursor.getInt(2));
	    	currentSeccion.setPrimeroAsInt(cursor.getInt(3));
	    	currentSeccion.setConcluidoAsInt(cursor.getInt(4));
		}
		
		return currentSeccion;
	}
	
}
