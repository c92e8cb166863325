package com.eldanex.asset.services;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetConstants;
import com.eldanex.asset.AssetEditDataSet;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.AssetList;
import com.eldanex.asset.AssetStateOptions;
import com.eldanex.asset.AssetUnlockCriteria;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.asset.BulkEditDataSet;
import com.eldanex.asset.BulkEditJob;
import com.eldanex.asset.BulkEditRequest;
import com.eldanex.asset.DuplicateCheckRequestCriteria;
import com.eldanex.asset.interfaces.AssetService;
import com.eldanex.asset.interfaces.AssetServiceLocal;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.common.bulk.BulkProcessingResult;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.recent.RecentAccessAssetSortCriteria;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides a Java level API for interacting with the Asset EJB.
 *
 * Usage: <br>
 *
 * AssetServices svc = AssetServices.getInstance();
 *
 */
public class AssetServices extends BaseServices
{
	
    private static final Log log = LogFactory.getLog(AssetServices.class);

    /**
     * The instance is created eagerly when the class loads, so getInstance never returns null and
     * needs no synchronization.
     */
    private static final AssetServices _instance = new AssetServices();

    /**
     * Protected constructor to prevent multiple instances of this singleton class
     * from being created.
     */
    protected AssetServices()
    {
        // Registers both the local and the remote bean interface with the base class. Every method
        // below then dispatches by method-name string through executeEjbMethod, so each name and
        // the order of the params array must match the bean method exactly.
        super(AssetServiceLocal.class, AssetService.class);
    }

    /**
     * @return The singleton instance of the this services class.
     */
    public final static AssetServices getInstance()
    {
        return _instance;
    }

    /**
     * Retrieves the asset identifiers at the requested positions of a result set.
     *
     * Thread safe.
     *
     * @param resultSetId identifies the asset result set to be returned
     * @param positions array with one or more positions of the specified Assets
     * contained in the specified result set
     * @param session object that encapsulates information about the connected
     * user
     *
     * @return Array object representing the specified asset list.
     *
     * @throws BaseTeamsException
     */
    public AssetIdentifier[] retrieveAssetIdsFromResultSetForPositions(
            TeamsNumberIdentifier resultSetId, 
            int[] positions,
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrieveAssetIdsFromResultSetForPositions()");

        // The result set id is unwrapped to an Integer before the call, so the bean receives an
        // int id rather than the TeamsNumberIdentifier. A null resultSetId fails here, before any
        // remote call.
        Object[] params = {new Integer(resultSetId.getTeamsNumberId().intValue()),
                            positions, session};
        AssetIdentifier[] ret = (AssetIdentifier[]) (AssetIdentifier[]) super.executeEjbMethod(
                "retrieveAssetIdsFromResultSetForPositions", params);

        log.trace("<<retrieveAssetIdsFromResultSetForPositions()");

        return ret;
    }

    /**
     * Function returns the positions of requested assetIdlist in resultset,
     * positions are returned only for assets that are part of resultset.
     * @param resultSetId resultset ID
     * @param assetIdList  List assets whose positions are to be retrieved
     * @param session
     * @return List - positions for assets
     * @throws BaseTeamsException
     */
	public List<Integer> retrieveAssetPositionsById(int resultSetId,
			List<AssetIdentifier> assetIdList, SecuritySession session) throws BaseTeamsException {
        log.trace(">>retrieveAssetPositionsById()");
                
        // Unlike the other result-set methods, this one takes the id as a plain int. Autoboxing
        // puts it in the params array as an Integer.
        Object[] params = { resultSetId , assetIdList , session };
		List<Integer> positionList = (List<Integer>) super.executeEjbMethod(
				"retrieveAssetPositionsById", params);
		
		log.trace("<<retrieveAssetPositionsById()");

        return positionList;
	}

    /**
     * Returns a range of asset identifiers from a result set.
     *
     * Thread safe.
     *
     * @param resultSetId The resulset identifier.
     * @param startPos Start position of the range.
     * @param endPos The finish position of the range.
     * @param session
     *
     * @return An array of AssetIdentifier.
     *
     * @throws BaseTeamsException
     */
    public AssetIdentifier[] retrieveAssetIdsFromResultSet(
            TeamsNumberIdentifier resultSetId, int startPos, int endPos, 
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrieveAssetIdsFromResultSet()");

        // The id is unwrapped the same way as for position lookups, and the range bounds are boxed
        // so they can travel in the Object[] params array.
        Object[] params = {new Integer(resultSetId.getTeamsNumberId().intValue()),
                           new Integer(startPos), new Integer(endPos), session};
        AssetIdentifier[] ret = (AssetIdentifier[])(AssetIdentifier[]) super.executeEjbMethod(
                "retrieveAssetIdsFromResultSet", params);

        log.trace("<<retrieveAssetIdsFromResultSet()");

        return ret;
    }

    /**
     * Locks the asset.
     * <p>
     * Thread safe.
     * 
     * @param assetId Identifies the asset in the Teams.
     * @throws BaseTeamsException
     * 
     */
    public void lockAsset(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException
    {
        // The single asset is wrapped in an array so the bulk lock path is reused. Bulk calls
        // report per-asset failures inside the result instead of throwing, so this wrapper turns
        // any failure into an exception.
        BulkAssetResult result = this.lockAssets(assetId.asAssetIdArray(), session);
        if (!result.isSuccessful())
        {
            // Requirements for this API are that it throws an exception...
            // If one was defined for our asset ID, throw that exception
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            // An exception recorded for this asset takes priority. A generic internal-processing
            // error is thrown only when the result reports failure without naming a cause for the
            // asset.
            if (bte != null)
            {
                throw bte;
            }
            else
            {
                log.warn("Asset result for lockAssets call was not successful but" +
                         " no exception was provided for the asset.");
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during lockAssets", 
                		assetId);
            }
        }
    }

