/*
 * Exercises the FileIO implementation built on the app's assets. A file written under a JUnit
 * temporary folder must read back as the same UTF-8 text, and an asset JSON must be readable.
 * Reading a missing path throws FileNotFoundException, and an asset PNG decodes through
 * AskingImages into a bitmap 200 pixels wide.
 */
package com.telsavik.marco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telsavik.media.AskingImages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.graphics.Bitmap;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ArchivoTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * One instance serves every test; it reads assets through the application's AssetManager.
	 */
	private final FileIO io = new TelsaVikFile(RuntimeEnvironment.getApplication().getAssets());

	@Test
	public void writesReadsNamedFilesAndAssets() throws Exception {
		// An absolute path inside the rule's folder, which JUnit deletes after each test; the
		// accented text checks that bytes round-trip unchanged.
		String ruta = carpeta.getRoot() + "/progreso.txt";
		try (OutputStream out = io.escribirArchivo(ruta)) {
			out.write("sección 1".getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = io.leerArchivo(ruta)) {
			assertEquals("sección 1", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		try (InputStream in = io.leerAsset("archivos/files/informacion/json/seccion.json")) {
			// Only one fragment of the section data is matched, so the rest of the file may be
			// formatted freely.
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"Dificultad\": 5"));
		}
	}

	/**
	 * A missing file is reported by the exception itself, not by a null stream.
	 */
	@Test(expected = FileNotFoundException.class)
	public void readingAMissingFileFails() throws Exception {
		io.leerArchivo(carpeta.getRoot() + "/no-existe.txt");
	}

	@Test
	public void imageStreamIsDecoded() throws Exception {
		// Decodes straight from the asset stream; the stream is closed by try-with-resources after
		// decoding.
		try (InputStream in = io.leerAsset("archivos/images/vocablos.png")) {
			Bitmap bmp = AskingImages.LoadFromInputStream(in);
			assertEquals(200, bmp.getWidth());
		}
	}
}
