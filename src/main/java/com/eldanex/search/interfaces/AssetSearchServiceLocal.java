package com.eldanex.search.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.Search;
import com.eldanex.search.SearchConfiguration;
import com.eldanex.search.SearchConstants;
import com.eldanex.search.SearchFilter;
import com.eldanex.search.SearchPagedResult;
import com.eldanex.search.SearchRelationalOperator;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.search.SearchScope;
import com.eldanex.search.SearchSuggestionRequest;
import com.eldanex.search.SearchSuggestionResult;
import com.eldanex.search.facet.FacetConfiguration;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * Local session-bean view of asset search: running searches, saved searches, search configurations
 * and facet configurations. Every method takes the caller's SecuritySession and reports failures
 * as BaseTeamsException.
 */
public interface AssetSearchServiceLocal extends TeamsSessionBeanLocal {

	/**
	 * Returns the search scopes available to the session.
	 */
	public SearchScope[] retrieveSearchScopes(SecuritySession securitySession) throws BaseTeamsException;

	/**
	 * Returns relational operators, taking into account the custom operator names passed in by the
	 * caller.
	 */
	public SearchRelationalOperator[] retrieveSearchRelationalOperators(String[] customSearchRelationalOperators, SecuritySession securitySession)
			throws BaseTeamsException;

	/**
	 * Runs a search with specified parameters.
	 * <p>
	 * Note : the <code>securitySession</code> attribute must not be nullable
	 *
	 * @param searchjob
	 * @param searchResultsFilterType
	 * @param returnSearchResultsFlag
	 * @param securitySession
	 * @return
	 * @throws BaseTeamsException
	 */
	public SearchResultSummary runAssetSearch(Search searchjob, Integer searchResultsFilterType, boolean returnSearchResultsFlag,
			SecuritySession securitySession)throws BaseTeamsException;


	/**
	 * Runs a paged search. Only a window into the entire result list, bounded by pageSize, is returned.
	 *
	 * In order to retrieve the next page of results, run the same search (with adjusted pageStartIndex).
	 *
	 * note: the <code>securitySession</code> attribute must not be nullable
	 *
	 * @param search
	 * @param pageSize
	 * @param pageStartIndex
	 * @param returnSearchResultsFlag
	 * @return
	 * @throws BaseTeamsException
	 */
	public SearchPagedResult runPagedAssetSearch(Search search, Long pageStartIndex, Long pageSize, 
			 boolean returnSearchResultsFlag, SecuritySession securitySession)throws BaseTeamsException;
	
	/**
	 * Returns the hit count expected for the search, without returning the results.
	 */
	public Integer retrieveAssetSearchExpectedHitCount(Search search, SecuritySession securitySession) throws BaseTeamsException;

	/**
	 * Deletes a search results from search
	 *
	 * params: long[] searchIds search ids
	 *
	 */

	public void deleteSearchResults(long[] searchIds, SecuritySession securitySession) throws BaseTeamsException;


	/**
	 *
	 * Creates a new saved search.
	 *
	 * @param searchToCreate
	 * @param securitySession
	 * @return
	 * @throws BaseTeamsException
	 */
	   public Search createSavedSearch(Search searchToCreate,SecuritySession securitySession) throws BaseTeamsException;
	   
	   // for system
	   public SearchConfiguration createSearchConfiguration(SearchConfiguration searchConfiguration,SecuritySession securitySession) throws BaseTeamsException;
	   
	   /**
	    * Loads a single saved search by its numeric id.
	    */
	   public Search retrieveSavedSearch(TeamsNumberIdentifier searchId,SecuritySession securitySession) throws BaseTeamsException;
	   
	   /**
	    * Retrieves Saved Search by it's type
	    *
	    * @param searchType
	    * @param loadConstraints
	    * @param securitySession
	    * @return
	    * @throws BaseTeamsException
	    */
	   public Search[] retrieveSavedSearchesByType(String searchType, Boolean loadConstraints, SecuritySession securitySession) throws BaseTeamsException;



	    /**
	     * Retrieves Saved Search by it's type and retrieval type
	     *
	     * @param searchType
	     * @param retrievalType
	     * @param securitySession
	     * @return
	     * @throws BaseTeamsException
	     */
	    public Search[] retrieveSavedSearchesByTypeUsingRetrievalType(String searchType,
	                                                                  SearchConstants.SaveSearchRetrievalType retrievalType,
	                                                                  SecuritySession securitySession) throws BaseTeamsException;

