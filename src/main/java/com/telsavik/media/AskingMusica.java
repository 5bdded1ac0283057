/*
 * Wraps one MediaPlayer that is prepared from an asset descriptor when built. play, stop, pause
 * and the looping and volume setters act on that player, and dispose releases it. A flag set by
 * stop and cleared by play records the stopped state. A stopped MediaPlayer has to be prepared
 * again before it can start, so play checks the flag and prepares first. I/O failures while
 * loading or preparing again surface as RuntimeException.
 */
package com.telsavik.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A long track played by MediaPlayer from an asset. After stop, the next play prepares the player
 * again.
 */
public class AskingMusica implements IMusica
{
	private MediaPlayer reproductor;
	/**
	 * Set by stop and cleared by play; it tells play to prepare again, and isStopped reports it.
	 */
	private boolean detenido;

	public AskingMusica(AssetFileDescriptor assetDescriptor)
	{
		this.reproductor = new MediaPlayer();
		try
		{
			this.reproductor.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			this.reproductor.prepare();
			// The player keeps its own copy of the descriptor.
			assetDescriptor.close();
		}catch(IOException ex)
		{
			throw new RuntimeException("Error al cargar musica");
		}
	}

	@Override
	public void play()
	{
		try
		{
			if(this.detenido)
				this.reproductor.prepare();
			this.detenido = false;
			this.reproductor.start();
		}catch(IOException ex)
		{
			throw new RuntimeException("Error al reproducir musica");
		}
	}

	@Override
	public void stop()
	{
		this.reproductor.stop();
		this.detenido = true;
	}

	@Override
	public void pause()
	{
		// Pauses only while playing, so a pause before play or after stop leaves the player as it
		// is.
		if(this.reproductor.isPlaying())
			this.reproductor.pause();
	}

	@Override
	public void setLooping(boolean isLooping)
	{
		this.reproductor.setLooping(isLooping);
	}

	@Override
	public void setVolumen(float volumen)
	{
		this.reproductor.setVolume(volumen, volumen);
	}

	@Override
	public boolean isPlaying()
	{
		return this.reproductor.isPlaying();
	}

	@Override
	public boolean isStopped()
	{
		return this.detenido;
	}

	@Override
	public boolean isLooping()
	{
		return this.reproductor.isLooping();
	}

	@Override
	public void dispose()
	{
		// Stops only a playing player before releasing it; after release this object must not be
		// used again.
		if(this.reproductor.isPlaying())
			this.reproductor.stop();
		this.reproductor.release();
	}
}
