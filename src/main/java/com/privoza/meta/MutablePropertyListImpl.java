package com.privoza.meta;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Backing contract for MutablePropertyList. It also acts as the factory for new mutable lists.
 */
public  interface MutablePropertyListImpl
			extends PropertyListImpl
{
  /** 
   * Add a property from the mutable list to the actual property list.
   * The added property will contain whatever records have been added and is
   * essential for transforming the existing list to a new list.
   *
   * @exception TeamsException Problem exceptions from lower level.
   * @exception NotEditableException Property has not been set to be editable.
   * @return The actual Property created.
   */
  public  PropertyImpl addProperty (java.lang.String propertyName)
								throws TeamsException, NotEditableException;
  /** 
   * Add a property from the mutable list to the actual property list.
   * The added property will contain whatever records have been added and is
   * essential for transforming the existing list to a new list.
   *
   * @exception TeamsException Arg exception, will be thrown when null property passed.
   * @exception NotEditableException Property has not been set to be editable.
   */
  public  void addProperty (PropertyImpl p)
  										throws TeamsException, NotEditableException;


  /**
   * Remove a property from the property list
   *
   * @param propertyName The property in the list to remove.
   */
  public  void removeProperty (java.lang.String propertyName);

  /**
   * Remove a property from the property list
   *
   * @param p A Property object to remove from the property list.
   */
  public  void removeProperty (PropertyImpl p);

  /**
   * Builds an empty list for the named model.
   */
  public MutablePropertyListImpl createMutablePropertyList( String model_name, TSecCtx sec_ctx)
  																			throws TeamsException;

  /**
   * Builds a mutable list from an existing list's implementation.
   */
  public MutablePropertyListImpl createMutablePropertyList( PropertyListImpl pList, TSecCtx sec_ctx)
  																			throws TeamsException;

}
