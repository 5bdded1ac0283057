/*
 * Stores and reads Informacion records in the "Informaciones" SQLite table, each holding a title,
 * content, resource and question id. Every public method builds a fresh GestorDB from the stored
 * Context, opens it, runs one statement or query, and closes it in finally, so no connection is
 * kept between calls. Only SQLiteException and android.database.SQLException are caught, logged
 * under the "InformacionDAO" tag and swallowed. Callers then get -1 from save, null from the read
 * methods, or nothing from update and delete. The three read methods share getItemCurrent, which
 * depends on the column order of their projections.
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

import com.telsavik.beans.Informacion;
import com.telsavik.sqlite.interfaces.IInformacionDAO;
import com.telsavik.sqlite.util.GestorDB;

import java.util.ArrayList;

public class InformacionDAO implements IInformacionDAO{

    /**
     * Used only to construct a new GestorDB inside each method; the DAO itself holds no open
     * database.
     */
    Context contexto;

    public InformacionDAO(Context contexto){
        this.contexto=contexto;
    }

    @Override
    public long save(Informacion entidad) {
        // Stays -1 when a caught exception happens before executeInsert assigns a row id, so -1
        // signals failure to the caller.
        long nInserted = -1;
        GestorDB gestor = null;
        try{
            gestor = new GestorDB(contexto);
            gestor.open();
            StringBuilder sql=new StringBuilder();
            // Builds "INSERT INTO <table> (<titulo>, <contenido>, <recurso>, <pregunta>) VALUES
            // (?,?,?,?)", whose placeholders 1 to 4 match the bind order below.
            sql.append("INSERT INTO ").append(Informacion.TABLE_NAME).append(" (");
            sql.append(Informacion.KEY_TITULO).append(", ");
            sql.append(Informacion.KEY_CONTENIDO).append(", ");
            sql.append(Informacion.KEY_RECURSO).append(", ");
            sql.append(Informacion.KEY_PREGUNTA_ID);
            sql.append(" ) VALUES (?,?,?,?)");

            SQLiteStatement sqLiteStatement =gestor.sentencia(sql.toString());
            // Resets any earlier values on the statement so that only the four bindings below
            // apply.
            sqLiteStatement.clearBindings();

            // bindString rejects null with IllegalArgumentException, which neither catch block
            // handles, so these three getters must return non-null text.
            sqLiteStatement.bindString(1,entidad.getTitulo());
            sqLiteStatement.bindString(2,entidad.getContenido());
            sqLiteStatement.bindString(3,entidad.getRecurso());
            sqLiteStatement.bindLong(4,entidad.getPreguntaId());

            // Returns the new row id, or -1 if SQLite reports the insert failed.
            nInserted=sqLiteStatement.executeInsert();

            gestor.close();
        }catch (SQLiteException s){
            Log.d("InformacionDAO",s.getMessage());
        }
        catch (android.database.SQLException ex) {
            Log.d("InformacionDAO",ex.getMessage());
        }
        finally {
            if(gestor!=null)
                gestor.close();
        }
        return nInserted;
    }

    @Override
    public void update(Informacion entidad) {
        GestorDB gestor = null;
        SQLiteDatabase db = null;
        try{
            gestor = new GestorDB(contexto);
            gestor.open();

            db = gestor.getDataBase();
            ContentValues values = new ContentValues();
            // These keys must match the table's column names; all four non-id columns are
            // overwritten, so any field left null on entidad stores NULL.
            values.put("Titulo", entidad.getTitulo());
            values.put("Contenido", entidad.getContenido());
            values.put("Recurso", entidad.getRecurso());
            values.put("PreguntaId", entidad.getPreguntaId());

            // Which row to update, based on the ID
            String selection = Informacion.KEY_ID + " = ? ";
            // The id is passed as text for the ? placeholder, for example id 7 becomes "7"; if no
            // row matches, nothing changes and no error is raised.
            String[] selectionArgs = {String.valueOf(entidad.getId())};

            // The affected-row count returned by update is discarded, so callers cannot tell
            // whether a row existed.
            db.update("Informaciones", values, selection, selectionArgs);
            db.close();
            gestor.close();

        }catch (SQLiteException s){
            Log.d("InformacionDAO",s.getMessage());
        }
        catch (android.database.SQLException ex) {
            Log.d("InformacionDAO",ex.getMessage());
        }
        finally {
            if(gestor!=null)
                gestor.close();
        }
    }

    @Override
    public void delete(Informacion entidad) {
        GestorDB gestor = null;
        try{
            gestor = new GestorDB(contexto);
            gestor.open();

            SQLiteDatabase db = gestor.getDataBase();

            // Which row to delete, based on the ID
            String selection = Informacion.KEY_ID + " = ? ";
            // The same id-to-text binding as in update; only the id of entidad is read, the other
            // fields are ignored.
            String[] selectionArgs = {String.valueOf(entidad.getId())};

            // Deleting a missing id removes zero rows silently; the returned count is not used.
            db.delete("Informaciones", selection, selectionArgs);
            gestor.close();

        }catch (SQLiteException s){
            Log.d("InformacionDAO",s.getMessage());
        }
        catch (android.database.SQLException ex) {
            Log.d("InformacionDAO",ex.getMessage());
        }
        finally {
            if(gestor!=null)
                gestor.close();
        }
    }

    @Override
    public Informacion get(long id) {
        Informacion entidad=null;
        GestorDB gestor = null;
        try{
            gestor = new GestorDB(contexto);
            gestor.open();

            SQLiteDatabase db = gestor.getDataBase();

            // Projection order fixes cursor indexes 0 to 4, which getItemCurrent reads by
            // position; reordering these names would mix up the fields.
            String[] columns = {"InformacionId",
                    "Titulo",
                    "Contenido",
                    "Recurso",
                    "PreguntaId"
            };

            String selection = Informacion.KEY_ID + " = ? ";
            String[] selectionArgs = {String.valueOf(id)};
            // The final "1" is the LIMIT, so at most one row comes back even if several share the
            // id.
            Cursor cursor = db.query("Informaciones", columns,selection,selectionArgs,null,null,null,"1");

            // moveToFirst is false for an empty result, leaving entidad null as the "not found"
            // answer.
            if (cursor.moveToFirst()) {
                entidad = getItemCurrent(cursor);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            gestor.close();
        } catch (SQLiteException s) {
            Log.d("InformacionDAO",s.getMessage());
        } catch (android.database.SQLException ex) {
            Log.d("InformacionDAO",ex.getMessage());
        } finally {
            if (gestor != null)
                gestor.close();
        }
        return entidad;
    }

    @Override
    public ArrayList<Informacion> getAll() {
        ArrayList<Informacion> entidades=null;
        GestorDB gestor = null;
        try{
            gestor = new GestorDB(contexto);
            gestor.open();

            SQLiteDatabase db = gestor.getDataBase();

            String[] columns = {"InformacionId",
                    "Titulo",
                    "Contenido",
                    "Recurso",
                    "PreguntaId"
            };

            // No selection and no ordering, so every row is returned in whatever order SQLite
            // yields.
            Cursor cursor = db.query("Informaciones",columns,null,null,null,null,null);

            // With zero rows the list is never created and the method returns null rather than an
            // empty list, so callers must null-check.
            if (cursor.moveToFirst()) {
                entidades = new ArrayList<Informacion>();
                do {
                    Informacion entidad = getItemCurrent(cursor);
                    if (entidad != null)
                        entidades.add(entidad);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            gestor.close();
        } catch (SQLiteException s) {
            Log.d("InformacionDAO",s.getMessage());
        } catch (android.database.SQLException ex) {
            Log.d("InformacionDAO",ex.getMessage());
        } finally {
            if (gestor != null)
                gestor.close();
        }
        return entidades;
    }

    @Override
    public ArrayList<Informacion> getAllByPregunta(int PreguntaId) {
        ArrayList<Informacion> entidades=null;
        GestorDB gestor = null;
        try{
            gestor = new GestorDB(contexto);
            gestor.open();

            SQLiteDatabase db = gestor.getDataBase();

            String[] columns = {"InformacionId",
                    "Titulo",
                    "Contenido",
                    "Recurso",
                    "PreguntaId"
            };

            // Filters on the question id column, for example PreguntaId 3 binds "3" and returns
            // only that question's records.
            String selection = Informacion.KEY_PREGUNTA_ID + " = ?";
            String[] selectionArgs = {String.valueOf(PreguntaId)};
            Cursor cursor = db.query("Informaciones", columns,selection,selectionArgs,null,null,null);

            if (cursor.moveToFirst()) {
                // The list is created only after a first row is found, giving the same
                // null-on-empty rule as getAll.
                entidades = new ArrayList<Informacion>();
                do {
                    Informacion entidad = getItemCurrent(cursor);
                    if (entidad != null)
                        entidades.add(entidad);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            gestor.close();
        } catch (SQLiteException s) {
            Log.d("InformacionDAO",s.getMessage());
        } catch (android.database.SQLException ex) {
            Log.d("InformacionDAO",ex.getMessage());
        } finally {
            if (gestor != null)
                gestor.close();
        }
        return entidades;
    }
    /**
     * Maps the cursor's current row by position, so the cursor must already sit on a row and use
     * the five-column projection above; a null cursor yields null, which the list builders skip.
     */
    private Informacion getItemCurrent(Cursor cursor) {
        Informacion Entidad = null;
        if (cursor != null) {
            Entidad = new Informacion();
            Entidad.setId(cursor.getInt(0));
            Entidad.setTitulo(cursor.getString(1));
            Entidad.setContenido(cursor.getString(2));
            Entidad.setRecurso(cursor.getString(3));
            Entidad.setPreguntaId(cursor.getInt(4));
        }
        return Entidad;
    }
}
