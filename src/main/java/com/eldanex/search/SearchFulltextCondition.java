package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;

/**
* Controls the full text search.
*/
public class SearchFulltextCondition extends SearchCondition {
	protected TeamsIdentifier _scopeId = null;

  /**
  * The keyword as originally defined without any modifications.
  * If this field is set while the keyword is unset, the keyword field will also be set.
  */
	protected String _originalKeyword = null;

  /**
  * The keyword.
  * If this field is set while the original keyword is unset, the originalKeyword field will also be set.
  */
	protected String _keyword = null;

	/**
	* Creates the blank condition.
	*/
	public SearchFulltextCondition() {
	}

	/**
	* Create the object with the specified keyword and scope.
	*
	* @param keyword keyword to be added in the search.
	* @param scopeId scope for the search.
	*/
	public SearchFulltextCondition(String keyword, TeamsIdentifier scopeId) {
		// Keyword goes first so that originalKeyword is copied from it while still unset.
		setKeyword(keyword);
		setScopeId(scopeId);
	}
	
    /**
    * Returns the keyword.
    */
	public String getKeyword() {
		return _keyword;
	}

	  /** 
	  * Sets the keyword.
	  */
	public void setKeyword(String keyword) {
		this._keyword = keyword;
		// Copies only while originalKeyword is null; once set it keeps the first keyword through
		// later changes. Example: setKeyword("a") then setKeyword("b") leaves originalKeyword "a".
		if (_originalKeyword == null && _keyword != null) {
			setOriginalKeyword(keyword);
		}
	}

	public TeamsIdentifier getScopeId() {
		return _scopeId;
	}

	  /** 
	  * Sets the scopeId.
	  */
	public void setScopeId(TeamsIdentifier scopeId) {
		this._scopeId = scopeId;
	}

	public String getOriginalKeyword() {
		return _originalKeyword;
	}

	/**
	 * Sets the original keyword for the search.
	 */
	public void setOriginalKeyword(String originalKeyword) {
		this._originalKeyword = originalKeyword;
		// Mirror of setKeyword: each fills the other only when it is null, so their mutual calls
		// stop after one step.
		if (_keyword == null && _originalKeyword != null) {
			setKeyword(originalKeyword);
		}
	}
}
