package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This object represents restrictions in the SearchEngine for a system
 * date field metadata such as Entry Date or Modified Date.
 *
 */
@SuppressWarnings("serial")
public class FacetDateRangeFieldRestriction extends FacetFieldRestriction implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	private List<DateRange> _valueList = new ArrayList<DateRange>();

	///////////////////////////////
	// Constructors
	///////////////////////////////

	public FacetDateRangeFieldRestriction() { }

	/**
	 * Leaves the behavior at DROP; the list is stored as given and may be null.
	 */
	public FacetDateRangeFieldRestriction (TeamsIdentifier fieldId, List<DateRange> valueList)
	{
		super(fieldId);
		_valueList = valueList;
	}

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	public List<DateRange> getValueList()
	{
		return _valueList;
	}

	public void setValueList(List<DateRange> valueList)
	{
		_valueList = valueList;
	}
}
