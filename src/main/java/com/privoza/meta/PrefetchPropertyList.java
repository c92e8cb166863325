package com.privoza.meta;

import com.privoza.common.Loader;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * The PrefetchPropertyList maintains a list of properties that
 * should be eager fetched as part of the default property load. A user
 * may add specific properties or perform one of the logical operations
 * upon the entire list of properties of a given model or content type.
 *
 *
 * @deprecated
 */
@Deprecated
public class PrefetchPropertyList
{
    /**
     * Never null after construction; every public method delegates to it.
     */
    private PrefetchPropertyListImpl m_impl = null;
    
    /**
     * Each instance loads its own implementation through Loader, so separate instances do not
     * share their lists.
     */
    public PrefetchPropertyList()
    {
    	this( (PrefetchPropertyListImpl) Loader.loadImplementation(PrefetchPropertyList.class));
    }
   
    
    /**
     * Private so that outside callers can only get a loaded implementation through the public
     * constructor.
     */
    private PrefetchPropertyList(PrefetchPropertyListImpl impl)
    {
        // A failed load is reported here, not at the first delegated call.
        if ( impl == null )
        {
            throw new IllegalArgumentException("impl class cannot be null");
        }
        
        m_impl = impl;
    }

   /** Remove all property entries from the PrefetchPropertyList.*/
    public void clear()
    {
        m_impl.clear();
    }

   /**
    * Add a property to the list. Verifies the property exists first
    * and also that it has to be a string property value. The string
    * is the property text name.
    *
    * @param modelName Scope of the property, ie, if it is an asset
    * 				   property or a folder property.
    * @param propertyName Property text name, eg. "Asset File Size"
    */
    public void add(String modelName, String propertyName, TSecCtx secCtx)
        throws TeamsException
    {
        m_impl.add(modelName, propertyName, secCtx);
    }

   /**
    * Add a property to the list. Verifies the property exists first
    * and also that it has to be a string property value. The string
    * is the property text name.
    *
    * @param modelName Scope of the property, ie, if it is an asset
    * 				   property or a folder property.
    * @param propertyNames Property text names, eg. "Asset File Size"
    */
    public void add(String modelName, String[] propertyNames, TSecCtx secCtx)
        throws TeamsException
    {
        m_impl.add(modelName, propertyNames, secCtx);
    }


    /**
     * Add all properties in the list.
     *
     * @param modelName The model name to add all the properties for.
     * @throws TeamsException
     */
    public void addAll(String modelName, TSecCtx secCtx)
        throws TeamsException
    {
        m_impl.addAll(modelName, secCtx);
    }

   /**
    * Remove a property from the list. Verifies the property exists first
    * and also that it has to be a string property value. The string
    * is the property text name.
    *
    * @param modelName Scope of the property, ie, if it is an asset
    * 				   property or a folder property.
    * @param propertyName Property text name, eg. "Asset File Size"
    *
    * @throws TeamsException
    */
    public boolean remove(String modelName, String propertyName, TSecCtx secCtx)
        throws TeamsException
    {
        return m_impl.remove(modelName, propertyName, secCtx);
    }

   /**
    * Remove a property from the list. Verifies the property exists first
    * and also that it has to be a string property value. The string
    * is the property text name.
    *
    * @param modelName Scope of the property, ie, if it is an asset
    * 				   property or a folder property.
    * @param propertyNames Property text names, eg. "Asset File Size"
    */
    public void remove(String modelName, String[] propertyNames, TSecCtx secCtx)
        throws TeamsException
    {
        // Names are removed one at a time, and each result is ignored. A name that throws stops
        // the loop, leaving the earlier removals done. A null array throws NullPointerException.
        for (int i = 0; i < propertyNames.length; i++)
        {
            m_impl.remove(modelName, propertyNames[i], secCtx);
        }
    }

   /**
    * Remove all properties from the list. Verifies the property exists first
    * and also that it has to be a string property value.
    *
    * @param modelName The name of the model to remove all properties from.
    */
    public boolean removeAll(String modelName, TSecCtx secCtx)
        throws TeamsException
    {
        return m_impl.removeAll(modelName, secCtx);
    }

   /**
    * Add all the primary custom properties for all content types. This
    * also assumes that all the secondary properties are added implicitly.
    */
    public void addAllContentTypeProperties(TSecCtx secCtx)
        throws TeamsException
    {
        m_impl.addAllContentTypeProperties(secCtx);
    }

   /**
    * Add all the primary custom properties for the given content type. This
    * also assumes that all the secondary properties are added implicitly.
    */
    public void addContentTypeProperties(String contentType, TSecCtx secCtx)
        throws TeamsException
    {
        m_impl.addContentTypeProperties(contentType, secCtx);
    }

   /**
    * Remove all the primary custom properties for all content types. This
    * also assumes that all the secondary properties are removed implicitly.
    */
    public void removeAllContentTypeProperties(TSecCtx secCtx)
        throws TeamsException
    {
        m_impl.removeAllContentTypeProperties(secCtx);
    }

   /**
    * Remove all the primary custom properties for the given content type. This
    * also assumes that all the secondary properties are removed implicitly.
    */
    public boolean removeContentTypeProperties(String contentType, TSecCtx secCtx)
        throws TeamsException
    {
        return m_impl.removeContentTypeProperties(contentType, secCtx);
    }

    /**
     * Exposes the implementation so other code can read the resolved prefetch settings.
     */
    public PrefetchPropertyListImpl getImpl()
    {
    	return m_impl;
    }

}
