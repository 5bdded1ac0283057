/*
 * Checks the main menu. Each of its three navigation buttons starts its own screen, and the music
 * service is started when the menu shows, stopped on pause and started again on resume. The exit
 * button shows a dialog that disables the four menu buttons and stops the music; NO hides it and
 * brings both back, and SI finishes the menu. Pausing and resuming with the dialog open must leave
 * no timer running after NO and a pause.
 */
package com.telsavik.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.telsavik.Juego;
import com.telsavik.media.ServiceAudio;
import com.telsavik.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class MenuJuegoTest {

	/**
	 * The shadow application records started and stopped services in order, and each getNext call
	 * consumes one entry.
	 */
	private final ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());

	private void abre(MenuJuegoActivity menu, int boton, Class<?> pantalla) {
		menu.findViewById(boton).performClick();
		assertEquals(pantalla.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Consumes the next recorded start or stop, so checks must follow the order in which the menu
	 * starts and stops the music.
	 */
	private void musica(boolean sonando) {
		if (sonando) {
			assertEquals(ServiceAudio.class.getName(), app.getNextStartedService().getComponent().getClassName());
		} else {
			assertEquals(ServiceAudio.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		}
	}

	@Test
	public void buttonsOpenTheirScreensAndMusicFollowsTheMenu() throws Exception {
		ActivityController<MenuJuegoActivity> c = Juego.menu();
		MenuJuegoActivity menu = c.get();
		musica(true);
		abre(menu, R.id.btnPlay, MenuSecciones.class);
		abre(menu, R.id.btnInfo, CreditosActivity.class);
		abre(menu, R.id.btnAyuda, AyudaActivity.class);
		// Pausing the menu stops the music service, and resuming starts it again.
		c.pause();
		musica(false);
		c.resume();
		musica(true);
	}

	@Test
	public void exitDialogLocksTheMenuAndSiClosesIt() throws Exception {
		MenuJuegoActivity menu = Juego.<MenuJuegoActivity>menu().get();
		// Drops the start recorded while the menu opened, so the later check for a start sees only
		// the one NO causes.
		app.clearStartedServices();
		View dialogo = menu.findViewById(R.id.layout_dialogo_salir);
		int[] botones = { R.id.btnPlay, R.id.btnInfo, R.id.btnAyuda, R.id.btnSalir };
		assertEquals(View.GONE, dialogo.getVisibility());

		menu.findViewById(R.id.btnSalir).performClick();
		assertEquals(View.VISIBLE, dialogo.getVisibility());
		// While the dialog is open every menu button is disabled, the exit button included.
		for (int b : botones) assertFalse(menu.findViewById(b).isEnabled());
		musica(false);

		menu.findViewById(R.id.btnNO).performClick();
		assertEquals(View.GONE, dialogo.getVisibility());
		for (int b : botones) assertTrue(menu.findViewById(b).isEnabled());
		musica(true);

		// Reopening the dialog before SI, since SI is only reachable inside it.
		menu.findViewById(R.id.btnSalir).performClick();
		menu.findViewById(R.id.btnSI).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void resumingWithTheExitDialogOpenLeavesNoTimerRunning() throws Exception {
		ActivityController<MenuJuegoActivity> c = Juego.menu();
		MenuJuegoActivity menu = c.get();
		menu.findViewById(R.id.btnSalir).performClick();
		// Resume with the dialog still open; the timer made then is kept to check it later.
		c.pause().resume();
		Timer trasVolver = menu.temporizador;
		menu.findViewById(R.id.btnNO).performClick();
		c.pause();
		// The timer made by that resume must be cancelled once NO closes the dialog and the menu
		// is paused.
		assertTrue(Juego.cancelado(trasVolver));
	}
}
