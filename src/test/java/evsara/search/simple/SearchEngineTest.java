/*
 * Gets a SearchEngine from ConnectionMgr and registers answers on DamServer. It then checks how
 * the engine maps those answers into its own node, operator and result types, and which arguments
 * it passes on. Ids come back as strings: a scope gives its TeamsIdentifier text, and a model
 * gives its legacy id. A server failure shows up as a null result rather than an exception, both
 * for locking and for synchronous search.
 */
package evsara.search.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.search.Search;
import com.eldanex.search.SearchRelationalOperator;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.search.SearchScope;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.engine.ConnectionMgr;
import evsara.common.engine.TeamsEngine;
import evsara.common.xdr.StatMsg;
import standin.server.DamServer;

/**
 * The search engine as ConnectionMgr hands it out, through the search and metadata facades to the
 * server stand-in.
 */
public class SearchEngineTest {

	private SearchEngine engine;

	@Before
	public void setUp() {
		DamServer.reset();
		TSecCtx ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
		engine = (SearchEngine) ConnectionMgr.getConnection(TeamsEngine.SEARCH_ENGINE, ctx).getEngine();
	}

	@Test
	public void scopesModelsOperatorsAndSavedSearches() throws Exception {
		SearchScope scope = new SearchScope();
		scope.setId(new TeamsIdentifier("7"));
		scope.setName("Everything");
		DamServer.answer("retrieveSearchScopes", new SearchScope[] { scope });
		IdNameNode[] scopes = engine.retrieveScopes();
		assertEquals("7", scopes[0].getId());
		assertEquals("Everything", scopes[0].getName());

		MetadataModel model = new MetadataModel(new TeamsIdentifier("M1"), "Photo");
		model.setLegacyId(12);
		DamServer.answer("retrieveAllModels", new MetadataModel[] { model });
		IdNameNode[] models = engine.retrieveModels();
		// The model node's id is the legacy id 12 as text, not the model's TeamsIdentifier M1.
		assertEquals("12", models[0].getId());
		assertEquals("Photo", models[0].getName());

		SearchRelationalOperator op = new SearchRelationalOperator();
		op.setName("=");
		op.setDatatype("CHAR");
		op.setExpectedValueCount(1);
		DamServer.answer("retrieveSearchRelationalOperators", new SearchRelationalOperator[] { op });
		SearchOperator[] ops = engine.retrieveAllSearchOperators();
		assertEquals("=", ops[0].getOper());
		assertEquals("CHAR", ops[0].getDatatype());
		// Asking for all operators sends a null datatype to the server.
		assertNull("all operators: no datatype filter", DamServer.lastCall("retrieveSearchRelationalOperators").args[0]);

		DamServer.answer("retrieveSavedSearchesByType", new Search[0]);
		assertEquals(0, engine.retrieveSavedSearches("user1").length);
		// The first argument sent for saved searches is the type "all", not the user name given.
		assertEquals("all", DamServer.lastCall("retrieveSavedSearchesByType").args[0]);

		assertEquals(0, engine.deleteSavedSearch("44", null).getStatNum());
		// The id string "44" is parsed into a TeamsNumberIdentifier, and the delete reports status
		// 0.
		assertEquals(new TeamsNumberIdentifier(44L), DamServer.lastCall("deleteSavedSearch").args[0]);
		DamServer.answer("lockSavedSearch", new BaseTeamsException("message.error.default", "locked"));
		assertNull("a failed lock answers null", engine.getLock("44", null));
	}

	@Test
	public void runSearchSync() {
		SearchResultSummary summary = new SearchResultSummary(new TeamsNumberIdentifier(901L));
		summary.setHitCount(3);
		DamServer.answer("runAssetSearch", summary);
		FullTxtCond cond = new FullTxtCond(null, null, 7, "sunset", 0, null, null, null);
		// The SrchPref value 25 is what reaches runAssetSearch as its second argument.
		SearchData data = new SearchData(new Srch(new SrchSimple(new FullTxtCond[] { cond }), null, null, null, null,
				new SrchPref(25), null));
		SearchResult result = engine.runSearchSync(data);
		// The result's search id is the summary's numeric id as text, and its number of hits is
		// the summary's hit count.
		assertEquals("901", result.getSrchId());
		assertEquals(3, result.getNumHits());
		assertEquals(Integer.valueOf(25), DamServer.lastCall("runAssetSearch").args[1]);

		DamServer.answer("runAssetSearch", new BaseTeamsException("message.error.default", "down"));
		// A server exception makes runSearchSync return null.
		assertNull(engine.runSearchSync(data));
	}
}
