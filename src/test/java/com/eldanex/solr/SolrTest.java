/*
 * Exercises the Solr client against local Solr servers started inside the tests. The static
 * wrapper reads its URL from the cached SOLR_URL preference, then connects, queries and releases.
 * The load-balanced client keeps a query on the server it is asked for until that server stops
 * answering. The helpers map field names, core URLs and dates. Wrapper state is static, so each
 * test that connects releases in a finally block, and tearDown drops the cached preferences so no
 * URL leaks into the next test.
 */
package com.eldanex.solr;

import static org.junit.Assert.assertEquals;

import com.eldanex.common.MetadataFieldConstants;
import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.PrefData;
import com.eldanex.common.prefs.TPrefJApi;
import com.eldanex.entity.TeamsIdentifier;

import java.util.BitSet;
import java.util.Date;

import org.apache.solr.client.solrj.SolrRequest;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.params.ModifiableSolrParams;
import org.junit.After;
import org.junit.Test;

import standin.solr.SolrServerStandIn;

/**
 * The Solr client over HTTP against Solr stand-ins: the wrapper's connect, query and release with
 * the URL from the settings, the load-balanced client's server affinity and fallback, and the
 * field name and date helpers.
 */
public class SolrTest {

	@After
	public void tearDown() {
		// Drops the SOLR_URL preference a test cached, so the next test cannot connect to a server
		// that is already closed.
		CacheManager.getInstance().removeCachedCategory("PREFERENCES");
	}

	/**
	 * Each document carries the uoi_id field the assertions read back and a title to query on.
	 */
	private static SolrDocument doc(String id, String title) {
		SolrDocument doc = new SolrDocument();
		doc.addField("uoi_id", id);
		doc.addField("title", title);
		return doc;
	}

	private static ModifiableSolrParams query(String q) {
		ModifiableSolrParams params = new ModifiableSolrParams();
		params.set("q", q);
		return params;
	}

	@Test
	public void wrapperConnectsToTheConfiguredServerQueriesAndReleases() throws Exception {
		SolrServerStandIn solr = new SolrServerStandIn("otmm");
		try {
			solr.documents.add(doc("a1", "Sunset"));
			solr.documents.add(doc("a2", "Harbour"));
			// The wrapper takes its URL from this cached preference, so it has to be in place
			// before connectToServer.
			new TPrefJApi().addToCache(new PrefData("COMMON", "SOLR", "SOLR_URL", solr.url(), PrefData.PrefDataType.STRING, true));

			SolrServerWrapper.connectToServer(SolrConstants.SEARCH_SVR);
			// Of the two documents only a2 has the title Harbour, so numFound is 1 and the first
			// hit is a2.
			QueryResponse response = SolrServerWrapper.queryWithAffinity(7, query("title:Harbour"), SolrRequest.METHOD.GET);

			assertEquals(1, response.getResults().getNumFound());
			assertEquals("a2", response.getResults().get(0).getFieldValue("uoi_id"));
			assertEquals(solr.url(), SolrServerWrapper.getSolrUrl());
			// an update connection after the search connection initialised the wrapper
			assertEquals(0, SolrServerWrapper.connectToUpdateServer(SolrConstants.INDEXING_SVR));
			// Index 0, returned by connectToUpdateServer, is the handle used for ping and release;
			// status 0 means the ping succeeded.
			assertEquals(0, SolrServerWrapper.getSolrUpdateServer(0).ping().getStatus());
			SolrServerWrapper.releaseUpdateServer(0);
			SolrServerWrapper.releaseServer();
			// After releaseServer the wrapper reports no URL.
			assertEquals(null, SolrServerWrapper.getSolrUrl());
		} finally {
			solr.close();
		}
	}

