/*
 * A mutable holder for one date-range option, made of an identifier, a description, an int range
 * and an int sequence. These are filled either by the four-argument constructor or one by one
 * through setters after the empty constructor.
 */
package com.eldanex.user.preference;

import com.eldanex.entity.TeamsIdentifier;

public class UserPreferenceDateRange 
{

	/**
	 * Default empty constructor
	 */
	public UserPreferenceDateRange()
	{
		
	}
	
	/**
	 * With the empty constructor, range and sequence stay 0 and id and description stay null until
	 * they are set.
	 */
	public UserPreferenceDateRange(TeamsIdentifier id, String description, int range, int sequence)
	{
		_id = id;
		_description = description;
		_range = range;
		_sequence = sequence;
	}
	
	public TeamsIdentifier getId() {
		return _id;
	}
	public void setId(TeamsIdentifier id) {
		_id = id;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		this._description = description;
	}

	public int getRange() {
		return _range;
	}

	public void setRange(int range) {
		this._range = range;
	}

	public int getSequence() {
		return _sequence;
	}

	public void setSequence(int sequence) {
		_sequence = sequence;
	}

	private TeamsIdentifier _id;
	private String _description;
	private int _range;
	private int _sequence;
	
}
