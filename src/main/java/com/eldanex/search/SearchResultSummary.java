package com.eldanex.search;

import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.facet.FacetFieldResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search Result Summary
 */

public class SearchResultSummary implements Serializable
{
    /** Stores the number of results that matched the search condition. */
    protected long _hitCount = 0L;
    
    /**
     * Controls whether returned conditions were invalid. This may occur if a caller passes a condition
     * with an empty or invalid value. In this case, the condition will be ommitted from the actual search, resulting
     * in a possibly broader search than intended.
     */
    private boolean _containsInvalidConditions = false;
    
    /** Total hit count of the search. */
    private long _totalHitCount = 0L;
    
    /**
     * Contains facet matches for the specified facet field list in the search condition.
     */
    private List<FacetFieldResponse> _facetFieldResponseList = new ArrayList<FacetFieldResponse>();
    
    /** Result counts by search type. */
    private SearchTypeCounts _searchTypeCounts = null;
    
    /**
     * Stays null when the no-argument constructor is used.
     */
    protected TeamsNumberIdentifier _id;

    /**
     * Constructs a SearchResultSumary object using no argument.
     */
    public SearchResultSummary()
    { }

    /**
     * Setting the hit count to 0 only repeats the field's default value.
     */
    public SearchResultSummary(TeamsNumberIdentifier id)
    {
        _id = id;
        _hitCount = 0L;
    }

    public long getHitCount()
    {
        return _hitCount;
    }

    public void setHitCount(long hitCount)
    {
        _hitCount = hitCount;
    }

    public TeamsNumberIdentifier getId()
    {
        return _id;
    }

    public void setId(TeamsNumberIdentifier searchResultId)
    {
        _id = searchResultId;
    }

    /**
     * The getter uses the "get" prefix, unlike the "is" prefix in SearchPagedResult, so the two
     * classes expose this property under different names.
     */
    public boolean getContainsInvalidConditions()
    {
        return _containsInvalidConditions;
    }

    /**
     * This setter takes no argument and can only turn the flag on, so the flag cannot be cleared
     * once it is set.
     */
    public void setContainsInvalidConditions()
    {
        _containsInvalidConditions = true;
    }

    public long getTotalHitCount()
    {
        return _totalHitCount;
    }

    public void setTotalHitCount(long totalHitCount)
    {
        this._totalHitCount = totalHitCount;
    }

    public List<FacetFieldResponse> getFacetFieldResponseList()
    {
        return _facetFieldResponseList;
    }

    /**
     * Passing null replaces the empty default list, and getFacetFieldResponseList will then return
     * null.
     */
    public void setFacetFieldResponseList(List<FacetFieldResponse> facetFieldResponseList)
    {
        _facetFieldResponseList = facetFieldResponseList;
    }

    /**
     * @return the _searchTypeCounts
     */
    public SearchTypeCounts getSearchTypeCounts()
    {
        return _searchTypeCounts;
    }

    /**
     * @param searchTypeCounts
     *            the _searchTypeCounts to set
     */
    public void setSearchTypeCounts(SearchTypeCounts searchTypeCounts)
    {
        this._searchTypeCounts = searchTypeCounts;
    }
}
