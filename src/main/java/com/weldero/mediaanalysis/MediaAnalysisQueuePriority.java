/*
 * Priority levels for media analysis queue entries, each pairing a display prompt with a number
 * from 1 (HIGH) to 4 (NONE).
 */
package com.weldero.mediaanalysis;

public enum MediaAnalysisQueuePriority {
	
	HIGH("High",1),
	MEDIUM("Medium",2),
	LOW("Low",3),
	NONE("None",4);
	
	private String prompt;
	private int value;
	
	private MediaAnalysisQueuePriority(String prompt, int value){
		this.prompt = prompt;
		this.value= value;		
	}
	
	public String getPrompt(){
		return prompt;
	}
	
	public int getValue(){
		return value;
	}

}
