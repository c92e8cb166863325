/*
 * Builds EngAssetImpl objects from UOI metadata fields, fetched either by asset id through
 * LegacyAssetMetadataServices or by position within a numbered result set through the engine's
 * synchronous metadata call. Each path turns a PrefetchPropertyListImpl into display preferences
 * and content types to retrieve, both left null when the list is null. It then wraps each
 * UoiMetaFields with a content type property list built from that asset's content type and a
 * security context. Single-asset lookups delegate to the array or single-id forms, and a
 * TUoiException from the underlying calls is rethrown as a TeamsException carrying only its
 * message.
 */
package com.privoza.asset.eng;

import com.eldanex.asset.metadata.legacy.services.LegacyAssetMetadataServices;
import com.privoza.meta.ContentTypePropertyListImpl;
import com.privoza.meta.PrefetchPropertyListImpl;
import com.privoza.meta.eng.EngContentTypePropertyListImpl;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.uoi.engine.AssetsAndFields;
import evsara.uoi.engine.ContentTypePropertyValueHash;
import evsara.uoi.engine.DisplayPrefsForModel;
import evsara.uoi.engine.TUoiException;
import evsara.uoi.engine.UoiEngine;
import evsara.uoi.engine.UoiMetaCommonFields;
import evsara.uoi.engine.UoiMetaFields;
import evsara.uoi.engine.UoiMetaFieldsRequest;
import evsara.uoi.engine.UoiMetaFieldsRequestAndListener;

/**
 * Maps the metadata fields retrieved through the UOI engine to EngAssetImpl instances.
 */
public class EngToAssetMapper
{
	
	/**
	 * Get an array of EngAssetImpls for the specified asset ids. 
	 */
	public static EngAssetImpl[] getAssets (UoiEngine eng, String[] asset_ids, TSecCtx secCtx, PrefetchPropertyListImpl prefetchProperties) throws TeamsException
	{
		// A null or empty id list returns an empty array without contacting the metadata service,
		// so callers never get null from this method.
		if (asset_ids == null || asset_ids.length == 0)
			return new EngAssetImpl[0];

		EngAssetImpl[] assets = null;
		try
		{
			DisplayPrefsForModel[] dispPrefs = getDispPrefsForPrefetchPropertyList(prefetchProperties);
			String[] contentTypes = null;
			if (prefetchProperties != null)
			{
				contentTypes = prefetchProperties.getContentTypesForRetrieval();
			}
			// False is passed for the flag that getMetaFieldsForAsset names noThumbAndTheme.
			AssetsAndFields assetsAndFields = new AssetsAndFields(asset_ids, dispPrefs, false, contentTypes);
			UoiMetaFields[] meta = LegacyAssetMetadataServices.getInstance().getUoiMetadataFieldsForIds(assetsAndFields, secCtx);
			// Only a wholly null or empty reply throws; per-entry status numbers are not checked
			// here.
			if (meta == null || meta.length == 0)
				throw new TeamsException (5, "ComponentMsg131078", "Unable to retrieve Asset!");
		
			// One asset is built per metadata entry, so the array length follows the service's
			// reply rather than the length of asset_ids.
			assets = new EngAssetImpl[meta.length];
			for (int i=0; i<meta.length; i++)
			{
				UoiMetaFields metaFields = meta[i];
				ContentTypePropertyListImpl ctplImpl = getContentTypePropertyListImpl(metaFields, secCtx);
				// The caller's secCtx is used both to initialise the property list and to
				// construct the asset.
				assets[i] = new EngAssetImpl (metaFields, secCtx, prefetchProperties, ctplImpl);
			}
		}
		catch (TUoiException ex)
		{
			throw new TeamsException(ex.getMessage());	
		}
		
		return assets;
	}
	
	/**
	 * Get an array of EngAssetImpl for the specified EngResultSet. 
	 */
	public static EngAssetImpl[] getAssets (UoiEngine eng, int set_id, int current_position, int num_assets, PrefetchPropertyListImpl prefetchProperties) throws TeamsException
	{
		// Positions are consecutive from current_position; for example, current_position 4 and
		// num_assets 3 request positions 4, 5 and 6.
		UoiMetaFields meta[] = getMetaFieldsForAssetsFromPosition (eng, set_id, current_position, num_assets, prefetchProperties);
		if (meta == null || meta.length == 0) 
			throw new TeamsException (5, "ComponentMsg131078", "Unable to retrieve Asset!");

		EngAssetImpl   assets[] = new EngAssetImpl [meta.length];
		for (int i=0; i<meta.length; i++)
		{
			UoiMetaFields metaFields = meta[i];
			// The security context here comes from the engine, and the asset constructor receives
			// none, so callers such as the enumerator set one on each asset afterwards.
			ContentTypePropertyListImpl ctplImpl = getContentTypePropertyListImpl(metaFields, eng.getSecurityContext());
			assets[i] = new EngAssetImpl (metaFields, prefetchProperties, ctplImpl);
		}
		
		return assets;
	}
	
	/**
	 * Retrieves one asset by its id. 
	 */
	public static EngAssetImpl getAsset (UoiEngine eng, String asset_id, PrefetchPropertyListImpl prefetchProperties) throws TeamsException
	{
		// A null or empty id is rejected before any metadata is requested.
		if (asset_id == null || asset_id.length() == 0)
			throw new TeamsException (5, "ComponentMsg131082", "Asset Identifier is invalid!");
		
		UoiMetaFields meta = getMetaFieldsForAsset(eng, asset_id, prefetchProperties);
		ContentTypePropertyListImpl ctplImpl = getContentTypePropertyListImpl(meta, eng.getSecurityContext());
		
		return new EngAssetImpl (meta, prefetchProperties, ctplImpl);
	}

