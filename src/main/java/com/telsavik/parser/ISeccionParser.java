/*
 * Turns an input stream into a list of Seccion; the format depends on the implementation.
 */
package com.telsavik.parser;

import com.telsavik.beans.Seccion;

import java.io.InputStream;
import java.util.ArrayList;

public interface ISeccionParser
{
	public ArrayList<Seccion> parser(InputStream flujo);
}
