package com.eldanex.video.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.content.ContentData;
import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.security.SecurityPolicy;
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
import com.eldanex.video.interfaces.VideoService;
import com.eldanex.video.interfaces.VideoServiceLocal;
import com.eldanex.video.transcode.helper.TranscodeStatus;
import com.eldanex.video.transcode.helper.VideoContent;
import com.eldanex.video.transcode.helper.VideoJobDetail;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * VideoServices - provides access to Video Related Ejb methods.
 */
public class VideoServices extends BaseServices
{
    /**
     * Used only for the entry and exit trace lines around each delegated call.
     */
    private static final Log log = LogFactory.getLog(VideoServices.class);  //general logging

    /**
     * Created eagerly when the class loads, so getInstance is cheap and never returns null.
     */
    private static final VideoServices instance = new VideoServices();

    /**
     * Bean method names used in more than one place are kept as constants so that overloads always
     * reach the same remote method.
     */
    private static final String RETRIEVE_KEYFRAME_COUNT = "retrieveKeyframeCount";
    private static final String RETRIEVE_KEYFRAMES = "retrieveKeyframes";
    private static final String RUN_ASSET_SEARCH_FOR_CLIPS = "runAssetSearchForClips";
    private static final String PURGE_KEYFRAMES = "purgeKeyframes";
    private static final String RETRIEVE_KEYFRAMES_BY_IDS = "retrieveKeyframesByIds";

    /**
     * Protected rather than private, so subclasses can be created; they still bind to the same
     * local and remote video interfaces.
     */
    protected VideoServices()
    {
        super(VideoServiceLocal.class, VideoService.class);
    }

    /**
     * Static Accessor
     *
     * @return singleton instance of service
     */
    public static final VideoServices getInstance()
    {
        // Returns the shared instance; a subclass instance is only reachable if a caller creates
        // one directly.
        return instance;
    }

    /**
     *  Sets the video asset's technical attributes and also stores the proxy content.
     *
     * @param videoAssetId      an object id for the asset
     * @param videoData         a videoData object (that must have at least one proxy)
     * @param baseURL           the base url of the webdav storage .. must not be null.
     * @param securitySession   the security session
     * @param deleteOriginal    whether the video file to be registered should be deleted after registration
     * @throws BaseTeamsException if error occurs
     * @deprecated replaced by registerEncodeProxy
     */
    @Deprecated
    public void registerEncodedProxy(AssetIdentifier videoAssetId, VideoData videoData, String baseURL, boolean deleteOriginal,
                                     SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>registerEncodedProxy()");

        // The boolean is autoboxed. The order here (baseURL before deleteOriginal) must match the
        // bean method, not this method's own parameter order.
        Object[] ejbMethodArguments = {videoAssetId, videoData, baseURL, deleteOriginal, securitySession};

        super.executeEjbMethod("registerEncodedProxy", ejbMethodArguments);

        log.trace("<<registerEncodedProxy()");
    }

    /**
     * Registers a video file that is to be imported. The master video file metadata is analyzed and
     * relevant metadata available is stored in the asset.
     *
     * @param videoImportJob  the video import job
     * @param securitySession the security session
     * @return a data transfer object containing information about the import persist operation, including success and failure
     * @throws com.eldanex.common.exception.BaseTeamsException if invalid data passed into service
     */
    public VideoAssetImportResult submitVideoImportJob(VideoImportJob videoImportJob, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>submitVideoImportJob()");

        Object[] ejbMethodArguments = {videoImportJob, securitySession};

        // The result carries both successes and failures, so a call that returns normally can
        // still have partial failures.
        VideoAssetImportResult videoAssetImportResult = (VideoAssetImportResult)super.executeEjbMethod("submitVideoImportJob", ejbMethodArguments);

        log.trace("<<submitVideoImportJob()");

        return videoAssetImportResult;
    }

    /**
     * Create record for Video Transcode Job to be processed later by JobService
     *
     * @param videoTranscodeJob the video transcode job
     * @param securitySession   the security session
     * @return jobId
     * @throws BaseTeamsException if error occurs
     */
    public String createOrUpdateVideoTranscodeJob(VideoTranscodeJob videoTranscodeJob, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>createOrUpdateVideoTranscodeJob()");

        Object[] ejbMethodArguments = {videoTranscodeJob, securitySession};

        // The returned string is the job id used by getTranscodeStatus, getTranscodeJob and
        // deleteTranscodeJob.
        String jobID = (String) super.executeEjbMethod("createOrUpdateVideoTranscodeJob", ejbMethodArguments);

        log.trace("<<createOrUpdateVideoTranscodeJob()");

        return jobID;
    }

