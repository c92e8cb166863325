package com.eldanex.vocabulary;

import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.List;

/**
 * Query filter for terms. Fields default to null or false, and each constructor sets just one
 * filter.
 */
public class TermCriteria implements Serializable {

    /**
     * When true, the query is asked for root terms only.
     */
    protected boolean _rootTerms = false;
    protected String _termName = null;
    protected List<TeamsNumberIdentifier> _termIdList = null;
    protected List<String> _termPathList = null;

    public TermCriteria() {
    }
    
    public TermCriteria(String termName){
    	_termName = termName;
    }
    
    /**
     * Keeps the caller's list by reference.
     */
    public TermCriteria(List<TeamsNumberIdentifier> termIdList){
    	_termIdList = termIdList;
    }
    
    public TermCriteria(boolean rootTerms){
    	_rootTerms = rootTerms;
    }

    /**
     * @return the termName
     */
    public String getTermName() {
        return _termName;
    }

    /**
     * @param termName
     *            the termName to set
     */
    public void setTermName(String termName) {
        _termName = termName;
    }

    /**
     * @return the termIdList
     */
    public List<TeamsNumberIdentifier> getTermIdList() {
        return _termIdList;
    }

    /**
     * @param termIdList
     *            the termIdList to set
     */
    public void setTermIdList(List<TeamsNumberIdentifier> termIdList) {
        _termIdList = termIdList;
    }

    /**
     * @return the termPathList
     */
    public List<String> getTermPathList() {
        return _termPathList;
    }

    /**
     * @param termPathList
     *            the termPathList to set
     */
    public void setTermPathList(List<String> termPathList) {
        _termPathList = termPathList;
    }
    
    /**
     * Return the state of where the query should get all 
     * root terms only. Default is false.
     * 
     * @return
     */
    public boolean isRootTerms(){
    	// isRootTerms and getRootTerms both read _rootTerm; both exist so boolean-getter naming of
    	// either style finds the property.
    	return _rootTerms;
    }
    
    /**
     * Get the state of where the query should get all 
     * root terms only. Default is false.
     * 
     * @return
     */
    public boolean getRootTerms(){
    	return _rootTerms;
    }
    
    /**
     * Set the state of where the query should get all 
     * root terms only. Default is false.
     * 
     * @param rootTerms
     */
    public void setRootTerms(boolean rootTerms){
    	_rootTerms = rootTerms;
    }
}
