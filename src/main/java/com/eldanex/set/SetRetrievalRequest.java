/*
 * Describes which sets to fetch and whether to include their elements. The constructor chooses the
 * mode: the identifier-list constructors set RetrievalType.IDS, and the access-type constructor
 * sets USER_ACCESSIBLE. Fields belonging to the other mode stay null. Element retrieval defaults
 * to true and is the only value that can change after construction.
 */
package com.eldanex.set;

import com.eldanex.common.AccessConstants;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

@Deprecated
public class SetRetrievalRequest implements Serializable
{
	public static enum RetrievalType
	{
		IDS, USER_ACCESSIBLE
	}
	private boolean _retrieveSetElements = true;
	
	private List<TeamsNumberIdentifier> _setIds;
	
	private AccessConstants.RetrieveByAccessType _accessType;
	
	private SetConstants.SetType _setType;
	
	private RetrievalType _retrievalType;

	public SetRetrievalRequest(TeamsNumberIdentifier setId)
	{
		// Wraps the single identifier in a list of capacity one; a null id is still added as an
		// entry.
		_setIds = new ArrayList<TeamsNumberIdentifier>(1);
		_setIds.add(setId);
		_retrievalType = RetrievalType.IDS;
	}
	
	public SetRetrievalRequest(List<TeamsNumberIdentifier> setIds)
	{
		// Keeps the caller's list as given, so later changes to that list change the request.
		this._setIds = setIds;
		_retrievalType = RetrievalType.IDS;
	}
	
	public SetRetrievalRequest(AccessConstants.RetrieveByAccessType accessType, SetConstants.SetType setType)
	{
		this._accessType = accessType;
		this._setType = setType;
		// In this mode _setIds stays null, so getSetIds() returns null.
		_retrievalType = RetrievalType.USER_ACCESSIBLE;
	}
	
	public AccessConstants.RetrieveByAccessType getAccessType()
	{
		return _accessType;
	}

	public boolean isRetrieveSetElements()
	{
		return _retrieveSetElements;
	}

	public void setRetrieveSetElements(boolean retrieveSetElements)
	{
		this._retrieveSetElements = retrieveSetElements;
	}
	
	public List<TeamsNumberIdentifier> getSetIds()
	{
		return _setIds;
	}

	public SetConstants.SetType getSetType()
	{
		return _setType;
	}

	public RetrievalType getRetrievalType()
	{
		return _retrievalType;
	}

	@Override
	public String toString() 
	{
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}
}
