/*
 * Builds music and sound-effect objects from asset files for an activity. Music gets its asset
 * descriptor passed to AskingMusica, while effects are loaded into one SoundPool that every
 * AskingSonido from this instance shares. A missing or unreadable asset becomes a RuntimeException
 * naming the file, so callers get no checked exception.
 */
package com.telsavik.media;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class AskingAudio implements IAudio
{
	private AssetManager assets;
	private SoundPool sound;

	public AskingAudio(Activity activity)
	{
		
		// Hardware volume keys then adjust the music stream, which is the same stream the pool
		// below plays on.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// At most 10 effects can sound at once; any further play competes for those slots.
		this.sound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	}


	@Override
	public IMusica newMusica(String fileName)
	{
		try
		{
			AssetFileDescriptor assetDescriptor = this.assets.openFd(fileName);
			return new AskingMusica(assetDescriptor);
		}catch(IOException ex)
		{
			throw new RuntimeException("Error al cargar archivo: " + fileName);
		}
	}

	@Override
	public ISonido newSonido(String fileName)
	{
		try {
			AssetFileDescriptor assetDescriptor = this.assets.openFd(fileName);
			int soundId = this.sound.load(assetDescriptor, 0);
			// The pool keeps its own copy of the descriptor.
			assetDescriptor.close();
			return new AskingSonido(this.sound, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Error al cargar archivo: " + fileName);
		}
	}

}
