package com.eldanex.asset.metadata.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.metadata.interfaces.AssetMetadataService;
import com.eldanex.asset.metadata.interfaces.AssetMetadataServiceLocal;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.MetadataTableSortRequest;
import com.eldanex.metadata.MetadataValue;
import com.eldanex.security.SecuritySession;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client-side facade that forwards each metadata call to the asset metadata EJB through
 * executeEjbMethod, passing the arguments positionally as an Object array.
 */
public class AssetMetadataServices extends BaseServices
{
	private static final Log log = LogFactory.getLog(AssetMetadataServices.class);

// Singleton instance
	private static final AssetMetadataServices _instance = new AssetMetadataServices();
	
	/**
	 * The local and remote interface classes given to the base class decide which EJB interfaces
	 * the forwarded calls go to; only subclasses and the singleton can construct it.
	 */
	protected AssetMetadataServices()
	{
		super(AssetMetadataServiceLocal.class, AssetMetadataService.class);
	}
	
// Singleton accessor
	public static final AssetMetadataServices getInstance()
	{
		// Always the same eagerly created instance, so callers share one facade and its base-class
		// state.
		return (_instance);
	}
	

	/**
	 * Retrieves specified metadata from one or more asset metadata tables.
	 * 
	 * <p>The array of retrieved MetadataCollections is in the same order as the
	 * AssetIdentifier array.</p>
	 * 
	 * @param assetIdentifiers An array of one or more {@link AssetIdentifier} objects that 
	 * uniquely specify the assets whose metadata is being retrieved.
	 * 
	 * @param metadataFieldIds An array of {@link TeamsIdentifier} objects
	 * that represent the metadata fields whose values are being retrieved.
	 * 
	 * @param tableSortRequest An instance of {@link MetadataTableSortRequest} that determines
	 * the order of the rows in the retrieved metadata tables, or <tt>null</tt> if no special
	 * sort order is desired.
	 * 
	 * @param securitySession The {@link SecuritySession} that represents the user
	 * requesting the metadata.
	 * 
	 * @return An array of {@link MetadataCollection} objects containing the metadata
	 * for the specified assets.
	 * 
	 * @throws BaseTeamsException If the metadata cannot be retrieved.
	 * 
	 * @see MetadataCollection
	 */
	public MetadataCollection[] retrieveMetadataForAssets
		( AssetIdentifier[] assetIdentifiers, TeamsIdentifier[] metadataFieldIds,
		  MetadataTableSortRequest tableSortRequest, SecuritySession securitySession)
		throws BaseTeamsException
	{
		log.trace(">>retrieveMetadataForAssets()");
		
		// The array order must match the parameter order of the EJB method of the same name;
		// swapping two entries fails only at run time, not at compile time.
		Object[] params = new Object[] { assetIdentifiers, metadataFieldIds, tableSortRequest, 
									     securitySession };
		// The method name is given as a string, so renaming the EJB method without changing this
		// literal breaks the call at run time only.
		MetadataCollection[] ret = 
			(MetadataCollection[])super.executeEjbMethod("retrieveMetadataForAssets", params);

		log.trace("<<retrieveMetadataForAssets()");

		return ret;
	}
	
	
	/**
	 * Retrieves only the structure / model of the metadata that has been attached to the assets.
	 * 
	 * @param assetIdentifiers An array of one or more {@link AssetIdentifier} objects that 
	 * uniquely specify the assets whose metadata is being retrieved.
	 * 
	 * @param tableSortRequest An instance of {@link MetadataTableSortRequest} that determines
	 * the order of the rows in the retrieved metadata tables.
	 * 
	 * @param securitySession The {@link SecuritySession} representing the user
	 * requesting the metadata.
	 * 
	 * @return An array of {@link MetadataModel} objects containing the metadata
	 * formats and definitions for the specified assets.
	 * 
	 * @throws BaseTeamsException If the metadata models cannot be retrieved.
	 * 
	 * @see #retrieveMetadataForAssets(AssetIdentifier[], TeamsIdentifier[], MetadataTableSortRequest, SecuritySession)
	 * @see MetadataCollection
	 */
	public MetadataModel[] retrieveModelMetadataForAssets
		( AssetIdentifier[] assetIdentifiers, MetadataTableSortRequest tableSortRequest, 
		  SecuritySession securitySession)
		throws BaseTeamsException
	{
		log.trace(">>retrieveModelMetadataForAssets()");
		
		// Unlike the field-level retrieval, no field identifiers are passed, so the whole model of
		// each asset is requested.
		Object[] params = new Object[] { assetIdentifiers, tableSortRequest, securitySession };
		MetadataModel[] ret = 
			(MetadataModel[])super.executeEjbMethod("retrieveModelMetadataForAssets", params);

		log.trace("<<retrieveModelMetadataForAssets()");

		return ret;
	}


