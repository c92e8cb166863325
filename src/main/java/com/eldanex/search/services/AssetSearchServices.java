package com.eldanex.search.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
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
import com.eldanex.search.interfaces.AssetSearchService;
import com.eldanex.search.interfaces.AssetSearchServiceLocal;
import com.eldanex.search.util.SearchServiceUtil;
import com.eldanex.security.SecuritySession;

import java.util.List;
import java.util.Map;

/**
 * Client-side facade for asset search. Every public method packs its arguments into an Object
 * array and calls the EJB operation named by the string literal. The array order must match that
 * operation's parameter list exactly, because nothing here checks the arguments by name or type.
 */
public class AssetSearchServices extends BaseServices {
    /**
     * Created eagerly when the class loads, so every caller of getInstance shares this one
     * instance.
     */
    private static final AssetSearchServices _instance = new AssetSearchServices();

    /**
     * Passes both the local and the remote search interfaces to BaseServices. The constructor is
     * protected so subclasses can reuse it, while other callers go through getInstance.
     */
    protected AssetSearchServices() {
        super(AssetSearchServiceLocal.class,
              AssetSearchService.class);
    }

    /**
     * Always returns the same instance created in the static field.
     */
    public final static AssetSearchServices getInstance() {
        return _instance;
    }

    /**
     * Get all the available search scopes
     *
     * @param securitySession required for authorization
     * @return Searches scopes available in the system
     * @throws BaseTeamsException Possible security exception etc
     */
    public SearchScope[] retrieveSearchScopes(SecuritySession securitySession) throws BaseTeamsException {
        // The session is the only argument passed, so any scope filtering depends on the caller's
        // session.
        Object[] params = {securitySession};
        SearchScope[] searchScopes = (SearchScope[])(SearchScope[]) super.executeEjbMethod("retrieveSearchScopes",
                                                                                           params);
        return searchScopes;
    }

    /**
     * Get the search operators for the given data types as array of search operators.
     */
    public SearchRelationalOperator[] retrieveSearchRelationalOperators(String[] datatypes,
                                                                        SecuritySession securitySession) throws BaseTeamsException {
        // The datatypes array is passed through unchanged, and its order is whatever the caller
        // supplied.
        Object[] params = {datatypes, securitySession};
        SearchRelationalOperator[] searchRelationalOperators =
            (SearchRelationalOperator[])(SearchRelationalOperator[]) super.executeEjbMethod("retrieveSearchRelationalOperators",
                                                                                            params);
        return searchRelationalOperators;
    }

    /**
     * Run an ad-hoc search.
     * @param search search criteria
     * @param maxHits maximum hits returned
     * @param securitySession security session
     * @return SearchResultSummary the search results summary
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public SearchResultSummary runAssetSearch(Search search,
                                              Integer maxHits,
                                              SecuritySession securitySession) throws BaseTeamsException {
        // The literal false is autoboxed to Boolean and sits third, between maxHits and the
        // session. runAssetSearchWithAdminSecurityFilter calls the same operation with true in
        // this slot, so moving it would change which filter applies.
        Object[] params = {search, maxHits, false, securitySession}; // false = no admin filter
        SearchResultSummary searchResultSummary =
            (SearchResultSummary)super.executeEjbMethod("runAssetSearch",
                                                        params);
        return searchResultSummary;
    }

    /**
     * Same as runAssetSearch but filters with admin security filter.
     */
    public SearchResultSummary runAssetSearchWithAdminSecurityFilter(Search search,
                                                                     Integer maxHits,
                                                                     SecuritySession securitySession) throws BaseTeamsException {
        // Same operation and argument order as runAssetSearch; only this flag differs. If the
        // positions of maxHits and the flag were swapped, the call would no longer match the
        // operation's signature.
        Object[] params = {search, maxHits, true, securitySession}; // true = admin filter
        SearchResultSummary searchResultSummary =
            (SearchResultSummary)super.executeEjbMethod("runAssetSearch",
                                                        params);
        return searchResultSummary;
    }

