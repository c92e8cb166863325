package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;

/**
 * SearchTabularFieldCondition is part of the SearchTabularCondition.
 * It describes a criteria that specifies a row to be included in the search.
 * Since the condition may only specify a small number of columns, there may
 * be multiple condition records in the SearchTabularCondition.
 * For example: Color = Yellow, select rows where Color 
 *  equals "Yellow". 
 */

public class SearchTabularFieldCondition extends SearchMetadataCondition
{
    public SearchTabularFieldCondition()
    {
    }

    /**
     * This constructor sets the same three values as the matching constructor in
     * SearchMetadataCondition.
     */
    public SearchTabularFieldCondition(TeamsIdentifier metadataFieldId, TeamsIdentifier relationalOperatorId, String value)
    {
        setMetadataFieldId(metadataFieldId);
        setRelationalOperatorId(relationalOperatorId);
        setValue(value);
    }
}
