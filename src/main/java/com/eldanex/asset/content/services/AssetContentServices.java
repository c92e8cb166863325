/*
 * A client-side facade over the asset content EJB. Each public method packs its arguments into an
 * Object array, passes the array and the remote method's name to the inherited executeEjbMethod,
 * then casts the returned Object to its declared type. One shared instance is created when the
 * class loads and is reached through getInstance. Trace lines mark entry and exit, and because
 * nothing catches, an exception from executeEjbMethod propagates unchanged and the exit line is
 * not written.
 */
package com.eldanex.asset.content.services;

import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.content.interfaces.AssetContentService;
import com.eldanex.asset.content.interfaces.AssetContentServiceLocal;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.content.ContentData;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.content.ContentInfo;
import com.eldanex.content.RenditionContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.io.File;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 
 * AssetContentServices gives access to the AssetContentService, which provides common operations for Asset content
 * 		
 *
 */
public final class AssetContentServices extends BaseServices
{
	private final static Log log = LogFactory.getLog( AssetContentServices.class );
	/**
	 * Created eagerly during class initialization, so every caller of getInstance shares this
	 * object. The class is final and its constructor private, so no other class can construct one
	 * with new.
	 */
	private static final AssetContentServices _instance = new AssetContentServices();
	
	private AssetContentServices()
	{
		// Both interfaces declare the same methods with the same names and parameter lists, so
		// each method-name string below matches a method on either one.
		super( AssetContentServiceLocal.class, AssetContentService.class );
	}
	
	public static final AssetContentServices getInstance()
	{
		return _instance;
	}

	public AssetIdMap retrieveAssetContentInfo( AssetIdentifier[] assetInfoList, SecuritySession session ) throws BaseTeamsException
	{
		log.trace( ">>retrieveAssetContentInfo()");
		// The string must match the interface method's name and the array must follow its
		// parameter order. The compiler checks neither, so renaming or reordering parameters in
		// AssetContentService needs the same change in the matching method here.
		Object[] params = new Object[] { assetInfoList, session }; 
		// The cast assumes an AssetIdMap comes back; any other type fails here with
		// ClassCastException, while a null passes through to the caller.
		AssetIdMap ret = (AssetIdMap)super.executeEjbMethod( "retrieveAssetContentInfo", params );
		log.trace( "<<retrieveAssetContentInfo()" );
		return ret;
	}
	
	public AssetIdMap updateAssetContentInfo( AssetIdMap idToAssetDataMap, SecuritySession session ) throws BaseTeamsException
	{
		log.trace( ">>updateAssetContentInfo()" );
		Object[] params = new Object[] { idToAssetDataMap, session }; 
		AssetIdMap ret = (AssetIdMap)super.executeEjbMethod( "updateAssetContentInfo", params );
		log.trace( "<<updateAssetContentInfo()" );
		return ret;
	}	

	public void replaceRenditionPreviewContent( AssetIdentifier assetInfo, ContentInfo renditionContent, ContentInfo previewContent, ContentDataRequest contentDataRequest, SecuritySession session ) throws BaseTeamsException
	{
		log.trace( ">>replaceRenditionPreviewContent()" );
		// renditionContent sits in the thumbnail position of the interface method, so the
		// thumbnail goes second and the preview third.
		Object[] params = new Object[] { assetInfo, renditionContent, previewContent, contentDataRequest, session }; 
		super.executeEjbMethod( "replaceRenditionPreviewContent", params );
		log.trace( "<<replaceRenditionPreviewContent()" );
	}
	
    public List<AssetIdentifier> rotateRenditionContent( List<AssetIdentifier> assetIdentifierList, int ccwDegrees, boolean rotateThumbnail,boolean rotatePreview, SecuritySession session ) throws BaseTeamsException
    {
        log.trace( ">>rotateRenditionContent()" );
        // ccwDegrees and the two flags are primitives, so they are boxed to Integer and Boolean
        // when placed in the array.
        Object[] params = new Object[] { assetIdentifierList, ccwDegrees, rotateThumbnail, rotatePreview, session }; 
        // The raw List cast is unchecked, so element types are not verified here; a wrong element
        // type only shows up when a caller reads an element as AssetIdentifier.
        List<AssetIdentifier> ret = (List)super.executeEjbMethod( "rotateRenditionContent", params );
        log.trace( "<<rotateRenditionContent()" );
        return ret;
    } 
    
	public void saveRenditionContentInfo( AssetIdentifier assetInfo, RenditionContentInfo renditionContent, ContentDataRequest contentDataRequest, SecuritySession session ) throws BaseTeamsException
	{
		log.trace( ">>saveRenditionContentInfo()" );
		Object[] params = new Object[] { assetInfo, renditionContent, contentDataRequest, session }; 
		super.executeEjbMethod( "saveRenditionContentInfo", params );
		log.trace( "<<saveRenditionContentInfo()" );
	}
	
