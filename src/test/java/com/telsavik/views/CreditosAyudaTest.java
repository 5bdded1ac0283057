/*
 * Walks from the main menu into the credits and help screens. The credits image must be visible
 * and get a second animation after the first, and destroying the screen must cancel its timer. The
 * help screen shows one of four step images at a time. Next and previous wrap around both ways, a
 * horizontal swipe on its layout moves one step, and a swipe with no distance changes nothing.
 */
package com.telsavik.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.telsavik.Juego;
import com.telsavik.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CreditosAyudaTest {

	/**
	 * Step views and their drawables in the same order, so index k pairs the view of step k+1 with
	 * its image.
	 */
	private static final int[] PASOS = { R.id.imgView_ayuda_paso1, R.id.imgView_ayuda_paso2,
			R.id.imgView_ayuda_paso3, R.id.imgView_ayuda_paso4 };
	private static final int[] IMAGENES = { R.drawable.ayuda1, R.drawable.ayuda2, R.drawable.ayuda3, R.drawable.ayuda4 };

	@Test
	public void creditsImageShowsAndItsAnimationReplays() throws Exception {
		MenuJuegoActivity menu = Juego.<MenuJuegoActivity>menu().get();
		menu.findViewById(R.id.btnInfo).performClick();
		CreditosActivity creditos = Juego.<CreditosActivity>siguiente(menu).get();
		View imagen = creditos.findViewById(R.id.btn_Creditos);
		assertEquals(View.VISIBLE, imagen.getVisibility());
		// The first animation starts within two seconds of opening the screen.
		Juego.esperar(() -> shadowOf(imagen).getAnimations().size() == 1, 2000);
		// Waits in real time, up to 16 seconds, for the replay to add a second animation to the
		// same view.
		Juego.esperar(() -> shadowOf(imagen).getAnimations().size() == 2, 16000);
	}

	@Test
	public void leavingTheCreditsEndsTheirTimer() throws Exception {
		MenuJuegoActivity menu = Juego.<MenuJuegoActivity>menu().get();
		menu.findViewById(R.id.btnInfo).performClick();
		ActivityController<CreditosActivity> c = Juego.siguiente(menu);
		c.pause().stop().destroy();
		// temporizador is read straight from the activity, so the field must stay reachable from
		// this package.
		assertTrue(Juego.cancelado(c.get().temporizador));
	}

	/** The step that is shown, checked by its view and its image; the others are gone. */
	private static void muestra(AyudaActivity ayuda, int paso) {
		// Every step except the shown one must be GONE, not merely INVISIBLE.
		for (int k = 0; k < 4; k++) {
			ImageView v = ayuda.findViewById(PASOS[k]);
			assertEquals("paso " + (k + 1), k + 1 == paso ? View.VISIBLE : View.GONE, v.getVisibility());
		}
		ImageView v = ayuda.findViewById(PASOS[paso - 1]);
		assertNotNull(v.getDrawable());
		assertEquals(IMAGENES[paso - 1], Juego.imagen(v));
	}

	private static void desliza(AyudaActivity ayuda, float desde, float hasta) {
		View layout = ayuda.findViewById(R.id.layout_ayuda);
		long t = SystemClock.uptimeMillis();
		// Down and up 50 ms apart at the same height; only x differs, so the gesture is purely
		// horizontal.
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, desde, 100, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, hasta, 100, 0));
	}

	@Test
	public void helpStepsCycleBothWaysAndBySwipe() throws Exception {
		MenuJuegoActivity menu = Juego.<MenuJuegoActivity>menu().get();
		menu.findViewById(R.id.btnAyuda).performClick();
		AyudaActivity ayuda = Juego.<AyudaActivity>siguiente(menu).get();
		View siguiente = ayuda.findViewById(R.id.btn_Siguiente), anterior = ayuda.findViewById(R.id.btn_Anterior);
		muestra(ayuda, 1);
		// From step 1, next shows 2, 3, 4 and then wraps to 1; the 500 ms idle lets each change
		// settle before the check.
		for (int paso : new int[] { 2, 3, 4, 1 }) {
			siguiente.performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			muestra(ayuda, paso);
		}
		// From step 1, previous shows 4, 3, 2, 1 and then wraps to 4 again.
		for (int paso : new int[] { 4, 3, 2, 1, 4 }) {
			anterior.performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			muestra(ayuda, paso);
		}
		// From step 4, a swipe from x 300 to 120 goes back to 3, the reverse swipe returns to 4,
		// and a swipe that starts and ends at 200 leaves 4 shown.
		desliza(ayuda, 300, 120);
		muestra(ayuda, 3);
		desliza(ayuda, 120, 300);
		muestra(ayuda, 4);
		desliza(ayuda, 200, 200);
		muestra(ayuda, 4);
	}

	@Test
	public void helpStartsBackwardsFromStepOneToFour() throws Exception {
		MenuJuegoActivity menu = Juego.<MenuJuegoActivity>menu().get();
		menu.findViewById(R.id.btnAyuda).performClick();
		AyudaActivity ayuda = Juego.<AyudaActivity>siguiente(menu).get();
		// On a fresh screen, previous wraps from step 1 straight to 4, with no idling needed.
		ayuda.findViewById(R.id.btn_Anterior).performClick();
		muestra(ayuda, 4);
	}
}