    /**
     * Returns a detailed status for the Specified Transcode Job Id
     *
     * @param jobId           identifier for the job
     * @param securitySession the security session
     * @return the job status
     * @throws BaseTeamsException if error occurs
     */
    public TranscodeStatus getTranscodeStatus(String jobId, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>getTranscodeStatus()");

        Object[] ejbMethodArguments = {jobId, securitySession};

        TranscodeStatus transcodeStatus = (TranscodeStatus) super.executeEjbMethod("getTranscodeStatus", ejbMethodArguments);

        log.trace("<<getTranscodeStatus()");

        return transcodeStatus;
    }

    /**
     * Deletes any record for Transcode Job from database
     *
     * @param jobId           identifier for the job
     * @param securitySession the security session
     * @throws BaseTeamsException if error occurs
     */
    public void deleteTranscodeJob(String jobId, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>deleteTranscodeJob()");

        Object[] ejbMethodArguments = {jobId, securitySession};

        // The returned job is cast but not passed back to the caller; the cast still fails if the
        // bean returns a different type.
        VideoTranscodeJob videoTranscodeJob = (VideoTranscodeJob) super.executeEjbMethod("deleteTranscodeJob", ejbMethodArguments);

        log.trace("<<deleteTranscodeJob()");
    }

    /**
     * Get Transcode Job from database
     *
     * @param jobId           identifier for the job
     * @param securitySession the security session
     * @return the transcode job
     * @throws BaseTeamsException if error occurs
     */
    public VideoTranscodeJob getTranscodeJob(String jobId, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>getTranscodeJob()");

        Object[] ejbMethodArguments = {jobId, securitySession};

        VideoTranscodeJob videoTranscodeJob = (VideoTranscodeJob) super.executeEjbMethod("getTranscodeJob", ejbMethodArguments);

        log.trace("<<getTranscodeJob()");

        return videoTranscodeJob;
    }

    /**
     * Update Transcode job status
     *
     * @param assetIdsList    list of assetIds to update status
     * @param status          status
     * @param securitySession the security session
     * @throws BaseTeamsException if error occurs
     */
    public void updateTranscodeJobStatus(List<AssetIdentifier> assetIdsList, VideoConstants.VideoTranscodeStatus status,
                                         SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>updateTranscodeJobStatus()");

        Object[] ejbMethodArguments = {assetIdsList, status, securitySession};

        // Every asset in the list is given the same status; the returned value is cast and then
        // dropped.
        VideoTranscodeJob videoTranscodeJob = (VideoTranscodeJob) super.executeEjbMethod("updateTranscodeJobStatus", ejbMethodArguments);

        log.trace("<<updateTranscodeJobStatus()");
    }

    /**
     * Saves the metadata for the video file in the asset
     *
     * @param videoAssetId    an object id for an asset
     * @param videoData       metadata for the video file
     * @param securitySession the security session
     * @throws BaseTeamsException if error occurs
     */
    public void saveVideoMetadata(AssetIdentifier videoAssetId, VideoData videoData, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>saveVideoMetadata()");

        Object[] ejbMethodArguments = {videoAssetId, videoData, securitySession};

        super.executeEjbMethod("saveVideoMetadata", ejbMethodArguments);

        log.trace("<<saveVideoMetadata()");
    }

    /**
     * Attaches the video content to the video asset.
     *
     * @param videoAssetId              the object id of the video asset
     * @param masterFileLocationOnServer full path to the master video/audio file on the server file system
     * @param securitySession           the security session
     * @throws BaseTeamsException if error occurs
     */
    public void attachVideoContent(AssetIdentifier videoAssetId, String masterFileLocationOnServer, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>attachVideoContent()");

        Object[] ejbMethodArguments = {videoAssetId, masterFileLocationOnServer, securitySession};

        super.executeEjbMethod("attachVideoContent", ejbMethodArguments);

        log.trace("<<attachVideoContent()");
    }