    /**
     * Unlocks the given asset.
     * <p>
     * Thread safe.
     * 
     * @param assetId Identifies the asset in the Teams.
     * @throws BaseTeamsException
     * 
     */
    public void unlockAsset(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException
    {
        // This follows the same rule as lockAsset: a failure in the bulk result is rethrown as
        // that asset's own exception, or as a generic one if none was recorded.
        BulkAssetResult result = this.unlockAssets(assetId.asAssetIdArray(), session);
        if (!result.isSuccessful())
        {
            // Requirements for this API are that it throws an exception...
            // If one was defined for our asset ID, throw that exception
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            if (bte != null)
            {
                throw bte;
            }
            else
            {
                log.warn("Asset result for unlockAssets call was not successful but" +
                         " no exception was provided for the asset.");
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during unlockAssets", 
                        assetId);
            }
        }
    }

    /**
     * Locks the assets. Thread safe.
     *
     * @param assetIds an array object containing AssetIdentifiers that specify
     * the assets that should be locked.
     * @param session object that encapsulates information about the connected
     * user
     *
     * @return a Bulk Asset Result that contains the lock status of requested
     * asset list. This object can be used to get more information about the result
     * of the individual assets to be locked.
     *
     */
    public BulkAssetResult lockAssets(AssetIdentifier[] assetIds, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>lockAssets()");

        Object[] params = {assetIds, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "lockAssets", params);
        log.trace("<<lockAssets()");
        return ret;
    }
    
    /**
     * Locks the assets that can be identified by the SelectionContext.
     *
     * @param selectionContext
     * @param lockAllVersions
     * @param session
     * @return
     * @throws BaseTeamsException
     */    
    public BulkAssetResult lockAssets(SelectionContext selectionContext, boolean lockAllVersions,
    		SecuritySession session) throws BaseTeamsException {
    	log.trace(">>lockAssets()");
        // The lockAllVersions flag is autoboxed into the params array. The selection-context
        // overload goes to a differently named bean method, lockAssetsBasedOnSelectionContext.
        Object[] params = {selectionContext, lockAllVersions, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "lockAssetsBasedOnSelectionContext", params);
        log.trace("<<lockAssets()");
        return ret;
    }

    /**
     * Unlocks the selected assets.
     * <p>
     * Thread safe.
     * 
     * @param assetIds an array object containing AssetIdentifiers that specify
     *          the assets that should be unlocked.
     * @param session object that encapsulates information about the connected
     *          user
     * 
     * @return a Bulk Asset Result that contains the unlock status of requested
     *          asset list.
     * @throws BaseTeamsException
     * 
     */
    public BulkAssetResult unlockAssets(AssetIdentifier[] assetIds, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>unlockAssets()");

        Object[] params = {assetIds, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "unlockAssets", params);
        log.trace("<<unlockAssets()");
        return ret;
    }

    /**
     * Unlocks all the assets that match the specified criteria.
     * <p>
     * Thread safe.
     * 
     * @param assetUnlockCriteria defines the criteria used to select Assets.
     * @param session object that encapsulates information about the connected
     *          user
     * 
     * @return a BulkAssetResult that contains the unlock status of requested
     *          asset list.
     * @throws BaseTeamsException
     * 
     */
    public BulkAssetResult unlockAssets(AssetUnlockCriteria assetUnlockCriteria, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>unlockAssets()");

        Object[] params = {assetUnlockCriteria, session};
        // The criteria overload dispatches to unlockAssetsBasedOnCriteria, not unlockAssets.
        // Overloads are told apart by the method-name string, not by Java overloading.
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "unlockAssetsBasedOnCriteria", params);
        
