package com.privoza.meta;

import java.util.Enumeration;

/**
 * Backing contract for PropertyList. The enumeration must yield PropertyImpl objects.
 */
public interface PropertyListImpl
{
   /**
	* Get a property with respect to the name of the property
	*
	* @param propertyName The name of the property to retrieve
	* @return The property represented by the given name.
	*/
  public PropertyImpl getProperty(String propertyName);

   /**
	* Returns an enumeration of the property implementations in the list.
	*
	* @return enumeration of properties.
	*/
  public Enumeration getEnumeration();
  
}
