package evsara.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.vocabulary.Term;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.engine.ConnectionMgr;
import evsara.common.engine.TeamsEngine;
import standin.server.DamServer;

/**
 * The vocabulary engine as ConnectionMgr hands it out, through the vocabulary facade to the
 * server stand-in.
 */
public class VocabEngineTest {

	private VocabEngine engine;

	@Before
	public void setUp() {
		DamServer.reset();
		TSecCtx ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
		engine = (VocabEngine) ConnectionMgr.getConnection(TeamsEngine.VOCABULARY_ENGINE, ctx).getEngine();
	}

	@Test
	public void facetsAreRootTerms() throws Exception {
		DamServer.answer("createRootTerm", new TeamsNumberIdentifier(55L));
		assertEquals(55, engine.addFacet("Places", "where", "user1"));
		assertEquals("Places", ((Term) DamServer.lastCall("createRootTerm").args[0]).getName());

		Term root = new Term(new TeamsNumberIdentifier(55L));
		root.setName("Places");
		root.setChildCount(2);
		DamServer.answer("retrieveTerms", Arrays.asList(root));
		VocabChild[] facets = engine.retrieveFacets();
		assertEquals(55, facets[0].getNodeID());
		assertEquals("Places", facets[0].getNodeName());
		assertEquals(2, facets[0].getHasChildren());

		try {
			engine.addFacet(" ", null, "user1");
			fail("blank facet names are refused");
		} catch (TeamsException expected) {
			assertEquals("createRootTerm", DamServer.calls().get(DamServer.calls().size() - 2).method);
		}
	}
}
