package com.eldanex.app.asset.helper;

import com.eldanex.asset.Asset;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.asset.services.RetrieveAssetsCriteria;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.legacy.util.LegacyConversionUtil;
import com.eldanex.security.SecuritySession;
import com.privoza.asset.AssetCollection;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;
import com.privoza.vocabulary.Term;

import evsara.common.common.TeamsException;

/**
 * Static helpers that bridge the new SDK asset types and the legacy com.privoza asset types,
 * converting identifiers between the two and loading through whichever factory or service owns
 * each type.
 */
public class AssetHelper
{
    

    
	/**
	 * Retrieve Assets using {@link AssetServices#retrieveAssets(RetrieveAssetsCriteria, AssetDataLoadRequest, SecuritySession)}
	 * 
	 * @param legacyAssetCollection - legacy asset collection holding the IDs of the assets to load
	 * @return - new SDK assets
	 */
	public static Asset[] getAssets(AssetCollection legacyAssetCollection, SecuritySession securitySession)
		throws TeamsException, BaseTeamsException
	{
		Asset[] assets = null;
		
		// Get the asset IDs
		com.privoza.asset.AssetIdentifier[] legacyAssetIds = legacyAssetCollection.getAssetIds();
		
		// Convert them to new SDK asset IDs
		com.eldanex.asset.AssetIdentifier[] assetIds = LegacyConversionUtil.toAssetIds(legacyAssetIds);
		

		// Create the required objects
		RetrieveAssetsCriteria retrieveAssetsCriteria = new RetrieveAssetsCriteria(assetIds);
		
		// A default load request is used here, so only the service's default data is loaded;
		// retrieveAssets below sets the metadata and security policy flags explicitly.
		AssetDataLoadRequest assetDataLoadRequest = new AssetDataLoadRequest();
		
		// Load the assets
		assets = AssetServices.getInstance().retrieveAssets(retrieveAssetsCriteria, assetDataLoadRequest, securitySession);
				
		return assets;
	}
	
	/**
	 * 
	 * @param asset - new SDK asset object
	 * @return - a legacy object asset collection
	 * @throws TeamsException
	 */
	public static AssetCollection getLegacyAssetCollection(final Asset asset, final SecuritySession securitySession)
		throws TeamsException
	{
		// A null asset yields null rather than an empty collection, so callers must check before
		// use.
		if (asset == null)
		   return null;
		
		// Get the asset ID
		final com.eldanex.asset.AssetIdentifier assetId = asset.getAssetId();
		
		// Convert it to legacy asset ID
		final AssetIdentifier legacyAssetId = LegacyConversionUtil.toLegacyAssetId(assetId);
		
		// Load the legacy asset
		com.privoza.asset.Asset legacyAsset=null;
		// The legacy lookup needs the legacy security context, which is taken from the SDK
		// session, so securitySession must not be null.
		legacyAsset = AssetFactory.getAssetFactory().findAsset(legacyAssetId, securitySession.getTSecCtx());
		
		// Create a legacy asset collection
		final AssetCollection assetCollection = new AssetCollection();
		
		// Set the asset in it
		assetCollection.addAsset(legacyAsset);
		
		// The collection always holds exactly one entry, namely whatever findAsset returned.
		return assetCollection;
	}
	
	/**
	 * 
	 * @param asset - new SDK asset object
	 * @return - legacy asset
	 * @throws TeamsException
	 */
	public static com.privoza.asset.Asset getLegacyAsset(final Asset asset, final SecuritySession securitySession)
		throws TeamsException
	{
		// Returns null for a null asset; the category methods below dereference this result
		// without checking it.
		if (asset == null)
		   return null;
		
		// Get the asset ID
		final com.eldanex.asset.AssetIdentifier assetId = asset.getAssetId();
		
		// Convert it to legacy asset ID
		final AssetIdentifier legacyAssetId = LegacyConversionUtil.toLegacyAssetId(assetId);
		
		// Load the legacy asset
		com.privoza.asset.Asset legacyAsset=null;
		legacyAsset = AssetFactory.getAssetFactory().findAsset(legacyAssetId, securitySession.getTSecCtx());
		
		return legacyAsset;
	}