    /**
     * Saves the video key frames for the specified video.
     *
     * @param videoAssetId     an object id for an asset that is a video asset-type
     * @param videoKeyframes   list of the videoKeyframes
     * @param primaryKeyframeId set the primary keyframe to the Id specified
     * @param securitySession  the security session
     * @throws BaseTeamsException if error occurs whilst saving keyframes
     */
    public void saveVideoKeyframes(AssetIdentifier videoAssetId, List<VideoKeyframe> videoKeyframes, int primaryKeyframeId, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>saveVideoKeyframes()");

        // The int is autoboxed to Integer so that it fits the Object argument array.
        Object[] ejbMethodArguments = {videoAssetId, videoKeyframes, primaryKeyframeId, securitySession};

        super.executeEjbMethod("saveVideoKeyframes", ejbMethodArguments);

        log.trace("<<saveVideoKeyframes()");
    }

    /**
     * Saves the video key frames for the specified video, without a primary keyframe id.
     *
     * @param videoAssetId     an object id for an asset that is a video asset-type
     * @param videoKeyframes   list of the videoKeyframes
     * @param securitySession  the security session
     * @throws BaseTeamsException if error occurs whilst saving keyframes
     */
    public void saveVideoKeyframes(AssetIdentifier videoAssetId, List<VideoKeyframe> videoKeyframes, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>saveVideoKeyframes()");

        // -1 is passed where the other overload passes primaryKeyframeId, so both overloads reach
        // the same bean method, and -1 is this overload's value for "no primary keyframe".
        Object[] ejbMethodArguments = {videoAssetId, videoKeyframes, -1, securitySession};

        super.executeEjbMethod("saveVideoKeyframes", ejbMethodArguments);

        log.trace("<<saveVideoKeyframes()");
    }

    /**
     * Saves the start and end timecodes for a video.
     * If the asset is video clip, video asset's source start timecodes and source end timecodes are updated
     *
     * @param videoAssetId       the object id of the video asset
     * @param startSmpteTimecode begin timecode
     * @param endSmpteTimecode   end timecode
     * @param frameRate          the number of frames per second
     * @param securitySession    the security session
     * @throws BaseTeamsException if error occurs
     */
    public void saveVideoTimecode(AssetIdentifier videoAssetId, String startSmpteTimecode, String endSmpteTimecode, float frameRate, SecuritySession securitySession)
            throws BaseTeamsException
    {
        log.trace(">>saveVideoTimecode()");

        // The float frame rate is autoboxed; the bean receives the timecodes as strings, in SMPTE
        // form according to the parameter names.
        Object[] ejbMethodArguments = {videoAssetId, startSmpteTimecode, endSmpteTimecode, frameRate, securitySession};

        super.executeEjbMethod("saveVideoTimecode", ejbMethodArguments);

        log.trace("<<saveVideoTimecode()");
    }


    /**
     * Creates a new clip from specified data
     *
     * @param newClipMetadata metadata for new clip asset to create
     * @param policies        list of policy ids
     * @param securitySession the security session
     * @return the asset id of the clip created
     * @throws BaseTeamsException if error occurs
     */
    public AssetIdentifier createClip(VideoClip newClipMetadata, List<SecurityPolicy> policies, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>createClip()");

        Object[] ejbMethodArguments = {newClipMetadata, policies, securitySession};

        // The id of the new clip asset comes from the bean; policies are passed through as given.
        AssetIdentifier clipAssetId = (AssetIdentifier) super.executeEjbMethod("createClip", ejbMethodArguments);

        log.trace("<<createClip()");

        return clipAssetId;
    }

    /**
     * Returns the keyframe count for the specified asset.
     *
     * @param assetId         the object id for the asset (must be a video type class)
     * @param securitySession the security session
     * @return the keyframe count
     * @throws BaseTeamsException if error occurs
     */
    public int retrieveKeyframeCount(AssetIdentifier assetId, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>retrieveKeyframeCount()");

        Object[] ejbMethodArguments = {assetId, securitySession};

        // Unboxing on return throws NullPointerException if the bean returns null.
        Integer keyframeCount = (Integer)super.executeEjbMethod(RETRIEVE_KEYFRAME_COUNT, ejbMethodArguments);

        log.trace("<<retrieveKeyframeCount()");

        return keyframeCount;
    }

