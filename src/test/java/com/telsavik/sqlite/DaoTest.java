/*
 * Drives each of the four SQLite DAOs from the factory through save, get, update, the filtered
 * queries and delete, starting from an empty database. The tests show conventions the DAOs share:
 * getAll and the filtered queries give null rather than an empty list when nothing matches, and
 * get gives null for a deleted id. save gives -1 for a repeated section difficulty, a repeated
 * question key and section, or a repeated alternative key.
 */
package com.telsavik.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telsavik.beans.Alternativa;
import com.telsavik.beans.Informacion;
import com.telsavik.beans.Pregunta;
import com.telsavik.beans.Seccion;
import com.telsavik.sqlite.dao.FabricaDAO;
import com.telsavik.sqlite.interfaces.IAlternativaDAO;
import com.telsavik.sqlite.interfaces.IInformacionDAO;
import com.telsavik.sqlite.interfaces.IPreguntaDAO;
import com.telsavik.sqlite.interfaces.ISeccionDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * One factory for SQLite; each test asks it for the DAO it needs, bound to the application
	 * context.
	 */
	private final FabricaDAO fabrica = FabricaDAO.getFabricaDao(FabricaDAO.TipoFabricaDao.SQLite);

	/**
	 * An enabled section of the given difficulty; every other field keeps its default.
	 */
	private static Seccion seccion(int dificultad) {
		Seccion s = new Seccion();
		s.setDificultad(dificultad);
		s.setEstado(true);
		return s;
	}

	/**
	 * A question marked first with fixed text and image; only its key and section vary.
	 */
	private static Pregunta pregunta(int clave, int seccionId) {
		Pregunta p = new Pregunta();
		p.setClave(clave);
		p.setNombre("¿Qué es?");
		p.setPath("rojo.png");
		p.setSeccionId(seccionId);
		p.setPrimero(true);
		return p;
	}

	@Test
	public void seccionDaoSavesGetsUpdatesLinksAndDeletes() {
		ISeccionDAO dao = fabrica.getSeccionDAO(ctx);
		// The database starts empty in each test, and an empty table gives null, not an empty
		// list.
		assertNull(dao.getAll());
		long id1 = dao.save(seccion(1));
		long id2 = dao.save(seccion(2));
		// Difficulty 1 is already stored, so this insert is refused with -1.
		assertEquals(-1, dao.save(seccion(1)));

		Seccion s = dao.get(id2);
		assertEquals(2, s.getDificultad());
		assertTrue(s.IsHabilitado());
		// Concluded and enabled are both flipped, and the reload shows that update writes both
		// columns.
		s.setConcluido(true);
		s.setEstado(false);
		dao.update(s);
		s = dao.get(id2);
		assertTrue(s.IsConcluido());
		assertFalse(s.IsHabilitado());
		// Each section links back to the one saved before it: the second row points at id1, and
		// the first row has no previous section.
		assertEquals(id1, dao.getAll().get(1).getAnterior().getId());
		assertNull(dao.getAll().get(0).getAnterior());

		// Deleting takes the bean itself; afterwards only the first section is left.
		dao.delete(s);
		assertNull(dao.get(id2));
		assertEquals(1, dao.getAll().size());
	}

	@Test
	public void preguntaDaoSavesGetsBySeccionUpdatesAndDeletes() {
		IPreguntaDAO dao = fabrica.getPreguntaDAO(ctx);
		assertNull(dao.getAll());
		long id = dao.save(pregunta(1, 1));
		dao.save(pregunta(2, 2));
		// The same key and section as the first question, so the insert is refused with -1.
		assertEquals(-1, dao.save(pregunta(1, 1)));

		Pregunta p = dao.get(id);
		assertTrue(p.IsPrimero());
		// A new question starts unanswered even though it is marked first.
		assertFalse(p.isRespondida());
		p.setRespondida(true);
		p.setEstado(true);
		dao.update(p);
		p = dao.get(id);
		assertTrue(p.isRespondida());
		assertTrue(p.getEstado());
		// Only the second question belongs to section 2, and section 3 has none, so that query
		// gives null.
		assertEquals(1, dao.getAllBySeccion(2).size());
		assertNull(dao.getAllBySeccion(3));

		dao.delete(p);
		assertNull(dao.get(id));
		assertEquals(1, dao.getAll().size());
	}

	@Test
	public void alternativaDaoSavesGetsByPreguntaUpdatesAndDeletes() {
		IAlternativaDAO dao = fabrica.getAlternativaDAO(ctx);
		assertNull(dao.getAll());
		Alternativa a = new Alternativa();
		a.setClave(1);
		a.setNombre("Rojo");
		a.setCorrecta(true);
		a.setPreguntaId(1);
		long id = dao.save(a);
		a.setClave(2);
		a.setCorrecta(false);
		dao.save(a);
		// The bean was just stored with key 2, so saving it again unchanged is refused.
		assertEquals(-1, dao.save(a));

		a = dao.get(id);
		// The first id still reads back as correct, so the second save added a row instead of
		// changing the first.
		assertTrue(a.isCorrecta());
		a.setNombre("Azul");
		dao.update(a);
		assertEquals("Azul", dao.get(id).getNombre());
		// Both stored alternatives belong to question 1, and question 2 has none, hence null.
		assertEquals(2, dao.getAllByPregunta(1).size());
		assertNull(dao.getAllByPregunta(2));

		dao.delete(a);
		assertNull(dao.get(id));
		assertEquals(1, dao.getAll().size());
	}

	@Test
	public void informacionDaoSavesGetsByPreguntaUpdatesAndDeletes() {
		IInformacionDAO dao = fabrica.getInformacionDAO(ctx);
		assertNull(dao.getAll());
		Informacion i = new Informacion();
		i.setTitulo("Rojo");
		i.setContenido("Un color primario.");
		i.setRecurso("rojo.png");
		i.setPreguntaId(1);
		long id = dao.save(i);
		i.setPreguntaId(2);
		// The same bean saved with another question gives a second row, which getAll still counts
		// after the delete.
		dao.save(i);

		i = dao.get(id);
		assertEquals("rojo.png", i.getRecurso());
		i.setTitulo("Azul");
		dao.update(i);
		assertEquals("Azul", dao.get(id).getTitulo());
		assertEquals(1, dao.getAllByPregunta(1).size());

		dao.delete(i);
		assertNull(dao.get(id));
		// Question 1's only row is gone, so its filtered query is back to null.
		assertNull(dao.getAllByPregunta(1));
		assertEquals(1, dao.getAll().size());
	}
}
