/*
 * Checks that the creative-review facade passes a reviewer lookup straight through to DamServer.
 * The list DamServer is told to answer comes back as the very same object, and the recorded call
 * carries the review id, sort field, flag and session in the order they were given.
 */
package com.eldanex.creativereview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eldanex.creativereview.services.CreativeReviewServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CreativeReviewServicesTest {

	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));

	@Test
	public void creativeReviewServicesGetsReviewers() throws Exception {
		// Clears answers and recorded calls left by earlier tests, so lastCall below only sees
		// this test's call.
		DamServer.reset();
		List<Reviewer> reviewers = Arrays.asList(new Reviewer());
		DamServer.answer("getReviewers", reviewers);
		TeamsIdentifier reviewId = new TeamsIdentifier("r1");
		assertSame(reviewers, CreativeReviewServices.getInstance().getReviewers(reviewId, "name", false, session));
		Call c = DamServer.lastCall("getReviewers");
		// The primitive false is recorded boxed, so it is compared as Boolean.FALSE.
		assertEquals(Arrays.asList(reviewId, "name", Boolean.FALSE, session), Arrays.asList(c.args));
	}
}
