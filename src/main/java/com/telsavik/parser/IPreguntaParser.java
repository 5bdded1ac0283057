/*
 * Turns an input stream into a list of Pregunta; the format depends on the implementation.
 */
package com.telsavik.parser;

import com.telsavik.beans.Pregunta;

import java.io.InputStream;
import java.util.ArrayList;

public interface IPreguntaParser
{
	public ArrayList<Pregunta> parser(InputStream flujo);
}
