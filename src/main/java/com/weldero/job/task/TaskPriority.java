/*
 * Lists the three task priorities, HIGH down to LOW, each with prompt text.
 */
package com.weldero.job.task;

public enum TaskPriority {

	HIGH("High"),
	NORMAL("Normal"),
	LOW("Low");

	private String prompt;

	private TaskPriority(final String prompt) {
		this.prompt = prompt;
	}

	public String getPrompt() {
		return prompt;
	}
}
