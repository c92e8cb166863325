package com.eldanex.asset.interfaces;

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
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.asset.services.RetrieveAssetsCriteria;
import com.eldanex.common.bulk.BulkProcessingResult;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.recent.RecentAccessAssetSortCriteria;
import com.eldanex.security.SecuritySession;

import java.util.List;
import java.util.Map;

/**
 * Defines the local interface to the Asset service.
 */
public interface AssetServiceLocal extends TeamsSessionBeanLocal {
	/**
	 * Local view of the result-set lookup; it matches AssetService, and the extra methods here
	 * exist only on this interface.
	 */
	public AssetIdentifier[] retrieveAssetIdsFromResultSet(int resultSetId, int startPosition, int endPosition, SecuritySession session) throws BaseTeamsException;
	public AssetIdentifier[] retrieveAssetIdsFromResultSetForPositions(int resultSetId, int[] positions, SecuritySession session) throws BaseTeamsException;
	public List<Integer> retrieveAssetPositionsById(int resultSetId, List<AssetIdentifier> assetIds, SecuritySession session) throws BaseTeamsException;
	/**
	 * Each asset's lock outcome is reported in the BulkAssetResult.
	 */
	public BulkAssetResult lockAssets(AssetIdentifier[] assetId, SecuritySession session) throws BaseTeamsException;
	public BulkAssetResult checkoutAssets(List assetId, SecuritySession session) throws BaseTeamsException;
	public BulkAssetResult cancelCheckoutOfAssets(List assetId, SecuritySession session) throws BaseTeamsException;
	public BulkAssetResult unlockAssets(AssetIdentifier[] assetId, SecuritySession session) throws BaseTeamsException;
	/**
	 * The returned identifier refers to a result set holding the given ids.
	 */
	public TeamsNumberIdentifier createAssetIdResultSet(AssetIdentifier[] assetId, SecuritySession session) throws BaseTeamsException;
	public BulkAssetResult retrieveAssetHistory(AssetIdentifier assetId, boolean retrieveDeletedAssets, boolean retrieveVersions, SecuritySession session) throws BaseTeamsException;
	/**
	 * retrieves assets based on one or many IDs, Path, or RESULTSET.
	 */
	public Asset[] retrieveAssets(RetrieveAssetsCriteria criteria, AssetDataLoadRequest loadRequest, SecuritySession session) throws BaseTeamsException;	
	public void renameAsset(AssetIdentifier assetId, String newFileName, SecuritySession session) throws BaseTeamsException;
	public Asset[] retrieveAssetsByMD5(String[] md5s, AssetDataLoadRequest loadRequest, SecuritySession session) throws BaseTeamsException;
	public BulkAssetResult deleteAssets(List assetId, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult undeleteAssets(List assetId, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult purgeAssets(List assetId, SecuritySession session) throws BaseTeamsException ;
	/**
	 * Exists only on the local interface and purges without the lock check that its name refers
	 * to.
	 */
	public BulkAssetResult purgeAssetsWithNoLockValidation(List assetId, SecuritySession session) throws BaseTeamsException ;
	public void sendAssetCheckOutEvent(Asset[] asset, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult contentDeleteAssets(List assetId, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult deleteAssetVersions(List assetId, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult unDeleteAssetVersions(List assetId, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult contentDeleteAssetVersions(List assetId, SecuritySession session) throws BaseTeamsException ;
	
	/**
	 * Returned as a Boolean object rather than a primitive boolean.
	 */
	public Boolean isSelectiveDelete(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult subscribeToAsset(AssetIdentifier assetId, SecuritySession session)  throws BaseTeamsException;
	public BulkAssetResult unSubscribeToAsset(AssetIdentifier assetId, SecuritySession session)  throws BaseTeamsException;

	/**
	 * Returns a set of information objects capturing the status of each
	 * individual asset being updated.
	 * @param bulkEditData - updated delta metadata. 
	 * @param session - security session.
	 * @return bulk update status list.
	 */
	public List<Map<AssetIdentifier, List<TeamsIdentifier>>> bulkEditAssets(BulkEditDataSet bulkEditData, SecuritySession session) throws BaseTeamsException;

	/**
	 * Updates asset file and metadata.
	 * 
	 * @param editDataSet
	 *            with asset file and metadata.
	 * @param securitySession - security session.
	 */
	public void updateAsset(AssetEditDataSet editDataSet, SecuritySession securitySession) throws BaseTeamsException;

	/**
	 * Returns a count of assets for a particular context and groups them by the supplied attribute
	 *
	 * @param selectionContext - asset selection context.
	 * @param groupingAttribute - grouping attribute.
	 * @param securitySession - security session.
	 * @return mapping of grouping attribute value to number of underlying assets that match the selection context.
	 * @throws BaseTeamsException
	 */
	public Map<String, Long> countAssetsByContentType(SelectionContext selectionContext, AssetConstants.GroupingAttribute groupingAttribute, SecuritySession securitySession) throws BaseTeamsException;

	/**
	 * Retrieves assets from the context supplied
	 * 
	 * @param selectionContext - asset selection context.
	 * @param loadRequest - load request representing the fields to be loaded.
	 * @param startIndex - start row of the asset list required.
	 * @param endIndex - end row in the asset list required.
	 * @param groupingAttribute - grouping attribute.
	 * @param securitySession - security session.
	 * @return asset list representing the assets matching the selection context.
	 * @throws BaseTeamsException
	 */
	public AssetList retrieveAssetsForContext(SelectionContext selectionContext, AssetDataLoadRequest loadRequest, Long startIndex, Long endIndex, AssetConstants.GroupingAttribute groupingAttribute, SecuritySession securitySession) throws BaseTeamsException;

	/**
	 * stateOption can be DELETE,UNDELETE,CONTENT_DELETE
	 */
	public BulkAssetResult deleteAssetsUsingSelectionContext(SelectionContext selectionContext, AssetStateOptions stateOption, SecuritySession session) throws BaseTeamsException ;

	/**
	 * checkout assets based on selection context.
	 * 
	 * @param selectionContext - selection context.
	 * @param securitySession
	 * @return bulk update status.
	 */
	public BulkAssetResult checkoutAssetsBasedOnSelectionContext(SelectionContext selectionContext, SecuritySession securitySession) throws BaseTeamsException ;

	/**
	 * soloLock is passed on with every asset matched by the selection context.
	 */
	public BulkAssetResult lockAssetsBasedOnSelectionContext(SelectionContext selectionContext, boolean soloLock, SecuritySession session) throws BaseTeamsException ;

	public BulkAssetResult unlockAssetsBasedOnSelectionContext(SelectionContext selectionContext, SecuritySession session) throws BaseTeamsException ;

	public BulkAssetResult cancelCheckoutOfAssetsBasedOnSelectionContext(SelectionContext selectionContext, SecuritySession session) throws BaseTeamsException ;

	public BulkAssetResult undeleteAssetsBySelectionContext(SelectionContext selectionContext, SecuritySession session) throws BaseTeamsException ;

	public BulkAssetResult unDeleteAssetVersionsBySelectionContext(SelectionContext selectionContext, SecuritySession session) throws BaseTeamsException ;

	/**
	 * Criteria-based unlock, matching the remote interface.
	 */
	public BulkAssetResult unlockAssetsBasedOnCriteria(AssetUnlockCriteria criteria, SecuritySession session) throws BaseTeamsException;

	public BulkAssetResult releaseLocksonAssetsBasedOnCriteria(AssetUnlockCriteria criteria, SecuritySession session) throws BaseTeamsException;

	public BulkAssetResult subscribeToAssetBySelectionContext(SelectionContext selectionContext, SecuritySession session)throws BaseTeamsException;

	/**
	 * The two limits bound the page size and the number of pages handled per call.
	 */
	public BulkAssetResult subscribeToAssetBySelectionContextByPageLimit(SelectionContext selectionContext, Integer thresholdLimitPerPage, Integer pageLimitPerExecution, SecuritySession session) throws BaseTeamsException;

	public BulkAssetResult unSubscribeToAssetBySelectionContext(SelectionContext selectionContext, SecuritySession session) throws BaseTeamsException;

	public BulkAssetResult unSubscribeToAssetBySelectionContextByPageLimit(SelectionContext selectionContext, Integer thresholdLimitPerPage, Integer pageLimitPerExecution, SecuritySession session) throws BaseTeamsException;
	
	/**
     * Creates a bulk edit job for the assets in the selection context.
     * 
     * @param selectionContext
     *            the asset selection context
     * @param workflowId
     * @param session
     * @return the bulk edit job
     */
    public BulkEditJob createBulkEditJob(SelectionContext selectionContext, Long workflowId, SecuritySession session) throws BaseTeamsException;

    /**
     * Edits the assets in bulk, based on the bulk edit job provided.
     * 
     * @param bulkEditDataSet
     *            the bulk edit job
     * @param session
     * @return the bulk processing result
     */
    public BulkProcessingResult<List<TeamsIdentifier>> bulkEditAssetsNew(BulkEditJob bulkEditDataSet, SecuritySession session) throws BaseTeamsException;

    /**
     * Returns the job id used with getBulkEditJobStatus.
     */
    public Long initiateBulkEditProcess(BulkEditRequest bulkEditRequest, SecuritySession session) throws BaseTeamsException;

    public BulkEditJob getBulkEditJobStatus(Long jobId, SecuritySession session) throws BaseTeamsException;
    
    /**
     * Exists only on the local interface; it raises an event for a bulk edit job.
     */
    public void raiseBulkEditEvent(BulkEditJob bulkEditDataSet, SecuritySession session) throws BaseTeamsException;

    public List<Asset> retrieveRecentAccessAssets(
    		int startPosition,
    		int endPosition,
    		AssetDataLoadRequest assetLoadRequest,
    		List<RecentAccessAssetSortCriteria> sortCriteria,
    		SecuritySession securitySession) throws BaseTeamsException;

    /**
     * Exists only on the local interface; it returns the assets matching the duplicate-check
     * criteria.
     */
    public List<Asset> checkDuplicateAssets(
    		DuplicateCheckRequestCriteria criteria, 
    		SecuritySession session) throws BaseTeamsException;

	BulkAssetResult undeleteAssetsUsingAssetStateOption(SelectionContext selectionContext, AssetStateOptions stateOption,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Single-asset lock that exists only on the local interface; unlike lockAssets, it takes one
	 * id.
	 */
	BulkAssetResult lockAsset(AssetIdentifier assetId, SecuritySession securitySession)
			throws BaseTeamsException;
	
}
