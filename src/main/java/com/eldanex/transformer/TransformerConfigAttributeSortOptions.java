/*
 * Describes how transformer configuration attributes are sorted, by name or by value and ascending
 * or descending, and turns that choice into an ordering fragment such as "attr_name asc". The
 * no-argument constructor defaults to name ascending, and the static helper reads an instance only
 * through its getters.
 */
package com.eldanex.transformer;

import java.io.Serializable;

public class TransformerConfigAttributeSortOptions implements Serializable {

    public static enum SORT_BY { NAME, VALUE };

    private SORT_BY sort_by = null;
    
    public static enum SORT_ORDER { ASC, DESC };
    
    private  SORT_ORDER sort_order = null;

    public TransformerConfigAttributeSortOptions() {
        sort_by = SORT_BY.NAME;
        sort_order = SORT_ORDER.ASC;
    }
    
    /**
     * Null arguments are kept as given; the helper then leaves that half out of its fragment.
     */
    public TransformerConfigAttributeSortOptions(SORT_BY sortBy, SORT_ORDER sortOrder) {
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
    
    /**
     * Appends the column and then the direction. For example, VALUE with DESC gives "attr_value
     * desc", and NAME with a null order gives "attr_name " with a trailing space. If both fields
     * are null the result is empty, and a null sortOption throws NullPointerException.
     */
    public static String getTransformerConfigAttrSortingDetail(
            TransformerConfigAttributeSortOptions sortOption) {
        String sortingDetail = "";
        if (sortOption.getSortBy() == SORT_BY.NAME) {
            sortingDetail += "attr_name ";
        } else if (sortOption.getSortBy() == SORT_BY.VALUE) {
            sortingDetail += "attr_value ";
        }

        if (sortOption.getSortOrder() == SORT_ORDER.ASC) {
            sortingDetail += "asc";
        } else if (sortOption.getSortOrder() == SORT_ORDER.DESC) {
            sortingDetail += "desc";
        }
        return sortingDetail;
    }

}
