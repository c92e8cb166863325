/*
 * Serializable bean describing one lightbox: its identifier, owner, name, description, last update
 * date and element count. Each field is plain state set through setters or the three-argument
 * constructor, and toString prints every field by reflection in the shared common style.
 */
package com.eldanex.lightbox;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Lightbox implements Serializable {

	private TeamsNumberIdentifier _id;
	private UserIdentifier		  _ownerId;
	private String				  _name;
	private String				  _description;
	private Date				  _updateDate;
	private long				  _elementCount;
	
	public Lightbox() {
		
	}
	
	/**
	 * Leaves id, update date and element count unset, so getId and getUpdateDate return null and
	 * getElementCount returns 0 until their setters run.
	 */
	public Lightbox(UserIdentifier ownerId, String name, String description) {
		this._ownerId = ownerId;
		this._name = name;
		this._description = description;
	}

	public TeamsNumberIdentifier getId() {
		return _id;
	}

	public void setId(TeamsNumberIdentifier id) {
		this._id = id;
	}

	/**
	 * Writes the owner field, so the user id and the owner given to the constructor are one value.
	 */
	public void setUserId(UserIdentifier userId) {
		this._ownerId = userId;
	}
	
	public UserIdentifier getUserId() {
		return _ownerId;
	}
	
	public String getName() {
		return _name;
	}

	public void setName(String name) {
		this._name = name;
	}

	public Date getUpdateDate() {
		return _updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this._updateDate = updateDate;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		this._description = description;
	}

	public long getElementCount() {
		return _elementCount;
	}

	public void setElementCount(long listSize) {
		this._elementCount = listSize;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}
}
