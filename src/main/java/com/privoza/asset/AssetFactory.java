package com.privoza.asset;

import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.ImportJobStatus;
import com.eldanex.asset.imprt.services.AssetImportServices;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.legacy.util.LegacyConversionUtil;
import com.eldanex.common.utils.FilenameConflictUtils;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.Search;
import com.eldanex.search.services.AssetSearchServices;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;
import com.eldanex.toolkit.asset.AssetProxy;
import com.eldanex.toolkit.xml.TeamsXmlWriter;
import com.privoza.common.Loader;
import com.privoza.link.LinkType;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.PrefetchPropertyList;
import com.privoza.meta.PropertyList;
import com.privoza.query.Query;
import com.privoza.vocabulary.Term;

import java.io.File;
import java.io.IOException;
import java.util.List;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Facade over an AssetFactoryImpl obtained from Loader. Most methods delegate and wrap the
 * returned impl in an Asset or AssetCollection.
 */
@Deprecated
public class AssetFactory 
{
    private static volatile AssetFactory assetFactory_ = null;
    private AssetFactoryImpl impl_ = null;
	
	AssetFactory(AssetFactoryImpl impl)
	{
		impl_ = impl;
	}

    public static AssetFactory getAssetFactory()
    {
        // The null check runs before the lock. Code that changes this must keep a single shared
        // instance, because every caller reads the same static field.
        if (assetFactory_ == null) 
        {
            synchronized (AssetFactory.class) 
            {
            	// The implementation class is resolved at runtime by Loader and cast, so a
            	// mismatched type fails here with ClassCastException.
            	if (assetFactory_ == null)
            		assetFactory_ = new AssetFactory((AssetFactoryImpl)Loader.loadImplementation(AssetFactory.class));
            }
        }

        return assetFactory_;
    }
	
	public Asset findAsset(AssetIdentifier assetId, TSecCtx sec_ctx) throws TeamsException
	{
		AssetImpl assetImpl = impl_.findAsset(assetId,sec_ctx);
		return new Asset(assetImpl);
	}
	
	public Asset findAsset(AssetIdentifier assetId, TSecCtx sec_ctx,PrefetchPropertyList prefetchList) throws TeamsException
	{
		AssetImpl assetImpl = null;
		
		// A null prefetch list falls back to the plain lookup rather than calling getImpl() on
		// null.
		if (prefetchList == null)
			assetImpl = impl_.findAsset(assetId,sec_ctx);
		else
			assetImpl = impl_.findAsset(assetId,sec_ctx,prefetchList.getImpl());
		
		return new Asset(assetImpl);
	}
	
    /**
     * Retrieves an {@link AssetCollection AssetCollection} based on the
     * supplied {@link Query Query}.
     * <p>
     * Each {@link Query Query} result contains summary-level information about
     * a matching asset that is useful for displaying in a dense form such as
     * in a list. The retrieved asset information includes metadata labels
     * returned by the query.
     * 
     * @param query
     *            {@link Query Query} to retrieve needed {@link AssetCollection
     *            AssetCollection}.
     * @param sec_ctx
     *            The current user session.
     * @return A {@link AssetCollection AssetCollection}.
     * @throws TeamsException
     *             If an error occurs constructing the {@link AssetCollection
     *             AssetCollection}.
     */
    public AssetCollection retrieveAssets(Query query, TSecCtx sec_ctx) throws TeamsException 
    {
        // These checks run before delegation, so bad input raises TeamsException instead of a
        // NullPointerException from inside the impl.
        if (query == null) 
            throw new TeamsException("Invalid argument: query is null.");

        if (sec_ctx == null) 
            throw new TeamsException("Invalid argument: user security context is null.");

        return new AssetCollection(impl_.retrieveAssets(query.getImpl(), sec_ctx));
    }

    public Integer retrieveAssetSearchExpectedHitCount(Search search, TSecCtx sec_ctx) throws TeamsException
    {
    	try
    	{
	    	// This calls the search service directly instead of impl_, and converts its
	    	// BaseTeamsException into the legacy TeamsException.
	    	return AssetSearchServices.getInstance().retrieveAssetSearchExpectedHitCount(search,new SecuritySession(sec_ctx));
    	} 
    	catch (BaseTeamsException e)
    	{
    		throw new TeamsException(e);
    	}
    }
    
