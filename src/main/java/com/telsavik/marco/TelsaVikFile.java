package com.telsavik.marco;

import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads bundled assets through the AssetManager given to the constructor, and reads or writes
 * named files by their path.
 */
public class TelsaVikFile implements FileIO
{
	private AssetManager assets;	
	
	public TelsaVikFile(AssetManager assets)
	{
		this.assets=assets;
	}
	

	@Override
	public InputStream leerAsset(String nombre) throws IOException
	{
		// Names are paths relative to the assets root; a missing asset raises IOException.
		return assets.open(nombre);
	}
	
	@Override
	public InputStream leerArchivo(String nombre) throws IOException
	{
		// Names here are file paths; a missing file raises FileNotFoundException.
		return new FileInputStream(nombre);
	}

	@Override
	public OutputStream escribirArchivo(String nombre) throws IOException
	{
		// Creates the file, or empties an existing one.
		return new FileOutputStream(nombre);
	}

}
