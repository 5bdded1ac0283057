/*
 * Reads a JSON array from a UTF-8 stream into a list of Seccion using Gson. Failures are logged
 * rather than thrown and leave the result null, so callers must handle a null list.
 */
package com.telsavik.parser.json;

import android.util.Log;

import com.telsavik.beans.Seccion;
import com.telsavik.parser.ISeccionParser;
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

public class SeccionJSON implements ISeccionParser
{
	/**
	 * Location of the JSON file; the parser never uses it, so callers open this path themselves
	 * and pass the stream.
	 */
	public static final String PATH = "archivos/files/informacion/json/seccion.json";
	
	public ArrayList<Seccion> parser(InputStream flujo)
	{
		ArrayList<Seccion> data = null;
		
		try
		{			
			// The stream is decoded as UTF-8 whatever the platform default charset is.
			JsonReader jsonReader = new JsonReader(new InputStreamReader(flujo, "UTF-8"));
			Type tipoList = new TypeToken<List<Seccion>>(){}.getType();	
			Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC, Modifier.FINAL).create();
			data = (ArrayList<Seccion>) gson.fromJson(jsonReader, tipoList);
			
		}catch (JsonIOException e)
		{
			Log.d("SeccionJSON", e.getMessage());
			
		}catch (JsonSyntaxException e)
		{
			Log.d("SeccionJSON", e.getMessage());
			
		}catch (Throwable e)
		{
			Log.d("SeccionJSON", e.toString());
		}
		
		return data;
	}
}
