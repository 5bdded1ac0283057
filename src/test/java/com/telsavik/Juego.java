package com.telsavik;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.telsavik.view.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

/** Test helper: starts the app from its launcher and follows the screens it opens. */
public final class Juego {

	private Juego() {}

	/** Starts the launcher activity that the manifest names and waits for the screen it opens. */
	public static Intent lanzar() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertNotNull(launch);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> tipo = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(tipo, launch).setup().get();
		Intent[] siguiente = new Intent[1];
		esperar(() -> (siguiente[0] = shadowOf(splash).getNextStartedActivity()) != null, 10000);
		return siguiente[0];
	}

	/** Builds and shows the activity that the given intent names. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> abrir(Intent intent) throws Exception {
		assertNotNull("no screen was opened", intent);
		Class<T> tipo = (Class<T>) Class.forName(intent.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(tipo, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	/** The app from its start to the main menu. */
	public static <T extends Activity> ActivityController<T> menu() throws Exception {
		return abrir(lanzar());
	}

	/** The app from its start to the sections screen, through the menu's play button. */
	public static <T extends Activity> T secciones() throws Exception {
		Activity menu = menu().get();
		menu.findViewById(R.id.btnPlay).performClick();
		return Juego.<T>siguiente(menu).get();
	}

	/** The drawable resource that an ImageView shows. */
	public static int imagen(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	/** Opens the screen that the activity started last. */
	public static <T extends Activity> ActivityController<T> siguiente(Activity desde) throws Exception {
		return abrir(shadowOf(desde).getNextStartedActivity());
	}

	/** Whether the timer was cancelled: a cancelled Timer refuses new tasks. */
	public static boolean cancelado(Timer timer) {
		try {
			timer.schedule(new TimerTask() {
				public void run() {}
			}, 0);
			return false;
		} catch (IllegalStateException e) {
			return true;
		}
	}

	/** Waits in real time, running the main looper, until the condition holds. */
	public static void esperar(BooleanSupplier condicion, long ms) throws InterruptedException {
		long fin = System.currentTimeMillis() + ms;
		while (!condicion.getAsBoolean()) {
			if (System.currentTimeMillis() > fin) throw new AssertionError("timed out");
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Draws the window frame by frame for ms of looper time, so layout animations run. */
	public static void dibujar(Activity activity, long ms) {
		View root = activity.getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		for (long t = 0; t <= ms + 16; t += 16) {
			Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
			ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
			root.draw(new Canvas(bmp));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
