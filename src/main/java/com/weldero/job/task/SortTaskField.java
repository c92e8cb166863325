/*
 * The columns a task search can sort on, used as keys of the TaskCriteria sort map; each pairs a
 * message ID with a display prompt.
 */
package com.weldero.job.task;

public enum SortTaskField {

	TASK_NAME("task_name", "Name"), 
	DUE_DATE("due_date","Due Date"), 
	PRIORITY("priority", "Priority"), 
	STATUS("status", "Status"), 
	JOB_TYPE("job_type", "Activity Type");

	private String messageId;
	private String prompt;

	/**
	 * The first argument is the message ID, the second the prompt.
	 */
	private SortTaskField(final String messageId, final String prompt) {
		this.messageId = messageId;
		this.prompt = prompt;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getPrompt() {
		return prompt;
	}
}
