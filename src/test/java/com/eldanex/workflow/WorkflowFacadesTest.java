/*
 * Checks that WorkflowServices, ProjectSearchServices and ProjectSecurityServices each hand their
 * arguments to the DamServer method of the same name and return its answer. Each test reads the
 * recorded call back with lastCall and compares the argument list in order.
 */
package com.eldanex.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.services.ProjectSearchServices;
import com.eldanex.workflow.services.ProjectSecurityServices;
import com.eldanex.workflow.services.WorkflowServices;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

public class WorkflowFacadesTest {

	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));

	@Before
	public void setUp() {
		// Clears answers and recorded calls so that lastCall sees only the call made by this test.
		DamServer.reset();
	}

	@Test
	public void workflowServicesCreatesProject() throws Exception {
		ProjectIdentifier project = new ProjectIdentifier("p1");
		DamServer.answer("createProject", project);
		assertSame(project, WorkflowServices.getInstance().createProject("proj", Collections.<TeamsNumberIdentifier>emptyList(), session));
		assertEquals("proj", DamServer.lastCall("createProject").args[0]);
	}

	@Test
	public void projectSearchServicesRunsUpcomingTasksSearch() throws Exception {
		SearchResultSummary summary = new SearchResultSummary();
		DamServer.answer("runUpcomingTasksProjectsSearch", summary);
		TeamsIdentifier participant = new TeamsIdentifier("u1");
		assertSame(summary, ProjectSearchServices.getInstance().runUpcomingTasksProjectsSearch(null, 7, participant, session));
		Call c = DamServer.lastCall("runUpcomingTasksProjectsSearch");
		// The null first argument is passed through as null, and the int 7 keeps its place between
		// it and the participant.
		assertEquals(Arrays.asList(null, 7, participant, session), Arrays.asList(c.args));
	}

	@Test
	public void projectSecurityServicesAssignsPolicies() throws Exception {
		TeamsIdentifier[] projects = {new ProjectIdentifier("p1")};
		TeamsNumberIdentifier[] policies = {new TeamsNumberIdentifier(3L)};
		// No answer is registered here, and only the forwarded arguments are checked. List.equals
		// compares the two arrays by reference, so the service must pass the very arrays it was
		// given.
		ProjectSecurityServices.getInstance().assignSecurityPoliciesToProjects(projects, policies, true, session);
		Call c = DamServer.lastCall("assignSecurityPoliciesToProjects");
		assertEquals(Arrays.asList(projects, policies, Boolean.TRUE, session), Arrays.asList(c.args));
	}
}