    /**
     * Retrieves the video keyframes in the specified range.
     *
     * @param assetId           an object id for the video asset type
     * @param keyframePositionIn first position
     * @param keyframePositionOut last position
     * @param securitySession   the security session
     * @return list of keyframes in the specified range
     * @throws BaseTeamsException if error occurs
     */
    public VideoKeyframe[] retrieveKeyframes(AssetIdentifier assetId, int keyframePositionIn, int keyframePositionOut, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>retrieveKeyframes()");

        // The null fills the format-type slot, so both retrieveKeyframes overloads reach one bean
        // method with five arguments.
        Object[] ejbMethodArguments = {assetId, new Integer(keyframePositionIn), new Integer(keyframePositionOut), null, securitySession}; //null is the overloaded null value

        VideoKeyframe[] videoKeyframes = (VideoKeyframe[])super.executeEjbMethod(RETRIEVE_KEYFRAMES, ejbMethodArguments);

        log.trace("<<retrieveKeyframes()");

        return videoKeyframes;
    }

    /**
     * Retrieves the video keyframes in the specified range.
     *
     * @param assetId           an object id for the video asset type
     * @param keyframePositionIn first position
     * @param keyframePositionOut last position
     * @param requestFormatType the format type of the keyframe - (THUMBNAIL, PREVIEW, FULL_SIZE, MASTER, ORIGINAL)
     * @param securitySession   the security session
     * @return list of keyframes in the specified range
     * @throws BaseTeamsException if error occurs
     */
    public VideoKeyframe[] retrieveKeyframes(AssetIdentifier assetId, int keyframePositionIn, int keyframePositionOut, ContentData.ContentDataSource requestFormatType, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>retrieveKeyframes()");

        // Same argument layout as the overload without a format type, with the requested format in
        // the fourth position.
        Object[] ejbMethodArguments = {assetId, new Integer(keyframePositionIn), new Integer(keyframePositionOut), requestFormatType, securitySession};

        VideoKeyframe[] videoKeyframes = (VideoKeyframe[])super.executeEjbMethod(RETRIEVE_KEYFRAMES, ejbMethodArguments);

        log.trace("<<retrieveKeyframes()");

        return videoKeyframes;
    }

    /**
     * Executes a search for the clips of the specified video asset.
     *
     * @param assetId         the object id for a video asset
     * @param securitySession the security session
     * @return summary of the search result
     * @throws BaseTeamsException if error occurs
     */
    public SearchResultSummary runAssetSearchForClips(AssetIdentifier assetId, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>runAssetSearchForClips()");

        Object[] ejbMethodArguments = {assetId, securitySession};

        // Returns only a summary of the search result, not the clips themselves.
        SearchResultSummary searchResultSummary = (SearchResultSummary) super.executeEjbMethod(RUN_ASSET_SEARCH_FOR_CLIPS, ejbMethodArguments);

        log.trace("<<runAssetSearchForClips()");

        return searchResultSummary;
    }

    /**
     * Deletes all key frames for the specified list of video asset object ids.
     *
     * @param assetIdList     list of asset ids to delete the keyframes for
     * @param securitySession the security session
     * @throws BaseTeamsException if error occurs whilst deleting the keyframes
     */
    public void purgeKeyframes(List<AssetIdentifier> assetIdList, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>>PurgeKeyframes");

        // Uses the same positional convention as the other calls: asset id list first, then the
        // session.
        Object[] arguments = {assetIdList, securitySession};
        super.executeEjbMethod(PURGE_KEYFRAMES, arguments);

        log.trace("<<<PurgeKeyframes");

    }

    /**
     * Retrieves a list of VideoKeyFrame import objects based on the specified list of keyframe
     * object ids.
     *
     * @param videoKeyFrameIdList   list of keyframe ids to retrieve
     * @param loadBytes             indicates whether to load keyframe bytes or not
     * @param loadAssociatedContent if this load request load associated content or not
     * @param securitySession       the security session
     * @return list of videokeyframe objects matching the specified list of ids
     * @throws BaseTeamsException whenever an error occurs
     */
    public List<VideoKeyframe> retrieveKeyframesByIds(List<TeamsIdentifier> videoKeyFrameIdList, boolean loadBytes, boolean loadAssociatedContent, SecuritySession securitySession)
            throws BaseTeamsException
    {
        log.trace(">>retrieveKeyframesByIds()");

        // The two booleans are autoboxed and must keep this order: bytes first, then associated
        // content.
        Object[] ejbMethodArguments = {videoKeyFrameIdList, loadBytes, loadAssociatedContent, securitySession};

        // An unchecked cast to List; the element type is not checked here, so a wrong element type
        // only fails when an element is read.
        List<VideoKeyframe> videoKeyframeList = (List<VideoKeyframe>) super.executeEjbMethod(RETRIEVE_KEYFRAMES_BY_IDS, ejbMethodArguments);

        log.trace("<<retrieveKeyframesByIds()");

        return videoKeyframeList;
    }

