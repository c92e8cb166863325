package com.eldanex.toolkit.asset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The client-side picture of an asset to be imported: its property values by table and column,
 * and the ids of the security policies it is to get.
 */
public class AssetProxy
{
	/**
	 * Table name to (column name to value), both in the order they were first added.
	 */
	private Map<String, Map<String, String>> propertyValues = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Ids are kept in the order added; duplicates are kept too.
	 */
	private List<String> securityPolicyIds = new ArrayList<String>();

	/**
	 * Sets the value of one column of a property table; a later value for the same column replaces
	 * the earlier one.
	 */
	public void addPropertyValue(String tableName, String columnName, String value)
	{
		// A table's column map is created on its first value.
		Map<String, String> columns = propertyValues.get(tableName);
		if (columns == null)
		{
			columns = new LinkedHashMap<String, String>();
			propertyValues.put(tableName, columns);
		}
		// A null value is stored as is; TeamsXmlWriter later leaves it out.
		columns.put(columnName, value);
	}

	/**
	 * Adds the given security policy ids; null adds none.
	 */
	public void addSecurityPolicies(String[] policyIds)
	{
		// A null array adds nothing, while null entries inside the array are added.
		if (policyIds == null)
		{
			return;
		}
		for (int i = 0; i < policyIds.length; i++)
		{
			securityPolicyIds.add(policyIds[i]);
		}
	}

	public Map<String, Map<String, String>> getPropertyValues()
	{
		return propertyValues;
	}

	public List<String> getSecurityPolicyIds()
	{
		return securityPolicyIds;
	}
}