    /**
     * Retrieves the identifiers of the metadata models attached to the assets
     * in the specified asset identifier list.
     * 
     * @param assetIdentifier The identifiers of the assets whose metadata models
     * 			are being queried
     * 
     * @param securitySession The {@link SecuritySession} that represents the user
     * 			requesting the metadata model identifier information.
     * 	
     * @return The identifiers of the metadata models attached to the assets.
     *            
     * @throws BaseTeamsException If the identifiers cannot be retrieved.
     * 
     * @see AssetMetadataServices#retrievePartialModelMetadataForAssets(AssetIdentifier[], MetadataModel[], MetadataTableSortRequest, SecuritySession)
     * @see AssetMetadataServices#retrieveModelMetadataForAssets(AssetIdentifier[], MetadataTableSortRequest, SecuritySession)
     */
	@SuppressWarnings("unchecked")
	public List<TeamsIdentifier> retrieveMetadataModelIdsForAssets ( List<TeamsIdentifier> assetIdentifier, 
	                                                                 SecuritySession securitySession) 
	                                                                        throws BaseTeamsException 
    {
        log.trace(">>retrieveMetadataModelIdsForAssets()");

        Object[] params = new Object[] { assetIdentifier, securitySession };

        // The unchecked cast trusts the EJB to return a list of TeamsIdentifier; a wrong element
        // type only shows up later, when an element is read.
        List<TeamsIdentifier> result = (List<TeamsIdentifier>)super.executeEjbMethod("retrieveMetadataModelIdsForAssets", params);

        log.trace("<<retrieveMetadataModelIdsForAssets()");

        return result;
    }

	
	/**
	 * Retrieves only the structure of the specified {@link MetadataModel}s attached to
	 * the assets.
	 * 
	 * @param assetIdentifiers An array of one or more {@link AssetIdentifier} objects that 
	 * uniquely specify the assets whose metadata is being retrieved.
	 * 
	 * @param metadataModels An array of one or more {@link MetadataModel} objects
	 * whose structure is being retrieved.
	 * 
	 * @param tableSortRequest An instance of {@link MetadataTableSortRequest} that determines
	 * the order of the rows in the retrieved metadata tables.
	 * 
	 * @param securitySession The {@link SecuritySession} representing the user
	 * requesting the metadata.
	 * 
	 * @return An array of {@link MetadataModel} objects containing the metadata
	 * formats and definitions for the specified assets.
	 * 
	 * @throws BaseTeamsException If the metadata models cannot be retrieved.
	 * 
	 * @see MetadataModel
	 * @see #retrieveModelMetadataForAssets(AssetIdentifier[], MetadataTableSortRequest, SecuritySession)
	 */
	public MetadataModel[] retrievePartialModelMetadataForAssets
		( AssetIdentifier[] assetIdentifiers, MetadataModel[] metadataModels, 
		  MetadataTableSortRequest tableSortRequest, SecuritySession securitySession)
		throws BaseTeamsException
	{
		// The trace text names retrieveModelMetadataForAssets with a suffix, so log searches for
		// the partial method must use that text.
		log.trace(">>retrieveModelMetadataForAssets() by MetadataModels");
		
		// Unlike retrieveModelMetadataForAssets, this passes the chosen models, so only their
		// structure is returned.
		Object[] params = new Object[] { assetIdentifiers, metadataModels, tableSortRequest, securitySession };
		MetadataModel[] ret = 
			(MetadataModel[])super.executeEjbMethod("retrievePartialModelMetadataForAssets", params);

		log.trace("<<retrieveModelMetadataForAssets() by MetadataModels");

		return ret;
	}


