/*
 * Reads the delivery profile files through DeliveryProfileHelper and checks names, descriptions,
 * locations and the detail of one profile. It then checks which profiles
 * DeliveryProfileUserAccessHelper lets a session use. FunctionalAccessController decides that
 * access from the restricted functionality tokens, roles and role permissions that DamServer is
 * told to return. The ROLE cache category is removed first so that these answers are loaded, not
 * roles cached earlier.
 */
package com.eldanex.common.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.common.FunctionalAccessController;
import com.eldanex.common.cache.CacheManager;
import com.eldanex.role.RestrictedFunctionalityToken;
import com.eldanex.role.RestrictedFunctionalityTokenIdentifier;
import com.eldanex.role.Role;
import com.eldanex.role.RoleIdentifier;
import com.eldanex.role.RolePermission;
import com.eldanex.role.RolePermissions;
import com.eldanex.security.SecuritySession;

import java.util.List;

import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * The delivery profiles of teams-home/data/delivery, read with digester, and filtered by the
 * restricted functionality tokens of the user's role.
 */
public class DeliveryProfilesTest {

	@Test
	public void readsTheProfileListAndDetails() throws Exception {
		DeliveryProfileSummary summary = DeliveryProfileHelper.getDeliveryProfileSummary();
		// Names and descriptions are parallel arrays, matched by index.
		assertArrayEquals(new String[] { "Zip with metadata", "Advanced export" }, summary.getDeliveryProfileNames());
		assertArrayEquals(new String[] { "The content and its metadata in one zip file", "The content with the advanced export options" },
				summary.getDeliveryProfileDescriptions());
		assertEquals("AdvancedExport.xml", summary.getLocationForProfileName("Advanced export"));
		// Index 1 is Advanced export. Its rft, ADVANCED_EXPORT, is the token compared against the
		// role's permissions.
		assertEquals("ADVANCED_EXPORT", DeliveryProfileHelper.getDeliveryProfileGeneralInfo()[1].getRft());

		DeliveryProfileDetail detail = DeliveryProfileHelper.getDeliveryProfileDetailForProfileName("Zip with metadata");
		assertEquals("Zip with metadata", detail.getName());
		assertEquals("content", detail.getExportTo().getContentLocation());
		assertTrue(detail.includesMetadata());
		assertArrayEquals(new String[] { "ARTESIA.FIELD.ASSET NAME" }, detail.getMetadata()[0].getAllowedFields());
		assertFalse(detail.includesTranscode());
		DeliveryProfileOutputDestination dest = detail.getOutputs()[0].getDestinations()[0];
		assertEquals("FILE", dest.getType());
		// getParms maps each parameter name of the destination to its value.
		assertEquals("exports", dest.getParms().get("directory"));

		try {
			// An unknown name throws DeliveryProfileException instead of returning null.
			DeliveryProfileHelper.getDeliveryProfileDetailForProfileName("No such profile");
			fail();
		} catch (DeliveryProfileException expected) {
		}
	}

	@Test
	public void onlyProfilesTheRoleMayUse() throws Exception {
		DamServer.reset();
		// Removes only the ROLE category; other cached entries stay.
		CacheManager.getInstance().removeCachedCategory("ROLE");
		RoleIdentifier editor = new RoleIdentifier(2L);
		DamServer.answer("retrieveRestrictedFunctionalityTokens", new RestrictedFunctionalityToken[] {
				new RestrictedFunctionalityToken("ADVANCED_EXPORT"), new RestrictedFunctionalityToken("EXPORT") });
		DamServer.answer("retrieveRoles", new Role[] { new Role(editor, "Editor"), new Role(new RoleIdentifier(1L), "Administrator") });
		// The editor holds ADVANCED_EXPORT as false and EXPORT as true. The Administrator role has
		// no permissions entry here.
		DamServer.answer("retrieveRolePermissionsForAllRoles", new RolePermissions[] { new RolePermissions(editor, new RolePermission[] {
				new RolePermission(editor, new RestrictedFunctionalityTokenIdentifier("ADVANCED_EXPORT"), false),
				new RolePermission(editor, new RestrictedFunctionalityTokenIdentifier("EXPORT"), true) }) });
		// Each session's role id and name match a role answered above: 2 for Editor, 1 for
		// Administrator.
		SecuritySession editorSession = new SecuritySession(new TSecCtx(1, "u2", "editor", 2, "Editor", "An Editor", "digest", "dom"));
		SecuritySession adminSession = new SecuritySession(new TSecCtx(2, "u1", "tsuper", 1, "Administrator", "T Super", "digest", "dom"));

		assertFalse(FunctionalAccessController.hasAccess(editorSession, "ADVANCED_EXPORT"));
		assertTrue(FunctionalAccessController.hasAccess(editorSession, "EXPORT"));
		// Advanced export is left out for the editor, matching the false ADVANCED_EXPORT
		// permission; the administrator session gets both names.
		assertArrayEquals(new String[] { "Zip with metadata" }, DeliveryProfileUserAccessHelper.getAllowedDeliveryProfileNames(editorSession));
		assertArrayEquals(new String[] { "Zip with metadata", "Advanced export" }, DeliveryProfileUserAccessHelper.getAllowedDeliveryProfileNames(adminSession));
		List<DeliveryOptionBean> options = DeliveryProfileUserAccessHelper.getAllowedDeliveryOptionBeans(adminSession);
		assertEquals("Advanced export", options.get(1).getOptionName());
		// The option value of the second profile is its position, "1".
		assertEquals("1", options.get(1).getOptionValue());
		// Descriptions are formatted as a JSON object with a single profileDescriptions array.
		assertEquals("{\"profileDescriptions\":[\"The content and its metadata in one zip file\"]}",
				DeliveryProfileUserAccessHelper.getProfileDescriptionsFormatted(DeliveryProfileUserAccessHelper.getAllowedDeliveryProfileDescrs(editorSession)));
		// loaded once for all roles, then kept in the ROLE cache
		assertEquals(1, DamServer.calls().size() / 3);
	}
}