	public AssetCollection createAssets(String xmlFile,TSecCtx sec_ctx) throws TeamsException
	{
		AssetCollectionImpl impl = impl_.createAssets(xmlFile,sec_ctx);
		
		return new AssetCollection(impl);
	}
	
	public AssetCollection createAssetsRemote(String xmlFile,TSecCtx sec_ctx) throws TeamsException
	{
		AssetCollectionImpl impl = impl_.createAssetsRemote(xmlFile,sec_ctx);
		
		return new AssetCollection(impl);
	}
	
	public Asset createAsset(String masterFile, String[] associatedFiles, String modelName, 
			int previewIndex, String mime, TSecCtx sec_ctx) throws TeamsException 
    {
        // A null security policy list is passed, leaving policy choice to the implementation.
        return createAsset(masterFile, associatedFiles, modelName, 
				previewIndex, mime, null, sec_ctx);
	}
    
    /**
     * Creates an {@link Asset}.
     * <p>
     * If an error occurs, a new {@link TeamsException TeamsException} is
     * thrown.
     * 
     * @param masterFile
     *            The fully qualified master file path.
     * @param associatedFiles
     *            The array of fully qualified associated files.
     * @param modelName
     *            The name of the metadata model to be associated with the new
     *            Asset.
     * @param previewIndex
     *            The preview index.
     * @param mime
     *            The mime type.
     * @param sec_ctx
     *            The current user session.
     * @return A new {@link Asset}.
     * @throws TeamsException
     *             If a server side error occurs.
     */
	public Asset createAsset(String masterFile, String[] associatedFiles, 
			String modelName, int previewIndex, String mime, 
			TeamsNumberIdentifier[] securityPolicyIds, TSecCtx sec_ctx) throws TeamsException 
    {
		AssetImpl impl = impl_.createAsset(masterFile, associatedFiles, modelName, 
				previewIndex, mime, securityPolicyIds, sec_ctx);
		return new Asset(impl);
	}
	
	public Asset createAssetRemote(String masterFile, String[] associatedFiles, 
			String modelName, int previewIndex, String mime, TSecCtx sec_ctx) throws TeamsException 
    {
        return createAssetRemote(masterFile, associatedFiles, modelName, 
				previewIndex, mime, null /* securityPolicyIds */, sec_ctx);
	}
	
	public Asset createAssetRemote(String masterFile, String[] associatedFiles, 
			String modelName, int previewIndex, String mime, 
			TeamsNumberIdentifier[] securityPolicyIds, TSecCtx sec_ctx) throws TeamsException 
    {
        AssetImpl impl = impl_.createAssetRemote(masterFile, associatedFiles, modelName,
        		previewIndex, mime, securityPolicyIds, sec_ctx);
        return new Asset(impl);
    }

	public AssetCollection attachContentToAssetsRemote(String xmlFile,TSecCtx secCtx) throws TeamsException
	{
		AssetCollectionImpl impl = impl_.attachContentToAssetsRemote(xmlFile,secCtx);
		
		return new AssetCollection(impl);
	}
	
	public AssetCollection attachContentToAssets(String xmlFile,TSecCtx secCtx) throws TeamsException
	{
		AssetCollectionImpl impl = impl_.attachContentToAssets(xmlFile,secCtx);
		
		return new AssetCollection(impl);
	}

    /**
     * Retrieves an {@link AssetCollection AssetCollection} of assets
     * based on the asset IDs provided.
     *
     * @param assetIds
     *            An array of asset identifiers.
     * @param prefetchPropertyList
     *            The properties to prefetch.
     * @param secCtx
     *            The current user session.
     * @return A {@link AssetCollection AssetCollection}.
     * @throws TeamsException
     *             If an error occurs constructing the {@link AssetCollection
     *             AssetCollection}.
     */
    public AssetCollection retrieveAssetsByAssetIds(AssetIdentifier[] assetIds, PrefetchPropertyList prefetchPropertyList,
                                                    TSecCtx secCtx) throws TeamsException
	{
		return new AssetCollection(impl_.retrieveAssetsByAssetIds(assetIds, prefetchPropertyList, secCtx));
	}