	   /**
	    * Retrieves a searches based on the incoming id's. The loadConstraints controls whether to load the
	    * shared and unshared filters.
	    * @param searchIds
	    * @param loadConstraints
	    * @param securitySession
	    * @return
	    * @throws BaseTeamsException
	    */
	   public Search[] retrieveSavedSearchesByIds(TeamsNumberIdentifier[] searchIds,
	                                              Boolean loadConstraints,
	                                              SecuritySession securitySession) throws BaseTeamsException;

	   /**
	    * Updates saved search
	    *
	    * @param searchToSave
	    * @param securitySession
	    * @return
	    * @throws BaseTeamsException
	    */
	   public Search updateSavedSearch(Search searchToSave, SecuritySession securitySession) throws BaseTeamsException;
	   
	   /**
	    * Saves changes to an existing search configuration; the counterpart of
	    * createSearchConfiguration.
	    */
	   public SearchConfiguration updateSearchConfiguration(SearchConfiguration searchToSave, SecuritySession securitySession) throws BaseTeamsException;
	   
	   /**
	    *
	    * Deletes a saved search.
	    *
	    * @param searchId
	    * @param securitySession
	    * @throws com.eldanex.common.exception.BaseTeamsException
	    */
	   public void deleteSavedSearch(TeamsNumberIdentifier searchId,SecuritySession securitySession) throws BaseTeamsException;
	   
	   // for system
	   public void deleteSearchConfiguration(TeamsNumberIdentifier searchConfigurationId,SecuritySession securitySession) throws BaseTeamsException;

	   /**
	    * Locks the saved search and sets the locking users id in the saved search record.
	    *
	    * @param searchId
	    * @param securitySession
	    * @throws com.eldanex.common.exception.BaseTeamsException
	    */
	   public void lockSavedSearch(TeamsNumberIdentifier searchId,SecuritySession securitySession) throws BaseTeamsException;
	   
	   // for system
	   public void lockSearchConfiguration(TeamsNumberIdentifier searchConfigId,SecuritySession securitySession) throws BaseTeamsException;

	   /**
	    * Unlocks the saved search and removes all the locking userid information from the link to model record for the
	    * organization and model id.
	    * @param searchId
	    * @param securitySession
	    * @throws com.eldanex.common.exception.BaseTeamsException
	    */
	   public void unlockSavedSearch(TeamsNumberIdentifier searchId,SecuritySession securitySession) throws BaseTeamsException;
	   
	   // for system
	   public void unlockSearchConfiguration(TeamsNumberIdentifier searchConfigId,SecuritySession securitySession) throws BaseTeamsException;

	   /**
	    * Executes a saved search and returns an instance of SearchResultSummary.
	    *
	    * @param searchId
	    * @param securitySession
	    * @return
	    * @throws com.eldanex.common.exception.BaseTeamsException
	    */
	   public SearchResultSummary executeSavedSearch(TeamsNumberIdentifier searchId,
	                                                 Integer getOnelyAssetType,
	                                                 SecuritySession securitySession) throws BaseTeamsException;

	   /**
	    * Executes a paged saved search.
	    *
	    * @param searchId
	    * @param pageSize
	    * @param pageStartIndex
	    * @param securitySession
	    * @return
	    * @throws BaseTeamsException
	    */
	   public SearchPagedResult executePagedSavedSearch(TeamsNumberIdentifier searchId,
	                                                 Long pageSize,
	                                                 Long pageStartIndex,
	                                                 SecuritySession securitySession) throws BaseTeamsException;   
	   
	   /**
	    * Retrieves the search configuration from the database, using its id.
	    * @param id
	    * @param securitySession
	    * @return
	    * @throws com.eldanex.common.exception.BaseTeamsException
	    */
	   public SearchConfiguration retrieveSearchConfiguration(TeamsNumberIdentifier id, SecuritySession securitySession)throws BaseTeamsException;
	   
	   
	   /**
	    * Returns all search configurations. loadFilterUnits decides whether the filter units of
	    * each configuration are loaded too.
	    */
	   public List<SearchConfiguration> retrieveSearchConfigurationList(Boolean loadFilterUnits,
	                                                                           SecuritySession securitySession) throws BaseTeamsException;
	   
	   /**
	    * Returns list of search configurations, referencing specified field.
	    * @param fieldId - id of field, which is used by search configurations in the list
	    * @param loadFilterUnits - flag, indcating if filter units should be loaded to search configuration object
	    * @param securitySession
	    * @return
		 * @throws BaseTeamsException 
	    */
	   public List<SearchConfiguration> retrieveSearchConfigurationListByFieldId(TeamsIdentifier fieldId, Boolean loadFilterUnits, SecuritySession securitySession) throws BaseTeamsException;
	   
