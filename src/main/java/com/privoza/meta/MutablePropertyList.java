package com.privoza.meta;

import com.privoza.common.Loader;

import java.io.Serializable;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * A MutablePropertyList is a PropertyList that allows for modification.
 * In general, to truly <b>add</b> or <b>remove</b> entries in a property,
 * the property must have editable records. In addition, the property itself
 * must be editable. Once a mutable property list is created, individual properties
 * can be modified from one model as an independent entity. These 
 * new entries can be added to all the PropertyList's in this group. 
 * <br>
 * All that is needed to add this new property to a new list is to reference
 * this property and call it's getImpl() method.
 */
@Deprecated
public class MutablePropertyList
			extends PropertyList 
			implements Serializable
{
  /**
   * Loaded lazily and shared by all instances. It is only touched from the synchronized static
   * factory methods, which serialize its first creation.
   */
  private static MutablePropertyListImpl _staticImpl = null;

  /**
   * Package-private so that instances come from the factory methods, which supply the loaded
   * implementation.
   */
  MutablePropertyList (MutablePropertyListImpl impl)
  {
      super(impl);
  }

  /**
   * Creates an empty mutable property list based
   * on the model specified. 
   *
   * @param model_name The model used to create the property list.
   * @return Empty MutablePropertyList built for the model.
   * @exception TeamsException Exception propogated from the server.
   */
  public static synchronized MutablePropertyList createMutablePropertyList (
  								java.lang.String model_name,
  										      TSecCtx sec_ctx)
  																throws TeamsException
  {															
    // The shared implementation only acts as a factory; each call returns a separate list
    // implementation.
    return new MutablePropertyList( getSingleton().createMutablePropertyList(model_name, sec_ctx));
  }

  /**
   * Creates an mutable property list based
   * on an existing property list.
   *
   * @param pList The property list built previously.
   * @exception TeamsException Exception re-thrown from the server.
   */  
  public static synchronized MutablePropertyList createMutablePropertyList (
                                                PropertyList pList, TSecCtx sec_ctx)
                                        										throws TeamsException
  {
    // pList must not be null, because its implementation is read before the call.
    return new MutablePropertyList( getSingleton().createMutablePropertyList(pList.getImpl(), sec_ctx));
  }

  /** 
   * Add a property from the mutable list to the actual property list.
   * The added property will contain whatever records have been added and is
   * essential for transforming the existing list to a new list.
   *
   * @exception TeamsException Problem exceptions from lower level.
   * @exception NotEditableException Property has not been set to be editable.
   * @return The actual Property created.
   */
  public Property addProperty (java.lang.String propertyName)
								throws TeamsException, NotEditableException
  {
	// The cast holds because the only constructor takes a MutablePropertyListImpl.
	PropertyImpl pimpl = ((MutablePropertyListImpl)getImpl()).addProperty (propertyName);
	
	if(pimpl != null)
	{
		// A property that is neither scalar nor tabular falls through and the method returns null,
		// the same as when the implementation returns nothing.
		if(pimpl.isScalar())
			return new ScalarProperty(pimpl);
		else if(pimpl.isTabular())
			return new TabularProperty(pimpl);
	}

	return null;
  }

  /** 
   * Add a property from the mutable list to the actual property list.
   * The added property will contain whatever records have been added and is
   * essential for transforming the existing list to a new list.
   * A null property is ignored.
   *
   * @exception TeamsException Problem exceptions from lower level.
   * @exception NotEditableException Property has not been set to be editable.
   */
  public void addProperty (Property p)
  										throws TeamsException, NotEditableException
  {
    // A null property is skipped here, even though the implementation contract says it would
    // throw.
    if ( p != null )
      ((MutablePropertyListImpl)getImpl()).addProperty ( p.getImpl() );
  }


  /**
   * Remove a property from the property list
   *
   * @param propertyName The property in the list to remove.
   */
  public void removeProperty (java.lang.String propertyName)
  {
    ((MutablePropertyListImpl)getImpl()).removeProperty(propertyName);
  }

  /**
   * Remove a property from the property list
   *
   * @param p A Property object to remove from the property list.
   */
  public void removeProperty (Property p)
  {
     // A null property is skipped, so removing nothing is a no-op.
     if ( p != null )
       ((MutablePropertyListImpl)getImpl()).removeProperty ( p.getImpl() );
  }

  /**
   * Not synchronized itself; it relies on its callers holding the class lock.
   */
  private static MutablePropertyListImpl getSingleton() 
  {
  	if (_staticImpl == null) 
  	{
  		// The implementation class is resolved by Loader from this class.
  		_staticImpl = (MutablePropertyListImpl) Loader.loadImplementation(MutablePropertyList.class);
  	}
  	return _staticImpl;
  }
}
