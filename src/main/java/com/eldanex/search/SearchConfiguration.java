package com.eldanex.search;

import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class contains the user-defined search conditions which can be used to return metadata search results in the
 * search module. 
 */
public class SearchConfiguration implements Serializable
{
    /**
     * Holds its own id, name and description, separate from the wrapped Search, which has its own
     * fields for these.
     */
    private TeamsNumberIdentifier                        _id					= null;
    private String                         _name				= null;
    private String                         _description			= null;
    private List<TeamsNumberIdentifier>    _userGroupIdList		= new ArrayList<TeamsNumberIdentifier>();
    private Search                         _search			    = null;
    private boolean                        _isCustomConfig      = false;
    private TeamsNumberIdentifier          _facetConfigurationId=null; 

    /**
     * Constructor.
     */
    public SearchConfiguration()
    {
        // Starts with a new Search so getSearch() never returns null; setSearch also rejects null.
        _search = new Search();
       
    }
    
    /**
     * returns the id associated with this search configuration.
     * @return the id
     */
    public TeamsNumberIdentifier getId()
    {
        return _id;
    }

    /**
     * sets the id associated with this search configuration.
     * @param configId the id for this search configuration.
     */
    public void setId(TeamsNumberIdentifier configId)
    {
        this._id = configId;
    }
    
    /**
     * gets the name associated with this search configuration
     * @return the search configuration name
     */
    public String getName()
    {
        return _name;
    }

    /**
     * sets the name associated with this search configuration.
     * @param name the search configuration name
     */
    public void setName(String name)
    {
        this._name = name;
    }

    /**
     * gets the description associated with this search configuration.
     * @return the search configuration description
     */
    public String getDescription()
    {
        return _description;
    }

    /**
     * sets the description associated with this search configuration.
     * @param description the search configuration description
     */
    public void setDescription(String description)
    {
        this._description = description;
    }

    /**
     * gets all of the user group id's associated with this search
     * configuration.
     * @return the user groups the search configuration can be seen by
     */
    public List<TeamsNumberIdentifier> getUserGroupIdList()
    {
        // Returns the live list, so changes made by callers go straight into this configuration.
        return _userGroupIdList;
    }

    /**
     * sets all of the user group id's associated with this search
     * configuration.
     * @param userGroupIdList the user groups the search configuration can be seen by
     */
    public void setUserGroupIdList(List<TeamsNumberIdentifier> userGroupIdList)
    {
        this._userGroupIdList = userGroupIdList;
    }

    /**
     * gets the search object for this search configuration.
     * @return the search object
     */
    public Search getSearch()
    {
        /**
         * Default Operator We don't apply defaults there
         * Set it to null
         */
        _search.setDefaultOperator(null);
        
        // Every call clears the operator on the shared Search, so a later getDefaultOperator() on
        // it reads the preference again instead of keeping a value set earlier.
        return _search;
    }

    /**
     * sets the search object for this search configuration.
     * @param search the search object
     */
    public void setSearch(Search search) throws IllegalArgumentException
    {
        if (search == null)
        {
            // Null is rejected to keep _search non-null, which getSearch() needs before it calls
            // into the Search.
            throw new IllegalArgumentException("SearchConfiguration Error:  search argument cannot be null");
        }
        
        this._search = search;
    }

    /**
     * gets whether or not this search configuration is custom 
     * 
     * @return true if custom, false if not a custom search configuration.
     */
    public boolean getIsCustomConfig()
    {
        return _isCustomConfig;
    }

    /**
     * sets whether or not this search configuration is custom
     * 
     * @param isCustomConfig pass true to define a custom search configuration.
     */
    public void setIsCustomConfig(boolean isCustomConfig)
    {
        this._isCustomConfig = isCustomConfig;
    }

    /**
     * gets the facet configuration assigned to this search configuration.
     * @return the facet configuration id.
     */
    public TeamsNumberIdentifier getFacetConfigurationId()
    {
        return _facetConfigurationId;
    }

    /**
     * sets the facet configuration id for this search configuration.
     * @param facetConfigurationId the id of the facet configuration to assign
     * this search.  
     */
    public void setFacetConfigurationId(TeamsNumberIdentifier facetConfigurationId)
    {
        this._facetConfigurationId = facetConfigurationId;
    }
}
