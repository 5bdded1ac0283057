/*
 * Plays one sound already loaded into a shared SoundPool, keeping the stream of the latest play so
 * stop and dispose can end it.
 */
package com.telsavik.media;

import android.media.SoundPool;

public class AskingSonido implements ISonido
{
	private SoundPool sound;
	private int soundId;
	/**
	 * Holds only the most recent stream, so stop ends that play and not earlier overlapping ones.
	 */
	private int streamId;

	public AskingSonido(SoundPool sound, int soundId)
	{
		this.soundId = soundId;
		this.sound = sound;
	}

	@Override
	public void play(float volumen)
	{
		//Setear el volumen 
		this.streamId = this.sound.play(this.soundId, volumen, volumen, 0, 0, 1);		
	}

	@Override
	public void dispose()
	{
		this.stop(); 
		this.sound.unload(this.soundId);
	}

	@Override
	public void stop()
	{
		this.sound.stop(this.streamId);
	}

}
