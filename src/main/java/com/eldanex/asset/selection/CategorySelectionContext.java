/*
 * Describes a category-based selection: a category id, whether the user's search filter
 * preferences apply, and optional search sort fields, on top of the inherited SelectionContext
 * settings.
 */
package com.eldanex.asset.selection;

import com.eldanex.search.SearchSortField;

import java.util.List;

/**
 * Class for passing the context of a Category into the Selection Service.
 *
 */
public class CategorySelectionContext extends SelectionContext {

	private String categoryId = null;
	/**
	 * Defaults to true, so callers must turn it off explicitly to skip the user's filter
	 * preferences.
	 */
	private boolean applySearchFilterUserPrefs = true;
	/**
	 * Null when no sort fields were given.
	 */
	private List<SearchSortField> sortCriteria = null;
	
	
	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	
	public boolean isApplySearchFilterUserPrefs() {
		return applySearchFilterUserPrefs;
	}

	public void setApplySearchFilterUserPrefs(boolean applySearchFilterUserPrefs) {
		this.applySearchFilterUserPrefs = applySearchFilterUserPrefs;
	}

	public List<SearchSortField> getSortCriteria() {
		return sortCriteria;
	}

	public void setSortCriteria(List<SearchSortField> sortFields) {
		this.sortCriteria = sortFields;
	}
	

 
}
