package com.telsavik.sqlite.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

public class GestorDB {
	
	private Context contexto;
	private AskingSQLiteHelper helper;
	private SQLiteDatabase db;
	private SQLiteStatement sentencia;
	
	
	public GestorDB(Context contexto){
		this.contexto=contexto;
		this.helper=new AskingSQLiteHelper(this.contexto);
	}
	/**
	 * Abrir la Conexion a la Base de Datos
	 * @throws SQLiteException
	 */
	public void open()  throws SQLiteException{
		// The first call may create or upgrade the schema through the helper's onCreate or
		// onUpgrade.
		db = helper.getWritableDatabase();
		
    }
	/**
	 * Cerrar la Conexion con la Base de Datos
	 * @throws SQLiteException
	 */
	public void close() throws SQLiteException{

        // open() must have run first; otherwise db is null here.
        if(db.isOpen()){
            db.close();
        }

        if(helper!= null){
            helper.close();
        }

	}
	
	/**
	 * Compilar la Sentencia
	 * @param query
	 * @return SQLiteStatement
	 * @throws SQLiteException
	 */
	
	public SQLiteStatement sentencia(String query) throws SQLiteException{
		// Each call replaces the stored statement; the previous one is not closed here.
		sentencia=db.compileStatement(query);
		return sentencia;
	}

    public SQLiteDatabase getDataBase(){
        return db;
    }
}
