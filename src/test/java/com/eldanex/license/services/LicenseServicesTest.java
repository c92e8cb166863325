/*
 * Checks three facades against DamServer in one test. The licence lookup hands back DamServer's
 * answer and rethrows a LicenseException that DamServer is told to raise. The gateway check
 * returns the enum DamServer answers. The timer facade forwards its start delay and interval, and
 * its cancel takes no arguments.
 */
package com.eldanex.license.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.eldanex.common.exception.LicenseException;
import com.eldanex.gateway.GatewayConstants;
import com.eldanex.gateway.services.GatewayServices;
import com.eldanex.common.services.EldanexTimerServices;
import com.eldanex.security.SecuritySession;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/** LicenseServices, GatewayServices and EldanexTimerServices joined to the server stand-in. */
public class LicenseServicesTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void licenceGatewayAndTimers() throws Exception {
		// the stand-in holds no licence
		assertNull(LicenseServices.getInstance().getLicenseInfo(session));
		assertSame(session, DamServer.lastCall("getLicenseInfo").args[0]);
		LicenseException refused = new LicenseException("message.error.default", "no licence");
		// Answering with an exception makes the facade throw that same exception object, which
		// assertSame confirms below.
		DamServer.answer("getLicenseInfo", refused);
		try {
			LicenseServices.getInstance().getLicenseInfo(session);
			fail();
		} catch (LicenseException e) {
			assertSame(refused, e);
		}

		DamServer.answer("validateUrlAndCredentials", GatewayConstants.ValidationResponse.NOT_ADMIN);
		assertEquals(GatewayConstants.ValidationResponse.NOT_ADMIN,
				GatewayServices.getInstance().validateUrlAndCredentials("http://127.0.0.1:9", "u", "p", session));
		// All four arguments, the session included, are recorded in the order passed.
		assertEquals(Arrays.asList("http://127.0.0.1:9", "u", "p", session),
				Arrays.asList(DamServer.lastCall("validateUrlAndCredentials").args));

		EldanexTimerServices.getInstance().startExportCleanupTimer(1000L, 60000L);
		// The delay and the interval are recorded as boxed Longs, in that order.
		assertEquals(Arrays.asList((Object) 1000L, 60000L), Arrays.asList(DamServer.lastCall("startExportCleanupTimer").args));
		EldanexTimerServices.getInstance().cancelExportCleanupTimer();
		// Cancel takes no arguments, so its recorded argument array is empty.
		assertEquals(0, DamServer.lastCall("cancelExportCleanupTimer").args.length);
	}
}
