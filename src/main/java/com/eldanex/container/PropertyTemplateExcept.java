package com.eldanex.container;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * A container's exception to its default property template: assets of the given content type
 * placed in the container use this property template instead.
 */
public class PropertyTemplateExcept implements Serializable
{
	private TeamsIdentifier propertyTemplateId;
	private String contentType;

	/**
	 * Leaves both fields null. There are no setters, so only the two-argument constructor fills
	 * them.
	 */
	public PropertyTemplateExcept()
	{
	}

	public PropertyTemplateExcept(TeamsIdentifier propertyTemplateId, String contentType)
	{
		this.propertyTemplateId = propertyTemplateId;
		this.contentType = contentType;
	}

	public TeamsIdentifier getPropertyTemplateId()
	{
		return propertyTemplateId;
	}

	public String getContentType()
	{
		return contentType;
	}
}
