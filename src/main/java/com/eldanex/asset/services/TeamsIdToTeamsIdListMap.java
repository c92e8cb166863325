/*
 * Stands for a map as a plain list of entries, bound to the XML type modelToFieldIdMapType; the
 * setter does not check for duplicate model ids.
 */
package com.eldanex.asset.services;

import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "modelToFieldIdMapType")
public class TeamsIdToTeamsIdListMap
{
	List<TeamsIdToTeamsIdListEntry> entries;

	public List<TeamsIdToTeamsIdListEntry> getEntries()
	{
		return entries;
	}

	public void setEntries(List<TeamsIdToTeamsIdListEntry> entryList)
	{
		this.entries = entryList;
	}
}
