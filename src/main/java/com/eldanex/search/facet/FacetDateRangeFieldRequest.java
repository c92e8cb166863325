package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * This object represents facet criteria for system or dynamic user metadata
 * date fields.  The range of dates are divided into even
 * intervals defined by a time value or date token.
 *
 */
@SuppressWarnings("serial")
public class FacetDateRangeFieldRequest extends FacetFieldRequest implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	// the date that this facet field request is confined to
	private Date _start = null;

	// the date that this facet field request is confined to
	// may be null if the interval should continue to the current date
	private Date _end = null;

	// rangeSize - the size of the date range interval, expressed
	// as a "+n<token>" where n is a number and token is a token best
	// expressed described as date involving the desired time intervals.
	private String _rangeSize = null;

	///////////////////////////////
	// Constructors
	///////////////////////////////

	public FacetDateRangeFieldRequest () { }

 	/**
 	 * A null end lets the interval continue to the current date; rangeSize takes the "+n<token>"
 	 * form.
 	 */
 	public FacetDateRangeFieldRequest (TeamsIdentifier fieldId, Date start, Date end, String rangeSize)
 	{
	 	super(fieldId);
	 	this._start = start;
	 	this._end = end;
	 	this._rangeSize = rangeSize;
 	}

	/**
	 * Leaves start, end and rangeSize null for later setters.
	 */
	public FacetDateRangeFieldRequest (TeamsIdentifier fieldId)
 	{
		super(fieldId);
	}

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	public Date getStart()
	{
		return _start;
	}

	public void setStart(Date start)
	{
		_start = start;
	}

	public Date getEnd()
	{
		return _end;
	}

	public void setEnd(Date end)
	{
		_end = end;
	}

	public String getRangeSize()
	{
		return _rangeSize;
	}

	/**
	 * The value is not checked against the "+n<token>" form here.
	 */
	public void setRangeSize(String rangeSize)
	{
		_rangeSize = rangeSize;
	}
}
