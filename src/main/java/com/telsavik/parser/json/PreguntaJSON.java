/*
 * Reads a JSON array from a UTF-8 stream into a list of Pregunta using Gson. Any error is caught,
 * logged under the class name, and turned into a null result, so the method never throws to its
 * caller.
 */
package com.telsavik.parser.json;

import android.util.Log;

import com.telsavik.beans.Pregunta;
import com.telsavik.parser.IPreguntaParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreguntaJSON implements IPreguntaParser {

	/**
	 * Location of the JSON file; parser ignores it, so a caller opens this path and supplies the
	 * stream.
	 */
	public static final String PATH = "archivos/files/informacion/json/pregunta.json";

	@Override
	public ArrayList<Pregunta> parser(InputStream flujo) {
		ArrayList<Pregunta> data = null;

		try {
			JsonReader jsonReader = new JsonReader(new InputStreamReader(flujo,
					"UTF-8"));
			Type tipoList = new TypeToken<List<Pregunta>>() {
			}.getType();
			// Only static and final fields are excluded, so transient fields take part in
			// deserialization, unlike Gson's default setup.
			Gson gson = new GsonBuilder().excludeFieldsWithModifiers(
					Modifier.STATIC, Modifier.FINAL).create();
			data = (ArrayList<Pregunta>) gson.fromJson(jsonReader, tipoList);

		} catch (JsonIOException e) {
			Log.d("PreguntaJSON", e.getMessage());

		} catch (JsonSyntaxException e) {
			Log.d("PreguntaJSON", e.getMessage());

		} catch (Throwable e) {
			Log.d("PreguntaJSON", e.toString());
		}

		return data;
	}

}
