/*
 * Refers to one field inside a given table by adding a table id to the field reference its parent
 * holds; the two-argument constructor sets both ids through setters.
 */
package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;

public class SearchTableFieldReference extends SearchFieldReference
{
    private TeamsIdentifier _tableId;

    public SearchTableFieldReference()
    {
    }

    public SearchTableFieldReference(TeamsIdentifier tableId, TeamsIdentifier fieldId)
    {
        setTableId(tableId);
        setFieldId(fieldId);
    }

    public TeamsIdentifier getTableId()
    {
        return _tableId;
    }

    public void setTableId(TeamsIdentifier tableId)
    {
        _tableId = tableId;
    }
}
