/*
 * Static helpers for video transcoding, with no shared state beyond the logger. Asset helpers load
 * assets through AssetServices and find the master video of a clip by following its
 * BELONGS_TO_VIDEO link, which works only when destination links were loaded. From that they
 * derive a file extension: the content file name comes first, then the first extension registered
 * for the asset's MIME type. getVideoMetadata fetches clip timing, name and parent fields in one
 * call, and the typed readers then pull single values out of that collection. The remaining
 * methods find a staged file on disk, queue a JMS cleanup message, read transcode preferences and
 * compute a frame size.
 */
package com.eldanex.video;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.metadata.services.AssetMetadataServices;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.asset.services.RetrieveAssetsCriteria;
import com.eldanex.common.SystemProperty;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.io.ObjectSerializationUtils;
import com.eldanex.common.message.MessageConstants;
import com.eldanex.common.message.util.JmsUtil;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.content.services.ContentServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.links.Link;
import com.eldanex.links.LinkCollection;
import com.eldanex.links.LinkTypeConstants;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.MetadataElement;
import com.eldanex.metadata.MetadataField;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.transcode.services.VideoTranscodeServices;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper class containing utility methods for Video Trancoding.
 * 
 */
public class VideoTranscodeHelper {

	private static final Log log = LogFactory
			.getLog(VideoTranscodeHelper.class);

	/**
	 * This utility method get the asset object graph for the asset id
	 * specified, with its destination links loaded.
	 * 
	 * @param targetAssetId
	 *            - An assetIdentifier to get the asset object graph
	 * @param session
	 *            - SecuritySession
	 * @return The asset object retrieved from teams object graph
	 */
	public static Asset retrieveAsset(AssetIdentifier targetAssetId,
			SecuritySession session) throws BaseTeamsException {

		log.trace(">> retrieveAsset");

		AssetDataLoadRequest dataRequest = new AssetDataLoadRequest();
		// Destination links must be loaded, or getMasterAssetIdentifierOfClipAsset finds no
		// BELONGS_TO_VIDEO link on the result and treats a clip as a master.
		dataRequest.setLoadDestinationLinks(true);

		Asset asset = AssetServices.getInstance().retrieveAsset(targetAssetId,
				dataRequest, session);
		log.trace("<< retrieveAsset");

		return asset;
	}

	/**
	 * 
	 * Utility method to check if the given asset is Video Clip.
	 * 
	 * @param asset
	 *            - Asset object to check for Video Clip
	 * @return true if the asset is a clip, otherwise false
	 */
	public static boolean isVideoClipAsset(Asset asset) {

		log.trace(">> isVideoClipAsset");
		boolean isClip = false;

		// A null asset or a null sub type gives false, and the match ignores case, so "clip" and
		// "Clip" both count.
		if (asset != null && asset.getContentSubType() != null
				&& asset.getContentSubType().equalsIgnoreCase("CLIP")) {
			log.debug(asset.getAssetId() + " is clip asset");
			isClip = true;
		}

		log.trace(">> isVideoClipAsset");

		return isClip;

	}
	
	/**
	 * Takes a clip with its links loaded, finds its master through the BELONGS_TO_VIDEO link, then
	 * loads only the master's content info in a second service call. It throws BaseTeamsException
	 * when no such link exists, so passing a master video or an asset loaded without links fails
	 * here.
	 */
	public static AssetContentInfo getParentVideoFileAssetContentInfo(Asset asset, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">> getParentVideoFileNameOfClip");
		TeamsIdentifier parentAssetId = null;
		
		parentAssetId = getMasterAssetIdentifierOfClipAsset(asset);
		
		if (log.isDebugEnabled())
			log.debug("Retrieved parent asset id "+parentAssetId+" of  clip asset "+asset.getName());

