/*
 * Plays a question screen reached from the start through section 1 and its grid. A question shows
 * its text, photo and four distinct alternatives, exactly one correct, locked until a 3-2-1
 * countdown ends, while the clock image advances with a ticking sound. A right answer stores
 * progress and opens the information screen. A wrong answer offers a retry, and no answer times
 * out after the twelfth clock image. Tapping the photo plays the word, and back returns to the
 * grid.
 */
package com.telsavik.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavik.Juego;
import com.telsavik.application.TelsaVik;
import com.telsavik.beans.Alternativa;
import com.telsavik.beans.Pregunta;
import com.telsavik.sqlite.dao.PreguntaDAO;
import com.telsavik.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PreguntaTest {

	private static final int[] ALTERNATIVAS = { R.id.btnAlternativa1, R.id.btnAlternativa2, R.id.btnAlternativa3,
			R.id.btnAlternativa4 };

	/** From the start: section 1, then the grid's cell k (0 or 1). */
	private static PreguntaActivity pregunta(int celda) throws Exception {
		// Juego.secciones goes from launch to the sections screen; the grid is looked up only
		// after 400 ms of drawn frames, so the animation after the tap can run.
		MenuSecciones secciones = Juego.secciones();
		secciones.findViewById(R.id.imgViewSeccion1).performClick();
		Juego.dibujar(secciones, 400);
		MenuPreguntasActivity grilla = Juego.<MenuPreguntasActivity>siguiente(secciones).get();
		((android.widget.GridView) grilla.findViewById(R.id.grilla)).getChildAt(celda).findViewById(R.id.btnPregunta).performClick();
		return Juego.<PreguntaActivity>siguiente(grilla).get();
	}

	private static int imagen(PreguntaActivity p, int id) {
		return Juego.imagen(p.findViewById(id));
	}

	private static Button alternativa(PreguntaActivity p, boolean correcta) {
		for (int id : ALTERNATIVAS) {
			Button b = p.findViewById(id);
			// Each button carries its Alternativa as its tag; the first button whose correctness
			// matches is returned.
			if (((Alternativa) b.getTag()).isCorrecta() == correcta) return b;
		}
		throw new AssertionError("no alternative");
	}

	/** Four distinct alternatives of the question, one of them correct, shown by name. */
	private static void cuatroAlternativas(PreguntaActivity p, int preguntaId) {
		// Ids are collected in a set, so a repeated alternative would shrink its size below four.
		Set<Integer> ids = new HashSet<>();
		int correctas = 0;
		for (int id : ALTERNATIVAS) {
			Button b = p.findViewById(id);
			Alternativa a = (Alternativa) b.getTag();
			assertEquals(preguntaId, a.getPreguntaId());
			assertEquals(a.getNombre(), b.getText().toString());
			ids.add(a.getId());
			if (a.isCorrecta()) correctas++;
		}
		// Four different ids and exactly one correct alternative per question.
		assertEquals(4, ids.size());
		assertEquals(1, correctas);
	}

	/** Lets the countdown fade in and count 3-2-1 until the alternatives are unlocked. */
	private static void cuentaAtras(PreguntaActivity p) throws Exception {
		// 1100 ms of drawn frames let the countdown overlay fade in; the alternatives must still
		// be locked at that point.
		Juego.dibujar(p, 1100);
		assertFalse(p.findViewById(R.id.btnAlternativa1).isEnabled());
		Set<Integer> numeros = new HashSet<>();
		// Samples the countdown image on every poll until the first alternative unlocks, so all
		// three numbers must be seen during the few-ms polling.
		Juego.esperar(() -> {
			numeros.add(imagen(p, R.id.imgViewConteo));
			return p.findViewById(R.id.btnAlternativa1).isEnabled();
		}, 5000);
		assertEquals(Set.of(R.drawable.numero_3, R.drawable.numero_2, R.drawable.numero_1), numeros);
		// The countdown overlay is hidden, not removed, once it has finished.
		assertEquals(View.INVISIBLE, p.findViewById(R.id.layout_inicio_conteo).getVisibility());
	}

	/**
	 * Number of plays that the SoundPool shadow recorded for a sound object whose pool sits in its
	 * field sound.
	 */
	private static int tocados(Object sonido) {
		Object pool = ReflectionHelpers.getField(sonido, "sound");
		return ((List<?>) ReflectionHelpers.getField(shadowOf((android.media.SoundPool) pool), "playedSounds")).size();
	}

	@Test
	public void rightAnswerIsStoredUnlocksTheNextAndOpensInformation() throws Exception {
		PreguntaActivity p = pregunta(0);
		assertEquals("¿De qué color es el círculo?", ((TextView) p.findViewById(R.id.txt_pregunta)).getText().toString());
		Bitmap foto = ((BitmapDrawable) ((ImageView) p.findViewById(R.id.btn_imagen_foto)).getDrawable()).getBitmap();
		// One pixel of the photo shows which question's image is loaded; question 2's photo is
		// checked the same way further down.
		assertEquals(0xffe53935, foto.getPixel(100, 100));
		cuatroAlternativas(p, 1);
		cuentaAtras(p);
		// The clock reaches its first step within two seconds of the unlock, and by then at least
		// one tick has sounded.
		Juego.esperar(() -> imagen(p, R.id.imgViewReloj) == R.drawable.reloj_1, 2000);
		assertTrue(tocados(ReflectionHelpers.getField(p, "sonido_reloj")) >= 1);

		alternativa(p, true).performClick();
		// Lets the answer message animate in before it is checked; the button row is hidden after
		// a right answer.
		Juego.dibujar(p, 1100);
		assertEquals(R.drawable.respuesta_correcta, imagen(p, R.id.imgViewLayout_Mensaje));
		assertEquals(View.INVISIBLE, p.findViewById(R.id.layout_botonera).getVisibility());
		PreguntaDAO dao = new PreguntaDAO(RuntimeEnvironment.getApplication());
		// Progress is stored in SQLite: question 1 answered and question 2 enabled.
		assertTrue(dao.get(1).isRespondida());
		assertTrue(dao.get(2).getEstado());
		// The application's list is updated as well, so other screens see the answer without a
		// reload.
		assertTrue(((TelsaVik) RuntimeEnvironment.getApplication()).getPreguntas().get(0).isRespondida());
		Intent info = shadowOf(p).getNextStartedActivity();
		assertEquals(InformacionActivity.class.getName(), info.getComponent().getClassName());
		// The information screen gets the answered question's id under the key it reads.
		assertEquals(1, info.getIntExtra(PreguntaActivity.PREGUNTA_KEY, -1));
	}

	@Test
	public void wrongAnswerOffersRetryWhichDrawsAgainAndCountsDown() throws Exception {
		PreguntaActivity p = pregunta(0);
		cuentaAtras(p);
		alternativa(p, false).performClick();
		Juego.dibujar(p, 1100);
		assertEquals(R.drawable.respuesta_incorrecta, imagen(p, R.id.imgViewLayout_Mensaje));
		assertEquals(View.VISIBLE, p.findViewById(R.id.layout_botonera).getVisibility());
		assertFalse(p.findViewById(R.id.btnAlternativa1).isEnabled());
		// A wrong answer stores nothing and starts no screen.
		assertFalse(new PreguntaDAO(RuntimeEnvironment.getApplication()).get(1).isRespondida());
		assertNull(shadowOf(p).getNextStartedActivity());

		// Retry hides the message, shows the countdown again and puts the clock back to its first
		// image; the alternatives are checked and counted down anew.
		p.findViewById(R.id.btnReintentar).performClick();
		assertEquals(View.INVISIBLE, p.findViewById(R.id.layout_mensaje).getVisibility());
		assertEquals(View.VISIBLE, p.findViewById(R.id.layout_inicio_conteo).getVisibility());
		assertEquals(R.drawable.reloj_0, imagen(p, R.id.imgViewReloj));
		cuatroAlternativas(p, 1);
		cuentaAtras(p);
	}

	@Test
	public void noAnswerRunsOutOfTimeAfterTheTwelfthTick() throws Exception {
		PreguntaActivity p = pregunta(0);
		cuentaAtras(p);
		// With no answer the clock reaches its twelfth image within 13 seconds, and the time-out
		// message is still hidden at that moment.
		Juego.esperar(() -> imagen(p, R.id.imgViewReloj) == R.drawable.reloj_12, 13000);
		assertEquals(View.INVISIBLE, p.findViewById(R.id.layout_mensaje).getVisibility());
		// The message appears within two more seconds, after the twelfth tick.
		Juego.esperar(() -> p.findViewById(R.id.layout_mensaje).getVisibility() == View.VISIBLE, 2000);
		assertEquals(R.drawable.tiempo_agotado, imagen(p, R.id.imgViewLayout_Mensaje));
		// At least one tick for each clock step, twelve in all.
		assertTrue(tocados(ReflectionHelpers.getField(p, "sonido_reloj")) >= 12);
	}

	@Test
	public void spokenWordPlaysOnTapAndBackOpensTheGrid() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Juego.lanzar();
		PreguntaDAO dao = new PreguntaDAO(app);
		// Launching first fills the database; question 2 is then enabled there, and the launch
		// inside pregunta reads it back, so the second cell opens question 2.
		Pregunta segunda = dao.get(2);
		segunda.setEstado(true);
		dao.update(segunda);
		PreguntaActivity p = pregunta(1);
		assertEquals(2, ((Alternativa) ((Button) p.findViewById(R.id.btnAlternativa1)).getTag()).getPreguntaId());
		Bitmap foto = ((BitmapDrawable) ((ImageView) p.findViewById(R.id.btn_imagen_foto)).getDrawable()).getBitmap();
		assertEquals(0xff00897b, foto.getPixel(100, 100));
		cuentaAtras(p);
		Object vocablo = ReflectionHelpers.getField(p, "sonido_vocablo");
		assertNotNull(vocablo);
		// Tapping the photo plays the question's word sound exactly once.
		p.findViewById(R.id.btn_imagen_foto).performClick();
		assertEquals(1, tocados(vocablo));

		// Back starts the grid for section 1 and finishes the question screen.
		p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Intent grilla = shadowOf(p).getNextStartedActivity();
		assertEquals(MenuPreguntasActivity.class.getName(), grilla.getComponent().getClassName());
		assertEquals(1, grilla.getIntExtra(MenuSecciones.SECCION_KEY, -1));
		assertTrue(p.isFinishing());
	}
}
