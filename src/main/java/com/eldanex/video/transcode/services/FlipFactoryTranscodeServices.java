/*
 * Drives video transcoding on a remote factory server. Each operation builds a request with
 * FlipFactoryMessageHelper, sends it with FactoryHttpUtil and parses the reply with
 * FactoryResponseHelper. Host list, port, user, path mapping, primary keyframe index and default
 * frame rate are all read from VIDEO/TRANSCODE preferences on each call. A job is submitted, with
 * clip start and end timecodes when the asset is a clip, and then polled with getTranscodeStatus.
 * Its results then become a VideoContent of metadata, keyframes and proxies, which is written to
 * the asset while the asset is locked. File extensions and MIME types are fetched once per
 * instance and kept in fields.
 */
package com.eldanex.video.transcode.services;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.common.SystemProperty;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.content.FileExtension;
import com.eldanex.content.MimeTypes;
import com.eldanex.content.services.ContentServices;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.VideoConfig;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoKeyframe;
import com.eldanex.video.VideoTimecodeUtil;
import com.eldanex.video.VideoTranscodeHelper;
import com.eldanex.video.services.VideoServices;
import com.eldanex.video.transcode.helper.FactoryHttpUtil;
import com.eldanex.video.transcode.helper.FactoryMessage;
import com.eldanex.video.transcode.helper.FactoryResponseHelper;
import com.eldanex.video.transcode.helper.FlipFactoryMessageHelper;
import com.eldanex.video.transcode.helper.TranscodeStatus;
import com.eldanex.video.transcode.helper.TranscodeUtil;
import com.eldanex.video.transcode.helper.VideoContent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.telestream.mdml.MdmlException;
import net.telestream.mdml.User;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides implementation for Video transcoding service for the flip
 * factory video transcode server.
 */
public class FlipFactoryTranscodeServices implements VideoTranscodeServices {

	/**
	 * Request and response XML bodies are logged only at trace level, and the longer debug blocks
	 * are guarded by isDebugEnabled.
	 */
	public static final Log log = LogFactory
			.getLog(FlipFactoryTranscodeServices.class);

	/**
	 * Null until getFileExtenstions first loads it. After that the same map is returned on every
	 * later call on this instance, whatever session is passed.
	 */
	protected Map<String, FileExtension> fileExtensions;

	/**
	 * Null until getAllMimeTypes first loads it, then reused for the life of the instance.
	 */
	protected MimeTypes mimeTypes;

	@Override
	public VideoData extractVideoMetadataForTranscode(
			List<String> srcFileName, String transcoderId,
			SecuritySession session) throws Exception {
		// Does not read the sources, transcoder or session and never contacts the server. The
		// result carries only the configured default frame rate, "29.97" when DEFAULT_FRAMERATE is
		// not set.
		return new VideoData(Float.parseFloat(getDefaultFrameRate()));
	}

	/**
	 * Submit source video for transcode job to Transcode-server and
	 * generates transcode job Id
	 */
	@Override
	@Deprecated
	public String submitVideoForTranscode(List<String> srcFileName,
			 String transcoderId, String additionalProperties, SecuritySession session) throws Exception {
		// Packs the legacy arguments into a new VideoConfig and delegates to the newer overload.
		// The asset id and job instance id are not set on this path.
		VideoConfig inputconfig=new VideoConfig();
		inputconfig.setSrcFileNames(srcFileName);
		inputconfig.setAdditionalProperties(additionalProperties);
		inputconfig.setTranscodeJob(transcoderId);
		return submitVideoForTranscode(inputconfig, session);
	}

	/**
	 * Submit source video for transcode job to Transcode-server and
	 * generate transcode job Id. This method access the videoConfig object to
	 * get all videoproperties for creating and submitting xml to Transcode server.
	 */

