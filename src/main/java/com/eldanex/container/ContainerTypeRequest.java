/*
 * Options for loading container types. Inactive types are included by default, and loading is
 * limited to the given user only when the second flag is set.
 */
package com.eldanex.container;

import java.io.Serializable;

public class ContainerTypeRequest implements Serializable
{
	private boolean loadInactive=true;
	
	private boolean loadContainerTypesForGivenUserOnly=false;

	public boolean isLoadInactive()
	{
		return loadInactive;
	}

	public void setLoadInactive(boolean loadInactive)
	{
		this.loadInactive = loadInactive;
	}

	public boolean isLoadContainerTypesForGivenUserOnly()
	{
		return loadContainerTypesForGivenUserOnly;
	}

	public void setLoadContainerTypesForGivenUserOnly(
			boolean loadContainerTypesForGivenUserOnly)
	{
		this.loadContainerTypesForGivenUserOnly = loadContainerTypesForGivenUserOnly;
	}
	
	
}
