/*
 * Describes a container type: its name, description, metadata model id, thumbnail and preview ids,
 * and flags for single parent, inactive, restricted container children, root and assets. It also
 * holds the allowed child and parent type ids and the user group limits. It carries data only, and
 * nothing here ties a restriction flag to its list.
 */
package com.eldanex.container;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContainerType implements Serializable
{
	private TeamsIdentifier id;
	private String name;
	private String description;
	private TeamsIdentifier metadataModelId;
	private boolean restrictedToHaveSingleParent;
	private boolean inactive;
	private boolean containerChildrenRestricted;
	private boolean root;
	private boolean assets;
	private TeamsIdentifier thumbNailId;
	private TeamsIdentifier previewId;
	/**
	 * The type lists and the user group list start as empty lists rather than null. The getters
	 * return the stored list itself, so a caller adding to a returned list changes this type, and
	 * a setter given null replaces the list with null.
	 */
	private List<TeamsIdentifier> childTypes = new ArrayList<TeamsIdentifier>();
	private List<TeamsIdentifier> parentTypes = new ArrayList<TeamsIdentifier>();
	// user group restrictions
	private List<TeamsNumberIdentifier> allowableUserGroups = new ArrayList<TeamsNumberIdentifier>();
	/**
	 * Independent of allowableUserGroups: the flag set with an empty list, or a filled list with
	 * the flag clear, is stored as is.
	 */
	private boolean userGroupsRestricted;

	public TeamsIdentifier getId()
	{
		return id;
	}
	public void setId(TeamsIdentifier id)
	{
		this.id = id;
	}
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public String getDescription()
	{
		return description;
	}
	public void setDescription(String description)
	{
		this.description = description;
	}
	public TeamsIdentifier getMetadataModelId()
	{
		return metadataModelId;
	}
	public void setMetadataModelId(TeamsIdentifier metadataModelId)
	{
		this.metadataModelId = metadataModelId;
	}
	public boolean isRestrictedToHaveSingleParent()
	{
		return restrictedToHaveSingleParent;
	}
	public void setRestrictedToHaveSingleParent(boolean singleParent)
	{
		this.restrictedToHaveSingleParent = singleParent;
	}
	public boolean isInactive()
	{
		return inactive;
	}
	public void setInactive(boolean inactive)
	{
		this.inactive = inactive;
	}
	public boolean isContainerChildrenRestricted()
	{
		return containerChildrenRestricted;
	}
	public void setContainerChildrenRestricted(boolean containerChildrenRestricted)
	{
		this.containerChildrenRestricted = containerChildrenRestricted;
	}
	public boolean isRoot()
	{
		return root;
	}
	/**
	 * The argument is stored as the root flag and read back by isRoot.
	 */
	public void setRoot(boolean dedicatedToRootOnly)
	{
		this.root = dedicatedToRootOnly;
	}
	public List<TeamsIdentifier> getChildTypes()
	{
		return childTypes;
	}
	public void setChildTypes(List<TeamsIdentifier> childTypes)
	{
		this.childTypes = childTypes;
	}
	public List<TeamsIdentifier> getParentTypes()
	{
		return parentTypes;
	}
	public void setParentTypes(List<TeamsIdentifier> parentTypes)
	{
		this.parentTypes = parentTypes;
	}
	public boolean isAssets()
	{
		return assets;
	}
	public void setAssets(boolean assets)
	{
		this.assets = assets;
	}
	public TeamsIdentifier getThumbNailId()
	{
		return thumbNailId;
	}
	public void setThumbNailId(TeamsIdentifier thumbNailId)
	{
		this.thumbNailId = thumbNailId;
	}
	public TeamsIdentifier getPreviewId()
	{
		return previewId;
	}
	public void setPreviewId(TeamsIdentifier previewId)
	{
		this.previewId = previewId;
	}
	public List<TeamsNumberIdentifier> getAllowableUserGroups()
	{
		return allowableUserGroups;
	}
	public void setAllowableUserGroups(List<TeamsNumberIdentifier> allowableUserGroups)
	{
		this.allowableUserGroups = allowableUserGroups;
	}
	public boolean isUserGroupsRestricted()
	{
		return userGroupsRestricted;
	}
	public void setUserGroupsRestricted(boolean userGroupsRestricted)
	{
		this.userGroupsRestricted = userGroupsRestricted;
	}
	
}