	@Override
	public String submitVideoForTranscode(VideoConfig videoConfig,
			SecuritySession session) throws Exception {
		List<String> srcFileName = videoConfig.getSrcFileNames();
		String transcoderId = videoConfig.getTranscodeJob();
		String additionalProperties = videoConfig.getAdditionalProperties();
		log.trace(">>submitVideoForTranscode()");
		try {
			// Stays null unless additionalProperties contains a TargetPath entry.
			String targetPath = null;
			String uncToRepo = Preferences.getPreference("VIDEO", "TRANSCODE","UNC_REPOSITORY");
			String pathtoReplace = Preferences.getPreference("VIDEO", "TRANSCODE","WORKING_PATH");
			if (additionalProperties != null) {
				// additionalProperties is a semicolon-separated list of key=value pairs. For
				// example, "Mode=x;TargetPath=out1" yields targetPath "out1". Only the TargetPath
				// key is read, and if it appears twice the later value wins.
				String [] additionalProps = StringUtils.split(additionalProperties, ";");
				for (String additionalProp : additionalProps) {
					String[] property = StringUtils.split(additionalProp, "=");
					if(property[0].equals("TargetPath")){
						targetPath = property[1];
						log.debug("TargetPath configured in ProcessData :" + targetPath);
					}
				}
			}

			List<String> absFileNameList = new ArrayList<String>();
			for (String src : srcFileName) {
				// Maps each local path to the repository path the server sees by replacing the
				// first occurrence of WORKING_PATH with UNC_REPOSITORY. For example, with "/work"
				// and "//repo", "/work/a.mov" becomes "//repo/a.mov". StringUtils.replaceOnce
				// returns the path unchanged when the search string is null or empty.
				String absFileName = StringUtils.replaceOnce(src, pathtoReplace, uncToRepo);
				// On a Unix host every forward slash becomes a backslash, so "//repo/a.mov" is
				// sent with backslash separators. On other hosts the path is sent as built.
				if(SystemProperty.isUnixEnv()){
					absFileName = StringUtils.replace(absFileName, "/", "\\");
				}
				log.debug("Source video file name for transcode job :"+ absFileName);
				absFileNameList.add(absFileName);
			}

			// getTranscodeHost throws before any message is built when TRANSCODE_HOST is null or
			// empty. The port falls back to 9000.
			FlipFactoryMessageHelper helper = new FlipFactoryMessageHelper(
					getTranscodeHost(), getTranscodePort());
			helper.setUserName(getTranscodeUser());
			// The transcoder id is mapped to a factory name through preferences, falling back to
			// the id itself.
			helper.setFactoryName(retrieveFactoryNameFromTargetName(transcoderId));
			helper.setSourceList(absFileNameList);
			helper.setTargetPath(targetPath);
			// Makes a separate round trip to the server to resolve the configured user before the
			// job message is built. A user the server does not return therefore fails the submit
			// at this point.
			helper.setValidFlipFactoryUser(getValidUserAccount());
			helper.setJobInstanceId(videoConfig.getJobInstanceId());

			// Check if it is a clip. Only in case of a clip workflow, start and end times need
			// to be passed in the submit message.
			MetadataCollection[] clipMetadataCollection =
				VideoTranscodeHelper.getVideoMetadata(videoConfig.getAssetId(), session);
			// The subtype comes from the first metadata collection only. It stays null when the
			// asset has no metadata, so the job is submitted without clip timecodes.
			String contentSubType = null;
			if (clipMetadataCollection != null && clipMetadataCollection.length > 0) {
				contentSubType = VideoTranscodeHelper.getContentSubType(clipMetadataCollection[0], session);
			}
			// For a clip, clip collection i is paired with collection i of the master asset. Start
			// time, end time and output name are computed for each pair.
			if (contentSubType != null && contentSubType.equals("CLIP")) {
				// Get the metadata of master video
				String parentId = VideoTranscodeHelper.getClipParentAssetId(clipMetadataCollection[0], session);
				// The parent id read from the clip metadata is used to fetch the master asset's
				// own metadata collections.
				AssetIdentifier parentAssetId = new AssetIdentifier(parentId);
				MetadataCollection[] parentVideoMetadataCollection =
					VideoTranscodeHelper.getVideoMetadata(parentAssetId, session);

				// The pairing by index needs both arrays to be the same length. A mismatch refuses
				// the submit rather than risk indexing past the shorter array.
				if (clipMetadataCollection.length != parentVideoMetadataCollection.length) {
					throw new BaseTeamsException("message.error.video.transcode.job.failed",
						"Parent Video and Clip Video metadata collections are not matched. Unable to submit transcode Job.");
				}
				for (int i=0; i < clipMetadataCollection.length; i++) {
					// Use the default frame rate when the clip metadata has none.
					String frameRate = VideoTranscodeHelper.getFrameRate(clipMetadataCollection[i], session);
					// Falls back to DEFAULT_FRAMERATE, so the frame rate passed to
					// Float.parseFloat below is never null.
					if (frameRate == null) {
						frameRate = getDefaultFrameRate();
					}

					String startTimeCode, endTimeCode;
					Long parentVideoStartTime =
						VideoTranscodeHelper.getVideoStartMsec(parentVideoMetadataCollection[i], session);
					// When the master starts at a non-zero time, clip times are shifted to be
					// relative to the master's start. Example: parent start 3,600,000 ms and clip
					// 3,610,000 to 3,640,000 ms give a zero-based start of 10,000 and an end of
					// 10,000 + 30,000 = 40,000.
					if (parentVideoStartTime > 0) {
						// The master video start time is non-zero. Convert it into 0 based time.
						Long clipStartTime =
							VideoTranscodeHelper.getVideoStartMsec(clipMetadataCollection[i], session);
						Long zeroBasedStartTime = clipStartTime-parentVideoStartTime;
						Long clipEndTime =
							VideoTranscodeHelper.getVideoEndMsec(clipMetadataCollection[i], session);
						Long duration = clipEndTime-clipStartTime;
						Long zeroBasedEndTime = zeroBasedStartTime + duration;
						// Checked after the subtraction. A clip at 4,000 ms on a parent starting
						// at 5,000 ms gives -1,000 and aborts the submit.
						if (zeroBasedStartTime < 0) {
							throw new BaseTeamsException(
									"message.error.video.transcode.job.failed",
									"Clip start time is less than to start time of parent video.");
						}
						// Both times are converted with a zero offset at the clip's frame rate. A
						// non-numeric rate string throws NumberFormatException here.
						startTimeCode =
							VideoTimecodeUtil.convertMsecWithOffsetToSmpte(zeroBasedStartTime, 0L, Float.parseFloat(frameRate));
						endTimeCode =
							VideoTimecodeUtil.convertMsecWithOffsetToSmpte(zeroBasedEndTime, 0L, Float.parseFloat(frameRate));
					} else {
						// The master video start time is zero. No need to convert it. Just use raw values.
						startTimeCode = VideoTranscodeHelper.getVideoStartTimeCode(clipMetadataCollection[i], session);
						endTimeCode = VideoTranscodeHelper.getVideoEndTimeCode(clipMetadataCollection[i], session);
					}
					startTimeCode += "@" + frameRate;
					endTimeCode += "@" + frameRate;
					helper.setStartTimeCode(startTimeCode);
					helper.setEndTimeCode(endTimeCode);

					// The clip name becomes the output file name. A null name is passed through
					// unchanged, because the ASCII check below only runs for non-null names.
					String baseFileName = VideoTranscodeHelper.getClipName(clipMetadataCollection[i], session);
					// canEncode is false as soon as any character lies outside ASCII, such as an
					// accented letter. Such a name is replaced by the rename prefix followed by
					// the asset id.
					CharsetEncoder encoder = Charset.forName("ASCII").newEncoder();
    			    if (baseFileName != null && ! encoder.canEncode(baseFileName)) {
    			    	// File name contains non-ascii chars. So just use assetId as the file name.
    			    	baseFileName = TranscodeUtil.videoFileRenamePrefix + videoConfig.getAssetId().toString();
    			    }

    			    // Set on every iteration, like the timecodes, before the message is built
    			    // after the loop.
    			    helper.setOutFileName(baseFileName);
				}
			}

			// Built only after all helper setters have run, including the clip fields when they
			// apply.
			FactoryMessage message = helper
					.createMessageForSubmittingTranscodeJob();
			log.trace("Submit job request XML:" + message.getMessageXML());
			String responseMessageXML = FactoryHttpUtil
					.executeHTTPMethod(message);
			// A null reply from executeHTTPMethod is treated as a failed submit and raised with
			// the job-failed message key.
			if(responseMessageXML==null){
				log.error("Transcode job is failed");
				throw new BaseTeamsException(
						"message.error.video.transcode.job.failed",
						"Transcode job is failed");
			}

			if (log.isTraceEnabled()) {
				log.trace("Submit job response XML" + responseMessageXML);
			}

			// The job id parsed here is what callers later pass to getTranscodeStatus and
			// retrieveVideoData.
			String transcodeJobId = FactoryResponseHelper.getSubmitTranscodeJobId(responseMessageXML);
			log.debug("Video transcode job id "+transcodeJobId);
			log.trace("<< submitVideoForTranscode()");
			return transcodeJobId;
		} catch (UnsupportedEncodingException uee) {
			// Only these two exception types are translated into message keys. Any other exception
			// propagates as thrown, which the throws Exception clause allows.
			log.error("Unable to convert xml bytes into UTF-8 format");
			throw new BaseTeamsException(
					"message.error.video.transcode.encode.failed",
					"Unable to convert xml bytes into UTF-8 format", uee);
		} catch (MdmlException me) {
			log.error("Unable to submit transcode job");
			throw new BaseTeamsException(
					"message.error.video.transcode.submit.message.failed",
					"Unable to create transcode job with the given input parameters",
					me);
		}
	}

