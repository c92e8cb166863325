package com.privoza.meta;

import java.util.Hashtable;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * PropertyFactory generates a list of properties and the associated
 * metadata associated with these properties.
 */
public interface PropertyFactoryImpl
{
   
 	/**
	 * Retrieves all properties for a given model.
	 * 
	 * @param model_name The model name to create the property list.
	 * @return a PropertyList consisting of the properties.
	 */
    public PropertyListImpl retrieveAllProperties(String model_name, TSecCtx sec_ctx) throws TeamsException;

    /**
     * Retrieves values for an enumerated property.
     *
     * @param model_name
     * @param property_name
     * @throws TeamsException If the property cannot be retrieved or it is not
     * of the type enumerated.
     */
    public String[] retrieveValuesForEnumProperty(String model_name, String property_name, TSecCtx sec_ctx) throws TeamsException;

    /**
     * Retrieves all the values for a dependent column of an enumerated property.
     *
     * @param model_name
     * @param property_name
     * @param column_name
     * @throws TeamsException If retrieval fails.
     */
    public String[] retrieveValuesForEnumColumn(String model_name, String property_name, String column_name, TSecCtx sec_ctx)
	    throws TeamsException, InvalidColumnException;

	/**
	 * Retrieves the names of all the content types for all models.
	 *
	 * @param ctx The security context.
	 */
	public String[] getAllContentTypes(TSecCtx ctx) throws TeamsException;

    /**
     * Retrieves the possible values for an enumerated property.
     * Assumes that an enumerated table cannot have dependent values.
     * 
     * @return Hashtable Each key is a lookup value and each value is
     * 					a display value.
     *
     * @param model_name
     * @param property_name Can not be a dependent column or a free form table.
     * @throws TeamsException If the property cannot be retrieved or retrieval failed.
     */
    public Hashtable retrieveLookupValuesForEnumProperty(String model_name, String property_name, TSecCtx sec_ctx) throws TeamsException;

    /**
     * Retrieves all the values for a dependent column of an enumerated property.
     *
     * @param model_name
     * @param property_name
     * @param column_name
     * @throws TeamsException If retrieval failed.
     */
    public Hashtable retrieveLookupValuesForEnumColumn(String model_name, String property_name, String column_name, TSecCtx sec_ctx) throws TeamsException, InvalidColumnException;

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
    public String[] retrieveModels(String scope, TSecCtx sec_ctx) throws TeamsException;
}
