/*
 * Describes a query for video jobs through four settings: a transcode status filter, a field to
 * search on and its value, a field to sort by, and a sort direction. The settings are held as
 * enums or a string and start null until a setter is called.
 */
package com.eldanex.video;

import java.io.Serializable;

public class VideoJobRetrievalRequest implements Serializable {

    private VideoConstants.VideoTranscodeStatus status;
    private CriteriaType sortCriteria;
    private SortOrder sortOrder;
    private CriteriaType searchCriteria;
    private String searchCriteriaValue;

    /**
     * The same three fields serve both search and sort criteria; for a search, searchCriteriaValue
     * is paired with the chosen searchCriteria.
     */
    public enum CriteriaType
    {
    	ASSET_NAME,
    	IMPORT_DT,
    	IMPORT_USER
    	
    }
    public enum SortOrder
    {
    	ASC,
    	DESC
    	
    }
    
    public VideoConstants.VideoTranscodeStatus getStatus() {
        return status;
    }

    public void setStatus(VideoConstants.VideoTranscodeStatus status) {
        this.status = status;
    }

    public void setSortCriteria(CriteriaType sortCriteria) {
        this.sortCriteria = sortCriteria;
    }

    
	public CriteriaType getSearchCriteria() {
		return searchCriteria;
	}
	
	public void setSearchCriteria(CriteriaType searchCriteria) {
		this.searchCriteria = searchCriteria;
	}
	
	public String getSearchCriteriaValue() {
		return searchCriteriaValue;
	}
	
	public void setSearchCriteriaValue(String searchCriteriaValue) {
		this.searchCriteriaValue = searchCriteriaValue;
	}
     
	public CriteriaType getSortCriteria() {
        return sortCriteria;
    }

	public SortOrder getSortOrder() {
		return sortOrder;
	}
	
	public void setSortOrder(SortOrder sortOrder) {
		this.sortOrder = sortOrder;
	}

   
}
