package com.eldanex.asset.selection;

import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.SearchCondition;
import com.eldanex.search.SearchSortField;
import com.eldanex.search.facet.FacetFieldRestriction;

import java.util.List;

/**
 * All fields are plain holders with no validation. The list fields are stored by reference, with
 * no copy, and stay null until set. Boolean defaults: applySearchFilterUserPrefs true,
 * mergeFilters true, all ignore flags false.
 */
public class SearchSelectionContext extends SelectionContext {
	
	// The query string to search for
	private String keywordQuery = null;
	
	// The searchable scope ID for the query string
	private Integer keywordScopeId = null;
	
	// The search filter list
	private List<String> keywordFilterList = null;
	
	// The searchable scope ID for the filter list
	private Integer keywordFilterScopeId = null;
	
	// The search conditions to filter the search
	private List<SearchCondition> searchConditionList = null;
	
	// The search conditions that cannot be altered by user filter preferences.
	private List<SearchCondition> fixedConditionList = null;
	
	// The search config id that defines a search domain
	private TeamsNumberIdentifier searchConfigId = null;
	
	// The default operator (AND or OR) for the search
	private String defaultOperator = null;
	
	// The search config id that defines a facet search domain
	private TeamsNumberIdentifier facetConfigId = null;
	
	// The facet restrictions related to specific facet fields
	private List<FacetFieldRestriction> facetRestrictionList = null;
	
	// The search plugin id to use for the search
	private String searchPluginId = null;
	
	// The folder filter id that search will map to
	private String folderFilterId = null;
	
	// The type of the folder filter that search will map to
	private String folderFilterType = null;
	
	// The savedsearch id if you want to execute a "saved search" 
	private TeamsNumberIdentifier savedSearchId = null;
	
	// True if the search user (filter) preferences should be applied to the request; default is true;
	// This includes user interface filters such as any size or keyword filtering and user preferred search criteria.
	private boolean applySearchFilterUserPrefs = true;
	
	/**
	 * Sorting Criteria for ordering search results.
	 */
	private List<SearchSortField> sortCriteria = null;
	
	/*
	 * Language code for multilingual searches.
	 */
	private String multilingualLanguageCode = null;
	
	/**
	 * Whether or not added filters should be merged. Defaults to true.
	 */
	private boolean mergeFilters = true;
	
	/**
	 * Whether or not the keyword query should be ignored.
	 */
	private boolean ignoreKeywordQuery = false;
	
	/**
	 * Whether or not search conditions should be ignored.
	 */
	private boolean ignoreSearchConditionList = false;
	
	/**
	 * 
	 * Whether or not the folder filter should be ignored. Defaults to false.
	 * 
	 */
	private boolean ignoreFolderFilter = false;

	/**
	 * Return the current keyword query string
	 */
	public String getKeywordQuery() {
		return keywordQuery;
	}
	/**
	 * Sets the keyword query string.
	 * For example, "dog or cat", or "song", etc.
	 * @param keywordQuery A boolean search string (or expression).
	 */
	public void setKeywordQuery(String keywordQuery) {
		// Stored as given. Null and empty strings are not told apart here.
		this.keywordQuery = keywordQuery;
	}
	
	/**
	 * Return the keyword scope Id for the query string
	 */
	public Integer getKeywordScopeId() {
		return keywordScopeId;
	}
	/**
	 * Sets the scope ID to use when performing a full-text search
	 * @param keywordScopeId
	 */
	public void setKeywordScopeId(Integer keywordScopeId) {
		this.keywordScopeId = keywordScopeId;
	}
	/**
	 * Return the current keyword filter list
	 */
	public List<String> getKeywordFilterList() {
		return keywordFilterList;
	}
	/**
	 * Sets the list of keyword terms to use in a search.
	 * @param keywordFilterList The list of keywords to use in the search
	 */
	public void setKeywordFilterList(List<String> keywordFilterList) {
		this.keywordFilterList = keywordFilterList;
	}
	
	/**
	 * Return the keyword filter scope Id for the filter list
	 */
	public Integer getKeywordFilterScopeId() {
		return keywordFilterScopeId;
	}
	/**
	 * Sets the scope ID to use when performing a search using the filter list
	 * @param keywordFilterScopeId
	 */
	public void setKeywordFilterScopeId(Integer keywordFilterScopeId) {
		this.keywordFilterScopeId = keywordFilterScopeId;
	}
	/**
	 * Gets the search conditions list
	 */
	public List<SearchCondition> getSearchConditionList() {
		return searchConditionList;
	}
	/**
	 * Sets the search conditions list
	 */
	public void setSearchConditionList(List<SearchCondition> searchCriteria) {
		// The parameter name differs from the field, but the value goes to searchConditionList.
		this.searchConditionList = searchCriteria;
	}
	
	/**
	 * Gets the immutable (fixed) search conditions list
	 */
	public List<SearchCondition> getFixedConditionList() {
		// The fixed list is kept apart from searchConditionList, so the two lists must be set on
		// their own.
		return fixedConditionList;
	}
	/**
	 * Sets the immutable (fixed) search conditions list
	 */
	public void setFixedConditionList(List<SearchCondition> fixedConditionList) {
		this.fixedConditionList = fixedConditionList;
	}	
	
