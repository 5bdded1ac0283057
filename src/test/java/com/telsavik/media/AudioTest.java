/*
 * Checks the audio wrappers under Robolectric's shadow media classes. Music made by AskingAudio is
 * an AskingMusica, and its MediaPlayer, reached by reflection, is followed through play, pause,
 * stop, a second play and dispose. A sound is played once through its SoundPool. Missing assets
 * fail with RuntimeException, and the menu music service loops while started and releases its
 * player on destroy.
 */
package com.telsavik.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.telsavik.view.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Before
	public void mediaInfo() {
		// ShadowMediaPlayer needs media info for a data source before preparing it; every source
		// here gets a 1000 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void musicaPlaysPausesStopsLoopsAndIsReleased() {
		IMusica musica = new AskingAudio(activity).newMusica("archivos/sounds/vocablos/casa.mp3");
		assertTrue(musica instanceof AskingMusica);
		// Read by its private field name, so renaming the field in AskingMusica breaks this
		// lookup.
		MediaPlayer player = ReflectionHelpers.getField(musica, "reproductor");

		musica.setLooping(true);
		musica.setVolumen(0.5f);
		musica.play();
		assertTrue(musica.isPlaying());
		assertTrue(musica.isLooping());
		assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0f);

		// After pause the music is neither playing nor stopped, so the next play would resume
		// without preparing.
		musica.pause();
		assertFalse(musica.isPlaying());
		assertFalse(musica.isStopped());
		musica.stop();
		assertTrue(musica.isStopped());
		// This play runs the branch that prepares the player again after stop.
		musica.play();
		assertTrue(musica.isPlaying());
		assertFalse(musica.isStopped());

		// After dispose the shadow player is in END, the state a released MediaPlayer ends in.
		musica.dispose();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void sonidoPlaysStopsAndUnloads() {
		ISonido sonido = new AskingAudio(activity).newSonido("archivos/sounds/extras/reloj.MP3");
		SoundPool pool = ReflectionHelpers.getField(sonido, "sound");
		sonido.play(1);
		// playedSounds is a private list of the SoundPool shadow, read by reflection; one play
		// adds one entry.
		List<?> tocados = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
		assertEquals(1, tocados.size());
		sonido.stop();
		sonido.dispose();
	}

	/**
	 * A missing music asset fails while the player is being built, not later on play.
	 */
	@Test(expected = RuntimeException.class)
	public void missingMusicAssetFails() {
		new AskingAudio(activity).newMusica("archivos/sounds/no-existe.mp3");
	}

	@Test(expected = RuntimeException.class)
	public void missingSoundAssetFails() {
		new AskingAudio(activity).newSonido("archivos/sounds/no-existe.mp3");
	}

	@Test
	public void musicServiceLoopsWhileStartedAndReleasesWhenStopped() {
		// create then startCommand follows the service lifecycle, so onCreate has built the player
		// before onStartCommand starts it.
		ServiceController<ServiceAudio> servicio = Robolectric.buildService(ServiceAudio.class).create().startCommand(0, 0);
		MediaPlayer player = ReflectionHelpers.getField(servicio.get(), "reproductor");
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		assertEquals(R.raw.audioprincipal, shadowOf(player).getSourceResId());
		servicio.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
