package com.eldanex.vocabulary;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifiable;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A Term object defines a Vocabulary term.
 */
@XmlRootElement(name = "Term")
public class Term implements TeamsIdentifiable, Serializable {

    /**
     * JAXB-mapped vocabulary term. Many properties have two or three accessor pairs (array and
     * list forms, count aliases) that all read and write one shared field.
     */
    protected String _name;
    protected String _path;
    /**
     * Child and asset counts are stored values, set by the caller; they are not derived from
     * _childrenList or from any asset list.
     */
    protected int _numChildren = 0;
    protected TeamsNumberIdentifier _id;
    protected String _description;
    protected List<String> _synonymList; 
    protected List<Term> _synonymTermList;
    protected List<Term> _relatedTermList;
    protected List<Term> _childrenList;
    protected Term _parentTerm;
    protected String _status;
    protected boolean _rootTerm = false;
    protected int _numAssets = 0;
    protected String _sortOrder = null;
    protected List<TeamsNumberIdentifier> _pathIdsList = null;
    
    /**
     * Empty constructor
     */
    public Term() {
    	//No-op
   	}
    
    public Term(TeamsNumberIdentifier termId){
    	setId(termId);
    }
    
    public Term(String path){
    	setPath(path);
    }

    /**
     * @return Returns the name.
     */
    public String getName() {
        return _name;
    }

    /**
     * @param name
     *            The name to set.
     */
    public void setName(String name) {
        _name = name;
    }

    /**
     * getPath
     * 
     * @return String
     */
    public String getPath() {
        return _path;
    }

    /**
     * setPath
     * 
     * @param path
     */
    public void setPath(String path) {
        _path = path;
    }

    /**
     * 
     * getNumChildren
     * 
     * @return int
     */
    public int getNumChildren() {
        return _numChildren;
    }

