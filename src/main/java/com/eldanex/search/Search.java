package com.eldanex.search;

import com.eldanex.asset.AssetConstants;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.facet.FacetConfiguration;
import com.eldanex.search.facet.FacetFieldRestriction;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Defines a user search criteria which can be used to return matching results from Metadata and/or Fulltext search.
 * <p>
 * @see SearchCondition
 * <p>
 */
@XmlRootElement(name = "Search")
public class Search implements Serializable
{
    
    //
    // Attributes.
    //
    
    // User defined search criteria
	private List<SearchCondition>		 _conditionList				= new ArrayList<>();
	/**
	 * Fulltext conditions are kept apart from ordinary conditions; the single-condition
	 * constructor routes a fulltext condition here, and hasConditions counts both lists.
	 */
	private List<SearchFulltextCondition>_fulltextConditionList	= new ArrayList<>();
    private List<SearchSortField>		 _sortFieldList				= new ArrayList<>();
    
    // system defined search criteria
    private TeamsIdentifier					_pluginId       			= null;
    private SearchContainerFilter			_containerFilter			= null;
    private List<SearchElementReference> 	_candidateFieldList			= new ArrayList<>();
    private List<SearchCondition>			_fixedConditionList			= new ArrayList<>();
    /**
     * Every constructor overwrites this with all CONTEXT_TYPE values, so a new Search starts with
     * every context valid, never with an empty list.
     */
    private List<SearchConstants.CONTEXT_TYPE>	_validSearchContextList     = new ArrayList<>();
    private String							_multilingualLanguageCode	= null;  // multilingual search
    
    // saved search properties
    private TeamsNumberIdentifier                                 _id					    = null;
    private String                                 _name				    = null;
    private String                                 _description		    = null;
    private boolean                                _isPublic			    = false;
    private boolean                                _isFavorite			= false;
    private boolean                                _isInternal          = false;
    private boolean                                _keywordSearchAllowed= false;
    private UserIdentifier                         _createUserId		    = null;
    private UserIdentifier                         _updateUserId		    = null;
    private Date                                   _createDate		    = null;
    private Date                                   _updateDate		    = null;
    private Long                                   _lockingSessionId	= null;
    private TeamsIdentifier                      _legacyModelId		= null;
    /**
     * A new Search counts as expert-created until setCreationType says otherwise.
     */
    private TeamsIdentifier    _creationType       = SearchConstants.SEARCH_CREATION_TYPE_EXPERT;
    
    // search settings 
    private String							_defaultOperator	    = null;
    private AssetConstants.GroupingAttribute _groupBy	            = null;
    private FacetConfiguration			 	_facetConfiguration		= null;
    private List<FacetFieldRestriction>  	_facetFieldRestrictionList   = new ArrayList<>();
    private TeamsNumberIdentifier            _facetConfigId          = null;
    private boolean                         _typeCountsRequested    = false;
    /**
     * Stays false unless set, so ad-hoc searches skip the user's search-filter preferences.
     */
    private boolean                         _applySearchFilterUserPrefs = false;//Ad-hoc search should not apply filter by default
    /**
     * Default constructor.
     */
    public Search()
    {
        setAllSearchContextsValid();
    }
    
    /**
     * Convenience constructor.
     * Use when just one SearchCondition needs to be specified.
     * 
     * @param condition search criteria
     */
    public Search(SearchCondition condition)
    { 
    	// A fulltext condition passed here goes only to the fulltext list, so getConditions()
    	// returns an empty array for it.
    	if (condition instanceof SearchFulltextCondition)
    	{
    		addFulltextCondition((SearchFulltextCondition) condition);
    	}
    	else
    	{
    		addCondition(condition);
    	}
    	// Runs after the condition is added; it only replaces the context list and leaves the
    	// conditions alone.
    	setAllSearchContextsValid();
    }
    /**
     * Constructor. Initializes the Search with an array of SearchCondition.
     * 
     * @param conditions an array of SearchCondition which will be converted to a list.
     */
    public Search(SearchCondition[] conditions)
	{
        // A null array leaves the condition list empty instead of throwing, unlike addConditions.
        setConditions(conditions);
        setAllSearchContextsValid();
	}

