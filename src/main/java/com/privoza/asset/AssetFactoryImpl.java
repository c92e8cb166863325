package com.privoza.asset;

import com.eldanex.asset.imprt.ImportJobStatus;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.Search;
import com.privoza.link.LinkType;
import com.privoza.meta.PrefetchPropertyList;
import com.privoza.meta.PrefetchPropertyListImpl;
import com.privoza.query.QueryImpl;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Pluggable implementation loaded by AssetFactory through Loader. Methods returning *Impl types
 * are wrapped by the facade, while the link methods return AssetCollection directly.
 */
public interface AssetFactoryImpl 
{
	public AssetImpl findAsset(AssetIdentifier assetId, TSecCtx secCtx) throws TeamsException;
	public AssetCollectionImpl  retrieveAssets(QueryImpl query, TSecCtx secCtx) throws TeamsException;
	/**
	 * A search-based variant with an explicit hit count. The AssetFactory facade does not expose
	 * it.
	 */
	public AssetCollectionImpl  retrieveAssets(Search search, Integer hitCount,TSecCtx secCtx) throws TeamsException;
	public AssetCollectionImpl createAssets(String xmlFile, TSecCtx secCtx) throws TeamsException;
	/**
	 * previewIndex may be AssetFactory.MASTER_FILE_INDEX (-1) to select the master file. Otherwise
	 * it is an index into associatedFiles. securityPolicyIds may be null.
	 */
	public AssetImpl createAsset(String masterFile, String[] associatedFiles, 
			String modelName, int previewIndex, String mime, 
			TeamsNumberIdentifier[] securityPolicyIds, TSecCtx secCtx) throws TeamsException;
	public AssetImpl createAssetRemote(String masterFile, String[] associatedFiles, 
			String modelName, int previewIndex, String mime, 
			TeamsNumberIdentifier[] securityPolicyIds, TSecCtx secCtx) throws TeamsException;
	
	public AssetCollectionImpl createAssetsRemote(String xmlFile, TSecCtx secCtx) throws TeamsException;
	
	public AssetCollectionImpl attachContentToAssetsRemote(String xmlFile, TSecCtx secCtx) throws TeamsException;
	public AssetCollectionImpl attachContentToAssets(String xmlFile, TSecCtx secCtx) throws TeamsException;
	
	/**
	 * Takes the unwrapped prefetch impl. The facade calls this only when a prefetch list is
	 * supplied.
	 */
	public AssetImpl findAsset(AssetIdentifier assetId, TSecCtx secCtx, PrefetchPropertyListImpl prefetchList) throws TeamsException;
	
	/**
	 * Unlike findAsset, this takes the wrapper PrefetchPropertyList, not its impl.
	 */
	public AssetCollectionImpl  retrieveAssetsByAssetIds(AssetIdentifier[] assetIds, PrefetchPropertyList prefetchPropertyList, TSecCtx secCtx) throws TeamsException;
	/**
	 * The facade guarantees a non-null, non-empty array before calling this.
	 */
	public void releaseLocks(AssetIdentifier[] assetIds, TSecCtx secCtx) throws TeamsException;
	
    /**
     * <p>
     * If an error occurs, a new {@link TeamsException TeamsException} is
     * thrown.
     *
     * @param sourceAssets
     *            An array of {@link Asset Asset} to be used as source
     * @param linkTypes
     *            An array of {@link LinkType LinkType} argument
     * @return
     *            An array of {@link AssetCollection AssetCollection} Object
     * @throws TeamsException
     *             If a server side error occurs.
     */
    public AssetCollection retrieveAssetsLinkedFromSourceAssetsForLinkTypes(Asset[] sourceAssets, LinkType[] linkTypes, PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) throws TeamsException;

    /**
     * <p>
     * If an error occurs, a new {@link TeamsException TeamsException} is
     * thrown.
     *
     * @param sourceAssets
     *            An array of {@link Asset Asset} to be used as source
     *
     * @return
     *            An array of {@link AssetCollection AssetCollection} Object
     * @throws TeamsException
     *             If a server side error occurs.
     */
    public AssetCollection retrieveAllAssetsLinkedFromSourceAssets(Asset[] sourceAssets, PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) throws TeamsException;

    /**
     * <p>
     * If an error occurs, a new {@link TeamsException TeamsException} is
     * thrown.
     *
     * @param destinationAssets
     *            An array of {@link Asset Asset} to be used as destinations
     * @param linkTypes
     *            An array of {@link LinkType LinkType} argument
     * @return
     *            An array of {@link AssetCollection AssetCollection} Object
     * @throws TeamsException
     *             If a server side error occurs.
     */
    public AssetCollection retrieveAssetsLinkedToDestinationAssetsForLinkTypes(Asset[] destinationAssets, LinkType[] linkTypes, PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) throws TeamsException;

    /**
     * <p>
     * If an error occurs, a new {@link TeamsException TeamsException} is
     * thrown.
     *
     * @param destinationAssets
     *            An array of {@link Asset Asset} to be used as destinations
     *
     * @return
     *            An array of {@link AssetCollection AssetCollection} Object
     * @throws TeamsException
     *             If a server side error occurs.
     */
    public AssetCollection retrieveAllAssetsLinkedToDestinationAssets(Asset[] destinationAssets, PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) throws TeamsException;

    /**
     * Retrieves latest status, error message and counts for an asset import job.
     * @param sec_ctx Security context
     * @param jobID id of the job we are looking for.
     * @return ImportJobStatus status object
     * @throws TeamsException If the status cannot be retrieved.
     */
    public ImportJobStatus retrieveImportJobStatus(int jobID, TSecCtx sec_ctx) throws TeamsException;
}