    /**
     * Adds the specified video for processing in the specified video proxy queue for generation
     * of proxies and keyframes.
     * TeamsExceptions are thrown if the video is already scheduled for processing and the status does not allow it.
     *
     * @param videoAssetId     the object id for the video asset
     * @param proxyQueueStatus the name of the processing queue
     * @param priority         the prority of the queue (Normal, High, ASAP)
     * @param securitySession  the security session
     * @throws BaseTeamsException if error occurs
     */
    public void addVideoToProxyQueue(AssetIdentifier videoAssetId, String proxyQueueStatus, Integer priority,
                                     SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>addVideoToProxyQueue()");

        // A null priority is passed through as null, since the parameter is an Integer rather than
        // an int.
        Object[] ejbMethodArguments = {videoAssetId, proxyQueueStatus, priority, securitySession};

        super.executeEjbMethod("addVideoToProxyQueue", ejbMethodArguments);

        log.trace("<<addVideoToProxyQueue()");
    }

    /**
     * Updates the values in the specified video proxy queue.
     * TeamsExceptions are thrown if the video is already scheduled for processing and the status does not allow it.
     *
     * @param videoAssetId     the object id for the video asset
     * @param proxyQueueStatus the name of the processing queue
     * @param priority         the prority of the queue (Normal, High, ASAP)
     * @param startTime        Time the workflow job began the task
     * @param endTime          Time the workflow job completed the task
     * @param securitySession  the security session
     * @throws BaseTeamsException if error occurs
     */
    public void updateProxyQueueInfo(AssetIdentifier videoAssetId, String proxyQueueStatus, Integer priority,
                                     Date startTime, Date endTime, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>updateProxyQueueInfo()");

        // startTime and endTime may be null; they are handed on unchanged.
        Object[] params = {videoAssetId, proxyQueueStatus, priority, startTime, endTime, securitySession};

        super.executeEjbMethod("updateProxyQueueInfo", params);

        log.trace("<<updateProxyQueueInfo()");
    }

    /**
     * Gets the all the video asset ids from the proxy queue based on the queue status and priority.
     *
     * @param proxyQueueStatus name of the queue, informationaly display on the UI
     * @param priority         Queue priority. Normal, High, ASAP
     * @param securitySession  the security session that invoked this service
     * @return a list of video asset identifiers
     * @throws BaseTeamsException if an error occurs in this service
     */
    public List<AssetIdentifier> getVideoAssetsFromProxyQueue(String proxyQueueStatus, Integer priority, SecuritySession securitySession)
            throws BaseTeamsException
    {
        log.trace(">>getVideoAssetsFromProxyQueue()");

        Object[] params = {proxyQueueStatus, priority, securitySession};

        // An unchecked cast to List; the element type is not verified at this point.
        List<AssetIdentifier> assetIds = (List<AssetIdentifier>) super.executeEjbMethod("getVideoAssetsFromProxyQueue", params);

        log.trace("<<getVideoAssetsFromProxyQueue()");

        return assetIds;
    }


    /**
     * Sets the specified proxy as default by relating it to the specified video asset.
     * The previous proxy could be set as normal content again or deleted, depending on selection.
     *
     * @param videoAssetId    an object id for the video asset
     * @param proxyObjectId   an object id for the proxy object
     * @param securitySession the security session
     * @throws BaseTeamsException if error occurs
     */
    public void setVideoToProxyAsDefault(AssetIdentifier videoAssetId, TeamsIdentifier proxyObjectId,
                                         SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>setVideoToProxyAsDefault()");

        // Which proxy becomes the default is decided entirely by the bean from these two ids.
        Object[] params = {videoAssetId, proxyObjectId, securitySession};

        super.executeEjbMethod("setVideoToProxyAsDefault", params);

        log.trace("<<setVideoToProxyAsDefault()");
    }

