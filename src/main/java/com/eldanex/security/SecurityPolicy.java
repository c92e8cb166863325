/*
 * Holds a security policy as a serializable bean: a number identifier, a name, a description and
 * the users who administer it. The id comes from the constructor or from setId. The administrators
 * array is stored and returned as the same reference, so a caller's changes to it show in the
 * policy.
 */
package com.eldanex.security;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.user.TeamsUser;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A security policy: a named set of permissions that is applied to assets, with the users who
 * administer it.
 */
public class SecurityPolicy implements Serializable
{
	private TeamsNumberIdentifier _id;
	private String _name;
	private String _description;
	private TeamsUser[] _administrators;

	/**
	 * Leaves every field null until the setters fill it.
	 */
	public SecurityPolicy()
	{
	}

	public SecurityPolicy(TeamsNumberIdentifier id)
	{
		_id = id;
	}

	public TeamsNumberIdentifier getId()
	{
		return _id;
	}

	public void setId(TeamsNumberIdentifier id)
	{
		_id = id;
	}

	public String getName()
	{
		return _name;
	}

	public void setName(String name)
	{
		_name = name;
	}

	public String getDescription()
	{
		return _description;
	}

	public void setDescription(String description)
	{
		_description = description;
	}

	public TeamsUser[] getAdministrators()
	{
		return _administrators;
	}

	public void setAdministrators(TeamsUser[] administrators)
	{
		_administrators = administrators;
	}

	/**
	 * Only id and name go into the text form, in the shared CommonToStringStyle; description and
	 * administrators are left out.
	 */
	@Override
	public String toString()
	{
		return new ToStringBuilder(this, CommonToStringStyle.getStyle()).append("id", _id).append("name", _name).toString();
	}
}
