/*
 * Immutable pair: the constructor sets both fields, no setter exists, and either field may be
 * null.
 */
package com.eldanex.common;

import java.io.Serializable;

/**
 * A name and its value.
 */
public class NameValue implements Serializable
{
	private String _name;
	private String _value;

	public NameValue(String name, String value)
	{
		_name = name;
		_value = value;
	}

	public String getName()
	{
		return _name;
	}

	public String getValue()
	{
		return _value;
	}
}
