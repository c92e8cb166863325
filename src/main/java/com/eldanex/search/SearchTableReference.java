/*
 * Refers to a table by id and carries a list of references to fields within it. The list starts
 * empty, so a reference built without one can be read and appended to at once.
 * setTableFieldReferenceList replaces the list with the caller's own, null included.
 */
package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;

import java.util.ArrayList;
import java.util.List;

public class SearchTableReference extends SearchElementReference
{
    private TeamsIdentifier _tableId = null;

    /**
     * getTableFieldReferenceList returns this same list, so any change a caller makes to it lands
     * straight in this reference.
     */
    private List<SearchTableFieldReference> _tableFieldReferenceList = new ArrayList<SearchTableFieldReference>();

    public SearchTableReference()
    {
    }

    /**
     * Constructor.
     * 
     * @param tableId
     */
    public SearchTableReference(TeamsIdentifier tableId)
    {
        setTableId(tableId);
    }

    /**
     * Constructor.
     * 
     * @param tableId
     * @param tableFieldReferenceList
     */
    public SearchTableReference(TeamsIdentifier tableId, List<SearchTableFieldReference> tableFieldReferenceList)
    {
        setTableId(tableId);
        setTableFieldReferenceList(tableFieldReferenceList);
    }

    public TeamsIdentifier getTableId()
    {
        return _tableId;
    }

    public void setTableId(TeamsIdentifier tableId)
    {
        _tableId = tableId;
    }

    public List<SearchTableFieldReference> getTableFieldReferenceList()
    {
        return _tableFieldReferenceList;
    }

    public void setTableFieldReferenceList(List<SearchTableFieldReference> tableFieldReferenceList)
    {
        _tableFieldReferenceList = tableFieldReferenceList;
    }

}
