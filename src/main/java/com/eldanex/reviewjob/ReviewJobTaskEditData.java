package com.eldanex.reviewjob;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Values for editing a review task. As with the job's edit data, a null here cannot be told
 * apart from "not given".
 */
public class ReviewJobTaskEditData implements Serializable {
	private String name;
	private String description;
	private Date dueDate;
	private Integer priorityId;

	// DEFAULT CONSTRUCTOR
	public ReviewJobTaskEditData() {
	}

	// GETTERS AND SETTERS
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public Date getDueDate() {
		return dueDate;
	}
	/**
	 * Same normalisation as the job's edit data: a non-null date is moved to 23:59:59.999 of its
	 * day in the default time zone.
	 */
	public void setDueDate(Date dueDate)
	{
		if ( dueDate != null )
		{
			Calendar dueDateCalendar = java.util.Calendar.getInstance();
			dueDateCalendar.setTime( dueDate );
			dueDateCalendar.set( Calendar.HOUR_OF_DAY, 23 );
			dueDateCalendar.set( Calendar.MINUTE, 59 );
			dueDateCalendar.set( Calendar.SECOND, 59 );
			dueDateCalendar.set( Calendar.MILLISECOND, 999 );
			dueDate = dueDateCalendar.getTime();
		}

		this.dueDate = dueDate;
	}

	public Integer getPriorityId() {
		return priorityId;
	}
	public void setPriorityId(Integer priorityId) {
		this.priorityId = priorityId;
	}
}
