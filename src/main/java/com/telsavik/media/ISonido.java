package com.telsavik.media;

/**
 * A short sound effect that can be played, stopped and released.
 */
public interface ISonido {

	//Play asigna el volumen
	public void play(float volumen);
	public void dispose();
	public void stop();
	
	
	
}
