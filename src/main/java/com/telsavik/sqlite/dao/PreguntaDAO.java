/*
 * Reads and writes question rows in the SQLite table named by Pregunta.TABLE_NAME. Each public
 * method creates its own GestorDB, opens it, runs one statement or query, and closes it in a
 * finally block, so no GestorDB is kept between calls and the methods need no call order. Reads go
 * through getItemCurrent, which maps a cursor row to a Pregunta by column position, so each query
 * lists its columns in the order PreguntaId, Nombre, Path, Clave, Respondida, SeccionId, Estado,
 * IsPrimero. SQL exceptions are logged and swallowed, so callers get -1, null or nothing rather
 * than an exception.
 */
package com.telsavik.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.telsavik.beans.Pregunta;
import com.telsavik.sqlite.interfaces.IPreguntaDAO;
import com.telsavik.sqlite.util.GestorDB;

import java.util.ArrayList;

public class PreguntaDAO implements IPreguntaDAO {
    /**
     * Kept for the object's lifetime and handed to every new GestorDB.
     */
    Context contexto;
    public PreguntaDAO(Context contexto) {
        this.contexto = contexto;
    }
    /**
     * Inserts the question as a new row and returns the id from executeInsert, or -1 if an SQL
     * exception was caught before that. The id of the argument is neither bound nor updated, so
     * callers must take the new id from the return value.
     */
    public long save(Pregunta pregunta) {
        GestorDB gestor= null;
        long actualId =-1;
        try {
            gestor = new GestorDB(contexto);
            gestor.open();
            String sql = "INSERT INTO " + Pregunta.TABLE_NAME + " "+
                    "(" +
                    Pregunta.KEY_NOMBRE + ", "+
                    Pregunta.KEY_PATH + ", "+
                    Pregunta.KEY_CLAVE + ", "+
                    Pregunta.KEY_RESPONDIDA + ", "+
                    Pregunta.KEY_SECCION_ID + ", "+
                    Pregunta.KEY_ESTADO + ", "+
                    Pregunta.KEY_PRIMERO +
                    " ) VALUES (?,?,?,?,?,?,?)";
            SQLiteStatement stmt=gestor.sentencia(sql);
            // Placeholders 1 to 7 follow the column order written in the INSERT, so adding a
            // column means changing both lists together.
            stmt.clearBindings();
            stmt.bindString(1,pregunta.getNombre());
            stmt.bindString(2,pregunta.getPath());
            stmt.bindLong(3, pregunta.getClave());
            // The flag fields are stored as integers through the ConvertToInt getters, matching
            // the AsInt setters used when reading.
            stmt.bindLong(4,pregunta.getRespondidaConvertToInt());
            stmt.bindLong(5,pregunta.getSeccionId());
            stmt.bindLong(6, pregunta.getEstadoConvertToInt());
            stmt.bindLong(7,pregunta.getPrimeroConvertToInt());
            actualId=stmt.executeInsert();
            gestor.close();
        }catch(android.database.sqlite.SQLiteException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }catch(android.database.SQLException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }finally {
            if(gestor != null) {
                gestor.close();
            }
        }
        return actualId;
    }
    /**
     * Overwrites all seven data columns of the row whose KEY_ID equals pregunta.getId(). If no row
     * matches, nothing changes and no error is reported.
     */
    public void update(Pregunta pregunta) {
        GestorDB gestor= null;
        try {
            gestor = new GestorDB(contexto);
            gestor.open();
            SQLiteDatabase db = gestor.getDataBase();
            ContentValues datos = new ContentValues();
            // Column names here are literal strings rather than the Pregunta KEY_ constants used
            // by save, so both must be kept in step by hand.
            datos.put("Nombre", pregunta.getNombre());
            datos.put("Path", pregunta.getPath());
            datos.put("Clave", pregunta.getClave());
            datos.put("Respondida", pregunta.getRespondidaConvertToInt());
            datos.put("SeccionId",pregunta.getSeccionId());
            datos.put("Estado",pregunta.getEstadoConvertToInt());
            datos.put("IsPrimero",pregunta.getPrimeroConvertToInt());
            db.update(Pregunta.TABLE_NAME, datos, Pregunta.KEY_ID + " = ? ", new String[]{String.valueOf(pregunta.getId())});
            db.close();
            gestor.close();
        }catch(android.database.sqlite.SQLiteException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }catch(android.database.SQLException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }finally {
            if(gestor != null) {
                gestor.close();
            }
        }
    }
    /**
     * Removes the row whose KEY_ID equals pregunta.getId(). Only the id is read from the argument,
     * and a missing row is silently a no-op.
     */
    public void delete(Pregunta pregunta) {
        GestorDB gestor= null;
        try {
            gestor = new GestorDB(contexto);
            gestor.open();
            SQLiteDatabase db = gestor.getDataBase();
            db.delete(Pregunta.TABLE_NAME, Pregunta.KEY_ID + " = ? ", new String[]{String.valueOf(pregunta.getId())});
            gestor.close();
        }catch(android.database.sqlite.SQLiteException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }catch(android.database.SQLException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }finally {
            if(gestor != null) {
                gestor.close();
            }
        }
    }
    /**
     * Returns the question with the given id, or null when no row matches or the query throws.
     */
    public Pregunta get(long id) {
        Pregunta pregunta = null;
        GestorDB gestor= null;
        try {
            gestor = new GestorDB(contexto);
            gestor.open();
            SQLiteDatabase db = gestor.getDataBase();
            String[] columnas = {"PreguntaId", "Nombre", "Path", "Clave", "Respondida","SeccionId", "Estado", "IsPrimero"};
            // The id is passed as a bound string argument, and the limit "1" returns at most one
            // row even if ids repeat.
            Cursor cursor = db.query(Pregunta.TABLE_NAME, columnas, Pregunta.KEY_ID + " = ? ", new String[]{String.valueOf(id)}, null, null, null, "1");
            if (cursor.moveToFirst()) {
                pregunta = this.getItemCurrent(cursor);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            gestor.close();
        }catch(android.database.sqlite.SQLiteException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }catch(android.database.SQLException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }finally {
            if(gestor != null) {
                gestor.close();
            }
        }
        return pregunta;
    }
    /**
     * Returns every row of the table in the order the query yields them. The result is null rather
     * than an empty list when the table has no rows or the query fails, so callers must check for
     * null.
     */
    public ArrayList<Pregunta> getAll(){
        ArrayList<Pregunta> preguntas = null;
        Pregunta pregunta = null;
        GestorDB gestor= null;
        Cursor cursor;
        try {
            gestor = new GestorDB(contexto);
            gestor.open();
            SQLiteDatabase db = gestor.getDataBase();
            String[] columnas = {"PreguntaId", "Nombre", "Path", "Clave", "Respondida", "SeccionId", "Estado", "IsPrimero"};
            // The table is named by the literal "Preguntas" here instead of Pregunta.TABLE_NAME.
            cursor = db.query("Preguntas", columnas, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                preguntas=new ArrayList<>();
                do {
                    pregunta = this.getItemCurrent(cursor);
                    // getItemCurrent returns null only for a null cursor, so with this open cursor
                    // every row is added.
                    if(pregunta!=null){
                        preguntas.add(pregunta);
                    }
                } while(cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            gestor.close();
        }catch(android.database.sqlite.SQLiteException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }catch(android.database.SQLException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }finally {
            if(gestor != null) {
                gestor.close();
            }
        }
        return preguntas;
    }
    /**
     * Like getAll but keeps only rows whose KEY_SECCION_ID matches; for SeccionId 3 the selection
     * argument is the string "3". A section with no questions yields null, not an empty list.
     */
    public ArrayList<Pregunta> getAllBySeccion(int SeccionId){
        ArrayList<Pregunta> preguntas = null;
        Pregunta pregunta = null;
        GestorDB gestor= null;
        Cursor cursor;
        try {
            gestor = new GestorDB(contexto);
            gestor.open();
            SQLiteDatabase db = gestor.getDataBase();
            String[] columnas = {"PreguntaId", "Nombre", "Path", "Clave", "Respondida", "SeccionId", "Estado", "IsPrimero"};
            cursor = db.query(Pregunta.TABLE_NAME, columnas, Pregunta.KEY_SECCION_ID + " = ? ", new String[]{String.valueOf(SeccionId)}, null, null, null);
            if (cursor.moveToFirst()) {
                preguntas=new ArrayList<>();
                do {
                    pregunta = this.getItemCurrent(cursor);
                    if(pregunta!=null){
                        preguntas.add(pregunta);
                    }
                } while(cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            gestor.close();
        }catch(android.database.sqlite.SQLiteException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }catch(android.database.SQLException e) {
            Log.d("PreguntaDAO", e.getMessage());
        }finally {
            if(gestor != null) {
                gestor.close();
            }
        }
        return preguntas;
    }

    /**
     * Builds a Pregunta from the row the cursor is on, reading columns by index 0 to 7, so it
     * depends on the column order of the calling query and on the cursor already being moved to a
     * row. Indexes 4, 6 and 7 hold the integer flags, converted back by the AsInt setters.
     */
    private Pregunta getItemCurrent(Cursor cursor) {
        Pregunta pregunta = null;
        if(cursor != null){
            pregunta = new Pregunta();
            pregunta.setId(cursor.getInt(0));
            pregunta.setNombre(cursor.getString(1));
            pregunta.setPath(cursor.getString(2));
            pregunta.setClave(cursor.getInt(3));
            pregunta.setRespondidaAsInt(cursor.getInt(4));
            pregunta.setSeccionId(cursor.getInt(5));
            pregunta.setEstadoAsInt(cursor.getInt(6));
            pregunta.setPrimeroAsInt(cursor.getInt(7));
        }
        return pregunta;
    }
}
