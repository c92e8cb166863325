/*
 * Media analysis queue states, each with a readable prompt; INPROGRESS shows as the spaced label
 * "In Progress".
 */
package com.weldero.mediaanalysis;

public enum MediaAnalysisQueueStatus {

	NONE("None"),
	STARTED("Started"),
	INPROGRESS("In Progress"),
	COMPLETED("Completed"),
	ERROR("Error"),
	QUEUED("Queued");
	
	private String prompt;
	
	private MediaAnalysisQueueStatus(String prompt){
		this.prompt = prompt;
	}
	
	public String getPrompt(){
		return prompt;
	}
	
}