	/**
	 * This method retrieve the transcode job status for the transcodeJobId from
	 * Transcode server
	 */

	@Override
	public TranscodeStatus getTranscodeStatus(String transcodeJobId, SecuritySession session)
			throws Exception {
		// The status poll holds no state between calls. A new helper carries only the job id, and
		// the reply is parsed into a TranscodeStatus for that id.
		log.trace(">>getTranscodeStatus()");
		try {
			FlipFactoryMessageHelper helper = new FlipFactoryMessageHelper(
					getTranscodeHost(), getTranscodePort());
			helper.setTranscodeJobId(transcodeJobId);
			FactoryMessage message = helper.createMessageForTranscodeJobStatus();
			log.trace("Transcode job status request XML:" + message.getMessageXML());
			// The response is not checked for null here, unlike the submit path; it goes straight
			// to the parser.
			String responseStatusXML = FactoryHttpUtil.executeHTTPMethod(message);
			log.trace("Transcode job status response XML:" + responseStatusXML);
			TranscodeStatus jobInfo = FactoryResponseHelper.getTranscodeJobStatus(
							responseStatusXML, transcodeJobId);
			if (log.isDebugEnabled()) {
				log.debug("Job id: " + jobInfo.getJobId());
				log.debug("success: " + jobInfo.getStatus());
				log.debug("Progress: " + jobInfo.getProcessComplete());
				log.debug("Start time: " + jobInfo.getStartedTime());
				log.debug("Completed time: " + jobInfo.getCompletedTime());
				log.debug("Response status xml for " + responseStatusXML);
			}
			if (log.isDebugEnabled()) {
				log.debug("<<getTranscodeStatus(" + transcodeJobId + ")");
			}
			return jobInfo;
		} catch (UnsupportedEncodingException uee) {
			log.error("Unable to convert xml bytes into UTF-8 format");
			throw new BaseTeamsException(
					"message.error.video.transcode.encode.failed",
					"Unable to convert xml bytes into UTF-8 format", uee);
		} catch (MdmlException me) {
			log.error("Unable to get transcode job status for job "
					+ transcodeJobId);
			throw new BaseTeamsException(
					"message.error.video.transcode.status.retrieval.failed",
					"Unable to get transcode job status for transcode job "
							+ transcodeJobId, me);
		}
	}

