/*
 * Links an id to a default property template id and a list of PropertyTemplateExcept entries. All
 * three start null, and the list is stored and returned as the same reference.
 */
package com.eldanex.container;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.List;

public class ContainerPropertyTemplate implements Serializable
{
	private TeamsIdentifier id;
	private TeamsIdentifier defaultPropertyTemplateId;
	/**
	 * Stays null until setContentTypePropertyTemplateList is called, so readers must allow for a
	 * missing list.
	 */
	private List<PropertyTemplateExcept> contentTypePropertyTemplateList;
	
	public ContainerPropertyTemplate()
	{
	}
	
	public TeamsIdentifier getId()
	{
		return id;
	}

	public void setId(TeamsIdentifier id)
	{
		this.id = id;
	}

	public TeamsIdentifier getDefaultPropertyTemplateId()
	{
		return defaultPropertyTemplateId;
	}

	public void setDefaultPropertyTemplateId(TeamsIdentifier defaultPropertyTemplateId)
	{
		this.defaultPropertyTemplateId = defaultPropertyTemplateId;
	}

	public List<PropertyTemplateExcept> getContentTypePropertyTemplateList()
	{
		return contentTypePropertyTemplateList;
	}

	public void setContentTypePropertyTemplateList(List<PropertyTemplateExcept> contentTypePropertyTemplateList)
	{
		this.contentTypePropertyTemplateList = contentTypePropertyTemplateList;
	}

	
}
