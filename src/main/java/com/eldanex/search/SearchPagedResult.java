package com.eldanex.search;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.search.facet.FacetFieldResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A single page of search results. The hit count, total hit count and offset are independent
 * longs, and no setter checks them against each other or against the id list.
 */
public class SearchPagedResult implements Serializable
{
    private List<AssetIdentifier> _assetIdList = null;

    private long _hitCount = 0L;

    private long _totalHitCount = 0L;

    private long _offset = 0L;

    /**
     * Controls whether returned conditions were invalid. This may occur if a caller passes a condition
     * with an empty or invalid value. In this case, the condition will be ommitted from the actual search, resulting
     * in a possibly broader search than intended.
     */
    private boolean _containsInvalidConditions = false;

    /**
     * Contains each "Facet" response.
     */
    private List<FacetFieldResponse> _facetFieldResponseList = new ArrayList<FacetFieldResponse>();
    
    /** Result counts by search type. */
    private SearchTypeCounts _searchTypeCounts = null;

    /**
     * This map stays null until it is set, while the facet list starts out empty, so callers must
     * handle a null map here.
     */
    private Map<String, Long> _assetGroupCount = null;

    public List<AssetIdentifier> getAssetIdList()
    {
        return _assetIdList;
    }

    /**
     * The list is stored as passed, so later changes the caller makes to it show through this
     * object.
     */
    public void setAssetIdList(List<AssetIdentifier> _assetIdList)
    {
        this._assetIdList = _assetIdList;
    }

    public long getHitCount()
    {
        return _hitCount;
    }

    public void setHitCount(long hitCount)
    {
        _hitCount = hitCount;
    }

    public long getTotalHitCount()
    {
        return _totalHitCount;
    }

    public void setTotalHitCount(long totalHitCount)
    {
        this._totalHitCount = totalHitCount;
    }

    public long getOffset()
    {
        return _offset;
    }

    public void setOffset(long offset)
    {
        _offset = offset;
    }

    public boolean isContainsInvalidConditions()
    {
        return _containsInvalidConditions;
    }

    public void setContainsInvalidConditions(boolean containsInvalidConditions)
    {
        _containsInvalidConditions = containsInvalidConditions;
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

	public Map<String, Long> getAssetGroupCount() {
		return _assetGroupCount;
	}

	public void setAssetGroupCount(Map<String, Long> _assetGroupCount) {
		this._assetGroupCount = _assetGroupCount;
	}
}