	@Override
	@Deprecated
	public VideoData retrieveProxy(String transcodeJobId, String assetId, SecuritySession session)
			throws Exception {
		List<String> filesList = new ArrayList<String>();
		// Fetches the job results and builds metadata, keyframes and proxies from a single
		// response.
		FlipFactoryMessageHelper helper = new FlipFactoryMessageHelper(
				getTranscodeHost(), getTranscodePort());
		helper.setTranscodeJobId(transcodeJobId);
		FactoryMessage message = helper.createMessageForTranscodeJobResults();
		String responseXML = FactoryHttpUtil.executeHTTPMethod(message);
		// Cached extension map, used to classify proxy files by extension.
		Map<String, FileExtension> fileExts = getFileExtenstions(session);
		VideoData videoMetadata = new VideoData();
		// The parser receives a fresh VideoData and a second VideoData whose only set value is the
		// default frame rate.
		videoMetadata = FactoryResponseHelper.extractVideoMetadata(
				responseXML, videoMetadata, retrieveDefaultMetadata());
		// Keyframe times use the frame rate just extracted from the response.
		List<VideoKeyframe> keyFrames = FactoryResponseHelper
				.getAllKeyframes(assetId, responseXML,videoMetadata.getFrameRate(),filesList);
		List<VideoData> videoData = FactoryResponseHelper.getAllProxies(assetId,
				responseXML, keyFrames, fileExts, filesList);
		// Keyframes are saved while the asset is locked before the proxy is returned. An empty
		// proxy list makes get(0) throw IndexOutOfBoundsException.
		saveKeyFrames(assetId,keyFrames, session);

		// Returns only one VideoData, when there are more than one VideoProxies
		return videoData.get(0);
	}



