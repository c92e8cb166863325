/*
 * Holds how a container's children are sorted, as a field and a direction, defaulting to ascending
 * by sequence.
 */
package com.eldanex.container;

import java.io.Serializable;

public class ContainerChildSortCriteria implements Serializable
{
    
    private ContainerConstants.ChildSortOrder _sortOrder = ContainerConstants.ChildSortOrder.ASCENDING;
    private ContainerConstants.ChildSortField _sortField = ContainerConstants.ChildSortField.SEQUENCE;
       
    public ContainerConstants.ChildSortOrder getSortOrder()
    {
        return _sortOrder;
    }
    public void setSortOrder(ContainerConstants.ChildSortOrder order)
    {
        _sortOrder = order;
    }
    
    public ContainerConstants.ChildSortField getSortParameter()
    {
        return _sortField;
    }
    
    public void setSortParameter(ContainerConstants.ChildSortField parameter)
    {
        _sortField = parameter;
    }

    /**
     * The hash is taken from the sort field only, so two criteria that differ only in sort order
     * give the same hash code.
     */
    @Override
    public int hashCode()
    {
        return _sortField.hashCode();
    }
}
