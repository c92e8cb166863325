package com.eldanex.search;

import java.util.HashMap;

/**
 * A special class for defining custom search conditions.
 * 
 * It allows you to specify arbitrary conditions as key/value pairs,
 * useful when those conditions are not expressed by standard 
 * {@link SearchCondition} objects. 
 */
public class SearchCustomCondition extends SearchCondition {
	
	/**
	 * Starts empty rather than null, so addCondition works on a new instance.
	 */
	private HashMap<String, String> _customConditionMap = new HashMap<String, String>();

	/**
	 * Get the conditions map associated with this custom search condition
	 * 
	 * @return the conditions map
	 */
	public HashMap<String, String> getCustomConditionMap() {
		// Returns the live map; changes made through it change this condition.
		return this._customConditionMap;
	}

	/**
	 * Set the conditions map associated with this custom search condition
	 * 
	 * @param customConditionMap the conditions map
	 */
	public void setCustomConditionMap(HashMap<String, String> customConditionMap) {
		// Stores the map given, not a copy; passing null makes addCondition and clearConditionMap
		// throw NullPointerException.
		this._customConditionMap = customConditionMap;
	}
	
	/**
	 * Add a condition to this custom search condition
	 * @param key the condition
	 * @param value the condition value
	 */
    public void addCondition(String key, String value) {
    	// A repeated key replaces the value stored before it.
    	this._customConditionMap.put(key, value);
    }
    
    /**
     * Removes any currently defined conditions
     */
    public void clearConditionMap() {
    	this._customConditionMap.clear();
    }
}