	@Override
	@Deprecated
	public List<VideoKeyframe> retrieveKeyframes(String transcodeJobId,String assetId, SecuritySession session) throws Exception {
		// Always returns a new empty list. The job id, asset id and session are not read.
		List<VideoKeyframe> keyFrames=null;
		keyFrames = new ArrayList<VideoKeyframe>();
		return keyFrames;
	}

	/**
	 * This method saves all the keyframe preview data to preview folder and
	 * sets a primary keyframe and write meta data to asset repository.
	 */

	public void saveKeyFrames(String assetId, List<VideoKeyframe> keyframes, SecuritySession session)
			throws BaseTeamsException {

		try {
			// The lock is taken first. The finally block below unlocks whether or not locking or
			// saving succeeded.
			AssetServices.getInstance().lockAsset(new AssetIdentifier(assetId),
					session);
			// PRIMARY_KEYFRAME defaults to "0". An index past the end is clamped to the last
			// keyframe, so 5 with three keyframes becomes 2. An empty list yields -1.
			int primaryKeyFrameIndex = Integer.parseInt(getPrimaryKeyFrame());
			if(primaryKeyFrameIndex >= keyframes.size()){
				primaryKeyFrameIndex = keyframes.size()-1;
			}
			VideoServices.getInstance().saveVideoKeyframes(
					new AssetIdentifier(assetId), keyframes,
					primaryKeyFrameIndex, session);
		} catch (Exception e) {
			// Any exception in the block, including a non-numeric PRIMARY_KEYFRAME or a failed
			// save, is reported with the lock-failed message key.
			throw new BaseTeamsException(
					"message.error.video.asset.lock.failed",
					"Could not lock asset with asset Id " + assetId);
		} finally {
			// Runs on success and on failure, including when lockAsset itself threw.
			AssetServices.getInstance().unlockAsset(new AssetIdentifier(assetId),session);
		}

	}

	@Override
	@Deprecated
	public String getFullVideoPath(String path, String fileName, String userId) {
		// Resolves the path directly from the given values, without the clip and non-ASCII
		// handling of the VideoConfig overload.
		return VideoTranscodeHelper.getFullVideoPathHelper(path, fileName,userId);
	}

	@Override
	public String getFullVideoPath (VideoConfig videoConfig,
		SecuritySession session) throws Exception {

		// The path and user id come from the config. The asset id may be replaced by the master's
		// id below.
		String path = videoConfig.getFilePath();
		String userId=  videoConfig.getUserId();
		String fileName = null;
		String assetId = videoConfig.getAssetId().toString();
		Asset asset = VideoTranscodeHelper.retrieveAsset(videoConfig.getAssetId(), session);
		// For a clip asset the source file belongs to the master, so the master's asset id is used
		// to form any renamed file name.
		if (VideoTranscodeHelper.isVideoClipAsset(asset)) {
			// This is transcode for a clip asset. path points to the file for master asset.
			assetId = VideoTranscodeHelper.getMasterAssetIdentifierOfClipAsset(asset).toString();
		}
		// fileName starts as null, so the first source file name is always used. An empty source
		// list throws here.
		if (fileName == null) {
			fileName =  (String)videoConfig.getSrcFileNames().get(0);
		}
		// A null result means the file was not found under that name, which the next check relies
		// on.
		String fullVideoPath = VideoTranscodeHelper.getFullVideoPathHelper(path, fileName, userId);
		CharsetEncoder encoder = Charset.forName("ASCII").newEncoder();
        // Retried only when the first lookup found nothing and the name has a non-ASCII character.
        // The renamed form is prefix + asset id + "." + original extension; for example, asset
        // "A1" with a ".mov" source gives prefix + "A1.mov".
        if (fullVideoPath == null && fileName != null && ! encoder.canEncode(fileName)) {
        	// Source file name with non-ASCII characters was not found.
        	// Determine the renamed filename and see if it is available.
			fileName = TranscodeUtil.videoFileRenamePrefix +
				assetId + "." + FilenameUtils.getExtension(fileName);
			fullVideoPath = VideoTranscodeHelper.getFullVideoPathHelper(path, fileName, userId);
		}

		// If the source file path has any non-ASCII characters then let us use
		// the assetId as the filename.
		return TranscodeUtil.renameToAsciiFileName(assetId, fullVideoPath);
	}