    /**
     * Run an ad-hoc search with paging. The result of this call is a paged search result.
     * @param search criteria the search being run
     * @param offset the initial offset position
     * @param pageSize the size of the page
     * @param securitySession required for authorization
     * @return Search results along with data about paging
     * @throws BaseTeamsException Possible exceptions include authorization exceptions etc.
     */
    public SearchPagedResult runPagedAssetSearch(Search search,
                                                 Long offset,
                                                 Long pageSize,
                                                 SecuritySession securitySession) throws BaseTeamsException {

        // Here the admin flag comes after offset and pageSize, not after a maxHits value. The
        // paged variant with the admin filter must keep the same layout and differ only in the
        // flag.
        Object[] params = {search, offset, pageSize, false, securitySession}; // false = no admin filter
        SearchPagedResult searchPagedResult =
            (SearchPagedResult)super.executeEjbMethod("runPagedAssetSearch",
                                                      params);
        return searchPagedResult;
    }

    /**
     * Same as runPagedAssetSearch, but filters by administration security filter.
     */
    public SearchPagedResult runPagedAssetSearchWithAdminSecurityFilter(Search search,
                                                                        Long offset,
                                                                        Long pageSize,
                                                                        SecuritySession securitySession) throws BaseTeamsException {
        // Same layout as runPagedAssetSearch, with true in the flag slot. Both methods call the
        // same "runPagedAssetSearch" operation.
        Object[] params = {search, offset, pageSize, true, securitySession}; // true = admin filter
        SearchPagedResult searchPagedResult =
            (SearchPagedResult)super.executeEjbMethod("runPagedAssetSearch",
                                                      params);
        return searchPagedResult;
    }

    /**
     * Executes a paged saved search
     * @param searchId search Id
     * @param offset the initial offset position
     * @param pageSize the size of the page
     * @param securitySession required for authorization
     * @return Search results along with data about paging
     * @throws BaseTeamsException
     */
    public SearchPagedResult executePagedSavedSearch(TeamsNumberIdentifier searchId,
                                                     Long offset,
                                                     Long pageSize,
                                                     SecuritySession securitySession) throws BaseTeamsException {
        // No admin flag slot here. The array holds only the id, offset, page size and session, so
        // this cannot be copied from the ad-hoc paged search.
        Object[] params = {searchId, offset, pageSize, securitySession};
        SearchPagedResult searchPagedResult =
            (SearchPagedResult)super.executeEjbMethod("executePagedSavedSearch",
                                                      params);
        return searchPagedResult;
    }

    /**
     * Retrieve the expected total hit count for a search.
     * @param search search
     * @param securitySession security session
     * @return the expected total hit count
     * @throws BaseTeamsException
     */
    public Integer retrieveAssetSearchExpectedHitCount(Search search,
                                                       SecuritySession securitySession) throws BaseTeamsException {
        // The result is cast to Integer, so a null result from the operation is returned as null
        // rather than as zero.
        Object[] params = {search, securitySession};
        Integer expectedHitCount =
            (Integer)super.executeEjbMethod("retrieveAssetSearchExpectedHitCount",
                                            params);
        return expectedHitCount;
    }

    /**
     * Delete search results from the system
     * @param searchResultIds search result ids
     * @param securitySession required for authorization
     * @throws BaseTeamsException
     */
    public void deleteSearchResults(long[] searchResultIds,
                                    SecuritySession securitySession) throws BaseTeamsException {
        // Passed as a primitive long array, not as identifier objects. An empty array is forwarded
        // as it is.
        Object[] params = {searchResultIds, securitySession};
        // The operation's return value is ignored, so failures surface only as a
        // BaseTeamsException.
        super.executeEjbMethod("deleteSearchResults",
                               params);
    }

    /**
     * create saved search with criteria
     * @param search search object with criteria
     * @param securitySession security session
     * @return saved search with generated search.Id
     * @throws BaseTeamsException
     */
    public Search createSavedSearch(Search search,
                                    SecuritySession securitySession) throws BaseTeamsException {
        // The caller should use the returned Search, because it carries the generated id and the
        // argument may not.
        Object[] params = {search, securitySession};
        return (Search)super.executeEjbMethod("createSavedSearch",
                                              params);
    }

    /**
     * Create new search configuration
     * @param config configuration with criteria
     * @param securitySession security session
     * @return saved search configuration with generated id
     * @throws BaseTeamsException
     */
    public SearchConfiguration createSearchConfiguration(SearchConfiguration config,
                                                         SecuritySession securitySession) throws BaseTeamsException {
        // As with saved searches, the generated id is on the returned configuration.
        Object[] params = {config, securitySession};
        return (SearchConfiguration)super.executeEjbMethod("createSearchConfiguration",
                                                           params);
    }

