/*
 * The two task states a TaskCriteria search can filter on, each with a display prompt.
 */
package com.weldero.job.task;

public enum TaskStatus {

	COMPLETED("Completed"),
	INPROGRESS("In Progress");
	
	private String prompt;
	
	private TaskStatus(final String prompt) {
		this.prompt = prompt;
	}
	
	public String getPrompt() {
		return prompt;
	}
}
