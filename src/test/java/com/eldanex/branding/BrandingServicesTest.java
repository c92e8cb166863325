/*
 * Checks that BrandingServices and FlexBrandingServices each pass their arguments to the DamServer
 * method of the same name and return its answer unchanged. The Flex variant also forwards a logo
 * file written into a temporary folder.
 */
package com.eldanex.branding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eldanex.branding.services.BrandingServices;
import com.eldanex.branding.services.FlexBrandingServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * The branding admin facade and the Flex branding facade (with a logo file), through JNDI to the
 * server stand-in.
 */
public class BrandingServicesTest {

	/**
	 * JUnit makes a fresh folder before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void brandingServicesListsBrandings() throws Exception {
		Branding branding = new Branding();
		branding.setName("Corporate");
		List<Branding> all = Collections.singletonList(branding);
		DamServer.answer("retrieveAllBrandings", all);

		// assertSame proves the caller gets the server's own list object, and the next line that
		// the session was passed first.
		assertSame(all, BrandingServices.getInstance().retrieveAllBrandings(session));
		assertSame(session, DamServer.lastCall("retrieveAllBrandings").args[0]);
	}

	@Test
	public void flexBrandingServicesAddsABrandingWithItsLogo() throws Exception {
		File logo = tmp.newFile("logo.png");
		Files.write(logo.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		Branding branding = new Branding();
		branding.setName("Corporate");
		TeamsIdentifier id = new TeamsIdentifier("3");
		DamServer.answer("addBranding", id);

		assertSame(id, FlexBrandingServices.getInstance().addBranding(branding, logo, session));
		Object[] args = DamServer.lastCall("addBranding").args;
		assertSame(branding, args[0]);
		// File equality compares paths, so the forwarded file is the logo written above.
		assertEquals(logo, args[1]);
	}
}
