package com.eldanex.video.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.content.ContentData;
import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.VideoAssetImportResult;
import com.eldanex.video.VideoClip;
import com.eldanex.video.VideoClipList;
import com.eldanex.video.VideoConstants;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoImportJob;
import com.eldanex.video.VideoJobRetrievalRequest;
import com.eldanex.video.VideoKeyframe;
import com.eldanex.video.VideoTranscodeJob;
import com.eldanex.video.transcode.helper.TranscodeStatus;
import com.eldanex.video.transcode.helper.VideoContent;
import com.eldanex.video.transcode.helper.VideoJobDetail;

import java.util.Date;
import java.util.List;

/**
 * Session Bean Local business interface to video service. This service class
 * includes various audio/video related services.
 */
public interface VideoServiceLocal extends TeamsSessionBeanLocal {

    /**
     * Submits a request to import a video asset using the specified file as the master content.  If the file
     * specified to be imported is also specified to be used for the asset's proxy, it will be registered
     * as the asset's proxy representation.  
     * 
     * Thumbnail will also be created.  If no proxy file is specified, a transcoding request will be 
     * submitted using this master content, and the proxy asset will have to be created at a later 
     * time, depending on when the transcoding engine handles the request.
     * 
     * @param vijVideoImportJob The import job descriptor for the video import job.
     * @param session The session used for security checks
     * @return VideoAssetImportResult the object indicating the exact result of the import job
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public VideoAssetImportResult submitVideoImportJob(VideoImportJob vijVideoImportJob, SecuritySession session)
            throws BaseTeamsException;
    
    /**
     * Creates a video transcode job for the selected video asset. This also allows for creation of
     * individual transcode jobs without affecting the other existing jobs of the selected asset.
     * 
     * @param videoTranscodeJob Details for the selected transcode job. For updates to existing jobs,
     *  											all relevant info must be filled-out.
     * @param session The session used for security checks
     * @return The ID of the transcode job based on the new details that have been set.
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public String createOrUpdateVideoTranscodeJob(VideoTranscodeJob videoTranscodeJob, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Retrieves the status of the specified transcode job.
     * 
     * @param jobId				The unique job ID whose status is being accessed.
     * @param session	The session to be used for security checks.
     * @return TranscodeStatus the status of the transcode job
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public TranscodeStatus getTranscodeStatus(String jobId, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Updates the status of the transcode job(s) associated with the specified asset ID(s).
     * Only regeneration and relink jobs will be updated.
     * A NULL status update retrieves asset's status. Otherwise, the asset hosting the jobs is updated
     * 
     * @param iAssetId			The unique IDs of the assets whose video transcode job's status is to
     *  								be checked/updated.
     * @param status			The status context to be used for the query or update. Use "Completed"
     *  								or "Error" to update the status of a job whose transcode module is done.
     * @param session	The session to be used for security checks.
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    void updateTranscodeJobStatus(List<AssetIdentifier> iAssetId, VideoConstants.VideoTranscodeStatus status,
            SecuritySession session) throws BaseTeamsException;


    /**
     * Gets the detailed information of the working transcode job
     * according the passed in jobId
     * @param jobId 			The job id for the transcode job
     * @param session			The session used for security checks
     * @return VideoTranscodeJob The working transcode job
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public VideoTranscodeJob getTranscodeJob(String jobId, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Removes the specified transcode job from the pending transcode job list.
     * 
     * @param jobId			The transcode job ID to be removed from the transcode job list
     * @param session	The session to be used for security checks.
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public void deleteTranscodeJob(String jobId, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Saves audio/video metadata associated with a video asset. This information is used on preview.
     * 
     * @param idAssetId				The unique ID of the video asset whose data is to be saved.
     * @param vdData				The video data to be stored
     * @param session		The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public void saveVideoMetadata(AssetIdentifier idAssetId, VideoData vdData, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Sets the content id of the master content to attached content
     * 
     * @param idAssetId				The unique ID of the video asset whose data is to be saved.
     * @param sContentId			The content ID of the master content
     * @param session		The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public void attachVideoContent(AssetIdentifier idAssetId, String sContentId, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Saves the list of keyframes and indicates how many times each keyframe has been accessed during previews.
     * Note that this method should be used with caution, as it requires loading of all keyframes specified. If
     * only access to a portion of the keyframes associated with a video asset is needed, use
     * RetrieveKeyframes() and set the other keyframe data separately.
     * 
     * @param iAssetId				The unique asset ID of the video asset whose keyframes info should be saved
     * @param frmKeyframes			The list of keyframes to be saved
     * @param iUsageCount			How many times a keyframe time has been viewed by users
     * @param session		The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public void saveVideoKeyframes(AssetIdentifier iAssetId, List frmKeyframes, int iUsageCount,
            SecuritySession session) throws BaseTeamsException;

    /**
     * Saves the timecode start, end and frame rate at the runtime. While the field values which store the timecode start and end already exist
     * in metadata table, it is not wise to add the additional parameter to MediaDataStruct parameter just for this.
     * 
     * @param iAssetId				The unique asset ID of the video asset whose timecode info should be saved
     * @param sStartTimecode		The start timecode
     * @param sEndTimecode			The end timecode
     * @param fFrameRate			The frame rate
     * @param session		The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public void saveVideoTimecode(AssetIdentifier iAssetId, String sStartTimecode, String sEndTimecode,
            float fFrameRate, SecuritySession session) throws BaseTeamsException;

    /**
     * Adds an existing video asset to the proxy preparation queue for processing later.
     * 
     * @param idAssetId				The unique ID of the video asset to be added to the proxy preparation queue
     * @param sJobQueueName			The job queue name to be used
     * @param iPriority				The priority of the current job, relative to jobs in the same queue. Ranges from 1 to 999.
     * @param session		The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public void addVideoToProxyQueue(AssetIdentifier idAssetId, String sJobQueueName, Integer iPriority,
            SecuritySession session) throws BaseTeamsException;

    /**
     * Updates information about an existing video asset to be transcoded.
     * 
     * @param idAssetId				The unique ID of the video asset to be added to the proxy preparation queue
     * @param sJobQueueName			OPTIONAL, Will be set to existing value if not specified
     * @param iPriority				OPTIONAL, Will be set to existing value if not specified
     * @param dtScheduledDate		OPTIONAL, Will be set to existing value if not specified
     * @param dtFinished			OPTIONAL, Will be set to existing value if not specified
     * @param session		The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public void updateProxyQueueInfo(AssetIdentifier idAssetId, String sJobQueueName, Integer iPriority,
            Date dtScheduledDate, Date dtFinished, SecuritySession session) throws BaseTeamsException;

    /**
     * Retrieves the list of assets in a given transcode queue.
     * 
     * @param sJobQueueName			OPTIONAL, transcode queue name. If NULL, all transcode queues will be
     * 									accessed.
     * @param iPriority				OPTIONAL, priority value of the jobs to be retrieved.  If NULL, jobs
     * 									of all priorities will be retrieved.
     * @param session		The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public List getVideoAssetsFromProxyQueue(String sJobQueueName, Integer iPriority, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Assigns a new video proxy as the default proxy associated with the video asset.
     * 
     * @param idAssetId				The unique ID of the video asset whose proxy is to be set
     * @param idProxy				The ID of the new proxy to be set as the proxy used to stream the video asset
     * @param session		The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public void setVideoToProxyAsDefault(AssetIdentifier idAssetId, TeamsIdentifier idProxy, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Creates a clip from the given clip descriptor and keyframes.
     * 
     * @param vaClip				The video clip to be created
     * @param lstKeyframes			The keyframes of the clip
     * @param session		The session used for security checks
     * @return							the asset ID of the created clip
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public AssetIdentifier createClip(VideoClip vaClip, List lstKeyframes, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Retrieves the keyframe information for the specified number of keyframes associated with a
     * given video asset. Note the the return array is in ascending order of keyframe index. If the
     * keyframe index does not have a keyframe associated with it, the keyframe time field will have
     * a value of -1, indicating no keyframe information associated with it.
     * 
     * @param idAssetId				The unique ID of the video asset whose keyframes info should be loaded
     * @param iIndex				The keyframe index of the keyframe to begin loading from
     * @param iCount				The number of keyframes to be loaded if greater than zero
     * 									Otherwise to the end
     * @param dsLoadSettings		The settings on how to load each keyframe
     * @param session		        The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public VideoKeyframe[] retrieveKeyframes(AssetIdentifier idAssetId, Integer iIndex, Integer iCount,
            ContentData.ContentDataSource dsLoadSettings, SecuritySession session) throws BaseTeamsException;

    /**
     * This is the local-interface counterpart of VideoService.retrieveKeyframeCount and should be
     * kept in step with it. It returns how many keyframes are stored for the given video asset,
     * and throws BaseTeamsException when the lookup fails. The value is meant for bounding the
     * iIndex and iCount arguments of retrieveKeyframes when keyframes are loaded in pages. For
     * example, a count of 45 with pages of 20 gives starting indexes of 0, 20 and 40, and the
     * final page holds 5 keyframes. retrieveKeyframes reports an index with no keyframe by setting
     * its time to -1, so an index below the count does not by itself prove a keyframe exists
     * there. The return type is a boxed Integer, so callers should check for null before unboxing.
     * The count and the keyframes are fetched in separate calls, which means concurrent saves or
     * purges can make them disagree.
     */
    public Integer retrieveKeyframeCount(AssetIdentifier idAssetId, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Runs an assetSearch to find all clips related to the passed asset.
     * 
     * @param sourceAssetIID
     * @param session
     * @return SearchResultSummary.
     * @throws BaseTeamsException
     */
    public SearchResultSummary runAssetSearchForClips(AssetIdentifier sourceAssetIID, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Removes the keyframes associated with a video asset. This should be called
     * automatically when a video asset is deleted from Eldanex.
     * 
     * @param iLstKeyframeIds		The list of keyframe IDs of the keyframes to be removed
     * @param session		The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public void purgeKeyframes(List iLstKeyframeIds, SecuritySession session) throws BaseTeamsException;

    /**
     * Retrieves the information for one or more keyframes in the database.  Note that if more than
     * one keyframe is to be retrieved, it is ordered according to the keyframe time in ascending order.
     * 
     * @param iLstKeyframeIds		The keyframe IDs of the keyframes to be retrieved
     * @param bLoadKeyframe			Whether to load the keyframe content
     * @param bLoadThumb			Whether to load the keyframe's thumb
     * @param session		The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public List retrieveKeyframesByIds(List iLstKeyframeIds, boolean bLoadKeyframe, boolean bLoadThumb,
            SecuritySession session) throws BaseTeamsException;

    /**
     * Retrieves the primary proxy content info for the specified video asset
     * 
     * @param idAssetId
     *            the asset id to retrieve the proxy content info
     * @param blnDirectURL
     *            boolean true - direct URL thumb nail boolean false - no Thumb
     *            nail based direct URL
     * @param session
     *            security session
     * @exception BaseTeamsException
     *                If a problem occurs during the operation
     */
    public ContentInfo getVideoProxyContent(AssetIdentifier idAssetId, boolean blnDirectURL,
            SecuritySession session) throws BaseTeamsException;

    /**
     * deletes all proxies for specified asset
     * 
     * @param idAssetId
     *            asset id of the video asset to have its proxies deleted
     * @param deleteKeyframes
     *            whether to delete the keyframes as well
     * @param session
     *            security session
     * @exception BaseTeamsException
     *                If a problem occurs during the operation
     */
    public void deleteProxyContent(AssetIdentifier idAssetId, boolean deleteKeyframes, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Updates the specified asset's video info in the database
     * 
     * @param videoContent
     *            video content of the video asset to be updated
     * @param session
     *            security session
     * @exception BaseTeamsException
     *                If a problem occurs during the operation
     */
    public void updateVideoData(VideoContent videoContent, SecuritySession session) throws BaseTeamsException;

    /**
     * Sets the given keyframe as the thumbnail of the video asset.
     */
    public boolean setKeyFrameAsThumbnail(AssetIdentifier idKeyframeAssetId, AssetIdentifier idVideoAssetId,
            SecuritySession session) throws BaseTeamsException;

    /**
     * Indicates the proxy generation for the specified video asset is completed, and registers the generated proxy data
     * with the asset.
     * 
     * @param idVideoAssetId		The unique ID of the video asset whose proxy is created
     * @param vdVideoData			All video metadata info of the media file to be registered
     * @param bMarkAsPrimary		Whether to mark the newly created proxy as primary for streaming
     * @param session		        The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public void registerEncodeProxy(AssetIdentifier idVideoAssetId, VideoData vdVideoData,
            boolean bMarkAsPrimary, SecuritySession session) throws BaseTeamsException;

    /**
     * Retrieves the clips under the given asset
     * 
     * @param assetId               The unique asset ID of the video asset whose clips should be loaded
     * @param assetLoadRequest      The data load request for the clips
     * @param DEFIndexStart         The clip index to begin loading from
     * @param DEFIndexCount         The number of clips to be loaded if greater than zero
     *                              Otherwise to the end
     * @param session               The session used for security checks
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    public VideoClipList retrieveClips(AssetIdentifier assetId, AssetDataLoadRequest assetLoadRequest,
            int DEFIndexStart, int DEFIndexCount, SecuritySession session) throws BaseTeamsException;

    /**
     * regenerates a video asset's proxy. Submits a create video proxy job.
     * @param videoAssetIDList  the list of souce iid to be regenerated.
     * @param session  The session used for security checks.
     * @return BulkAssetResult the bulk video transcode result object.
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    BulkAssetResult regenerateVideoProxies(List<AssetIdentifier> videoAssetIDList, SecuritySession session)
            throws BaseTeamsException;
    
    /**
     * Retrieves all video transcode jobs based on the specified request data.
     * @param jobRetrievalRequest  The request data for getting video transcode jobs data.
     * @param startIndex  The indicator of position where to begin retrieving video transcode jobs.
     * @param count  The count of video transcode jobs to be retrieved starting at the start index.  If
     *               set to -1, the rest of the video transcode jobs will be retrieved.
     * @param session  The session used for security checks.
     * @return List  the list of job detail objects
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    List<VideoJobDetail> retrieveVideoJobsByStatus(VideoJobRetrievalRequest jobRetrievalRequest,
            int startIndex, int count, SecuritySession session) throws BaseTeamsException;

    /**
     * Retrieves the count of video transcode jobs based on the specified request data.
     * @param jobRetrievalRequest  The request data for getting video transcode jobs data.
     * @param session  The session used for security checks.
     * @return Integer  the number of video transcode jobs based from the specified request data.
     * @exception BaseTeamsException If a problem occurs during the operation
     */
    Integer retrieveVideoJobsByStatusCount(VideoJobRetrievalRequest jobRetrievalRequest,
            SecuritySession session) throws BaseTeamsException;

    /**
     * Registers the generated proxy information with the asset.
     */
    @Deprecated
    void registerEncodedProxy(AssetIdentifier idAssetId, VideoData dataVideoData, String proxyName,
            boolean bHasProxyContent, SecuritySession session) throws BaseTeamsException;
}
