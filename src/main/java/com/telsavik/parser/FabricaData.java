/*
 * Abstract factory that hands out one parser per data kind, with the format chosen through
 * getFabricaData. JSON is the only format that yields a working factory.
 */
package com.telsavik.parser;

import com.telsavik.parser.json.FabricaDataJSON;

public abstract class FabricaData
{
	public static enum TipoFabricaData { XML, JSON };
	
	/**
	 * XML yields null, so callers must check the result.
	 */
	public static FabricaData getFabricaData(TipoFabricaData tipo)
	{
		FabricaData fabricaData = null;
		
		// A null tipo throws NullPointerException here, since switching on an enum dereferences
		// it.
		switch(tipo)
		{
			case XML:
				fabricaData = null;		// sin fabrica XML
				break;
				
			case JSON:
				fabricaData = new FabricaDataJSON();
				break;
		}
		
		return fabricaData;
	}
	
	public abstract ISeccionParser getSeccionParser();
	public abstract IPreguntaParser getPreguntaParser();
	public abstract IInformacionParser getInformacionParser();
	public abstract IAlternativaParser getAlternativaParser();
	
}