	/**
	 * Retrieves one asset from a result set position. 
	 */
	public static EngAssetImpl getAsset (UoiEngine eng, int set_id, int current_position, PrefetchPropertyListImpl prefetchProperties) throws TeamsException
	{
		// A single position is requested; because getAssets throws on an empty reply, index 0 is
		// present whenever this line returns.
		EngAssetImpl assets[] = getAssets (eng, set_id, current_position, 1, prefetchProperties);
		return assets[0];
	}

	public static UoiMetaFields getMetaFieldsForAsset (UoiEngine eng, String assetId, PrefetchPropertyListImpl prefetchProperties) throws TeamsException
	{
		DisplayPrefsForModel[] dispPrefs = getDispPrefsForPrefetchPropertyList(prefetchProperties);
		String[] contentTypesForRetrieval = null;
		if (prefetchProperties != null)
		{
			contentTypesForRetrieval = prefetchProperties.getContentTypesForRetrieval();
		}
		// False is passed as noThumbAndTheme, matching the id-array form of getAssets.
		return getMetaFieldsForAsset(eng, assetId, dispPrefs, false, contentTypesForRetrieval);
	}

	public static UoiMetaFields getMetaFieldsForAsset (UoiEngine eng, String assetId, DisplayPrefsForModel[] dispPrefs, boolean noThumbAndTheme, String[] contentTypesForRetrieval) throws TeamsException
	{
		try
		{
			String[] ids =
			{
				assetId
			};
			AssetsAndFields af = new AssetsAndFields(ids, dispPrefs, noThumbAndTheme, contentTypesForRetrieval);
			UoiMetaFields meta_fields[] = LegacyAssetMetadataServices.getInstance().getUoiMetadataFieldsForIds(af, eng.getSecurityContext());
			// Only the first entry is used, and only when its status number is 0; any other
			// status, or an empty reply, ends in the invalid-identifier exception.
			if (meta_fields != null && meta_fields.length > 0 && meta_fields[0].getStatMessage().getStatNum() == 0)
			{
				return meta_fields[0];
			}
			throw new TeamsException (5, "ComponentMsg131082",
					"Asset Identifier [" + assetId + "] is invalid!");
		}
		catch (TUoiException exp)
		{
			throw new TeamsException(exp.getMessage());
		}
	}
	
	public static ContentTypePropertyListImpl getContentTypePropertyListImpl(UoiMetaFields metaFields, TSecCtx secCtx) throws TeamsException
	{
		UoiMetaCommonFields metaCommonFields = metaFields.getCommonFields();
		ContentTypePropertyValueHash ctpValueHash = metaFields.getContentTypePropertyValueHash();
		ContentTypePropertyListImpl ctplImpl = new EngContentTypePropertyListImpl();
		// The list combines the asset's content type, the given context and the property values
		// hash taken from the same metadata fields.
		ctplImpl.init(metaCommonFields.getContentType(), secCtx, ctpValueHash);
		return ctplImpl;
	}
	
	///////////////////////////////////////////////////
	///////////////////  PRIVATE  /////////////////////
	///////////////////////////////////////////////////


	private static int[] getPositionArray (int start, int num_assets)
	{
		// Produces num_assets consecutive positions from start; for start 1 and num_assets 3 the
		// result is {1, 2, 3}, and a negative count makes the allocation throw
		// NegativeArraySizeException.
		int[] tmpPos = new int[num_assets];
		int asset_num = start;
		for (int i = 0; i < num_assets; i++)
		{
			tmpPos[i] = asset_num;
			asset_num++;
		}
		return tmpPos;

	}
	
	private static DisplayPrefsForModel[] getDispPrefsForPrefetchPropertyList(PrefetchPropertyListImpl prefetchProperties)
	{
		DisplayPrefsForModel[] dispPrefs = null;
		if (prefetchProperties != null)
		{
			dispPrefs = prefetchProperties.getProperties();
		}
		return dispPrefs;
	}
	
	private static UoiMetaFields[] getMetaFieldsForAssetsFromPosition (UoiEngine eng, int set_id, int current_position, int num_assets, PrefetchPropertyListImpl prefetchProperties)
			throws TeamsException
	{
		// A set id of 0 is treated as an empty enumeration and fails before any position array or
		// request is built.
		if (set_id == 0)
			throw new TeamsException (5, "ComponentMsg131080", "No assets in enumeration!");

		int[] assetPos = getPositionArray(current_position, num_assets);

		DisplayPrefsForModel[] dispPrefs = getDispPrefsForPrefetchPropertyList(prefetchProperties);
		String[] contentTypesForRetrieval = null;
		if (prefetchProperties != null)
		{
			contentTypesForRetrieval = prefetchProperties.getContentTypesForRetrieval();
		}

		// create the request
		UoiMetaFieldsRequest uoiReq = new UoiMetaFieldsRequest(set_id, assetPos, dispPrefs, 0, null, contentTypesForRetrieval);

		// create the request and listener
		UoiMetaFieldsRequestAndListener uoiReqList = new UoiMetaFieldsRequestAndListener();
		uoiReqList.setUoiMetaFieldsRequest(uoiReq);

		// Retrieve the Assets in synchronous mode.
		try
		{
			// Only the message of a TUoiException is kept in the TeamsException; the original
			// exception is not attached as its cause.
			return eng.getUoiMetadataFieldsSync(uoiReqList);
		}
		catch (TUoiException exp)
		{
			throw new TeamsException(exp.getMessage());
		}
	}
	
}