		if (parentAssetId != null)
		{
			log.trace("<< getParentVideoFileNameOfClip");

			// The master's AssetIdentifier is built from getTeamsId() of the link destination.
			return getAssetContentInfo(new AssetIdentifier(parentAssetId.getTeamsId()), session);
			
		} else
		{
			throw new BaseTeamsException(
					"message.error.video.clip.master.asset.not.found"
							+ asset.getName()
							, "Unable to retrieve parent video of Clip "+ asset.getName());
		}
	}
	
	/**
	 * Resolves the master id from the clip's links without loading the master asset, and throws
	 * when the clip has no BELONGS_TO_VIDEO link.
	 */
	public static AssetIdentifier getParentVideoAssetIdOfClip(Asset asset, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">> getParentVideoAssetIdOfClip");
		TeamsIdentifier masterVideoAssetId = null;
		
		masterVideoAssetId = getMasterAssetIdentifierOfClipAsset(asset);
		
		if (log.isDebugEnabled())
			log.debug("Retrieved parent asset id "+masterVideoAssetId+" of  clip asset "+asset.getName());
				
		if (masterVideoAssetId != null)
		{
			log.trace("<< getParentVideoAssetIdOfClip");

			// The identifier is built from getId() of the link destination.
			return new AssetIdentifier(masterVideoAssetId.getId());
		
		} else
		{
			throw new BaseTeamsException(
					"message.error.video.clip.master.asset.not.found"
							+ asset.getName()
							, "Unable to retrieve parent video of Clip "+ asset.getName());
		}
	}
	
	/**
	 * Gets the video file extensions associated with the video assets.<br>
	 * <ul>
	 * <li>For Master Video Asset, extension is read from the asset name</li> 
	 * <li>For Clip Video Asset, extension is read from his master video</li> asset name
	 * </ul>
	 * 
	 * @param assetIds
	 *            - The Asset Identifiers of all the video assets
	 * @param session
	 *            - The security session
	 * @return A Map with AssetIdentifer as Key and the extension  of the video associated with assetId as value .
	 * @throws BaseTeamsException
	 */
	
	
	
	public static Map<AssetIdentifier,String> getVideoFileExtensionMap(AssetIdentifier[] assetIds,SecuritySession session, boolean loadAssetPreviewClip) throws BaseTeamsException
	{
		// All requested assets come back in one batch with links and content info loaded. Each
		// clip then costs one more retrieval of its master, and loadAssetPreviewClip affects only
		// those clips. Non-clip assets are resolved from the data already loaded.
		log.trace(">> getVideoFileExtensionMap");
		AssetDataLoadRequest dataRequest = new AssetDataLoadRequest();
		Map<AssetIdentifier,String> videoAssetExtensionMap = new HashMap<AssetIdentifier,String>();
		
		
		dataRequest.setLoadDestinationLinks(true);
		
		dataRequest.setLoadAssetContentInfo(true);
		
		RetrieveAssetsCriteria assetCriteria = new RetrieveAssetsCriteria();
		
		assetCriteria.setAssetIds(assetIds);
			
		// The map is keyed by the ids of the returned assets, so an id the service does not return
		// gets no entry. A value is null when neither the name nor the MIME type yields an
		// extension.
		Asset[] assets = AssetServices.getInstance().retrieveAssets(assetCriteria,dataRequest,session);
		
		TeamsIdentifier masterVideoAssetId = null;
		
		for (Asset asset : assets)
		{
			if (log.isDebugEnabled())
				log.debug("Retrieving asset "+asset.getAssetId()+" for file extension.");
			// A non-null master id is what marks the asset as a clip, because the clip's extension
			// comes from its master's file.
			masterVideoAssetId = getMasterAssetIdentifierOfClipAsset(asset);
			if (masterVideoAssetId != null)
			{
				
				
				String assetExtn = getAssetFileExtension(new AssetIdentifier(masterVideoAssetId.getTeamsId()),session,loadAssetPreviewClip);
				
				if (log.isDebugEnabled())
				{
					log.debug("The retrieved asset "+asset.getAssetId()+"is a clip asset and hence retrieved its parent asset id "+masterVideoAssetId);								
					log.debug("The extension of clip parent asset id "+asset.getAssetId()+" is '"+ assetExtn+"'");
				}
				videoAssetExtensionMap.put(asset.getAssetId(), assetExtn);
			} else
			{			
				
				// The master content file name is preferred over the asset name, and the asset
				// name is used only when there is no content info or master content. For example,
				// master content "interview.mov" gives "mov".
				AssetContentInfo contentInfo = asset.getAssetContentInfo();
				String assetName = null;
				if (contentInfo != null && contentInfo.getMasterContent() != null)
					assetName =contentInfo.getMasterContent().getName();
				else
					assetName = asset.getName();
				
				// FilenameUtils gives "" for a name with no dot, such as "promo", and null for a
				// null name. Either case falls back to the asset's MIME type.
				String assetExtn = FilenameUtils.getExtension(assetName);
				if (assetExtn == null || assetExtn != null && assetExtn.length() < 1){								
				String mimeType= asset.getMimeType();					
				assetExtn=getFileExtensionForMimeType(mimeType,session);				
				}
				if (log.isDebugEnabled())
					log.debug("The extension of asset "+asset.getAssetId()+" is '"+ assetExtn+"'");
				videoAssetExtensionMap.put(asset.getAssetId(), assetExtn);
			}
		}
		log.trace("<< getVideoFileExtensionMap");
		return videoAssetExtensionMap;
	}

	
	

	/**
	 * Gets the parent video asset identifier of the Clip
	 * 
	 * @param asset
	 *            - The Clip Asset object from teams object graph
	 * @return Parent Video asset identifier if the given asset is Clip
	 *         Otherwise null
	 */
	public static TeamsIdentifier getMasterAssetIdentifierOfClipAsset(
			Asset asset) {

		log.trace(">> getMasterAssetIdentifierOfClipAsset");

		TeamsIdentifier masterVideoAssetId = null;

		// The asset must be non-null. When links were not loaded the collection is null and the
		// method returns null, as it does for a non-clip.
		LinkCollection linkCollection = asset.getLinks();
		if (linkCollection != null) {

			Link[] links = linkCollection.getAllLinksFromSource();
			// Only links going out from this asset are checked, and the first BELONGS_TO_VIDEO
			// link wins, so any later ones are ignored.
			for (Link link : links) {
				if (link.getLinkTypeId().equals(
						LinkTypeConstants.BELONGS_TO_VIDEO_LINK_TYPE_ID)) {
					masterVideoAssetId = link.getLinkDestinationId();
					break;
				}

			}

		}

		log.trace("<< getMasterAssetIdentifierOfClipAsset");

		return masterVideoAssetId;
	}

	/**
	 * Retrieves the content info of the given asset.
	 */
	private static AssetContentInfo getAssetContentInfo(AssetIdentifier assetId,
			SecuritySession session) throws BaseTeamsException {

		log.trace(">> getAssetContentInfo");
		AssetDataLoadRequest dataRequest = new AssetDataLoadRequest();
		dataRequest.setLoadAssetContentInfo(true);
		// Only content info is requested, so the result has no links; contentInfo may be null when
		// the asset has none.
		Asset masterAssetObj = AssetServices.getInstance().retrieveAsset(
				assetId, dataRequest, session);
		
		AssetContentInfo contentInfo = masterAssetObj
		.getAssetContentInfo();
		
		log.trace("<< getAssetContentInfo");
		
		return contentInfo;
	}

	/**
	 * Gets the extension of a video file associated with a given Asset object
	 * 
	 * @param assetId
	 *            - The Asset identifier from teams asset object graph
	 * @param session
	 *            - The security session
	 * @param loadAssetPreviewClip - true : if the calling methods requires get a proxy asset else false
	 * @return The file extension of the video file associated with the asset.
	 * @throws BaseTeamsException
	 */
	private static String getAssetFileExtension(AssetIdentifier assetId,
			SecuritySession session, boolean loadAssetPreviewClip) throws BaseTeamsException {
		
		log.trace(">> getAssetFileExtension");
		AssetDataLoadRequest dataRequest = new AssetDataLoadRequest();
		dataRequest.setLoadAssetContentInfo(true);
		// This is a separate retrieval of the master asset, made once for each clip passed through
		// getVideoFileExtensionMap.
		Asset masterAssetObj = AssetServices.getInstance().retrieveAsset(
				assetId, dataRequest, session);
		AssetContentInfo contentInfo = masterAssetObj.getAssetContentInfo();

		String assetName = null;
		
		// When a preview is asked for and supporting content exists, the first supporting
		// content's name is used. Otherwise the master content name is used, then the asset name.
		// For example, a preview "clip_proxy.mp4" with master "clip.mxf" gives "mp4" with the flag
		// set and "mxf" without it.
		if (loadAssetPreviewClip && contentInfo !=  null && contentInfo.getSupportingContent() != null && contentInfo.getSupportingContent().length > 0)
		{
			
			assetName = contentInfo.getSupportingContent()[0].getName();
		
		} else if (contentInfo !=  null && contentInfo.getMasterContent() != null)
		{
			assetName = contentInfo.getMasterContent().getName();
		
		} else 
			assetName = masterAssetObj.getName();
		
		String masterFileExtn = FilenameUtils.getExtension(assetName);
		
		// A null or empty extension falls back to the first extension registered for the master
		// asset's MIME type.
		if (masterFileExtn == null || masterFileExtn != null && masterFileExtn.equals("")){								
		String mimeType= masterAssetObj.getMimeType();					
		masterFileExtn=getFileExtensionForMimeType(mimeType,session);				
		}
				
		log.trace("<< getAssetFileExtension");
				
		return masterFileExtn;
	}
	
	private static String getFileExtensionForMimeType(String mimeType,SecuritySession session) throws BaseTeamsException{
		
		String masterFileExtn = null;
	// The order of the list returned by ContentServices decides which extension is picked. A null
	// or empty list leaves the result null.
	List<String>mimeTypeList =ContentServices.getInstance().retrieveExtensionsForMimeType(mimeType, session);
	if (mimeTypeList!=null && mimeTypeList.size()>0){
	masterFileExtn = mimeTypeList.get(0);	
	}
	return masterFileExtn;
		
	}

	/**
	 * Retrieves the video related metadata fields of the given asset.
	 */
	public static MetadataCollection[] getVideoMetadata(AssetIdentifier clipAssetId,SecuritySession session)throws BaseTeamsException{
		// Readers look fields up by id, not by position, so the order of this array does not
		// matter. The frame rate field is named by a literal id string that getFrameRate repeats,
		// and the two must stay equal.
		TeamsIdentifier metadataFields[] = new TeamsIdentifier[9];
		metadataFields[0] = MetadataFieldConstants.METADATA_FIELD_ID__VIDEO_INTERNAL_START_MSEC;
		metadataFields[1] = MetadataFieldConstants.METADATA_FIELD_ID__VIDEO_INTERNAL_END_MSEC;
		metadataFields[2] = MetadataFieldConstants.METADATA_FIELD_ID__VIDEO_INTERNAL_START_SMPTE;
		metadataFields[3] = MetadataFieldConstants.METADATA_FIELD_ID__VIDEO_INTERNAL_END_SMPTE;
		metadataFields[4] = new TeamsIdentifier("ELDANEX.FIELD.VIDEO.CLIP.FRAMERATE"); 
		metadataFields[5] = com.eldanex.common.MetadataFieldConstants.METADATA_FIELD_ID__ASSET_NAME;
		metadataFields[6] = com.eldanex.common.MetadataFieldConstants.METADATA_FIELD_ID__VIDEO_PARENT_ID;
		metadataFields[7] = com.eldanex.common.MetadataFieldConstants.METADATA_FIELD_ID__CONTENT_SUBTYPE;
		metadataFields[8] = com.eldanex.common.MetadataFieldConstants.METADATA_FIELD_ID__OBJECT_NAME;			
	
		AssetIdentifier assetIdList[] = new AssetIdentifier[1];
		// The service takes a batch of asset ids, so the single clip id is wrapped in a
		// one-element array.
		assetIdList[0]=clipAssetId;
		MetadataCollection[] collection = AssetMetadataServices.getInstance().retrieveMetadataForAssets(assetIdList,metadataFields,null,session);		
		
		return collection;
		
	}
	
	
	public static String getContentSubType(MetadataCollection collection,
			SecuritySession session) throws BaseTeamsException {
		// This reader returns null when the field or its value is missing, unlike the name, parent
		// and time readers, which throw.
		MetadataField mContentSubType = (MetadataField) collection.findElementById(com.eldanex.common.MetadataFieldConstants.METADATA_FIELD_ID__CONTENT_SUBTYPE);
		if (mContentSubType != null && mContentSubType.getValue() != null) {
			return mContentSubType.getValue().getStringValue();
		}
		return null;
	}
	
	public static String getClipParentAssetId(MetadataCollection collection, SecuritySession session)
    throws BaseTeamsException
    {
		String parentVideoAssetId = null;
		MetadataField mParentVideoAssetId = (MetadataField) collection.findElementById(com.eldanex.common.MetadataFieldConstants.METADATA_FIELD_ID__VIDEO_PARENT_ID);
        // A missing field or a missing value both raise BaseTeamsException, so callers get either
        // a value or an error, never null.
        if (mParentVideoAssetId == null || mParentVideoAssetId.getValue() == null)
            throw new BaseTeamsException(
                    "message.error.video.transcode.clip.parent.id.retrieve.failed",
                    "Unable to get parent video asset id.");
        
        parentVideoAssetId =  new String(mParentVideoAssetId.getValue().getStringValue());

        return parentVideoAssetId;
    }

	public static String getClipName(MetadataCollection collection, SecuritySession session)
	throws BaseTeamsException
	{
		String clipName =  null;
	
		MetadataField mclipNameField =	(MetadataField) collection.findElementById(com.eldanex.common.MetadataFieldConstants.METADATA_FIELD_ID__ASSET_NAME);
		// The clip name comes from the asset name field, which getVideoMetadata always requests.
		if (mclipNameField == null || mclipNameField.getValue() == null)
		throw new BaseTeamsException(
				"message.error.video.transcode.invalid.clipname",
				"Unable to get Clip Asset Name");
		
		clipName =  new String(mclipNameField.getValue().getStringValue());

		return clipName;
	}
	
	public static String getObjectName(MetadataCollection collection, SecuritySession session)
    throws BaseTeamsException
    {
        String objectName =  null;
    
        MetadataField mObjectNameField =    (MetadataField) collection.findElementById(com.eldanex.common.MetadataFieldConstants.METADATA_FIELD_ID__OBJECT_NAME);
        // The object name is a separate field from the asset name, and its absence raises its own
        // message key.
        if (mObjectNameField == null || mObjectNameField.getValue() == null)
        throw new BaseTeamsException(
                "message.error.object.name.notfound",
                "Unable to get Object Name");
        
        objectName =  new String(mObjectNameField.getValue().getStringValue());

        return objectName;
    }
	
    	public static Long getVideoStartMsec(MetadataCollection collection, SecuritySession session ) throws BaseTeamsException
{
		Long startMSec = null;

		MetadataField mStartMSec = (MetadataField) collection.findElementById(MetadataFieldConstants.METADATA_FIELD_ID__VIDEO_INTERNAL_START_MSEC);

		// Only a missing field or value raises BaseTeamsException. Non-numeric text fails in new
		// Long with an unchecked NumberFormatException instead.
		if (mStartMSec == null || mStartMSec.getValue() == null)
			throw new BaseTeamsException(
					"message.error.video.transcode.starttime.notfound",
					"Unable to retrieve Start Time of Video asset");
		
        		startMSec =  new Long(mStartMSec.getValue().getStringValue());
        		
        		return startMSec;

	}
	    public static Long getVideoEndMsec(MetadataCollection collection, SecuritySession session ) throws BaseTeamsException{

        			Long endMSec = null;
        		
		MetadataField mEndMSec = (MetadataField) collection.findElementById(MetadataFieldConstants.METADATA_FIELD_ID__VIDEO_INTERNAL_END_MSEC);

		// The end time in milliseconds is parsed the same way as the start, and non-numeric text
		// throws NumberFormatException.
		if (mEndMSec == null || mEndMSec.getValue() == null)
			throw new BaseTeamsException(
					"message.error.video.transcode.endtime.notfound",
					"Unable to retrieve End Time of Video asset");

        		endMSec =  new Long(mEndMSec.getValue().getStringValue());
        		
        		return endMSec;

	}
	public static String getVideoStartTimeCode(MetadataCollection collection, SecuritySession session ) throws BaseTeamsException
{
		String startSmpte = null;
	
		MetadataField mStartMSec = (MetadataField) collection.findElementById(MetadataFieldConstants.METADATA_FIELD_ID__VIDEO_INTERNAL_START_SMPTE);

		// The SMPTE timecode is returned as raw text without parsing, and its errors reuse the
		// message key of the millisecond start reader.
		if (mStartMSec == null || mStartMSec.getValue() == null)
			throw new BaseTeamsException(
					"message.error.video.transcode.starttime.notfound",
					"Unable to retrieve Start Time of Video asset");
		
        		startSmpte =  new String(mStartMSec.getValue().getStringValue());
        		
        		return startSmpte;

	}
	
	    public static String getVideoEndTimeCode(MetadataCollection collection, SecuritySession session ) throws BaseTeamsException{

        			String endSmpte = null;
        		
		MetadataField mEndMSec = (MetadataField) collection.findElementById(MetadataFieldConstants.METADATA_FIELD_ID__VIDEO_INTERNAL_END_SMPTE);

		// The end timecode is also kept as raw text, and a missing value shares the end-time
		// message key.
		if (mEndMSec == null || mEndMSec.getValue() == null)
			throw new BaseTeamsException(
					"message.error.video.transcode.endtime.notfound",
					"Unable to retrieve End Time of Video asset");

        		endSmpte =  new String(mEndMSec.getValue().getStringValue());
        		
        		return endSmpte;

	}
	    
	    public static String getFrameRate(MetadataCollection collection, SecuritySession session ) throws BaseTeamsException{

        			String frameRate = null;
        		
		MetadataElement mElement =  collection.findElementById(new TeamsIdentifier("ELDANEX.FIELD.VIDEO.CLIP.FRAMERATE"));
		// The result is null when the element is absent or is not a MetadataField. It throws only
		// when the field exists but has no value.
		if (mElement != null && mElement instanceof MetadataField )
		{
		MetadataField mFrameRate = (MetadataField) mElement; 


		if (mFrameRate == null || mFrameRate.getValue() == null)
			throw new BaseTeamsException(
					"message.error.video.transcode.framerate.notfound",
					"Unable to retrieve End Time of clip asset");

        		frameRate =  new String(mFrameRate.getValue().getStringValue());
		}
        		return frameRate;

	}
	
	

	/**
	 * 
	 * Gets the full video path helper.
	 *
	 * @param path the path
	 * @param fileName the file name
	 * @param userId the user id
	 * @return the full video path helper
	 */
	public static String getFullVideoPathHelper(String path,String fileName,String userId)
	{
		// Searches the whole tree under path and returns the absolute path of the first file whose
		// name equals fileName exactly, or null when none does. When names repeat in subfolders,
		// the traversal order of FileUtils decides which one is returned.
		String absfileName=null;
		
		// On Unix, backslashes are turned into slashes so that a Windows-style staging path still
		// resolves to a directory.
		if (SystemProperty.isUnixEnv())
		{
			log.debug("Replace windows file seperator (\\) with Unix seperator(/) in the staging area :"+path);
			path = StringUtils.replace(path, "\\", "/");
		}
		log.debug("Getting all files under the following path : "+path+" to check for staged video.");
		File dir=new File(path);
		@SuppressWarnings("unchecked")
		Collection<File> fileList=FileUtils.listFiles(dir,null,true);
		for(File file:fileList)
		{
			if(file.getName().equals(fileName))
			{
				absfileName=file.getAbsolutePath();
				log.info("absolute Path "+absfileName);
				break;
			}
		}
	    
		return absfileName;
	}

	public static void sendCleanupSourceAndTranscodedDataMessage(
			List<String> filesList, String jobId,SecuritySession session) throws BaseTeamsException,
			IOException {
		// Every message value is serialized first. The user id is always sent, the job id only
		// when it is not blank, and the file list always.
		log.info(">>sendCleanupSourceAndTranscodedDataMessage userId "+session.getUserId());
        Map<String, Object>    messageMap = new   HashMap<String, Object>();
        messageMap.put("PARAMETER__USER_ID",ObjectSerializationUtils.serializeObject(session.getUserId()));



        if (StringUtils.isNotBlank(jobId))
            messageMap.put("PARAMETER__TRANSCODE_JOB_ID",ObjectSerializationUtils.serializeObject(jobId));
       
        // The cast means filesList must be an ArrayList; any other List implementation throws
        // ClassCastException.
        messageMap.put("STAGED_FILES_LIST",ObjectSerializationUtils.serializeObject((ArrayList)filesList));

       
        if(log.isDebugEnabled()) {
            log.debug("sending asynchronous message to Cleanup Staging and/or Transcoded Data filesList : "+filesList.size());
        }

        // One message carrying the whole map is put on the video staging cleanup queue with the
        // content-delete message type.
        JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, MessageConstants.QUEUE_NAME__CLEANUP_VIDEO_STAGING , "MESSAGE_TYPE__CLEAN_UP_STAGING_CONTENT_DELETE",
                JmsUtil.buildMessageListForOneMessageMap(messageMap), true);

        log.info("<<sendCleanupSourceAndTranscodedDataMessage");
    }
	
	/**
	 * The video transcode adapter named by VIDEO/TRANSCODE/VIDEO_TRANSCODE_CLASS, a new instance
	 * on each call.
	 */
	public static VideoTranscodeServices getVideoTranscodeServices() throws BaseTeamsException
	{
		// The preference must name a fully qualified class that has a public no-argument
		// constructor. A missing preference, an unknown class or a failing constructor is wrapped
		// in BaseTeamsException.
		String className = Preferences.getPreference("VIDEO", "TRANSCODE", "VIDEO_TRANSCODE_CLASS");
		try
		{
			return (VideoTranscodeServices) Class.forName(className).getDeclaredConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new BaseTeamsException("message.error.video.transcode.invalid.class",
					"Unable to create the video transcode service: " + className, e);
		}
	}

	public static String getBaseURL(String baseURL)
	{
	     // When BASE_URL_FROM_PROCESS is "true" (the default, case-insensitive), the caller's URL
	     // is returned. Any other value selects the BASE_URL preference, which itself defaults to
	     // the caller's URL.
	     String baseURLPreferenceSetting = Preferences.getPreference("VIDEO","TRANSCODE","BASE_URL_FROM_PROCESS","true");
	   
	     if (Boolean.valueOf(baseURLPreferenceSetting))
	     {
	    	 return baseURL;
	     }
	     
	     String baseURLConfig = Preferences.getPreference("VIDEO","TRANSCODE","BASE_URL",baseURL); 
	     
	    return  baseURLConfig;
	}
	
	public static String getDefaultAspectRatio()
	{
		
		// The ratio is stored as "W:H" text, which calculateFrameSize converts to a decimal.
		return Preferences.getPreference("VIDEO","TRANSCODE","DEFAULT_ASPECT_RATIO","16:9");
	
	}
	
	public static String getDefaultMediaFrameSize()
	{
		// The frame size is kept as "WxH" text, the form that calculateFrameSize splits on "x".
		return Preferences.getPreference("VIDEO","TRANSCODE","DEFAULT_MEDIA_FRAME_SIZE","640x352");
	}
	
	public static String getDefaultMediaKeyFrameSize()
	{
		return Preferences.getPreference("VIDEO","TRANSCODE","DEFAULT_KEY_FRAME_SIZE","500x376");
	}
	
   /**
 * Gets the calculated frame size
 * @param aspectRatio
 * @param frameSize
 * @return new frame size from aspect ration of media
 */
