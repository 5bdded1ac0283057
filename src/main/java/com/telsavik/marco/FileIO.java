/*
 * Abstracts stream access: reading bundled assets, and reading or writing named files, each able
 * to fail with IOException.
 */
package com.telsavik.marco;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO
{
    public InputStream leerAsset(String nombre) throws IOException;
 
    public InputStream leerArchivo(String nombre) throws IOException;
 
    public OutputStream escribirArchivo(String nombre) throws IOException;
}