	/**
	 * Checks the configured flip factory user name with the transcode server
	 * and returns an object containing the valid flip factory user.
	 */
	private User getValidUserAccount() throws BaseTeamsException,MdmlException,IOException {
		FlipFactoryMessageHelper helper = new FlipFactoryMessageHelper(
				getTranscodeHost(), getTranscodePort());
		helper.setUserName(getTranscodeUser());
		FactoryMessage message = helper.createMessageForUserDetails();
		// A null reply means the configured user was not found, and becomes the job-failed message
		// naming that user. Otherwise the reply XML is parsed into a User.
		String responseMessageXML = FactoryHttpUtil.executeHTTPMethod(message);
		if(responseMessageXML == null){
			log.error("Submission of transcode job is failed");
			throw new BaseTeamsException(
					"message.error.video.transcode.job.failed",
					 "Invalid Flip Factory transcode server user name '"+getTranscodeUser()+"' is configured in TResource");
		}else{
			return new User(responseMessageXML);
		}
	}

	private String retrieveFactoryNameFromTargetName(String target) {
		// The transcoder id is itself the preference key. It is also passed as the fallback value,
		// so "HD" with no matching preference gives the factory name "HD".
		return Preferences.getPreference("VIDEO", "TRANSCODE",target,target);
	}

	private int getTranscodePort() {

		// Used when TRANSCODE_PORT is null or empty; that case is logged as an error.
		int transcodePortDefaultVal = 9000;
		String transcodePort = Preferences.getPreference("VIDEO","TRANSCODE","TRANSCODE_PORT");
		// A set but non-numeric value, for example "90a0", makes Integer.parseInt throw
		// NumberFormatException instead of falling back.
		if(transcodePort != null && !transcodePort.equals("")){
			transcodePortDefaultVal = Integer.parseInt(transcodePort);
		}else{
			log.error("No preference found for TRANSCODE_PORT. Using the default port 9000");
		}
		return transcodePortDefaultVal;
	}

	private List<String> getTranscodeHost() throws BaseTeamsException {
		// Reads the preference afresh on each call. Null or empty raises the invalid-host message
		// key.
		if(getTranscodeHostList() == null || getTranscodeHostList().equals("") ){
			throw new BaseTeamsException("message.error.video.transcode.invalid.host","No valid transcode hostname is set in the Tresource file");
		}
		// Split on commas with no trimming: "h1,h2" gives ["h1","h2"], while "h1, h2" keeps the
		// leading space in " h2".
		String[] hostNames = getTranscodeHostList().split(",");
		return Arrays.asList(hostNames);
	}

	private String getTranscodeUser() throws BaseTeamsException {
		// Null or empty raises the invalid-user message key. This is checked on every submit, both
		// for the job message and for the user lookup.
		String transcodeUser = Preferences.getPreference("VIDEO","TRANSCODE","TRANSCODE_USER");
		if(transcodeUser == null || transcodeUser.equals("")){
			throw new BaseTeamsException("message.error.video.transcode.invalid.user","No user name found in Tresource file for transcode server");
		}
		return transcodeUser;
	}

	/**
	 * Retrieves the file extensions on the first call and returns the
	 * cached file extensions afterwards.
	 */
	protected Map<String, FileExtension> getFileExtenstions(SecuritySession secSession) throws BaseTeamsException {
		if (log.isDebugEnabled()) {
			log.debug(">>getFileExtenstions()");
		}
		// Loaded with the first caller's session and reused afterwards.
		if (this.fileExtensions == null) {
			fileExtensions = ContentServices.getInstance().retrieveAllFileExtensions(secSession);
		}
		if (log.isDebugEnabled()) {
			log.debug("<<getFileExtenstions()");
		}
		return fileExtensions;
	}

