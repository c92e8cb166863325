/*
 * Checks that WorkflowTemplateFactory parses the XML bytes answered by getWorkflowTemplate into a
 * template with its states and transitions in document order. It also checks that
 * WorkflowPropertyManager's constants and participant model id come from the shipped bundle.
 */
package com.privoza.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

public class WorkflowTemplateFactoryTest {

	/**
	 * Built here because this class uses no shared fixture context.
	 */
	private final TSecCtx ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");

	@Before
	public void setUp() {
		DamServer.reset();
	}

	@Test
	public void retrievedTemplateIsParsedIntoStatesAndTransitions() throws Exception {
		String text = "<WORKFLOW_TEMPLATE NAME=\"Review\">"
				+ "<STATE NAME=\"Draft\" TASK_NAME=\"Write draft\" TASK_DESCRIPTION=\"First draft\" DURATION=\"2\"/>"
				+ "<STATE NAME=\"Approval\" TASK_NAME=\"Approve\"/>"
				+ "<TRANSITION NAME=\"Submit\" FROM=\"Draft\" TO=\"Approval\" NORMAL=\"Y\"/>"
				+ "<TRANSITION NAME=\"Reject\" FROM=\"Approval\" TO=\"Draft\" NORMAL=\"N\"/>"
				+ "</WORKFLOW_TEMPLATE>";
		// The template is answered as UTF-8 bytes, not as a string.
		DamServer.answer("getWorkflowTemplate", text.getBytes("UTF-8"));

		WorkflowTemplate template = WorkflowTemplateFactory.retrieveTemplate("Review", ctx);
		// The template name is passed as the first argument of getWorkflowTemplate.
		assertEquals("Review", DamServer.lastCall("getWorkflowTemplate").args[0]);
		assertEquals("Review", template.getName());

		WorkflowTemplateState[] states = template.getStates();
		assertEquals(2, states.length);
		// States keep document order: Draft first, Approval second.
		assertEquals("Draft", states[0].getName());
		assertEquals("Write draft", states[0].getTaskName());
		assertEquals("First draft", states[0].getTaskDescription());
		assertEquals(2, states[0].getDuration());
		// Approval has no DURATION attribute, so its duration defaults to 0.
		assertEquals(0, states[1].getDuration());

		WorkflowTemplateStateTransition[] transitions = template.getStateTransitions();
		assertEquals(2, transitions.length);
		assertEquals("Submit", transitions[0].getName());
		assertEquals("Draft", transitions[0].getFromStateName());
		assertEquals("Approval", transitions[0].getToStateName());
		// NORMAL="Y" reads as true and "N" as false.
		assertTrue(transitions[0].isNormal());
		assertFalse(transitions[1].isNormal());
	}

	@Test
	public void propertyNamesComeFromTheShippedBundle() throws Exception {
		assertEquals("Project", WorkflowPropertyManager.PROJECT_MODEL_NAME);
		assertEquals("Y", WorkflowPropertyManager.ENUM_VALUE_YES);
		// The participant model id read from the bundle is 2.
		assertEquals(2, WorkflowPropertyManager.getParticipantModelID());
		// A name the bundle does not list maps to itself.
		assertEquals("Project States", WorkflowPropertyManager.PROJECT_STATES);
	}
}
