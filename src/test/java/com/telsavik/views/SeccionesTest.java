/*
 * Robolectric tests drive the section menu and the question grid as a player would: tap an image,
 * let the main looper run, then read the activity that the tap started. The helpers tap a section,
 * open the started grid with Juego.abrir, and read a grid cell's button or sheet image. All tests
 * share the app's database. The last test writes answers through PreguntaDAO and calls
 * ActualizarDatos before reopening screens, then checks the section rows after the grid pauses.
 */
package com.telsavik.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;

import com.telsavik.Juego;
import com.telsavik.application.TelsaVik;
import com.telsavik.beans.Pregunta;
import com.telsavik.sqlite.dao.PreguntaDAO;
import com.telsavik.sqlite.dao.SeccionDAO;
import com.telsavik.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SeccionesTest {

	/**
	 * Index k-1 holds the view id of section k, so section numbers run from 1 to 5; any other
	 * number throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[] SECCIONES = { R.id.imgViewSeccion1, R.id.imgViewSeccion2, R.id.imgViewSeccion3,
			R.id.imgViewSeccion4, R.id.imgViewSeccion5 };

	/** Taps a section and lets its wave animation run; gives the screen it opened, or null. */
	private static Intent toca(MenuSecciones s, int seccion) {
		s.findViewById(SECCIONES[seccion - 1]).performClick();
		// Advances the main looper by 500 ms so that delayed work posted by the click runs before
		// the started activity is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Returns null when the tap started nothing, which is how the tests detect a locked
		// section or question.
		return shadowOf(s).getNextStartedActivity();
	}

	private static ActivityController<MenuPreguntasActivity> grilla(MenuSecciones s, int seccion) throws Exception {
		return Juego.abrir(toca(s, seccion));
	}

	private static Button celda(MenuPreguntasActivity m, int k) {
		// k is the 0-based child index in the grid, so cell 0 is labelled "1".
		return ((GridView) m.findViewById(R.id.grilla)).getChildAt(k).findViewById(R.id.btnPregunta);
	}

	private static int hoja(MenuPreguntasActivity m, int k) {
		return Juego.imagen(((GridView) m.findViewById(R.id.grilla)).getChildAt(k).findViewById(R.id.imgViewPregunta));
	}

	@Test
	public void openSectionOpensItsQuestionsAndLockedOneOnlyAnimates() throws Exception {
		MenuSecciones s = Juego.secciones();
		assertEquals(R.drawable.seccion_1, Juego.imagen(s.findViewById(R.id.imgViewSeccion1)));
		// Only section 1 starts open; sections 2 to 5 show the locked image, and tapping them
		// starts nothing.
		for (int k = 2; k <= 5; k++) {
			assertEquals(R.drawable.seccion_bloqueada, Juego.imagen(s.findViewById(SECCIONES[k - 1])));
			assertNull(toca(s, k));
		}
		Intent intent = toca(s, 1);
		assertEquals(MenuPreguntasActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra(MenuSecciones.SECCION_KEY, -1));
	}

	@Test
	public void gridNumbersTheSectionQuestionsAndOpensOnlyUnlockedOnes() throws Exception {
		MenuPreguntasActivity m = grilla(Juego.<MenuSecciones>secciones(), 1).get();
		assertEquals(2, ((GridView) m.findViewById(R.id.grilla)).getCount());
		assertEquals("1", celda(m, 0).getText().toString());
		assertEquals("2", celda(m, 1).getText().toString());
		assertEquals(R.drawable.hoja_desbloqueada, hoja(m, 0));
		assertEquals(R.drawable.hoja_bloqueada, hoja(m, 1));

		// The locked second cell starts nothing, while cell 0 opens PreguntaActivity with question
		// number 1 as its extra.
		celda(m, 1).performClick();
		assertNull(shadowOf(m).getNextStartedActivity());
		celda(m, 0).performClick();
		Intent intent = shadowOf(m).getNextStartedActivity();
		assertEquals(PreguntaActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra(MenuPreguntasActivity.PREGUNTAS_KEY, -1));
		shadowOf(m).clickMenuItem(R.id.action_settings);
	}

	@Test
	public void leavingAnsweredSectionConcludesItAndOpensTheNext() throws Exception {
		MenuSecciones s = Juego.secciones();
		TelsaVik app = (TelsaVik) RuntimeEnvironment.getApplication();
		PreguntaDAO dao = new PreguntaDAO(app);
		Pregunta p = dao.get(1);
		p.setRespondida(true);
		dao.update(p);
		app.ActualizarDatos(app);

		// Answering question 1 alone is not enough: after the grid pauses, section 1 is still
		// unconcluded and section 2 is still disabled.
		grilla(s, 1).pause();
		assertFalse(new SeccionDAO(app).get(1).IsConcluido());
		assertFalse(new SeccionDAO(app).get(2).IsHabilitado());

		// Question 2 is marked both answered and estado true; after this its sheet shows as
		// unlocked, and pausing the grid concludes section 1 and enables section 2.
		p = dao.get(2);
		p.setRespondida(true);
		p.setEstado(true);
		dao.update(p);
		app.ActualizarDatos(app);
		ActivityController<MenuPreguntasActivity> m = grilla(s, 1);
		assertEquals(R.drawable.hoja_desbloqueada, hoja(m.get(), 1));
		m.pause();
		assertTrue(new SeccionDAO(app).get(1).IsConcluido());
		assertTrue(new SeccionDAO(app).get(2).IsHabilitado());

		// A new MenuSecciones built from the same intent shows the updated rows, so section 2 now
		// uses its own image and its tap sends SECCION_KEY 2.
		MenuSecciones otra = Juego.<MenuSecciones>abrir(s.getIntent()).get();
		assertEquals(R.drawable.seccion_2, Juego.imagen(otra.findViewById(R.id.imgViewSeccion2)));
		assertEquals(2, toca(otra, 2).getIntExtra(MenuSecciones.SECCION_KEY, -1));
	}
}
