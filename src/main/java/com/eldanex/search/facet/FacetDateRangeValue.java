/*
 * Pairs one date range facet value with the number of assets that fall in it.
 */
package com.eldanex.search.facet;

import java.io.Serializable;

@SuppressWarnings("serial")
public class FacetDateRangeValue implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	private DateRange _dateRange = null;
	/**
	 * Zero until set by the two-argument constructor or setAssetCount.
	 */
	private long _assetCount = 0;

	///////////////////////////////
	// Constructors
	///////////////////////////////

	public FacetDateRangeValue () { }

	/**
	 * The range object is stored as given, so a null range is accepted.
	 */
	public FacetDateRangeValue (DateRange dateRange, long assetCount)
	{
		_dateRange = dateRange;
		_assetCount = assetCount;
	}

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	public DateRange getDateRange()
	{
		return _dateRange;
	}

	public void setDateRange(DateRange dateRange)
	{
		_dateRange = dateRange;
	}

	public long getAssetCount()
	{
		return _assetCount;
	}

	public void setAssetCount(long assetCount)
	{
		_assetCount = assetCount;
	}
}