	/**
	 * Retrieves the metadata of the specified assets, where the metadata fields
	 * retrieved for an asset depend on the value of the asset property named in
	 * the {@link MetadataBasedOnAssetPropertyRequest}.
	 * 
	 * @param assetIdentifiers  The {@link AssetIdentifier}s whose metadata will
	 * be retrieved.
	 * @param metadataRequest A {@link MetadataBasedOnAssetPropertyRequest} object mapping
	 * asset property values to the metadata fields to retrieve.
	 * @param tableSortRequest Determines how rows in each metadata table are sorted.
	 * @param securitySession The {@link SecuritySession} representing the user
	 * retrieving the metadata.
	 * 
	 * @return An array of {@link MetadataCollection} objects containing the retrieved metadata.
	 * 
	 * @throws BaseTeamsException If the metadata cannot be retrieved.
	 * 
	 * @see MetadataBasedOnAssetPropertyRequest
	 */
	public MetadataCollection[] retrieveMetadataBasedOnAssetPropertyValue
		( AssetIdentifier[] assetIdentifiers, 
		  MetadataBasedOnAssetPropertyRequest metadataRequest, 
		  MetadataTableSortRequest tableSortRequest, SecuritySession securitySession)
		throws BaseTeamsException
	{
		log.trace(">>retrieveMetadataBasedOnAssetPropertyValue()");
		
		// The request object is passed along as it is, so its property-value map must be
		// serializable for the remote call.
		Object[] params = new Object[] { assetIdentifiers, metadataRequest, tableSortRequest, 
									     securitySession };
		MetadataCollection[] ret = 
			(MetadataCollection[])super.executeEjbMethod("retrieveMetadataBasedOnAssetPropertyValue", params);

		log.trace("<<retrieveMetadataBasedOnAssetPropertyValue()");

		return ret;
	}
	
	
	/**
	 * Saves the values of the specified metadata fields to one or more assets.
	 * 
	 * @param assetIdentifiers The identifiers of the assets to which the metadata is
	 * being saved
	 * @param metadataFieldsToSave The metadata fields whose values will be saved
	 * @param securitySession The security session representing the user performing the save action
	 * 
	 * @throws BaseTeamsException If the metadata cannot be saved.
	 */
	public void saveMetadataForAssets
		( AssetIdentifier[] assetIdentifiers, MetadataField[] metadataFieldsToSave, 
		  SecuritySession securitySession)
		throws BaseTeamsException
	{
		log.trace(">>saveMetadataForAssets()");
		
		Object[] params = new Object[] { assetIdentifiers, metadataFieldsToSave, securitySession };
		// Nothing is returned; a failed save is reported only as a BaseTeamsException.
		super.executeEjbMethod("saveMetadataForAssets", params);

		log.trace("<<saveMetadataForAssets()");
	}
	
	
	/**
	 * Retrieves a single metadata field for a specific asset.
	 * 
	 * <p>This is a shortcut for {@link #retrieveMetadataForAsset(AssetIdentifier, TeamsIdentifier[], SecuritySession)}
	 * with a single field identifier.</p>
	 * 
	 * @param assetId The identifier of the asset from which the metadata field
	 * is being retrieved.
	 * @param metadataFieldId The identifier of the metadata field that is being retrieved.
	 * @param securitySession The {@link SecuritySession} representing the user 
	 * performing the retrieval action
	 * 
	 * @return The {@link MetadataField} with the requested ID found in the asset's
	 * metadata collection.
	 * 
	 * @throws BaseTeamsException If the metadata cannot be retrieved.
	 * 
	 * @see #retrieveMetadataForAsset(AssetIdentifier, TeamsIdentifier[], SecuritySession)
	 */
	public MetadataField retrieveMetadataFieldForAsset
		( AssetIdentifier assetId, TeamsIdentifier metadataFieldId, 
		  SecuritySession securitySession)
		throws BaseTeamsException
	{
		// A single-element id array is sent, and the requested field is then looked up by id in
		// the returned collection; the cast assumes the element found is a MetadataField.
		return ((MetadataField)retrieveMetadataForAsset
					(assetId, metadataFieldId.asTeamsIdArray(), securitySession)
				.findElementById(metadataFieldId));
	}
	
	
	/**
	 * Retrieves the metadata collection of a single asset holding the
	 * specified fields, without a special table sort order.
	 * 
	 * @param assetId The identifier of the asset from which the metadata
	 * is being retrieved.
	 * @param metadataFieldIds The identifiers of the metadata fields that are being retrieved.
	 * @param securitySession The {@link SecuritySession} representing the user 
	 * performing the retrieval action
	 * 
	 * @return The {@link MetadataCollection} of the asset.
	 * 
	 * @throws BaseTeamsException If the metadata cannot be retrieved.
	 * 
	 * @see #retrieveMetadataForAssets(AssetIdentifier[], TeamsIdentifier[], MetadataTableSortRequest, SecuritySession)
	 */
	public MetadataCollection retrieveMetadataForAsset
		( AssetIdentifier assetId, TeamsIdentifier[] metadataFieldIds, SecuritySession securitySession)
		throws BaseTeamsException
	{
		// Index 0 relies on the result array keeping the order of the one-element asset array; a
		// null sort request means no special row order.
		return (retrieveMetadataForAssets
					(assetId.asAssetIdArray(), metadataFieldIds, null, securitySession)[0]); 
	}
	
	
	/**
	 * Locks the specified metadata fields of the specified assets.
	 * 
	 * @param assetIdentifiers The {@link List} of {@link AssetIdentifier}s whose fields will be locked
	 * @param metadataFieldIds The {@link List} of field {@link TeamsIdentifier}s to lock.
	 * @param securitySession the security session
	 * 
	 * @throws BaseTeamsException If the fields cannot be locked.
	 * 
	 * @see #unlockAssetMetadataFields(List, List, SecuritySession)
	 */
	public void lockAssetMetadataFields(List<AssetIdentifier> assetIdentifiers, 
										List<TeamsIdentifier> metadataFieldIds, SecuritySession securitySession)
		throws BaseTeamsException
	{
		log.trace(">>lockAssetMetadataFields()");
		
		// Lists are passed here rather than arrays, unlike the retrieval methods.
		Object[] params = new Object[] { assetIdentifiers, metadataFieldIds, securitySession };
		super.executeEjbMethod("lockAssetMetadataFields", params);

		log.trace("<<lockAssetMetadataFields()");
	}


