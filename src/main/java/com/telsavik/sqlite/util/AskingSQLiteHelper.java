/*
 * Defines the SQLite schema for four related tables (Secciones, Preguntas, Informaciones,
 * Alternativas) and hands it to Android's SQLiteOpenHelper, which calls onCreate when the database
 * file is first built and onUpgrade when the stored version is lower than DATABASE_VERSION. Each
 * table's CREATE or DROP statement comes from its own builder method returning a plain SQL string.
 * onUpgrade does no migration: it drops every table and rebuilds them through onCreate, so all
 * stored rows are lost on each version bump. Statements run in dependency order, with parents
 * created first and dropped last.
 */
package com.telsavik.sqlite.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AskingSQLiteHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes every install with a lower stored version run onUpgrade on next
     * open, which wipes all four tables.
     */
    static final int DATABASE_VERSION = 22;
    static final String DATABASE_NAME = "TelsaVikDB.db";

    /******************************************************************************************
     * ******************************Constructor de la Clase***********************************
     ******************************************************************************************/
    public AskingSQLiteHelper(Context contexto) {
        super(contexto, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Lets callers choose another file name or version; a different name opens a separate database
     * file with the same schema.
     */
    public AskingSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
    public void onCreate(SQLiteDatabase db) {
    //Creamos las tablas
    db.execSQL(getQueryCreateTableSeccion());
		// Preguntas follows Secciones because its SeccionId column references that table;
		// Informaciones and Alternativas both reference Preguntas, so they come after it.
		db.execSQL(getQueryCreateTablePregunta());
		db.execSQL(getQueryCreateTableInformacion());
		db.execSQL(getQueryCreateTableAlternativa());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//Eliminamos las tablas en orden para respetar las relaciones
		db.execSQL(getQueryDropTableAlternativa());
		// Children are dropped before Preguntas, and Preguntas before Secciones, the reverse of
		// creation.
		db.execSQL(getQueryDropTableInformacion());
		db.execSQL(getQueryDropTablePregunta());
		db.execSQL(getQueryDropTableSeccion());
		//Creamos las tablas
		onCreate(db);
	}

	public String getQueryCreateTableSeccion() {

		StringBuilder sentenciaSQL = new StringBuilder();
		sentenciaSQL.append("CREATE TABLE Secciones (");
		sentenciaSQL.append("SeccionId INTEGER PRIMARY KEY AUTOINCREMENT, ");
		// UNIQUE allows one section per Dificultad value; inserting a second row with the same
		// value fails with a constraint error.
		sentenciaSQL.append("Dificultad INTEGER UNIQUE NOT NULL, ");
        sentenciaSQL.append("Estado INTEGER NOT NULL, ");
        sentenciaSQL.append("IsPrimero INTEGER NOT NULL, ");
        sentenciaSQL.append("Concluido INTEGER NOT NULL");
		sentenciaSQL.append(");");

		return sentenciaSQL.toString();
	}

	public String getQueryCreateTablePregunta() {

		StringBuilder sentenciaSQL = new StringBuilder();
		sentenciaSQL.append("CREATE TABLE Preguntas (");
		sentenciaSQL.append("PreguntaId INTEGER PRIMARY KEY AUTOINCREMENT, ");
		sentenciaSQL.append("Nombre TEXT NOT NULL, ");
        sentenciaSQL.append("Path TEXT NOT NULL, ");
		// Clave is unique across the whole table, not just within one section.
		sentenciaSQL.append("Clave INTEGER UNIQUE NOT NULL, ");
		sentenciaSQL.append("Respondida INTEGER NOT NULL, ");
		// SeccionId has no NOT NULL, so a question can exist without a section.
		sentenciaSQL.append("SeccionId INTEGER REFERENCES Secciones (SeccionId), ");
        sentenciaSQL.append("Estado INTEGER NOT NULL, ");
        sentenciaSQL.append("IsPrimero INTEGER NOT NULL");
		sentenciaSQL.append(");");

		return sentenciaSQL.toString();
	}

    public String getQueryCreateTableInformacion() {

        StringBuilder sentenciaSQL = new StringBuilder();
        sentenciaSQL.append("CREATE TABLE Informaciones (");
        sentenciaSQL.append("InformacionId INTEGER PRIMARY KEY AUTOINCREMENT, ");
        sentenciaSQL.append("Titulo TEXT NOT NULL, ");
        sentenciaSQL.append("Contenido TEXT NOT NULL, ");
        sentenciaSQL.append("Recurso TEXT NOT NULL, ");
        sentenciaSQL.append("PreguntaId INTEGER REFERENCES Preguntas (PreguntaId)");
        sentenciaSQL.append(");");

        return sentenciaSQL.toString();
    }

    public String getQueryCreateTableAlternativa() {

		StringBuilder sentenciaSQL = new StringBuilder();
		sentenciaSQL.append("CREATE TABLE Alternativas (");
		sentenciaSQL.append("AlternativaId INTEGER PRIMARY KEY AUTOINCREMENT, ");
		sentenciaSQL.append("Nombre TEXT NOT NULL, ");
		// As in Preguntas, Clave must be unique over all alternatives, whatever question they
		// belong to.
		sentenciaSQL.append("Clave INTEGER UNIQUE NOT NULL, ");
		sentenciaSQL.append("Correcta INTEGER NOT NULL, ");
		sentenciaSQL.append("PreguntaId INTEGER REFERENCES Preguntas (PreguntaId)");
        sentenciaSQL.append(");");

		return sentenciaSQL.toString();
	}

    /**
     * IF EXISTS keeps onUpgrade from failing when a table is already missing.
     */
    public String getQueryDropTableAlternativa() {

		StringBuilder sentenciaSQL = new StringBuilder();
		sentenciaSQL.append("DROP TABLE IF EXISTS Alternativas");

		return sentenciaSQL.toString();
	}

    public String getQueryDropTableInformacion() {

        StringBuilder sentenciaSQL = new StringBuilder();
        sentenciaSQL.append("DROP TABLE IF EXISTS Informaciones");

        return sentenciaSQL.toString();
    }

    public String getQueryDropTablePregunta() {

        StringBuilder sentenciaSQL = new StringBuilder();
        sentenciaSQL.append("DROP TABLE IF EXISTS Preguntas");

        return sentenciaSQL.toString();
    }

    public String getQueryDropTableSeccion() {

        StringBuilder sentenciaSQL = new StringBuilder();
        sentenciaSQL.append("DROP TABLE IF EXISTS Secciones");

        return sentenciaSQL.toString();
    }
}
