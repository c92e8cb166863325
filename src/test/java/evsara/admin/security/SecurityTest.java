/*
 * Covers security contexts (copy, equality and the admin flag), login digests built from login and
 * password, and restricted functionality. Restrictions are registered on a FunctionalityController
 * and queried per role directly or through a RestrictionTracker. The RFT tests cover RFT equality
 * and their XML form. Each test builds its own controller, so no state is shared between tests.
 */
package evsara.admin.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InvalidObjectException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import evsara.common.common.TRoleInfo;

/**
 * Security contexts, login digests, restricted functionality per role and its XML form.
 */
public class SecurityTest {

	@Test
	public void contextsCopyAndCompare() {
		// The fourth argument decides isSystemAdministrator: ADMIN_USER gives true, while 2 in the
		// last line of this test gives false.
		TSecCtx ctx = new TSecCtx(5, "u1", "jdoe", TSecSrvConstants.ADMIN_USER, "admin", "J Doe", "d1", "dom");
		TSecCtx copy = new TSecCtx(ctx);
		assertEquals(ctx, copy);
		assertEquals(ctx.hashCode(), copy.hashCode());
		assertTrue(copy.isSystemAdministrator());
		assertEquals("dom", copy.getDomainName());
		// The validation key takes part in equality, so changing it on the copy breaks equals.
		copy.setValidationKey(9);
		assertNotEquals(ctx, copy);
		assertFalse(new TSecCtx(5, "u1", "jdoe", 2, "user", "J Doe", "d1", "dom").isSystemAdministrator());
	}

	@Test
	public void loginDigestIsShaOfLoginAndPassword() throws Exception {
		TUserId id = new TUserId("jdoe", "pw");
		// "SHA" here is SHA-1, fed with the login bytes and then the password bytes in the
		// platform charset.
		MessageDigest md = MessageDigest.getInstance("SHA");
		md.update("jdoe".getBytes());
		md.update("pw".getBytes());
		byte[] expected = md.digest();
		assertArrayEquals(expected, id.getDigest());
		StringBuilder hex = new StringBuilder();
		for (byte b : expected)
			hex.append(String.format("%02x", b));
		assertEquals(hex.toString(), id.getTeamsMessageDigest());
		// Passwords differing only in case give different digests.
		assertNotEquals(id.getTeamsMessageDigest(), new TUserId("jdoe", "pW").getTeamsMessageDigest());
		assertTrue(new TUserId(true, "sso", true).isPreAuthorized());
	}

	@Test
	public void restrictionsPerRole() throws Exception {
		FunctionalityController fc = new FunctionalityController();
		// The name has spaces around it, yet restrictionExists("Export") finds it later, so names
		// are compared trimmed.
		RFT export = new RFT(" Export ");
		RFT delete = new RFT("Delete");
		fc.addValidRFTs(new RFT[] { export, delete });
		fc.addValidRole(new TRoleInfo(2, "editor", "Editors"));
		fc.addValidRole(new TRoleInfo(3, "viewer", "Viewers"));
		// Both the functionality and role 3 are registered, so the restriction is accepted.
		assertTrue(fc.addRestriction(export, 3));
		try {
			fc.addRestriction(new RFT("Nope"), 3);
			fail("an unknown functionality cannot be restricted");
		} catch (RFTException expected) {
		}

		// The tracker answers for role 3 by asking the controller.
		RestrictionTracker viewer = new RestrictionTracker(fc, 3);
		assertTrue(viewer.restrictionExists("Export"));
		assertFalse(viewer.restrictionExists("Delete"));
		assertFalse(new RestrictionTracker(fc, 2).restrictionExists("Export"));
		try {
			// Without a controller the query throws RFTException rather than answering false.
			new RestrictionTracker(null, 3).restrictionExists("Export");
			fail("a tracker needs someone to ask");
		} catch (RFTException expected) {
		}

		// The lite copy keeps only role 3 and its restriction.
		FunctionalityController lite = fc.createLiteVersionForRole(3);
		assertTrue(lite.restrictionExists(export, 3));
		assertEquals(1, lite.getValidRoles().length);
	}

	@Test
	public void unknownRoleIsInvalid() {
		FunctionalityController fc = new FunctionalityController();
		RFT export = new RFT("Export");
		fc.addValidRFTs(new RFT[] { export });
		fc.addValidRole(new TRoleInfo(2, "editor", "Editors"));
		// Role 9 was never added.
		assertFalse(fc.isValidRole(new TRoleInfo(9, "ghost", "Ghosts")));
		try {
			fc.addRestriction(export, 9);
			fail("a missing role cannot be restricted");
		} catch (RFTException expected) {
		}
	}

	@Test
	public void disabledFunctionalityStaysDisabled() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		RFT rft = new RFT("Export");
		rft.setEnabled(false);
		assertFalse(RFT.fromXML(rft.toXML(doc)).isEnabled());
		// A set holding the disabled RFT finds a new RFT with spaces around the same name, so
		// equals and hashCode go by the trimmed name.
		assertTrue(new HashSet<RFT>(Arrays.asList(rft)).contains(new RFT(" Export ")));
	}

	@Test
	public void functionalityXmlRoundTrip() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		RFT rft = new RFT("Export");
		rft.setEnabled(false);
		Element node = rft.toXML(doc);
		assertEquals(RFT.XML_NODE, node.getNodeName());
		// The enabled flag is written as the attribute value "false".
		assertEquals("false", node.getAttribute(RFT.XML_ATTRIB_ENABLED));
		RFT back = RFT.fromXML(node);
		assertEquals(rft, back);
		assertEquals("Export", back.toString());
		try {
			// An element with no name is refused with InvalidObjectException.
			RFT.fromXML(doc.createElement(RFT.XML_NODE));
			fail("a node without a name is refused");
		} catch (InvalidObjectException expected) {
		}
	}
}
