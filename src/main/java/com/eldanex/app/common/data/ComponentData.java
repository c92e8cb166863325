package com.eldanex.app.common.data;

/**
 * Plain mutable holder for the three component strings. The empty-string defaults are always
 * overwritten by the constructor, so null arguments become null fields.
 */
public class ComponentData implements Component
{
	// ***** Fields
	
	String _componentType = "";
	String _componentSubtype = "";
	String _componentId = "";

	
	// ***** Constructors
	
	public ComponentData(String componentType, String componentSubtype, String componentId)
	{
		_componentType = componentType;
		_componentSubtype = componentSubtype;
		_componentId = componentId;
	}
	
	
	// ***** Properties

	/**
	 * @return the componentType
	 */
	@Override
	public String getComponentType()
	{
		return _componentType;
	}

	/**
	 * @param componentType the componentType to set
	 */
	public void setComponentType(String componentType)
	{
		_componentType = componentType;
	}

	/**
	 * @return the componentSubtype
	 */
	@Override
	public String getComponentSubtype()
	{
		return _componentSubtype;
	}

	/**
	 * @param componentSubtype the componentSubtype to set
	 */
	public void setComponentSubtype(String componentSubtype)
	{
		_componentSubtype = componentSubtype;
	}

	/**
	 * @return the componentId
	 */
	@Override
	public String getComponentId()
	{
		return _componentId;
	}

	/**
	 * @param componentId the componentId to set
	 */
	public void setComponentId(String componentId)
	{
		_componentId = componentId;
	}
}
