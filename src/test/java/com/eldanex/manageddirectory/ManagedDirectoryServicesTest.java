/*
 * Covers managed directory calls through DamServer. It checks a synchronous file listing and the
 * content staging submitter, which opens a local session for a user name, raises the stage-video
 * message with that session, then logs it out.
 */
package com.eldanex.manageddirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.eldanex.asset.AssetIdentifierArray;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.manageddirectory.services.AsyncConentStagingSubmitter;
import com.eldanex.manageddirectory.services.ManagedDirectoryServices;
import com.eldanex.security.SecuritySession;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class ManagedDirectoryServicesTest {

	/**
	 * DamServer also returns this session from createLocalSession, so the recorded arguments can
	 * be compared with it by identity.
	 */
	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));

	@Before
	public void setUp() {
		DamServer.reset();
	}

	@Test
	public void managedDirectoryServicesRetrievesFiles() throws Exception {
		String[] files = {"a.jpg"};
		DamServer.answer("retrieveFiles", files);
		TeamsIdentifier dir = new TeamsIdentifier("md1");
		assertSame(files, ManagedDirectoryServices.getInstance().retrieveFiles(dir, true, session));
		// The directory, the Boolean flag and the session reach retrieveFiles in that order.
		assertEquals(Arrays.asList(dir, Boolean.TRUE, session), Arrays.asList(DamServer.lastCall("retrieveFiles").args));
	}

	@Test
	public void stagingSubmitterRaisesTheMessageOnItsOwnThreadUnderALocalSession() throws Exception {
		DamServer.answer("createLocalSession", session);
		AssetIdentifierArray assets = new AssetIdentifierArray();
		TeamsIdentifier dir = new TeamsIdentifier("md1");
		new AsyncConentStagingSubmitter(assets, dir, "user1", true).stageContent();

		// stageContent returns before the work is done, so the test polls for up to 10 s until a
		// logout is recorded.
		long end = System.currentTimeMillis() + 10000;
		while (DamServer.lastCall("logout") == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertEquals("user1", DamServer.lastCall("createLocalSession").args[0]);
		Call raised = DamServer.lastCall("raiseAsyncStageVideoMessage");
		assertNotNull(raised);
		// The message carries the session that createLocalSession returned.
		assertEquals(Arrays.asList(assets, dir, Boolean.TRUE, session), Arrays.asList(raised.args));
		assertSame(session, DamServer.lastCall("logout").args[0]);
	}

	@Test
	public void stagingSupportingContentOnlyRaisesAProxyMessage() throws Exception {
		DamServer.answer("createLocalSession", session);
		// Calling run directly keeps the work on the test thread, so no polling is needed.
		new AsyncConentStagingSubmitter(new AssetIdentifierArray(), new TeamsIdentifier("md1"), false, true, "user1").run();
		assertEquals(Boolean.TRUE, DamServer.lastCall("raiseAsyncStageVideoMessage").args[2]);
	}
}
