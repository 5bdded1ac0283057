/*
 * Runs the launcher and checks that it opens the main menu. It also checks the four tables: 5
 * sections, 10 questions, 10 information rows and 41 alternatives, both in SQLite and in the lists
 * the application object holds. Launching a second time must leave the alternative and section
 * counts as they were.
 */
package com.telsavik.application;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telsavik.Juego;
import com.telsavik.sqlite.dao.AlternativaDAO;
import com.telsavik.sqlite.dao.InformacionDAO;
import com.telsavik.sqlite.dao.PreguntaDAO;
import com.telsavik.sqlite.dao.SeccionDAO;
import com.telsavik.views.MenuJuegoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

	@Test
	public void launcherFillsTablesOnceAndOpensMenu() throws Exception {
		Intent menu = Juego.lanzar();
		assertEquals(MenuJuegoActivity.class.getName(), menu.getComponent().getClassName());

		TelsaVik app = (TelsaVik) RuntimeEnvironment.getApplication();
		// Counts read straight from the DAOs, in the order sections, questions, information,
		// alternatives; filas is called again after the second launch for fresh counts.
		int[] filas = filas();
		assertEquals(5, filas[0]);
		assertEquals(10, filas[1]);
		assertEquals(10, filas[2]);
		assertEquals(41, filas[3]);
		assertEquals(5, app.getSecciones().size());
		assertEquals(10, app.getPreguntas().size());
		assertEquals(10, app.getInformaciones().size());
		assertEquals(41, app.getAlternativas().size());

		// A second launch in the same test must not add seeded rows again.
		Juego.lanzar();
		assertEquals(filas[3], filas()[3]);
		assertEquals(filas[0], filas()[0]);
	}

	private static int[] filas() {
		TelsaVik app = (TelsaVik) RuntimeEnvironment.getApplication();
		return new int[] { new SeccionDAO(app).getAll().size(), new PreguntaDAO(app).getAll().size(),
				new InformacionDAO(app).getAll().size(), new AlternativaDAO(app).getAll().size() };
	}
}
