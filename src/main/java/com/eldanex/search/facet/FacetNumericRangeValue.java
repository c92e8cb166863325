package com.eldanex.search.facet;

import java.io.Serializable;

/**
 * This class identifies a single value from a facetable field and the count of records containing that
 * value from the filtered assets.  This class is used only for fields that will be searched using
 * numeric range profiles.
 *
 *
 */
public class FacetNumericRangeValue implements Serializable
{
    private NumericRange _numericRange = null;
    /**
     * A long holds counts beyond the int range, and a default-built value reports zero assets.
     */
    private long _assetCount = 0;

    /**
     * The default constructor
     */
    public FacetNumericRangeValue()
    {
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param numericRange   - NumericRange to set
     * @param assetCount        - long
     */
    public FacetNumericRangeValue(NumericRange numericRange, long assetCount)
    {
        this._numericRange = numericRange;
        // Neither argument is checked, so a null range or a negative count is stored as given.
        this._assetCount = assetCount;
    }

    /**
     * @return NumericRange instance which identifies the range endpoints represented by this range
     */
    public NumericRange getNumericRange()
    {
        return this._numericRange;
    }

    /**
     * This method will set the NumericRange instance which identifies the range endpoints represented by this range
     *
     * @param numericRange   - NumericRange to set
     */
    public void setNumericRange(NumericRange numericRange)
    {
        this._numericRange = numericRange;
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