    /**
     * Releases the locks on the given assets.
     * @param assetIds
     * @param secCtx
     * @throws TeamsException if the array is null or empty, or the release fails
     */
    public void releaseLocks(AssetIdentifier[] assetIds, TSecCtx secCtx) throws TeamsException {


        if (assetIds == null || assetIds.length == 0)
        {
            // Null and empty are rejected alike. Code 5 and this message id are shared with the
            // Asset[] overload and with duplicateAssetAndMetadata.
            throw new TeamsException(5, "ComponentMsg131082", "Asset array is empty.");
        }

        impl_.releaseLocks(assetIds, secCtx);
    }

    /**
     * Releases the locks on the given assets.
     * @param assets
     * @param secCtx
     * @throws TeamsException if the array is null or empty, or the release fails
     */
    public void releaseLocks(Asset[] assets, TSecCtx secCtx) throws TeamsException {

        if (assets == null || assets.length == 0)
        {
            throw new TeamsException(5, "ComponentMsg131082", "Asset array is empty.");
        }

        //Convert the Assets to AssetIdentifiers
        AssetIdentifier[] assetIds = new AssetIdentifier[assets.length];
        // Ids are taken in array order. A null element throws NullPointerException before any lock
        // is released.
        for (int i = 0; i < assets.length; i++)
        {
            Asset asset = assets[i];
            assetIds[i] = asset.getId();
        }

        impl_.releaseLocks(assetIds, secCtx);
    }

    /**
     * Duplicates the supplied {@link Asset Asset}, including specifics such as its model properties.
     * <p>
     *
     * @param newName
     *            The asset name to assign to the duplicated asset.
     * @param sourceAsset
     *            The asset to clone.
     * @param secCtx
     *            The current user session.
     * @return An {@link Asset Asset}.
     * @throws TeamsException
     *             If an error occurs constructing the {@link Asset
     *             Asset}.
     */