    /**
     * Retrieves search for a single search id
     * @param searchId search id to retrieve
     * @param securitySession security session
     * @return the saved search
     * @throws BaseTeamsException
     */
    public Search retrieveSavedSearch(TeamsNumberIdentifier searchId,
                                      SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {searchId, securitySession};
        Search returnSearch = (Search)super.executeEjbMethod("retrieveSavedSearch",
                                                             params);
        return returnSearch;
    }

    /**
     * Retrieves searches for array of search ids
     * @param searchIds search ids to retrieve
     * @param getCriteriaFlag if we should get the search criteria
     * @param securitySession security session
     * @return saved searches
     * @throws BaseTeamsException
     */
    public Search[] retrieveSavedSearchesByIds(TeamsNumberIdentifier[] searchIds,
                                               Boolean getCriteriaFlag,
                                               SecuritySession securitySession) throws BaseTeamsException {
        // getCriteriaFlag is a Boolean object and is forwarded as given, including null.
        Object[] params = {searchIds, getCriteriaFlag, securitySession};
        Search[] returnSearches =
            (Search[])(Search[])super.executeEjbMethod("retrieveSavedSearchesByIds",
                                                       params);
        return returnSearches;
    }

    /**
     * Retrieves all the saved searches of the given type
     * @param typeFilter search type
     * @param getCriteriaFlag if we should get the search criteria
     * @param securitySession security session
     * @return saved searches for the type
     * @throws BaseTeamsException
     */
    public Search[] retrieveSavedSearchesByType(String typeFilter,
                                                Boolean getCriteriaFlag,
                                                SecuritySession securitySession) throws BaseTeamsException {
        // This overload takes a Boolean criteria flag and uses the operation of the same name.
        Object[] params = {typeFilter, getCriteriaFlag, securitySession};
        Search[] returnSearches =
            (Search[])(Search[])super.executeEjbMethod("retrieveSavedSearchesByType",
                                                       params);
        return returnSearches;
    }

    /**
     * Retrieves all the saved searches of the given type
     * @param typeFilter filter search type by this string.
     * @param retrievalType search save type
     * @param securitySession security session
     * @return saved searches for typeFilter meeting retrievalType criteria.
     * @throws BaseTeamsException
     */
    public Search[] retrieveSavedSearchesByType(String typeFilter,
                                                SearchConstants.SaveSearchRetrievalType retrievalType,
                                                SecuritySession securitySession) throws BaseTeamsException {
        // Operations are found by name, so this overload with a retrieval type must use a distinct
        // operation name. Reusing "retrieveSavedSearchesByType" would send the enum where the
        // other operation expects a Boolean.
        Object[] params = {typeFilter, retrievalType, securitySession};
        Search[] returnSearches =
            (Search[])(Search[])super.executeEjbMethod("retrieveSavedSearchesByTypeUsingRetrievalType",
                                                       params);
        return returnSearches;
    }

    /**
     * update saved search
     * @param search search
     * @param securitySession security session
     * @return updated saved search
     * @throws BaseTeamsException
     */
    public Search updateSavedSearch(Search search,
                                    SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {search, securitySession};
        // The caller should work with the returned Search rather than the one passed in.
        Search returnSearch = (Search)super.executeEjbMethod("updateSavedSearch",
                                                             params);
        return returnSearch;
    }

    /**
     * update search configuration
     * @param config search configuration
     * @param securitySession security session
     * @return updated saved search configuration
     * @throws BaseTeamsException
     */
    public SearchConfiguration updateSearchConfiguration(SearchConfiguration config,
                                                         SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {config, securitySession};
        // The returned configuration is the stored one after the update.
        SearchConfiguration returnSearchConfiguration =
            (SearchConfiguration)super.executeEjbMethod("updateSearchConfiguration",
                                                        params);
        return returnSearchConfiguration;
    }


    /**
     * delete saved search
     * @param searchId search id
     * @param securitySession security session
     * @throws BaseTeamsException
     */
    public void deleteSavedSearch(TeamsNumberIdentifier searchId,
                                  SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {searchId, securitySession};
        super.executeEjbMethod("deleteSavedSearch",
                               params);
    }

