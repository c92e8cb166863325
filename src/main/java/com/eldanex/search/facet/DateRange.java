package com.eldanex.search.facet;

import java.io.Serializable;
import java.util.Date;

/**
 * A date interval used as a facet value or restriction; either end may be null to leave that side
 * open.
 */
@SuppressWarnings("serial")
public class DateRange implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	// see property accessors for field descriptions
	private Date _startDate = null;
	private Date _endDate = null;
	/**
	 * Never derived from the dates; callers must set it to match whether an end is null.
	 */
	private boolean _customRange = false;

	///////////////////////////////
	// Constructors
	///////////////////////////////

	public DateRange () { }

	/**
	*
	* @param startDate - when null interval is unbounded at start
	* @param endDate - when null interval is unbounded at end
	*/
	public DateRange (Date startDate, Date endDate)
	{
		// The dates are stored as given, not copied, so later changes to a passed Date show
		// through here.
		_startDate = startDate;
		_endDate = endDate;
	}

	/**
	* @param startDate - when null interval is unbounded at start
	* @param endDate - when null interval is unbounded at end
	* @param customRange - equal true when this range is unbounded at one end
	*/
	public DateRange (Date startDate, Date endDate, boolean customRange)
	{
		_startDate = startDate;
		_endDate = endDate;
		_customRange = customRange;
	}

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	/**
	* When null the interval is unbounded at start
	*/
	public Date getStartDate()
	{
		return _startDate;
	}

	public void setStartDate(Date startDate)
	{
		_startDate = startDate;
	}

	/**
	* When null the interval is unbounded at end
	*/
	public Date getEndDate()
	{
		return _endDate;
	}

	public void setEndDate(Date endDate)
	{
		_endDate = endDate;
	}

	/**
	* @return true when the facet value is a range that is unbounded at one end
	*/
	public boolean isCustomRange ()
	{
		return _customRange;
	}

	public void setCustomRange(boolean customRange)
	{
		_customRange = customRange;
	}

	/**
	 * Returns the same field as isCustomRange; both accessors exist, so keep them in step if the
	 * field changes.
	 */
	public boolean getCustomRange ()
	{
		return _customRange;
	}
}
