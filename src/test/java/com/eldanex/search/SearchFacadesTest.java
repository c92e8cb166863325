/*
 * Checks that AssetSearchServices and IntervalFacetProfileServices pass their arguments to
 * DamServer in the order the server method takes them, and that they return the server's answer.
 * DamServer is reset before each test, so every lastCall refers to the current test.
 */
package com.eldanex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eldanex.search.intervalprofile.IntervalFacetProfile;
import com.eldanex.search.intervalprofile.NumericIntervalFacetProfile;
import com.eldanex.search.intervalprofile.services.IntervalFacetProfileServices;
import com.eldanex.search.services.AssetSearchServices;
import com.eldanex.security.SecuritySession;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

import org.junit.Before;
import org.junit.Test;

public class SearchFacadesTest {

	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));

	@Before
	public void setUp() {
		DamServer.reset();
	}

	@Test
	public void assetSearchServicesRunsSearchWithAndWithoutAdminFilter() throws Exception {
		SearchResultSummary summary = new SearchResultSummary();
		DamServer.answer("runAssetSearch", summary);
		Search search = new Search();

		// The plain search sends FALSE as the third argument; the admin-filter variant below sends
		// TRUE to the same server method.
		assertSame(summary, AssetSearchServices.getInstance().runAssetSearch(search, 25, session));
		Call c = DamServer.lastCall("runAssetSearch");
		assertSame(search, c.args[0]);
		// The 25 is boxed to an Integer for this comparison, so the count must arrive as an
		// Integer; a Long would fail.
		assertEquals(25, c.args[1]);
		assertEquals(Boolean.FALSE, c.args[2]);
		assertSame(session, c.args[3]);

		AssetSearchServices.getInstance().runAssetSearchWithAdminSecurityFilter(search, 10, session);
		assertEquals(Boolean.TRUE, DamServer.lastCall("runAssetSearch").args[2]);
	}

	@Test
	public void intervalFacetProfileServicesCreatesProfile() throws Exception {
		IntervalFacetProfile created = new NumericIntervalFacetProfile();
		// The facade returns the server's answer, not the profile that was passed in.
		DamServer.answer("createIntervalFacetProfile", created);
		IntervalFacetProfile profile = new NumericIntervalFacetProfile();

		assertSame(created, IntervalFacetProfileServices.getInstance().createIntervalFacetProfile(profile, session));
		Call c = DamServer.lastCall("createIntervalFacetProfile");
		assertSame(profile, c.args[0]);
		assertSame(session, c.args[1]);
	}
}
