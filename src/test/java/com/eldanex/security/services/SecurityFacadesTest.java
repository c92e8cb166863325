/*
 * Checks that the user group, security policy and field restriction facades forward their
 * arguments to DamServer and return its answers. It also covers how arrays become lists and how
 * input is checked before any server call. The group id field is used by both tests. setUp resets
 * DamServer and rebuilds the session before each test.
 */
package com.eldanex.security.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserGroup;
import com.eldanex.security.field.FieldRestriction;
import com.eldanex.security.field.services.FieldRestrictionServices;
import com.eldanex.user.TeamsUser;
import com.eldanex.user.UserIdentifier;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

/** UserGroupServices, SecurityPolicyServices and FieldRestrictionServices joined to the server stand-in. */
public class SecurityFacadesTest {

	private SecuritySession session;
	/**
	 * Id 10 serves as the group in every call that needs one.
	 */
	private TeamsNumberIdentifier groupId = new TeamsNumberIdentifier(10L);

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void userGroups() throws Exception {
		UserGroup group = new UserGroup();
		// With no answer primed, the lookup finds nothing and returns null.
		assertNull(UserGroupServices.getInstance().retrieveUserGroup(groupId, session));
		DamServer.answer("retrieveUserGroups", Arrays.asList(group));
		// retrieveUserGroup calls the list method retrieveUserGroups with a one-id list and
		// returns the group from its answer.
		assertSame(group, UserGroupServices.getInstance().retrieveUserGroup(groupId, session));
		assertEquals(Arrays.asList(groupId), DamServer.lastCall("retrieveUserGroups").args[0]);

		UserGroupServices.getInstance().addUserGroupUsers(groupId,
				new UserIdentifier[] { new UserIdentifier("u1"), new UserIdentifier("u2") }, session);
		Call c = DamServer.lastCall("addUserGroupUsers");
		// The UserIdentifier array reaches the server as a list of plain id strings.
		assertEquals(Arrays.asList("u1", "u2"), c.args[1]);
		UserGroupServices.getInstance().addEldanexUserGroupUsers(groupId, new String[] { "u3" }, session);
		assertEquals(Arrays.asList("u3"), DamServer.lastCall("addEldanexUserGroupUsers").args[1]);
		try {
			// An empty user array is refused with BaseTeamsException without reaching the server,
			// so the count stays at the single call made above.
			UserGroupServices.getInstance().addUserGroupUsers(groupId, new UserIdentifier[0], session);
			fail();
		} catch (BaseTeamsException e) {
			assertEquals(1, countCalls("addUserGroupUsers"));
		}
	}

	@Test
	public void securityPoliciesAndFieldRestrictions() throws Exception {
		TeamsNumberIdentifier newId = new TeamsNumberIdentifier(55L);
		DamServer.answer("createSecurityPolicy", newId);
		TeamsUser admin = new TeamsUser();
		assertSame(newId, SecurityPolicyServices.getInstance().createSecurityPolicy("Policy", "desc", new TeamsUser[] { admin }, session));
		// The facade builds the SecurityPolicy itself from the name, description and
		// administrators, and leaves its id null.
		SecurityPolicy sent = (SecurityPolicy) DamServer.lastCall("createSecurityPolicy").args[0];
		assertEquals("Policy", sent.getName());
		assertEquals("desc", sent.getDescription());
		assertSame(admin, sent.getAdministrators()[0]);
		assertNull(sent.getId());

		SecurityPolicy[] all = { sent };
		DamServer.answer("retrieveAllSecurityPolicies", all);
		// assertArrayEquals compares elements, so the array answer must come back with the same
		// policies in the same order.
		assertArrayEquals(all, SecurityPolicyServices.getInstance().retrieveAllSecurityPolicies(session));

		List<FieldRestriction> restrictions = Collections.singletonList(new FieldRestriction());
		DamServer.answer("getAllFieldRestrictions", restrictions);
		assertSame(restrictions, FieldRestrictionServices.getInstance().getAllFieldRestrictions(session));
		FieldRestrictionServices.getInstance().removeRestrictionFromUsergroup(groupId, newId, session);
		// The arguments go to the server in the order group id, restriction id, session.
		assertArrayEquals(new Object[] { groupId, newId, session }, DamServer.lastCall("removeRestrictionFromUsergroup").args);
	}

	/**
	 * Counts the recorded calls with a given method name; lastCall alone cannot show whether a
	 * second call was made.
	 */
	private static int countCalls(String method) {
		int n = 0;
		for (Call c : DamServer.calls())
			if (c.method.equals(method))
				n++;
		return n;
	}
}
