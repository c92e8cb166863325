/*
 * Lightweight serializable view of one review job: id, name, description, folder id and name,
 * active and enhanced-review flags, initiator, and the participant record held as current user.
 * All fields start null; one constructor fills only the id, and the rest are set one by one.
 */
package com.eldanex.reviewjob;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;

public class ReviewJobSummary implements Serializable {
	private TeamsIdentifier _id;
	private String _name;
	private String _description;
	private TeamsIdentifier _folderId;
	private String _folderName;
	/**
	 * These boxed flags are null until set, and isActive and isEnhancedReviews return them as
	 * Boolean, so a caller that unboxes an unset flag gets a NullPointerException.
	 */
	private Boolean _active;
	private Boolean _enhancedReviews;
	private UserIdentifier _initiatorUserId;
	/**
	 * Stores whatever participant is passed, null included.
	 */
	private ReviewJobParticipant _currentUser; 

	public ReviewJobSummary() {		
	}
	
	public ReviewJobSummary( TeamsIdentifier id ) {
		this._id = id;
	}

	public TeamsIdentifier getId() {
		return _id;
	}

	public void setId( TeamsIdentifier id ) {
		this._id = id;
	}

	public String getName() {
		return _name;
	}

	public void setName( String name ) {
		this._name = name;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription( String description ) {
		this._description = description;
	}

	public TeamsIdentifier getFolderId() {
		return _folderId;
	}

	public void setFolderId( TeamsIdentifier folderId ) {
		this._folderId = folderId;
	}

	public String getFolderName() {
		return _folderName;
	}

	public void setFolderName( String folderName ) {
		this._folderName = folderName;
	}
	
	public Boolean isActive() {
		return _active;
	}
	
	public void setActive(Boolean yesNo) {
		_active = yesNo;
	}

	public Boolean isEnhancedReviews(){
		return _enhancedReviews;
	}
	public void setEnhancedReviews (Boolean yesNo){
		_enhancedReviews = yesNo;
	}
	
	public UserIdentifier getInitiatorUserId() {
		return _initiatorUserId;
	}

	public void setInitiatorUserId( UserIdentifier initiatorUserId ) {
		this._initiatorUserId = initiatorUserId;
	}
	
	public ReviewJobParticipant getCurrentUser() {
		return this._currentUser;
	}
	public void setCurrentUser( ReviewJobParticipant currentUser ){
		this._currentUser = currentUser;
	}
}
