/*
 * Carries the flags that decide how much related data is loaded for each term: children, asset
 * count, synonyms and related terms, plus an optional cap on results. All four flags start false
 * and the cap starts null, so the no-argument constructor asks for the bare terms only.
 */
package com.eldanex.vocabulary;

import java.io.Serializable;

/**
* The options for handling how data for terms get written back 
* to the caller. The defaults are false for all. 
* 
*/
public class TermDataRequest implements Serializable {
	
	protected boolean _loadChildren = false; 
	protected boolean _loadAssetCount = false; 
	protected boolean _loadSynonyms = false; 
	protected boolean _loadRelatedTerms = false; 
	/**
	 * Boxed so it can stay null when no maximum was set, so a caller must check for null before
	 * unboxing it.
	 */
	protected Integer _maxResults = null;
	
	/**
	 * Default constructor
	 * 
	 */
    public TermDataRequest() {

    }
    
    /**
     * Leaves the cap null.
     */
    public TermDataRequest(boolean loadChildren, boolean loadAssetCount, boolean loadSynonyms, boolean loadRelatedTerms) {
    	_loadChildren = loadChildren;
    	_loadAssetCount = loadAssetCount;
    	_loadSynonyms = loadSynonyms;
    	_loadRelatedTerms = loadRelatedTerms;

    }
    
    /**
     * Like the four-flag constructor, but also sets the cap, which may itself be null.
     */
    public TermDataRequest(boolean loadChildren, boolean loadAssetCount, boolean loadSynonyms, boolean loadRelatedTerms, Integer maxResults){
    	_loadChildren = loadChildren;
    	_loadAssetCount = loadAssetCount;
    	_loadSynonyms = loadSynonyms;
    	_loadRelatedTerms = loadRelatedTerms;
    	_maxResults = maxResults;
    }
    
	/**
	 * Each flag has both an is and a get accessor that return the same field, so tools following
	 * either bean naming style can read it.
	 */
	public boolean isLoadChildren() {
		return _loadChildren;
	}
	
	public boolean getLoadChildren() {
		return _loadChildren;
	}

	public void setLoadChildren(boolean loadChildren) {
		_loadChildren = loadChildren;
	}

	public boolean isLoadAssetCount() {
		return _loadAssetCount;
	}
	
	public boolean getLoadAssetCount() {
		return _loadAssetCount;
	}

	public void setLoadAssetCount(boolean loadAssetCount) {
		_loadAssetCount = loadAssetCount;
	}

	public boolean isLoadSynonyms() {
		return _loadSynonyms;
	}
	
	public boolean getLoadSynonyms() {
		return _loadSynonyms;
	}

	public void setLoadSynonyms(boolean loadSynonyms) {
		_loadSynonyms = loadSynonyms;
	}

	public boolean isLoadRelatedTerms() {
		return _loadRelatedTerms;
	}
	
	public boolean getLoadRelatedTerms() {
		return _loadRelatedTerms;
	}
	
	public void setLoadRelatedTerms(boolean loadRelatedTerms) {
		_loadRelatedTerms = loadRelatedTerms;
	}

	/**
	 * @return the maxResults
	 */
	public Integer getMaxResults() {
		return _maxResults;
	}

	/**
	 * @param maxResults the maxResults to set
	 */
	public void setMaxResults(Integer maxResults) {
		_maxResults = maxResults;
	}
	
	
	
}
