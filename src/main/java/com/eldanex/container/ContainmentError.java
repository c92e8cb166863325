/*
 * Records why a containment failed for one identifier, as a list of ContainerConstants.ERROR
 * reasons.
 */
package com.eldanex.container;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContainmentError implements Serializable
{
	private TeamsIdentifier id;
	private List<ContainerConstants.ERROR> reasons = new ArrayList<ContainerConstants.ERROR>();

	public ContainmentError()
	{
	}
	/**
	 * Starts the list with the given reason. More can be added through the list returned by
	 * getReasons, and a null reason is stored as is.
	 */
	public ContainmentError(TeamsIdentifier id, ContainerConstants.ERROR reason)
	{
		this.id = id;
		reasons.add(reason);
	}
	public TeamsIdentifier getId()
	{
		return id;
	}
	public void setId(TeamsIdentifier id)
	{
		this.id = id;
	}
	public List<ContainerConstants.ERROR> getReasons()
	{
		return reasons;
	}
	public void setReasons(List<ContainerConstants.ERROR> reasons)
	{
		this.reasons = reasons;
	}
	
	
}