	protected MimeTypes getAllMimeTypes(SecuritySession secSession) throws BaseTeamsException {
		if (log.isDebugEnabled()) {
			log.debug(">>getAllMimeTypes()");
		}
		// Loaded on first use with that caller's session, then reused.
		if (mimeTypes == null) {
			mimeTypes = ContentServices.getInstance().retrieveAllMimeTypes(secSession);
		}
		if (log.isDebugEnabled()) {
			log.debug("<<getAllMimeTypes()");
		}
		return mimeTypes;
	}

	/**
	 * This method retrieve the video data for the given transcode job
	 * and updates the asset with the generated data. After updating the
	 * asset content, this method sends the cleanup message for any temp
	 * files related to the transcoded job and data.
	 */

	@Override
	public void retrieveAndUpdateVideoData(String transcodeJobId, String assetId,
					VideoData videoMetadata, SecuritySession session) throws Exception {
		// Collects keyframe and proxy file names during retrieval so they can be cleaned up once
		// the asset has been updated.
		List<String> filesList = new ArrayList<String>();
		VideoContent videoContent = retrieveVideoData(transcodeJobId, assetId, filesList, session);
		updateVideoData(videoContent, session);
		// Reached only if updateVideoData returned normally. A failed update propagates first, so
		// no cleanup message is sent.
		VideoTranscodeHelper.sendCleanupSourceAndTranscodedDataMessage(filesList, transcodeJobId, session);
	}

	/**
	 * This method retrieve all the video and video-proxy data
	 * for the given transcode job from the video transcode server.
	 */

	@Override
	public VideoContent retrieveVideoData(String transcodeJobId, String assetId, SecuritySession session)
		throws Exception {
			// The collected file names are dropped here, so this path sends no cleanup message.
			List<String> filesList = new ArrayList<String>();
			return retrieveVideoData(transcodeJobId, assetId, filesList, session);
	}

	private VideoContent retrieveVideoData(String transcodeJobId, String assetId,
		List<String> filesList, SecuritySession session) throws Exception {
		log.info(">>retrieveVideoData started for the asset:" + assetId);
		FlipFactoryMessageHelper helper = new FlipFactoryMessageHelper(
				getTranscodeHost(), getTranscodePort());
		helper.setTranscodeJobId(transcodeJobId);
		FactoryMessage message = helper
				.createMessageForTranscodeJobResults();
		log.trace("Retrieve job data request XML:" + message.getMessageXML());
		String responseXML = FactoryHttpUtil.executeHTTPMethod(message);
		log.trace("Retrieve job data response XML:" + responseXML);
		// Cached extension map, used by getAllProxies below.
		Map<String, FileExtension> fileExts = getFileExtenstions(session);

		VideoContent videoContent = new VideoContent(assetId);

		// The parser receives the content's own asset-metadata object plus a VideoData holding
		// only the default frame rate. The returned object later takes its SMPTE values from the
		// first proxy.
		VideoData videoMetadata = FactoryResponseHelper.extractVideoMetadata(
				responseXML, videoContent.getAssetMetadata(),
				retrieveDefaultMetadata());
		// Keyframes are timed with the extracted frame rate. Their file names are appended to
		// filesList for cleanup.
		List<VideoKeyframe> keyFrames = FactoryResponseHelper
				.getAllKeyframes(assetId, responseXML, videoMetadata.getFrameRate(),
						filesList);
		videoContent.setKeyFrames(keyFrames);
		// Passes the raw PRIMARY_KEYFRAME value on. This method does not clamp it the way
		// saveKeyFrames does.
		int primaryKeyFrameIndex = Integer.parseInt(getPrimaryKeyFrame());
		TranscodeUtil.setPrimaryKeyframeIndex(videoContent, primaryKeyFrameIndex);

		// The name comes from the master content when present, otherwise from the asset name. It
		// stays null when there is no asset id or asset.
		String originalAssetName = null;
		if (assetId != null) {
			Asset asset = VideoTranscodeHelper.retrieveAsset(new AssetIdentifier(assetId), session);
			if (asset != null) {
				AssetContentInfo contentInfo = asset.getAssetContentInfo();
				if ((contentInfo != null) && (contentInfo.getMasterContent() != null)) {
					originalAssetName = contentInfo.getMasterContent().getName();
				} else if (asset.getName() != null) {
					originalAssetName = asset.getName();
				}
			}
		}

		// Collect the proxy and anchor files
		List<String> proxyFilesList = new ArrayList<String>();
		// Proxy and anchor file names go into a separate list so they can be renamed and matched
		// to proxies before joining filesList.
		List<VideoData> videoProxies = FactoryResponseHelper.getAllProxies(
				assetId, responseXML, keyFrames, fileExts, proxyFilesList);
		// Give the output files names based on the original asset name.
		TranscodeUtil.renameFiles(proxyFilesList, originalAssetName, assetId);
		// Added after renameFiles has been called on proxyFilesList.
		filesList.addAll(proxyFilesList); // return all proxy files for cleanup.

		// Proxies are matched in order to the file entries that do not end in ".anchor". Files
		// [a.anchor, b.mov, c.anchor, d.mp4] with two proxies give names b.mov and d.mp4.
		int filesListIndex=0;
		for (VideoData videoData : videoProxies) {
			//skipping if current file ending with .anchor
			while(proxyFilesList.get(filesListIndex).endsWith(".anchor")){
				filesListIndex++;
			}
			videoData.setDigitalEssenceName(FilenameUtils.getName(proxyFilesList.get(filesListIndex++)));
		}

		videoContent.setVideoProxyData(videoProxies);
		// The asset's start, end and duration SMPTE values are copied from the first proxy, and
		// only when a proxy exists.
		if ((videoProxies.size() > 0) && (videoMetadata != null)) {
			videoMetadata.setStartSmpte(videoProxies.get(0).getStartSmpte());
			videoMetadata.setEndSmpte(videoProxies.get(0).getEndSmpte());
			videoMetadata.setDurationSmpte(videoProxies.get(0).getDurationSmpte());
		}
		log.info("<<retrieveVideoData completed for the asset:" + assetId);

		return videoContent;
	}