        log.trace("<<unlockAssets()");
        return ret;
    }

    /**
     * Releases the locks on the assets that match the criteria.
     *
     * @param assetUnlockCriteria defines the criteria used to select Assets.
     * @param session object that encapsulates information about the connected
     * user
     *
     * @return a BulkAssetResult that contains the unlock status of requested
     * asset list.
     * @throws com.eldanex.common.exception.BaseTeamsException
     *
     */
    public BulkAssetResult releaseLocksonAssetsBasedOnCriteria(AssetUnlockCriteria assetUnlockCriteria,
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>releaseLocksonAssetsBasedOnCriteria()");

        Object[] params = {assetUnlockCriteria, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "releaseLocksonAssetsBasedOnCriteria", params);

        log.trace("<<releaseLocksonAssetsBasedOnCriteria()");
        return ret;
    }

    /**
     * Unlocks the assets that can be identified by SelectionContext
     *
     * Thread safe
     *
     * @param selectionContext
     * @param session
     * @return
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult unlockAssets(SelectionContext selectionContext, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>unlockAssets()");
        Object[] params = {selectionContext, session};
        // The selection-context overload uses its own bean method name, so it can be routed
        // separately from the array and criteria variants.
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "unlockAssetsBasedOnSelectionContext", params);
        log.trace("<<unlockAssets()");
        return ret;
    }

    /**
     * Creates a result set for specified AssetIds and returns its identifier.
     * Once returned, the asset ids can be requested via
     * retrieveAssetIdsFromResultSet.
     *
     * Thread safe.
     *
     * @param assetIds array of AssetIds to add to the result set.
     * @param session object that encapsulates information about the connected
     * user
     *
     * @return
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public TeamsNumberIdentifier createAssetIdResultSet(AssetIdentifier[] assetIds, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>createAssetIdResultSet()");

        Object[] params = {assetIds, session};
        TeamsNumberIdentifier ret = (TeamsNumberIdentifier) super.executeEjbMethod(
                "createAssetIdResultSet", params);

        log.trace("<<createAssetIdResultSet()");

        return ret;
    }

    /**
     * This operation returns the asset history of a specified asset by assetId.
     *
     * Thread safe.
     *
     * @param assetId a Asset Identifier that specifies the Asset.
     * @param createResultSet whether a result set should be created
     * @param sortAscendingByVersion true to sort the results in ascending order
     * by version.
     * @param session object that encapsulates information about the connected
     * user
     *
     * @return BulkAssetResult that contains the history.
     * @throws com.eldanex.common.exception.BaseTeamsException
     *
     */
    public BulkAssetResult retrieveAssetHistory(AssetIdentifier assetId,
            boolean createResultSet, boolean sortAscendingByVersion, 
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrieveAssetHistory()");

        // The flags are boxed explicitly because the params travel as an Object[]. Their order
        // must match the bean signature: createResultSet comes before sortAscendingByVersion.
        Object[] params = {assetId, 
        		new Boolean(createResultSet), 
        		new Boolean(sortAscendingByVersion),
        		session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "retrieveAssetHistory", params);

        log.trace("<<retrieveAssetHistory()");

        return ret;
    }

    /**
     * Retrieve assets based on Search Criteria asset
     *
     * @param criteria
     * @param session
     * @return
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public Asset[] retrieveAssets(RetrieveAssetsCriteria criteria,
            AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrieveAssets()");

        Object[] params = {criteria, dataRequest, session};
        Asset[] ret = (Asset[]) (Asset[])super.executeEjbMethod(
                "retrieveAssets", params);

        log.trace("<<retrieveAssets()");

        return ret;
    }
    
    /**
     * @param context
     * @param dataRequest
     * @param startIndex
     * @param count
     * @param groupBy
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public AssetList retrieveAssets(SelectionContext context,
    		AssetDataLoadRequest dataRequest,
    		Long startIndex,
    		Long count,
    		AssetConstants.GroupingAttribute groupBy,
    		SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrieveAssets()");

        Object[] params = {context, dataRequest, startIndex, count, groupBy, session};
        AssetList ret = (AssetList)super.executeEjbMethod(
                "retrieveAssetsForContext", params);

        log.trace("<<retrieveAssets()");

        return ret;
    }

    /**
     * Retrieves the specified asset.
     *
     * Thread safe.
     *
     * @param assetId a AssetIdentifier that specifies the Asset
     * @param session object that encapsulates information about the connected
     * user
     *
     * @return the first asset returned for the specified asset id, or null.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public Asset retrieveAsset(AssetIdentifier assetId,
            AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException
    {
        Asset asset = null;
        // The lookup is built from the single id and reuses the bulk retrieval. When the bean
        // returns null or no assets, this method returns null.
        Asset assets[] = this.retrieveAssets(new RetrieveAssetsCriteria(assetId), dataRequest, session);
        if (assets != null && assets.length > 0)
        {
            // Only the first element is used. Any further assets returned for the same id are
            // ignored.
            asset = assets[0];
        }

        return asset;
    }

    /**
     * Renames the asset with the specified new name.
     *
     * Thread safe.
     *
     * @param assetId Identifies the asset in the Teams.
     * @param newName the new name to be associated with the asset
     * @param session object that encapsulates information about the connected
     * user
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void renameAsset(AssetIdentifier assetId,
            String newName, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>renameAsset()");

        Object[] params = {assetId, newName, session};
        super.executeEjbMethod("renameAsset", params);
        log.trace("<<renameAsset()");
    }

    /**
     * Retrieves the assets whose content checksum matches one of the
     * specified values.
     *
     * Thread safe.
     *
     * @param checksumValues the content checksums to look up.
     * @param dataRequest the data to load for each asset.
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @return an array of Asset objects that match the specified checksums.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public Asset[] retrieveAssetsByContentChecksum(
                                String[] checksumValues,
                                AssetDataLoadRequest dataRequest, 
                                SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrieveAssetsByContentChecksum()");

        Object[] params = {checksumValues, dataRequest, session};
        // The remote method name differs from this Java method's name. Renaming either side breaks
        // the string dispatch.
        Asset[] ret = (Asset[]) (Asset[])super.executeEjbMethod(
                "retrieveAssetsByMD5", params);

        log.trace("<<retrieveAssetsByContentChecksum()");

        return ret;
    }

    /**
     * Check out the specified assets.
     *
     * Thread safe.
     *
     * @param assetIds list of AssetIds to checkout.
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @return a BulkAssetResult that contains the checkout status for the
     * specified list of assets. This object can be used to determine which asset
     * has successfully completed the checkout operation.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult checkoutAssets(List<AssetIdentifier> assetIds,
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>checkoutAssets()");

        Object[] params = {assetIds, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "checkoutAssets", params);
        log.trace("<<checkoutAssets()");
        return ret;
    }

    /**
     * Check out the specified assets based on the specified selection context.
     *
     * Thread safe.
     *
     * @param selectionContext
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @return a BulkAssetResult that contains the checkout status for the
     * specified list of assets. This object can be used to determine which asset
     * has successfully completed the checkout operation.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult checkoutAssets(SelectionContext selectionContext,
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>checkoutAssets()");
        Object[] params = {selectionContext, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "checkoutAssetsBasedOnSelectionContext", params);
        log.trace("<<checkoutAssets()");
        return ret;
    }

    /**
     * Checks out the specified asset.
     * <p>
     * Thread safe.
     * 
     * @param assetId Identifies the asset in the Teams.
     * @param session object that encapsulates information about the connected
     *          user
     * 
     * @throws BaseTeamsException
     * 
     */
    public void checkoutAsset(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException
    {
        // A one-element list lets the single-asset call reuse the bulk checkout path. The bulk
        // result is then turned into an exception on failure.
        List<AssetIdentifier> list = new ArrayList<AssetIdentifier>(1);
        list.add(assetId);
        
        BulkAssetResult result = this.checkoutAssets(list, session);
        if (!result.isSuccessful())
        {
            // Requirements for this API are that it throws an exception...
            // If one was defined for our asset ID, throw that exception
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            // Prefer the exception the bean recorded for this asset. Otherwise throw a generic
            // internal-processing error so the caller never sees a silent failure.
            if (bte != null)
            {
                throw bte;
            }
            else
            {
                log.warn("Asset result for checkoutAssets call was not successful but" +
                         " no exception was provided for the asset.");
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during checkoutAssets", 
                		assetId);
            }
        }
    }

    /**
     * Cancel a Checkout on the specified Asset.
     * <p>
     * Thread safe.
     * 
     * @param assetId Identifies the asset in the Teams.
     * @param session object that encapsulates information about the connected
     *          user
     * @throws BaseTeamsException
     * 
     */
    public void cancelCheckoutOfAsset(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException
    {
        // This wraps the single asset for the bulk cancel call and applies the same
        // throw-on-failure rule as the other single-asset wrappers.
        List<AssetIdentifier> list = new ArrayList<AssetIdentifier>(1);
        list.add(assetId);
        
        BulkAssetResult result = this.cancelCheckoutOfAssets(list, session);
        if (!result.isSuccessful())
        {
            // Requirements for this API are that it throws an exception...
            // If one was defined for our asset ID, throw that exception
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            if (bte != null)
            {
                throw bte;
            }
            else
            {
                log.warn("Asset result for cancelCheckoutOfAssets call was not successful but" +
                         " no exception was provided for the asset.");
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during cancelCheckoutOfAssets", 
                		assetId);
            }
        }
    }

    /**
     * Cancels the checkout of the specified assets.
     * 
     *
     * @param assetIds
     * @param session
     * @return
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult cancelCheckoutOfAssets(List<AssetIdentifier> assetIds, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>cancelCheckoutOfAssets()");

        Object[] params = {assetIds, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "cancelCheckoutOfAssets", params);

        log.trace("<<cancelCheckoutOfAssets()");

        return ret;
    }
    
    /** 
     * Cancel checkout on the selected assets.
     * 
     * @param selectionContext
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public BulkAssetResult cancelCheckoutOfAssets(SelectionContext selectionContext, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>cancelCheckoutOfAssets()");

        Object[] params = {selectionContext, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "cancelCheckoutOfAssetsBasedOnSelectionContext", params);

        log.trace("<<cancelCheckoutOfAssets()");

        return ret;
    }

    /**
     * This operation deletes an asset entry.
     *
     * Thread safe.
     *
     * @param assetIdList list of AssetIds to delete.
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @return a BulkAssetResult that contains the deletion status for the
     * specified list of assets. This object can be used to determine which
     * asset has successfully completed the delete operation.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult deleteAssets(List<AssetIdentifier> assetIdList, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>deleteAssets()");

        Object[] params = {assetIdList, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "deleteAssets", params);

        log.trace("<<deleteAssets()");

        return ret;
    }

    /**
     * This operation undeletes an asset entry.
     *
     * Thread safe.
     *
     * @param assetIdList a list of AssetIds
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @return a BulkAssetResult that contains the undelete status for the
     * specified list of assets. This object can be used to determine which
     * asset has successfully completed the undelete operation.
     *
     * @throws BaseTeamsException
     */
    public BulkAssetResult undeleteAssets(List<AssetIdentifier> assetIdList,
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>undeleteAssets()");

        Object[] params = {assetIdList, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "undeleteAssets", params);
        
        log.trace("<<undeleteAssets()");

        return ret;
    }
    /**
     * Undeletes the selected items.
     * 
     * @param selectionContext
     * @param session
     * @return
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult undeleteAssets(SelectionContext selectionContext, SecuritySession session) throws BaseTeamsException	{

        log.trace(">>undeleteAssets()");

        Object[] params = {selectionContext, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "undeleteAssetsBySelectionContext", params);
        
        log.trace("<<undeleteAssets()");

        return ret;
    }
    
    /**
     * This operation purges an asset entry.
     *
     * Thread safe.
     *
     * @param assetIdList a list of AssetIds
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @return a BulkAssetResult that contains the purge status for the
     * specified list of assets. This object can be used to determine which
     * asset has successfully completed the purge operation.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult purgeAssets(List<AssetIdentifier> assetIdList,
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>purgeAssets()");

        Object[] params = {assetIdList, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "purgeAssets", params);

        log.trace("<<purgeAssets()");

        return ret;
    }
    
    /**
     * purges an asset entry
     * without lock validation.
     * 
     *
     * @param assetIdList
     * @param session
     * @return
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult purgeAssetsWithNoLockValidation(List<AssetIdentifier> assetIdList,
                                SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>purgeAssets()");

        Object[] params = {assetIdList, session};
        // This dispatches to a separate bean method that skips lock checks, although the trace
        // text matches purgeAssets.
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "purgeAssetsWithNoLockValidation", params);

        log.trace("<<purgeAssets()");

        return ret;
    }

    /**
     * Deletes a single Asset using a AssetIdentifier.
     *
     * Thread safe.
     *
     * @param assetId a Asset Identifier that specifies the Asset
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void deleteAsset(AssetIdentifier assetId,
            SecuritySession session) throws BaseTeamsException
    {
        // This wraps the single asset for the bulk delete. A failed result always ends in an
        // exception, either the asset's own or a generic one.
        List<AssetIdentifier> list = new ArrayList<AssetIdentifier>(1);
        list.add(assetId);
        
        BulkAssetResult result = this.deleteAssets(list, session);
        if (!result.isSuccessful())
        {
            // Requirements for this API are that it throws an exception...
            // If one was defined for our asset ID, throw that exception
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            if (bte != null)
            {
                throw bte;
            }
            else
            {
                log.warn("Asset result for deleteAssets call was not successful but" +
                         " no exception was provided for the asset.");
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during deleteAssets", 
                		assetId);
            }
        }
    }

    /**
     * Un-deletes a single Asset using a AssetIdentifier.
     *
     * Thread safe.
     * @param assetId a Asset Identifier that specifies the Asset
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @throws BaseTeamsException
     */
    public void undeleteAsset(AssetIdentifier assetId, 
            SecuritySession session) throws BaseTeamsException
    {
        // This wraps the single asset for the bulk undelete, with the same rule for turning
        // failures into exceptions.
        List<AssetIdentifier> list = new ArrayList<AssetIdentifier>(1);
        list.add(assetId);
        
        BulkAssetResult result = this.undeleteAssets(list, session);
        if (!result.isSuccessful())
        {
            // Requirements for this API are that it throws an exception...
            // If one was defined for our asset ID, throw that exception
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            if (bte != null)
            {
                throw bte;
            }
            else
            {
                log.warn("Asset result for undeleteAssets call was not successful but" +
                         " no exception was provided for the asset.");
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during undeleteAssets", 
                		assetId);
            }
        }
    }

    /**
     * Purge a single Asset as specified by the assetId.
     *
     * Thread safe.
     *
     * @param assetId a Asset Identifier that specifies the Asset
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void purgeAsset(AssetIdentifier assetId,
            SecuritySession session) throws BaseTeamsException
    {
        // This wraps the single asset for the bulk purge, with the same rule for turning failures
        // into exceptions.
        List<AssetIdentifier> list = new ArrayList<AssetIdentifier>(1);
        list.add(assetId);
        
        BulkAssetResult result = this.purgeAssets(list, session);
        if (!result.isSuccessful())
        {
            // Requirements for this API are that it throws an exception...
            // If one was defined for our asset ID, throw that exception
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            if (bte != null)
            {
                throw bte;
            }
            else
            {
                log.warn("Asset result for purgeAssets call was not successful but" +
                         " no exception was provided for the asset.");
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during purgeAssets", 
                        assetId);
            }
        }
    }

    /**
     * Determines whether selective delete applies to the specified asset.
     *
     * Thread safe.
     *
     * @param assetID a Asset Identifier that specifies the Asset.
     * @param session the relating session information
     *
     * @return the result of the selective delete check.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public Boolean isSelectiveDelete(AssetIdentifier assetID, SecuritySession session)
            throws BaseTeamsException
    {
        log.trace(">>isSelDelete()");

        Object[] params = {assetID, session};
        Boolean isdelete = (Boolean) super.executeEjbMethod(
                "isSelectiveDelete", params);
        
        log.trace("<<isSelDelete()");
        // The bean's Boolean is unboxed and then reboxed by the Boolean return type.
        return isdelete.booleanValue();
    }

    /**
     * Raises the check-out event for the specified assets.
     *
     * Thread safe.
     *
     * @param asset
     * @param session
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void sendAssetCheckOutEvent(Asset[] asset, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>sendAssetCheckOutEvent()");

        Object[] params = {asset, session};
        super.executeEjbMethod("sendAssetCheckOutEvent", params);
        
        log.trace("<<sendAssetCheckOutEvent()");
    }
    
    /**
     * Delete the content for the specified asset.
     *
     * Thread safe.
     *
     * @param assetId a Asset Identifier that specifies the Asset
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void contentDeleteAsset(AssetIdentifier assetId,
            SecuritySession session) throws BaseTeamsException
    {
        // This wraps the single asset for the bulk content delete, with the same rule for turning
        // failures into exceptions.
        List<AssetIdentifier> list = new ArrayList<AssetIdentifier>(1);
        list.add(assetId);
        
        BulkAssetResult result = this.contentDeleteAssets(list, session);
        if (!result.isSuccessful())
        {
            // Requirements for this API are that it throws an exception...
            // If one was defined for our asset ID, throw that exception
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            if (bte != null)
            {
                throw bte;
            }
            else
            {
                log.warn("Asset result for contentDeleteAssets call was not successful but" +
                         " no exception was provided for the asset.");
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during contentDeleteAssets", 
                		assetId);
            }
        }
    }

    /**
     * Content delete the specified assets.
     *
     * Thread safe.
     *
     * @param assetIdList list of AssetIds
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @return A BulkAssetResult that contains content delete status of the
     * specified list of assets.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult contentDeleteAssets(List<AssetIdentifier> assetIdList,
                                               SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>contentDeleteAssets()");

        Object[] params = {assetIdList, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "contentDeleteAssets", params);

        log.trace("<<contentDeleteAssets()");

        return ret;
    }
    
    /**
     * Delete a single Asset version using assetIdentifier.
     *
     * Thread safe.
     *
     * @param assetId a Asset Identifier that specifies the Asset.
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void deleteAssetVersion(AssetIdentifier assetId,
            SecuritySession session) throws BaseTeamsException
    {
        // This wraps the single version id for the bulk version delete, with the same rule for
        // turning failures into exceptions.
        List<AssetIdentifier> list = new ArrayList<AssetIdentifier>(1);
        list.add(assetId);
        
        BulkAssetResult result = this.deleteAssetVersions(list, session);
        if (!result.isSuccessful())
        {
            // Requirements for this API are that it throws an exception...
            // If one was defined for our asset ID, throw that exception  
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            if (bte != null)
            {
                throw bte;
            }
            else
            {
                log.warn("Asset result for deleteAssetVersions call was not successful but" +
                         " no exception was provided for the asset.");
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during deleteAssetVersions", 
                        assetId);
            }
        }
    }

    /**
     * Delete the specified list of Asset versions.
     *
     * Thread safe.
     *
     * @param assetIdList list of AssetIds of the versions to delete.
     * @param session object that encapsulates information about the connected
     * user.
     * @return A BulkAssetResult that contains the delete status of the
     * specified list of assets.
     *
     * @throws BaseTeamsException
     */
    public BulkAssetResult deleteAssetVersions(List<AssetIdentifier> assetIdList,
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>deleteAssetVersions()");

        Object[] params = {assetIdList, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "deleteAssetVersions", params);
        
        log.trace("<<deleteAssetVersions()");

        return ret;
    }

    /**
     * Undeletes one asset version through the bulk call. It throws the asset's recorded exception,
     * or a generic internal-processing error, when the result is not successful.
     */
    public void unDeleteAssetVersion(AssetIdentifier assetId,
            SecuritySession session) throws BaseTeamsException
    {
        List<AssetIdentifier> list = new ArrayList<AssetIdentifier>(1);
        list.add(assetId);
        
        BulkAssetResult result = this.unDeleteAssetVersions(list, session);
        if (!result.isSuccessful())
        {
            // Requirements for this API are that it throws an exception...
            // If one was defined for our asset ID, throw that exception
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            if (bte != null)
            {
                throw bte;
            }
            else
            {
                log.warn("Asset result for unDeleteAssetVersions call was not successful but" +
                	     " no exception was provided for the asset.");
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during unDeleteAssetVersions", 
                		assetId);
            }
        }
    }

    /**
     * Undeletes a list of asset versions. Per-asset outcomes are reported in the returned
     * BulkAssetResult rather than thrown.
     */
    public BulkAssetResult unDeleteAssetVersions(List<AssetIdentifier> assetIdList,
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>unDeleteAssetVersions()");

        Object[] params = {assetIdList, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "unDeleteAssetVersions", params);

        log.trace("<<unDeleteAssetVersions()");

        return ret;
    }
    
    /**
     * Undeletes the asset versions identified by the selection context, using a separately named
     * bean method.
     */
    public BulkAssetResult unDeleteAssetVersions(SelectionContext selectionContext,
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>unDeleteAssetVersions()");

        Object[] params = {selectionContext, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "unDeleteAssetVersionsBySelectionContext", params);

        log.trace("<<unDeleteAssetVersions()");

        return ret;
    }
    
    /**
     * Delete the specified Asset version from content storage.
     *
     * Thread safe.
     *
     * @param assetId a Asset Identifier that specifies the Asset version.
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void contentDeleteAssetVersion(AssetIdentifier assetId,
                                          SecuritySession session) throws BaseTeamsException
    {
        // This wraps the single version id for the bulk content delete of versions, with the same
        // rule for turning failures into exceptions.
        List<AssetIdentifier> list = new ArrayList<AssetIdentifier>(1);
        list.add(assetId);
        
        BulkAssetResult result = this.contentDeleteAssetVersions(list, session);
        if (!result.isSuccessful())
        {
            // Requirements for this API are that it throws an exception...
            // If one was defined for our asset ID, throw that exception
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            if (bte != null)
            {
                throw bte;
            }
            else
            {
                log.warn("Asset result for contentDeleteAssetVersions call was not successful but" +
                         " no exception was provided for the asset.");
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during contentDeleteAssetVersions", 
                		assetId);
            }
        }
    }

    /**
     * Delete the content for the specified asset versions.
     *
     * Thread safe.
     *
     * @param assetIdList list of AssetIds of the asset versions.
     * @param session object that encapsulates information about the connected
     * user.
     * @return BulkAssetResult that contains the content delete status.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult contentDeleteAssetVersions(List<AssetIdentifier> assetIdList,
                                SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>contentDeleteAssetVersions()");

        Object[] params = {assetIdList, session};
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "contentDeleteAssetVersions", params);
        
        log.trace("<<contentDeleteAssetVersions()");
        return ret;
    }
    
    /**
     * Associate asset with user's subscription.
     *
     * Thread safe.
     *
     * @param assetId a Asset Identifier that specifies the Asset
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void subscribeToAsset(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>subscribeToAsset()");

        Object[] params = {assetId, session};
        // The single-asset subscribe goes straight to the bean, but it still gets a bulk result
        // back and must check it itself.
        BulkAssetResult result = (BulkAssetResult) super.executeEjbMethod(
                "subscribeToAsset", params);
        
        // A failed result is turned into an exception, so this method returns normally only on
        // success. The exit trace is logged only on that path.
        if ( ! result.isSuccessful() )
        {
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            if ( bte != null )
            {
                throw bte;
            }
            else
            {
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during subscribing", 
                		assetId);
            }
        }
        log.trace("<<subscribeToAsset()");
    }
    
    /**
     * Subscribe to list of assets
     * 
     * @param selectionContext
     * @param session
     * @throws BaseTeamsException
     */
    public BulkAssetResult subscribeToAsset(SelectionContext selectionContext, SecuritySession session)
    				throws BaseTeamsException
    {
        log.trace(">>subscribeToAsset()");

        Object[] params = {selectionContext, session};
        // Unlike the single-asset form, this overload returns the bulk result unchecked. The
        // caller must inspect per-asset outcomes.
        BulkAssetResult result = (BulkAssetResult) super.executeEjbMethod(
                "subscribeToAssetBySelectionContext", params);
        
        log.trace("<<subscribeToAsset()");
        return result;
    }

    /**
     * Subscribes to a given page with specified page size of assets
     * @param selectionContext
     * @param pageIndex
     * @param pageSize
     * @param session
     * @return
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult subscribeToAssetByPageLimit(SelectionContext selectionContext,
    		Integer pageIndex, Integer pageSize, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>subscribeToAssetByPageLimit()");

        // The page index and page size are passed through as boxed Integers in this order. They
        // are not validated here.
        Object[] params = {selectionContext, pageIndex, pageSize, session};
        BulkAssetResult result = (BulkAssetResult) super.executeEjbMethod(
                "subscribeToAssetBySelectionContextByPageLimit", params);
        
        log.trace("<<subscribeToAssetByPageLimit()");
        return result;    	
    }
    
    /**
     * Removes association of asset with user's subscription. 
     *
     * Thread safe.
     *
     * @param assetId a Asset Identifier that specifies the Asset
     * @param session object that encapsulates information about the connected
     * user.
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void unSubscribeToAsset(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>unSubscribeToAsset()");

        Object[] params = {assetId, session};
        // The bulk result is checked here, as in subscribeToAsset, so a failure surfaces as an
        // exception rather than a return value.
        BulkAssetResult result = (BulkAssetResult) super.executeEjbMethod(
                "unSubscribeToAsset", params);
        
        if (!result.isSuccessful())
        {
            BaseTeamsException bte = result.getExceptionForAssetId(assetId);
            if (bte != null){                
                throw bte;
            }else{
                throw new BaseTeamsException(
                		"message.error.common.internal-processing-error", 
                		"An error occurred during un-subscribing", 
                		assetId);
            }
        }
        log.trace("<<unSubscribeToAsset()");
    }

    
    /**
     * Unsubscribe all selected assets
     * 
     * @param selectionContext
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public BulkAssetResult unSubscribeToAsset(SelectionContext selectionContext, SecuritySession session)
    				throws BaseTeamsException
    {
        log.trace(">>unSubscribeToAsset()");

        Object[] params = {selectionContext, session};
        // The selection-context form returns the bulk result without checking it.
        BulkAssetResult result = (BulkAssetResult) super.executeEjbMethod(
                "unSubscribeToAssetBySelectionContext", params);
        
        log.trace("<<unSubscribeToAsset()");
        return result;
    	
    }    
   
    /**
     * Un-Subscribe to a given page with specified page size of assets
     * @param selectionContext
     * @param pageIndex
     * @param pageSize
     * @param session
     * @return
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public BulkAssetResult unSubscribeToAssetByPageLimit(SelectionContext selectionContext,
    		Integer pageIndex, Integer pageSize, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>unSubscribeToAssetByPageLimit()");

        Object[] params = {selectionContext, pageIndex, pageSize, session};
        BulkAssetResult result = (BulkAssetResult) super.executeEjbMethod(
                "unSubscribeToAssetBySelectionContextByPageLimit", params);
        
        log.trace("<<unSubscribeToAsset()ByPageLimit");
        return result;    	
    }    
    
    /**
     * Initiates the process for bulk edit and returns the bulk edit result
     * 
     * @param bulkEditDataSet
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public List<Map<AssetIdentifier, List<TeamsIdentifier>>> bulkEditAssets(BulkEditDataSet bulkEditDataSet, 
    		SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>bulkEditAssets");
        
        Object[] params = {bulkEditDataSet, session};
        // The returned list of maps comes back from the bean as Object and is cast unchecked. A
        // mismatch in element types shows up only when the entries are read.
        List<Map<AssetIdentifier, List<TeamsIdentifier>>> result = (List<Map<AssetIdentifier, List<TeamsIdentifier>>>)super.executeEjbMethod(
                "bulkEditAssets", params);
        
        log.trace("<<bulkEditAssets()");
        return result;    	
    }
    
    
    /**
     * Raises the bulk edit event for the given job
     * @param bulkEditJob
     * @param session
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void raiseBulkEditEvent(BulkEditJob bulkEditJob, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>bulkEditAssets");

        Object[] params = {bulkEditJob, session};
        // This is fire-and-forget: the bean's return value, if any, is discarded.
        super.executeEjbMethod(
                "raiseBulkEditEvent", params);
        
       log.trace("<<bulkEditAssets()");       
    }
    
    /**
     * Updates  asset and its meta-data. Throws an exception if the update
     * was not successful.
     * 
     * @param assetEditDataSet
     * @param session
     * @throws BaseTeamsException
     */
    public void updateAsset(AssetEditDataSet assetEditDataSet, SecuritySession session) throws BaseTeamsException {
    	log.trace(">>updateAsset");
    	
    	Object[] params = {assetEditDataSet, session};
    	// Any return value is discarded. Failures reach the caller only as a BaseTeamsException
    	// thrown by the bean call.
    	super.executeEjbMethod("updateAsset", params);
    	
    	log.trace("<<updateAsset");
    }
    
	/**
	 * Faceted implementation. Gives count with given SelectionContext and GroupByAttributeId
	 * For now this is for content type
	 * 
	 * @param context
	 * @param groupBy
	 * @param session
	 * @return
	 * @throws BaseTeamsException
	 */
	public Map<String , Long> countAssetsByContentType(SelectionContext context,
			AssetConstants.GroupingAttribute groupBy, SecuritySession session) throws BaseTeamsException {

		log.debug(">>countAssetsByContentType");
		
		Object[] params = { context, groupBy, session };
		
		// The cast cannot be checked at runtime because of erasure, so the map's key and value
		// types rely on the bean returning String-to-Long counts.
		@SuppressWarnings("unchecked")
		Map<String , Long> contentTypeToCountMap = 
				(Map<String , Long>) super.executeEjbMethod("countAssetsByContentType", params);
		
		log.debug("<<countAssetsByContentType");
		
		return contentTypeToCountMap;
	}

	/**
	 * Create Bulk Edit Job.
	 * @param context
	 * @param jobId
	 * @param session
	 * @return
	 * @throws BaseTeamsException
	 */
	public BulkEditJob createBulkEditJob(SelectionContext context, Long jobId, SecuritySession session) 
			throws BaseTeamsException {
		
		log.debug(">>countAssetsByContentType");
		
		Object[] params = { context, jobId, session };
		
		// The bean returns the whole job object, not just an id, despite the local variable's
		// name.
		BulkEditJob jobID =  (BulkEditJob) super.executeEjbMethod("createBulkEditJob",  params);
		
		log.debug("<<countAssetsByContentType");
		
		return jobID;
	}

    /**
     * Delete the selection 
     *
     * @param context Selection Context 
     * @param assetStateOptions used to check which assets are to be deleted
     * @param session
     *
     * @return a BulkAssetResult 
     *
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
	public BulkAssetResult deleteAssets(SelectionContext context,
			AssetStateOptions assetStateOptions, SecuritySession session) throws BaseTeamsException {
        log.debug(">>deleteAssets");

        Object[] params = {context, assetStateOptions, session};
        // This overload is dispatched under a distinct bean name so it does not clash with the
        // list-based deleteAssets.
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "deleteAssetsUsingSelectionContext", params);

        log.debug("<<deleteAssets");

        return ret;

	}

	/**
	 * Processes an existing bulk edit job. It is dispatched to bulkEditAssetsNew so it stays apart
	 * from the data-set-based bulkEditAssets.
	 */
	public BulkProcessingResult<List<TeamsIdentifier>> bulkEditAssets(BulkEditJob bulkEditJob,
			SecuritySession session) throws BaseTeamsException {
        log.debug(">>bulkEditAssets");

        Object[] params = {bulkEditJob, session};
        BulkProcessingResult<List<TeamsIdentifier>> ret = 
        		(BulkProcessingResult<List<TeamsIdentifier>>) super.executeEjbMethod(
                "bulkEditAssetsNew", params);

        log.debug("<<bulkEditAssets");

        return ret;
	}
	
	/**
	 * Starts a bulk edit and returns the job id that getBulkEditJobStatus accepts.
	 */
	public Long initiateBulkEditProcess(BulkEditRequest request, SecuritySession session) 
			throws BaseTeamsException {
        log.debug(">>initiateBulkEditProcess");

        Object[] params = {request, session};
        Long jobId =  (Long) super.executeEjbMethod(
                "initiateBulkEditProcess", params);

        log.debug("<<initiateBulkEditProcess");

        return jobId;
	}

	/**
	 * Returns the job as the bean reports it at call time. Callers poll this method to follow
	 * progress.
	 */
	public BulkEditJob getBulkEditJobStatus(Long jobId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>getBulkEditJobDetails");

        Object[] params = {jobId, session};
        BulkEditJob ret =  (BulkEditJob) super.executeEjbMethod(
                "getBulkEditJobStatus", params);

        log.debug("<<getBulkEditJobDetails");

        return ret;
	}
	
	/**
	 * This operation returns a list of assets accessed by user recently
	 * 
	 * @param startIndex
	 * @param count
	 * @param assetDataLoadRequest
	 * @param sortCriteriaList
	 * @param session
	 * @return
	 * @throws BaseTeamsException
	 */
	public List<Asset> retrieveRecentAccessAssets(
			int startIndex, int count,
			AssetDataLoadRequest assetDataLoadRequest,
			List<RecentAccessAssetSortCriteria> sortCriteriaList,
			SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>retrieveRecentAccessAssets");

		// The int paging arguments are autoboxed. Their order must match the bean signature.
		Object[] params = { startIndex, count, assetDataLoadRequest,
				sortCriteriaList, session };
		List<Asset> assets = (List<Asset>) super.executeEjbMethod(
				"retrieveRecentAccessAssets", params);

		log.trace("<<retrieveRecentAccessAssets");

		return assets;
	}

	/**
	 * Will check duplicates for the given criteria
	 * 
	 * @param criteria
	 * @param session
	 * @return
	 * @throws BaseTeamsException
	 */
	public List<Asset> checkDuplicateAssets(DuplicateCheckRequestCriteria criteria, SecuritySession session) 
			throws BaseTeamsException {
		log.trace(">>checkDuplicateAssets()");

		List<Asset> result = new ArrayList<Asset>();

		Object[] params = { criteria, session };
		// The list assigned just before is replaced by whatever the bean returns, so the result is
		// exactly the bean's value.
		result = (List<Asset>) super.executeEjbMethod("checkDuplicateAssets",
				params);

		log.trace("<<checkDuplicateAssets()");

		return result;
	}
	
	/**
	 * This will undelete the assets
	 * considering selection context and assetStateOptions
	 * @param selectionContext
	 * @param assetStateOptions
	 * @param session
	 * @return
	 * @throws BaseTeamsException
	 */
	public BulkAssetResult undeleteAssetsUsingAssetStateOption(SelectionContext selectionContext,
			AssetStateOptions assetStateOptions, SecuritySession session) throws BaseTeamsException {
		log.trace(">>undeleteAssetsUsingAssetStateOption()");

        Object[] params = {selectionContext, assetStateOptions, session};
        // This dispatches to the bean method of the same name. The state options decide which
        // selected assets are undeleted.
        BulkAssetResult ret = (BulkAssetResult) super.executeEjbMethod(
                "undeleteAssetsUsingAssetStateOption", params);
        
        log.trace("<<undeleteAssetsUsingAssetStateOption()");

        return ret;

	}
}
