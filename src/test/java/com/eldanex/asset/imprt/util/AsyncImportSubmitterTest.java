/*
 * Checks that the import submitters hand the job to the matching server call on a background
 * thread. Each test starts a submitter, then polls until the submitter reports completion or
 * DamServer records the expected call. It then inspects the recorded arguments and the exception
 * the submitter stored. The legacy submitter must log the session out after its import, even when
 * the import call fails.
 */
package com.eldanex.asset.imprt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.ProjectIdentifier;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * The import submitters run the import on their own thread against the server stand-in.
 */
public class AsyncImportSubmitterTest {

	private SecuritySession session;
	/**
	 * JUnit creates a new test instance for each test, so each test gets its own job.
	 */
	private ImportJob job = new ImportJob();

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	/**
	 * Polls every 25 ms, up to 200 times (about 5 s), for a recorded call. It returns silently on
	 * timeout and leaves the failure to the assertions that follow.
	 */
	private static void waitFor(String method) throws InterruptedException {
		for (int i = 0; i < 200 && DamServer.lastCall(method) == null; i++)
			Thread.sleep(25);
	}

	@Test
	public void importIntoProjectReachesTheProjectImport() throws Exception {
		ProjectIdentifier project = new ProjectIdentifier("P7");
		AsyncImportSubmitter submitter = new AsyncImportSubmitter(job, session, false);
		submitter.submitImportIntoProject(project);
		// The import runs on another thread, so the test polls isImportComplete with the same 5 s
		// limit.
		for (int i = 0; i < 200 && !submitter.isImportComplete(); i++)
			Thread.sleep(25);
		assertTrue(submitter.isImportComplete());
		assertSame(job, DamServer.lastCall("importIntoProject").args[0]);
		assertSame(project, DamServer.lastCall("importIntoProject").args[1]);
		// A project import goes only to importIntoProject; the plain submitImportJob call must not
		// happen.
		assertNull(DamServer.lastCall("submitImportJob"));
		assertNull(submitter.getImportException());
	}

	@Test
	public void importThatFailsUncheckedIsNotReportedAsASuccess() throws Exception {
		job.setImportJobId(new TeamsNumberIdentifier(42L));
		AsyncImportSubmitter submitter = new AsyncImportSubmitter(job, session, false);
		submitter.submitImport();
		for (int i = 0; i < 200 && !submitter.isImportComplete(); i++)
			Thread.sleep(25);
		assertTrue(submitter.isImportComplete());
		// The submitter must finish and hold the exception instead of reporting success.
		assertNotNull(submitter.getImportException());
	}

	@Test
	public void legacyImportLogsOutWhenDoneEvenAfterAFailure() throws Exception {
		// The legacy import call is answered with an exception, so the logout checked below must
		// still follow the failure.
		DamServer.answer("performLegacyImportJob", new BaseTeamsException("message.error.import.failed", "bad"));
		new LegacyAsyncImportSubmitter(job, session).submitImport();
		waitFor("logout");
		assertSame(job, DamServer.lastCall("performLegacyImportJob").args[0]);
		assertSame(session, DamServer.lastCall("logout").args[0]);

		new AsyncImportJobProcessor().performAsyncImportJob(job, session);
		assertEquals(2, DamServer.lastCall("performAsyncImportJob").args.length);
	}
}
