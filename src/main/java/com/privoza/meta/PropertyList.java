package com.privoza.meta;

import java.util.Enumeration;

/**
 * A PropertyList holds a group of Property objects.
 * Each Property can have differnt types and can have
 * nested levels of functionality. A Property can nest records.
 * A record has a set of elements. Elements hold information
 * such as name and value.
 *
 * @deprecated
 */
@Deprecated
public class PropertyList
{
  /**
   * Not checked for null; it is shared with the wrappers built from it.
   */
  private PropertyListImpl impl_ = null;
  
  
  public PropertyList(PropertyListImpl impl)
  {
    impl_ = impl;
  }
  
   /**
	 * Returns an enumeration of the properties in the
	 * <big>PropertyList</big>.
	 * 
	 * @return enumeration of properties.
	 **/
  public Enumeration getEnumeration()
  {
  	// Wraps each implementation lazily as the caller iterates.
  	return new PropertyEnumerator(impl_.getEnumeration());
  }
  
	/**
	 * Get a property with respect to the name of the property
	 *
	 * @param propertyName The name of the property to retrieve
	 * @return The property represented by the given name.
	 */
	public Property getProperty(String propertyName)
  {
    PropertyImpl pimpl = impl_.getProperty(propertyName);

    if(pimpl != null)
    {
        // A property that is neither scalar nor tabular returns null, the same as a missing name.
        if(pimpl.isScalar())
            return new ScalarProperty(pimpl);
        else if(pimpl.isTabular())
            return new TabularProperty(pimpl);
    }

    return null;
  }

  /**
   * Exposes the backing list so that MutablePropertyList can build a mutable copy of it.
   */
  public PropertyListImpl getImpl()
  {
  	return impl_;
  }
}