	/**
	 * This method updates the given videoContent to the given asset object.
	 */

	@Override
	public void updateVideoData(VideoContent content, SecuritySession session) throws Exception{
		// The asset is locked while the content is written. The finally block always unlocks it.
		String assetId = content.getAssetId();
		try {
			log.info(">>updateVideoData started for the asset:" + assetId);
			AssetServices.getInstance().lockAsset(new AssetIdentifier(assetId),	session);
			try{
				// A save failure is rethrown with the save-failed message key and the original
				// exception as its cause.
				VideoServices.getInstance().updateVideoData(content, session);
			}catch(BaseTeamsException bte){
				throw new BaseTeamsException("message.error.video.transcode.save.content.failed",
									"Saving Video Content failed for the asset:" + assetId,bte);
			}
		}catch (BaseTeamsException bte) {
			// Lock and save failures are rethrown unchanged, after the finally block has unlocked.
			throw bte;
		} finally {
			// Runs even when lockAsset threw, just as in saveKeyFrames.
			AssetServices.getInstance().unlockAsset(new AssetIdentifier(assetId),session);
		}
		log.info("<<updateVideoData completed for the asset:" + assetId);
	}



	private VideoData retrieveDefaultMetadata() {
		// Holds only the default frame rate. It is handed to extractVideoMetadata as the fallback
		// source.
		VideoData defaultValues = new VideoData();
		defaultValues.setFrameRate(Float.parseFloat(getDefaultFrameRate()));

		return defaultValues;
	}

	private static String getTranscodeHostList(){
		return Preferences.getPreference("VIDEO","TRANSCODE","TRANSCODE_HOST");
	}

	private static String getPrimaryKeyFrame(){
		// "0" selects the first keyframe when PRIMARY_KEYFRAME is not set.
		return Preferences.getPreference("VIDEO","TRANSCODE","PRIMARY_KEYFRAME","0");
	}

	private static String getDefaultFrameRate(){
		// "29.97" is used when DEFAULT_FRAMERATE is unset. Callers parse it with Float.parseFloat,
		// so a non-numeric setting throws NumberFormatException.
		return Preferences.getPreference("VIDEO","TRANSCODE","DEFAULT_FRAMERATE","29.97");
	}

}
