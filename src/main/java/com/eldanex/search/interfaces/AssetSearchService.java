package com.eldanex.search.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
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
 * This interface permits access to all search functionality available in the Eldanex DAM
 * platform. That includes the ability to execute searches dynamically and using pre-defined
 * and stored searches.
 *
 */
public interface AssetSearchService extends TeamsSessionBean
{

    /**
     * Retrieves a list of search scopes. These scopes are based on a combination of roles and user
     * directories.
     *
     * @param session - SecuritySession
     * @return Array of search scopes
     * @throws BaseTeamsException --
     */
    SearchScope[] retrieveSearchScopes(SecuritySession session) throws BaseTeamsException;

    /**
     * Retrieves a list of supported relational operators. This is a list of operators used in many
     * of the Search structures and classes that include a relational_operator attribute.
     * @param dataTypes - Array of datatypes to retrieve specialized operators (optional;null=all)
     * @param session - SecuritySession
     * @return List of all relational operators supported by Teams Solutions
     * @throws BaseTeamsException --
     */
    SearchRelationalOperator[] retrieveSearchRelationalOperators(String[] dataTypes, SecuritySession session) throws com.eldanex.common.exception.BaseTeamsException;

    /**
     * This executes a search against assets in the Eldanex DAM platform. The search uses all Fields
     * and Assemblies as defined in the Search instance.
     *
     * @param search - {@link Search} instance
     * @param maxResults - Maximum rows to be returned from the search query (optional)
     * @param summaryOnly - When set to TRUE, the returned result will include summary information
     * only. Assetss will not be returned unless otherwise requested
     * @param session - SecuritySession
     * @return SearchResultSummary for the search results
     * @throws BaseTeamsException --
     */
    SearchResultSummary runAssetSearch(Search search, Integer maxResults, boolean summaryOnly,
            SecuritySession session) throws com.eldanex.common.exception.BaseTeamsException;

    /**
     * This will execute a search and return the number of hits for the search. This is
     * provided to mitigate the overall performance hit of a full search, if the intent is
     * only to determine the number of hits this specific search might have on the system.
     *
     * @param search - {@link Search} instance
     * @param session - SecuritySession
     * @return Integer - number of hits
     * @throws BaseTeamsException --
     */
    Integer retrieveAssetSearchExpectedHitCount(Search search, SecuritySession session) throws com.eldanex.common.exception.BaseTeamsException;

    /**
     * This method deletes all search results for the specified result IDs and all information associated
     * to each result.
     *
     * @param resultIds - array of result identifiers to delete
     * @param session - SecuritySession
     * @throws BaseTeamsException --
     */
    void deleteSearchResults(long[] resultIds, SecuritySession session) throws BaseTeamsException;

    /**
     * This creates a saved search in the Eldanex DAM platform.
     *
     * @param search - {@link Search} instance
     * @param session - SecuritySession
     * @return Search - the persistent search
     * @throws BaseTeamsException --
     */
    Search createSavedSearch(Search search, SecuritySession session) throws BaseTeamsException;

    /**
     * This creates a saved search configuration in the Eldanex DAM platform.
     *
     * @param configuration - {@link SearchConfiguration} instance to be created
     * @param session - SecuritySession
     * @return SearchConfiguration - the persistent SearchConfiguration
     * @throws BaseTeamsException --
     */
    SearchConfiguration createSearchConfiguration(SearchConfiguration configuration, SecuritySession session) throws BaseTeamsException;

    /**
     * This retrieves a saved search in the Eldanex DAM platform for the given search identifier. A
     * saved search can be owned by the currently logged in user. It can also be set up as a shared
     * search.
     *
     * @param searchId - search identifier
     * @param session - SecuritySession
     * @return Search instance which matches the given identifier
     * @throws BaseTeamsException --
     */
    Search retrieveSavedSearch(TeamsNumberIdentifier searchId, SecuritySession session) throws BaseTeamsException;

    /**
     * This retrieves a saved search in the Eldanex DAM platform for the given search type.
     *
     * @param searchType - type of search to retrieve
     * @param shared - <code>true</code> if the search should also retrieve shared searches
     * @param session - security session
     * @return Array of all saved searches for the given type
     * @throws BaseTeamsException --
     */
    Search[] retrieveSavedSearchesByType(String searchType, Boolean shared, SecuritySession session) throws BaseTeamsException;

    /**
     * This retrieves a saved search in the Eldanex DAM platform for the given search type using the given
     * retrieval type (all, shared or my searches).
     *
     * @param searchType - type of search to retrieve
     * @param retrievalType - SearchConstants.SaveSearchRetrievalType of the saved search by which to filter the retrieved saved search.
     * @param session - security session
     * @return Array of all saved searches for the given type
     * @throws BaseTeamsException --
     */
    Search[] retrieveSavedSearchesByTypeUsingRetrievalType(String searchType, SearchConstants.SaveSearchRetrievalType retrievalType,
        SecuritySession session) throws BaseTeamsException;