    /**
     * Constructor. Initializes the Search with a list of SearchCondition.
     * 
     * @param conditionList list of SearchCondition.
     */    
    public Search (List<SearchCondition> conditionList) throws IllegalArgumentException
	{
    	// A null list fails here with a NullPointerException, not the IllegalArgumentException the
    	// signature declares.
    	for (SearchCondition condition : conditionList)
    	{
    		addCondition(condition);
    	}
    	setAllSearchContextsValid();
	}



    /**
     * Set the search conditions.
     *
     * @param conditions an array of SearchConditions
     */
    public void setConditions(SearchCondition[] conditions)
	{
        // Null is ignored and the old list is kept; a non-null array replaces the whole list, so
        // earlier conditions are dropped.
        if (conditions != null)
        {
            _conditionList = new ArrayList<SearchCondition>(conditions.length);
            for (int i = 0; i < conditions.length; i++)
            {
                _conditionList.add(conditions[i]);
            }
        }
	}

    /**
     * Replaces the fulltext list when given a non-null array; null leaves the current list as it
     * is.
     */
    public void setFulltextConditions(SearchFulltextCondition[] ftConditions)
	{
    	if (ftConditions != null)
    	{
    		_fulltextConditionList = new ArrayList<SearchFulltextCondition>(ftConditions.length);
    		for (int i = 0; i < ftConditions.length; i++)
    		{
    			_fulltextConditionList.add(ftConditions[i]);
    		}
    	}
	}
    
    @XmlTransient
    public SearchFulltextCondition[] getFulltextConditions()
    {
    	// Returns a fresh array, so changing it does not touch the list; the condition objects
    	// themselves are shared.
    	return _fulltextConditionList.toArray(new SearchFulltextCondition[0]);
    }

    @XmlTransient
    public SearchSortField[] getSortFields()
    {
    	return _sortFieldList.toArray(new SearchSortField[0]);
    }

    public void clearFulltextConditions()
    {
    	_fulltextConditionList.clear();
    }
    
    /**
     * Returns the SearchCondition's for this search.
     * 
     * @return an array of search conditions
     */
    @XmlTransient
    public SearchCondition[] getConditions()
    {
    	return _conditionList.toArray(new SearchCondition[0]);
    }
    
    /**
     * Gets the id associated with this saved search or search configuration.  
     * 
     * @return the id
     */
    public TeamsNumberIdentifier getId()
    {
        return _id;
    }

    /**
     * Sets the id associated with this saved search or search configuration.
     * 
     * @param searchId the id
     */
    public void setId(TeamsNumberIdentifier searchId)
    {
        _id = searchId;
    }
    
    /**
     * Gets the name associated with this saved search or search configuration
     * 
     * @return the search name
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Sets the name associated with this saved search or search configuration.
     * 
     * @param name the search name
     */
    public void setName(String name)
    {
        _name = name;
    }

    /**
     * Gets the description associated with this saved search or search configuration.
     * 
     * @return the search description
     */
    public String getDescription()
    {
        return _description;
    }

    /**
     * Sets the description associated with this saved search or search configuration..
     * 
     * @param description the search description
     */
    public void setDescription(String description)
    {
        _description = description;
    }

    /**
     * Gets whether of not the search or search configuration is public.
     * 
     * @return true if the search or search configuration is public, false otherwise.
     */
    public boolean isPublic()
    {
        return _isPublic;
    }

    /**
     * Sets the whether or not the search or search configuration is public.
     * 
     * @param isPublic true to make search/search configuration publi; false otherwise.
     */
    public void setPublic(boolean isPublic)
    {
        _isPublic = isPublic;
    }
    
    /**
     * Sets the whether or not the search or search configuration is public.
     * 
     * @param isPublic true to make search/search configuration publi; false otherwise.
     */
    public void setIsPublic(boolean isPublic)
    {
    	_isPublic = isPublic;
    }

    /**
     * Gets whether of not the search or search configuration is marked as a user favorite.
     * 
     * @return true if the search or search configuration is a user favorite, false otherwise.
     */
    public boolean isFavorite()
    {
        return _isFavorite;
    }

    /**
     * Sets the whether or not the search or search configuration is a user favorite.
     * 
     * @param isFavorite true to make search/search configuration a favorite; false otherwise.
     */
    public void setFavorite(boolean isFavorite)
    {
        _isFavorite = isFavorite;
    }


    /**
     * Gets the user id of the individual who created this search or search configuration.
     * 
     * @return the user id of the creator.
     */
    public UserIdentifier getCreateUserId()
    {
        return _createUserId;
    }

