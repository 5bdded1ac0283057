/*
 * Opens the information screen directly with a question id, as the question screen does after a
 * right answer. It checks what the screen shows and where it returns. For question 4 the screen
 * shows the title, text and image of its row. The return button and the back key both start the
 * grid for the question's section and finish the screen, even when the question has no information
 * row.
 */
package com.telsavik.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavik.Juego;
import com.telsavik.application.TelsaVik;
import com.telsavik.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InformacionTest {

	/** The information screen as a right answer to the given question opens it. */
	private static InformacionActivity informacion(int preguntaId) throws Exception {
		// The intent carries only the question id under PreguntaActivity's key; the screen takes
		// everything else from the application's lists, which Juego.lanzar fills first.
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, InformacionActivity.class).putExtra(PreguntaActivity.PREGUNTA_KEY, preguntaId);
		return Juego.<InformacionActivity>abrir(intent).get();
	}

	private static void abreGrilla(InformacionActivity i, int seccion) {
		Intent grilla = shadowOf(i).getNextStartedActivity();
		assertEquals(MenuPreguntasActivity.class.getName(), grilla.getComponent().getClassName());
		assertEquals(seccion, grilla.getIntExtra(MenuSecciones.SECCION_KEY, -1));
		// The grid gets the section id as an extra, and this screen finishes instead of staying
		// open beneath it.
		assertTrue(i.isFinishing());
	}

	@Test
	public void showsTheQuestionInformationAndReturnsToTheGrid() throws Exception {
		Juego.lanzar();
		InformacionActivity i = informacion(4);
		assertEquals("Perro", ((TextView) i.findViewById(R.id.txtTitulo)).getText().toString());
		assertTrue(((TextView) i.findViewById(R.id.txtInformacion)).getText().toString().startsWith("El perro es un animal"));
		BitmapDrawable imagen = (BitmapDrawable) ((ImageView) i.findViewById(R.id.imgViewInformacion)).getDrawable();
		// One pixel of the bitmap the view shows stands for the image, so the asset must keep that
		// color at that point.
		assertEquals(0xff8d6e63, imagen.getBitmap().getPixel(10, 100));
		i.findViewById(R.id.btnRetornar).performClick();
		// Question 4 belongs to section 2, so the grid opens for section 2; question 1 below gives
		// section 1.
		abreGrilla(i, 2);

		i = informacion(1);
		// The back key takes the same path as the return button.
		i.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		abreGrilla(i, 1);
	}

	@Test
	public void backReturnsToTheGridWhenTheQuestionHasNoInformation() throws Exception {
		// Launching fills the shared lists, and the next line removes question 3's information
		// from memory only, leaving the database as it is.
		Juego.lanzar();
		((TelsaVik) RuntimeEnvironment.getApplication()).getInformaciones().removeIf(i -> i.getPreguntaId() == 3);
		InformacionActivity i = informacion(3);
		i.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Without an information row the section still comes from the question, here section 2,
		// for back and for the button alike.
		abreGrilla(i, 2);
		i = informacion(3);
		i.findViewById(R.id.btnRetornar).performClick();
		abreGrilla(i, 2);
	}
}
