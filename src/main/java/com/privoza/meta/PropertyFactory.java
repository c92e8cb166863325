package com.privoza.meta;

import com.privoza.common.Loader;

import java.util.Hashtable;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * PropertyFactory generates a list of properties and the associated
 * metadata associated with these properties.
 *
 * @deprecated
 */
@Deprecated
public class PropertyFactory
{
    
    /**
     * Created once on first use under the class lock and shared by all callers afterwards.
     */
    private static PropertyFactory propertyFactory_ = null;
    
	/** Model constant to represent an asset level model. */
    public static final String ASSET_MODELS = "Asset";
    
	/** Model constant to represent a searchable model. */
    public static final String SEARCHABLE_MODELS = "Search";
    
    private PropertyFactoryImpl impl_ = null;
    
    /**
     * Package-private so that callers get the shared instance from getPropertyFactory.
     */
    PropertyFactory(PropertyFactoryImpl impl)
    {
        impl_ = impl;
    }
    
    
    public static synchronized PropertyFactory getPropertyFactory()
    {
        if (propertyFactory_ == null )
        {
            // If Loader gives null, the factory is still cached and every later method call throws
            // NullPointerException.
            propertyFactory_ = new PropertyFactory((PropertyFactoryImpl) Loader.loadImplementation(PropertyFactory.class ));
        }
        return propertyFactory_;
    }
    
 	/**
	 * Retrieves all properties for a given model.
	 * 
	 * @param model_name The model name to create the property list.
	 * @return a PropertyList consisting of the properties.
	 */
    public synchronized PropertyList retrieveAllProperties(String model_name, TSecCtx sec_ctx) throws TeamsException
    {
        // Returns null when the implementation finds no list for the model.
        PropertyList pList = null;
        PropertyListImpl impl = impl_.retrieveAllProperties(model_name, sec_ctx);
        if ( impl != null )
        {
            pList = new PropertyList(impl);
        }
        
        return pList;
    }

    /**
     * Retrieves values for an enumerated property.
     *
     * @param model_name
     * @param property_name
     * @throws TeamsException If the property cannot be retrieved or it is not
     * of the type enumerated.
     */
    public String[] retrieveValuesForEnumProperty(String model_name, String property_name, TSecCtx sec_ctx) throws TeamsException
    {
    	return impl_.retrieveValuesForEnumProperty(model_name, property_name, sec_ctx);
    }

    /**
     * Retrieves all the values for a dependent column of an enumerated property.
     *
     * @param model_name
     * @param property_name
     * @param column_name
     * @throws TeamsException If retrieval fails.
     */
    public String[] retrieveValuesForEnumColumn(String model_name, String property_name, String column_name, TSecCtx sec_ctx)
	    throws TeamsException, InvalidColumnException
    {
    	return impl_.retrieveValuesForEnumColumn(model_name, property_name, column_name, sec_ctx);
    }

	/**
	 * Retrieves the names of all the content types for all models.
	 *
	 * @param ctx The security context.
	 */
	public String[] getAllContentTypes(TSecCtx ctx) throws TeamsException
	{
		return impl_.getAllContentTypes(ctx);
	}

    /**
     * Retrieves the possible values for an enumerated property.
     *
     * @param model_name
     * @param property_name Can not be a dependent column or a free form table.
     * @throws TeamsException If the property cannot be retrieved or retrieval failed.
     */
    public Hashtable retrieveLookupValuesForEnumProperty(String model_name, String property_name, TSecCtx sec_ctx) throws TeamsException
    {
        return impl_.retrieveLookupValuesForEnumProperty(model_name, property_name, sec_ctx);
    }

    /**
     * Retrieves all the values for a dependent column of an enumerated property.
     *
     * @param model_name
     * @param property_name
     * @param column_name
     * @throws TeamsException If retrieval failed.
     */
    public Hashtable retrieveLookupValuesForEnumColumn(String model_name, String property_name, String column_name, TSecCtx sec_ctx) throws TeamsException, InvalidColumnException
    {
        return impl_.retrieveLookupValuesForEnumColumn(model_name, property_name, column_name, sec_ctx);
    }

	/**
	 * Retrieves all available asset models for the system who have asset scope. The user
	 * can extract all existing AND new metafile models with this call.
	 * 
	 * @return The array of model names matching the scope.
	 *
	 * @throws TeamsException
	 */
    public String[] retrieveModels(TSecCtx sec_ctx) throws TeamsException
    {
    	// Same as retrieveModels(ASSET_MODELS, sec_ctx).
    	return impl_.retrieveModels(ASSET_MODELS, sec_ctx);
    }
    
	/**
	 * Retrieves all available models for the system that have the given scope. The user
	 * can extract all existing AND new metafile models with this call.
	 * Scope can be:
	 * Asset models : <b>PropertyFactory.ASSET_MODELS</b>
	 * Searchable models : <b>PropertyFactory.SEARCHABLE_MODELS</b>
	 *
	 * @return The array of model names matching the scope.
	 *
	 * @throws TeamsException
	 */
    public String[] retrieveModels(String scope, TSecCtx sec_ctx) throws TeamsException
    {
    	// Other scope strings are passed through unchecked; the implementation decides what they
    	// mean.
    	return impl_.retrieveModels(scope, sec_ctx);
    }
}
