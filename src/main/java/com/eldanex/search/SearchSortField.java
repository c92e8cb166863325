/*
 * Names one metadata field to sort search results by, and the direction, which must be the exact
 * lowercase string asc or desc. The two-argument constructor goes through setSortOrder, so a bad
 * order fails at construction. The no-argument constructor leaves sortOrder null.
 */
package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

public class SearchSortField implements Serializable
{
    protected TeamsNumberIdentifier id = null;

    protected TeamsIdentifier metadataFieldId = null;

    protected String sortOrder = null;

    public SearchSortField()
    {
    }

    public SearchSortField(TeamsIdentifier metadataFieldId, String sortOrder)
    {
        setMetadataFieldId(metadataFieldId);
        setSortOrder(sortOrder);
    }

    public TeamsNumberIdentifier getId()
    {
        return id;
    }

    public void setId(TeamsNumberIdentifier id)
    {
        this.id = id;
    }

    public TeamsIdentifier getMetadataFieldId()
    {
        return metadataFieldId;
    }

    public void setMetadataFieldId(TeamsIdentifier metadataFieldId)
    {
        this.metadataFieldId = metadataFieldId;
    }

    public String getSortOrder()
    {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder)
    {
        // The comparison is case-sensitive, so "ASC" is rejected, and a null argument throws
        // NullPointerException from equals before the check can run.
        if (!sortOrder.equals("asc") && !sortOrder.equals("desc"))
        {
            throw new IllegalArgumentException("invalid sortOrder = " + sortOrder);
        }

        this.sortOrder = sortOrder;
    }

}
