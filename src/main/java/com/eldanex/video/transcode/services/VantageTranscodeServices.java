/*
 * Implements the video transcode service against a transcode helper. Source files are probed for
 * metadata, a job request is built and submitted, and its status is polled. The generated proxies
 * and keyframes are then pulled back, saved on the asset, and a cleanup message is sent for the
 * transcode output. File paths are rewritten between a UNC share form and a local working-path
 * form, in opposite directions on the submit and the probe/cleanup sides, driven by system
 * settings and preferences. The only instance state is two lookup caches that are filled on first
 * use and then shared by all later calls.
 */
package com.eldanex.video.transcode.services;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.common.SystemProperty;
import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.PrefDataId;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.content.FileExtension;
import com.eldanex.content.MimeTypes;
import com.eldanex.content.services.ContentServices;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.security.SecuritySession;
import com.eldanex.system.services.SystemServices;
import com.eldanex.video.VideoConfig;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoKeyframe;
import com.eldanex.video.VideoTimecodeUtil;
import com.eldanex.video.VideoTranscodeHelper;
import com.eldanex.video.services.VideoServices;
import com.eldanex.video.transcode.helper.MediaInfoHelper;
import com.eldanex.video.transcode.helper.TranscodeStatus;
import com.eldanex.video.transcode.helper.TranscodeUtil;
import com.eldanex.video.transcode.helper.VantageSubmitRequest;
import com.eldanex.video.transcode.helper.VantageTranscodeHelper;
import com.eldanex.video.transcode.helper.VideoContent;
import com.eldanex.video.transcode.helper.VideoStatusHelper;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VantageTranscodeServices implements VideoTranscodeServices{

	public static final Log log = LogFactory.getLog(VantageTranscodeServices.class);
	/**
	 * Stamped on every master metadata object built by retrieveVideoDataAndSupportingContents.
	 */
	private static final String DEFAULT_STORAGE_STATUS = "Online";
	
	/**
	 * Null until getFileExtenstions first loads it; after that the same map is returned for every
	 * job handled by this instance.
	 */
	protected Map<String, FileExtension> fileExtensions;
	/**
	 * Null until getAllMimeTypes first loads it, then reused the same way as fileExtensions.
	 */
	protected MimeTypes mimeTypes;
	
	/**
	 * Probes the sources only when the USE_MEDIA_INFO setting allows it, and returns the first
	 * probed result or null when the probe yields nothing. When probing is disabled, the result is
	 * a VideoData holding only the default frame rate.
	 */
	@Override
	public VideoData extractVideoMetadataForTranscode(List<String> srcFileName,
			String transcoderId, SecuritySession session) throws Exception {
		VideoData videoMetadata = null;
		
		// obtain setting to see if MediaInfo component be use
		String useMediaInfo = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId("VIDEO", "TRANSCODE", "USE_MEDIA_INFO"), session).getValue();
		// A blank setting counts as enabled; any non-blank value other than "true"
		// (case-insensitive), such as "no", disables probing.
		useMediaInfo = StringUtils.isBlank(useMediaInfo) ? "TRUE" : useMediaInfo;

		List<String> originalFileList = new ArrayList<String>();
		
		if(useMediaInfo.equalsIgnoreCase(Boolean.TRUE.toString()))
		{
			// On Unix the first occurrence of the UNC setting is replaced by the working path, and
			// then backslashes become slashes. With UNC \\host\share and working path /data/work,
			// \\host\share\in\a.mov becomes /data/work/in/a.mov. Both settings are read again for
			// every file.
			for(String file :srcFileName)
			{
				/*****This code is added for Window-UNIX Communication seamless. ***********/
				if(SystemProperty.isUnixEnv())
				{
					//Obtain UNC path from the System Setting.
					String VIDEO_FILE_STAGING_UNC = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId("VIDEO", "TRANSCODE", "UNC_REPOSITORY"), session).getValue();
					//Obtain UNIX path from the System Setting.
					String VIDEO_FILE_STAGING_ABSOLUTE = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId("VIDEO", "TRANSCODE", "WORKING_PATH"), session).getValue();
					//Convert the UNC to UNIX path.
					file = StringUtils.replaceOnce(file, VIDEO_FILE_STAGING_UNC,VIDEO_FILE_STAGING_ABSOLUTE);
					//Replace the file separator for UNIX strings.
					file = file.replace("\\", "/");
					log.trace("Unix equivalent of UNC path" + file);
				}
				originalFileList.add(file);
			}
			// here we are extracting metadata for the master video only, that
			// is no more list of video files have been used
			List<VideoData> masterVideoMetadata = MediaInfoHelper.extractVideoMetadata(originalFileList);
			// Only the first entry is kept; a null or empty probe result leaves videoMetadata
			// null.
			if (masterVideoMetadata != null && !masterVideoMetadata.isEmpty()) {
				videoMetadata = masterVideoMetadata.get(0);
			}
		}
		else
		{
			// The preference is parsed as a float, so a non-numeric DEFAULT_FRAMERATE makes this
			// throw NumberFormatException.
			videoMetadata = new VideoData(Float.parseFloat(getDefaultFrameRate()));
		}		
		
		return videoMetadata;
	}
	
	/*
	 * This method is deprecated.
	 */
	@Override
    @Deprecated
	public String  submitVideoForTranscode(List<String> srcFileName,String transcoderId,String additionalProperties, SecuritySession session) throws Exception{			
		throw new UnsupportedOperationException("This method is deprecated and a new method is available for submitting a job for transcode");
	}
	
	
	/**
	 * Builds a VantageSubmitRequest from the config and submits it, returning the helper's job id.
	 * Source paths are converted to share form, proxy and keyframe sizes are derived from the
	 * aspect ratio, and clip assets get rebased time codes and an output name. Any exception,
	 * including the checks thrown below, is rethrown wrapped in the submit-failure
	 * BaseTeamsException.
	 */
	@Override
	public String  submitVideoForTranscode(VideoConfig videoConfig, SecuritySession session) throws Exception{
		List<String> srcFileName = videoConfig.getSrcFileNames();
		String additionalProperties = videoConfig.getAdditionalProperties();
		log.trace(">>submitVideoForTranscode()");
		
		String transcodeJobId=null;
		try {
			String targetPath=null;
			String uncToRepo=Preferences.getPreference("VIDEO", "TRANSCODE", "UNC_REPOSITORY");
			String pathtoReplace=Preferences.getPreference("VIDEO", "TRANSCODE", "WORKING_PATH");
					
			//Get the target path from the additional properties
			if(additionalProperties!=null)
			{
				// The expected format is key=value pairs separated by ';'. For example,
				// "Foo=1;TargetPath=\\host\out" gives targetPath \\host\out. Only the exact key
				// TargetPath is used, and when it repeats the last one wins.
				String[] additionalProps =StringUtils.split(additionalProperties, ";");
				for(String additionalProp:additionalProps){
					String[] property=StringUtils.split(additionalProp, "=");
					if(property[0].equals("TargetPath"))
					{
							targetPath=property[1];
							log.debug("TargetPath configured in ProcessData :"+targetPath);
					}
						
				}
			}
				
			// Modify the source file names
			String absFileName;
			List<String> absFileNameList = new ArrayList<String>();
			for(String src:srcFileName)
			{
				absFileName= src;
				// This is the reverse of the probe-side mapping: the working path becomes the UNC
				// path, and on Unix every slash becomes a backslash. With working path /data/work
				// and UNC \\host\share, /data/work/in/a.mov ends as \\host\share\in\a.mov.
				absFileName =StringUtils.replaceOnce(absFileName,pathtoReplace, uncToRepo);
				if(SystemProperty.isUnixEnv())
				{
					// If the OTM server is running on the unix it is converted to sharenet format.
					absFileName= StringUtils.replace(absFileName,"/", "\\");
					
				}
				log.debug("Source file for transcode job :"+ absFileName);				
				absFileNameList.add(absFileName);
				
			}
			// create the transcode job request pojo
			VantageSubmitRequest request = new VantageSubmitRequest();
			request.setJobInstanceId(videoConfig.getJobInstanceId());
			request.setSrcFiles(absFileNameList);
			request.setTranscoderName(videoConfig.getTranscodeJob());
			request.setTargetPath(targetPath);
			request.setOtmmLoginName(session.getLoginName());
			request.setCategory(getTranscodeCategory());
			
			VideoData videoData = videoConfig.getVideoData();
			
			// Set resolution of Proxy data in the transcode request.
			String aspectRatio= videoData == null ? VideoTranscodeHelper.getDefaultAspectRatio() : (StringUtils.isNotBlank(videoData.getAspectRatio())? videoData.getAspectRatio() : VideoTranscodeHelper.getDefaultAspectRatio());
			String frameSize= VideoTranscodeHelper.getDefaultMediaFrameSize();
			frameSize = VideoTranscodeHelper.calculateFrameSize(aspectRatio, frameSize);
			// The calculated size is split on "x" into width and height, so "640x360" sets width
			// "640" and height "360".
			String tokens[] = frameSize.split("x");
			request.setProxyframeWidth(tokens[0]);
			request.setProxyframeHeight(tokens[1]);
			
			String keyframeSize = VideoTranscodeHelper.getDefaultMediaKeyFrameSize();
			keyframeSize =VideoTranscodeHelper.calculateFrameSize(aspectRatio, keyframeSize);
			tokens = keyframeSize.split("x");
			request.setKeyframeWidth(tokens[0]);
			request.setKeyframeHeight(tokens[1]);
			
			// A positive probed rate is used as is, so 25.0f gives "25.0"; a missing or zero rate
			// gives the DEFAULT_FRAMERATE preference.
			request.setFrameRate(videoData==null ? getDefaultFrameRate() : (videoData.getFrameRate()>0 ? String.valueOf(videoData.getFrameRate())
					: getDefaultFrameRate()));
			
			//get the video metadata from asset
			 MetadataCollection[] clipMetadataCollection= VideoTranscodeHelper.getVideoMetadata(videoConfig.getAssetId(),session);

			
			// check if asset is master asset and does not need to extract the video metadata from the parent asset
			String contentSubType  = null;
			// The content sub type comes from the first collection only; an empty or null result
			// leaves it null and skips the clip handling.
			if(clipMetadataCollection!=null && clipMetadataCollection.length > 0){
				contentSubType = VideoTranscodeHelper.getContentSubType(clipMetadataCollection[0], session);
			}
			 // Only the exact sub type "CLIP" gets time codes and an output name; any other asset
			 // is submitted without them.
			 if((contentSubType!=null) && contentSubType.equals("CLIP"))
			 {
				//now get video clip's parent master video asset 
				 String parentId = VideoTranscodeHelper.getClipParentAssetId(clipMetadataCollection[0],session);
				 AssetIdentifier parentAssetId = new AssetIdentifier(parentId);
				 MetadataCollection[] parentVideoMetadataCollection= VideoTranscodeHelper.getVideoMetadata(parentAssetId,session);
				 
				// And check the parent assets to match with clip's parent 
				if(clipMetadataCollection.length!=parentVideoMetadataCollection.length)
				{
					// Entries are paired by index with the parent's collections, so differing
					// lengths are rejected before the loop runs.
					throw new BaseTeamsException("message.error.video.transcode.job.failed","Parent Video and Clip Video metadata collections are not matched. Unable to submit transcode Job."); 
					
				}
				
				// Each pass writes the same request fields, so with several entries the values
				// from the last entry are the ones submitted.
				for(int i=0;i<clipMetadataCollection.length;i++)
				{
					
					// Frame rate of video content
					String frameRate =VideoTranscodeHelper.getFrameRate(clipMetadataCollection[i], session);
					
					// Uses the same fallback as the request frame rate when the clip's metadata
					// has no frame rate.
					if(frameRate == null)
					{
						frameRate= videoData==null ? getDefaultFrameRate() : (videoData.getFrameRate()>0 ? String.valueOf(videoData.getFrameRate())
							: getDefaultFrameRate());
					}

					//Start and End Times for the Clip.
					Long parentVideoStartTime=VideoTranscodeHelper.getVideoStartMsec(parentVideoMetadataCollection[i], session);
					// When the parent starts after zero, clip times are rebased onto the parent
					// start. For example, parent start 3,600,000 ms with clip 3,610,000 to
					// 3,640,000 gives start 10,000 and end 40,000. Those values are converted to
					// SMPTE at the clip frame rate with a zero offset.
					String startTimeCode,endTimeCode;
					
					// Parent start time is non-zero: compute clip time codes relative to the parent start
					if(parentVideoStartTime>0)
					{
						Long clipStartTime =VideoTranscodeHelper.getVideoStartMsec(clipMetadataCollection[i], session);
						Long zeroBasedStartTime=clipStartTime-parentVideoStartTime;
						Long clipEndTime=VideoTranscodeHelper.getVideoEndMsec(clipMetadataCollection[i], session);
						Long duration=clipEndTime-clipStartTime;
						Long zeroBasedEndTime=zeroBasedStartTime+duration;
						// A clip that begins before its parent would give a negative rebased
						// start, so it is rejected here.
						if(zeroBasedStartTime<0){
							throw new BaseTeamsException("message.error.video.transcode.job.failed","Clip start time is less than to start time of parent video."); 
						}
						startTimeCode =VideoTimecodeUtil.convertMsecWithOffsetToSmpte(zeroBasedStartTime, 0L, Float.parseFloat(frameRate));
						endTimeCode = VideoTimecodeUtil.convertMsecWithOffsetToSmpte(zeroBasedEndTime, 0L, Float.parseFloat(frameRate));
					}
					else
					{						
						// With a parent start of zero or less, the clip's stored time codes are
						// already relative and are used unchanged.
						startTimeCode =VideoTranscodeHelper.getVideoStartTimeCode(clipMetadataCollection[i], session);
						endTimeCode =VideoTranscodeHelper.getVideoEndTimeCode(clipMetadataCollection[i], session);
					}
					startTimeCode = startTimeCode + "@"+frameRate;
					endTimeCode = endTimeCode + "@"+frameRate;
					request.setStartTimeCode(startTimeCode);
					request.setEndTimeCode(endTimeCode);
					
					String baseFileName= VideoTranscodeHelper.getClipName(clipMetadataCollection[i], session);				
					CharsetEncoder encoder = Charset.forName("ASCII").newEncoder();

					// if there are special characters for the clip then use asset id instead of clipname for filename
					if(baseFileName != null && !encoder.canEncode(baseFileName))
					{
						// A name that cannot be encoded as ASCII is replaced by the rename prefix
						// plus the asset id; a null name is left null.
						baseFileName = TranscodeUtil.videoFileRenamePrefix + videoConfig.getAssetId().toString();						
					}
					
					request.setFrameRate(frameRate);
					request.setOutputFileName(baseFileName);
				} 
			
			}
			  // Reached for both clip and non-clip assets once the request is fully populated.
			  transcodeJobId =   VantageTranscodeHelper.submitTranscodeJob(request);	 
			  log.info("Video transcode job id of the submitted job:"+ transcodeJobId);
				

			log.trace("<< submitVideoForTranscode()");
		} 
		catch (Exception e)
		{
			throw new BaseTeamsException("message.error.video.transcode.submit.message.failed", "Unable to create transcode job with the given input parameters",e);
		}

		return transcodeJobId;
		
	}
	
	
	@Override
	public TranscodeStatus getTranscodeStatus(String transcodeJobId,
			SecuritySession session) throws Exception {
		
		log.trace(">>getTranscodeStatus()");
		TranscodeStatus jobInfo=null;
		try {
			jobInfo=VantageTranscodeHelper.getTranscodeStatus(transcodeJobId);
			
			if(log.isDebugEnabled())
			{
				log.debug("Job id: " + jobInfo.getJobId());
				log.debug("Job Status: " + jobInfo.getStatus());
				log.debug("Job Progress: " + jobInfo.getProcessComplete());
				log.debug("Start time: " + jobInfo.getStartedTime());
				log.debug("Completed time: " + jobInfo.getCompletedTime());				
			}
			
			// An ERROR status, compared case-insensitively, is only logged; the status object is
			// still returned to the caller.
			if(jobInfo !=null && jobInfo.getStatus().equalsIgnoreCase("ERROR"))
			{
				log.error("Transcode job '"+ transcodeJobId + "' failed with error :"+jobInfo.getErrorDetail());
			}
			
		} 
		catch (Exception e) 
		{
			// Any failure from the helper is reported with the status-retrieval message and
			// carries the job id.
			throw new BaseTeamsException("message.error.video.transcode.status.retrieval.failed","Unable to get job status for the transcode job :"+transcodeJobId,e);
		}
		
		log.debug("<<getTranscodeStatus()");
		return jobInfo;
	}


	/*
	 * This method has been deprecated. 
	 */
	@Override
	@Deprecated
	public VideoData retrieveProxy(String transcodeJobId, String assetId,
			SecuritySession session) throws Exception {
		 // Runs the full retrieval, including the job-status update on failure and the cache
		 // removal, and returns only the first proxy, or null when there is none.
		 VideoData proxy = null;
		 VideoContent videoContent= retrieveVideoData(transcodeJobId, assetId, session);
		 if(videoContent != null && videoContent.getVideoProxyData() != null && !videoContent.getVideoProxyData().isEmpty()){
			 proxy = videoContent.getVideoProxyData().get(0);
		 }
		 return  proxy;
	}


	/*
	 * This method has been deprecated.
	 */
	@Override
	@Deprecated
	public List<VideoKeyframe> retrieveKeyframes(String transcodeJobId, String assetId,
			SecuritySession session) throws Exception {
			// Runs the full retrieval and returns its keyframe list, or null when there is no
			// content or no keyframes.
			List<VideoKeyframe> keyframes = null;
			VideoContent videoContent= retrieveVideoData(transcodeJobId, assetId, session);
		 	if(videoContent != null && videoContent.getKeyFrames() != null){
			 	keyframes = videoContent.getKeyFrames();
		 	}
		 	return  keyframes;
	}
	
	
	/**
	 * Locks the asset, clamps the primary keyframe index to the list, saves the keyframes and
	 * unlocks in the finally block. Any exception inside the try block, including a failed save or
	 * a non-integer preference, is reported with the lock-failure message.
	 */
	public void saveKeyFrames(String assetId, List<VideoKeyframe> keyframes, SecuritySession session) throws BaseTeamsException
	{
		try 
		{
			AssetServices.getInstance().lockAsset(new AssetIdentifier(assetId) , session);
			// For example, PRIMARY_KEYFRAME "5" with three keyframes is clamped to index 2, and an
			// empty list gives -1.
			int primaryKeyFrameIndex = Integer.parseInt(getPrimaryKeyFrame());
			if( primaryKeyFrameIndex >= keyframes.size()){
				 primaryKeyFrameIndex = keyframes.size()-1;
			 }
			 VideoServices.getInstance().saveVideoKeyframes(new AssetIdentifier(assetId), keyframes, primaryKeyFrameIndex, session);
		}
		catch (Exception e) 
		{
			throw new BaseTeamsException("message.error.video.asset.lock.failed" ,"Could not lock asset with asset Id "+ assetId);
		}
		finally
		{
			 // Runs even when the lock or the save failed.
			 AssetServices.getInstance().unlockAsset(new AssetIdentifier(assetId) , session);
		}
		
	}
	
	
	/*
	 * This method has been deprecated.
	 */
	@Override
	@Deprecated
	public String getFullVideoPath(String path, String fileName, String userId) {
			throw new UnsupportedOperationException("This method is deprecated and a new method is available for retrieving file path");
	}
	
	
	/**
	 * Resolves the full path of the first source file. For clip assets, the master asset's id is
	 * used for any ASCII renaming.
	 */
	@Override
	public String getFullVideoPath(VideoConfig videoConfig,
			SecuritySession session) throws Exception {
		
		String path = videoConfig.getFilePath();
		String userId = videoConfig.getUserId();
		String fileName =null;
		String assetId = videoConfig.getAssetId().toString();
		
		Asset asset = VideoTranscodeHelper.retrieveAsset(videoConfig.getAssetId(), session);
		
		if(VideoTranscodeHelper.isVideoClipAsset(asset))
		{
			assetId = VideoTranscodeHelper.getMasterAssetIdentifierOfClipAsset(asset).toString();
		}
		
		// fileName is still null here on every call, so the first source file name is always used.
		if(fileName == null)
		{
			fileName= videoConfig.getSrcFileNames().get(0);
		}
		
		String fullVideoPath = VideoTranscodeHelper.getFullVideoPathHelper(path, fileName, userId);
		CharsetEncoder encoder = Charset.forName("ASCII").newEncoder();

		// try to rename the file if there are any special characters
		if(fullVideoPath == null && (fileName != null && !encoder.canEncode(fileName)))
		{
			// The retry happens only when the first lookup found nothing and the name has
			// non-ASCII characters. For example, a file named with an accented letter and ending
			// .mov becomes the rename prefix, plus the asset id, plus ".mov".
			fileName = TranscodeUtil.videoFileRenamePrefix + assetId +"."+ FilenameUtils.getExtension(fileName);
			fullVideoPath = VideoTranscodeHelper.getFullVideoPathHelper(path, fileName, userId);
		}
		
		// The resolved path, which may still be null, goes through the ASCII rename step keyed by
		// the same asset id.
		return TranscodeUtil.renameToAsciiFileName(assetId, fullVideoPath);
	}


	/**
	 * Loads the extensions from ContentServices on the first call only; later calls return the
	 * cached map whatever session is passed.
	 */
	protected Map<String, FileExtension> getFileExtenstions(SecuritySession secSession)  throws BaseTeamsException
	{
		if(log.isDebugEnabled()){
		 log.debug(">>getFileExtenstions()");
		}
		if(fileExtensions == null){
			fileExtensions = ContentServices.getInstance().retrieveAllFileExtensions(secSession);
		}
		if(log.isDebugEnabled()){
		log.debug("<<getFileExtenstions()");
		}
		return fileExtensions; 
	}

	/**
	 * Loads and caches the MIME types on first use, the same way as getFileExtenstions.
	 */
	protected MimeTypes getAllMimeTypes(SecuritySession secSession)  throws BaseTeamsException
	{
		if(log.isDebugEnabled()){
		log.debug(">>getAllMimeTypes()");
		}
		if(mimeTypes == null){
			mimeTypes = ContentServices.getInstance().retrieveAllMimeTypes(secSession);
		}
		
		if(log.isDebugEnabled()){
		log.debug("<<getAllMimeTypes()");
		}
		return mimeTypes; 
	}
	
	/**
	 * Retrieves the job output, which also fills filesList with the proxy file paths, and saves it
	 * under the asset lock. It then asks for cleanup of the output directory of the first
	 * collected file. The save must finish before the cleanup message so the saved content is not
	 * removed first.
	 */
	@Override
	public void retrieveAndUpdateVideoData(String transcodeJobId,
				String assetId,VideoData videoMetadata, SecuritySession session) throws Exception
	{
			List<String> filesList = new ArrayList<String>();
			VideoContent videoContent=	retrieveVideoDataAndSupportingContents(transcodeJobId,assetId,filesList,videoMetadata,session);
			String sourceFileLocation = null;
			
			// below information is required by clean up job, let's pick it up before setting it to null
			if(videoContent.getAssetMetadata() != null)
			{
				// The source location is read here because the next step clears it before the
				// save.
				sourceFileLocation = videoContent.getAssetMetadata().getDigitalEssenceLocation();
				//We need to refresh or remove the Video Metadata Object for digital essence location 
				videoContent.getAssetMetadata().setDigitalEssenceLocation(null);
			}
			
			updateVideoData(videoContent, session);
			
			// send message to otm server to delete the original file
			
			if(filesList.size()>0)
			{
					// Cleanup is based on the first collected file only, and no message is sent
					// when no files were collected.
					String deleteFile=filesList.get(0);
					
					if(SystemProperty.isUnixEnv())
					{
						// Uses the UNIX_VIDEO_WORKING_AREA_UNC to UNIX_RELATIVE_VIDEO_WORKING_AREA
						// preferences rather than the settings used when probing, and maps the
						// source location the same way so the two can be compared.
						deleteFile=StringUtils.replaceOnce(deleteFile, getUnixVideoWorkingPath(),getUnixVideoWorkingPathAbsolute());
						//Replace the file separator for UNIX strings.
						deleteFile = deleteFile.replace("\\", "/");
						
						if(StringUtils.isNotBlank(sourceFileLocation))
						{
							sourceFileLocation =StringUtils.replaceOnce(sourceFileLocation, getUnixVideoWorkingPath(),getUnixVideoWorkingPathAbsolute());
							//Replace the file separator for UNIX strings.
							sourceFileLocation = sourceFileLocation.replace("\\", "/");
						}
					}

					/* 
					 * There is a special case of video transcode job in which input file and output directory are same. In such case 
					 * we should not run clean up job for such jobs. Because if clean up job is called with this flag set to true, both 
					 * source video and generated asset/proxy will get deleted, which is not expected out come from the feature perspective. 
					 */
					
					boolean isCleanUpRequired = true;
					File targetFile= new File(deleteFile);
					List<String> parentDir= new ArrayList<String>();
					
					// When the output file's parent directory equals the source location
					// (case-insensitive), the directory is left out of the list.
					if(StringUtils.isNotBlank(sourceFileLocation)){
						// check if transcoder's source and target directory are same or not
						if(targetFile.getParent().equalsIgnoreCase(sourceFileLocation)){
							isCleanUpRequired = false;
						}
					}
				
					if(isCleanUpRequired){
						parentDir.add(targetFile.getParent());
					}
					// The message is sent even when the list ended up empty.
					VideoTranscodeHelper.sendCleanupSourceAndTranscodedDataMessage(parentDir,transcodeJobId, session);
			}
			
	}
	
	
	/**
	 * Same retrieval as the update path, but with a discarded file list and no original metadata
	 * to merge.
	 */
	@Override
	public VideoContent retrieveVideoData(String transcodeJobId, String assetId,SecuritySession session) throws Exception
	{
		List<String> filesList = new ArrayList<String>();
		return retrieveVideoDataAndSupportingContents(transcodeJobId,assetId,filesList,null,session);
	}
	
	
	
	
	/**
	 * Gathers master metadata, keyframes and proxies for a finished job into one VideoContent, and
	 * appends the proxy file paths to the caller's filesList. On any exception, the job status is
	 * marked failed with the message before the exception is rethrown. The cache category named by
	 * the job id is removed in every case.
	 */
	private VideoContent retrieveVideoDataAndSupportingContents(
			String transcodeJobId, String assetId,List<String> filesList, VideoData videoMetadataForOriginal,SecuritySession session) throws Exception
			
	{
		
		log.trace(">>retrieveVideoDataAndSupportingContents started for the asset:"+assetId);
		log.debug("Transcode job id for retrieving asset data is :"+transcodeJobId);
		VideoContent videoContent = null;
		try {
			
			Map<String, FileExtension> fileExts = getFileExtenstions(session);
			videoContent= new VideoContent(assetId);
			
			// Called before the metadata, keyframe and proxy lookups for the same job id; its
			// return value is not used.
			VantageTranscodeHelper.retrieveTranscodeJobData(transcodeJobId,true,true);
			
			/**
			 * Retrieve metadata from the generated video data.
			 */
			VideoData videoMetadata = VantageTranscodeHelper.extractVideoMetadata(transcodeJobId,assetId,videoMetadataForOriginal);
			// The master always gets reference id "1" and the fixed storage status.
			videoMetadata.setVideoReferenceId("1");
			videoMetadata.setStorageStatus(DEFAULT_STORAGE_STATUS);
			videoContent.setAssetMetadata(videoMetadata);
  
			/**
			 * Retrieve all key frames for the videoAsset.
			 */
			List<VideoKeyframe> keyFrames= VantageTranscodeHelper.getAllKeyframes(assetId,transcodeJobId,videoMetadata.getFrameRate(),filesList);
			videoContent.setKeyFrames(keyFrames);
			//Set the primary key frame index
			int primaryKeyFrameIndex = Integer.parseInt(getPrimaryKeyFrame());
			// A non-integer PRIMARY_KEYFRAME preference fails the parse above and so marks the job
			// failed.
			TranscodeUtil.setPrimaryKeyframeIndex(videoContent, primaryKeyFrameIndex);
			
			String originalAssetName=null;
			// Prefers the master content name, then the asset name, and stays null when the asset
			// id is null or neither name exists.
			if (assetId != null) {
				Asset asset = VideoTranscodeHelper.retrieveAsset(new AssetIdentifier(assetId), session);
				if (asset != null) {
					
					AssetContentInfo contentInfo = asset.getAssetContentInfo();
					if (contentInfo != null
							&& contentInfo.getMasterContent() != null) {
						originalAssetName = contentInfo.getMasterContent().getName();
					} 
					else if (asset.getName() != null){
						originalAssetName = asset.getName();
					}
				}
			}
			
			/**
			 * Retrieve the proxy files and construct the video proxy data. 
			 */
			List<String> proxyFilesList= new ArrayList<String>();
			List<VideoData> videoProxies = VantageTranscodeHelper.getAllProxies(assetId, transcodeJobId, keyFrames, fileExts,proxyFilesList);
			filesList.addAll(proxyFilesList);
			// filesList received these entries before renameFiles runs on proxyFilesList.
			TranscodeUtil.renameFiles(proxyFilesList, originalAssetName, assetId);
			//Digital essence names.
 			int filesListIndex=0;
 			// Pairs each proxy, in order, with the next entry not ending in ".anchor". For
 			// example, [a.anchor, p1.mp4, p2.mp4] gives the two proxies p1.mp4 and p2.mp4; the
 			// file list needs at least as many non-anchor entries as there are proxies.
 			for (VideoData videoData : videoProxies) {
 				while(proxyFilesList.get(filesListIndex).endsWith(".anchor")){
 					filesListIndex++;
 				}
 				
 				videoData.setDigitalEssenceName(FilenameUtils.getName(proxyFilesList.get(filesListIndex++)));
 			}
 			videoContent.setVideoProxyData(videoProxies);

 			//sets the smpte time codes for the video metadata
 			if(videoProxies.size() > 0 && videoMetadata != null)
 			{
	 			// The master's start, end and duration SMPTE values are copied from the first
	 			// proxy.
	 			videoMetadata.setStartSmpte(videoProxies.get(0).getStartSmpte());
	 			videoMetadata.setEndSmpte(videoProxies.get(0).getEndSmpte());
	 			videoMetadata.setDurationSmpte(videoProxies.get(0).getDurationSmpte());
 			}
	 			
		} catch (Exception e) {
			// The true flag and message record the failure on the job before the original
			// exception propagates unchanged.
			VideoStatusHelper.updateVideoJobStatus(transcodeJobId, true,e.getMessage(), session);
			throw e;
		}
		finally
		{
			// Runs on success and on failure.
			CacheManager.getInstance().removeCachedCategory(transcodeJobId);
		}	
		
		log.trace("<<retrieveVideoDataAndSupportingContents completed for the asset:"+assetId);
		return videoContent;
	}


	/**
	 * Locks the asset, saves the content and unlocks in the finally block even on failure. A
	 * failed save is rewrapped with the save-content message, while a lock failure propagates as
	 * thrown.
	 */
	@Override
	public void updateVideoData(VideoContent content,
			SecuritySession session) throws Exception 
	{
		String assetId = content.getAssetId();
		try
		{
			log.trace(">>updateVideoData started for the asset:"+assetId);
			AssetServices.getInstance().lockAsset(new AssetIdentifier(assetId) , session);
			try {
				VideoServices.getInstance().updateVideoData(content, session);
			} catch (BaseTeamsException bte) {
				throw new BaseTeamsException("message.error.video.transcode.save.content.failed", "Saving Video Content failed for the asset:" + assetId, bte);
			}
		}
		catch (BaseTeamsException bte)
		{
			throw bte;
		}
		finally
		{
			 AssetServices.getInstance().unlockAsset(new AssetIdentifier(assetId) , session);
		}
		log.trace("<<updateVideoData completed for the asset:"+assetId);
	}
	
	
	/**
	 * Gets the primary Key frame index from the preferences
	 * 
	 * @return
	 */
	private static String getPrimaryKeyFrame() {
		// Defaults to "0"; callers parse the value with Integer.parseInt.
		return Preferences.getPreference("VIDEO", "TRANSCODE",
				"PRIMARY_KEYFRAME", "0");
	}
	
	/**
	 * Gets the default frame rate informatoin from the preferences
	 * 
	 * @return
	 */
	private static String getDefaultFrameRate(){
		// Defaults to "29.97"; it is passed through as a string on submit and parsed as a float
		// when probing is disabled.
		return Preferences.getPreference("VIDEO", "TRANSCODE","DEFAULT_FRAMERATE","29.97");
	}

	/**
	 * Gets the transcode category
	 * @return
	 */
	private String getTranscodeCategory(){
			// Sent as the category on every submitted request, with "MediaMgmt" as the default.
			return Preferences.getPreference("VIDEO", "TRANSCODE","TRANSCODE_CATEGORY","MediaMgmt");
	}
	
	/**
	 * Gets the UNC path of the Unix video working area from the preferences
	 */
	private static String getUnixVideoWorkingPath()
	{
		// This is the share-form prefix that is replaced when mapping cleanup paths on Unix; no
		// default is given.
		return Preferences.getPreference("VIDEO", "TRANSCODE","UNIX_VIDEO_WORKING_AREA_UNC");
	}

	/**
	 * Gets the Unix path of the video working area from the preferences
	 */
	private static String getUnixVideoWorkingPathAbsolute()
	{
		// This is the local prefix that replaces the share-form prefix when mapping cleanup paths
		// on Unix; no default is given.
		return Preferences.getPreference("VIDEO", "TRANSCODE","UNIX_RELATIVE_VIDEO_WORKING_AREA");
	}

}
