/*
 * Controls one music track: playback, pausing, looping, volume, state queries and release.
 */
package com.telsavik.media;

public interface IMusica
{
	public void play(); 
	public void stop(); 
	public void pause(); 
	public void setLooping(boolean isLooping); 
	public void setVolumen(float volumen); 
	public boolean isPlaying(); 
	public boolean isStopped(); 
	public boolean isLooping(); 
	public void dispose();
}