    /**
     * Sets the user id of the individual who created this search or search configuration.
     * 
     * @param createUserId user id of the creator
     */
    public void setCreateUserId(UserIdentifier createUserId)
	{
        _createUserId = createUserId;
	}

    /**
     * Gets the user id of the individual who last edited this search or search configuration.
     * 
     * @return the user id of the last updator.
     */
    public UserIdentifier getUpdateUserId()
    {
        return _updateUserId;
    }
    
    /**
     * Sets the user id of the individual who last edited this search or search configuration.
     * 
     * @param updateUserId user id of the last updator
     */
    public void setUpdateUserId(UserIdentifier updateUserId)
    {
        _updateUserId = updateUserId;
    }

    /**
     * Gets the creation date of this search or search configuration.
     * 
     * @return creation date
     */
    public Date getCreateDate()
    {
        return _createDate;
    }

    /**
     * Sets the creation date of this search or search configuration.
     * 
     * @param createDate the creation date
     */
    public void setCreateDate(Date createDate)
    {
        _createDate = createDate;
    }

    /**
     * Gets the last updated date of this search or search configuration.
     * 
     * @return last updated date
     */
    public Date getUpdateDate()
    {
        return _updateDate;
    }
    
    /**
     * Sets the last update date of this search or search configuration.
     * 
     * @param updateDate last update date
     */
    public void setUpdateDate(Date updateDate)
    {
        _updateDate = updateDate;
    }

    /**
     * Gets the locking session id.
     * 
     * @return locking session id
     */
    @XmlTransient
    public Long getLockingSessionId()
    {
        return _lockingSessionId;
    }
    
    /**
     * Sets the locking session id.
     * 
     * @param lockingSessionId locking session id
     */
    public void setLockingSessionId(Long lockingSessionId)
    {
        _lockingSessionId = lockingSessionId;
    }

    /**
     * Gets the search creation type.
     * For example, expert vs wizard.
     * 
     * @return the search creation type
     */
    @XmlTransient
    public TeamsIdentifier getCreationType()
    {
        return _creationType;
    }

    /**
     * setter for the search creation type.
     * For example, wizard vs expert.
     * 
     * @param creationType the search creation type
     */
    public void setCreationType(TeamsIdentifier creationType)
    {
        _creationType = creationType;
    }

    /**
     * Sets the conditions for the search as one external index search condition.
     * Any prior conditions and fulltext conditions added to this Search will be cleared when this method is called. 
     * <p>
     * @param externalIndexCondition external index search condition.
     */
    public void setExternalIndexCondition(SearchExternalIndexCondition externalIndexCondition)
    {
        // Both lists are cleared first so the external condition is the only one; isExternalSearch
        // needs exactly one condition in the list.
        clearConditions();
        clearFulltextConditions();
        _conditionList.add(externalIndexCondition);
    }
    

    /**
     * Convenience method to return the externalIndexCondition on this Search.
     * 
     * @return the external index search condition if one has been set; null if none has been set.
     */
    @XmlTransient
    public SearchExternalIndexCondition getExternalIndexCondition()
    {
        SearchExternalIndexCondition externalIndexcondition = null;
        
        // The null check matters because setConditionList can store null; index 0 is safe only
        // after the isEmpty check.
        if (isExternalSearch() && _conditionList != null && !_conditionList.isEmpty()
                && _conditionList.get(0) instanceof SearchExternalIndexCondition)
        {
            externalIndexcondition = (SearchExternalIndexCondition)_conditionList.get(0);
        }
        return externalIndexcondition;
    }
    
    
    /**
     * Determines if this Search object has conditions defined.
     * 
     * @return true if one or more search conditions have been defined, false otherwise.
     */
    public boolean hasConditions()
    {
        // Fulltext conditions count too, so a search with only a fulltext condition still has
        // conditions.
        return (_conditionList != null && _conditionList.size() > 0) || 
        		(_fulltextConditionList != null && _fulltextConditionList.size() > 0);
    }
    
    /**
     * Convenience method to add a SearchSortField to this search.
     * 
     * @param sortField the SearchSortField to add.
     */
    public void addSortField(SearchSortField sortField)
    {
        _sortFieldList.add(sortField);
    }
    
    /**
     * Clears this Search Object of all SortFields.
     */
    public void clearSortFields()
    {
        _sortFieldList.clear();
    }
    
    /**
     * Clears this Search Object of all SearchConditions.
     */
    public void clearConditions()
    {
        _conditionList.clear();
    }
    
