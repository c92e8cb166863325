/*
 * Checks that each login form and session call of the authentication facade forwards its arguments
 * to DamServer and returns whatever was registered for that method name. setUp clears recorded
 * calls and registers one shared SecuritySession as the answer for every login and session lookup.
 * Because of that, assertSame proves the facade hands back the very object the server answered.
 * The tests then read DamServer.lastCall to compare the exact argument arrays, including the host
 * name the facade appends.
 */
package com.eldanex.security.session.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.net.HostnameUtils;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.interfaces.AuthenticationServiceLocal;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

/**
 * The login forms, logout and session calls of AuthenticationServices and
 * LocalAuthenticationServices, joined to the server stand-in.
 */
public class AuthenticationServicesTest {

	private SecuritySession session;
	/**
	 * One facade from getInstance serves every test; isolation comes from resetting DamServer, not
	 * from a new facade.
	 */
	private AuthenticationServices auth = AuthenticationServices.getInstance();

	@Before
	public void setUp() {
		// Clears the calls and answers left by the previous test, so lastCall sees only what this
		// test triggered and gives null for a method never called.
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
		DamServer.answer("login", session);
		DamServer.answer("loginPreAuthorizedUser", session);
		DamServer.answer("loginFQSAuthorizedUser", session);
		DamServer.answer("loginRemoteUser", session);
		DamServer.answer("loginUsingExternalAuthentication", session);
		DamServer.answer("getSecuritySession", session);
		DamServer.answer("getSecuritySessionFromBearerToken", session);
		DamServer.answer("createLocalSession", session);
	}

	@Test
	public void loginFormsSendNameAndThisHost() throws Exception {
		// The password forms are expected to add this host as a third argument after name and
		// password; reading it here keeps the test independent of the machine it runs on.
		String host = HostnameUtils.getHostname();
		assertSame(session, auth.login("tsuper", "pw"));
		assertArrayEquals(new Object[] { "tsuper", "pw", host }, DamServer.lastCall("login").args);
		assertSame(session, auth.loginUsingExternalAuthentication("tsuper", "pw"));
		assertArrayEquals(new Object[] { "tsuper", "pw", host }, DamServer.lastCall("loginUsingExternalAuthentication").args);

		assertSame(session, auth.loginPreAuthorizedUser("tsuper"));
		assertSame(session, auth.loginFQSAuthorizedUser("tsuper"));
		assertSame(session, auth.loginRemoteUser("tsuper"));
		// The three pre-authorized forms are expected on the local interface, each sending only
		// the name and the host.
		for (String m : Arrays.asList("loginPreAuthorizedUser", "loginFQSAuthorizedUser", "loginRemoteUser")) {
			Call c = DamServer.lastCall(m);
			assertEquals(AuthenticationServiceLocal.class, c.iface);
			assertArrayEquals(new Object[] { "tsuper", host }, c.args);
		}
		assertSame(session, auth.getSecuritySession("ticket"));
		assertArrayEquals(new Object[] { "ticket", host }, DamServer.lastCall("getSecuritySession").args);
		assertSame(session, auth.getSecuritySessionFromBearerToken("bearer"));
		assertEquals("bearer", DamServer.lastCall("getSecuritySessionFromBearerToken").args[0]);

		// The digest login must fail before reaching the server: the BaseTeamsException wraps an
		// UnsupportedOperationException and no call is recorded under its name.
		try {
			auth.loginWithPasswordDigest("tsuper", "digest");
			fail();
		} catch (BaseTeamsException e) {
			assertTrue(e.getCause() instanceof UnsupportedOperationException);
			assertEquals(null, DamServer.lastCall("loginWithPasswordDigest"));
		}

		// createLocalSession sends the name alone, without a host, through the local interface.
		assertSame(session, LocalAuthenticationServices.getInstance().createLocalSession("tsuper"));
		Call local = DamServer.lastCall("createLocalSession");
		assertEquals(AuthenticationServiceLocal.class, local.iface);
		assertArrayEquals(new Object[] { "tsuper" }, local.args);
	}

	@Test
	public void logoutAndSessionCalls() throws Exception {
		// logout, logoutUser, logoutSessions, sessionKeepAlive and authenticateUserSession have no
		// answer registered; most are checked only through their recorded arguments, and
		// keep-alive only for not throwing.
		auth.logout(session);
		assertSame(session, DamServer.lastCall("logout").args[0]);
		auth.logoutUser(session, true);
		assertArrayEquals(new Object[] { session, Boolean.TRUE }, DamServer.lastCall("logoutUser").args);
		auth.logoutSessions(Arrays.asList(1L, 2L), false, session);
		assertArrayEquals(new Object[] { Arrays.asList(1L, 2L), Boolean.FALSE, session }, DamServer.lastCall("logoutSessions").args);
		auth.sessionKeepAlive(session);
		auth.authenticateUserSession(session);
		assertSame(session, DamServer.lastCall("authenticateUserSession").args[0]);

		// With no answer registered the result is false; registering TRUE for validateSession
		// flips it to true.
		assertFalse(auth.validateSession(session));
		DamServer.answer("validateSession", Boolean.TRUE);
		assertTrue(auth.validateSession(session));
		DamServer.answer("validateUserCredentials", Boolean.TRUE);
		assertTrue(auth.validateUserCredentials("tsuper", "hash"));

		DamServer.answer("retrieveSecuritySession", session);
		// The facade appends a fourth argument, null, after the three it is given.
		assertSame(session, auth.retrieveSecuritySession(5L, null, "pw"));
		assertArrayEquals(new Object[] { 5L, null, "pw", null }, DamServer.lastCall("retrieveSecuritySession").args);
		// Neither method has an answer registered, so both results are null.
		assertEquals(null, auth.retrieveSecuritySessionInternal(6L));
		assertEquals(null, auth.createInternalServerSession());
	}
}