	/**
	 * Unlocks the specified metadata fields of the specified assets.
	 * 
	 * @param assetIdentifiers The {@link List} of {@link AssetIdentifier}s whose fields will be unlocked
	 * @param metadataFieldIds The {@link List} of field {@link TeamsIdentifier}s to unlock.
	 * 
	 * @param securitySession The {@link SecuritySession} session
	 * 
	 * @throws BaseTeamsException If the fields cannot be unlocked.
	 * 
	 * @see #lockAssetMetadataFields(List, List, SecuritySession)
	 */
	public void unlockAssetMetadataFields(List<AssetIdentifier> assetIdentifiers, 
										  List<TeamsIdentifier> metadataFieldIds, SecuritySession securitySession)
		throws BaseTeamsException
	{
		log.trace(">>unlockAssetMetadataFields()");
		
		// Takes the same argument shape as lockAssetMetadataFields so the two calls can be paired.
		Object[] params = new Object[] { assetIdentifiers, metadataFieldIds, securitySession };
		super.executeEjbMethod("unlockAssetMetadataFields", params);

		log.trace("<<unlockAssetMetadataFields()");
	}


    /**
     * Appends the given metadata values to the specified metadata fields of a
     * set of assets.
     * 
     * @param assetIdentifierIdList The {@link List} of {@link AssetIdentifier}s whose metadata 
     * will be appended
     * 
     * @param metadataValueMap The {@link Map} of {@link MetadataField} identifiers to the
     * {@link MetadataValue} to append to that field.
     * 
     * @param securitySession The {@link SecuritySession} representing the client
     * 
     * @return The {@link Map} of the {@link AssetIdentifier}s whose metadata could
     * not be updated to the identifiers of the fields concerned
     * 
     * @throws BaseTeamsException If the metadata cannot be appended.
     */
    public Map<AssetIdentifier, List<TeamsIdentifier>> appendMetadataForAssets 
        ( List<AssetIdentifier> assetIdentifierIdList, 
          Map<TeamsIdentifier, MetadataValue> metadataValueMap,
          SecuritySession securitySession) 
                throws BaseTeamsException
    {
        log.trace(">>appendMetadataForAssets()");
        
        Object[] params = new Object[] 
          { assetIdentifierIdList, metadataValueMap, securitySession };
        
        // The returned map holds only the assets that failed, with the field ids that could not be
        // appended; the cast is unchecked.
        @SuppressWarnings("unchecked")
		Map<AssetIdentifier, List<TeamsIdentifier>> failedAssets =       
            (Map <AssetIdentifier, List<TeamsIdentifier>>)super.executeEjbMethod
                ("appendMetadataForAssets", params);
        
        log.trace("<<appendMetadataForAssets()");  
        
        return (failedAssets);
    } 
}
