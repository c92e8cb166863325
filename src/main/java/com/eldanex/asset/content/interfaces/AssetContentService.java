package com.eldanex.asset.content.interfaces;

import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.content.services.AssetContentLoadRequest;
import com.eldanex.asset.content.services.AssetContentMoveJobStatus;
import com.eldanex.asset.content.services.AssetContentMoveRequest;
import com.eldanex.asset.content.services.RenditionLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.content.ContentData;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.content.ContentInfo;
import com.eldanex.content.RenditionContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.io.File;
import java.util.List;

/**
 * 
 * 
 * AssetContent is a service providing common operations for Asset content
 *
 */
public interface AssetContentService extends TeamsSessionBean
{
	
	/**
	 * retrieve a mapping between the asset/version and their corresponding AssetData
	 * The following data is return in the AssetData
	 * <li> AssetInfo
	 * <li> AssetData   
	 * <li> AssetContentInfo (does not load the binary data)
	 * <li> RenditionContentInfo (does not load the binary data)
	 * 	
	 * @param assetIdList
	 * @param session
	 * @return
	 * @throws BaseTeamsException 
	 */
	public AssetIdMap retrieveAssetContentInfo(AssetIdentifier[] assetIdList, SecuritySession session) throws BaseTeamsException;
	
    /**
     * Update the mapping between assetId/versionId and their corresponding AssetContentInfo and Rendition Info.
     * This will currently only update the metadata (e.g. If Master Content has changed, then the master content info (e.g. MIMETYPE, NAME)) will be
     * updated, the binary content will be currently not be updated.  The following fields are updated:
     * 
     * - master content info - AssetContentInfo <br/>
     * - thumbnail  - ContentInfo<br/>
     * - preview  - ContentInfo<br/>
     * - rendition pdf preview - ContentInfo<br/>
     * - MacResource -  ContentInfo<br/>
     * 
     * @param idToAssetDataMap
     * @param session
     * @return the updated assetcontentinfo
     * @throws BaseTeamsException
     */
	public AssetIdMap updateAssetContentInfo(AssetIdMap idToAssetDataMap, SecuritySession session) throws BaseTeamsException;
	
	/**
	 * replace the thumbnail/preview for the specified asset
	 * @param assetInfo
	 * @param thumbnailContent
	 * @param previewContent
	 * @param contentDataRequest
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void replaceRenditionPreviewContent(AssetIdentifier assetInfo, ContentInfo thumbnailContent, ContentInfo previewContent, ContentDataRequest contentDataRequest, SecuritySession session) throws BaseTeamsException;
   
    /**
     * rotate the rendition content for the specified assets
     * @param assetIdentifierList
     * @param ccwDegrees
     * @param rotateThumbnail
     * @param rotatePreviewOrPage
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public List<AssetIdentifier> rotateRenditionContent(List<AssetIdentifier> assetIdentifierList, int ccwDegrees, boolean rotateThumbnail, boolean rotatePreviewOrPage, SecuritySession session) throws BaseTeamsException;
   
	/**
	 * Saves the rendition content info for one asset. Unlike the replace method above, this takes
	 * a whole RenditionContentInfo rather than separate thumbnail and preview entries.
	 */
	public void saveRenditionContentInfo(AssetIdentifier assetInfo, RenditionContentInfo renditionContent, ContentDataRequest contentDataRequest, SecuritySession session) throws BaseTeamsException;
   
	/**
	 * retrieve the specified Master Content/Supporting Content/Keyframe for the specified assetId
	 * @param assetId
	 * @param loadRequest
	 * @param contentDataRequest
	 * @param securitySession
	 * @return
	 */
	public AssetContentInfo retrieveAssetContent(AssetIdentifier assetId, AssetContentLoadRequest loadRequest, ContentDataRequest contentDataRequest, SecuritySession securitySession) throws BaseTeamsException;
	
	/**
	 * Retrieves a single content item by its own identifier rather than by asset, in the format
	 * named by contentDataSource, with outputDirectory as the destination for any file content.
	 */
	public ContentInfo retrieveContent(TeamsIdentifier contentId, ContentData.ContentDataSource contentDataSource, ContentDataRequest contentDataRequest, File outputDirectory, SecuritySession securitySession) throws BaseTeamsException;
	
	/**
	 * Same parameters as retrieveContent but a separate operation for video transcoding; callers
	 * must pick the right one, since the two are dispatched by distinct method names.
	 */
	public ContentInfo retrieveVideoContentForTranscode(TeamsIdentifier contentId, ContentData.ContentDataSource contentDataSource, ContentDataRequest contentDataRequest, File outputDirectory, SecuritySession securitySession) throws BaseTeamsException;
	
	/**
	 * retrieve the rendition content for the specified asset
	 * @param assetId
	 * @param loadRequest
	 * @param contentDataRequest
	 * @param securitySession
	 * @return
	 * @throws BaseTeamsException
	 */
	public RenditionContentInfo retrieveRenditionContent(AssetIdentifier assetId, RenditionLoadRequest loadRequest, ContentDataRequest contentDataRequest, SecuritySession securitySession) throws BaseTeamsException;
	
	/**
	 * After the system has attempted to transform the master content to the requested rendition type,
	 * this method will save the customer created thumbnail, preview and pdf preview to disk and update the AssetContentInfoData
	 * @param scratchDir
	 * @param assetIdentifier
	 * @param strTxid
	 * @param blnThumbnail
	 * @param blnPreview
	 * @param blnPdfPreview
	 * @param securitySession
	 * @return
	 */
	public Boolean transformContentAndReplaceRenditions(String scratchDir, AssetIdentifier assetIdentifier, String strTxid, 
			Boolean blnThumbnail, Boolean blnPreview, Boolean blnPdfPreview, SecuritySession securitySession) throws BaseTeamsException;
    
	/**
	 * move the specified assets to the destination system
	 * @param assetIds
	 * @param assetContentMoveRequest
	 * @param session
	 * @throws BaseTeamsException
	 */
	public String moveAssetsContent(List<AssetIdentifier> assetIds, AssetContentMoveRequest assetContentMoveRequest, SecuritySession session) throws BaseTeamsException;
	
    /**
     * Move the assetId content to the destination system
     * @param assetId
     * @param assetContentMoveRequest
     * @param session
     * @throws BaseTeamsException
     */
    public void moveAssetContent(AssetIdentifier assetId, AssetContentMoveRequest assetContentMoveRequest, SecuritySession session) throws BaseTeamsException;

    /**
     * Retrieve the status of the specified asset move job.
     * @param jobId
     * @param session
     * @return
     * @throws BaseTeamsException
     */
	AssetContentMoveJobStatus retrieveAssetsMoveJobStatus(String jobId, SecuritySession session) throws BaseTeamsException;
}
