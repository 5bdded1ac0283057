/*
 * Fills in the XML branch of the parser factory by overriding the getters for section, question,
 * information and alternative parsers. Each of the four returns null, so callers get no parser
 * object from this class.
 */
package com.telsavik.parser.xml;

import com.telsavik.parser.FabricaData;
import com.telsavik.parser.IAlternativaParser;
import com.telsavik.parser.IInformacionParser;
import com.telsavik.parser.IPreguntaParser;
import com.telsavik.parser.ISeccionParser;

public class FabricaDataXML extends FabricaData {

	@Override
	public ISeccionParser getSeccionParser() {
		return null;
	}

	@Override
	public IPreguntaParser getPreguntaParser() {
		return null;
	}

	@Override
	public IInformacionParser getInformacionParser() {
		return null;
	}

	@Override
	public IAlternativaParser getAlternativaParser() {
		return null;
	}

}
