package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

/**
 * This object represents facet criteria for a system or user metadata
 * date field.  The range of dates are divided into a set of
 * intervals defined by a FacetDateIntProfileObject.
 *
 */
public class FacetDateIntervalFieldRequest extends FacetFieldRequest
{
	///////////////////////////////
	// Members
	///////////////////////////////

	TeamsIdentifier _intervalProfileId = null;
	/**
	 * Defaults to true, unlike the other flags in this package, which default to false.
	 */
	boolean _displayBySequence = true;

    ///////////////////////////////
    // Constructors
    ///////////////////////////////

    public FacetDateIntervalFieldRequest ()
    {}

    /**
     * The interval profile id identifies the profile that divides the date range into intervals.
     */
    public FacetDateIntervalFieldRequest (TeamsIdentifier fieldId, TeamsIdentifier intervalProfileId)
    {
    	super(fieldId);
    	_intervalProfileId = intervalProfileId;
    }

    ///////////////////////////////
    // Property Accessors
    ///////////////////////////////

	public TeamsIdentifier getIntervalProfileId()
	{
		return _intervalProfileId;
	}

	public void setIntervalProfileId(TeamsIdentifier intervalProfileId)
	{
		_intervalProfileId = intervalProfileId;
	}

	public boolean isDisplayBySequence()
	{
		return _displayBySequence;
	}

	public void setDisplayBySequence(boolean displayBySequence)
	{
		_displayBySequence = displayBySequence;
	}
}