    /**
     * This retrieves a saved search in the Eldanex DAM platform for each given search identifier.
     *
     * @param searchIds - array of search IDs to retrieve
     * @param shared - <code>true</code> if the search call can include shared searches
     * @param session - security session
     * @return Array of saved searches for the given identifiers
     * @throws BaseTeamsException --
     */
    Search[] retrieveSavedSearchesByIds(TeamsNumberIdentifier[] searchIds, Boolean shared,
            SecuritySession session) throws BaseTeamsException;

    /**
     * This updates a saved search definition in the Eldanex DAM platform. If no search identifier
     * is provided in the Search object, then the behavior is identical to the
     * CreateSavedSearch(Search) operation.
     *
     * @param search - {@link Search} instance
     * @param session - SecuritySession
     * @return Search - the persistent search
     * @throws BaseTeamsException --
     */
    Search updateSavedSearch(Search search, SecuritySession session) throws BaseTeamsException;

    /**
     * This updates a saved search configuration in the Eldanex DAM platform.
     *
     * @param configuration - {@link SearchConfiguration} instance to be updated
     * @param session - SecuritySession
     * @return SearchConfiguration - the persistent SearchConfiguration
     * @throws BaseTeamsException --
     */
    SearchConfiguration updateSearchConfiguration(SearchConfiguration configuration, SecuritySession session) throws BaseTeamsException;

    /**
     * This deletes a saved search in the Eldanex DAM platform. All related assets and child Search
     * instances will be deleted as well.
     *
     * @param searchId - search to delete
     * @param session - security session
     * @throws BaseTeamsException --
     */
    void deleteSavedSearch(TeamsNumberIdentifier searchId, SecuritySession session) throws BaseTeamsException;

    /**
     * This deletes a saved search configuration in the Eldanex DAM platform. All related assets and child Search
     * instances will be deleted as well.
     *
     * @param configurationId - search configuration to delete
     * @param session - security session
     * @throws BaseTeamsException --
     */
    void deleteSearchConfiguration(TeamsNumberIdentifier configurationId, SecuritySession session) throws BaseTeamsException;

    /**
     * This locks an existing saved search within the Eldanex DAM platform. This is used to signify
     * when a saved search should not be changed.
     *
     * @param searchId
     * @param session - SecuritySession
     * @throws BaseTeamsException --
     */
    void lockSavedSearch(TeamsNumberIdentifier searchId, SecuritySession session) throws BaseTeamsException;

    /**
     * This locks an existing saved search configuration within the Eldanex DAM platform. This is used to signify
     * when a saved search configuration should not be changed.
     *
     * @param configurationId
     * @param session - SecuritySession
     * @throws BaseTeamsException --
     */
    void lockSearchConfiguration(TeamsNumberIdentifier configurationId, SecuritySession session) throws BaseTeamsException;

    /**
     * This unlocks an existing saved search within the Eldanex DAM platform. This is used to signify
     * when a saved search has been unlocked and is ready for edit.
     *
     * @param searchId
     * @param session - SecuritySession
     * @throws BaseTeamsException --
     */
    void unlockSavedSearch(TeamsNumberIdentifier searchId, SecuritySession session) throws BaseTeamsException;

    /**
     * This unlocks an existing saved search configuration within the Eldanex DAM platform. This is used to signify
     * when a saved search configuration has been unlocked and is ready for edit.
     *
     * @param configurationId
     * @param session - SecuritySession
     * @throws BaseTeamsException --
     */
    void unlockSearchConfiguration(TeamsNumberIdentifier configurationId, SecuritySession session) throws BaseTeamsException;

    /**
     * This executes a saved search and returns a search result.
     *
     * @param searchId - Saved search identifier
     * @param maxResults - Maximum rows to be returned from the search query (optional)
     * @param session - SecuritySession
     * @return SearchResultSummary for the search results
     * @throws BaseTeamsException --
     */
    SearchResultSummary executeSavedSearch(TeamsNumberIdentifier searchId, Integer maxResults, SecuritySession session) throws BaseTeamsException;

    /**
     * This method will return the search configuration based on the identifier used.
     *
     * @param configurationId - {@link TeamsNumberIdentifier }
     * @param session - SecuritySession
     * @return SearchConfiguration
     * @throws BaseTeamsException --
     */
    SearchConfiguration retrieveSearchConfiguration(TeamsNumberIdentifier configurationId, SecuritySession session) throws BaseTeamsException;

