/*
 * Checks that ContentServices.retrieveAllFileExtensions passes the session as the first argument
 * of the remote operation of that name and returns the very map DamServer answers.
 */
package com.eldanex.content;

import static org.junit.Assert.assertSame;

import com.eldanex.content.services.ContentServices;
import com.eldanex.security.SecuritySession;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class ContentServicesTest {

	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));

	@Test
	public void contentServicesRetrievesFileExtensions() throws Exception {
		// Reset so that lastCall can only find this test's call.
		DamServer.reset();
		Map<String, FileExtension> extensions = Collections.singletonMap("jpg", new FileExtension("jpg", "image/jpeg"));
		DamServer.answer("retrieveAllFileExtensions", extensions);
		assertSame(extensions, ContentServices.getInstance().retrieveAllFileExtensions(session));
		assertSame(session, DamServer.lastCall("retrieveAllFileExtensions").args[0]);
	}
}
