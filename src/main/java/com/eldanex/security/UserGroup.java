/*
 * Holds a user group's own identifier and the identifier of the group it sits under, each stored
 * and returned unchanged.
 */
package com.eldanex.security;

import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

/**
 * A group of users, placed under a parent group.
 */
public class UserGroup implements Serializable
{
	private TeamsNumberIdentifier _id;
	/**
	 * Null until setParentId is called; nothing here checks it against _id.
	 */
	private TeamsNumberIdentifier _parentId;

	public TeamsNumberIdentifier getId()
	{
		return _id;
	}

	public void setId(TeamsNumberIdentifier id)
	{
		_id = id;
	}

	public TeamsNumberIdentifier getParentId()
	{
		return _parentId;
	}

	public void setParentId(TeamsNumberIdentifier parentId)
	{
		_parentId = parentId;
	}
}
