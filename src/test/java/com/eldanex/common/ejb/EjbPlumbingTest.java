/*
 * Follows a facade call: UserServices goes through EjbManager, which chooses the local or remote
 * interface and its JNDI name, looks the bean up and calls it. DamServer records each call with
 * the JNDI name it came in on. EjbManager.initialize rereads its settings from preferences and a
 * system property, so the alternate-context test reinitializes in finally to give later tests the
 * default again. Exceptions from the bean reach the caller as BaseTeamsException: a declared one
 * as thrown, others wrapped as the cause.
 */
package com.eldanex.common.ejb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.PrefData;
import com.eldanex.common.prefs.TPrefJApi;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.TeamsUser;
import com.eldanex.user.UserIdentifier;
import com.eldanex.user.interfaces.UserService;
import com.eldanex.user.interfaces.UserServiceLocal;
import com.eldanex.user.services.UserServices;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

/**
 * A facade call goes BaseServices -> EjbManager (local/remote choice, JNDI name) -> JNDI -> bean,
 * and what the bean throws comes back as a BaseTeamsException.
 */
public class EjbPlumbingTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void facadeCallReachesTheBeanUnderItsJndiName() throws Exception {
		// the shipped Tresource says USE_REMOTE_INTERFACES=N: the local interface is used
		assertTrue(EjbManager.getInstance().isEjbLocal(UserService.class));
		TeamsUser user = new TeamsUser();
		DamServer.answer("retrieveTeamsUsers", new TeamsUser[] { user });
		UserIdentifier id = new UserIdentifier("u7");

		assertSame(user, UserServices.getInstance().retrieveTeamsUser(id, session));

		Call c = DamServer.lastCall("retrieveTeamsUsers");
		// Local lookups use the java:global form with the local interface's class name.
		assertEquals("java:global/eldanex/eldanex-ejb/UserBean!" + UserServiceLocal.class.getName(), c.jndiName);
		// The single id goes to the plural retrieveTeamsUsers as a one-element array, with the
		// session second.
		assertArrayEquals(new UserIdentifier[] { id }, (Object[]) c.args[0]);
		assertSame(session, c.args[1]);
	}

	@Test
	public void remoteInterfaceNameAndLookup() throws Exception {
		Object bean = EjbManager.getInstance().getEjbObject(UserService.class);
		assertTrue(bean instanceof UserService);
		assertFalse(bean instanceof UserServiceLocal);
		// The remote name has no java:global prefix; the bean's toString carries its JNDI name
		// after a fixed prefix.
		assertEquals("eldanex/eldanex-ejb/UserBean!" + UserService.class.getName(), bean.toString().substring("DamServer bean ".length()));
	}

	@Test
	public void alternateContextForListedInterfaces() throws Exception {
		TPrefJApi prefs = new TPrefJApi();
		// These entries list UserService for the alternate context, turn on remote interfaces and
		// point the initial context at DamServer's context factory.
		prefs.addToCache(new PrefData("JNDI-ALT", "CONFIG", "EJB_CLASSNAMES", UserService.class.getName(), PrefData.PrefDataType.STRING, true));
		prefs.addToCache(new PrefData("JNDI-ALT", "CONFIG", "USE_REMOTE_INTERFACES", "Y", PrefData.PrefDataType.STRING, true));
		prefs.addToCache(new PrefData("JNDI-ALT", "CONFIG", "INITIAL_CONTEXT_FACTORY", "standin.server.DamServerContextFactory", PrefData.PrefDataType.STRING, true));
		prefs.addToCache(new PrefData("JNDI-ALT", "CONFIG", "FACTORY_URL_PACKAGES", "standin.server", PrefData.PrefDataType.STRING, true));
		prefs.addToCache(new PrefData("JNDI-ALT", "CONFIG", "PROVIDER_HOST", "localhost:11199", PrefData.PrefDataType.STRING, true));
		// initialize reads this property, so it must be set before the call.
		System.setProperty("teams.jndi.alt.config", "ALT");
		try {
			EjbManager.getInstance().initialize();
			assertFalse(EjbManager.getInstance().isEjbLocal(UserService.class));
			UserServices.getInstance().retrieveEnabledUserCount(session);
			assertEquals("eldanex/eldanex-ejb/UserBean!" + UserService.class.getName(), DamServer.lastCall("retrieveEnabledUserCount").jndiName);
		} finally {
			// Clearing and reinitializing restores the local interface for other tests, as the
			// last assert checks.
			System.clearProperty("teams.jndi.alt.config");
			EjbManager.getInstance().initialize();
		}
		assertTrue(EjbManager.getInstance().isEjbLocal(UserService.class));
	}

	@Test
	public void beanExceptionsReachTheCaller() throws Exception {
		BaseTeamsException thrown = new BaseTeamsException("message.error.default", "from the bean");
		// An answer given with an interface class applies to calls made through that interface.
		DamServer.answer(UserServiceLocal.class, "retrieveEnabledUserCount", thrown);
		try {
			UserServices.getInstance().retrieveEnabledUserCount(session);
			fail();
		} catch (BaseTeamsException e) {
			assertSame(thrown, e);
		}

		IllegalStateException runtime = new IllegalStateException("boom");
		// Registered both plainly and for the local interface, replacing the earlier per-interface
		// answer.
		DamServer.answer("retrieveEnabledUserCount", runtime);
		DamServer.answer(UserServiceLocal.class, "retrieveEnabledUserCount", runtime);
		try {
			UserServices.getInstance().retrieveEnabledUserCount(session);
			fail();
		} catch (BaseTeamsException e) {
			// An undeclared runtime exception becomes the internal processing error, with the
			// original kept as cause.
			assertEquals("message.error.common.internal-processing-error", e.getMessageId());
			assertSame(runtime, e.getCause());
		}

		IOException undeclared = new IOException("io");
		DamServer.answer(UserServiceLocal.class, "retrieveEnabledUserCount", undeclared);
		try {
			UserServices.getInstance().retrieveEnabledUserCount(session);
			fail();
		} catch (BaseTeamsException e) {
			// A checked exception the method does not declare is wrapped the same way.
			assertSame(undeclared, e.getCause());
		}
	}
}