    /**
     * Returns the proxy content associated to the specified video asset. It could return
     * all proxies or only the default proxy, depending on how it is called.
     *
     * @param videoAssetId    an object id for the video asset
     * @param getAllProxies   flag to indicate that all proxy should be returned
     * @param securitySession the security session
     * @return proxy content belonging to the video asset
     * @throws BaseTeamsException if error occurs
     */
    public ContentInfo getVideoProxyContent(AssetIdentifier videoAssetId,
                                          boolean getAllProxies, SecuritySession securitySession) throws BaseTeamsException
    {
		// Unlike the other methods, this one writes no trace lines.
		ContentInfo videoProxy =null;
        // The boolean is autoboxed; true asks for all proxies, false for the default proxy only.
        Object[] params = {videoAssetId, getAllProxies, securitySession};

      // The cast to ContentInfo fails if the bean returns another type; null is passed back
      // unchanged.
      videoProxy=  (ContentInfo) super.executeEjbMethod("getVideoProxyContent", params);

        return videoProxy;
    }


    /**
     * Deletes all the proxies associated tot he specfiied video asset.
     *
     * @param videoAssetId     an object id for the video asset
     * @param deleteAllProxies flag to indicate that all proxy should be deleted
     * @param securitySession  the security session
     * @throws BaseTeamsException if error occurs
     */
    public void deleteProxyContent(AssetIdentifier videoAssetId, boolean deleteAllProxies,
                                   SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>deleteProxyContent()");

        // deleteAllProxies is autoboxed and sent in the same position as getAllProxies in
        // getVideoProxyContent.
        Object[] params = {videoAssetId, deleteAllProxies, securitySession};

        super.executeEjbMethod("deleteProxyContent", params);

        log.trace("<<deleteProxyContent()");
    }

    /**
     * Updates the VideoContent object. Specifically, useful for setting/re-setting
     * processing status to check-out the video content from the workflow queue.
     * <p/>
     * Note that the VideoContent's processingStatus property is guarded and will not be overwritten by property setting.
     *
     * @param videoContent    the video content object
     * @param securitySession the security session
     * @throws BaseTeamsException if error occurs
     */
    public void updateVideoData(VideoContent videoContent, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>updateVideoData()");

        // Per the note above, processingStatus is guarded by the bean, so setting it on
        // videoContent does not overwrite the stored value.
        Object[] params = {videoContent, securitySession};

        super.executeEjbMethod("updateVideoData", params);

        log.trace("<<updateVideoData()");
    }


    /**
     * Sets the specified keyframe as the thumbnail of the video asset.
     *
     * @param videoAssetEntity the object id of the video asset
     * @param keyFrame         the object id of the keyframe
     * @param securitySession  the security session
     * @return always true
     * @throws BaseTeamsException if error occurs
     */
    public boolean setKeyFrameAsThumbnail(AssetIdentifier videoAssetEntity, AssetIdentifier keyFrame,
                                          SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>setKeyFrameAsThumbnail()");

        Object[] params = {videoAssetEntity, keyFrame, securitySession};

        // The bean's result is ignored; this method returns true whenever no exception is thrown.
        super.executeEjbMethod("setKeyFrameAsThumbnail", params);

        log.trace("<<setKeyFrameAsThumbnail()");
        // Constant result; failures surface only as BaseTeamsException.
        return true;
    }

    /**
     *  Registers the encode proxy for a video asset.
     *
     * @param videoAssetId      the object identifier for a video asset
     * @param videoData         all the video metadata from the encode servlet
     * @param deleteOriginal    delete the local copy on the client machine
     * @param securitySession   the session of the use making the call
     * @throws BaseTeamsException if error occurs
     */
    public void registerEncodeProxy(AssetIdentifier videoAssetId, VideoData videoData, boolean deleteOriginal, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>registerEncodeProxy()");

        // Unlike registerEncodedProxy, no base URL is sent; the arguments are asset id, data,
        // delete flag and session.
        Object[] ejbMethodArguments = {videoAssetId, videoData, deleteOriginal, securitySession};

        super.executeEjbMethod("registerEncodeProxy", ejbMethodArguments);

        log.trace("<<registerEncodeProxy()");
    }


