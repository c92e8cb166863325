package com.eldanex.search.facet;

import com.eldanex.search.intervalprofile.NumericInterval;

import java.io.Serializable;

/**
 * This class identifies a single value from a facetable field and the count of records containing that
 * value from the filtered assets.  This class is used only for fields that will be searched using
 * numeric interval profiles.
 *
 *
 */
public class FacetNumericIntervalValue implements Serializable
{
    /**
     * Null until set, so readers of a default-built value must allow for no interval.
     */
    private NumericInterval _numericInterval = null;
    /**
     * A long holds counts beyond the int range, and a default-built value reports zero assets.
     */
    private long _assetCount = 0;

    /**
     * The default constructor
     */
    public FacetNumericIntervalValue()
    {
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param numericInterval   - NumericInterval to set
     * @param assetCount        - long
     */
    public FacetNumericIntervalValue(NumericInterval numericInterval, long assetCount)
    {
        this._numericInterval = numericInterval;
        // Neither argument is checked, so a null interval or a negative count is stored as given.
        this._assetCount = assetCount;
    }

    /**
     * @return NumericInterval instance which identifies the range endpoints represented by this interval
     */
    public NumericInterval getNumericInterval()
    {
        return this._numericInterval;
    }

    /**
     * This method will set the NumericInterval instance which identifies the range endpoints represented by this interval
     *
     * @param numericInterval   - NumericInterval to set
     */
    public void setNumericInterval(NumericInterval numericInterval)
    {
        this._numericInterval = numericInterval;
    }

    /**
     * Gets the count of assets that have this value in the search set
     *
     * @return long
     */
    public long getAssetCount()
    {
        return this._assetCount;
    }

    /**
     * Sets the count of assets that have this value in the search set
     *
     * @param assetCount    - long to set
     */
    public void setAssetCount(long assetCount)
    {
        this._assetCount = assetCount;
    }
}