	public AssetContentInfo retrieveAssetContent(AssetIdentifier assetId, AssetContentLoadRequest loadRequest, ContentDataRequest contentDataRequest, SecuritySession securitySession) throws BaseTeamsException
	{
		log.trace( ">>retrieveAssetContent()" );
		Object[] params = new Object[] { assetId, loadRequest, contentDataRequest, securitySession }; 
		AssetContentInfo ret = (AssetContentInfo)super.executeEjbMethod( "retrieveAssetContent", params );
		log.trace( "<<retrieveAssetContent()" );
		return ret;
	}
    
	public ContentInfo retrieveContent(TeamsIdentifier contentId, ContentData.ContentDataSource contentDataSource,
			ContentDataRequest contentDataRequest, File outputDirectory, SecuritySession securitySession) throws BaseTeamsException
	{
		log.trace( ">>retrieveContent()" );
		Object[] params = new Object[] { contentId, contentDataSource, contentDataRequest, outputDirectory, securitySession }; 
		// As with the other lookups, the result is cast and returned as is, including null.
		ContentInfo ret = (ContentInfo)super.executeEjbMethod( "retrieveContent", params );
		log.trace( "<<retrieveContent()" );
		return ret;
	}
		
    public ContentInfo retrieveVideoContentForTranscode(TeamsIdentifier contentId, 
    		ContentData.ContentDataSource contentDataSource, ContentDataRequest contentDataRequest, File outputDirectory, SecuritySession securitySession)
    		throws BaseTeamsException
    {
        log.trace( ">>retrieveContent()" );
        Object[] params = new Object[] { contentId, contentDataSource, contentDataRequest, outputDirectory, securitySession }; 
        // Same argument list and order as retrieveContent; only the remote method name differs.
        ContentInfo ret = (ContentInfo)super.executeEjbMethod( "retrieveVideoContentForTranscode", params );
        log.trace( "<<retrieveContent()" );
        return ret;
    }	
	
	public RenditionContentInfo retrieveRenditionContent(AssetIdentifier assetId, RenditionLoadRequest loadRequest,
			ContentDataRequest contentDataRequest, SecuritySession securitySession) throws BaseTeamsException
	{
		log.trace( ">>retrieveRenditionContent()" );
		Object[] params = new Object[] { assetId, loadRequest, contentDataRequest, securitySession }; 
		RenditionContentInfo ret = (RenditionContentInfo)super.executeEjbMethod( "retrieveRenditionContent", params );
		log.trace( "<<retrieveRenditionContent()" );
		return ret;
	}
	
	public Boolean transformContentAndReplaceRenditions(String scratchDir,
			AssetIdentifier assetIdentifier, String strTxid, Boolean blnThumbnail,
			Boolean blnPreview, Boolean blnPdfPreview, SecuritySession securitySession) throws BaseTeamsException
	{
		log.trace( ">>transformContentAndReplaceRenditions" );
		Object[] params = new Object[] { scratchDir, assetIdentifier, strTxid, blnThumbnail, blnPreview, blnPdfPreview, securitySession }; 
		// The remote result is not read. The method returns true on every normal return, and any
		// failure reaches the caller only as the BaseTeamsException thrown by executeEjbMethod.
		super.executeEjbMethod( "transformContentAndReplaceRenditions", params );
		log.trace( "<<transformContentAndReplaceRenditions" );
		return true;
	}
	
    public String moveAssetsContent(List<AssetIdentifier> assetIds, AssetContentMoveRequest assetContentMoveRequest, SecuritySession session) throws BaseTeamsException
    {
        log.trace( ">>moveAssetsContent" );
        Object[] params = new Object[] { assetIds, assetContentMoveRequest, session}; 
        // The String from the remote call is returned as is, with no check for null.
        String result=(String)super.executeEjbMethod( "moveAssetsContent", params );
        log.trace( "<<moveAssetsContent" );
        return result;
    }
    
    public void moveAssetContent(AssetIdentifier assetId, AssetContentMoveRequest assetContentMoveRequest, SecuritySession session) throws BaseTeamsException
    {
        log.trace( ">>moveAssetContent" );
        Object[] params = new Object[] { assetId, assetContentMoveRequest, session}; 
        // Single-asset variant whose remote result, if any, is discarded; the caller sees a
        // failure only as BaseTeamsException.
        super.executeEjbMethod( "moveAssetContent", params );
        log.trace( "<<moveAssetContent" );
    }

    public AssetContentMoveJobStatus retrieveAssetsMoveJobStatus(String jobId, SecuritySession session) throws BaseTeamsException
    {
        log.trace( ">>retrieveAssetsMoveJobStatus()");
        Object[] params = new Object[] { jobId, session}; 
        // jobId is a String here, passed unchanged in the first array position.
        AssetContentMoveJobStatus ret = (AssetContentMoveJobStatus)super.executeEjbMethod("retrieveAssetsMoveJobStatus", params);
        log.trace( "<<retrieveAssetsMoveJobStatus()" );
        return ret;
    }
    
}
