/*
 * String constants that serve as keys for workflow error messages. The class is final, holds only
 * these constants and has no behavior.
 */
package com.eldanex.workflow;

@Deprecated
public final class MessageKeyCatalog {

	/**
	 * Every key starts with message.error.workflow. and uses lowercase hyphenated segments. Only
	 * the participant key adds one more dotted level.
	 */
	public static final String MESSAGE_ERROR_WORKFLOW_CREATE_PROJECT_FAILED_KEY = "message.error.workflow.create-project-failed";

	public static final String MESSAGE_ERROR_WORKFLOW_CREATE_THREAD_FAILED_KEY = "message.error.workflow.create-thread-failed";

	public static final String MESSAGE_ERROR_WORKFLOW_UNABLE_TO_ASSIGN_PROJECT_SECURITY_POLICIES_KEY = "message.error.workflow.unable-to-assign-project-security-policies";

	public static final String MESSAGE_ERROR_WORKFLOW_RETRIEVE_TEMPLATE_INFO_FAILED_KEY = "message.error.workflow.retrieve-template-info-failed";

	public static final String MESSAGE_ERROR_WORKFLOW_EVENT_PROCESSING_FAILED_KEY = "message.error.workflow.event-processing-failed";

	public static final String MESSAGE_ERROR_WORKFLOW_PARTICIPANT_INVALID_KEY = "message.error.workflow.participant.invalid";

	public static final String MESSAGE_ERROR_WORKFLOW_ADD_SUBPROJ_FAILED_RECURSION_CHECK_KEY = "message.error.workflow.add-subproj-failed-recursion-check";

}
