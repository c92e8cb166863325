/*
 * Carries the filters, paging and sort settings for an audit activity query: asset, user, event
 * type, asset type, date range, start index, count, sort field and sort direction. The
 * six-argument constructor fills only the filters, so the start index and count stay zero, the
 * sort field stays null and the sort stays ascending. AuditSortByField lists the sortable columns,
 * each with a message id and a prompt, and REVIEW_SORT_FIELDS holds their lowercased names.
 */
package com.eldanex.event;

import java.io.Serializable;
import java.util.Date;

public class AuditActivityRequestCriteria implements Serializable {
	
	/**
	 * Defaults to true, so a criteria built by either constructor sorts ascending until
	 * setAscendingSort(false) is called.
	 */
	boolean ascendingSort = true;
	String  sortField;
    public boolean isAscendingSort() {
        return ascendingSort;
    }
    public void setAscendingSort(boolean ascendingSort) {
        this.ascendingSort = ascendingSort;
    }
    /**
     * The sortField field is exposed under the property name sortParameter.
     */
    public String getSortParameter() {
        return sortField;
    }
    public void setSortParameter(String _sortParameter) {
        this.sortField = _sortParameter;
    }
    
    /**
     * Default Constructor
     */
    public AuditActivityRequestCriteria() {
    }
    

    /**
     * Constructor
     * @param _assetId
     * @param _userId
     * @param _eventType
     * @param _startDate
     * @param _endDate
     * @param _assetType
     */
    public AuditActivityRequestCriteria(String _assetId, String _userId,
            String _eventType, Date _startDate, Date _endDate,
            String _assetType) {
        super();
        this._assetId = _assetId;
        this._userId = _userId;
        this._eventType = _eventType;
        this._startDate = _startDate;
        this._endDate = _endDate;
        this._assetType = _assetType;
    }

    
    /**
     * Each constant pairs a message id with a prompt; for example, DATE carries "date" and "time".
     */
    public enum AuditSortByField
    {
        EVENT("event","description"),
        DATE("date","time"),
        USER("user","name");
        
        private String messageId;
        private String prompt;

        /**
         * Constructor
         * @param messageId
         * @param prompt
         */
        private AuditSortByField(String messageId, String prompt){
            this.messageId = messageId;
            this.prompt = prompt;
        }
        
        /**
         * Returns the message id
         * @return
         */
        public String getMessageId(){
            return messageId;
        }
        
        /**
         * Returns the prompt
         * @return
         */
        public String getPrompt(){
            return prompt;
        }
    }
    
    
    /**
     * Built from the enum constant names rather than their message ids, giving "event", "date" and
     * "user" in declaration order. This matches STR_AUDIT_SORT_FIELDS only while the enum names
     * and order stay unchanged.
     */
    public final static  String[] REVIEW_SORT_FIELDS = {AuditSortByField.EVENT.name().toLowerCase(),
        AuditSortByField.DATE.name().toLowerCase(),
        AuditSortByField.USER.name().toLowerCase()};
	
	public final static String STR_AUDIT_SORT_FIELDS = "event, date, user";

    
    String _assetId;
	String _userId;
	String _eventType;
	/**
	 * Dates are stored as passed, not copied, so the caller's Date objects are shared with this
	 * criteria.
	 */
	Date   _startDate; 
	Date   _endDate;
	String _assetType;
	/**
	 * Neither constructor sets the paging values, so they stay zero until setStartIndex and
	 * setCount are called.
	 */
	int    _startIndex;
	int    _count;
    
    public String getAssetId() {
        return _assetId;
    }
    public void setAssetId(String _assetId) {
        this._assetId = _assetId;
    }
    public String getUserId() {
        return _userId;
    }
    public void setUserId(String _userId) {
        this._userId = _userId;
    }
    public String getEventType() {
        return _eventType;
    }
    public void setEventType(String _eventType) {
        this._eventType = _eventType;
    }
    public Date getStartDate() {
        return _startDate;
    }
    public void setStartDate(Date _startDate) {
        this._startDate = _startDate;
    }
    public Date getEndDate() {
        return _endDate;
    }
    public void setEndDate(Date _endDate) {
        this._endDate = _endDate;
    }
    public String getAssetType() {
        return _assetType;
    }
    public void setAssetType(String _assetType) {
        this._assetType = _assetType;
    }
    public int getStartIndex() {
        return _startIndex;
    }
    public void setStartIndex(int _startIndex) {
        this._startIndex = _startIndex;
    }
    public int getCount() {
        return _count;
    }
    public void setCount(int _count) {
        this._count = _count;
    }
}
