/*
 * Checks the metadata facades against DamServer: each test primes an answer for a named remote
 * method, calls the facade, then reads the recorded call back to see which arguments were
 * forwarded. setUp resets DamServer before every test, so answers and recorded calls from one test
 * never reach the next.
 */
package com.eldanex.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.eldanex.entity.TeamsIdMap;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.admin.MetadataConfiguration;
import com.eldanex.metadata.admin.services.MetadataAdminServices;
import com.eldanex.metadata.services.MetadataServices;
import com.eldanex.security.SecuritySession;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * MetadataServices and MetadataAdminServices through JNDI to the server stand-in.
 */
public class MetadataServicesTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void domainValueMapsAreKeyedByFieldValue() throws Exception {
		TeamsIdentifier domain = new TeamsIdentifier("D1");
		DomainValue red = new DomainValue("R", "Red");
		DomainValue green = new DomainValue("G", "Green");
		TeamsIdMap<DomainValue[]> answer = new TeamsIdMap<DomainValue[]>();
		answer.putTeamsIdAndAssociatedObject(domain, new DomainValue[] { red, green });
		// The server answers with an array of values per domain, and the facade reshapes each
		// array into a map keyed by field value.
		DamServer.answer("retrieveDomainValuesForDomains", answer);

		TeamsIdentifier[] ids = { domain };
		Map<TeamsIdentifier, Map<String, DomainValue>> maps = MetadataServices.getInstance().retrieveDomainValueMapsForDomains(ids, session);
		// assertSame shows that the id array reaches the server as the same object.
		assertSame(ids, DamServer.lastCall("retrieveDomainValuesForDomains").args[0]);
		// Comparing key lists rather than sets checks that the map keeps the array's order, R
		// before G.
		assertEquals(Arrays.asList("R", "G"), new java.util.ArrayList<String>(maps.get(domain).keySet()));
		assertSame(green, maps.get(domain).get("G"));

		// When the server answers null, the facade must also return null rather than an empty map.
		DamServer.answer("retrieveDomainValuesForDomains", null);
		assertNull(MetadataServices.getInstance().retrieveDomainValueMapsForDomains(ids, session));
	}

	@Test
	public void adminConfigurationAsksForKnownDomainValuesByDefault() throws Exception {
		MetadataConfiguration configuration = new MetadataConfiguration();
		DamServer.answer("retrieveMetadataConfiguration", configuration);
		assertSame(configuration, MetadataAdminServices.getInstance().retrieveMetadataConfiguration(session, false));
		// The two-argument call forwards a third flag set to true, so a caller who passes no flag
		// still asks for known domain values.
		assertEquals(Arrays.<Object>asList(session, false, true), Arrays.asList(DamServer.lastCall("retrieveMetadataConfiguration").args));
	}
}