    /**
     * checks if this Search has any SearchSortFields.
     */
    public boolean hasSortFields()
    {
        return !_sortFieldList.isEmpty();
    }
    
    /**
     * Gets the legacy model id for this Search or SearchConfiguration.
     * 
     * @return the legacy model id.
     */
    public TeamsIdentifier getLegacyModelId()
    {
        return _legacyModelId;
    }

    /**
     * Sets the legacy model id for this Search or SearchConfiguration.
     * 
     * @param legacyModelId the legacy model id.
     */
    public void setLegacyModelId(TeamsIdentifier legacyModelId)
    {
        this._legacyModelId = legacyModelId;
    }
    
    /**
     * Determines whether or not this search is an external index (3rd party) search.
     * 
     * @return true if a plug-in id is set or the only condition is an external index condition; false otherwise.
     */
    @XmlTransient
    public boolean isExternalSearch()
    {
       // This reads the field directly and not getPluginId(), which falls back to the
       // preference default and would then make every search look external.
       return (_pluginId != null || (_conditionList != null && _conditionList.size() == 1 && _conditionList.get(0) instanceof SearchExternalIndexCondition));
    }


    /**
     * Adds a search condition to this Search object.
     *
     * @param condition the search condition to be added.
     */
    public void addCondition(SearchCondition condition)
    {
        _conditionList.add(condition);
    }

    /**
     * Adds search conditions to this Search object.
     *
     * @param conditions An array of search conditions to be added.
     * @throws IllegalArgumentException when conditions is null
     */
    public void addConditions(SearchCondition[] conditions)
    {
        if (conditions == null)
        {
            // Unlike setConditions, null is rejected here instead of being skipped.
            throw new IllegalArgumentException("Search Error:  conditions argument cannot be null");
        }
        for (int i = 0; i < conditions.length; i++)
        {
            addCondition(conditions[i]);
        }
    }

    public void addFulltextCondition(SearchFulltextCondition ftCondition)
    {
    	_fulltextConditionList.add(ftCondition);
    }
    
    public void addFulltextConditions(SearchFulltextCondition[] ftConditions)
    {
        if (ftConditions == null)
        {
            throw new IllegalArgumentException("Search Error:  fulltextConditionList argument cannot be null");
        }
        for (int i = 0; i < ftConditions.length; i++)
        {
            addFulltextCondition(ftConditions[i]);
        }
    }
    
    /**
     * Adds search conditions to this Search object.
     *
     * @param conditionList A list of search conditions to be added.
     * @throws IllegalArgumentException when conditionList is null
     */
    public void addConditions(List<SearchCondition> conditionList) throws IllegalArgumentException
    {
    	if (conditionList == null)
    	{
    		throw new IllegalArgumentException("Search Error:  conditionList argument cannot be null");
    	}
    	for (SearchCondition condition : conditionList)
    	{
    		addCondition(condition);
    	}
    }

    /**
     * Adds fulltext search conditions to this Search object.
     *
     * @param fulltextConditionList A list of fulltext search conditions to be added.
     * @throws IllegalArgumentException when fulltextConditionList is null
     */
    public void addFulltextConditions(List<SearchFulltextCondition> fulltextConditionList) throws IllegalArgumentException
    {
    	if (fulltextConditionList == null)
    	{
    		throw new IllegalArgumentException("Search Error:  fulltextConditionList argument cannot be null");
    	}
    	// The elements are added to the current list; the list passed in is not kept, unlike
    	// setFulltextConditionList.
    	_fulltextConditionList.addAll(fulltextConditionList);
    }

    /**
     * Gets list of SearchCondition objects
     * 
     * @return a list of SearchCondition objects
     */
    public List<SearchCondition> getConditionList()
    {
    	// Returns the live list, so callers that change it change this Search.
    	return _conditionList;
    }
    
    /**
     * Sets the list of SearchCondition objects
     * 
     * @param conditionList a list of SearchCondition objects
     */
    public void setConditionList(List<SearchCondition> conditionList)
    {
        // Stores the given list as is, null included; clearConditions and addCondition would then
        // throw, while hasConditions and isExternalSearch treat null as empty.
        _conditionList = conditionList;
    }

    /**
     * Gets list of SearchFulltextCondition objects
     * @return a list of SearchFulltextCondition objects
     */
    public List<SearchFulltextCondition> getFulltextConditionList()
    {
    	return _fulltextConditionList;
    }
    

