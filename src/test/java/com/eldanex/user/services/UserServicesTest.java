/*
 * Checks that UserServices builds a TeamsUser from the separate name, password and role arguments
 * of createUser before sending it. It also checks that retrieveUsers turns the server's list into
 * an array and passes null through, and that copyUserPreferences forwards its arguments unchanged.
 */
package com.eldanex.user.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.eldanex.role.RoleIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserCriteria;
import com.eldanex.user.TeamsUser;
import com.eldanex.user.UserIdentifier;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

/** UserServices joined to the server stand-in. */
public class UserServicesTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void createUserBuildsTheUserAndListsComeBackAsArrays() throws Exception {
		// Role 3 is expected as the user's group id, and the login name also serves as the user
		// id.
		UserServices.getInstance().createUser("jdoe", "pw", "John", "Doe", new RoleIdentifier(3L), session);
		Call c = DamServer.lastCall("createUser");
		TeamsUser sent = (TeamsUser) c.args[0];
		assertEquals("jdoe", sent.getLoginName());
		assertEquals("jdoe", sent.getUserId().asString());
		assertEquals("John", sent.getParticipant().getFirstName());
		assertEquals("Doe", sent.getLastName());
		assertEquals(Long.valueOf(3L), sent.getGroupId());
		// Only the built user and the final argument are checked; the session is expected last.
		assertSame(session, c.args[c.args.length - 1]);

		UserCriteria criteria = new UserCriteria();
		TeamsUser a = new TeamsUser();
		DamServer.answer("retrieveUsers", Arrays.asList(a));
		// A one-element list from the server comes back as a one-element TeamsUser array holding
		// the same object.
		assertArrayEquals(new TeamsUser[] { a }, UserServices.getInstance().retrieveUsers(criteria, session));
		assertSame(criteria, DamServer.lastCall("retrieveUsers").args[0]);
		DamServer.answer("retrieveUsers", null);
		// A null list from the server gives a null array, not an empty one.
		assertNull(UserServices.getInstance().retrieveUsers(criteria, session));
	}

	@Test
	public void copyUserPreferencesReachesTheServer() throws Exception {
		UserIdentifier from = new UserIdentifier("u1"), to = new UserIdentifier("u2");
		UserServices.getInstance().copyUserPreferences(from, to, session);
		Call c = DamServer.lastCall("copyUserPreferences");
		assertArrayEquals(new Object[] { from, to, session }, c.args);
	}
}
