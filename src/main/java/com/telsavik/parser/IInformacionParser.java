/*
 * Turns an input stream into a list of Informacion; the format depends on the implementation.
 */
package com.telsavik.parser;

import com.telsavik.beans.Informacion;

import java.io.InputStream;
import java.util.ArrayList;

public interface IInformacionParser
{
	public ArrayList<Informacion> parser(InputStream flujo);
}