    /**
     * delete search configuration
     * @param configId search configuration id
     * @param securitySession security session
     * @throws BaseTeamsException
     */
    public void deleteSearchConfiguration(TeamsNumberIdentifier configId,
                                          SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {configId, securitySession};
        super.executeEjbMethod("deleteSearchConfiguration",
                               params);
    }

    /**
     * Locks the saved search
     * @param searchId search id
     * @param securitySession security session
     * @throws BaseTeamsException
     */
    public void lockSavedSearch(TeamsNumberIdentifier searchId,
                                SecuritySession securitySession) throws BaseTeamsException {
        // Lock and unlock are separate calls. Each method forwards only the id and the session and
        // returns nothing.
        Object[] params = {searchId, securitySession};
        super.executeEjbMethod("lockSavedSearch",
                               params);
    }

    /**
     * Locks the search configuration
     * @param configId id
     * @param securitySession security session
     * @throws BaseTeamsException
     */
    public void lockSearchConfiguration(TeamsNumberIdentifier configId,
                                        SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {configId, securitySession};
        super.executeEjbMethod("lockSearchConfiguration",
                               params);
    }

    /**
     * Unlocks the saved search
     * @param searchId search id
     * @param securitySession security session
     * @throws BaseTeamsException
     */
    public void unlockSavedSearch(TeamsNumberIdentifier searchId,
                                  SecuritySession securitySession) throws
        BaseTeamsException {
        Object[] params = {searchId, securitySession};
        super.executeEjbMethod("unlockSavedSearch",
                               params);
    }

    /**
     * Unlocks the search configuration
     * @param configId search configuration id
     * @param securitySession security session
     * @throws BaseTeamsException
     */
    public void unlockSearchConfiguration(TeamsNumberIdentifier configId,
                                          SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {configId, securitySession};
        super.executeEjbMethod("unlockSearchConfiguration",
                               params);
    }

    /**
     * Executes a saved search that has criteria saved.
     * @param searchId saved search id
     * @param maxHits maximum hits returned
     * @param securitySession security session
     * @return SearchResultSummary the search results summary
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public SearchResultSummary executeSavedSearch(TeamsNumberIdentifier searchId,
                                                  Integer maxHits,
                                                  SecuritySession securitySession) throws BaseTeamsException {
        // No admin flag is passed here, unlike runAssetSearch, so the criteria stored with the
        // saved search are run as they are.
        Object[] params = {searchId, maxHits, securitySession};
        SearchResultSummary searchResultSummary =
            (SearchResultSummary)super.executeEjbMethod("executeSavedSearch",
                                                        params);
        return searchResultSummary;
    }

    /**
     * retrieve search configuration by given ID
     * @param searchConfigurationId search configuration id to retrieve
     * @param securitySession security session
     * @return the search configuration
     * @throws BaseTeamsException
     */
    public SearchConfiguration retrieveSearchConfiguration(TeamsNumberIdentifier searchConfigurationId,
                                                           SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {searchConfigurationId, securitySession};
        SearchConfiguration returnConfig =
            (SearchConfiguration)super.executeEjbMethod("retrieveSearchConfiguration",
                                                        params);
        return returnConfig;
    }

    /**
     * retrieve all the search configuration list
     * @param getCriteriaFlag if true, also get the criteria for each configuration.
     * @param securitySession security session
     * @return search configuration list
     * @throws BaseTeamsException
     */
    public List<SearchConfiguration> retrieveSearchConfigurationList(Boolean getCriteriaFlag,
                                                                     SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {getCriteriaFlag, securitySession};
        // This cast to a generic List is unchecked. A wrong element type would fail only when an
        // element is read, not here.
        List<SearchConfiguration> returnConfigList =
            (List<SearchConfiguration>)super.executeEjbMethod("retrieveSearchConfigurationList",
                                                              params);
        return returnConfigList;
    }

    /**
     * retrieve the search configurations for the given metadata field
     */
    public List<SearchConfiguration> retrieveSearchConfigurationListByFieldId(TeamsIdentifier metadataFieldId,
                                                                              Boolean getCriteriaFlag,
                                                                              SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {metadataFieldId, getCriteriaFlag, securitySession};
        // getCriteriaFlag comes after the field id and before the session, and this order must
        // match the operation's signature.
        List<SearchConfiguration> returnConfigList =
            (List<SearchConfiguration>)super.executeEjbMethod("retrieveSearchConfigurationListByFieldId",
                                                              params);
        return returnConfigList;
    }


