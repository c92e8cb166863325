package com.eldanex.transformer.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.transformer.ArgumentDataType;
import com.eldanex.transformer.ArgumentDisplay;
import com.eldanex.transformer.ArgumentOptionType;
import com.eldanex.transformer.ContentTypeTransformerDetails;
import com.eldanex.transformer.ImportTransMimeTypeConfKey;
import com.eldanex.transformer.ImportTransMimeTypeConfigCriteria;
import com.eldanex.transformer.ImportTransformerMimeTypeConfiguration;
import com.eldanex.transformer.TransformerArgument;
import com.eldanex.transformer.TransformerArgumentCriteria;
import com.eldanex.transformer.TransformerArgumentValue;
import com.eldanex.transformer.TransformerArguments;
import com.eldanex.transformer.TransformerConfigAttributeSortOptions;
import com.eldanex.transformer.TransformerInfo;
import com.eldanex.transformer.TransformerInfoSortOptions;
import com.eldanex.transformer.TransformerInstance;
import com.eldanex.transformer.TransformerInstanceCriteria;
import com.eldanex.transformer.TransformerProperties;
import com.eldanex.transformer.interfaces.TransformerService;
import com.eldanex.transformer.interfaces.TransformerServiceLocal;
import com.weldero.common.SequencePosition;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TransformerServices  extends BaseServices
{

	private static Log log = LogFactory.getLog(TransformerServices.class);

	/**
	 * Eager singleton, built when the class loads. The private constructor makes getInstance the
	 * only way to reach it, so every caller shares one instance.
	 */
	final static TransformerServices _instance = new TransformerServices();

	/**
	 * Method names kept as constants. Other methods pass literals; either way the string has to
	 * equal the remote method name.
	 */
	private final static String RETRIEVE_TRANSFORMER_INFO_BY_PROPERTY = "retrieveTransformerInfoByProperty";
	private final static String RETRIEVE_TRANSFORMER_INSTANCES_BY_PROPERTY = "retrieveTransformerInstancesByProperty";
	
	/**
	 * The spelling "Transfomer" must stay as is. The string is looked up by name on the service
	 * interface, and correcting it here alone would stop the call from resolving.
	 */
	private final static String CREATE_EXPORT_TRANSFORMER_MAPPINGS = "createExportTransfomerMapping";
	/**
	 * Same rule as the create constant: this spelling must match the interface method name
	 * exactly.
	 */
	private final static String DELETE_EXPORT_TRANSFORMER_MAPPINGS = "deleteExportTransfomerMapping";
	/**
	 * The method name in this string differs from the public wrapper name
	 * retrieveAllExportTransformersMappingsByContentType. Dispatch uses this string, not the
	 * wrapper's name.
	 */
	private final static String RETRIEVE_EXPORT_TRANSFORMER_MAPPINGS_BY_CONTENT_TYPE = "retrieveAllExportTransformerMappingsByContentType";

	private TransformerServices()
	{
	    // Registers the local and remote interfaces with BaseServices. Every method below
	    // dispatches through executeEjbMethod by method name, so the names used here must exist on
	    // these interfaces.
	    super(TransformerServiceLocal.class, TransformerService.class);
	}
	
	public static final TransformerServices getInstance()
	{
	    return _instance;
	}


	/**
	 * Method to retrieve the list of available transformer information's based on the property of the transformers specified in the TransformerProperties's object.
	 * Session is used to authenticate the invoker of this service methods.
	 * 
	 * Returns list of {@link TransformerInfo} corresponds to matching the criteria specified in {@link TransformerProperties}.
	 * 
	 * @param transformerProperties -  This collection holds TransformerProperty and list of values for the property which are used for identifying supported transformers.
	 * @param session
	 * @return Collection<TransformerInfo>
	 * @throws BaseTeamsException
	 */
	public Collection<TransformerInfo> retrieveTransformerInfoByProperty(TransformerProperties transformerProperties,
				SecuritySession session) 
				throws BaseTeamsException {

			log.trace(">>>RetrieveTransformerInfoByProperty");
			Collection<TransformerInfo> result = null;

			// The argument array is positional. Its order must match the remote method's parameter
			// list, with the session last, as in every call in this class.
			Object[] args = new Object[] { transformerProperties, session};
			// Unchecked cast. The element type is whatever the remote method returns; nothing here
			// checks it, and the result is handed back unchanged.
			result = (Collection<TransformerInfo>) executeEjbMethod(RETRIEVE_TRANSFORMER_INFO_BY_PROPERTY, args);

			log.trace("<<<RetrieveTransformerInfoByProperty");		
			return result;
		}
	
	/**
	 * Method to retrieve the list of available transformer instances based on the property of the transformer instances specified in the TransformerProperties's object.
	 * Session is used to authenticate the invoker of this service methods.
	 * 
	 * Returns list of {@link TransformerInstance} corresponds to matching the criteria specified in {@link TransformerProperties}.
	 * 
	 * @param transformerProperties -  This collection holds TransformerProperty and list of values for the property which are used for identifying supported transformer instances.
	 * @param session
	 * @return Collection<TransformerInstance>
	 * @throws BaseTeamsException
	 */	public Collection<TransformerInstance> retrieveTransformerInstancesByProperty(TransformerProperties transformerProperties, 
				  SecuritySession session) 
				  	throws BaseTeamsException {

			log.trace(">>>RetrieveTransformerInfoByProperty");
			Collection<TransformerInstance> result = null;

			Object[] args = new Object[] { transformerProperties, session};
			// The result is passed through as returned, with no null or empty handling in this
			// layer.
			result = (Collection<TransformerInstance>) executeEjbMethod(RETRIEVE_TRANSFORMER_INSTANCES_BY_PROPERTY, args);

			log.trace("<<<RetrieveTransformerInfoByProperty");		
			return result;
	}
	
	/**
	 * Convenience method to retrieve a transformer info from a transformer id.
	 * @param transformerId
	 * @param session
	 * @return A TransformerInfo.
	 * @throws BaseTeamsException
	 */
	
	public TransformerInfo retrieveTransformerInfoById(TeamsIdentifier transformerId, SecuritySession session) throws BaseTeamsException
	{
	    log.trace(">>retrieveTransformerInfoById()");
	    
	    TransformerInfo ret = null;
	    
	    Object[] args = new Object[]{transformerId, session};
	    
	    // The method name is a literal here rather than a constant. A rename on the service side
	    // needs this string changed too.
	    ret = (TransformerInfo) executeEjbMethod("retrieveTransformerInfoById", args);
	    
	    log.trace("<<retrieveTransformerInfoById()");
	    
	    return ret;
	}
	
	/**
	 * Retrieve a map of legacy transformer identifiers
	 * @param session
	 * @return A map of A Map<Integer, TeamsIdentifier> 
	 * @throws BaseTeamsException
	 */
	
	public Map<Integer, TeamsIdentifier> retrieveLegacyTransformerIdMap(SecuritySession session)throws BaseTeamsException
	{
		log.trace(">>retrieveLegacyTransformerIdMap()");
	    Map<Integer, TeamsIdentifier> ret = null;
	    Object[] args = new Object[]{session};
	    // Keys are Integer legacy ids and values are the current TeamsIdentifier for each. The
	    // cast relies on the remote method returning exactly that map type.
	    ret = (Map<Integer, TeamsIdentifier>) executeEjbMethod("retrieveLegacyTransformerIdMap", args);  
	    log.trace("<<retrieveLegacyTransformerIdMap()");
	    return ret;
	}
	
	/**
	 * Convenience api method to retrieve a map containing AssetIdentifier and TransformerArguments to be applied on each asset identifier.
	 * 
	 * @param assetIdentifiers
	 * @param session
	 * @return Returns a Map<AssetIdentifier, TransformerArguments> ret.
	 * @throws BaseTeamsException
	 */
	public Map<AssetIdentifier, TransformerArguments> retrieveDefaultTransformerForClipAssets(AssetIdentifier[] assetIdentifiers, SecuritySession session) throws BaseTeamsException
	{

	    log.trace(">>retrieveDefaultTransformerForClipAssets()");
	    
	    Map<AssetIdentifier, TransformerArguments> ret = null;
	    
	    // The whole array is sent as one argument rather than spread out, so the remote method
	    // receives AssetIdentifier[] as its first parameter.
	    Object[] args = new Object[]{assetIdentifiers, session};
	    
	    // One map entry per asset the remote side resolves. Which assets appear, and what happens
	    // for an empty array, is decided remotely.
	    ret = (Map<AssetIdentifier, TransformerArguments>) executeEjbMethod("retrieveDefaultTransformerForClipAssets", args);
	    
	    log.trace("<<retrieveDefaultTransformerForClipAssets()");
	    
	    return ret;
			

	}

	/**
	 * Api to add Transformer Information(attributes and other details) into the system
	 * 
	 * @param transformerInfo - The TransformerInfo object to be added into the database.
	 * @param session
	 * @return the added TransformerInfo
	 * @throws BaseTeamsException
	 */
	public TransformerInfo addTransformerInfo(TransformerInfo transformerInfo,SecuritySession session) throws BaseTeamsException
	{
		
		log.trace(">>addTransformerInfo()");
		
		Object[] args = new Object[]{transformerInfo,session};
		
		// The returned object is the remote side's copy of what was stored. Callers should use it
		// rather than the object they passed in.
		TransformerInfo transformerInfoResult = (TransformerInfo) executeEjbMethod("addTransformerInfo", args);
		
		log.trace("<<addTransformerInfo()");
		
		return transformerInfoResult;
	}
	
	
	
	/**
	 * API to update information for a tranformer entry in the system
	 * 
	 * @param transformerInfo
	 * @param session
	 * @return updatedTransformerInfo
	 * @throws BaseTeamsException
	 */
	
	public TransformerInfo updateTransformerInfo(TransformerInfo transformerInfo,SecuritySession session) throws BaseTeamsException 
	{

		log.trace(">>updateTransformerInfo()");
		
		Object[] args = new Object[]{transformerInfo,session};
		
		TransformerInfo transformerInfoResult = (TransformerInfo) executeEjbMethod("updateTransformerInfo", args);
		
		log.trace("<<updateTransformerInfo()");
		
		return transformerInfoResult;
	}
	
	
	/**
	 * API to retrieve information about all the transformers available.
	 * Returns a list containing <code>TransformerInfo</code> for each transformer.
	 * 
	 * @param sortParameters List of {@link TransformerInfoSortOptions} used to sort the result
	 * @param session Session information of the authenticated user  
	 * @return listOfTransformers List of <code>TransformerInfo</code> containing details about the transformers
	 * @throws BaseTeamsException 
	 */
	
	public List<TransformerInfo> retrieveAllTransformerInfo(List<TransformerInfoSortOptions> sortParameters, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>retrieveAllTransformerInfo()");
		List<TransformerInfo> listOfTransformers = null;
		
		Object[] args = new Object[] {sortParameters,session};
		listOfTransformers = (List<TransformerInfo>)  executeEjbMethod("retrieveAllTransformerInfo",	args);
		
		log.trace("<<retrieveAllTransformerInfo()");
		
		return listOfTransformers;
	}
	
	/**
	 * API to delete Information of transformer and the details associated with it
	 * 
	 * @param transformerId Transformer Identifier to be deleted
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void deleteTransformerInfo(TeamsIdentifier transformerId, SecuritySession session) throws BaseTeamsException
	{
		
		log.trace(">>deleteTransformerInfo()");
		
		Object[] args = new Object[]{transformerId,session};
		  
		// No return value. Failures arrive only as BaseTeamsException from executeEjbMethod.
		executeEjbMethod("deleteTransformerInfo", args);
		
		log.trace("<<deleteTransformerInfo()");
		
	}
	
	
	
	//**************************************************
	// Transformer Instance Start
	//**************************************************
	
	/**
	 * API to add transformer instance into the system.
	 * 
	 * @param transformerInstance
	 * @param session
	 * @return transformer instance id
	 * @throws BaseTeamsException
	 */
	
	public TeamsIdentifier addTransformerInstance(TransformerInstance transformerInstance,SecuritySession session) throws BaseTeamsException
	{
		
		log.trace(">>addTransformerInstance()");
		TeamsIdentifier  teamsIdentifier = null;
		
		Object[] args = new Object[]{transformerInstance,session};
		
		// Only the new instance's identifier comes back, not the stored instance.
		teamsIdentifier = (TeamsIdentifier) executeEjbMethod("addTransformerInstance", args);
		
		log.trace("<<addTransformerInstance()");
		
		return teamsIdentifier;
	}
	
	/**
	 * API to update transformer instance information.
	 * 
	 * @param transformerInstance
	 * @param session
	 * @return updated Transformer Instance information.
	 * @throws BaseTeamsException
	 */
	
	public TransformerInstance updateTransformerInstance(TransformerInstance transformerInstance,SecuritySession session) throws BaseTeamsException
	{
		
		log.trace(">>updateTransformerInstance()");
		
		Object[] args = new Object[]{transformerInstance,session};
		
		TransformerInstance result = (TransformerInstance) executeEjbMethod("updateTransformerInstance", args);
		
		log.trace("<<updateTransformerInstance()");
		
		return result;
	}

	/**
	 * API to retrieve transformer instance information using criteria specified by TransformerInstanceCriteria object.
	 *
	 * @param transformerInstanceCriteria
	 * @param session
	 * @return List of TransformerInstance
	 * @throws BaseTeamsException
	 */
	
	public List<TransformerInstance>  retrieveTransformerInstanceByCriteria(TransformerInstanceCriteria transformerInstanceCriteria,
			SecuritySession session)
			throws BaseTeamsException
	{
		log.trace(">>retrieveTransformerInstanceByCriteria()");
		
		List<TransformerInstance>  result = null;
		
		Object[] args = new Object[]{transformerInstanceCriteria,session};
		
		result = (List<TransformerInstance>)executeEjbMethod("retrieveTransformerInstanceByCriteria", args);
		
		log.trace("<<retrieveTransformerInstanceByCriteria()");
		
		return result;
	}
	
	/**
	 * API to delete transformer instance information from the system.
	 * 
	 * @param transformerInstId transformer instance id
	 * @param session
	 * @throws BaseTeamsException
	 */
	
	public void deleteInstanceById(TeamsIdentifier transformerInstId,SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>deleteInstanceById()");
		
		Object[] args = new Object[]{transformerInstId,session};
		
		executeEjbMethod("deleteInstanceById", args);
		
		log.trace("<<deleteInstanceById()");
		
	}
	
	//**************************************************
	// Transformer Instance End
	//**************************************************
	
	
	//**************************************************
	// Transformer Configuration Attribute Start
	//**************************************************
	
	/**
	 * API to add attributes for a given transformer identifier. 
	 * 
	 * <p>
	 * Map contains attribute name and values as its notion.  
	 * </p>
	 * 
	 * @param transformerId
	 * @param mapOfTransformerConfigurationAttribute
	 * @param session
	 * @return Map of attributes and values which have been added
	 * @throws BaseTeamsException
	 */
	public Map<String, String> addNewTransformerConfigurationAttributes	(TeamsIdentifier transformerId,	
					Map<String, String> mapOfTransformerConfigurationAttribute,	SecuritySession session) 
					throws BaseTeamsException
	{
	
		log.trace(">>addNewTransformerConfigurationAttributes()");
		
		Map<String, String> resultObject = null;
		// Three positional arguments: transformer id, then the attribute map of name to value,
		// then the session.
		Object[] args = new Object[]{transformerId,mapOfTransformerConfigurationAttribute,session};
		
		resultObject = (Map<String, String>) executeEjbMethod("addNewTransformerConfigurationAttributes", args);
		
		log.trace("<<addNewTransformerConfigurationAttributes()");
		
		return resultObject;
		
	}
	
	
	/**
	 * API to update attributes and values set for a given transformer id (or instance id).
	 * <p>
	 * Use retrieveTransformerConfigurationAttributes to get the map of config attributes and values which exist for the transformer or instance 
	 * </p>
	 * 
	 * @param transformerId
	 * @param mapOfTransformerConfigurationAttribute
	 * @param session
	 * @return Map of attributes and values which have been updated
	 * @throws BaseTeamsException
	 */
	
	public Map<String, String> updateTransformerConfigurationAttributes
					(TeamsIdentifier transformerId, Map<String, String> mapOfTransformerConfigurationAttribute,	SecuritySession session)
					throws BaseTeamsException {
	
		log.trace(">>updateTransformerConfigurationAttributes()");
		
		Map<String, String> resultObject = null;
		
		Object[] args = new Object[]{transformerId,mapOfTransformerConfigurationAttribute,session};
		// The returned map holds the attributes as updated, which may differ from the map passed
		// in.
		resultObject = (Map<String, String>) executeEjbMethod("updateTransformerConfigurationAttributes", args);
		
		log.trace("<<updateTransformerConfigurationAttributes()");
		
		return resultObject;
		
	}
	
	
	/**
	 * API to retrieve transformer configuration attributes for specific transformer.
	 * 
	 * @param transformerId
	 * @param sortOptions
	 * @param session
	 * @return Map of attributes and values
	 * @throws BaseTeamsException
	 */
	public Map<String, String> retrieveTransformerConfigurationAttributes
							(TeamsIdentifier transformerId,	List<TransformerConfigAttributeSortOptions> sortOptions ,SecuritySession session)
							throws BaseTeamsException
	{
	
		log.trace(">>retrieveTransformerConfigurationAttributes()");
		Map<String, String> resultObject = null;
		
		// The sortOptions list is passed through as is. Any ordering in the returned map comes
		// from the remote implementation.
		Object[] args = new Object[]{transformerId,sortOptions,session};
		resultObject = (Map<String, String>) executeEjbMethod("retrieveTransformerConfigurationAttributes", args);
		
		log.trace("<<retrieveTransformerConfigurationAttributes()");
		
		return resultObject;
		
	}
	
	
	
	/**
	 * API to delete a list of attributes from given transformer Id.
	 * 
	 * @param transformerId
	 * @param listOfConfigurationAttributeNames
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void deleteTransformerConfigurationAttributes
					(TeamsIdentifier transformerId, List<String>listOfConfigurationAttributeNames,
							SecuritySession session) throws BaseTeamsException 
	{

		log.trace(">>deleteTransformerConfigurationAttributes()");
		
		// Attributes are removed by name only; the list holds attribute names, not values.
		Object[] args = new Object[]{transformerId,listOfConfigurationAttributeNames,session};
		executeEjbMethod("deleteTransformerConfigurationAttributes", args);
		
		log.trace("<<deleteTransformerConfigurationAttributes()");
		
	}
	
	//**************************************************
	// Transformer Configuration Attribute End
	//**************************************************
	
	

	
	
	//**************************************************
	// Other Functions Start
	//**************************************************
	
	/**
	 * API to retrieve list of <code>TransformerInfo</code> based on the search criteria.<br/>
	 * @param searchString Search string used to find the transformer 
	 * @param sortParameters List of {@link TransformerInfoSortOptions} used to sort the result
	 * @param session
	 * @return Returns a List<TransformerInfo> listOfTransformerInfo.
	 * @throws BaseTeamsException
	 */
	public List<TransformerInfo> searchTransformerInfo(String searchString, List<TransformerInfoSortOptions> sortParameters, SecuritySession session)
	throws BaseTeamsException 
	{


		log.trace(">>searchTransformerInfo()");
		List<TransformerInfo> listOfTransformerInfo = null;

		// The search string and sort list are forwarded unchanged; matching rules live on the
		// service side.
		Object[] args = new Object[] {searchString, sortParameters, session};
		listOfTransformerInfo = (List<TransformerInfo>) executeEjbMethod("searchTransformerInfo",args);

		log.trace("<<searchTransformerInfo()");	

		return listOfTransformerInfo;
	}


	/**
	 * API to be used for adding single transformer argument for transformer
	 * @param transformerArgument
	 * @param session
	 * @return the id of the added transformer argument.
	 * @throws BaseTeamsException
	 */
	public TeamsNumberIdentifier addTransformerArgument( TransformerArgument transformerArgument, SecuritySession  session ) throws BaseTeamsException {

		// This method and the next two log no entry or exit trace, unlike most methods in this
		// class.
		TeamsNumberIdentifier transformerArgumentId = null;


		Object[] args =  new Object[]{transformerArgument, session };
		// Calls the BaseServices implementation directly. This class defines no executeEjbMethod
		// of its own, so this behaves the same as the unqualified calls.
		transformerArgumentId = (TeamsNumberIdentifier) super.executeEjbMethod("addTransformerArgument", args );

		return transformerArgumentId;
	}


	/**
	 * API to update single transformer argument for transformer
	 * @param transformerArgument
	 * @param session
	 * @return the updated transformer argument
	 * @throws BaseTeamsException
	 */
	public TransformerArgument updateTransformerArgument( TransformerArgument transformerArgument, SecuritySession  session ) throws BaseTeamsException {

		TransformerArgument transformerArgumentResult = null;
		Object[] args =  new Object[]{transformerArgument, session };

		// The returned argument is the stored version after the update.
		transformerArgumentResult = (TransformerArgument) super.executeEjbMethod("updateTransformerArgument", args );
		return transformerArgumentResult;
	}


	/**
	 *  API to delete list of transformer arguments with transformer id
	 * @param argumentIdToTransformerIdMap Map of transformer argument ids to their transformer ids for deletion.
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void deleteTransformerArgumentsById(Map<TeamsNumberIdentifier, TeamsIdentifier> argumentIdToTransformerIdMap, SecuritySession session ) throws BaseTeamsException {

		// Each map entry pairs an argument id with the transformer that owns it, so one call can
		// delete arguments belonging to several transformers.
		Object[] args =  new Object[]{argumentIdToTransformerIdMap, session };
		super.executeEjbMethod("deleteTransformerArgumentsById", args );
	}


	/**
	 * API to get transformer arguments by criteria
	 * @param transformerArgumentCriteria
	 * @param session
	 * @return a List<TransformerArgument> result.
	 * @throws BaseTeamsException
	 */
	public List<TransformerArgument>  retrieveTransformerArgumentByCriteria(TransformerArgumentCriteria transformerArgumentCriteria,
			SecuritySession session)
	throws BaseTeamsException
	{
		log.trace(">>retrieveTransformerArgumentByCriteria()");

		List<TransformerArgument>  result = null;

		Object[] args = new Object[]{transformerArgumentCriteria,session};

		result = (List<TransformerArgument>)executeEjbMethod("retrieveTransformerArgumentByCriteria", args);

		log.trace("<<retrieveTransformerArgumentByCriteria()");

		return result;
	}


	/**
	 * Returns all ArgumentDataTypes available in System.
	 * @param session
	 * @return All ArgumentDataTypes available in System.
	 * @throws BaseTeamsException
	 */
	public Map<Long, ArgumentDataType> retrieveAllArgumentDataTypes(SecuritySession session) throws BaseTeamsException{

		log.trace(">>retrieveAllArgumentDataTypes");
		Map<Long, ArgumentDataType> mapIdToArgumentDataType = null;

		Object[] args =  new Object[]{session};
		// Map key is the Long id of each ArgumentDataType. The same keying is used for option
		// types and display modes below.
		mapIdToArgumentDataType = (Map<Long, ArgumentDataType>)super.executeEjbMethod("retrieveAllArgumentDataTypes", args );

		log.trace("<<retrieveAllArgumentDataTypes");
		return mapIdToArgumentDataType;
	}

	/**
	 * Update relative Position of the argument
	 * @param source
	 * @param target
	 * @param sequencePostion
	 * @param session
	 * @return true or false
	 * @throws BaseTeamsException
	 */
	public Boolean updateTransformerArgumentSequence(TransformerArgument source,TransformerArgument target , SequencePosition sequencePostion, SecuritySession session)
	throws BaseTeamsException
	{
		log.trace(">>updateTransformerArgumentSequence()");

		Boolean result = null;
		Object[] args = null;
		// Order is source, target, position, session. The position says where source goes relative
		// to target.
		args = new Object[]{source,target,sequencePostion,session}; 
		// The Boolean comes from the remote call unchanged and may be whatever that call returns;
		// callers should not assume it is non-null.
		result = (Boolean)executeEjbMethod("updateTransformerArgumentSequence", args);

		log.trace("<<updateTransformerArgumentSequence()");

		return result;

	}

	/**
	 * Returns all ArgumentOptionTypes available in the system
	 * @param session
	 * @return all ArgumentOptionTypes from system
	 * @throws BaseTeamsException
	 */
	public Map<Long, ArgumentOptionType> retrieveAllArgumentOptionTypes(SecuritySession session) throws BaseTeamsException {

		log.trace(">>retrieveAllArgumentOptionTypes");
		Map<Long, ArgumentOptionType> mapIdToArgumentOptionType = null;

		Object[] args =  new Object[]{session};
		mapIdToArgumentOptionType = (Map<Long, ArgumentOptionType>)super.executeEjbMethod("retrieveAllArgumentOptionTypes", args );

		log.trace("<<retrieveAllArgumentOptionTypes");
		return mapIdToArgumentOptionType;
	}

	/**
	 * Retrieves all Argument Display Modes available in system
	 * @param session
	 * @return ArgumentDisplay modes
	 * @throws BaseTeamsException
	 */
	public Map<Long, ArgumentDisplay> retrieveAllArgumentDisplayModes(SecuritySession session) throws BaseTeamsException {

		log.trace(">>retrieveAllArgumentDisplayModes");
		Map<Long, ArgumentDisplay> mapIdtoArgumentDisplayModes = null;

		Object[] args =  new Object[]{session};
		mapIdtoArgumentDisplayModes = (Map<Long, ArgumentDisplay>)super.executeEjbMethod("retrieveAllArgumentDisplayModes", args );

		log.trace("<<retrieveAllArgumentDisplayModes");
		return mapIdtoArgumentDisplayModes;
	}


	/**
	 * add or update argument values for configured argument
	 * @param transformerArgumentValue
	 * @param session
	 * @return argumentValues
	 * @throws BaseTeamsException
	 */
	public List<TransformerArgumentValue>  addOrUpdateTransformerArgumentValues(List<TransformerArgumentValue> transformerArgumentValue,
			SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>addOrUpdateTransformerArgumentValues()");

		List<TransformerArgumentValue>  result = null;

		Object[] args = new Object[]{transformerArgumentValue,session};

		// A single call handles both inserts and updates for the whole list, and returns the
		// values as stored.
		result = (List<TransformerArgumentValue>)executeEjbMethod("addOrUpdateTransformerArgumentValues", args);

		log.trace("<<addOrUpdateTransformerArgumentValues()");

		return result;
	}


	/**
	 * get all existing argument values for given argument id
	 * @param transformerArgumentId
	 * @param session
	 * @return existing values for given argument id
	 * @throws BaseTeamsException
	 */
	public List<TransformerArgumentValue>  retrieveTransformerArgumentValuesByArgumentId(TeamsNumberIdentifier transformerArgumentId,
			SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>retrieveTransformerArgumentValuesByArgumentId()");

		List<TransformerArgumentValue>  result = null;

		Object[] args = new Object[]{transformerArgumentId,session};

		result = (List<TransformerArgumentValue>)executeEjbMethod("retrieveTransformerArgumentValuesByArgumentId", args);

		log.trace("<<retrieveTransformerArgumentValuesByArgumentId()");

		return result;
	}

	/**
	 * Delete one of the argument values set on given argument
	 * @param transformerId
	 * @param transformerArgumentId
	 * @param argumentValue
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void deleteTransformerArgumentValue(TeamsIdentifier transformerId,TeamsNumberIdentifier transformerArgumentId,
			String argumentValue, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>deleteTransformerArgumentValue()");

		// A value is identified by transformer id, argument id and the value string together. All
		// three are sent as positional arguments in that order.
		Object[] args = new Object[]{transformerId,transformerArgumentId,argumentValue,session};

		executeEjbMethod("deleteTransformerArgumentValue", args);

		log.trace("<<deleteTransformerArgumentValue()");


	}


	/**
	 * Attach export transformers to content types.
	 * @param exportTransList
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void createExportTransfomerMapping(List<ContentTypeTransformerDetails> exportTransList, SecuritySession session) throws BaseTeamsException {

		// The export mapping methods log at debug level, not trace, so their entry and exit lines
		// show under a different log setting than the rest of the class.
		log.debug(">>createExportTransfomer"); 
		Object[] args = new Object[]{exportTransList,session};
		// The whole list is sent in one call; per-item handling is up to the service.
		super.executeEjbMethod(CREATE_EXPORT_TRANSFORMER_MAPPINGS,args);
		log.debug("<<createExportTransfomer");

	}

	/**
	 * Detach export transformers from content types
	 * @param exportTransList
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void deleteExportTransfomerMapping( List<ContentTypeTransformerDetails> exportTransList,SecuritySession session) throws BaseTeamsException {

		log.debug(">>deleteExportTransfomer");
		Object[] args = new Object[]{exportTransList,session};
		super.executeEjbMethod(DELETE_EXPORT_TRANSFORMER_MAPPINGS, args);
		log.debug("<<deleteExportTransfomer");

	}

	/**
	 * To retrieve the export transformers mapped to the given content type
	 * @param contentType
	 * @param session
	 * @return the export transformers for the content type
	 * @throws BaseTeamsException
	 */
	public List<TransformerInfo> retrieveAllExportTransformersMappingsByContentType(String contentType,
			SecuritySession session) throws BaseTeamsException {

		log.debug(">>retrieveAllTransformersByContentType");
		List<TransformerInfo> transList = null;

		Object[] args = new Object[]{contentType,session};
		// Looked up through the constant, whose method name differs from this wrapper's name.
		transList = (List<TransformerInfo>)super.executeEjbMethod(RETRIEVE_EXPORT_TRANSFORMER_MAPPINGS_BY_CONTENT_TYPE,args);

		log.debug("<<retrieveAllTransformersByContentType");

		return transList;
	}


	/**
	 * API to add import transformer mime type configurations
	 *       
	 * @param importTransformerMimeTypeConfigurations
	 * @param session
	 * @return the added configurations
	 * @throws BaseTeamsException
	 */
	public List<ImportTransformerMimeTypeConfiguration> addImportTransformerMimeTypeConfigurations( final List<ImportTransformerMimeTypeConfiguration> importTransformerMimeTypeConfigurations, final SecuritySession session)
	throws BaseTeamsException
	{
		log.trace(">>addImportTransformerMimeTypeConfigurations()");

		Object[] args = new Object[] { importTransformerMimeTypeConfigurations, session };
		// The configurations go over as one list argument, and the returned list reflects what was
		// added.
		List<ImportTransformerMimeTypeConfiguration> result = (List<ImportTransformerMimeTypeConfiguration>) super.executeEjbMethod("addImportTransformerMimeTypeConfigurations", args);

		log.trace("<<addImportTransformerMimeTypeConfigurations()");
		return result;		
	}


	/**
	 * API to update the Import Transformer MimeType configuration information
	 * @param importTransformerMimeTypeConfigurations
	 * @param session
	 * @return the updated configurations
	 * @throws BaseTeamsException
	 */
	public List<ImportTransformerMimeTypeConfiguration> updateImportTransformerMimeTypeConfigurations( final List<ImportTransformerMimeTypeConfiguration> importTransformerMimeTypeConfigurations, final SecuritySession session)
	throws BaseTeamsException
	{
		log.trace(">>updateImportTransformerMimeTypeConfigurations()");

		Object[] args = new Object[] { importTransformerMimeTypeConfigurations, session };
		List<ImportTransformerMimeTypeConfiguration> result = (List<ImportTransformerMimeTypeConfiguration>) super.executeEjbMethod("updateImportTransformerMimeTypeConfigurations", args);

		log.trace("<<updateImportTransformerMimeTypeConfigurations()");
		return result;		
	}


	/**
	 * API to delete Import Transformer MimeType Configuration information
	 * @param ImportTransMimeTypeConfKeys
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void deleteImportTransforerMimeTypeConfigurations( final List<ImportTransMimeTypeConfKey> ImportTransMimeTypeConfKeys, final SecuritySession session)
	throws BaseTeamsException
	{
		log.trace(">>deleteImportTransforerMimeTypeConfigurations()");

		Object[] args = new Object[] { ImportTransMimeTypeConfKeys, session };
		// Entries are deleted by key objects, not by full configuration objects. The remote method
		// name keeps the spelling "Transforer" and must match it.
		super.executeEjbMethod("deleteImportTransforerMimeTypeConfigurations", args);

		log.trace("<<deleteImportTransforerMimeTypeConfigurations()");
	}

	/**
	 * method to retrieve import transformer mime type configuration
	 * 
	 * @param importTransMimeTypeConfigCriteria 
	 * @param session
	 * @return List of ImportTransformerMimeTypeConfiguration
	 */
	@SuppressWarnings("unchecked")
	public List<ImportTransformerMimeTypeConfiguration>
	retrieveImportTransformerMimeTypeConfigurations(
			final ImportTransMimeTypeConfigCriteria importTransMimeTypeConfigCriteria,
			final SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>retrieveImportTransformerMimeTypeConfigurations()");

		List<ImportTransformerMimeTypeConfiguration> result = null;
		Object[] args = new Object[] { importTransMimeTypeConfigCriteria, session };
		// The criteria object is forwarded as is; filtering happens remotely.
		result = (List<ImportTransformerMimeTypeConfiguration>) super.executeEjbMethod("retrieveImportTransformerMimeTypeConfigurations", args);

		log.trace("<<retrieveImportTransformerMimeTypeConfigurations()");
		return result;
	}

	/**
	 * Represent relative position for export transformer mapping
	 * @param source
	 * @param target
	 * @param relativePosition
	 * @param session
	 * @return boolean value
	 * @throws BaseTeamsException
	 */

	public Boolean updateExportTransformerMappingSequence(
			ContentTypeTransformerDetails source,
			ContentTypeTransformerDetails target,
			SequencePosition relativePosition, SecuritySession session)
	throws BaseTeamsException {

		log.trace(">>updateExportTransformerMappingSequence()");
		// The initial true is always overwritten by the remote result on the next lines. It is
		// never returned unless executeEjbMethod itself returns true.
		Boolean result = true;
		// Positional order source, target, relativePosition, session, matching the sibling
		// sequence methods.
		Object[] args = new Object[] { source, target, relativePosition, session };
		result = (Boolean) super.executeEjbMethod(
				"updateExportTransformerMappingSequence", args);
		log.trace("<<updateExportTransformerMappingSequence()");
		return result;

	}

	/**
	 * Represent relative position among different imports
	 * 
	 * @param source
	 * @param target
	 * @param relativePosition
	 * @param session
	 * @return boolean value
	 * @throws BaseTeamsException
	 */

	public Boolean updateImportTransMimeTypeConfigSequence(
			ImportTransMimeTypeConfKey source,
			ImportTransMimeTypeConfKey target,
			SequencePosition relativePosition, SecuritySession session)
	throws BaseTeamsException {

		log.trace(">>updateImportTransMimeTypeConfigSequence()");
		Boolean result = null;
		// Source and target are keys here rather than full configuration objects. The position is
		// relative to target, as in the other sequence methods.
		Object[] args = new Object[] { source, target, relativePosition, session };
		result = (Boolean) super.executeEjbMethod(
				"updateImportTransMimeTypeConfigSequence", args);
		log.trace("<<updateImportTransMimeTypeConfigSequence()");
		return result;
	}
	

}
