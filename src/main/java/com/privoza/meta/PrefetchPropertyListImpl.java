package com.privoza.meta;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.uoi.engine.DisplayPrefsForModel;

/**
 * Backing contract for PrefetchPropertyList. The last two methods expose the collected state to
 * whatever performs the retrieval.
 */
public interface PrefetchPropertyListImpl
{
   /** Remove all property entries from the PrefetchPropertyList.*/
    public void clear();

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
        throws TeamsException;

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
        throws TeamsException;


    /**
     * Add all properties in the list.
     *
     * @param modelName The model name to add all the properties for.
     * @throws TeamsException
     */
    public void addAll(String modelName, TSecCtx secCtx)
        throws TeamsException;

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
        throws TeamsException;

   /**
    * Remove all properties from the list. Verifies the property exists first
    * and also that it has to be a string property value.
    *
    * @param modelName The name of the model to remove all properties from.
    */
    public boolean removeAll(String modelName, TSecCtx secCtx)
        throws TeamsException;

   /**
    * Add all the primary custom properties for the given content type. This
    * also assumes that all the secondary properties are added implicitly.
    */
    public void addContentTypeProperties(String contentType, TSecCtx secCtx)
        throws TeamsException;

   /**
    * Add all the primary custom properties for all content types. This
    * also assumes that all the secondary properties are added implicitly.
    */
    public void addAllContentTypeProperties(TSecCtx secCtx)
        throws TeamsException;

   /**
    * Remove all the primary custom properties for the given content type. This
    * also assumes that all the secondary properties are removed implicitly.
    */
    public boolean removeContentTypeProperties(String contentType, TSecCtx secCtx)
        throws TeamsException;

   /**
    * Remove all the primary custom properties for all content types. This
    * also assumes that all the secondary properties are removed implicitly.
    */
    public void removeAllContentTypeProperties(TSecCtx secCtx)
        throws TeamsException;

    /**
     * The properties collected so far, grouped by model.
     */
    public DisplayPrefsForModel[] getProperties();

    /**
     * The content types whose properties were added.
     */
    public String[] getContentTypesForRetrieval();
}
