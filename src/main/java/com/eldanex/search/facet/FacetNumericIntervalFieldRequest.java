package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

/**
 * This object represents facet criteria for a system or user metadata
 * number field.  The range of numbers are divided into a set of
 * intervals defined by a FacetNumericIntProfileObject.
 *
 */
public class FacetNumericIntervalFieldRequest extends FacetFieldRequest
{
	///////////////////////////////
	// Members
	///////////////////////////////

	TeamsIdentifier _intervalProfileId = null;
	/**
	 * Defaults to true, like the date interval request.
	 */
	boolean _displayBySequence = true;

    ///////////////////////////////
    // Constructors
    ///////////////////////////////

    public FacetNumericIntervalFieldRequest ()
    {
    }

    /**
     * The profile id names the interval profile; it is stored without a null check.
     */
    public FacetNumericIntervalFieldRequest (TeamsIdentifier fieldId, TeamsIdentifier intervalProfileId)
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