	   /**
	    * Returns list of search configurations, referencing specified model.
	    * @param modelId - id of model, which is used by search configurations in the list
	    * @param loadFilterUnits - flag, indcating if filter units should be loaded to search configuration object
	    * @param securitySession
	    * @return
		 * @throws BaseTeamsException 
	    */
	   public List<SearchConfiguration> retrieveSearchConfigurationListByModelId(TeamsIdentifier modelId, Boolean loadFilterUnits, SecuritySession securitySession) throws BaseTeamsException;


	/**
	 * Returns list of saved searches, referencing specified field filter.
	 *
	 * @param fieldId         - unique field id, which is used by saved search.
	 * @param securitySession
	 * @return
	 * @throws BaseTeamsException
	 */
	public List<Search> retrieveSavedSearchListByFieldId(TeamsIdentifier fieldId, String organizationId, Boolean loadFilterUnits, SecuritySession securitySession)
				throws BaseTeamsException;

	   /**
		 * Returns a list of search filters. The list includes filters that
		 * were either created by the user or shared to the user.
		 * 
		 * @param securitySession
		 * @return  a list of shared and owned search filters
		 * @throws BaseTeamsException
		 */
		public List<SearchFilter> retrieveSearchFiltersForUser(SecuritySession securitySession) throws BaseTeamsException;
		
		
		/**
		 * Returns search suggestions for the request, limited by the applicableSearchScopes value.
		 */
		public SearchSuggestionResult retrieveSearchSuggestions (SearchSuggestionRequest searchSuggestionRequest,
																Integer applicableSearchScopes,
																SecuritySession securitySession)
																		throws BaseTeamsException;

		/**
		 * Returns list of all saved searches, referencing specified model filter.
		 *
		 * @param modelId         - unique model id, which is used by saved search.
		 * @param securitySession
		 * @return
		 * @throws BaseTeamsException
		 */
		public List<Search> retrieveSavedSearchListByModelId(TeamsIdentifier modelId, String organizationId, Boolean loadFilterUnits, SecuritySession securitySession)
				throws BaseTeamsException;

		   /**
		    * Facet configurations use the same create, update, delete, lock and unlock methods as
		    * search configurations.
		    */
		   public FacetConfiguration createFacetConfiguration(FacetConfiguration facetConfiguration,
                   SecuritySession securitySession) throws BaseTeamsException;

		   public FacetConfiguration updateFacetConfiguration(FacetConfiguration facetConfiguration,
                   SecuritySession securitySession) throws BaseTeamsException;

		   public void deleteFacetConfiguration(TeamsNumberIdentifier facetConfigurationId,
                   SecuritySession securitySession) throws BaseTeamsException;

		   /**
		    * Lock and unlock follow the same pattern as the lock methods for saved searches and
		    * search configurations.
		    */
		   public void lockFacetConfiguration(TeamsNumberIdentifier facetConfigurationId,
		                                      SecuritySession securitySession) throws BaseTeamsException;

		   public void unlockFacetConfiguration(TeamsNumberIdentifier facetConfigurationId,
                   SecuritySession securitySession) throws BaseTeamsException;

		   /**
		    * Loads a facet configuration by its numeric id. Use retrieveFacetConfigurationByName
		    * to look one up by name.
		    */
		   public FacetConfiguration retrieveFacetConfigurationById(TeamsNumberIdentifier id, SecuritySession securitySession) throws BaseTeamsException;
		   
		   /**
		    * Fetches {@link FacetConfiguration} instance using its name
		    * @param configurationName
		    * @param securitySession
		    * @return
		    * @throws BaseTeamsException 
		    */
		   public FacetConfiguration retrieveFacetConfigurationByName(String configurationName, SecuritySession securitySession) throws BaseTeamsException;

		   /**
		    * Returns all facet configurations, with filter units loaded only when loadFilterUnits
		    * is set.
		    */
		   public List<FacetConfiguration> retrieveFacetConfigurationList(Boolean loadFilterUnits, SecuritySession securitySession) throws BaseTeamsException;

		   /**
		    * Runs a direct search for asset identifiers.
		    * @param searchjob
		    * @param searchResultsFilterType
		    * @param returnSearchResultsFlag
		    * @param minNumberOfAlloweHits
		    * @param maxNumberOfAlloweHits
		    * @param securitySession
		    * @return
		    * @throws BaseTeamsException
		    */
		   public AssetIdentifier[] runAssetDirectSearch(Search searchjob, Integer searchResultsFilterType, boolean returnSearchResultsFlag,
		                                                   Integer minNumberOfAlloweHits, Integer maxNumberOfAlloweHits,
		                                                   SecuritySession securitySession)throws BaseTeamsException;
		   
}
