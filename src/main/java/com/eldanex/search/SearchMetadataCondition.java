/*
 * Holds one search condition that pairs a metadata field id with a relational operator id and a
 * string value, plus an optional display form of that value. The three-argument constructor goes
 * through the public setters, so any override of them also applies at construction. Only its own
 * setter fills the display value.
 */
package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;

/**
 * SearchMetadataCondition
 * 
 * @deprecated
 */

@Deprecated
public class SearchMetadataCondition extends SearchCondition
{
    private TeamsIdentifier _metadataFieldId = null;

    private TeamsIdentifier _relationalOperatorId = null;

    private String _value = null;

    /**
     * Kept apart from _value so a caller can store a readable form alongside the raw value; both
     * constructors leave it null.
     */
    private String _displayValue = null;

    public SearchMetadataCondition()
    {}

    public SearchMetadataCondition(TeamsIdentifier metadataFieldId, TeamsIdentifier relationalOperatorId, String value)
    {
        setMetadataFieldId(metadataFieldId);
        setRelationalOperatorId(relationalOperatorId);
        setValue(value);
    }

    public TeamsIdentifier getMetadataFieldId()
    {
        return _metadataFieldId;
    }

    public void setMetadataFieldId(TeamsIdentifier metadataFieldId)
    {
        _metadataFieldId = metadataFieldId;
    }

    public TeamsIdentifier getRelationalOperatorId()
    {
        return _relationalOperatorId;
    }

    public void setRelationalOperatorId(TeamsIdentifier relationalOperatorId)
    {
        _relationalOperatorId = relationalOperatorId;
    }

    public String getValue()
    {
        return _value;
    }

    public void setValue(String value)
    {
        _value = value;
    }

    public String getDisplayValue()
    {
        return _displayValue;
    }

    public void setDisplayValue(String displayValue)
    {
        _displayValue = displayValue;
    }

}
