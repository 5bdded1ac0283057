/*
 * Turns an input stream into a list of Alternativa; the format depends on the implementation.
 */
package com.telsavik.parser;

import com.telsavik.beans.Alternativa;

import java.io.InputStream;
import java.util.ArrayList;

public interface IAlternativaParser
{
	public ArrayList<Alternativa> parser(InputStream flujo);
}
