/*
 * Tests the vocabulary engine obtained through ConnectionMgr: facet and node creation, facet
 * listing and term search. The DAM server's answers decide what the engine gets back, and its
 * recorded calls show the Term and TermCriteria objects the engine built. Search results are read
 * in two steps: findThesaurusTerm first, then the node id and path getters that read what the
 * search left in the engine.
 */
package com.eldanex.vocabulary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.entity.TeamsNumberIdentifier;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.engine.ConnectionMgr;
import evsara.common.engine.TeamsEngine;
import evsara.vocab.VocabChild;
import evsara.vocab.VocabEngine;
import standin.server.DamServer;

/**
 * The legacy vocabulary engine, as ConnectionMgr hands it out: its facet and node calls go
 * through LegacyVocabularyHelper to VocabularyServices and the server stand-in.
 */
public class LegacyVocabularyHelperTest {

	/**
	 * A new engine for each test, fetched from ConnectionMgr with an admin context.
	 */
	private VocabEngine engine;

	@Before
	public void setUp() throws Exception {
		// Clears recorded calls, so the createRootTerm count below counts only this test's calls.
		DamServer.reset();
		TSecCtx ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
		engine = (VocabEngine) ConnectionMgr.getConnection(TeamsEngine.VOCABULARY_ENGINE, ctx).getEngine();
	}

	/**
	 * Builds a term with an id, a name and a slash-separated path, as search results.
	 */
	private static Term term(long id, String name, String path) {
		Term t = new Term(new TeamsNumberIdentifier(id));
		t.setName(name);
		t.setPath(path);
		return t;
	}

	@Test
	public void facetsAndNodesAreCreatedAsTerms() throws Exception {
		// addFacet is expected to return the id the server assigns, 5.
		DamServer.answer("createRootTerm", new TeamsNumberIdentifier(5L));
		assertEquals(5, engine.addFacet("Animals", "all animals", "user1"));
		Term facet = (Term) DamServer.lastCall("createRootTerm").args[0];
		assertEquals("Animals", facet.getName());
		assertEquals("all animals", facet.getDescription());

		DamServer.answer("createTerms", Collections.singletonList(new TeamsNumberIdentifier(6L)));
		// Creates "Birds" under facet 5 with related term 9. The id returned is the first id in
		// the server's list, 6.
		assertEquals(6, engine.addNode(5, 0, 0, "Birds", null, "A", "1", "user1", new String[] { "Aves" }, new int[] { 9 }));
		Term node = (Term) ((List<?>) DamServer.lastCall("createTerms").args[0]).get(0);
		assertEquals(new TeamsNumberIdentifier(5L), node.getParentTerm().getId());
		assertEquals(new TeamsNumberIdentifier(9L), node.getRelatedTerms()[0].getId());

		// An empty id list from the server must make addNode throw.
		DamServer.answer("createTerms", Collections.emptyList());
		try {
			engine.addNode(5, 0, 0, "Fish", null, "A", "1", "user1", null, null);
			fail("a node without an id from the server is an error");
		}
		catch (TeamsException e) {
			// expected
		}
		try {
			// The blank name is refused before any server call, so the earlier facet remains the
			// only createRootTerm call.
			engine.addFacet(" ", null, "user1");
			fail("a blank facet name is refused");
		}
		catch (TeamsException e) {
			assertEquals(1, DamServer.calls().stream().filter(c -> c.method.equals("createRootTerm")).count());
		}
	}

	@Test
	public void facetsAndSearchResultsAreReadFromTerms() throws Exception {
		Term animals = term(5, "Animals", "Animals");
		// The child count of 2 is expected back as hasChildren, not reduced to a flag.
		animals.setChildCount(2);
		DamServer.answer("retrieveTerms", Arrays.asList(animals));
		VocabChild[] facets = engine.retrieveFacets();
		assertEquals(1, facets.length);
		assertEquals(5, facets[0].getNodeID());
		assertEquals("Animals", facets[0].getNodeName());
		assertEquals(2, facets[0].getHasChildren());
		// Facets are fetched with root-terms criteria.
		assertTrue(((TermCriteria) DamServer.lastCall("retrieveTerms").args[0]).getRootTerms());

		DamServer.answer("retrieveTerms", Arrays.asList(term(6, "Birds", "Animals/Birds"), term(7, "Birds of prey", "Animals/Birds/Birds of prey")));
		// findThesaurusTerm is expected to return 0. The matched ids and paths stay in the engine
		// for the getters below, so they must be called after it.
		assertEquals(0, engine.findThesaurusTerm("Birds", 10));
		assertEquals("Birds", ((TermCriteria) DamServer.lastCall("retrieveTerms").args[0]).getTermName());
		assertArrayEquals(new int[] { 6, 7 }, engine.getSearchNodeIDArray());
		// Each entry of the path array holds one match's path: [1][0] is the second match, "Birds
		// of prey".
		assertEquals("Animals/Birds/Birds of prey", engine.getSearchPathArray()[1][0]);
	}
}