    /**
     * retrieve the search configurations for the given model
     */
    public List<SearchConfiguration> retrieveSearchConfigurationListByModelId(TeamsIdentifier modelId,
                                                                              Boolean getCriteriaFlag,
                                                                              SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {modelId, getCriteriaFlag, securitySession};
        List<SearchConfiguration> returnConfigList =
            (List<SearchConfiguration>)super.executeEjbMethod("retrieveSearchConfigurationListByModelId",
                                                              params);
        return returnConfigList;
    }


    /**
     * retrieve the saved searches for the given metadata field and condition type
     */
    public List<Search> retrieveSavedSearchListByFieldId(TeamsIdentifier metadataFieldId,
                                                         String conditionType,
                                                         Boolean getCriteriaFlag,
                                                         SecuritySession securitySession) throws BaseTeamsException {
        // conditionType sits between the id and the flag. The model-id variant below uses the same
        // layout.
        Object[] params = {metadataFieldId, conditionType, getCriteriaFlag, securitySession};
        List<Search> returnList =
            (List<Search>)super.executeEjbMethod("retrieveSavedSearchListByFieldId",
                                                 params);
        return returnList;
    }

    /**
     * retrieve the saved searches for the given model and condition type
     */
    public List<Search> retrieveSavedSearchListByModelId(TeamsIdentifier modelId, String conditionType, Boolean getCriteriaFlag,
                                                         SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {modelId, conditionType, getCriteriaFlag, securitySession};
        List<Search> returnList =
            (List<Search>)super.executeEjbMethod("retrieveSavedSearchListByModelId",
                                                 params);
        return returnList;
    }

    /**
     * Retrieves a Map of all search Filters.
     *
     * @return Returns map of search filters.
     * @throws BaseTeamsException
     */
    public Map<String, SearchFilter> retrieveAllSearchFilters(SecuritySession securitySession) throws BaseTeamsException {
        // Unlike the other methods, this calls SearchServiceUtil directly instead of an EJB
        // operation, and the session is not passed on.
        return SearchServiceUtil.retrieveAllSearchFilters();
    }

    /**
     * Retrieves all searchfilters that can be used by a user.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public List<SearchFilter> retrieveSearchFiltersForUser(SecuritySession session) throws BaseTeamsException {
        // The session is the only argument, so the list returned depends on the user bound to it.
        Object[] params = {session};
        List<SearchFilter> searchFilterList =
            (List<SearchFilter>)super.executeEjbMethod("retrieveSearchFiltersForUser",
                                                       params);
        return searchFilterList;
    }

    /**
     * Retrieves suggestions for a given search.
     *
     * @param suggestionRequest the input for the suggestion search
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public SearchSuggestionResult retrieveSearchSuggestions(SearchSuggestionRequest suggestionRequest, Integer maxSuggestions,
                                                            SecuritySession session) throws BaseTeamsException {
        // maxSuggestions is passed separately from the request object, in the second position.
        Object[] params = {suggestionRequest, maxSuggestions, session};
        SearchSuggestionResult suggestionResult =
            (SearchSuggestionResult)super.executeEjbMethod("retrieveSearchSuggestions",
                                                           params);
        return suggestionResult;
    }

    /**
     * Create new facet configuration
     * @param config configuration with criteria
     * @param securitySession security session
     * @return saved facet configuration with generated id
     * @throws BaseTeamsException
     */
    public FacetConfiguration createFacetConfiguration(FacetConfiguration config,
                                                       SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {config, securitySession};
        // The caller should use the returned facet configuration, since it carries the generated
        // id.
        return (FacetConfiguration)super.executeEjbMethod("createFacetConfiguration",
                                                          params);
    }

    /**
     * update facet configuration
     * @param config facet configuration
     * @param securitySession security session
     * @return updated facet configuration
     * @throws BaseTeamsException
     */
    public FacetConfiguration updateFacetConfiguration(FacetConfiguration config,
                                                       SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {config, securitySession};
        FacetConfiguration returnFacetConfiguration =
            (FacetConfiguration)super.executeEjbMethod("updateFacetConfiguration",
                                                       params);
        return returnFacetConfiguration;
    }