	/**
	 * The term is added between lock and unlock; unlock runs in a finally block, so the asset is
	 * released even when addTerm throws.
	 */
	public static void addAssetToCategory(final Asset asset, 
			                              final Term term, 
			                              final SecuritySession securitySession)
		throws TeamsException
	{
		// Get the legacy asset
		final com.privoza.asset.Asset legacyAsset = getLegacyAsset(asset, securitySession);
		
		// Lock the asset
		legacyAsset.lock();
		
		try
		{
			// Add the term
			legacyAsset.addTerm(term);
		}
		finally
		{
			// Unlock the asset
			legacyAsset.unlock();
		}
	}
	
	/**
	 * Same lock, change, unlock order as addAssetToCategory, with unlock also reached when
	 * removeTerm throws.
	 */
	public static void removeAssetFromCategory(final Asset asset, 
                                               final Term term, 
                                               final SecuritySession securitySession)
		throws TeamsException
	{
		// Get the legacy asset
		final com.privoza.asset.Asset legacyAsset = getLegacyAsset(asset, securitySession);
		
		// Lock the asset
		legacyAsset.lock();
		
		try
		{
			// Remove the term
			legacyAsset.removeTerm(term);
		}
		finally
		{
			// Unlock the asset
			legacyAsset.unlock();
		}
	}
	
	/**
	 * Legacy TeamsException is unwrapped into its BaseTeamsException, so callers only handle the
	 * SDK exception type.
	 */
	public static com.privoza.asset.Asset duplicateLegacyAsset(final String newName,
			                                                       final com.privoza.asset.Asset asset, final SecuritySession securitySession)
		throws BaseTeamsException
	{
		com.privoza.asset.Asset duplicatedAsset = null;
		
		try
		{// Perform the duplication
			duplicatedAsset = AssetFactory.getAssetFactory().duplicateAssetAndMetadata(newName, asset, securitySession.getTSecCtx());
			
			return duplicatedAsset;
		}
		catch (TeamsException e)
		{
			throw e.getBaseTeamsException();
		}
	}
	
