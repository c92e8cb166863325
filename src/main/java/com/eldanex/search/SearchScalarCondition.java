/*
 * Adds no state to its parent metadata condition; its type alone marks a scalar condition, and its
 * constructor fills field, operator and value through inherited setters.
 */
package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;

/**
 * SearchScalarCondition.
 */

public class SearchScalarCondition extends SearchMetadataCondition
{
    public SearchScalarCondition()
    {
    }

    public SearchScalarCondition(TeamsIdentifier metadataFieldId, TeamsIdentifier relationalOperatorId, String value)
    {
        setMetadataFieldId(metadataFieldId);
        setRelationalOperatorId(relationalOperatorId);
        setValue(value);
    }

}
