package com.eldanex.transformer;

import java.io.Serializable;

/**
 * Sort key and direction for transformer queries. By default the order is ascending by name.
 */
public class TransformerInfoSortOptions implements Serializable{

    public static enum SORT_BY { NAME, DESCRIPTION, TRANSFORMER_ID };

    private SORT_BY sort_by = null;
    
    public static enum SORT_ORDER { ASC, DESC };
    
    private  SORT_ORDER sort_order = null;

    public TransformerInfoSortOptions() {
        sort_by = SORT_BY.NAME;
        sort_order = SORT_ORDER.ASC;
    }
    
    /**
     * A null key or order is stored as given.
     */
    public TransformerInfoSortOptions(SORT_BY sortBy, SORT_ORDER sortOrder) {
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
    
    public SORT_ORDER getSortOrder()
    {
        return sort_order;
    }
    
    /**
     * Set the value of SortOrder.
     *
     * @param sortOrder  Value to assign to SortOrder.
     */
    public void setSortOrder(SORT_ORDER  sortOrder)
    {
        this.sort_order  = sortOrder;
    }
    
}
