/*
 * Checks that AnalyticsServices forwards the session's read and update of configured events to
 * DamServer and returns its answer unchanged.
 */
package com.eldanex.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eldanex.analytics.services.AnalyticsServices;
import com.eldanex.security.SecuritySession;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * The analytics facade through JNDI to the server stand-in.
 */
public class AnalyticsServicesTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		// Clears answers and recorded calls so lastCall only sees this test.
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void analyticsServicesReadsAndUpdatesConfiguredEvents() throws Exception {
		AnalyticsEvent event = new AnalyticsEvent();
		event.setEventName("ASSET_VIEW");
		List<AnalyticsEvent> events = Collections.singletonList(event);
		DamServer.answer("retrieveConfiguredEvents", events);

		// assertSame shows the answered list is returned as is, not copied.
		assertSame(events, AnalyticsServices.getInstance().retrieveConfiguredEvents(session));
		// The facade passes Boolean.TRUE as the first argument of the read.
		assertEquals(Boolean.TRUE, DamServer.lastCall("retrieveConfiguredEvents").args[0]);

		AnalyticsServices.getInstance().updateConfiguredEvents(events, session);
		// The update hands the same list object on.
		assertSame(events, DamServer.lastCall("updateConfiguredEvents").args[0]);
	}
}