    /**
     * Sets the list of SearchFulltextCondition objects
     * @param fulltextConditionList a list of SearchFulltextCondition objects
     */
    public void setFulltextConditionList(List<SearchFulltextCondition> fulltextConditionList)
    {
        _fulltextConditionList = fulltextConditionList;
    }


    /**
     * Gets the list of SearchSortField objects
     * 
     * @return a list of SearchSortField objects
     */
    public List<SearchSortField> getSortFieldList()
    {
    	return _sortFieldList;
    }
    
    /**
     * Sets the list of SearchSortField objects; a null list is ignored.
     * 
     * @param sortFieldList a list of SearchSortField objects
     */
    public void setSortFieldList(List<SearchSortField> sortFieldList)
    {
    	// Null keeps the current list, so the sort field methods never meet a null list through
    	// this setter.
    	if (sortFieldList != null)
    	{
    		_sortFieldList = sortFieldList;
    	}
    }
    
    
    /**
     * Gets the container filter for this search or search configuration..
     * @return the SearchContainerFilter object.
     */
    public SearchContainerFilter getContainerFilter()
    {
        return _containerFilter;
    }

    /**
     * Sets the container filter for this search or search configuration..
     * @param containerFilter the SearchContainerFilter object.
     */
    public void setContainerFilter(SearchContainerFilter containerFilter)
    {
        this._containerFilter = containerFilter;
    }
    

     /**
     * Gets the 3rd party search plug-in to be used for the search.
     * If none is set, the default plug-in id is read from the preferences.
     *
     * @return the plug-in id
     */
    public TeamsIdentifier getPluginId()
    {
    	// The preference default is returned without being stored, so isExternalSearch is not
    	// affected by this call.
    	if (_pluginId == null)
    	{
    		return new TeamsIdentifier(Preferences.getPreference("SEARCH", 
    				"SERVER", 
    				"DEFAULT_SEARCH_PLUGIN_ID"));
    	}
        return _pluginId;
    }

    /**
     * Sets the 3rd party search plug-in to be used for the search
     *
     * @param pluginId the plug-in id
     */
    public void setPluginId(TeamsIdentifier pluginId)
    {
        this._pluginId = pluginId;
    }
    

    /**
     * Gets the list of elements to be used for the search context.
     *
     * @return the list of elements
     */
    public List<SearchElementReference> getCandidateFieldList()
    {
        return _candidateFieldList;
    }
    
    /**
     * Sets the list of elements to be used for the search context.
     * 
     * @param candidateFieldList the list of elements
     */
    public void setCandidateFieldList(List<SearchElementReference> candidateFieldList)
    {
        this._candidateFieldList = candidateFieldList;
    }
    
    /**
     * Gets the list of fixed search conditions.
     *
     * @return the list of fixed conditions
     */
    public List<SearchCondition> getFixedConditionList()
    {
        return _fixedConditionList;
    }
    
    /**
     * Sets the list of fixed search conditions.
     * 
     * @param fixedConditionList the list of fixed SearchCondition objects
     */
    public void setFixedConditionList(List<SearchCondition> fixedConditionList)
    {
        this._fixedConditionList = fixedConditionList;
    }

    /**
     * Sets the relational operator between SearchCondition's that will be used when constructing the query criteria.
     * The legal values are "and" and "or".  When null, the value will be determined by the Preferences data.
     * @param defaultOperator the relational operator
     */
    public void setDefaultOperator(String defaultOperator)
    {
        // Only lower-case "and" and "or" are accepted here, while preference values are compared
        // ignoring case.
        if (defaultOperator != null 
        		&& !defaultOperator.equals("and") 
        		&& !defaultOperator.equals("or"))
        {
            throw new IllegalArgumentException("invalid relational operator = " + defaultOperator);
        }
        _defaultOperator = defaultOperator;
    }
    
    /**
     * Gets the default relational operator between condition elements that will be used to construct the search criteria.
     * If the defaultOperator value is not supplied when setting the Search, then the value is pulled from the 
     * system preferences.  Defaults to AND if no valid preference is found.
     * 
     * @return the relational operator.
     */
    public String getDefaultOperator()
    {
        if (_defaultOperator == null) 
        {
            // Read only while no operator is set; the result is then cached, so later preference
            // changes do not affect this object.
            String defaultDefaultOperator = Preferences.getPreference("SEARCH", "SERVER", "DEFAULT_OPERATOR", true);
            
            if ("and".equalsIgnoreCase(defaultDefaultOperator))
            {
                _defaultOperator = "and";
            }
            else if ("or".equalsIgnoreCase(defaultDefaultOperator))
            {
                _defaultOperator = "or";
            }
            else
            {
                // punt
                _defaultOperator = "and";
            }
        }
        return _defaultOperator;
    }
    
