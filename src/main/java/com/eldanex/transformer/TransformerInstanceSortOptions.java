package com.eldanex.transformer;

import com.weldero.common.SortOrder;

import java.io.Serializable;

/**
 * Sort key and direction for transformer instance queries. By default the order is ascending by
 * name.
 */
public class TransformerInstanceSortOptions implements Serializable{

    public static enum SORT_BY { ID, NAME, DESCRIPTION, TYPE   };   

    private SORT_BY sort_by = null;
    
    private  SortOrder sort_order = null;

    public TransformerInstanceSortOptions() {
        sort_by = SORT_BY.NAME;
        sort_order = SortOrder.ASCENDING;
    }
    
    /**
     * Both arguments are stored as given, null included.
     */
    public TransformerInstanceSortOptions(SORT_BY sortBy, SortOrder sortOrder) {
        sort_by = sortBy;
        sort_order = sortOrder;
    }
    
    /**
     * Get the value of SortBy.
     *
     * @return value of SortBy.
     */
    public SORT_BY getSortBy()
    {
        return sort_by;
    }

    /**
     * Set the value of SortBy.
     *
     * @param sortBy  Value to assign to SortBy.
     */
    public void setSortBy(SORT_BY  sortBy)
    {
        this.sort_by  = sortBy;
    }
    
    public SortOrder getSortOrder()
    {
        return sort_order;
    }
    
    /**
     * Set the value of SortOrder.
     *
     * @param sortOrder  Value to assign to SortOrder.
     */
    public void setSortOrder(SortOrder  sortOrder)
    {
        this.sort_order  = sortOrder;
    }
}