	/**
	 * The string is parsed by the legacy AssetIdentifier.fromString, so it must be in the form
	 * that parser accepts.
	 */
	public static com.privoza.asset.Asset findLegacyAsset(final String uoiId, final SecuritySession securitySession)
		throws BaseTeamsException
	{
		com.privoza.asset.Asset asset = null;
		
		try
		{
			asset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString(uoiId), securitySession.getTSecCtx());
			
			return asset;
		}
		catch (TeamsException e)
		{
			throw e.getBaseTeamsException();
		}
	}
	
	public static Asset retrieveAsset(final String assetId, final SecuritySession securitySession)
		throws BaseTeamsException
	{
		final String[] assetIds = new String[] {assetId};
		
		// Load all metadata and security policies
		Asset[] assets = retrieveAssets(assetIds, true, true, true, securitySession);
		
		// Assumes the service returns at least one element for one requested ID; an empty or null
		// result fails here.
		return assets[0];
	}	
	
	/**
	 * Null or empty input leaves sdkAssetIds null, and that null is passed on to the service
	 * unchanged.
	 */
	public static Asset[] retrieveAssets(String[] assetIds, 
			                             boolean loadAssetMetadata, 
			                             boolean loadMetadataByModel,
                                         boolean loadSecurityPolicies,
                                         final SecuritySession securitySession)
		throws BaseTeamsException
	{
		com.eldanex.asset.AssetIdentifier[] sdkAssetIds = null;
		
		// Convert string ID's into SDK IDs
		if (assetIds != null
		    &&
		    assetIds.length > 0)
		{
			sdkAssetIds = new com.eldanex.asset.AssetIdentifier[assetIds.length];
			
			// The result array keeps the input order, one SDK identifier per string.
			for (int i=0; i<assetIds.length; i++)
				sdkAssetIds[i] = new com.eldanex.asset.AssetIdentifier(assetIds[i]);
		}
		
		// Pass the SDK IDs for processing
		return retrieveAssets(sdkAssetIds,
				              loadAssetMetadata,
				              loadMetadataByModel,
				              loadSecurityPolicies,
				              securitySession);
		
	}

	/**
	 * Each flag maps directly onto the matching AssetDataLoadRequest setting, so what is loaded is
	 * decided entirely by the caller.
	 */
	public static Asset[] retrieveAssets(final com.eldanex.asset.AssetIdentifier[] assetIdentifiers,
                                         final boolean loadAssetMetadata, 
                                         final boolean loadMetadataByModel,
                                         final boolean loadSecurityPolicies, 
                                         final SecuritySession securitySession)
		throws BaseTeamsException
	{
		Asset[] assets = null;
		
		final AssetDataLoadRequest assetDataLoadRequest = new AssetDataLoadRequest();
		
		assetDataLoadRequest.setLoadMetadata(loadAssetMetadata);
		assetDataLoadRequest.setLoadMetadataByModel(loadMetadataByModel);
		assetDataLoadRequest.setLoadSecurityPolicies(loadSecurityPolicies);

		// Instantiate our criteria object.
		final RetrieveAssetsCriteria criteria = new RetrieveAssetsCriteria();
		criteria.setAssetIds(assetIdentifiers);

		// Load the assets
		assets = AssetServices.getInstance().retrieveAssets(criteria, 
				   										   assetDataLoadRequest, 
														   securitySession);
		
		return assets;
	}
	
	public static Asset retrieveAsset(final AssetIdentifier legacyAssetIdentifier, 
			                          final SecuritySession securitySession)
        throws BaseTeamsException
    {
		// A null legacy identifier returns null without calling the service.
		if (legacyAssetIdentifier == null)
			return null;
		
		// Convert the ID to sdk ID
		final com.eldanex.asset.AssetIdentifier assetIdentifier = LegacyConversionUtil.toAssetId(legacyAssetIdentifier);
		
		final com.eldanex.asset.AssetIdentifier[] assetIdentifiers = new com.eldanex.asset.AssetIdentifier[] {assetIdentifier};
		
		Asset[] assets = retrieveAssets(assetIdentifiers,
                                        true, 
                                        true,
                                        true, 
                                        securitySession);
		
		// Same single-element assumption as the string overload of retrieveAsset.
		return assets[0];
		
    }
	
	/**
	 * Returns null, not an empty collection, for null or empty input.
	 */
	public static AssetCollection retrieveLegacyAssetCollectionByIds(String[] uoiIds, final SecuritySession securitySession)
	    throws BaseTeamsException
	{
		if (uoiIds == null || uoiIds.length == 0)
			return null;
		
	    // Convert the Strings into AssetIdentifier objects
	    AssetIdentifier[] assetIdentifiers = new AssetIdentifier[uoiIds.length];
	    for (int i = 0; i < uoiIds.length; i++)
	      assetIdentifiers[i] = AssetIdentifier.fromString(uoiIds[i]);

	    AssetCollection assetCollection  = null;
	    try
	    {
	      // The null second argument is passed to the legacy factory as given.
	      assetCollection = AssetFactory.getAssetFactory().retrieveAssetsByAssetIds(assetIdentifiers, 
	                                                                                null,
                                                                                  securitySession.getTSecCtx());
	    }
	    catch (TeamsException ex)
	    {
	      throw ex.getBaseTeamsException();
	    }
	    return assetCollection;
	}

	
	public static void renameAsset(final com.eldanex.asset.AssetIdentifier assetId, 
			                       final String newName,
			                       final SecuritySession securitySession)
		throws BaseTeamsException
	{
		AssetServices.getInstance().renameAsset(assetId,
			                                    newName,
			                                    securitySession);
	}
}