    /**
     * Gets whether keyword input is allowed.  Default is false, thus not allowing keyword input.
     * @return true if the user is allowed to input 'free' keyword vocabulary field entry.
     */
    public boolean isKeywordSearchAllowed()
    {
        return _keywordSearchAllowed;
    }

    /**
     * Sets whether keyword input is allowed.
     * @param keywordSearchAllowed when true allows user to 'free' enter keyword values.
     */
    public void setKeywordSearchAllowed(boolean keywordSearchAllowed)
    {
        _keywordSearchAllowed = keywordSearchAllowed;
    }
    

    /**
     * Sets whether or not this search should be treated as an internal search.
     * 
     * @param isInternal true to mark this search as internal; defaults to false.
     */
    public void setIsInternal(boolean isInternal)
    {
        _isInternal = isInternal;
    }
    
    /**
     * Gets whether or not this search should be treated as an internal search.
     * 
     * @return true if this search is internal, false otherwise.
     */
    public boolean getIsInternal()
    {
        return _isInternal;
    }


	public List<SearchConstants.CONTEXT_TYPE> getValidSearchContextList() {
		return _validSearchContextList;
	}


	public void setValidSearchContextList(List<SearchConstants.CONTEXT_TYPE> validSearchContextList) {
		this._validSearchContextList = validSearchContextList;
	}
	
	
	/**
	 * Builds a new list, so later changes to it never affect the enum or other Search objects.
	 */
	private void setAllSearchContextsValid()
	{
		List<SearchConstants.CONTEXT_TYPE> allSearchContextList = new ArrayList<SearchConstants.CONTEXT_TYPE>();
		for (SearchConstants.CONTEXT_TYPE context : SearchConstants.CONTEXT_TYPE.values())
		{
			allSearchContextList.add(context);
		}
		_validSearchContextList = allSearchContextList;
	}
	
	

    /**
     * @return the Search Time Facet Configuration
     */
    public FacetConfiguration getFacetConfiguration()
    {
        return _facetConfiguration;
    }
    /**
     * @param facetConfiguration - the Search Time Facet Configuration to set.
     */
    public void setFacetConfiguration(FacetConfiguration facetConfiguration)
    {
        this._facetConfiguration = facetConfiguration;
    }
    
    /**
     * @return the Facet Field Restrictions.
     */
    public List<FacetFieldRestriction> getFacetFieldRestrictionList()
    {
        return _facetFieldRestrictionList;
    }
    
    /**
     * @param restrictionList - the Facet Field Restrictions to set.
     */
    public void setFacetFieldRestrictionList(List<FacetFieldRestriction> restrictionList)
    {
       this._facetFieldRestrictionList = restrictionList;
    }


    /**
     * @return the facetConfigId
     */
    public TeamsNumberIdentifier getFacetConfigId()
    {
        return _facetConfigId;
    }


    /**
     * @param facetConfigId the facetConfigId to set
     */
    public void setFacetConfigId(TeamsNumberIdentifier facetConfigId)
    {
        this._facetConfigId = facetConfigId;
    }

    public boolean isTypeCountsRequested()
    {
        return _typeCountsRequested;
    }

    public void setTypeCountsRequested(boolean typeCountsRequested)
    {
        this._typeCountsRequested = typeCountsRequested;
    }

    public boolean isApplySearchFilterUserPrefs() {
        return _applySearchFilterUserPrefs;
    }

    public void setApplySearchFilterUserPrefs(boolean applySearchFilterUserPrefs) {
        this._applySearchFilterUserPrefs = applySearchFilterUserPrefs;
    }


	public AssetConstants.GroupingAttribute getGroupBy()
	{
		return _groupBy;
	}


	public void setGroupBy(AssetConstants.GroupingAttribute groupBy)
	{
		this._groupBy = groupBy;
	}
	
	

	public String getMultilingualLanguageCode() {
		return _multilingualLanguageCode;
	}


	public void setMultilingualLanguageCode(String multilingualLanguageCode) {
		this._multilingualLanguageCode = multilingualLanguageCode;
	}


}
