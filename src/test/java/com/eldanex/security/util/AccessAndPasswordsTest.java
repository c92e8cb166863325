/*
 * Covers three security checks. The first is the feature restriction controller, built from the
 * feature enablements DamServer returns for a role. The second is asset permissions read from an
 * AccessControlDescriptor, and the third is PasswordValidation against a policy registered for an
 * OTDS partition. The controller is cached under the ROLE category, so each feature test clears
 * that category first.
 */
package com.eldanex.security.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.admin.security.FET;
import com.eldanex.admin.security.FETRestrictionController;
import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.role.Feature;
import com.eldanex.role.RoleFeatureEnablement;
import com.eldanex.role.RoleIdentifier;
import com.eldanex.security.AccessControlDescriptor;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.internal.InternalAccessController;
import com.eldanex.security.legacy.FETSecurityUtil;
import com.weldero.mediamanager.otds.OtdsServices;
import com.weldero.otds.client.PasswordPolicy;

import java.util.Arrays;

import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import standin.server.DamServer;

/**
 * Feature restrictions of a role, asset permissions, and passwords checked against the OTDS
 * partition's policy.
 */
public class AccessAndPasswordsTest {

	/**
	 * Builds a feature with the id, action and target that FET lookups match on.
	 */
	private static Feature feature(String id, String action, String target) {
		Feature f = new Feature();
		f.setId(new TeamsIdentifier(id));
		f.setAction(action);
		f.setTarget(target);
		return f;
	}

	/**
	 * Builds one role's on or off setting for one feature id.
	 */
	private static RoleFeatureEnablement enablement(RoleIdentifier role, String featureId, boolean enabled) {
		RoleFeatureEnablement e = new RoleFeatureEnablement();
		e.setRoleId(role);
		e.setFeatureId(new TeamsIdentifier(featureId));
		e.setEnabled(enabled);
		return e;
	}

	@Test
	public void featureRestrictionsOfTheRole() throws Exception {
		DamServer.reset();
		// Drops any controller cached by an earlier test, so this one is built from the answers
		// below.
		CacheManager.getInstance().removeCachedCategory("ROLE");
		RoleIdentifier role = new RoleIdentifier(2L);
		DamServer.answer("retrieveAllFeatures", Arrays.asList(feature("f1", "view", "user"), feature("f2", "edit", "asset")));
		// Role 2 has f1 (view user) enabled and f2 (edit asset) disabled, and the session below
		// carries role id 2.
		DamServer.answer("retrieveFeaturePermissionsForRole", Arrays.asList(enablement(role, "f1", true), enablement(role, "f2", false)));
		SecuritySession session = new SecuritySession(new TSecCtx(1, "u2", "editor", 2, "Editor", "An Editor", "digest", "dom"));

		FETRestrictionController fc = FETSecurityUtil.getFETController(session);
		// A disabled feature counts as a restriction; the enabled one, given here in its combined
		// USER:VIEW form, does not.
		assertTrue(fc.restrictionExists(new FET("edit", "asset", null, null), 2));
		assertFalse(fc.restrictionExists(new FET("USER:VIEW"), 2));
		// The loaded enablements are all for role 2, so no restriction exists for role 3.
		assertFalse(fc.restrictionExists(new FET("edit", "asset", null, null), 3));
		assertEquals(role.asString(), ((RoleIdentifier) DamServer.lastCall("retrieveFeaturePermissionsForRole").args[0]).asString());
		// The second lookup returns the cached controller instance.
		assertSame(fc, FETSecurityUtil.getFETController(session));
	}

	@Test
	public void featureLoadFailureReachesTheCaller() {
		DamServer.reset();
		CacheManager.getInstance().removeCachedCategory("ROLE");
		// Answering with an exception makes the feature load fail, and the caller must then
		// receive a TeamsException.
		DamServer.answer("retrieveAllFeatures", new BaseTeamsException("E1", "role service down"));
		try {
			FETSecurityUtil.getFETController(new SecuritySession(new TSecCtx(1, "u2", "editor", 2, "Editor", "An Editor", "digest", "dom")));
			fail("a failed load is an error");
		} catch (Exception expected) {
			assertTrue(expected instanceof TeamsException);
		}
	}

	@Test
	public void assetPermissions() {
		AccessControlDescriptor acd = new AccessControlDescriptor();
		acd.setPermission("VIEW", true);
		acd.setPermission("DELETE", false);
		assertTrue(InternalAccessController.hasAccess("VIEW", acd));
		assertFalse(InternalAccessController.hasAccess("DELETE", acd));
		// A null descriptor denies access.
		assertFalse(InternalAccessController.hasAccess("VIEW", (evsara.uoi.engine.UoiMetaCommonFields) null));
	}

	@Test
	public void passwordsFollowThePartitionPolicy() throws Exception {
		// The Corp partition requires at least 8 characters and, as the checks below show, a
		// non-alphanumeric character.
		OtdsServices.setOtdsPasswordPolicy("Corp", new PasswordPolicy(8, true));
		assertTrue(new PasswordValidation("Secret#42x", "Corp").passwordIsOK());
		// Four characters break the length rule, and the minimum length is reported as 8.
		PasswordValidation shortOne = new PasswordValidation("S#4x", "Corp");
		assertFalse(shortOne.passwordIsOK());
		assertEquals(8, shortOne.getMinimumLength());
		PasswordValidation noSpecial = new PasswordValidation("Secret42xx", "Corp");
		assertFalse(noSpecial.passwordIsOK());
		// Ten alphanumeric characters meet the length rule but break the rule that asks for a
		// special character.
		assertEquals(PasswordValidation.RULE_ALPHANUMERIC_PASSWORDS, noSpecial.getRuleViolated());

		OtdsServices.setOtdsPasswordPolicy("Plain", new PasswordPolicy(3, false));
		assertTrue(new PasswordValidation("abc", "Plain").passwordIsOK());
		// A password that passes has no error message.
		assertNull(new PasswordValidation("abc", "Plain").getErrorMessage());
		try {
			// A partition with no registered policy makes the constructor throw.
			new PasswordValidation("abc", "Unknown partition");
			fail();
		} catch (BaseTeamsException e) {
			assertEquals("Error getting Password Policy", e.getMessageId());
		}
	}
}
