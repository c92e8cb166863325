package com.eldanex.recent;

import com.eldanex.recent.RecentAccessConstants.RecentAccessAssetSortField;
import com.eldanex.recent.RecentAccessConstants.RecentAccessObjectSortOrder;

import java.io.Serializable;

/**
 * Represents values used for sorting recently accessed assets.
 */
public class RecentAccessAssetSortCriteria implements Serializable
{
    /** Sort order of returned assets. Default is ascending. */
    private RecentAccessObjectSortOrder sortOrder = RecentAccessObjectSortOrder.ASCENDING;

    /** Sort field to sort recent access objects by. Default is by most recent access. */
    private RecentAccessAssetSortField sortField = RecentAccessAssetSortField.MOST_RECENTLY_ACCESSED;

    /**
     * A new instance sorts ascending by most recent access until the setters change it.
     */
    public RecentAccessAssetSortCriteria() {}

    public RecentAccessObjectSortOrder getSortOrder()
    {
        return sortOrder;
    }
    /**
     * Accepts null; nothing here restores the ascending default.
     */
    public void setSortOrder(RecentAccessObjectSortOrder sortOrder)
    {
        this.sortOrder = sortOrder;
    }
    public RecentAccessAssetSortField getSortField()
    {
        return sortField;
    }
    /**
     * Accepts null; nothing here restores the most-recently-accessed default.
     */
    public void setSortField(RecentAccessAssetSortField sortField)
    {
        this.sortField = sortField;
    }
}
