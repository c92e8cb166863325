/*
 * JAXB-bound bean that pairs one model identifier with an array of identifiers; it is used as an
 * entry in TeamsIdToTeamsIdListMap.
 */
package com.eldanex.asset.services;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsIdentifierArray;

import javax.xml.bind.annotation.XmlType;

@XmlType
public class TeamsIdToTeamsIdListEntry
{
	private TeamsIdentifier modelId;

	private TeamsIdentifierArray idArray;

	public TeamsIdentifier getModelId()
	{
		return modelId;
	}

	public void setModelId(TeamsIdentifier modelId)
	{
		this.modelId = modelId;
	}

	public TeamsIdentifierArray getIdArray()
	{
		return idArray;
	}

	public void setIdArray(TeamsIdentifierArray idArray)
	{
		this.idArray = idArray;
	}

}
