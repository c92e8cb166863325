/*
 * Checks that ReviewJobServices passes a task update through to DamServer unchanged. It also
 * checks that a task counts as active while its parent job summary leaves the active flag unset.
 */
package com.eldanex.reviewjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.reviewjob.services.ReviewJobServices;
import com.eldanex.security.SecuritySession;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

import java.util.Arrays;

import org.junit.Test;

public class ReviewJobServicesTest {

	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));

	@Test
	public void reviewJobServicesUpdatesTask() throws Exception {
		// Only this test uses DamServer, so it does the reset itself.
		DamServer.reset();
		TeamsIdentifier taskId = new TeamsIdentifier("t1");
		DamServer.answer("updateReviewJobTask", taskId);
		ReviewJobTaskEditData editData = new ReviewJobTaskEditData();
		assertSame(taskId, ReviewJobServices.getInstance().updateReviewJobTask(taskId, editData, session));
		Call c = DamServer.lastCall("updateReviewJobTask");
		assertEquals(Arrays.asList(taskId, editData, session), Arrays.asList(c.args));
	}

	@Test
	public void taskWithUnsetParentActiveFlagCountsAsActive() {
		ReviewJobTask task = new ReviewJobTask(new TeamsIdentifier("t1"));
		task.setParentJobInfo(new ReviewJobSummary(new TeamsIdentifier("j1")));
		// A parent summary built from an id alone leaves the active flag unset, and that case must
		// count as active.
		assertTrue(task.isActive());
	}
}
