/*
 * Creates music tracks and short sound effects from named audio files.
 */
package com.telsavik.media;

public interface IAudio
{
	public IMusica newMusica(String fileName); 
	public ISonido newSonido(String fileName);
}