    /**
     * This will return a list of all saved search configurations that are available in the Eldanex DAM platform.
     *
     * @param shared - <code>true</code> indicates the list will include shared configurations
     * @param session - SecuritySession
     * @return List of unsorted SearchConfiguration instances
     * @throws BaseTeamsException --
     */
    List<SearchConfiguration> retrieveSearchConfigurationList(Boolean shared, SecuritySession session) throws BaseTeamsException;

    /**
     * This will return a list of all saved search configurations that are available in the Eldanex DAM platform
     * for the specified field identifier.
     *
     * @param fieldId - {@link TeamsIdentifier }
     * @param shared - <code>true</code> indicates the list will include shared configurations
     * @param session - SecuritySession
     * @return List of unsorted SearchConfiguration instances
     * @throws BaseTeamsException --
     */
    List<SearchConfiguration> retrieveSearchConfigurationListByFieldId(TeamsIdentifier fieldId, Boolean shared, SecuritySession session) throws BaseTeamsException;

    /**
     * This will return a list of all saved search configurations that are available in the Eldanex DAM platform
     * for the specified model identifier.
     *
     * @param modelId - {@link TeamsIdentifier }
     * @param shared - <code>true</code> indicates the list will include shared configurations
     * @param session - SecuritySession
     * @return List of unsorted SearchConfiguration instances
     * @throws BaseTeamsException --
     */
    List<SearchConfiguration> retrieveSearchConfigurationListByModelId(TeamsIdentifier modelId, Boolean shared, SecuritySession session) throws BaseTeamsException;

    /**
     * This will return a list of all saved searches in the Eldanex DAM platform used for the specified
     * field and search type.
     *
     * @param fieldId - {@link TeamsIdentifier }
     * @param searchType - Type of search
     * @param shared - <code>true</code> indicates the list will include shared searches
     * @param session - SecuritySession
     * @return List of unsorted Search instances
     * @throws BaseTeamsException --
     */
    List<Search> retrieveSavedSearchListByFieldId(TeamsIdentifier fieldId, String searchType, Boolean shared, SecuritySession session) throws BaseTeamsException;

    /**
     * This will return a list of all saved searches that are available in the Eldanex DAM platform
     * for the specified model identifier.
     *
     * @param modelId - {@link TeamsIdentifier }
     * @param searchType - Type of search
     * @param shared - <code>true</code> indicates the list will include shared searches
     * @param session - SecuritySession
     * @return List of unsorted Search instances
     * @throws BaseTeamsException --
     */
    List<Search> retrieveSavedSearchListByModelId(TeamsIdentifier modelId, String searchType, Boolean shared, SecuritySession session) throws BaseTeamsException;

    /**
     * This method will return a list of search filters based on the current user's memberships
     *
     * @param session - {@link SecuritySession }
     * @return List of SearchFilter instances
     * @throws BaseTeamsException --
     */
    List<SearchFilter> retrieveSearchFiltersForUser(SecuritySession session) throws BaseTeamsException;

    /**
     * This will retrieve a list of values suggested for the given value part of a text query in the
     * SearchSuggestionRequest configuration. Suggested values are derived first from matching user-entered
     * values. If there are not enough values in that set to fill the suggested value-list, matching values
     * are pulled from indexed field values.
     *
     * @param request - {@link SearchSuggestionRequest}
     * @param maxHits - Limits the number of original assets to retrieve in the result
     * @param session - SecuritySession
     * @return Results containing suggested values for the given right-side text portion of a query
     * @throws BaseTeamsException --
     */
    SearchSuggestionResult retrieveSearchSuggestions(SearchSuggestionRequest request, Integer maxHits, SecuritySession session) throws BaseTeamsException;

    /**
     * This creates a new facet configuration in the Eldanex DAM platform. This method is used to store
     * facet configuration profile information that will be used in search requests for faceted values
     * and restrictions based on facets.
     *
     * @param configuration - {@link FacetConfiguration } to be created
     * @param session - security session
     * @return FacetConfiguration - created facet configuration
     * @throws BaseTeamsException --
     */
    FacetConfiguration createFacetConfiguration(FacetConfiguration configuration, SecuritySession session) throws BaseTeamsException;

    /**
     * This updates an existing facet configuration in the Eldanex DAM platform. This method is used to update
     * facet configuration profile information that will be used in search requests for faceted values
     * and restrictions based on facets.
     *
     * @param configuration - {@link FacetConfiguration } to be edit
     * @param session - security session
     * @return FacetConfiguration - updated facet configuration
     * @throws BaseTeamsException --
     */
    FacetConfiguration updateFacetConfiguration(FacetConfiguration configuration, SecuritySession session) throws BaseTeamsException;

