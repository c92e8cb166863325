/*
 * Checks that RoleServices forwards its arguments to the matching DamServer methods. It also
 * checks that RoleMap builds a name-to-id cache from one retrieveRoles answer and then reuses it.
 * setUp resets DamServer, so each test starts with no answers and no recorded calls.
 */
package com.eldanex.role.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldanex.role.Feature;
import com.eldanex.role.Role;
import com.eldanex.role.RoleIdentifier;
import com.eldanex.role.RoleMap;
import com.eldanex.security.SecuritySession;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/** RoleServices joined to the server stand-in, and the RoleMap cache filled from it. */
public class RoleServicesTest {

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void featuresAndRoleMap() throws Exception {
		RoleIdentifier roleId = new RoleIdentifier(4L);
		List<Feature> features = Collections.singletonList(new Feature());
		DamServer.answer("areFeaturesEnabledForRole", Boolean.TRUE);
		// The facade's areFeaturesEnabled maps to the server method areFeaturesEnabledForRole, and
		// that method's answer becomes the result.
		assertTrue(RoleServices.getInstance().areFeaturesEnabled(roleId, features, session));
		assertArrayEquals(new Object[] { roleId, features, session }, DamServer.lastCall("areFeaturesEnabledForRole").args);
		RoleServices.getInstance().retrieveFeaturePermissions(roleId, session);
		assertSame(roleId, DamServer.lastCall("retrieveFeaturePermissionsForRole").args[0]);

		// The roles answer must be primed before the first getInstance, because that call is what
		// fills the map.
		DamServer.answer("retrieveRoles", new Role[] { new Role(roleId, "Editor"), new Role(new RoleIdentifier(5L), "Viewer") });
		RoleMap map = RoleMap.getInstance(session);
		assertEquals("Editor", map.getRoleName(new RoleIdentifier(4L)));
		assertEquals(new RoleIdentifier(5L).asString(), map.getRoleId("Viewer").asString());
		// An unknown role name gives null, not an exception.
		assertNull(map.getRoleId("Nobody"));
		// built once: later lookups are answered from the cache
		DamServer.reset();
		assertSame(map, RoleMap.getInstance(session));
		// After the reset, lastCall returns null, which shows that the second getInstance made no
		// new retrieveRoles call.
		assertNull(DamServer.lastCall("retrieveRoles"));
	}
}
