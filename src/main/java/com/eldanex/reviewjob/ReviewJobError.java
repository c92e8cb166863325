/*
 * Records one failed item: its id and the list of error reasons raised for it. Both constructors
 * create a new mutable ArrayList, which lets callers such as ReviewJobResult.appendError add more
 * reasons through getReasons.
 */
package com.eldanex.reviewjob;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.List;

public class ReviewJobError implements Serializable  {
	private TeamsIdentifier id;
	private List<ReviewJobConstants.ERROR> reasons;		
	
	//DEFAULT CONSTRUCTOR
	public ReviewJobError() {
		this.reasons = new java.util.ArrayList<ReviewJobConstants.ERROR> ();
	}
	
	//PARAMETER CONSTRUCTOR
	public ReviewJobError( TeamsIdentifier id, ReviewJobConstants.ERROR reason) {
		this.id = id;
		this.reasons = new java.util.ArrayList<ReviewJobConstants.ERROR>();
		this.reasons.add( reason );
	}			
	
	// GETTERS AND SETTERS
	
	public TeamsIdentifier getId() {
		return id;
	}
	public void setId(TeamsIdentifier id) {
		this.id = id;
	}

	public List<ReviewJobConstants.ERROR> getReasons() {
		return reasons;
	}	
	public void setReasons(List<ReviewJobConstants.ERROR> reasons) {
		// Stores the given list itself, so later appends go into the caller's list.
		this.reasons = reasons;
	}

}