    /**
     * This deletes an existing faceted configuration in the Eldanex DAM platform.
     *
     * @param configurationId - faceted configuration identifier
     * @param session - SecuritySession
     * @throws BaseTeamsException --
     */
    void deleteFacetConfiguration(TeamsNumberIdentifier configurationId, SecuritySession session) throws BaseTeamsException;

    /**
     * This locks an existing faceted configuration within the Eldanex DAM platform. This is used to signify
     * when a faceted configuration should not be changed.
     *
     * @param configurationId - faceted configuration identifier
     * @param session - SecuritySession
     * @throws BaseTeamsException --
     */
    void lockFacetConfiguration(TeamsNumberIdentifier configurationId, SecuritySession session) throws BaseTeamsException;

    /**
     * This unlocks an existing faceted configuration within the Eldanex DAM platform. This is used to signify
     * when a faceted configuration has been unlocked and is ready for edit.
     *
     * @param configurationId - faceted configuration identifier
     * @param session - SecuritySession
     * @throws BaseTeamsException --
     */
    void unlockFacetConfiguration(TeamsNumberIdentifier configurationId, SecuritySession session) throws BaseTeamsException;

    /**
     * This will return the facet configuration based on the identifier used.
     *
     * @param configurationId - {@link TeamsNumberIdentifier }
     * @param session - security session
     * @return FacetConfiguration - facet configuration
     * @throws BaseTeamsException --
     */
    FacetConfiguration retrieveFacetConfigurationById(TeamsNumberIdentifier configurationId, SecuritySession session) throws BaseTeamsException;

    /**
     * This will return the facet configuration based on the name provided.
     *
     * @param name - String - name of the configuration
     * @param session - security session
     * @return FacetConfiguration - facet configuration
     * @throws BaseTeamsException --
     */
    FacetConfiguration retrieveFacetConfigurationByName(String name, SecuritySession session) throws BaseTeamsException;

    /**
     * This will return a list of all facet configurations that are available in the Eldanex DAM platform.
     *
     * @param shared - <code>true</code> indicates the list will include shared configurations
     * @param session - SecuritySession
     * @return List of unsorted FacetConfiguration instances
     * @throws BaseTeamsException --
     */
    List<FacetConfiguration> retrieveFacetConfigurationList(Boolean shared, SecuritySession session) throws BaseTeamsException;

    /**
     * This executes a search against assets in the Eldanex DAM platform. The search uses all Fields
     * and Assemblies as defined in the Search instance.
     *
     * @param search - {@link Search} instance
     * @param maxResults - Maximum rows to be returned from the search query (optional)
     * @param summaryOnly - When set to TRUE, the returned result will include summary information
     * only. Assetss will not be returned unless otherwise requested
     * @param pageIndex - Index of the requested page
     * @param pageSize - The page size specified by the client who requests the paged search
     * @param session - SecuritySession
     * @return AssetIdentifiers for the search results
     * @throws BaseTeamsException --
     */
    AssetIdentifier[] runAssetDirectSearch(Search search, Integer maxResults, boolean summaryOnly,
            Integer pageIndex, Integer pageSize,
            SecuritySession session) throws com.eldanex.common.exception.BaseTeamsException;

    /**
     * This executes a search against assets in the Eldanex DAM platform and returns a paged container
     * result. The search uses all Fields and Assemblies as defined in the Search instance.
     *
     * @param search - {@link Search} instance
     * @param startIndex - Index of the requested starting asset for asset data
     * @param pageSize - Maximum rows to be returned from the search query (optional)
     * @param returnFullResults - When set to TRUE, the returned result will include all asset information
     * and related files. When set to FALSE, assets and related asset information is retrieved in the asset
     * results, but no files are included
     * @param session - SecuritySession
     * @return SearchPagedResult for the specific search and paging parameters
     * @throws BaseTeamsException --
     */
    SearchPagedResult runPagedAssetSearch(Search search,
            Long startIndex,
            Long pageSize,
            boolean returnFullResults,
            SecuritySession session) throws BaseTeamsException;

    /**
     * This executes a saved search against assets in the Eldanex DAM platform and returns a paged container
     * result.
     *
     * @param searchId - saved search identifier
     * @param startIndex - Index of the requested starting asset for asset data
     * @param pageSize - Maximum rows to be returned from the search query (optional)
     * @param session - SecuritySession
     * @return SearchPagedResult for the specific search and paging parameters
     * @throws BaseTeamsException --
     */
     public SearchPagedResult executePagedSavedSearch(TeamsNumberIdentifier searchId,
              Long startIndex,
              Long pageSize,
              SecuritySession session) throws BaseTeamsException;
}