    public Asset duplicateAssetAndMetadata(String newName, Asset sourceAsset, TSecCtx secCtx) throws TeamsException {




        // These are the property group and field names written into the import XML for the
        // duplicate.
        final String UOIS = "UOIS";
        final String CONTENT_TYPE = "CONTENT_TYPE";
        final String NAME = "NAME";
        final String MODEL_ID = "MODEL_ID";

        // The null check must come before sourceAsset.getId(), which is used on the next line.
        if(sourceAsset == null){
            throw new TeamsException(5, "ComponentMsg131082", "Asset to duplicate is null.");
        }
        com.eldanex.asset.AssetIdentifier legacySourceAssetId = LegacyConversionUtil.toAssetId(sourceAsset.getId());

        AssetDataLoadRequest assetDataLoadRequest = new AssetDataLoadRequest();
        // Only security policies are loaded here. Model properties are copied through the legacy
        // PropertyList instead, and this same request is reused for the duplicate.
        assetDataLoadRequest.setLoadMetadata(false);
        assetDataLoadRequest.setLoadSecurityPolicies(true);

        com.eldanex.asset.Asset jasperSourceAsset = null;
        try {
            jasperSourceAsset = AssetServices.getInstance().retrieveAsset(legacySourceAssetId, assetDataLoadRequest, new SecuritySession(secCtx));
        } catch (BaseTeamsException e) {
            throw new TeamsException(e);
        }


        //get all metadata from source asset.
        //note that the metadata model Id goes back and forth between the jasper version and the legacy version (using string)
        PropertyList sourcePropertyList = sourceAsset.retrieveModelProperties();

        // The source properties are wrapped as a mutable list so they can be saved onto the new
        // asset after it is locked.
        MutablePropertyList predecessorPropertyList = MutablePropertyList.createMutablePropertyList(sourcePropertyList, secCtx);

        //get all terms on source.
        Term[] sourceAssetTerms = sourceAsset.retrieveAllTerms();



        //create xml so we can import a new duplicate asset

        AssetProxy legacyDuplicateAssetProxy = new AssetProxy();

        //get model id of source when converting to jasper in order to to get the legacy
        // model id for the xml to use and set into legacyDuplicateAssetProxy.
        jasperSourceAsset.getMetadataModelId().asString();
        String legacySourceModelId = "";
        try {
            // The XML needs the legacy form of the model id, so the modern model id is converted
            // through the service.
            legacySourceModelId = LegacyConversionUtil.getLegacyModelIdForModel(jasperSourceAsset.getMetadataModelId(), new SecuritySession(secCtx));
        } catch (BaseTeamsException e) {
            throw new TeamsException(e);
        }



        legacyDuplicateAssetProxy.addPropertyValue(UOIS, NAME, newName);
        // The duplicate is imported as a SHORTCUT content type with the source's model, so no
        // content file is copied.
        legacyDuplicateAssetProxy.addPropertyValue(UOIS, CONTENT_TYPE, "SHORTCUT");
        legacyDuplicateAssetProxy.addPropertyValue(UOIS, MODEL_ID, legacySourceModelId);

        SecurityPolicy[] securityPolicies = jasperSourceAsset.getSecurityPolicies();
        String[] securityPolicyIds = null;
        // When the source has no policies, null is passed on; otherwise each policy id is written
        // as a string in source order.
        if(securityPolicies != null){
            securityPolicyIds = new String[securityPolicies.length];
            for (int i = 0; i < securityPolicies.length; i++ ){
                securityPolicyIds[i] = securityPolicies[i].getId().asString();
            }
        }
        legacyDuplicateAssetProxy.addSecurityPolicies(securityPolicyIds);



        //now that we have this xml, import the asset.
        String localXmlFile = null;
        String rootContentDirectory = null;
        String importJobId = null;

        try {
            ImportJob importJob = AssetImportServices.getInstance().createImportJob(new SecuritySession(secCtx));
            importJobId = importJob.getImportJobId().asString();
            rootContentDirectory = importJob.getRootContentDirectory();
        } catch (BaseTeamsException e) {
            throw new TeamsException(e);
        }

        try {
            localXmlFile = new File(FilenameConflictUtils.verifyFilePathForDataTraversal(rootContentDirectory), FilenameConflictUtils.validateFilenameForPathTraversal(importJobId + ".xml")).getAbsolutePath();
        } catch (BaseTeamsException e) {
            throw new TeamsException(e);
        }

        TeamsXmlWriter t = new TeamsXmlWriter();
        try {
            // The third argument is false. Any IOException is replaced by a message key and its
            // cause is not kept.
            t.writeXmlFile(localXmlFile, new AssetProxy[]{legacyDuplicateAssetProxy}, false);
        } catch (IOException e) {
            throw new TeamsException("messsage.error.asset.duplicate");
        }

        // Importing the single-asset XML creates the duplicate. Its properties, terms and user
        // groups are applied only after this step.
        AssetCollection legacyDuplicateAssets = this.createAssets(localXmlFile, secCtx);

        //get the newly created asset
        List legacyDuplicateAssetList = legacyDuplicateAssets.getAssetsAsList(null);
        // The XML holds exactly one proxy, so the duplicate is taken as the first element.
        Asset legacyDuplicateAsset = (Asset) legacyDuplicateAssetList.get(0);


        //lock it to add the properties
        try{
        // Saving model properties needs the lock. If locking fails, the imported asset is deleted
        // and purged so that no half-built duplicate remains.
        legacyDuplicateAsset.lock();
        } catch (TeamsException e){

            //delete the asset we imported
            legacyDuplicateAsset.delete();
            legacyDuplicateAsset.purge();

            throw new TeamsException( e.getBaseTeamsException());
        }
        com.eldanex.asset.AssetIdentifier newDuplicateAssetIdentifier = LegacyConversionUtil.toAssetId(legacyDuplicateAsset.getId());
        com.eldanex.asset.Asset jasperDuplicateAsset = null;
        SecuritySession securitySession = new SecuritySession(secCtx);
        try {
            // The duplicate is re-read with the same load request. It uses the one SecuritySession
            // that is also used for the user group calls below.
            jasperDuplicateAsset = AssetServices.getInstance().retrieveAsset(newDuplicateAssetIdentifier, assetDataLoadRequest, securitySession);
        } catch (BaseTeamsException e) {
            throw new TeamsException(e);
        }

        try {
            // Properties are saved first, then terms. This happens while the asset is locked.
            legacyDuplicateAsset.saveModelProperties(predecessorPropertyList);
            legacyDuplicateAsset.addTerms(sourceAssetTerms);
            //Add user groups assigned on source asset to the duplicate asset.
            List<String> assetUserGroups = AssetImportServices.getInstance().retrieveAssignedUserGroupsFromImportTemplate(new TeamsIdentifier(legacySourceAssetId.asString()), securitySession);
            // User groups are copied only when the source has at least one.
            if (assetUserGroups != null && assetUserGroups.size() > 0) {
                AssetImportServices.getInstance().addUserGroupToImportTemplate(newDuplicateAssetIdentifier, assetUserGroups.toArray(new String[assetUserGroups.size()]), securitySession);
            }

            // Unlocking is the last step of the successful path, after every copy has finished.
            legacyDuplicateAsset.unlock();
        } catch (BaseTeamsException e) {
            legacyDuplicateAsset.unlock();
            legacyDuplicateAsset.delete();
            legacyDuplicateAsset.purge();
            throw new TeamsException(e);

        } catch (TeamsException e) {
            // On a legacy failure the duplicate is unlocked before delete and purge, so that the
            // cleanup can run on an unlocked asset.
            legacyDuplicateAsset.unlock();
            //delete also.
            legacyDuplicateAsset.delete();
            legacyDuplicateAsset.purge();
            throw new TeamsException(e.getBaseTeamsException());


        }

        // The returned asset is the imported duplicate with its copied metadata, and its lock has
        // been released.
        return legacyDuplicateAsset;
    }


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
    public AssetCollection retrieveAssetsLinkedFromSourceAssetsForLinkTypes(Asset[] sourceAssets, LinkType[] linkTypes, PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) throws TeamsException
    {
        // The impl already returns an AssetCollection, so no wrapping is done here, unlike the
        // other retrieve methods.
        return impl_.retrieveAssetsLinkedFromSourceAssetsForLinkTypes(sourceAssets, linkTypes, prefetchPropertyList, ctx);
    }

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
    public AssetCollection retrieveAllAssetsLinkedFromSourceAssets(Asset[] sourceAssets, PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) throws TeamsException
    {
        return impl_.retrieveAllAssetsLinkedFromSourceAssets(sourceAssets, prefetchPropertyList, ctx);
    }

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
    public AssetCollection retrieveAssetsLinkedToDestinationAssetsForLinkTypes(Asset[] destinationAssets, LinkType[] linkTypes,PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) throws TeamsException
    {
        return impl_.retrieveAssetsLinkedToDestinationAssetsForLinkTypes(destinationAssets, linkTypes, prefetchPropertyList,ctx);
    }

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
    public AssetCollection retrieveAllAssetsLinkedToDestinationAssets(Asset[] destinationAssets,PrefetchPropertyList prefetchPropertyList, TSecCtx ctx) throws TeamsException
    {
        return impl_.retrieveAllAssetsLinkedToDestinationAssets(destinationAssets, prefetchPropertyList,ctx);
    }

    /**
     * Retrieves latest status, error message and counts for an asset import job.
     * @param sec_ctx Security context
     * @param jobID id of the job we are looking for.
     * @return ImportJobStatus status object
     * @throws TeamsException If the status cannot be retrieved.
     */
    public ImportJobStatus retrieveImportJobStatus(int jobID, TSecCtx sec_ctx) throws TeamsException{
        return impl_.retrieveImportJobStatus(jobID, sec_ctx);

    }
	
	/**
	 * A sentinel preview index below any array position. It selects the master file rather than an
	 * entry of associatedFiles.
	 */
	public static final int MASTER_FILE_INDEX = -1;

}
