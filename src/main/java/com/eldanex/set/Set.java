/*
 * A mutable, serializable bean describing one set. It holds an identifier, name and description,
 * creation and update audit data, a public flag, a type and a lock flag, plus an optional list of
 * SetElement entries. addAsset and addAssets create the list lazily and wrap each asset identifier
 * in a new element. The stored element count is a separate value that these add methods never
 * update, so it can differ from the list size. toString reports every field by reflection.
 */
package com.eldanex.set;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

@Deprecated
public class Set implements Serializable
{
	private TeamsNumberIdentifier _id;
	private String _name;
	private Date _createDate;
	private UserIdentifier _creatorId;
	private Date _updateDate;
	private UserIdentifier _updateUserId;
	private boolean _public = false;
	/**
	 * Set only through setNumberOfElements; it is not derived from _elements.
	 */
	private long _numberOfElements;
	private String _description;
	/**
	 * Defaults to SET, but the four-argument constructor overwrites it with whatever type is
	 * passed, including null.
	 */
	private SetConstants.SetType _setType = SetConstants.SetType.SET;
	/**
	 * Null until setElements or an add method runs, so getElements() may return null.
	 */
	private List<SetElement> _elements;
	private boolean _locked = false;


	public Set()
	{
	}

	
	public Set(String name, boolean publicFlag, String description, SetConstants.SetType setType)
	{
		this._name = name;
		this._public = publicFlag;
		this._description = description;
		this._setType = setType;
	}
	
	
	public TeamsNumberIdentifier getId()
	{
		return _id;
	}
	public void setId(TeamsNumberIdentifier id)
	{
		this._id = id;
	}
	public String getName()
	{
		return _name;
	}
	public void setName(String name)
	{
		this._name = name;
	}
	public Date getCreateDate()
	{
		return _createDate;
	}
	public void setCreateDate(Date createDate)
	{
		this._createDate = createDate;
	}
	public UserIdentifier getCreatorId()
	{
		return _creatorId;
	}
	public void setCreatorId(UserIdentifier createId)
	{
		this._creatorId = createId;
	}
	public Date getUpdateDate()
	{
		return _updateDate;
	}
	public void setUpdateDate(Date updateDate)
	{
		this._updateDate = updateDate;
	}
	public UserIdentifier getUpdateUserId()
	{
		return _updateUserId;
	}
	public void setUpdateUserId(UserIdentifier updateId)
	{
		this._updateUserId = updateId;
	}
	public boolean isPublic()
	{
		return _public;
	}
	public void setPublic(boolean publicFlag)
	{
		this._public = publicFlag;
	}
	public long getNumberOfElements()
	{
		return _numberOfElements;
	}
	public void setNumberOfElements(long memberCount)
	{
		this._numberOfElements = memberCount;
	}
	public String getDescription()
	{
		return _description;
	}
	public void setDescription(String description)
	{
		this._description = description;
	}
	public SetConstants.SetType getSetType()
	{
		return _setType;
	}
	public void setSetType(SetConstants.SetType setType)
	{
		this._setType = setType;
	}

	public List<SetElement> getElements() {
		return _elements;
	}
	/**
	 * Stores the given list itself, so later addAsset calls add to the caller's list.
	 */
	public void setElements(List<SetElement> elements) {
		this._elements = elements;
	}
	
	/**
	 * Creates the list on first use; duplicates are not checked, so adding the same asset twice
	 * gives two equal elements.
	 */
	public void addAsset(AssetIdentifier assetId) {
		if (_elements == null) {
			_elements = new ArrayList<SetElement>();
		}
		_elements.add(new SetElement(assetId));
	}
	
	/**
	 * A null collection is ignored. An empty one still creates an empty list when none exists, so
	 * getElements() then returns an empty list rather than null.
	 */
	public void addAssets(Collection<AssetIdentifier> assetIds) {
		
		if (assetIds == null) {
			return;
		}
		
		if (_elements == null) {
			_elements = new ArrayList<SetElement>(assetIds.size());
		}
		
		for (AssetIdentifier id : assetIds) {
			_elements.add(new SetElement(id));
		}
		
	}
	
	@Override
	public String toString() 
	{
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}


	public boolean isLocked() {
		return _locked;
	}


	public void setLocked(boolean locked) {
		this._locked = locked;
	}

}