	@Test(expected = BaseTeamsException.class)
	public void wrapperRefusesAnUnreachableServer() throws Exception {
		// Nothing listens on port 1 of the loopback address, so connecting must throw; the finally
		// releases the static wrapper state whether or not it does.
		new TPrefJApi().addToCache(new PrefData("COMMON", "SOLR", "SOLR_URL", "http://127.0.0.1:1/solr/", PrefData.PrefDataType.STRING, true));
		try {
			SolrServerWrapper.connectToServer(SolrConstants.SEARCH_SVR);
		} finally {
			SolrServerWrapper.releaseServer();
		}
	}

	@Test
	public void loadBalancedQueriesKeepTheirServerAndFallBackWhenItIsDown() throws Exception {
		SolrServerStandIn a = new SolrServerStandIn("otmm");
		SolrServerStandIn b = new SolrServerStandIn("otmm");
		try {
			a.documents.add(doc("a1", "Sunset"));
			b.documents.add(doc("a1", "Sunset"));
			// Both URLs get the core name appended, the form in which the client later reports the
			// server it used.
			String urlA = SolrUtils.addCoreNameToSolrUrl(a.url());
			String urlB = SolrUtils.addCoreNameToSolrUrl(b.url());
			// The client starts with A only and B is added afterwards, so both are in its pool.
			OTLBHttpSolrClient client = new OTLBHttpSolrClient(8, 4, new String[] { urlA });
			client.addSolrServer(urlB);

			// Asking for affinity with B sends the query to B: B records one query and the
			// response names B's URL.
			OTSolrResponseWrapper first = client.queryWithAffinity(urlB, query("*:*"), SolrRequest.METHOD.GET);
			assertEquals(urlB, first.getSolrServerUrl());
			assertEquals(1, first.getSolrQueryResponse().getResults().size());
			assertEquals(1, b.queries.size());

			// With B closed, the same request for B falls back to A, which records its first
			// query.
			b.close();
			OTSolrResponseWrapper second = client.queryWithAffinity(urlB, query("*:*"), SolrRequest.METHOD.GET);
			assertEquals(urlA, second.getSolrServerUrl());
			assertEquals(1, a.queries.size());
			client.close();
		} finally {
			a.close();
			// Closes B again in case the test failed before its own close.
			b.close();
		}
	}

	@Test
	public void fieldNamesAndDatesFollowSolrConventions() throws Exception {
		// With bit 3 set, the expected names show the identifier's dots and underscores escaped as
		// _2E and _5F, a _key_int suffix for an INTEGER index field and _date_sort for a DATE sort
		// field.
		BitSet keyword = new BitSet();
		keyword.set(3);
		assertEquals("ARTESIA_2EFIELD_2EMY_5FNAME_key_int",
				SolrUtils.convertFieldname(new TeamsIdentifier("ARTESIA.FIELD.MY_NAME"), "INTEGER", keyword, SolrConstants.INDEX_DYN_FIELD));
		assertEquals("X_date_sort", SolrUtils.convertFieldname(new TeamsIdentifier("X"), "DATE", keyword, SolrConstants.SORT_DYN_FIELD));
		// The asset id field maps to the fixed name uoi_id.
		assertEquals("uoi_id", SolrUtils.convertFieldname(MetadataFieldConstants.METADATA_FIELD_ID__ASSET_ID, "CHAR", keyword, SolrConstants.INDEX_DYN_FIELD));
		// The leading space is trimmed and the otmm core name appended after a slash.
		assertEquals("http://h/solr/otmm", SolrUtils.addCoreNameToSolrUrl(" http://h/solr"));

		// Formats the instant in UTC with a trailing Z, then parses the string back to the same
		// Date.
		Date date = new Date(1057381444000L);
		assertEquals("2003-07-05T05:04:04Z", SolrUtcDateFormatter.formatDate(date));
		assertEquals(date, SolrUtcDateFormatter.parseDateString("2003-07-05T05:04:04Z"));
		// The SDK formatter uses month/day/year, and a parse followed by a format gives back the
		// same string.
		assertEquals("07/05/2003", SolrSdkDateFormatter.formatDate(SolrSdkDateFormatter.parseDateString("07/05/2003")));
	}
}
