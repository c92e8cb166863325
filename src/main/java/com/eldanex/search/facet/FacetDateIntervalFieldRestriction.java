package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.search.intervalprofile.DateInterval;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This object represents restrictions in the SearchEngine for a metadata
 * date field.  The range of dates are divided into a set of
 * intervals defined by an IntervalProfile.
 *
 */
@SuppressWarnings("serial")
public class FacetDateIntervalFieldRestriction extends FacetFieldRestriction implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	private List<DateInterval> _valueList = new ArrayList<DateInterval>();

    ///////////////////////////////
    // Constructors
    ///////////////////////////////

    public FacetDateIntervalFieldRestriction ()
    { }

    /**
     * Unlike the cascading restriction, this leaves the base behavior at DROP.
     */
    public FacetDateIntervalFieldRestriction (TeamsIdentifier fieldId, List<DateInterval> valueList)
    {
		super(fieldId);

		// The list is stored as given; passing null replaces the empty default.
		_valueList = valueList;
		}

    ///////////////////////////////
    // Property Accessors
    ///////////////////////////////

    public List<DateInterval> getValueList()
    {
		return _valueList;
	}

    public void setValueList (List<DateInterval> valueList)
    {
		_valueList = valueList;
    }
}
