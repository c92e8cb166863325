package com.eldanex.recent;

import com.eldanex.recent.RecentAccessConstants.RecentAccessContainerSortField;
import com.eldanex.recent.RecentAccessConstants.RecentAccessObjectSortOrder;

import java.io.Serializable;

/**
 * Represents values used for sorting recently accessed containers.
 */
public class RecentAccessContainerSortCriteria implements Serializable
{
    /** Sort order of returned containers. Default is ascending. */
    private RecentAccessObjectSortOrder sortOrder = RecentAccessObjectSortOrder.ASCENDING;

    /** Sort field to sort recent access objects by. Default is by most recent access. */
    private RecentAccessContainerSortField sortField = RecentAccessContainerSortField.MOST_RECENTLY_ACCESSED;

    /**
     * A new instance sorts ascending by most recent access until the setters change it.
     */
    public RecentAccessContainerSortCriteria() {}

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
    public RecentAccessContainerSortField getSortField()
    {
        return sortField;
    }
    /**
     * Accepts null; nothing here restores the most-recently-accessed default.
     */
    public void setSortField(RecentAccessContainerSortField sortField)
    {
        this.sortField = sortField;
    }
}
