/*
 * Supplies the Gson-based parser for each data kind. Every getter builds a new instance per call,
 * and none of these parsers keeps state between calls.
 */
package com.telsavik.parser.json;

import com.telsavik.parser.FabricaData;
import com.telsavik.parser.IAlternativaParser;
import com.telsavik.parser.IInformacionParser;
import com.telsavik.parser.IPreguntaParser;
import com.telsavik.parser.ISeccionParser;

public class FabricaDataJSON extends FabricaData
{
	@Override
	public ISeccionParser getSeccionParser()
	{
		return new SeccionJSON();
	}

	@Override
	public IPreguntaParser getPreguntaParser()
	{
		return new PreguntaJSON();
	}

	@Override
	public IInformacionParser getInformacionParser()
	{
		return new InformacionJSON();
	}

	@Override
	public IAlternativaParser getAlternativaParser()
	{
		return new AlternativaJSON();
	}
	
}
