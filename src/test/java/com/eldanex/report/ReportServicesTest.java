/*
 * Checks that ReportServices.retrieveReport forwards the report name and parameter list to
 * DamServer's retrieveReport and hands back the server's stream unchanged. setUp resets DamServer
 * and builds the session before each test.
 */
package com.eldanex.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eldanex.report.services.ReportServices;
import com.eldanex.security.SecuritySession;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * The report facade through JNDI to the server stand-in.
 */
public class ReportServicesTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void reportServicesRunsAReportWithItsParameters() throws Exception {
		// A one-byte stream is enough, because only its identity is compared.
		InputStream report = new ByteArrayInputStream(new byte[] { 1 });
		DamServer.answer("retrieveReport", report);
		List<ReportParams> params = Collections.singletonList(new ReportParams());

		assertSame(report, ReportServices.getInstance().retrieveReport("assets-by-user", params, session));
		assertEquals("assets-by-user", DamServer.lastCall("retrieveReport").args[0]);
		// assertSame shows that the parameter list is forwarded as the same object.
		assertSame(params, DamServer.lastCall("retrieveReport").args[1]);
	}
}
