/*
 * Searches a metadata table by holding the table id and a list of field conditions, each picking
 * rows by field, operator and value. Conditions are added one at a time or by replacing the whole
 * list. Add and clear act on whatever list is current, so after setTabularFieldList(null) both
 * throw NullPointerException.
 */
package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchTabularCondition
 */
public class SearchTabularCondition extends SearchCondition
{
    private TeamsIdentifier _metadataTableId = null;

    private List<SearchTabularFieldCondition> _tabularFieldList = new ArrayList<SearchTabularFieldCondition>();

    public TeamsIdentifier getMetadataTableId()
    {
        return _metadataTableId;
    }

    public void setMetadataTableId(TeamsIdentifier metadataTableId)
    {
        _metadataTableId = metadataTableId;
    }

    public List<SearchTabularFieldCondition> getTabularFieldList()
    {
        return _tabularFieldList;
    }

    public void setTabularFieldList(List<SearchTabularFieldCondition> tabularFieldList)
    {
        _tabularFieldList = tabularFieldList;
    }

    public void addTabularFieldCondition(SearchTabularFieldCondition tabularFieldCondition)
    {
        _tabularFieldList.add(tabularFieldCondition);
    }

    public void clearTabularFieldConditions()
    {
        _tabularFieldList.clear();
    }
}
