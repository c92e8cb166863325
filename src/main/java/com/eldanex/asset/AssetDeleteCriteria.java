/*
 * Carries the criteria for a deletion request: a criteria type, a string value, a list of asset id
 * strings, and an optional sort order and sort field. Each member is a plain accessor pair, and
 * nothing here checks that the type matches whether the value or the id list is filled. Criteria,
 * value and both sort fields are null until set.
 */
package com.eldanex.asset;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the object which contains the criteria by which we can delete assets:
 * either a list of asset ids or an asset name, with an optional sort order
 * and sort field.
 */
public class AssetDeleteCriteria implements Serializable
{
    public enum DELETE_CRITIERIA_TYPE {ASSET_IDS, ASSET_NAME};
    
    
    public enum SORT_ORDER
    {
        ASC("asc"),
        DESC("desc");

        private final String sortOrderValue;

        SORT_ORDER(String val)
        {
            sortOrderValue = val;
        }

        /**
         * Overrides Enum.toString, so string use yields the lowercase token, for example "desc"
         * for DESC, while name() still returns "DESC".
         */
        public String toString()
        {
            return this.sortOrderValue;
        }

    }
    /**
     * Each constant carries a lowercase field token; for example DATE_DELETED prints as
     * "date_deleted" through toString.
     */
    public enum SORT_BY
    {
    	NAME("name"), 
        ID("id"), 
        CONTENT_TYPE("content_type"),
        DATE_DELETED("date_deleted"),
        DELETED_BY("deleted_by"),
        DELETE_STATUS("delete_status");


        private final String sortByValue;

        SORT_BY(String val)
        {
            sortByValue = val;
        }

        public String toString()
        {
            return this.sortByValue;
        }
    }
	private DELETE_CRITIERIA_TYPE _criteria = null;
	private String _criteriaValue = null;
	/**
	 * Starts as an empty ArrayList, and the getter returns it live, so ids can be added without
	 * calling the setter; setAssetIdList can replace it, null included.
	 */
	private List<String> assetIdList = new ArrayList<String>();
	private SORT_ORDER sortOrder = null;
    private SORT_BY sortBy = null;
	
    public DELETE_CRITIERIA_TYPE getCriteria() {
        return _criteria;
    }
    public void setCriteria(DELETE_CRITIERIA_TYPE criteria) {
        this._criteria = criteria;
    }
    public List<String> getAssetIdList() {
        return assetIdList;
    }
    public void setAssetIdList(List<String> assetIdList) {
        this.assetIdList = assetIdList;
    }
    public String getCriteriaValue()
    {
        return _criteriaValue;
    }
    public void setCriteriaValue(String criteriaValue)
    {
        this._criteriaValue = criteriaValue;
    }
    public SORT_ORDER getSortOrder() {
        return sortOrder;
    }
    public void setSortOrder(SORT_ORDER sortOrder) {
        this.sortOrder = sortOrder;
    }
    public SORT_BY getSortBy() {
        return sortBy;
    }
    public void setSortBy(SORT_BY sortBy) {
        this.sortBy = sortBy;
    }
	
}
