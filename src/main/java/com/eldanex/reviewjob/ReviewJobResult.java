/*
 * Collects the outcome of an operation over many review-job ids: successful ids go into one list,
 * and failures go into an ordered error list mirrored by a map keyed by id. appendError keeps the
 * list and map in step, and getResult derives an overall status from them.
 */
package com.eldanex.reviewjob;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

@SuppressWarnings("serial")
public class ReviewJobResult implements Serializable {
	
	public enum STATUS {PASSED, ERROR, PARTIAL};
	
	private List<TeamsIdentifier> _validIdList;	
	
	private Map<TeamsIdentifier,ReviewJobError> _errorMap;

	private List<ReviewJobError> _errorList;
	
	private TeamsIdentifier _importJobId;
	
	private ReviewJob _reviewJob;
	
	// DEFAULT CONSTRUCTOR
	public ReviewJobResult(){
		_validIdList = new ArrayList<TeamsIdentifier>();
		_errorMap  = new HashMap<TeamsIdentifier,ReviewJobError>();
		_errorList = new ArrayList<ReviewJobError>();
	}
	
	// GETTERS AND SETTERS	

	@XmlTransient
	public List<TeamsIdentifier> getErrorIdList() {
		// Builds a read-only copy from _errorList, with ids in the order of their first error.
		List<TeamsIdentifier> result = new ArrayList<TeamsIdentifier>();
		for (ReviewJobError err : this._errorList) {
			result.add( err.getId() );
		}	
		return Collections.unmodifiableList(result);
	}
	
	public void appendError( TeamsIdentifier id, ReviewJobConstants.ERROR reason ) {
		ReviewJobError error = this._errorMap.get(id);
		// The first error for an id creates one entry shared by the list and the map; later errors
		// only add a reason, so two appends for id A give one entry with two reasons.
		if (error == null) {
			ReviewJobError err = new ReviewJobError ( id, reason );
			this._errorList.add(err);
			this._errorMap.put(id, err);
		} else {
			error.getReasons().add(reason);
		}
	}
	
	public ReviewJobError getError( TeamsIdentifier id ) {
		return this._errorMap.get(id);
	}
	
	@XmlTransient
	public STATUS getResult() {
		STATUS result;
		// No valid ids gives ERROR even when there are no errors; 3 valid and 0 errors gives
		// PASSED, and 3 valid and 1 error gives PARTIAL.
		if (this._validIdList.isEmpty()) {
			result = STATUS.ERROR;
		} else if (this._errorList.isEmpty()) {
			result = STATUS.PASSED;
		} else {
			result = STATUS.PARTIAL;
		}
		return result;
	}
				
	public List<TeamsIdentifier> getValidIdList() {
		return _validIdList;
	}
	public void setValidIdList(List<TeamsIdentifier> validIdList) {
		this._validIdList = validIdList;
	}
	
	public void addValidId( TeamsIdentifier validId ){
		this._validIdList.add( validId );
	}

	public List<ReviewJobError> getErrorList() {
		return _errorList;
	}
	/**
	 * Replaces only the list; _errorMap keeps its entries, so getError and appendError still see
	 * them.
	 */
	public void setErrorList(List<ReviewJobError> errorList) {
		this._errorList = errorList;
	}

	/**
	 * @param rvJob the review job to set
	 */
	public void setReviewJob( ReviewJob rvJob ) {
		this._reviewJob = rvJob;
	}

	/**
	 * @return the review job
	 */
	public ReviewJob getReviewJob() {
		return _reviewJob;
	}

	public void setImportJobId( TeamsIdentifier importJobId )
	{
		this._importJobId = importJobId;
	}
	public TeamsIdentifier getImportJobId()
	{
		return this._importJobId;
	}
}
