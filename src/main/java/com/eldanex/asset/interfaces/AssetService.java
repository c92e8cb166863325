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
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.asset.services.RetrieveAssetsCriteria;
import com.eldanex.common.bulk.BulkProcessingResult;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.recent.RecentAccessAssetSortCriteria;
import com.eldanex.security.SecuritySession;

import java.util.List;
import java.util.Map;

/**
 * Defines the public interface to the Asset service.
 */
public interface AssetService extends TeamsSessionBean  {
	/**
	 * Returns the asset ids stored in a result set between startPosition and endPosition.
	 */
	public AssetIdentifier[] retrieveAssetIdsFromResultSet(int resultSetId, int startPosition, int endPosition, SecuritySession session) throws BaseTeamsException;
	/**
	 * Same as the range form, but takes explicit positions within the result set.
	 */
	public AssetIdentifier[] retrieveAssetIdsFromResultSetForPositions(int resultSetId, int[] positions, SecuritySession session) throws BaseTeamsException;
	/**
	 * Reverse lookup: returns the result-set positions for the given asset ids.
	 */
	public List<Integer> retrieveAssetPositionsById(int resultSetId, List<AssetIdentifier> assetIds, SecuritySession session) throws BaseTeamsException;
	/**
	 * Locks each id and reports the outcome per asset in one BulkAssetResult instead of failing
	 * the whole call.
	 */
	public BulkAssetResult lockAssets(AssetIdentifier[] assetId, SecuritySession session) throws BaseTeamsException;
	/**
	 * The list is raw-typed, so its element type is not checked when compiling.
	 */
	public BulkAssetResult checkoutAssets(List assetId, SecuritySession session) throws BaseTeamsException;
	public BulkAssetResult cancelCheckoutOfAssets(List assetId, SecuritySession session) throws BaseTeamsException;
	public BulkAssetResult unlockAssets(AssetIdentifier[] assetId, SecuritySession session) throws BaseTeamsException;
	/**
	 * Stores the given ids as a result set; the returned identifier can be used as resultSetId
	 * above.
	 */
	public TeamsNumberIdentifier createAssetIdResultSet(AssetIdentifier[] assetId, SecuritySession session) throws BaseTeamsException;
	/**
	 * The two flags choose whether deleted assets and versions are included in the history.
	 */
	public BulkAssetResult retrieveAssetHistory(AssetIdentifier assetId, boolean retrieveDeletedAssets, boolean retrieveVersions, SecuritySession session) throws BaseTeamsException;
	/**
	 * retrieves assets based on one or many IDs, Path, or RESULTSET.
	 */
	public Asset[] retrieveAssets(RetrieveAssetsCriteria criteria, AssetDataLoadRequest loadRequest, SecuritySession session) throws BaseTeamsException;	
	public void renameAsset(AssetIdentifier assetId, String newFileName, SecuritySession session) throws BaseTeamsException;
	public Asset[] retrieveAssetsByMD5(String[] md5s, AssetDataLoadRequest loadRequest, SecuritySession session) throws BaseTeamsException;
	/**
	 * Delete, undelete, purge and content delete below all take raw lists of ids and report per
	 * asset.
	 */
	public BulkAssetResult deleteAssets(List assetId, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult undeleteAssets(List assetId, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult purgeAssets(List assetId, SecuritySession session) throws BaseTeamsException ;
	public void sendAssetCheckOutEvent(Asset[] asset, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult contentDeleteAssets(List assetId, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult deleteAssetVersions(List assetId, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult unDeleteAssetVersions(List assetId, SecuritySession session) throws BaseTeamsException ;
	public BulkAssetResult contentDeleteAssetVersions(List assetId, SecuritySession session) throws BaseTeamsException ;
	/**
	 * Returned as a Boolean object rather than a primitive boolean.
	 */
	public Boolean isSelectiveDelete(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException ;
	
	/**
	 * Subscription works on one asset but still returns a BulkAssetResult.
	 */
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
	 * Unlocks assets chosen by criteria rather than by explicit ids.
	 */
	public BulkAssetResult unlockAssetsBasedOnCriteria(AssetUnlockCriteria criteria, SecuritySession session) throws BaseTeamsException;

	/**
	 * Takes the same criteria type as unlockAssetsBasedOnCriteria but is a separate operation.
	 */
	public BulkAssetResult releaseLocksonAssetsBasedOnCriteria(AssetUnlockCriteria criteria, SecuritySession session) throws BaseTeamsException;

	public BulkAssetResult subscribeToAssetBySelectionContext(SelectionContext selectionContext, SecuritySession session)throws BaseTeamsException;

	/**
	 * The two limits bound how many assets are handled per page and how many pages are handled per
	 * call.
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
     * Starts a bulk edit and returns a job id for getBulkEditJobStatus.
     */
    public Long initiateBulkEditProcess(BulkEditRequest bulkEditRequest, SecuritySession session) throws BaseTeamsException;

    /**
     * Polls the job started by initiateBulkEditProcess.
     */
    public BulkEditJob getBulkEditJobStatus(Long jobId, SecuritySession session) throws BaseTeamsException;
    
    /**
     * Positions bound the page returned, and sortCriteria sets the order of the recently accessed
     * assets.
     */
    public List<Asset> retrieveRecentAccessAssets(
    		int startPosition,
    		int endPosition,
    		AssetDataLoadRequest assetLoadRequest,
    		List<RecentAccessAssetSortCriteria> sortCriteria,
    		SecuritySession securitySession) throws BaseTeamsException;

	/**
	 * Declared without public, but interface methods are public anyway.
	 */
	BulkAssetResult undeleteAssetsUsingAssetStateOption(SelectionContext selectionContext, AssetStateOptions stateOption,
			SecuritySession session) throws BaseTeamsException;
}
