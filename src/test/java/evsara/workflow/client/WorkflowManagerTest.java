/*
 * Builds a WorkflowManager directly, not through ConnectionMgr, and registers answers on
 * DamServer. It checks that comment threads and subscription state come back as answered, and that
 * a null security context is refused.
 */
package evsara.workflow.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.workflow.CommentThreadRow;
import standin.server.DamServer;

/**
 * The workflow manager through the legacy workflow facade to the server stand-in.
 */
public class WorkflowManagerTest {

	@Test
	public void commentThreadsAndSubscriptions() throws Exception {
		DamServer.reset();
		TSecCtx ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
		WorkflowManager manager = new WorkflowManager();
		CommentThreadRow[] rows = new CommentThreadRow[0];
		DamServer.answer("getAssetCommentThreads", rows);
		assertSame(rows, manager.getAssetCommentThreads("A1", "P1", ctx));
		assertEquals("A1", DamServer.lastCall("getAssetCommentThreads").args[0]);
		// The two ids reach the server in the order given.
		assertEquals("P1", DamServer.lastCall("getAssetCommentThreads").args[1]);

		DamServer.answer("isSubscribed", Boolean.TRUE);
		assertTrue(manager.isSubscribed("P1", "A1", ctx));

		try {
			// A null context raises TeamsException even though no answer is registered for this
			// call.
			manager.getParentProjects("J1", null);
			fail("a null security context is refused");
		} catch (TeamsException expected) {
		}
	}
}
