package com.eldanex.search.facet;

import com.eldanex.search.intervalprofile.DateInterval;

import java.io.Serializable;
import java.util.List;

/**
 * One date interval with the number of assets that fall in it.
 */
@SuppressWarnings("serial")
public class FacetDateIntervalValue implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	private DateInterval _dateInterval = null;
	/**
	 * Zero until set by the constructor or setter.
	 */
	private long _assetCount = 0;

	// the string representation of the dates for this interval
	private List<String> _tokenExpansionList = null;

	///////////////////////////////
	// Constructors
	///////////////////////////////

	public FacetDateIntervalValue () { }

	/**
	 * The token expansion list stays null here; it is filled only when expansions were requested.
	 */
	public FacetDateIntervalValue (DateInterval dateInterval,
	                               long assetCount)
	{
		_dateInterval = dateInterval;
		_assetCount = assetCount;
	}

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	public DateInterval getDateInterval()
	{
		return _dateInterval;
	}

	public void setDateInterval(DateInterval dateInterval)
	{
		_dateInterval = dateInterval;
	}

	public long getAssetCount()
	{
		return _assetCount;
	}

	public void setAssetCount(long assetCount)
	{
		_assetCount = assetCount;
	}

	/**
	* This is all the dates that are in this interval that are found in the index,
	* this list will only be populated when the arguments to the search request specifies
	* token expansions for this date interval facet field.
	*/
	public List<String> getTokenExpansionList()
	{
		return _tokenExpansionList;
	}

	public void setTokenExpansionList(List<String> tokenExpansionList)
	{
		_tokenExpansionList = tokenExpansionList;
	}
}
