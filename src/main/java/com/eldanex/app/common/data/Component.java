package com.eldanex.app.common.data;

/**
 * Identifies a component by its type, subtype and ID strings.
 */
public interface Component
{
	/**
	 * Returns the component type.
	 * 
	 * @return
	 */
	public String getComponentType();
	
	/**
	 * Returns the component subtype.
	 * 
	 * @return
	 */
	public String getComponentSubtype();
	
	/**
	 * Returns the component id.
	 * 
	 * @return
	 */
	public String getComponentId();
}