public static String calculateFrameSize(String aspectRatio,String frameSize)
 {
	 	// The shorter side of frameSize is kept and the other side is derived from the ratio, then
	 	// rounded down to an even number. For example, "16:9" and "640x352" keep height 352 and
	 	// set width to round(352*1.7777778)=626, giving "626x352". With "352x640", width 352 is
	 	// kept and height becomes round(352/1.7777778)=198.
	 	log.debug("<<<calculateFrameSize");
	 	if(StringUtils.isBlank(aspectRatio))
	 	{
	 			aspectRatio=VideoTranscodeHelper.getDefaultAspectRatio();
	 	}
	 	// Only the "W:H" form is converted here. A zero denominator or digits too long for an int
	 	// give 1.77. Any other text, such as "1.85", goes to Float.valueOf as is, and non-numeric
	 	// text there throws NumberFormatException.
	 	if(aspectRatio.matches("(\\d+):(\\d+)"))
	 	{
	 			String[] tokens=aspectRatio.split(":");
	 			try
				{
					int denominator=Integer.parseInt(tokens[1]);
					aspectRatio=denominator==0?"1.77":Float.toString(Integer.parseInt(tokens[0])/(float)denominator);
				} catch (Exception e)
				{
					
					log.error("error in parsing the aspect ratio"+e);
					aspectRatio="1.77";
				}
	 			
	 	}
	 	
	 	// frameSize must be "WxH" with integer parts. A value without "x" throws
	 	// ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
	 	String[] frameSizeTokens=frameSize.split("x");
	 	Integer frameWidth=Integer.parseInt(frameSizeTokens[0]);
	 	Integer frameHeight=Integer.parseInt(frameSizeTokens[1]);
	 	// When both sides are equal, the else branch runs, so the height is kept and the width is
	 	// derived.
	 	if(frameWidth<frameHeight)
	 			{
	 					// The integer /2*2 rounds an odd result down to even. For example, 199
	 					// becomes 198.
	 					frameHeight=Math.round((Math.round(frameWidth/Float.valueOf(aspectRatio)))/2*2);
	 			}else
	 			{
	 					frameWidth=Math.round((Math.round(frameHeight*Float.valueOf(aspectRatio)))/2*2);
	 			}
	 	
	 	log.debug(">>>calculateFrameSize");
	 	
	 	return frameWidth.toString().concat("x").concat(frameHeight.toString());
 }


}
