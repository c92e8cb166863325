package com.eldanex.search.facet;

import java.io.Serializable;

/**
 * This class identifies a single value from a facetable field and the count of records containing that
 * value from the filtered assets.
 *
 *
 */
public class FacetSimpleValue implements Serializable
{
    /**
     * Null until set, and it is stored without any check.
     */
    private String _value = null;
    /**
     * A long holds counts beyond the int range, and a default-built value reports zero assets.
     */
    private long _assetCount = 0;

    /**
     * The default constructor
     */
    public FacetSimpleValue()
    {
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param value   - String
     * @param assetCount        - long
     */
    public FacetSimpleValue(String value, long assetCount)
    {
        this._value = value;
        this._assetCount = assetCount;
    }

    /**
     * @return Value from facet field
     */
    public String getValue()
    {
        return this._value;
    }

    /**
     * This method will set the value from the facet field
     *
     * @param value   - String to set
     */
    public void setValue(String value)
    {
        this._value = value;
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
