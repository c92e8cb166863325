package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

/**
 * This class is an encapsulation of the Numeric Range Field that will be used for a particular
 * facet operation.
 *
 *
 * @see FacetConfigurationField
 */
public class FacetNumericRangeFieldRequest extends FacetFieldRequest
{
    /**
     * Boxed Long so that null can mean not given. A null start or end is derived from the asset
     * search domain for the field.
     */
    private Long _start = null;
    private Long _end = null;
    /**
     * Null when not set. Nothing here checks that it is positive or that start is not after end,
     * so those must hold for whoever splits the range into bins.
     */
    private Long _rangeSize = null;

    /**
     * The default constructor
     */
    public FacetNumericRangeFieldRequest()
    {
        
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param fieldId   - TeamsIdentifier (field to facet on)
     * @param start - start value.  If null, then start value is derived from the asset search domain for the field
     * @param end - end value.  If null, then end value is derived from the asset search domain for the field
     * @param rangeSize - size of the bins to be applied for all numeric ranges created from this field
     *
     */
    public FacetNumericRangeFieldRequest(TeamsIdentifier fieldId, Long start, Long end, Long rangeSize)
    {
        super(fieldId);
        this._start = start;
        this._end = end;
        // The values are stored without checks. For example, start 0, end 100 and range size 25
        // describe four bins of width 25.
        this._rangeSize = rangeSize;
    }

    /**
     * @return start value
     */
    public Long getStart()
    {
        return _start;
    }

    /**
     * This method will set the start value
     *
     * @param start - start value
     */
    public void setStart(Long start)
    {
        this._start = start;
    }

    /**
     * @return Long - end value
     */
    public Long getEnd()
    {
        return _end;
    }

    /**
     * This method will set the end value
     *
     * @param end - Long
     */
    public void setEnd(Long end)
    {
        this._end = end;
    }

    /**
     * @return Long - range size
     */
    public Long getRangeSize()
    {
        return _rangeSize;
    }

    /**
     * This method will set the range size.
     *
     * @param rangeSize - Long
     */
    public void setRangeSize(Long rangeSize)
    {
        this._rangeSize = rangeSize;
    }
}