    /**
     * Returns a fresh array copy, or null when no synonyms are set; changing the array does not
     * change the term.
     */
    public String[] getSynonyms() {
        return toStringArray(_synonymList);
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by the term.
     */
    public List<String> getSynonymList() {
        return _synonymList;
    }
    
    /**
     * Set the synonyms.
     * 
     * @param synonyms
     */
    public void setSynonyms(String[] synonyms) {
       // Copies the array into a new ArrayList; a null array leaves the synonym list null, not
       // empty.
       _synonymList = toStringList(synonyms);
    }
    
    /**
     * Set the synonyms.
     * 
     * @param synonyms
     */
    public void setSynonyms(List<String> synonyms) {
    	// Keeps the caller's list by reference, with no copy.
    	_synonymList = synonyms;
    }

    public void setSynonymList(List<String> synonyms) {
    	_synonymList = synonyms;
    }


    
	public boolean isRootTerm() {
		return _rootTerm;
	}
    
	/**
	 * Bean-style alias for isRootTerm; both read _rootTerm.
	 */
	public boolean getRootTerm() {
		return _rootTerm;
	}

	public void setRootTermState(boolean isRoot){
		_rootTerm = isRoot;
	}
	
	/**
	 * Set the root term state.
	 * 
	 * @param isRoot
	 */
	public void setRootTerm(boolean isRoot){
		_rootTerm = isRoot;
	}
	
	/**
	 * The number of children this term has.
	 * 
	 * @return
	 */
	public int numChildren(){
		// numChildren, getNumChildren and getChildCount all read _numChildren.
		return _numChildren;
	}
	
	/**
	 * Set the number of children this term has.
	 * 
	 * @param num
	 */
	public void setNumChildren(int num){
		 _numChildren = num;
	}
	
	/**
	 * The number of children this term has.
	 * 
	 * @return
	 */
	public int getChildCount(){
		return _numChildren;
	}
	
	/**
	 * Set the number of children this term has.
	 * 
	 * @param count
	 */
	public void setChildCount(int count){
		 _numChildren = count;
	}

	/**
	 * Get the parent term.
	 * 
	 * @return
	 */
	public Term getParentTerm() {
		return _parentTerm;
	}
	
	/**
	 * Set the parent term for the current term.
	 * 
	 * @param parent
	 */
	public void setParentTerm(Term parent) {
		_parentTerm = parent;
	}
	
	/**
	 * Get the array of child terms.
	 * 
	 * @return
	 */
	public Term[] getChildTerms(){
		return toTermArray(_childrenList);
	}
	
	/**
	 * Hidden from XML so children are written once, through another accessor, and not once per
	 * alias.
	 */
	@XmlTransient
	public List<Term> getChildTermList() {
		return _childrenList;
	}

	
	/**
	 * Set the array of child terms.
	 * 
	 * @param children
	 */
	public void setChildTerms(Term[] children){
		_childrenList = toTermList(children);
	}
	 
	public void setChildTerms(List<Term> children) {
		_childrenList = children;
	}
	
	/**
	 * Get the array of related terms.
	 * 
	 * @return
	 */
	public Term[] getRelatedTerms(){
		return toTermArray(_relatedTermList);
	}
	
	public List<Term> getRelatedTermList() {
		return _relatedTermList;
	}

	
	/**
	 * Set the array of related terms.
	 * 
	 * @param related
	 */
	public void setRelatedTerms(Term[] related){
		_relatedTermList = toTermList(related);
	}
	
	/**
	 * Set the list of related terms.
	 * 
	 * @param related
	 */
	public void setRelatedTerms(List<Term> related){
		_relatedTermList = related;
	}



	public void setRelatedTermList(List<Term> related) {
		_relatedTermList = related;
	}

	/**
	 * Get the description of the term.
	 * 
	 * @return
	 */
	public String getDescription() {
		return _description;
	}
	
	/**
	 * Set the description of the term.
	 * 
	 * @param desc
	 */
	public void setDescription(String desc) {
		_description = desc;
	}
	
	/**
	 * Get the term id.
	 * 
	 * @return
	 */
	public TeamsNumberIdentifier getTermId() {
		return _id;
	}
	 
	/**
	 * Set the term id.
	 * 
	 * @param id
	 * @return the id that was set
	 */
	public TeamsNumberIdentifier setTermId(TeamsNumberIdentifier id) {
		_id = id;
		return id;
	}

	/**
	 * Get the general teams id.
	 * 
	 * @return
	 */
	@Override
	@XmlTransient
	public TeamsIdentifier getId() {
		return _id;
	}

	/**
	 * Set the term id.
	 * 
	 * @param id
	 */
	public void setId(TeamsIdentifier id) {
		// The cast throws ClassCastException for any TeamsIdentifier that is not a
		// TeamsNumberIdentifier.
		_id = (TeamsNumberIdentifier)id;
	}
	
	/**
	 * Get the status of the term.
	 * 
	 * @return
	 */
	public String getStatus(){
		return _status;
	}
	

	/**
	 * Set the status of the term.
	 * 
	 * @param status
	 */
	public void setStatus(String status){
		_status = status;
	}
	
	
	
	public List<Term> getChildrenList() {
		return _childrenList;
	}

	/**
	 * Array view of the same list that getChildTerms returns.
	 */
	public Term[] getChildren(){
		return toTermArray(_childrenList);
	}
	
	
	/**
	 * setChildren
	 * 
	 * @param list
	 */
	public void setChildren(List<Term> list) {
		_childrenList = list;
	}
	
	public void setChildrenList(List<Term> list) {
		_childrenList = list;
	}


	
	/**
	 * setChildren
	 * 
	 * @param children
	 */
	public void setChildren(Term[] children){
		_childrenList = toTermList(children);
	}




	
	
	/**
	 * Gets the num of associated assets.
	 * 
	 * @return
	 */
	public int getNumAssets() {
		return _numAssets;
	}

	/**
	 * Sets the number of associated assets.
	 * 
	 * @param numAssets
	 */
	public void setNumAssets(int numAssets) {
		_numAssets = numAssets;
	}
	
	/**
	 * Gets the num of associated assets.
	 * 
	 * @return
	 */
	public int getAssociatedAssetCount() {
		return _numAssets;
	}

	/**
	 * Sets the number of associated assets.
	 * 
	 * @param count
	 */
	public void setAssociatedAssetCount(int count) {
		_numAssets = count;
	}
	
	/**
	 * toStringArray
	 * 
	 * @param stringList
	 * @return
	 */
	private String[] toStringArray(List<String> stringList) {
		// Null in gives null out, so callers can tell "not loaded" apart from "loaded but empty".
		if (stringList == null) return null;
		// Presizing the array lets toArray fill it in place rather than allocate a second one.
		String[] stringArray = new String[stringList.size()];
		stringArray = stringList.toArray(stringArray);
		return stringArray;
	}
	
	private List<String> toStringList(String[] stringArray) {
		// Null-preserving like toStringArray; null elements are copied through as they are.
		if (stringArray == null) return null;
		List<String> stringList = new ArrayList<String>();
		for(int i=0; i< stringArray.length;i++){
			String s = stringArray[i];
			stringList.add(s);
		}
		return stringList;
	}
	
	private Term[] toTermArray(List<Term> termList) {
		if (termList == null) return null;
		Term[] termArray = new Term[termList.size()];
		termArray = termList.toArray(termArray);
		return termArray;
	}
	
	private List<Term> toTermList(Term[] termArray) {
		if (termArray == null) return null;
		List<Term> termList = new ArrayList<Term>();
		for(int i=0; i< termArray.length;i++){
			Term t = termArray[i];
			termList.add(t);
		}
		return termList;
	}
	
	public String getSortOrder() {
		return _sortOrder;
	}
	
	public void setSortOrder(String sortOrder) {
		_sortOrder = sortOrder;
	}
	
	public List<Term> getSynonymTerms() {
		return _synonymTermList;
	}
	
	public List<Term> getSynonymTermList() {
		return _synonymTermList;
	}

	public void setSynonymTerms(List<Term> synonymTerms) {
		_synonymTermList = synonymTerms;
	}
	


	public void setSynonymTermList(List<Term> synonymTerms) {
		_synonymTermList = synonymTerms;
	}

	@Override
	public String toString(){
		// Reflection reads every field, including the parent term and the child terms; a parent
		// that lists this term as its child makes the two calls recurse into each other.
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle() );
	}
	
    public List<TeamsNumberIdentifier> getPathIdsList() {
        return _pathIdsList;
    }

    /**
     * The argument is named for child ids but is stored as the path id list.
     */
    public void setPathIdsList(List<TeamsNumberIdentifier> _childIdsList) {
        this._pathIdsList = _childIdsList;
    }

}
