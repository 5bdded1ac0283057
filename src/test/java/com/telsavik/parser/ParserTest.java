/*
 * Parses the four JSON asset files through the factory that FabricaData returns for JSON. It
 * checks chosen fields of the resulting beans: 5 sections, the first marked first and the second
 * not enabled. It also checks the second question's audio file and section, that the first
 * alternative is correct, and 10 information rows, the last belonging to question 10. Malformed
 * JSON makes a parser return null rather than throw, and the XML factory is null.
 */
package com.telsavik.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;

import com.telsavik.beans.Alternativa;
import com.telsavik.beans.Informacion;
import com.telsavik.beans.Pregunta;
import com.telsavik.beans.Seccion;
import com.telsavik.parser.json.AlternativaJSON;
import com.telsavik.parser.json.FabricaDataJSON;
import com.telsavik.parser.json.InformacionJSON;
import com.telsavik.parser.json.PreguntaJSON;
import com.telsavik.parser.json.SeccionJSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

	private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();

	@Test
	public void jsonFactoryParsesTheGameData() throws Exception {
		// The JSON choice of the enum must yield the JSON factory class.
		FabricaData fabrica = FabricaData.getFabricaData(FabricaData.TipoFabricaData.JSON);
		assertTrue(fabrica instanceof FabricaDataJSON);

		ArrayList<Seccion> secciones = fabrica.getSeccionParser().parser(assets.open(SeccionJSON.PATH));
		assertEquals(5, secciones.size());
		assertEquals(1, secciones.get(0).getId());
		// Section 1 starts marked first, while section 2 starts disabled until progress enables
		// it.
		assertTrue(secciones.get(0).IsPrimero());
		assertFalse(secciones.get(1).IsHabilitado());

		ArrayList<Pregunta> preguntas = fabrica.getPreguntaParser().parser(assets.open(PreguntaJSON.PATH));
		// Each question carries its audio file name without a folder and the id of its section.
		assertEquals(2, preguntas.get(1).getId());
		assertEquals("casa.mp3", preguntas.get(1).getPath());
		assertEquals(1, preguntas.get(1).getSeccionId());

		ArrayList<Alternativa> alternativas = fabrica.getAlternativaParser().parser(assets.open(AlternativaJSON.PATH));
		assertEquals(1, alternativas.get(0).getId());
		// The correct flag is read from the data, here true for alternative 1.
		assertTrue(alternativas.get(0).isCorrecta());

		ArrayList<Informacion> informaciones = fabrica.getInformacionParser().parser(assets.open(InformacionJSON.PATH));
		assertEquals(10, informaciones.size());
		// Information rows refer to questions by id; the tenth row points at question 10.
		assertEquals(10, informaciones.get(9).getPreguntaId());
	}

	@Test
	public void brokenJsonGivesNullAndXmlHasNoFactory() {
		// A truncated array and an unclosed object both give null instead of an exception, so
		// callers must check for null.
		assertNull(new SeccionJSON().parser(new ByteArrayInputStream("[{\"SeccionId\": ".getBytes())));
		assertNull(new PreguntaJSON().parser(new ByteArrayInputStream("{".getBytes())));
		// The XML value is accepted by the enum, but getFabricaData gives null for it.
		assertNull(FabricaData.getFabricaData(FabricaData.TipoFabricaData.XML));
	}
}
