/*
 * Checks that SecurityControl.login passes the user name and password to the server's login call
 * and returns the context held in the session it answers. Logout must send a session for that
 * context. A BaseTeamsException from login must come back as a TeamsException.
 */
package com.privoza.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import standin.server.Call;
import standin.server.DamServer;

public class SecurityControlTest {

	@Before
	public void setUp() {
		// These tests use no fixture context; each builds its own TSecCtx.
		DamServer.reset();
	}

	@Test
	public void loginHandsBackTheServersContextAndLogoutEndsIt() throws Exception {
		TSecCtx ctx = new TSecCtx(42, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
		DamServer.answer("login", new SecuritySession(ctx));

		// The third argument is not asserted, and the login call is checked only for its first two
		// arguments.
		TSecCtx got = SecurityControl.login("tsuper", "secret", "ignored");
		// assertSame requires the very context object from the answered session, not an equal
		// copy.
		assertSame(ctx, got);
		Call login = DamServer.lastCall("login");
		assertEquals("tsuper", login.args[0]);
		assertEquals("secret", login.args[1]);

		SecurityControl.logout(got);
		SecuritySession ended = (SecuritySession) DamServer.lastCall("logout").args[0];
		// The session id 42 given to the TSecCtx above identifies the session that logout ended.
		assertEquals(42, ended.getTSecCtx().getSessionId());
	}

	@Test
	public void refusedLoginComesBackAsTeamsException() {
		DamServer.answer("login", new BaseTeamsException("message.error.login", "bad password"));
		try {
			SecurityControl.login("tsuper", "wrong", null);
			fail("login should be refused");
		} catch (TeamsException e) {
			// expected
		}
	}
}
