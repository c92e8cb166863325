package com.eldanex.search.facet;

import java.io.Serializable;

/**
 *
 * This class identifies a numeric range with a beginning number and an ending number.
 *
 *
 */
public class NumericRange implements Serializable
{
    /**
     * Boxed Long so that either end can be null. Nothing here checks that start is not greater
     * than end.
     */
    private Long _startValue = null;
    private Long _endValue = null;
    /**
     * False marks a calculated range and true a custom one. The two-argument constructor leaves it
     * false.
     */
    private boolean _customRange = false;

    /**
     * The default constructor
     */
    public NumericRange()
    {
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param startValue   - Long
     * @param endValue        - Long
     */
    public NumericRange(Long startValue, Long endValue)
    {
        this._startValue = startValue;
        this._endValue = endValue;
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param startValue   - Long
     * @param endValue        - Long
     * @param customRange        - boolean indicates if this range is custom (true) or calculated (false)
     */
    public NumericRange(Long startValue, Long endValue, boolean customRange)
    {
        this._startValue = startValue;
        this._endValue = endValue;
        this._customRange = customRange;
    }

    /**
     * Gets the starting value of the range
     *
     * @return Long
     */
    public Long getStartValue()
    {
        return this._startValue;
    }

    /**
     * This method will set the start value for the range
     *
     * @param startValue   - Long to set
     */
    public void setStartValue(Long startValue)
    {
        this._startValue = startValue;
    }

    /**
     * Gets the ending value of the range
     *
     * @return Long
     */
    public Long getEndValue()
    {
        return this._endValue;
    }

    /**
     * This method will set the end value for the range
     *
     * @param endValue   - Long to set
     */
    public void setEndValue(Long endValue)
    {
        this._endValue = endValue;
    }

    /**
     * This method will return a boolean indicating if the range is based on a custom range.
     *
     * @return boolean - custom range (true) or calculated range (false)
     */
    public boolean isCustomRange()
    {
        return _customRange;
    }

    /**
     * This method will set a boolean indicating if the range is based on a custom range.
     *
     * @param customRange   - boolean - custom range (true) or calculated range (false)
     */
    public void setCustomRange(boolean customRange)
    {
        this._customRange = customRange;
    }

    /**
     * This method will return a boolean indicating if the range is based on a custom range.
     *
     * @return boolean - custom range (true) or calculated range (false)
     */
    public boolean getCustomRange()
    {
        // Returns the same field as isCustomRange, so the flag can be read through either accessor
        // name.
        return this._customRange;
    }
}
