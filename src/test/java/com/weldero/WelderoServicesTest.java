/*
 * Each test answers one or more server calls through DamServer, calls a facade through
 * getInstance, and checks both the returned value and the arguments recorded by lastCall. The
 * checks are often by identity, to show that objects pass through unchanged. The session built in
 * setUp is used by every call that takes one; the cleanup timer call takes none.
 */
package com.weldero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldanex.security.SecuritySession;
import com.weldero.job.Job;
import com.weldero.job.JobClass;
import com.weldero.job.JobContext;
import com.weldero.job.JobCriteria;
import com.weldero.job.JobRequest;
import com.weldero.job.Status;
import com.weldero.job.services.JobServices;
import com.weldero.job.task.Task;
import com.weldero.job.task.TaskData;
import com.weldero.job.task.services.TaskServices;
import com.weldero.job.timer.services.JobTimerServices;
import com.weldero.mediaanalysis.MediaAnalysisDetails;
import com.weldero.mediaanalysis.MediaAnalysisQueue;
import com.weldero.mediaanalysis.services.MediaAnalysisServices;
import com.weldero.mediamanager.scheduler.SchedulerJob;
import com.weldero.mediamanager.scheduler.services.SchedulerServices;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

/**
 * The job, task, timer, media analysis and scheduler facades, each through JNDI to the server
 * stand-in.
 */
public class WelderoServicesTest {

	/**
	 * Rebuilt before each test, after DamServer.reset, around a fixed context for user tsuper.
	 */
	private SecuritySession session;

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void jobServicesStartAndReadJobs() throws Exception {
		// Execution id 77 is both the new job's id and the id of the job that retrieveJob returns.
		DamServer.answer("createAndInitiateJob", Long.valueOf(77));
		DamServer.answer("retrieveJobStatus", Status.COMPLETED);
		Job job = new Job();
		job.setJobId(Long.valueOf(77));
		DamServer.answer("retrieveJob", job);

		JobRequest request = new JobRequest();
		request.setJobName("Import");
		request.setJobClass(JobClass.IMPORT);
		Map<String, Object> data = new HashMap<String, Object>();
		// The job data is a plain map inside a JobContext. Its value is never inspected, only the
		// identity of the request object.
		data.put("importJob", "x");
		JobContext context = new JobContext();
		context.setData(data);
		request.setJobContext(context);

		Long executionId = JobServices.getInstance().createAndInitiateJob(request, session);
		assertEquals(Long.valueOf(77), executionId);
		Call call = DamServer.lastCall("createAndInitiateJob");
		// assertSame shows the facade forwards the request and session objects themselves.
		assertSame(request, call.args[0]);
		assertSame(session, call.args[1]);

		assertEquals(Status.COMPLETED, JobServices.getInstance().retrieveJobStatus(executionId, session));
		JobCriteria criteria = new JobCriteria();
		assertSame(job, JobServices.getInstance().retrieveJob(executionId, criteria, session));
		// The criteria reach the server as the second argument, after the execution id.
		assertSame(criteria, DamServer.lastCall("retrieveJob").args[1]);

		JobServices.getInstance().endJob(executionId, session);
		assertEquals(executionId, DamServer.lastCall("endJob").args[0]);
		// No answer is registered for retrieveJobDefinitions, yet the result must be an empty
		// collection rather than null.
		assertTrue(JobServices.getInstance().retrieveJobDefinitions(session).isEmpty());
	}

	@Test
	public void taskServicesUpdateTaskData() throws Exception {
		Task task = new Task();
		DamServer.answer("updateTaskData", task);
		TaskData taskData = new TaskData();
		assertSame(task, TaskServices.getInstance().updateTaskData(Long.valueOf(3), taskData, session));
		Call call = DamServer.lastCall("updateTaskData");
		// The task id goes first and the task data second.
		assertEquals(Long.valueOf(3), call.args[0]);
		assertSame(taskData, call.args[1]);
	}

	@Test
	public void jobTimerServicesStartCleanupTimer() throws Exception {
		// The interval is passed through unchanged, and this call takes no session.
		JobTimerServices.getInstance().startManagedDirectoryCleanupTimer(Long.valueOf(60000));
		assertEquals(Long.valueOf(60000), DamServer.lastCall("startManagedDirectoryCleanupTimer").args[0]);
	}

	@Test
	public void mediaAnalysisServicesQueueAndDetails() throws Exception {
		MediaAnalysisQueue queue = new MediaAnalysisQueue();
		DamServer.answer("retrieveAssetbyJobId", queue);
		// The job id string is passed as the first argument.
		assertSame(queue, MediaAnalysisServices.getInstance().retrieveAssetbyJobId("job-1", session));
		assertEquals("job-1", DamServer.lastCall("retrieveAssetbyJobId").args[0]);

		MediaAnalysisDetails details = new MediaAnalysisDetails();
		MediaAnalysisServices.getInstance().addorUpdateJobDetails(details, session);
		// addorUpdateJobDetails is checked only for the details object it sends.
		assertSame(details, DamServer.lastCall("addorUpdateJobDetails").args[0]);
	}

	@Test
	public void schedulerServicesAskForTheirScheduleType() throws Exception {
		// One answer serves both schedule lookups; only the requested type differs.
		DamServer.answer("retrieveSchedulesByType", Collections.emptyList());
		assertTrue(SchedulerServices.getInstance().retrieveMediaAnalysisSchedules(session).isEmpty());
		// retrieveMediaAnalysisSchedules asks for ANALYSIS, and retrieveStorageSchedules asks for
		// STORAGE.
		assertEquals(SchedulerJob.SchedulerJobType.ANALYSIS, DamServer.lastCall("retrieveSchedulesByType").args[0]);
		SchedulerServices.getInstance().retrieveStorageSchedules(session);
		assertEquals(SchedulerJob.SchedulerJobType.STORAGE, DamServer.lastCall("retrieveSchedulesByType").args[0]);

		DamServer.answer("deleteSchedule", Boolean.TRUE);
		// The answered Boolean comes back as the method's result.
		assertTrue(SchedulerServices.getInstance().deleteSchedule("nightly", SchedulerJob.SchedulerJobType.STORAGE, session));
	}
}