    /**
     * retrieves VideoClipList representation of the clips owned by the specified <code>videoAssetId</code>.
     * The caller can specify which part of the clip list is retrieved using the <code>startIndex</code> and <code>count</code> params.
     * Use the <code>loadRequest</code> param to customize the items to load during the execution of the call.
     *
     * @param videoAssetId             object id of the video asset
     * @param loadRequest              asset data load request to customize loaded data
     * @param startIndex               index of the start of the clip collection
     * @param count                    number of clips included in the call
     * @param callingSecuritySession   calling session info
     * @return VideoClipList representation of the clips owned by the specified <code>videoAssetId</code>
     * @throws BaseTeamsException      occurs when error is encountered during method invocation
     */
    public VideoClipList retrieveClips(AssetIdentifier videoAssetId,  AssetDataLoadRequest loadRequest,
                                       int startIndex, int count, SecuritySession callingSecuritySession) throws BaseTeamsException
    {
        log.trace(">>retrieveClips()");

        // startIndex and count are autoboxed and select one window of the owning video's clip
        // collection.
        Object[] ejbMethodArguments = {videoAssetId, loadRequest, startIndex, count, callingSecuritySession};

        VideoClipList videoClipList = (VideoClipList)super.executeEjbMethod("retrieveClips", ejbMethodArguments);

        log.trace("<<retrieveClips()");

        return videoClipList;
    }

    /**
     * Regenerate proxies for the specified list of object ids.
     *
     * @param videoAssetIds List of video asset object ids for which proxies are to be regenerated.
     * @param securitySession the security session
     * @return Interim messages regarding the status of the operation
     * @throws BaseTeamsException if an errors occurs during the invocation of this service method
     */
    public BulkAssetResult regenerateVideoProxies(List<AssetIdentifier> videoAssetIds, SecuritySession securitySession)
            throws BaseTeamsException
    {
        log.trace(">>regenerateVideoProxies()");

        Object[] ejbMethodArguments = {videoAssetIds, securitySession};

        // Per-asset outcomes are reported in the result rather than by an exception for each
        // failure.
        BulkAssetResult bulkAssetResult = (BulkAssetResult)super.executeEjbMethod("regenerateVideoProxies", ejbMethodArguments);

        log.trace("<<regenerateVideoProxies()");

        return bulkAssetResult;
    }

    /**
     * Retrieves Video Jobs by Job status
     *
     * @param videoJobRetrievalRequest The request containing job status and included jobs
     * @param startIndex Requested start index in result set
     * @param count Requested number of items returned
     * @param securitySession The security session
     * @return A List of matching record
     * @throws BaseTeamsException if an error occurs during the invocation of this service method
     */
    public List<VideoJobDetail> retrieveVideoJobsByStatus(VideoJobRetrievalRequest videoJobRetrievalRequest, int startIndex,
                                                          int count, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>retrieveVideoJobsByStatus()");

        // startIndex and count page through the result; the total is available from
        // retrieveVideoJobsByStatusCount with the same request.
        Object[] ejbMethodArguments = {videoJobRetrievalRequest, startIndex, count, securitySession};

        List<VideoJobDetail> videoJobDetailList = (List<VideoJobDetail>)super.executeEjbMethod("retrieveVideoJobsByStatus", ejbMethodArguments);

        log.trace("<<retrieveVideoJobsByStatus()");

        return videoJobDetailList;
    }

    /**
     * Retrieves Video Jobs by Job status count
     *
     * @param videoJobRetrievalRequest The request containing job status
     * @param securitySession The security session
     * @return the number of matching records
     * @throws BaseTeamsException if an error occurs during the invocation of this service method
     */
    public Integer retrieveVideoJobsByStatusCount(VideoJobRetrievalRequest videoJobRetrievalRequest,
                                              SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>retrieveVideoJobsByStatusCount()");

        Object[] ejbMethodArguments = {videoJobRetrievalRequest, securitySession};

        // Returned as Integer, so a null from the bean reaches the caller without an unboxing
        // error.
        Integer videoJobsCount = (Integer)super.executeEjbMethod("retrieveVideoJobsByStatusCount", ejbMethodArguments);

        log.trace("<<retrieveVideoJobsByStatusCount()");

        return videoJobsCount;
    }

}
