/*
 * Gathers the filters, paging and sorting options for a query over review jobs: flags for what to
 * retrieve, a keyword, a manager filter, due-date bounds and ranges, status, type and priority
 * lists, participant and initiator users, a participant retrieval mode and sort criteria. It only
 * stores values: setters perform no checks, and every object and list field stays null until set.
 */
package com.eldanex.reviewjob;

import com.eldanex.common.ServerConfigurationConstants.DueDateRange;
import com.eldanex.reviewjob.ReviewJobConstants.MANAGER_FILTER;
import com.eldanex.reviewjob.ReviewJobConstants.PARTICIPANT_RETRIEVAL;
import com.eldanex.user.UserIdentifier;

import java.util.Date;
import java.util.List;

/**
 * Unlike the other request and result types here, this class does not implement Serializable.
 */
public class ReviewJobRequestCriteria {
	// PARAMETERS AND VARIABLES
	private boolean retrieveCompletedReviewJobs;
	private boolean retrieveTaskSummaries;
	private boolean retrieveParticipantTaskSummaries;
	
	private String keyword;
	
	private MANAGER_FILTER managerFilter;
	/**
	 * Start and end are single bounds, while reviewJobDueDates holds a list of DueDateRange
	 * values; nothing in this class decides which one applies when both are filled.
	 */
	private Date reviewJobDueDateStart;
	private Date reviewJobDueDateEnd;
	private List<DueDateRange> reviewJobDueDates;	
	
	/**
	 * Lists are stored by reference, so changes the caller makes to them after setting also show
	 * up here.
	 */
	private List<ReviewJobStatus> statusList;
	private List<ReviewJobType> typeList;
	private List<ReviewJobPriority> priorityList;		
	
	private UserIdentifier participantUserId;
	private UserIdentifier initiatorUserId;		
	
	private PARTICIPANT_RETRIEVAL participantFilter;
	/**
	 * Null by default; a ReviewJobSortCriteria built with its no-argument constructor sorts by
	 * NAME ascending.
	 */
	private ReviewJobSortCriteria reviewJobSortCriteria;

	/**
	 * Paging window: by default the first 25 results from index 0; setStartIndex and setCount
	 * accept any int, including zero and negative values.
	 */
	private int startIndex = 0;
	private int count = 25;
			
	public boolean isRetrieveCompletedReviewJobs (){
		return this.retrieveCompletedReviewJobs;
	}
	public void setRetrieveCompletedReviewJobs(boolean retrieveCompletedReviewJobs){
		this.retrieveCompletedReviewJobs = retrieveCompletedReviewJobs;
	}
	
	public boolean isRetrieveTaskSummaries() {
		return retrieveTaskSummaries;
	}
	public void setRetrieveTaskSummaries(boolean retrieveTaskSummaries) {
		this.retrieveTaskSummaries = retrieveTaskSummaries;
	}

	public boolean isRetrieveParticipantTaskSummaries() {
		return retrieveParticipantTaskSummaries;
	}
	public void setRetrieveParticipantTaskSummaries(boolean retrieveParticipantTaskSummaries) {
		this.retrieveParticipantTaskSummaries = retrieveParticipantTaskSummaries;
	}
	
	public String getKeyword() {
		return this.keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}	
	
	public MANAGER_FILTER getManagerFilter() {
		return managerFilter;
	}
	public void setManagerFilter(MANAGER_FILTER managerFilter) {
		this.managerFilter = managerFilter;
	}

	public Date getReviewJobDueDateStart() {
		return this.reviewJobDueDateStart;
	}
	public void setReviewJobDueDateStart(Date reviewJobDueDateStart) {
		this.reviewJobDueDateStart = reviewJobDueDateStart;
	}
	
	public Date getReviewJobDueDateEnd() {
		return this.reviewJobDueDateEnd;
	}
	public void setReviewJobDueDateEnd(Date reviewJobDueDateEnd) {
		this.reviewJobDueDateEnd = reviewJobDueDateEnd;
	}
	public List<DueDateRange> getReviewJobDueDates() {
		return reviewJobDueDates;
	}
	public void setReviewJobDueDates(List<DueDateRange> reviewJobDueDates) {
		this.reviewJobDueDates = reviewJobDueDates;
	}
	
	public List<ReviewJobStatus> getStatusList() {
		return statusList;
	}
	public void setStatusList(List<ReviewJobStatus> statusList) {
		this.statusList = statusList;
	}
	
	public List<ReviewJobType> getTypeList() {
		return typeList;
	}
	public void setTypeList(List<ReviewJobType> typeList) {
		this.typeList = typeList;
	}
	
	public List<ReviewJobPriority> getPriorityList() {
		return priorityList;
	}
	public void setPriorityList(List<ReviewJobPriority> priorityList) {
		this.priorityList = priorityList;
	}
	
	public UserIdentifier getParticipantUserId() {
		return participantUserId;
	}
	public void setParticipantUserId(UserIdentifier participantUserId) {
		this.participantUserId = participantUserId;
	}
	
	public UserIdentifier getInitiatorUserId() {
		return initiatorUserId;
	}
	public void setInitiatorUserId(UserIdentifier initiatorUserId) {
		this.initiatorUserId = initiatorUserId;
	}	
	
	public PARTICIPANT_RETRIEVAL getParticipantFilter() {
		return participantFilter;
	}
	public void setParticipantFilter(PARTICIPANT_RETRIEVAL participantFilter) {
		this.participantFilter = participantFilter;
	}
	
	public ReviewJobSortCriteria getReviewJobSortCriteria() {
		return reviewJobSortCriteria;
	}
	public void setReviewJobSortCriteria( ReviewJobSortCriteria reviewJobSortCriteria ) {
		this.reviewJobSortCriteria = reviewJobSortCriteria;
	}

	public int getStartIndex() {
		return startIndex;
	}
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
}