    /**
     * delete facet configuration
     * @param configId facet configuration id
     * @param securitySession security session
     * @throws BaseTeamsException
     */
    public void deleteFacetConfiguration(TeamsNumberIdentifier configId,
                                         SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {configId, securitySession};
        super.executeEjbMethod("deleteFacetConfiguration",
                               params);
    }
    
    /**
     * Locks the facet configuration
     * @param configId id
     * @param securitySession security session
     * @throws BaseTeamsException
     */
    public void lockFacetConfiguration(TeamsNumberIdentifier configId,
                                SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {configId, securitySession};
        // Follows the same pattern as the saved-search and search-configuration locks.
        super.executeEjbMethod("lockFacetConfiguration",
                               params);
    }

    /**
     * Unlocks the facet configuration
     * @param configId facet configuration id
     * @param securitySession security session
     * @throws BaseTeamsException
     */
    public void unlockFacetConfiguration(TeamsNumberIdentifier configId,
                                         SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {configId, securitySession};
        super.executeEjbMethod("unlockFacetConfiguration",
                               params);
    }
    
    /**
     * retrieve facet configuration by given ID
     * @param facetConfigurationId facet configuration id to retrieve
     * @param securitySession security session
     * @return the facet configuration
     * @throws BaseTeamsException
     */
    public FacetConfiguration retrieveFacetConfigurationById(TeamsNumberIdentifier facetConfigurationId,
                                                           SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {facetConfigurationId, securitySession};
        // Lookup by id. The by-name variant below uses a separate operation and takes a String.
        FacetConfiguration returnFacetConfig =
            (FacetConfiguration)super.executeEjbMethod("retrieveFacetConfigurationById",
                                                        params);
        return returnFacetConfig;
    }
    
    /**
     * retrieve facet configuration by given Name
     * @param facetConfigurationName  name facet configuration to retrieve
     * @param securitySession security session
     * @return the facet configuration
     * @throws BaseTeamsException
     */
    public FacetConfiguration retrieveFacetConfigurationByName(String facetConfigurationName,
                                                             SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {facetConfigurationName, securitySession};
        // The name is forwarded exactly as given, with no trimming or null check here.
        FacetConfiguration returnFacetConfig =
            (FacetConfiguration)super.executeEjbMethod("retrieveFacetConfigurationByName",
                                                        params);
        return returnFacetConfig;
    }

    /**
     * retrieve all the facet configuration list
     * @param getCriteriaFlag if true, also get the criteria for each configuration.
     * @param securitySession security session
     * @return facet configuration list
     * @throws BaseTeamsException
     */
    public List<FacetConfiguration> retrieveFacetConfigurationList(Boolean getCriteriaFlag,
                                                                            SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = {getCriteriaFlag, securitySession};
        // This cast is unchecked, the same as for the other List results.
        List<FacetConfiguration> returnFacetConfigsList =
            (List<FacetConfiguration>)super.executeEjbMethod("retrieveFacetConfigurationList",
                                                                      params);
        return returnFacetConfigsList;
    }
    
    /**
     * Run an ad-hoc search that returns just an array of asset identifiers, with the selected startPos/endPos.
     * @param search criteria the search being run
     * @param maxHits maximum hits returned
     * @param startPos the start position
     * @param endPos the end position
     * @param securitySession required for authorization
     * @return AssetIdentifier[]
     * @throws BaseTeamsException Possible exceptions include authorization exceptions etc.
     */
    public AssetIdentifier[] runAssetDirectSearch(Search search,
                                                  Integer maxHits,
                                                  Integer startPos, Integer endPos,
                                                  SecuritySession securitySession) throws BaseTeamsException {
        // The argument order differs from the paged search: the admin flag (false) comes before
        // startPos and endPos. Keep the flag in third place, or the positions will no longer line
        // up with the operation's signature.
        Object[] params = {search, maxHits, false, startPos, endPos, securitySession}; // false = no admin filter
        AssetIdentifier[] assetIds =
            (AssetIdentifier[])(AssetIdentifier[])super.executeEjbMethod("runAssetDirectSearch",
                                                        params);
        return assetIds;
    }
}
