/*
 * Creates one looping MediaPlayer for raw/audioprincipal when the service is created. Each start
 * command starts it unless it is already playing, and destroying the service stops and releases
 * it. Binding is not offered: onBind returns null.
 */
package com.telsavik.media;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.telsavik.view.R;

/**
 * Background music of the main menu: raw/audioprincipal in a loop while the service is started.
 */
public class ServiceAudio extends Service {

	private MediaPlayer reproductor = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		reproductor = MediaPlayer.create(this, R.raw.audioprincipal);
		reproductor.setLooping(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Repeated start commands leave a playing track where it is instead of restarting it.
		if (!reproductor.isPlaying()) {
			reproductor.start();
		}
		// START_STICKY asks the system to recreate the service if it is killed while started.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		reproductor.stop();
		reproductor.release();
		reproductor = null;
		super.onDestroy();
	}
}