	/**
	 * Gets the search config id
	 */
	public TeamsNumberIdentifier getSearchConfigId() {
		return searchConfigId;
	}
	/**
	 * Sets the search config id
	 */
	public void setSearchConfigId(TeamsNumberIdentifier searchConfigId) {
		this.searchConfigId = searchConfigId;
	}
	/**
	 * 
	 * Gets the default operator (AND/OR) that will be applied to conditions 
	 */
	public String getDefaultOperator() {
		return defaultOperator;
	}
	/**
	 * 
	 * Sets the default operator (AND/OR) that will be applied to conditions
	 */
	public void setDefaultOperator(String defaultOperator) {
		// Any string is accepted. Nothing here checks that it is AND or OR.
		this.defaultOperator = defaultOperator;
	}
	
	/**
	 * Gets the facet config id
	 */
	public TeamsNumberIdentifier getFacetConfigId() {
		return facetConfigId;
	}
	/**
	 * Sets the facet config id
	 */
	public void setFacetConfigId(TeamsNumberIdentifier searchConfigId) {
		// The parameter is named searchConfigId, but it sets only facetConfigId.
		this.facetConfigId = searchConfigId;
	}
	
	/**
	 * Gets a list of facet carry-forward restrictions
	 */
	public List<FacetFieldRestriction> getFacetRestrictionList() {
		return facetRestrictionList;
	}
	/**
	 * Sets a list of facet carry-forward restrictions
	 */
	public void setFacetRestrictionList(List<FacetFieldRestriction> facetRestrictionList) {
		this.facetRestrictionList = facetRestrictionList;
	}
	
	/**
	 * Gets the plugin Id to use for the search
	 */
	public String getSearchPluginId() {
		return searchPluginId;
	}
	/**
	 * Sets the plugin Id to use for the search
	 */
	public void setSearchPluginId(String searchPluginId) {
		this.searchPluginId = searchPluginId;
	}
	
	/**
	 * Gets the folder filter id to use for the search
	 */
	public String getFolderFilterId() {
		return folderFilterId;
	}
	/**
	 * Sets the folder filter id to use for the search
	 */
	public void setFolderFilterId(String folderFilterId) {
		this.folderFilterId = folderFilterId;
	}
	/**
	 * Gets the folder filter type to use for the search
	 */
	public String getFolderFilterType() {
		return folderFilterType;
	}
	/**
	 * Sets the folder filter type to use for the search
	 */
	public void setFolderFilterType(String folderFilterType) {
		this.folderFilterType = folderFilterType;
	}
	/**
	 * Gets the savedSearchId id to use for the search
	 */
	public TeamsNumberIdentifier getSavedSearchId() {
		return savedSearchId;
	}
	/**
	 * Sets the savedSearchId id to use for the search
	 */
	public void setSavedSearchId(TeamsNumberIdentifier savedSearchId) {
		this.savedSearchId = savedSearchId;
	}
	/**
	 * Determine if search user (filter) preferences should be applied (default is true)
	 * This includes user interface filters such as any size or keyword filtering and user preferred search criteria.
	 * @return Whether or not search user (filter) preferences are applied
	 */
	public boolean isApplySearchFilterUserPrefs() {
		// Defaults to true.
		return applySearchFilterUserPrefs;
	}

	/**
	 * Set if search user (filter) preferences should be applied
	 * This includes user interface filters such as any size or keyword filtering and user preferred search criteria.
	 */
	public void setApplySearchFilterUserPrefs(boolean applySearchFilterUserPrefs) {
		this.applySearchFilterUserPrefs = applySearchFilterUserPrefs;
	}
	
	/**
	 * 
	 * @return The sorting criteria for search results.
	 */
	public List<SearchSortField> getSortCriteria(){
		return sortCriteria;
	}
	
	/**
	 * Sets the search sorting criteria.
	 */
	public void setSortCriteria(List<SearchSortField> sortFields){
		// Replaces any earlier criteria. Null clears them.
		sortCriteria = sortFields;
	}
	public String getMultilingualLanguageCode() {
		return multilingualLanguageCode;
	}
	public void setMultilingualLanguageCode(String multilingualLanguageCode) {
		this.multilingualLanguageCode = multilingualLanguageCode;
	}
	public boolean isMergeFilters() {
		// Defaults to true.
		return mergeFilters;
	}
	public void setMergeFilters(boolean mergeFilters) {
		this.mergeFilters = mergeFilters;
	}
	public boolean isIgnoreKeywordQuery() {
		// Defaults to false. Setting it keeps keywordQuery stored but flags it to be skipped.
		return ignoreKeywordQuery;
	}
	public void setIgnoreKeywordQuery(boolean ignoreKeywordQuery) {
		this.ignoreKeywordQuery = ignoreKeywordQuery;
	}
	
	public boolean isIgnoreSearchConditionList() {
		// Defaults to false, so searchConditionList is used unless this is set.
		return ignoreSearchConditionList;
	}
	public void setIgnoreSearchConditionList(boolean ignoreSearchConditionList) {
		this.ignoreSearchConditionList = ignoreSearchConditionList;
	}
	
	public boolean isIgnoreFolderFilter() {
		// Defaults to false, so folderFilterId and folderFilterType are used unless this is set.
		return ignoreFolderFilter;
	}
	public void setIgnoreFolderFilter(boolean ignoreFolderFilter) {
		this.ignoreFolderFilter = ignoreFolderFilter;
	}
}
