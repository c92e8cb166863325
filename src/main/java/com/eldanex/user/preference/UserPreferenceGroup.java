/*
 * A serializable, mutable record for a preference group, made of an identifier, a name, a
 * description and an int sort index. It offers empty, ID-only and full constructors plus plain
 * getters and setters. Without equals or hashCode, two instances with the same ID are still
 * unequal.
 */
package com.eldanex.user.preference;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

public class UserPreferenceGroup implements Serializable{

	protected TeamsIdentifier _prefGroupId;
	protected String _name;
	protected String _description; 
	protected int _sortIndex;
	

	public UserPreferenceGroup()
	{
		
	}
	
	/**
	 * Only the ID is set here, so the name and description stay null and the sort index stays 0
	 * until their setters are called.
	 */
	public UserPreferenceGroup(TeamsIdentifier prefGroupId)
	{
		_prefGroupId = prefGroupId;
	}

	public UserPreferenceGroup(TeamsIdentifier prefGroupId, String name, String description, int sortIndex)
	{
		_prefGroupId = prefGroupId;
		_name = name;
		_description = description;
		_sortIndex = sortIndex;
	}
	
	public TeamsIdentifier getPrefGroupId() {
		return _prefGroupId;
	}

	public void setPrefGroupId(TeamsIdentifier prefGroupId) {
		this._prefGroupId = prefGroupId;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		this._name = name;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		this._description = description;
	}

	public int getSortIndex() {
		return _sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this._sortIndex = sortIndex;
	}


	
}
