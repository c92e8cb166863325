/*
 * Submits FFmpeg transcode jobs, reports their status, and loads the transcoded keyframes and
 * proxies back into the asset. Much of the code rewrites file paths between the local platform's
 * form and the form used by the FFmpeg server's platform, using the staging, repository and
 * working-area preferences; submission converts paths forward and retrieval converts the stored
 * job request back. submitVideoForTranscode builds a TranscodeJobRequest in a fixed order: trim
 * time codes and output name first, then request parameters, then a unique output name. The job is
 * then either stored locally with a topic message or posted to a remote host.
 * retrieveAndUpdateVideoData gathers content, saves it under an asset lock, then queues folder
 * cleanup.
 */
package com.eldanex.video.transcode.services;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.common.SystemProperty;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.message.MessageConstants;
import com.eldanex.common.message.util.JmsUtil;
import com.eldanex.common.prefs.PrefDataId;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.common.utils.FilenameConflictUtils;
import com.eldanex.content.FileExtension;
import com.eldanex.content.MimeTypes;
import com.eldanex.content.services.ContentServices;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.security.SecuritySession;
import com.eldanex.system.services.SystemServices;
import com.eldanex.video.VideoConfig;
import com.eldanex.video.VideoConstants;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoKeyframe;
import com.eldanex.video.VideoTimecodeUtil;
import com.eldanex.video.VideoTranscodeHelper;
import com.eldanex.video.VideoTranscodeJob;
import com.eldanex.video.services.VideoServices;
import com.eldanex.video.transcode.helper.FFMpegTranscodeHelper;
import com.eldanex.video.transcode.helper.MediaInfoHelper;
import com.eldanex.video.transcode.helper.TranscodeJobRequest;
import com.eldanex.video.transcode.helper.TranscodeStatus;
import com.eldanex.video.transcode.helper.TranscodeUtil;
import com.eldanex.video.transcode.helper.VideoContent;
import com.eldanex.video.transcode.helper.VideoStatusHelper;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * FFMpeg based implementation of the video transcode service. This service can be used to submit,
 * monitor transcode jobs and also retrieve/update asset data with the content received from transcoder.
 * 
 * Configuration properties having configuration value of "FFmpeg_SERVER_ENV" is used to identify the platform type 
 * on which FFmpeg transcode operation to be run ("WINDOWS" or "LINUX"). Source and target paths are converted
 * between UNC and UNIX form when the FFmpeg platform differs from the local one.
 * 
 * The properties "UNIX_VIDEO_WORKING_AREA_UNC" and "UNIX_RELATIVE_VIDEO_WORKING_AREA" must be identical to each other
 * except the File Separator character. UNC path will have "\\" and UNIX path will have "/" as the file separator.
 */
public class FFMpegTranscodeServices implements VideoTranscodeServices{

	public static final Log log = LogFactory.getLog(FFMpegTranscodeServices.class);
	/**
	 * Stamped on the master metadata by retrieveVideoDataAndSupportingContents before it is saved.
	 */
	private static final String DEFAULT_STORAGE_STATUS = "Online";

	/** File extensions */
	protected Map<String,FileExtension> fileExtensions;

	/** MIME types */

	protected MimeTypes mimeTypes;

	/**
	 * @see VideoTranscodeServices#extractVideoMetadataForTranscode(List, String, SecuritySession)
	 */
	@Override
	public VideoData extractVideoMetadataForTranscode(List<String> srcFileName, String transcoderId,
			SecuritySession session) throws Exception {

		VideoData videoMetadata = null;
		// The settings here are read through SystemServices with the caller's session, while
		// submitVideoForTranscode reads the same keys through Preferences.
		String pathtoReplace = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId(
				"VIDEO", "TRANSCODE", "UNC_REPOSITORY"), session).getValue();
		String workingPath = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId(
				"CONTENT", "CONFIG", "VIDEO_FILE_STAGING_AREA"), session).getValue();
		String ffmpegEnv = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId(
				"TRANSCODE", "FFMPEG", "FFmpeg_SERVER_ENV"), session).getValue();


		// Paths are rewritten only for the two cross-platform pairs (local UNIX with a WINDOWS
		// FFmpeg server, local Windows with a LINUX one); when both sides match, the list is used
		// as given.
		if(SystemProperty.isUnixEnv()){

			/*
			 * Convert the UNC repository path of the sources to the local staging area path.
			 */
			if(StringUtils.isNotBlank(ffmpegEnv) && StringUtils.equalsIgnoreCase(ffmpegEnv, "WINDOWS")){

				List<String> listSrcFiles = new ArrayList<String>();

				for(String src : srcFileName){

					// The prefix swap runs before the separator swap so the prefix still matches
					// in UNC form; e.g. "\\srv\repo\a\b.mov" with repository "\\srv\repo" and
					// staging "/data/staging" becomes "/data/staging\a\b.mov", then
					// "/data/staging/a/b.mov".
					src = StringUtils.replaceOnce(src, pathtoReplace, workingPath);
					src = StringUtils.replace(src, "\\", "/");
					listSrcFiles.add(src);
				}
				// A new list is built and the parameter is reassigned, so the caller's list keeps
				// its original entries.
				srcFileName = listSrcFiles;
			}
		}
		else if(SystemProperty.isWindowsEnv()){

			String ffmpegStagingUnixPath = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId(
					"TRANSCODE", "FFMPEG", "FFmpeg_STAGING_UNIX_PATH"), session).getValue();

			if(StringUtils.isNotBlank(ffmpegEnv) && StringUtils.equalsIgnoreCase(ffmpegEnv, "LINUX")){
				List<String> listSrcFiles = new ArrayList<String>();

				for(String src : srcFileName){

					// Mirror of the UNIX case: the FFmpeg server's Unix staging prefix is replaced
					// by the local staging area, then every "/" becomes "\".
					src = StringUtils.replaceOnce(src, ffmpegStagingUnixPath, workingPath);	
					src = StringUtils.replace(src, "/", "\\");
					listSrcFiles.add(src);
				}
				srcFileName = listSrcFiles;
			}
		}	

		// Metadata is read from the converted list, and only the first result is returned; an
		// empty result gives null.
		List<VideoData> masterVideoMetadata = MediaInfoHelper.extractVideoMetadata(srcFileName);
		if(masterVideoMetadata != null && !masterVideoMetadata.isEmpty()){
			videoMetadata = masterVideoMetadata.get(0);
		}

		return videoMetadata;
	}

	/**
	 * @see VideoTranscodeServices#submitVideoForTranscode(List, String, String, SecuritySession)
	 */
	@Override
	@Deprecated
	public String submitVideoForTranscode(List<String> srcFileName,
			String transcoderId, String additionalProperties, SecuritySession session) throws Exception{

		throw new UnsupportedOperationException("This method is deprecated and a new method is available for submitting a job for transcode");
	}

	/**
	 * @see VideoTranscodeServices#submitVideoForTranscode(VideoConfig, SecuritySession)
	 */
	@Override
	public String submitVideoForTranscode(VideoConfig videoConfig,
			SecuritySession session) throws Exception{

		List<String> srcFileName = videoConfig.getSrcFileNames();
		String additionalProperties = videoConfig.getAdditionalProperties();
		String jobType = videoConfig.getJobType();
		// Cleared when no TargetPath is supplied; it later decides whether the request's target
		// gets the "generated" subfolder.
		boolean isTargetPathConfigured = true;

		log.trace(">>submitVideoForTranscode()");
		String transcodeJobId = null;
		try{

			String targetPath = null;
			// The properties use the form "key=value;key=value" and only TargetPath is read; a
			// later TargetPath entry overrides an earlier one. "TargetPath=" splits to a single
			// token, because split drops empty tokens, so it yields null.
			if(additionalProperties != null){
				String[] additionalProps = StringUtils.split(additionalProperties,";");
				for(String additionalProp : additionalProps){
					String[] property = StringUtils.split(additionalProp, "=");
					if(property[0].equals("TargetPath")){
						targetPath = property.length > 1 ? property[1] : null;

						log.debug("TargetPath configured in Process :"+targetPath);
					}
				}		
			}

			List<String> absFileNameList = new ArrayList<String>();
			String uncToRepo = Preferences.getPreference("VIDEO", "TRANSCODE", "UNC_REPOSITORY");
			String pathtoReplace = Preferences.getPreference("CONTENT", "CONFIG", "VIDEO_FILE_STAGING_AREA");
			String ffmpegEnv = Preferences.getPreference("TRANSCODE", "FFMPEG", "FFmpeg_SERVER_ENV");
			String ffmpegStagingUnixPath = null;
			String ffmpegTargetedUnc = null;
			String ffmpegTargetedUnixPath = null;

			/*
			 * Convert the source paths to the path form understood by the platform FFmpeg runs on:
			 * UNC paths for a WINDOWS FFmpeg server, UNIX paths for a LINUX FFmpeg server.
			 */
			for(String src : srcFileName){

				// Each source is turned into the FFmpeg platform's form, the inverse of
				// extractVideoMetadataForTranscode; e.g. "/data/staging/a/b.mov" becomes
				// "\\srv\repo/a/b.mov", then "\\srv\repo\a\b.mov".
				if(SystemProperty.isUnixEnv()){

					if(StringUtils.isNotBlank(ffmpegEnv) && StringUtils.equalsIgnoreCase(ffmpegEnv, "WINDOWS")){
						src = StringUtils.replaceOnce(src, pathtoReplace, uncToRepo);
						src = StringUtils.replace(src, "/", "\\");
					}
				}

				else if(SystemProperty.isWindowsEnv() 
						&& StringUtils.isNotBlank(ffmpegEnv) && StringUtils.equalsIgnoreCase(ffmpegEnv, "LINUX")){

					// For a LINUX server driven from Windows, the UNC repository prefix is
					// replaced by the server's Unix staging path and backslashes become "/"; both
					// preferences are read again on every iteration.
					ffmpegStagingUnixPath = Preferences.getPreference("TRANSCODE", "FFMPEG", "FFmpeg_STAGING_UNIX_PATH");
					pathtoReplace = Preferences.getPreference("VIDEO", "TRANSCODE", "UNC_REPOSITORY");
					src = StringUtils.replaceOnce(src, pathtoReplace, ffmpegStagingUnixPath);
					src = StringUtils.replace(src, "\\", "/");
				}

				log.debug("Source file for transcode job :"+src);
				absFileNameList.add(src);
			}

			// The target path gets the same conversion. The working-area UNC prefix, minus its
			// last character, is replaced by the FFmpeg target Unix path.
			if(SystemProperty.isWindowsEnv() 
					&& StringUtils.isNotBlank(ffmpegEnv) && StringUtils.equalsIgnoreCase(ffmpegEnv, "LINUX")){

				ffmpegTargetedUnc = Preferences.getPreference("VIDEO", "TRANSCODE", "UNIX_VIDEO_WORKING_AREA_UNC");

				//remove the last \
				ffmpegTargetedUnc = ffmpegTargetedUnc.substring(0, ffmpegTargetedUnc.length()-1);
				ffmpegTargetedUnixPath = Preferences.getPreference("TRANSCODE", "FFMPEG", "FFmpeg_TARGET_UNIX_PATH");
				// StringUtils.replaceOnce returns null for a null input, so a missing TargetPath
				// stays null and reaches the blank check below.
				targetPath = StringUtils.replaceOnce(targetPath, ffmpegTargetedUnc, ffmpegTargetedUnixPath);
				targetPath = StringUtils.replace(targetPath, "\\", "/");
			}	

			if(StringUtils.isBlank(targetPath)){
				isTargetPathConfigured = false;
				log.warn("TargetPath is not configured. Target files will be generated in the same location as source....");
				// Uses the first converted source, so the list must not be empty; e.g.
				// "/data/staging/a/b.mov" gives the folder "/data/staging/a".
				File sourceLocation = new File(absFileNameList.get(0)).getParentFile();
				targetPath = sourceLocation.getAbsolutePath();
				log.info("TargetPath is updated to:"+targetPath);

			}

			TranscodeJobRequest request = new TranscodeJobRequest();
			request.setTranscodeService(FFMpegTranscodeServices.class.getName());
			request.setJobInstanceId(videoConfig.getJobInstanceId());
			request.setSrcFiles(absFileNameList);
			request.setOtmmUserLoginName(session.getLoginName());
			// The internal base URL is preferred and the public one is its default; the empty
			// check covers an internal setting that exists but holds an empty string.
			String web_Apps_Base_Url = Preferences.getPreference("WEB_APPLICATIONS","CONFIG", "INTERNAL_WEB_APPS_BASE_URL", Preferences.getPreference("WEB_APPLICATIONS","CONFIG", "WEB_APPS_BASE_URL"));
			//When "INTERNAL_WEB_APPS_BASE_URL" is empty, use WEB_APPS_BASE_URL as the notify URL
			if(web_Apps_Base_Url.isEmpty()){
				web_Apps_Base_Url = Preferences.getPreference("WEB_APPLICATIONS","CONFIG", "WEB_APPS_BASE_URL");
			}
			request.setNotifyServer(web_Apps_Base_Url);

			File targetPathDir = null;

			// A local UNIX host with a LINUX server needs no source conversion, but a target given
			// as a UNC working-area path is mapped to the Unix working area. E.g.
			// "\\srv\work\job1" with "/usr/local/videoStaging" becomes
			// "/usr/local/videoStaging\job1", then "/usr/local/videoStaging/job1".
			if(SystemProperty.isUnixEnv() && StringUtils.isNotBlank(ffmpegEnv) && 
					StringUtils.equalsIgnoreCase(ffmpegEnv, "LINUX")){			

				String uncPath = getUnixVideoWorkingPath();
				if(StringUtils.isNotBlank(uncPath) && targetPath.indexOf(uncPath) != -1){

					log.info("Target path is configured as UNC path."
							+ "Converting UNC to UNIX equivalent for:"+targetPath);
					targetPath = StringUtils.replaceOnce(targetPath, uncPath, getUnixVideoWorkingPathAbsolute());
					targetPath = StringUtils.replace(targetPath, "\\", "/");
				}		
				log.info("Resolved target path for unix:"+targetPath);
			}

			targetPathDir = new File(targetPath);

			// Only the request gets the "generated" suffix; the local targetPath keeps the bare
			// folder, so the localhost branch below sees no "generated" ending and replaces it
			// with "<folder>/<jobId>/generated".
			if(!isTargetPathConfigured){
				request.setTargetPath(targetPathDir.getAbsolutePath()+File.separator+"generated");
			}
			else
			{
				request.setTargetPath(targetPath);
			}

			// Only the first metadata collection decides whether the asset is a clip.
			MetadataCollection[] clipMetadataCollection = VideoTranscodeHelper.getVideoMetadata(
					videoConfig.getAssetId(), session);
			String contentSubType = null;

			if(clipMetadataCollection != null && clipMetadataCollection.length > 0){
				contentSubType = VideoTranscodeHelper.getContentSubType(clipMetadataCollection[0], session);
			}
			if(contentSubType != null && contentSubType.equals("CLIP")){
				String parentId = VideoTranscodeHelper.getClipParentAssetId(clipMetadataCollection[0], session);
				AssetIdentifier parentAssetId = new AssetIdentifier(parentId);
				MetadataCollection[] parentVideoMetadataCollection = VideoTranscodeHelper.getVideoMetadata(parentAssetId, session);

				// Clip and parent collections are paired by index below, so their lengths must
				// match.
				if(clipMetadataCollection.length != parentVideoMetadataCollection.length){
					throw new BaseTeamsException("message.error.video.transcode.job.failed", "Parent Video and Clip Video metadata collections are not matched." +
							" Unable to submit transcode Job.");
				}

				// Each pass overwrites the request's time codes and output name, so the values
				// from the last collection are the ones submitted.
				for(int i=0; i<clipMetadataCollection.length; i++){
					String startTimeCode, endTimeCode;

					String frameRate = VideoTranscodeHelper.getFrameRate(clipMetadataCollection[i], session);
					if(frameRate == null){
						frameRate = getDefaultFrameRate();
					}
					Long parentVideoStartTime = VideoTranscodeHelper.getVideoStartMsec(parentVideoMetadataCollection[i], session);
					/*
					 * If the parent video has a start offset, calculate zero based start and end time codes for the clip.
					 */
					if(parentVideoStartTime > 0){
						Long clipStartTime = VideoTranscodeHelper.getVideoStartMsec(clipMetadataCollection[i], session);						
						Long zeroBasedStartTime = clipStartTime - parentVideoStartTime;
						Long clipEndTime = VideoTranscodeHelper.getVideoEndMsec(clipMetadataCollection[i], session);
						Long duration = clipEndTime - clipStartTime;
						Long zeroBasedEndTime = zeroBasedStartTime + duration;

						// A negative zero-based start means the clip begins before its parent,
						// which cannot be trimmed.
						if(zeroBasedStartTime < 0){
							throw new BaseTeamsException("message.error.video.transcode.job.failed", 
									"Clip start time is less than to start time of parent video." );
						}							
						startTimeCode = VideoTimecodeUtil.convertMsecWithOffsetToSmpte(zeroBasedStartTime, 0L, Float.parseFloat(frameRate));
						endTimeCode = VideoTimecodeUtil.convertMsecWithOffsetToSmpte(zeroBasedEndTime, 0L, Float.parseFloat(frameRate));
					}
					else{
						startTimeCode = VideoTranscodeHelper.getVideoStartTimeCode(clipMetadataCollection[i], session);
						endTimeCode = VideoTranscodeHelper.getVideoEndTimeCode(clipMetadataCollection[i], session);
					}

					// The last two characters of the SMPTE code are the frame count. Frames
					// divided by the frame rate give a fraction of a second that replaces the
					// ":FF" field. E.g. "00:00:10:15" at 29.97 gives 15/29.97≈0.5005, formatted to
					// three places as 501, and becomes "00:00:10.501".
					String startTimeFrames = startTimeCode.substring(startTimeCode.length()-2);
					String endTimeFrames = endTimeCode.substring(endTimeCode.length()-2);

					float fRate = Float.valueOf(frameRate);
					float startTimeMilliSeconds = (Integer.valueOf(startTimeFrames)) / fRate;
					float endTimeMilliSeconds = (Integer.valueOf(endTimeFrames)) / fRate;
					DecimalFormat df = new DecimalFormat("#.###");

					String startMilliSec = df.format(startTimeMilliSeconds);
					String endMilliSec = df.format(endTimeMilliSeconds);
					// If the formatted value has no ".", indexOf returns -1 and the whole
					// formatted string is appended after the dot.
					startTimeCode = new StringBuilder(startTimeCode.substring(0, startTimeCode.length()-3)).
							append(".").append(startMilliSec.substring(startMilliSec.indexOf(".")+1)).toString();
					endTimeCode = new StringBuilder(endTimeCode.substring(0, endTimeCode.length()-3)).
					append(".").append(endMilliSec.substring(endMilliSec.indexOf(".")+1)).toString();

					request.setStartTimeCode(startTimeCode);
					request.setEndTimeCode(endTimeCode);

					String baseFileName = VideoTranscodeHelper.getClipName(clipMetadataCollection[i], session);
					CharsetEncoder encoder = Charset.forName("ASCII").newEncoder();
					// A non-ASCII clip name is replaced by the rename prefix plus the asset id; a
					// null clip name is passed through unchanged.
					if(baseFileName != null && !encoder.canEncode(baseFileName)){
						baseFileName = TranscodeUtil.videoFileRenamePrefix+ videoConfig.getAssetId().toString();
					}
					request.setOutputFileName(baseFileName);
				}
			}else{

				// Non-clip assets take the base name of the first converted source; e.g.
				// "\\srv\repo\a\b.mov" gives "b".
				String fileName = request.getSrcFiles().get(0);
				request.setOutputFileName(FilenameUtils.getBaseName(fileName));
			}

			// Order matters: getRequestParams reads the time codes set above, and
			// setOutputFileName reads the extension from those parameters and the target path.
			request.setRequestParameters(getRequestParams(videoConfig,request));
			setOutputFileName(request);

			log.debug("Output filename for the transcode request is set to:"+request.getOutputFileName());

			VideoTranscodeJob job = new VideoTranscodeJob();
			job.setAssetId(videoConfig.getAssetId());
			job.setJobRequest(request);
			job.setStatus("QUEUED");
			job.setJobType(jobType);
			job.setSubmitTime(new Date(System.currentTimeMillis()));

			/*
			 * Message notifying the video transcode topic to start processing the transcode jobs.
			 */
			Map<String,Object> messageMap = new HashMap<String,Object>();
			// The entries act as a start signal and carry the session id and login name to the
			// topic's listeners.
			messageMap.put("Start Processing Transcode Jobs", "Start Processing Transcode Jobs");
			messageMap.put("sessionId", session.getId());
			messageMap.put("loginName", session.getLoginName());

			String transcodeHost = Preferences.getPreference("VIDEO", "TRANSCODE", "TRANSCODE_HOST");
			// Only a TRANSCODE_HOST of "localhost", in any case, is handled here; any other value,
			// blank included, goes to the remote branch.
			if(StringUtils.isNotBlank(transcodeHost) && transcodeHost.equalsIgnoreCase("localhost")){
				// The caller's job instance id is reused when present, otherwise a random UUID
				// names the job folder.
				transcodeJobId = StringUtils.isBlank(request.getJobInstanceId()) ? 
						UUID.randomUUID().toString() : request.getJobInstanceId();
						job.setJobId(transcodeJobId);

						if(!targetPath.endsWith("generated")){
							// E.g. "/data/out" becomes "/data/out/<jobId>/generated"; the folders
							// are created here because no remote server will do it.
							targetPath = targetPath+File.separator+transcodeJobId+File.separator+"generated";
							job.getJobRequest().setTargetPath(targetPath);
							/*
							 * Since it is targeted for localhost, create all the directories here.
							 */
							File outputFileLocation = new File(job.getJobRequest().getTargetPath());
							outputFileLocation.mkdirs();
							log.debug("Target path set to:"+outputFileLocation.getAbsolutePath());
						}

						// The id returned by the store replaces the one generated above and is
						// what the method returns.
						transcodeJobId = VideoServices.getInstance().createOrUpdateVideoTranscodeJob(job, session);

						JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, MessageConstants.TOPIC_NAME__VIDEO_TRANSCODE,"Start Processing Video Transcode jobs", JmsUtil.buildMessageListForOneMessageMap(messageMap),false, false);
						log.info("Video transcode job id of the submitted job:"+transcodeJobId);
			}

			else{
				/*
				 * Transcode will be processed on a remote server. Submit the job to it.
				 */
				String priority = Preferences.getPreference("VIDEO", "TRANSCODE", "TRANSCODE_JOB_PRIORITY", "MEDIUM");

				// MEDIUM is the default when the preference is unset; any value other than MEDIUM
				// or HIGH maps to LOW.
				if(priority.equalsIgnoreCase("MEDIUM")){
					job.setJobPriority(VideoConstants.JobPriority.MEDIUM.getPriority());
				}else if(priority.equalsIgnoreCase("HIGH")){
					job.setJobPriority(VideoConstants.JobPriority.HIGH.getPriority());
				}else{
					job.setJobPriority(VideoConstants.JobPriority.LOW.getPriority());
				}

				VideoTranscodeJob videoTranscodeJob = FFMpegTranscodeHelper.submitJobToFFMpeg(transcodeHost, job, VideoTranscodeJob.class);	

				log.debug("Transcode will be processed on a remote server for the transcode job:"+transcodeJobId);

				// A null or failed submission is only logged, so transcodeJobId stays null and
				// null is returned.
				if(videoTranscodeJob == null){
					log.error("An error occured during the FFMpeg Video Transcode job submission");	
				}
				else if(StringUtils.isNotBlank(videoTranscodeJob.getErrorDetail())){
					log.error("An error occured during the FFMpeg Video Transcode job submission"+videoTranscodeJob.getErrorDetail());
				}
				else{
					/*
					 * Job is successfully submitted to the remote server. Save the transcode
					 * job returned by the remote server locally.
					 */
					log.info("Video transcode job id of the submitted job:"+videoTranscodeJob.getJobId());
					transcodeJobId = VideoServices.getInstance().createOrUpdateVideoTranscodeJob(videoTranscodeJob, session);
				}
			}

			log.trace("<< submitVideoForTranscode()");

		}catch(Exception e){
			// Every failure, including the BaseTeamsExceptions thrown above, is wrapped in one
			// submit-failure exception that keeps the cause.
			throw new BaseTeamsException("message.error.video.transcode.submit.message.failed", "Unable to create transcode job with the given input parameters", e);
		}			
		return transcodeJobId;

	}

	/**
	 * Makes the output file name of the TranscodeJobRequest unique when a file with the same name
	 * already exists in the target path.
	 * 
	 * @param request
	 */
	private void setOutputFileName(TranscodeJobRequest request) {
		// E.g. target "/out", name "b", extension ".mp4": if "/out/b.mp4" exists, a unique name is
		// generated against the file names collected from "/out" and its base name becomes the
		// output name. Without an extension or output name nothing is checked.
		String ext = getProxyFileExtensionFromRequest(request.getRequestParameters());
		String outputFileName = request.getOutputFileName();
		if(StringUtils.isNotBlank(ext) && StringUtils.isNotBlank(outputFileName)){
			String targetPath = request.getTargetPath();
			String outputFileAbsolutePath = targetPath+File.separator+outputFileName+ext;

			File outputFile = new File(outputFileAbsolutePath);
			if(outputFile.exists()){
				log.info("Output file with name :"+outputFileName+" already exists. Generating unique file name..");

				/*
				 * Target file already exists. Rename the file with some auto generated name for conflict resolution.
				 */
				String generatedFileName = FilenameConflictUtils.generateUniqueFilename(
						outputFileName+ext, 
						FilenameConflictUtils.collectFilenames(new File(targetPath)));

				log.info("Generated filename after conflict resolution:"+generatedFileName);
				request.setOutputFileName(FilenameUtils.getBaseName(generatedFileName));
			}
		}		
	}

	/**
	 * Gets the proxy file extension including '.' from the requestParams. If the params does not contain
	 * the proxy file name, blank will be returned.
	 * 
	 * @param requestParameters
	 */
	private String getProxyFileExtensionFromRequest(String requestParameters) {
		String ext = "";
		if(StringUtils.isNotBlank(requestParameters)){
			// Parameters are split on single spaces and the last token is taken as the output file
			// template; e.g. "... -s 640x360 out.mp4" yields ".mp4", and a last token with no
			// extension yields "".
			String[] reqParams = requestParameters.split(" ");
			String proxyFileNameTemplate = reqParams[reqParams.length -1]; 
			ext = FilenameUtils.getExtension(proxyFileNameTemplate);
			if(StringUtils.isNotBlank(ext)){
				ext = "." + ext;
			}
		}
		return ext;
	}

	/**
	 * This method gets the request template for the FFMpeg configuration. This method will apply the media
	 * trim settings, if any passed in TranscodeJobRequest.
	 * 
	 * The media encode settings string with trim settings enabled looks like: -ss 00:00:00.0 -to 00:00:50.0 or
	 * -ss START_TIME -to END_TIME This will be replacing the parameter MEDIA_TRIM_SETTINGS in the request params.
	 * 
	 * @param videoConfig
	 * @param request
	 */
	private String getRequestParams(VideoConfig videoConfig,
			TranscodeJobRequest request) {

		// The template is the preference named by the config's transcode job; its placeholders are
		// replaced below. With no source files it is returned unchanged.
		String requestParams = Preferences.getPreference("VIDEO", "TRANSCODE", videoConfig.getTranscodeJob());
		List<String> srcFileNames = request.getSrcFiles();

		/* Apply trim settings to the request, if supplied*/
		if(srcFileNames != null && !srcFileNames.isEmpty()){
			StringBuffer mediaTrimSettings = new StringBuffer("");
			if(StringUtils.isNotBlank(request.getStartTimeCode())){
				mediaTrimSettings.append("-ss").append(" ").append(request.getStartTimeCode());
			}

			if(StringUtils.isNotBlank(request.getEndTimeCode())){
				if(StringUtils.isNotBlank(request.getStartTimeCode())){
					mediaTrimSettings.append(" ");
				}
				mediaTrimSettings.append("-to").append(" ").append(request.getEndTimeCode());
			}

			// With no trim settings, the placeholder is removed together with its trailing space
			// so no double space is left; with both codes the text is e.g. "-ss 00:00:10.501 -to
			// 00:00:40.2".
			String stringToReplace = StringUtils.isNotBlank(mediaTrimSettings.toString()) ? 
					"MEDIA_TRIM_SETTINGS" : "MEDIA_TRIM_SETTINGS ";

					requestParams = requestParams.replace(stringToReplace, mediaTrimSettings.toString());

					/*
					 * Replace default master frame rate and aspect ratio
					 */

					VideoData videoData = videoConfig.getVideoData();
					// The master's frame rate is used only when it is positive; otherwise, or
					// without VideoData, the default preference (29.97 unless set) is used.
					String frameRate = videoData == null ? getDefaultFrameRate() : videoData.getFrameRate() > 0 ? 
							String.valueOf(videoData.getFrameRate()) : getDefaultFrameRate();

					String aspectRatio = videoData == null ? VideoTranscodeHelper.getDefaultAspectRatio() : 
						(StringUtils.isNotBlank(videoData.getAspectRatio()) ? videoData.getAspectRatio() : 
							VideoTranscodeHelper.getDefaultAspectRatio());

					/*
					 * Set the frame sizes for proxy and keyframe generation from the default frame size settings.
					 */			
					String frameSize = VideoTranscodeHelper.getDefaultMediaFrameSize();

					/*
					 * Alter the frame size based on the aspect ratio.
					 */
					frameSize = VideoTranscodeHelper.calculateFrameSize(aspectRatio, frameSize);

					requestParams = requestParams.replace("PROXY_FRAME_SIZE", frameSize);

					String keyframeSize = VideoTranscodeHelper.getDefaultMediaKeyFrameSize();
					keyframeSize = VideoTranscodeHelper.calculateFrameSize(aspectRatio, keyframeSize);

					requestParams = requestParams.replace("KEYFRAME_SIZE", keyframeSize);


					// String.replace swaps every occurrence of a placeholder, not just the first.
					requestParams = requestParams.replace("MASTER_FRAME_RATE",frameRate);
					requestParams = requestParams.replace("MASTER_ASPECT_RATIO",aspectRatio);

		}
		return requestParams;
	}


	/**
	 * @see VideoTranscodeServices#getTranscodeStatus(String, SecuritySession)
	 */
	@Override
	public TranscodeStatus getTranscodeStatus(String transcodeJobId, SecuritySession session)
	throws Exception {
		log.trace(">>getTranscodeStatus()");

		TranscodeStatus jobInfo = null;
		try{			
			// Status comes from the stored job record; an ERROR status is logged but still
			// returned to the caller.
			jobInfo =  VideoServices.getInstance().getTranscodeStatus(transcodeJobId, session);

			if(log.isDebugEnabled() && jobInfo != null){
				log.debug("Job id: "+jobInfo.getJobId());
				log.debug("Job Status: "+jobInfo.getStatus());
				log.debug("Job Progress: "+jobInfo.getProcessComplete());
				log.debug("Start time: "+jobInfo.getStartedTime());
				log.debug("Completed time: "+jobInfo.getCompletedTime());
			}
			if(jobInfo != null && jobInfo.getStatus().equalsIgnoreCase("ERROR")){
				log.error("Transcode job '"+transcodeJobId+"' failed with error :"+jobInfo.getErrorDetail());
			}
		}catch(Exception e){
			throw new BaseTeamsException("message.error.video.transcode.status.retrieval.failed", "Unable to get job status for the transcode job :"+transcodeJobId,e);	
		}

		log.debug("<<getTranscodeStatus()");

		return jobInfo;
	}


	/**
	 * @see VideoTranscodeServices#retrieveProxy(String, String, SecuritySession)
	 */
	@Override
	@Deprecated
	public VideoData retrieveProxy(String transcodeJobId, String assetId,
			SecuritySession session) throws Exception{
		VideoData proxy = null;
		// Runs the full content retrieval without saving anything and returns only the first
		// proxy.
		VideoContent videoContent = retrieveVideoData(transcodeJobId, assetId, session);
		if(videoContent != null 
				&& videoContent.getVideoProxyData() != null
				&& !videoContent.getVideoProxyData().isEmpty()){
			proxy = videoContent.getVideoProxyData().get(0);
		}
		return proxy;
	}	


	/**
	 * @see VideoTranscodeServices#retrieveKeyframes(String, String, SecuritySession)
	 */
	@Override
	@Deprecated
	public List<VideoKeyframe> retrieveKeyframes(
			String transcodeJobId, String assetId, SecuritySession session)
					throws Exception {
		List<VideoKeyframe> keyframes = null;
		// Also a full retrieval without saving; only the keyframe list is kept.
		VideoContent videoContent = retrieveVideoData(transcodeJobId, assetId, session);
		if(videoContent != null 
				&& videoContent.getKeyFrames() != null ){
			keyframes = videoContent.getKeyFrames();
		}
		return keyframes;
	}

	@Override
	@Deprecated
	public String getFullVideoPath(String path, String fileName, String userId){
		throw new UnsupportedOperationException("This method is deprecated and a new method is available for retrieving file path");
	}

	@Override
	public String getFullVideoPath(VideoConfig videoConfig, SecuritySession session) throws Exception{

		String path = videoConfig.getFilePath();
		String userId = videoConfig.getUserId();
		String fileName = null;
		// For a clip asset the master asset's id is used, so renamed files are named after the
		// master.
		String assetId = videoConfig.getAssetId().toString();
		Asset asset = VideoTranscodeHelper.retrieveAsset(videoConfig.getAssetId(), session);
		if (VideoTranscodeHelper.isVideoClipAsset(asset)){
			assetId = VideoTranscodeHelper.getMasterAssetIdentifierOfClipAsset(asset).toString();
		}

		if(fileName == null){

			// The file name comes from the first source file name in the config.
			fileName = videoConfig.getSrcFileNames().get(0);
		}

		String fullVideoPath = VideoTranscodeHelper.getFullVideoPathHelper(path, fileName, userId);

		CharsetEncoder encoder = Charset.forName("ASCII").newEncoder();

		/*
		 * Use an asset id based file name if the file name is not ASCII
		 */
		if(fullVideoPath == null && fileName != null && !encoder.canEncode(fileName)){

			fileName = TranscodeUtil.videoFileRenamePrefix+assetId+"."+FilenameUtils.getExtension(fileName);
			fullVideoPath = VideoTranscodeHelper.getFullVideoPathHelper(path, fileName, userId);		
		}

		// The resolved path is passed through an ASCII rename keyed by the chosen asset id before
		// it is returned.
		return TranscodeUtil.renameToAsciiFileName(assetId, fullVideoPath);

	}


	protected Map<String,FileExtension> getFileExtenstions(SecuritySession secSession)
	throws BaseTeamsException {
		if (log.isDebugEnabled()) {
			log.debug(">>getFileExtenstions()");
		}
		// The session given on the first call loads the cache; later sessions get the same map.
		if (fileExtensions == null) {
			fileExtensions = ContentServices.getInstance().retrieveAllFileExtensions(secSession);
		}
		if (log.isDebugEnabled()) {
			log.debug("<<getFileExtenstions()");
		}
		return fileExtensions;
	}

	protected MimeTypes getAllMimeTypes(SecuritySession secSession)
	throws BaseTeamsException {
		if (log.isDebugEnabled()) {
			log.debug(">>getAllMimeTypes()");
		}
		// Same lazy caching as the file extension map.
		if (mimeTypes == null) {
			mimeTypes = ContentServices.getInstance().retrieveAllMimeTypes(secSession);
		}
		if (log.isDebugEnabled()) {
			log.debug("<<getAllMimeTypes()");
		}
		return mimeTypes;
	}	

	/**
	 * Retrieves the transcoded content of the job, updates the asset with it and sends a message
	 * for cleaning up the transcode working folder.
	 * 
	 * Cleanup of the folder is left to the managed directory cleanup when the transcoded files are
	 * located under the source digital essence location.
	 * 
	 * @see VideoTranscodeServices#retrieveAndUpdateVideoData(String, String, VideoData, SecuritySession)
	 */
	@Override
	public void retrieveAndUpdateVideoData(String transcodeJobId, String assetId, VideoData videoMetadata,
			SecuritySession session) throws Exception {

		// Filled during retrieval with the proxy file paths; its first entry decides which folder
		// is cleaned up.
		List<String> filesList = new ArrayList<String>();
		VideoContent videoContent = new VideoContent(assetId);
		videoContent = retrieveVideoDataAndSupportingContents(transcodeJobId, videoContent, 
				filesList, videoMetadata, session);

		String sourceFileLocation = null;
		if(videoContent.getAssetMetadata() != null){
			sourceFileLocation = videoContent.getAssetMetadata().getDigitalEssenceLocation();
			// The location is kept only for the cleanup decision below and is cleared on the
			// metadata before it is saved.
			videoContent.getAssetMetadata().setDigitalEssenceLocation(null);
		}

		updateVideoData(videoContent, session);

		/*
		 * Send message to clean up the temp directory.
		 */
		if(filesList.size() > 0){
			String deleteFile = filesList.get(0);
			File targetFile = new File(deleteFile);
			List<String> folderToDelete = new ArrayList<String>();
			// If the first file's folder equals or contains the source location, no folder is
			// queued. The cleanup message is still sent, with an empty list.
			if(StringUtils.isNotBlank(sourceFileLocation) && 
					(targetFile.getParent().equalsIgnoreCase(sourceFileLocation) || targetFile.getParent().contains(sourceFileLocation))){
				/*
				 * Transcoded files are under the source location. Lets perform a managed folder cleanup.
				 */
				log.debug("Cleanup will be done as part of managed directory cleanup for the job:"+transcodeJobId);
			}
			else{
				// A "generated" folder is removed through its parent, which matches the
				// "<target>/<jobId>/generated" layout made on submission.
				if(targetFile.getParentFile().getName().equalsIgnoreCase("generated")){
					folderToDelete.add(targetFile.getParentFile().getParent());
				}
				else{
					folderToDelete.add(targetFile.getParent());	
				}
				log.debug("Folder to delete:"+folderToDelete.get(0));
			}

			/*
			 * Send message for cleaning up the source file after the content has been updated.
			 */
			VideoTranscodeHelper.sendCleanupSourceAndTranscodedDataMessage(folderToDelete, transcodeJobId, session);
		}
	}

	@Override
	public VideoContent retrieveVideoData(String transcodeJobId, String assetId,
			SecuritySession session) throws Exception {

		List<String> filesList = new ArrayList<String>();
		VideoContent content = new VideoContent(assetId);
		// No metadata is passed, so it is extracted from the job's source files; the collected
		// file list is discarded.
		return retrieveVideoDataAndSupportingContents(transcodeJobId, content, filesList, null, session);

	}

	private VideoContent retrieveVideoDataAndSupportingContents(String transcodeJobId, 
			VideoContent videoContent, List<String> filesList, VideoData videoMetadata, SecuritySession session) 
	throws Exception{

		String assetId = videoContent.getAssetId();

		log.trace(">>retrieveVideoDataAndSupportingContents started for the asset:"+assetId);
		log.debug("Transcode job id for retrieving asset data is :"+transcodeJobId);

		try{
			Map<String,FileExtension> fileExts = getFileExtenstions(session);
			VideoTranscodeJob transcodeJob = VideoServices.getInstance().getTranscodeJob(transcodeJobId, session);

			/*
			 * The source and target paths stored with the TranscodeJob are in the form of the FFmpeg
			 * platform. Convert them back to the form of the local platform.
			 */
			String pathtoReplace = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId(
					"VIDEO", "TRANSCODE", "UNC_REPOSITORY"), session).getValue();
			String workingPath = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId(
					"CONTENT", "CONFIG", "VIDEO_FILE_STAGING_AREA"), session).getValue();
			String ffmpegEnv = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId(
					"TRANSCODE", "FFMPEG", "FFmpeg_SERVER_ENV"), session).getValue();

			String ffmpegTargetedUnixPath = null;
			String ffmpegTargetedUnc = null;

			// Reverses the submission-time conversion on the fetched job's request, so the helpers
			// below read local paths.
			if(SystemProperty.isUnixEnv()){
				if(StringUtils.isNotBlank(ffmpegEnv) && StringUtils.equalsIgnoreCase(ffmpegEnv, "WINDOWS")){
					List<String> srcFiles = transcodeJob.getJobRequest().getSrcFiles();
					List<String> listSrcFiles = new ArrayList<String>();

					for(String src : srcFiles){

						src = StringUtils.replaceOnce(src, pathtoReplace, workingPath);
						src = StringUtils.replace(src, "\\", "/");
						listSrcFiles.add(src);
					}

					String uncPath = getUnixVideoWorkingPath();
					String targetPath = transcodeJob.getJobRequest().getTargetPath();
					// For a UNIX host with a WINDOWS server, a UNC working-area target is mapped
					// to the Unix working area, as in submission.
					if(StringUtils.isNotBlank(uncPath) && targetPath.indexOf(uncPath) != -1){

						log.info("Target path is configured as UNC path."
								+ "Converting UNC to UNIX equivalent for:"+targetPath);
						targetPath = StringUtils.replaceOnce(targetPath, uncPath, getUnixVideoWorkingPathAbsolute());
						targetPath = StringUtils.replace(targetPath, "\\", "/");

					}		
					log.info("Resolved target path for unix:"+targetPath);
					transcodeJob.getJobRequest().setTargetPath(targetPath);
					transcodeJob.getJobRequest().setSrcFiles(listSrcFiles);
				}

			}
			else if(SystemProperty.isWindowsEnv()){

				String ffmpegStagingUnixPath = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId(
						"TRANSCODE", "FFMPEG", "FFmpeg_STAGING_UNIX_PATH"), session).getValue();

				if(StringUtils.isNotBlank(ffmpegEnv) && StringUtils.equalsIgnoreCase(ffmpegEnv, "LINUX")){
					List<String> srcFiles = transcodeJob.getJobRequest().getSrcFiles();
					List<String> listSrcFiles = new ArrayList<String>();

					for(String src : srcFiles){

						// Sources are mapped from the server's Unix staging path to the local
						// staging area, not back to the UNC repository.
						src = StringUtils.replaceOnce(src, ffmpegStagingUnixPath, workingPath);
						src = StringUtils.replace(src, "/", "\\");
						listSrcFiles.add(src);
					}
					transcodeJob.getJobRequest().setSrcFiles(listSrcFiles);

					ffmpegTargetedUnc = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId(
							"VIDEO", "TRANSCODE", "UNIX_VIDEO_WORKING_AREA_UNC"), session).getValue();

					//remove the last \
					ffmpegTargetedUnc = ffmpegTargetedUnc.substring(0, ffmpegTargetedUnc.length()-1);
					ffmpegTargetedUnixPath = SystemServices.getInstance().retrieveSystemSettingsByPrefDataId(new PrefDataId(
							"TRANSCODE", "FFMPEG", "FFmpeg_TARGET_UNIX_PATH"), session).getValue();
					String targetPath = transcodeJob.getJobRequest().getTargetPath();
					// E.g. target "/ffmpeg/out/job1/generated" with Unix path "/ffmpeg/out" and
					// UNC "\\srv\work" becomes "\\srv\work\job1\generated".
					targetPath = StringUtils.replaceOnce(targetPath, ffmpegTargetedUnixPath, ffmpegTargetedUnc);
					targetPath = StringUtils.replace(targetPath, "/", "\\");
					transcodeJob.getJobRequest().setTargetPath(targetPath);
				}				
			}

			// Metadata is extracted only when the caller supplied none; only the first result is
			// used.
			if(videoMetadata == null){	
				List<VideoData> masterVideoMetadata = MediaInfoHelper.extractVideoMetadata(
						transcodeJob.getJobRequest().getSrcFiles());
				if(masterVideoMetadata != null && !masterVideoMetadata.isEmpty()){
					videoMetadata = masterVideoMetadata.get(0);
				}
			}

			// Every master gets reference id "1" and the "Online" storage status before being
			// attached.
			videoMetadata.setVideoReferenceId("1");
			videoMetadata.setStorageStatus(DEFAULT_STORAGE_STATUS);
			videoContent.setAssetMetadata(videoMetadata);

			List<VideoKeyframe> keyFrames = FFMpegTranscodeHelper.getAllKeyframes(videoContent, transcodeJob, filesList);
			videoContent.setKeyFrames(keyFrames);

			// The index comes from PRIMARY_KEYFRAME, defaulting to "0", and must parse as an
			// integer.
			int primaryKeyFrameIndex = Integer.parseInt(getPrimaryKeyFrame());
			TranscodeUtil.setPrimaryKeyframeIndex(videoContent, primaryKeyFrameIndex);

			/*
			 * Get the original asset file name.
			 */
			String originalAssetName = null;
			// The master content's name is preferred, with the asset name as a fallback; the
			// result drives the proxy file renaming.
			if (assetId != null) {
				Asset asset = VideoTranscodeHelper.retrieveAsset(
						new AssetIdentifier(assetId), session);

				if(asset != null){
					AssetContentInfo contentInfo = asset.getAssetContentInfo();
					if(contentInfo != null && contentInfo.getMasterContent() != null){
						originalAssetName = contentInfo.getMasterContent().getName();	
					}	
					else if(asset.getName() != null){	
						originalAssetName = asset.getName();
					}
				}
			}

			List<String> proxyFilesList = new ArrayList<String>();
			List<VideoData> videoProxies = FFMpegTranscodeHelper.getAllProxies(videoContent, transcodeJob, fileExts, proxyFilesList);
			// Proxy paths are added to the caller's list before the rename call.
			filesList.addAll(proxyFilesList);
			TranscodeUtil.renameFiles(proxyFilesList,originalAssetName,assetId);
			/*
			 * Skip the anchor files; the proxies are assumed to be in the same order as their files
			 * in the proxy files list.
			 */
			int filesListIndex = 0;
			for(VideoData videoData : videoProxies){

				// Anchor files are skipped while pairing. E.g. files
				// ["x.anchor","p1.mp4","p2.mp4"] and two proxies give "p1.mp4" and "p2.mp4". There
				// must be at least as many non-anchor files as proxies.
				while(proxyFilesList.get(filesListIndex).endsWith(".anchor")){
					filesListIndex++;
				}	
				videoData.setDigitalEssenceName(FilenameUtils.getName(proxyFilesList.get(filesListIndex++)));
			}

			videoContent.setVideoProxyData(videoProxies);
		}
		catch(Exception e){
			// The job is marked as failed with the error message before the exception is passed
			// on.
			VideoStatusHelper.updateVideoJobStatus(transcodeJobId, true, e.getMessage(), session);	
			throw e;
		}

		log.trace("<<retrieveVideoDataAndSupportingContents completed for the asset:"+assetId);
		return videoContent;
	}

	@Override
	public void updateVideoData(VideoContent content,
			SecuritySession session) throws Exception {

		String assetId = content.getAssetId();
		log.trace(">>updateVideoData started for the asset:"+assetId);
		AssetIdentifier identifier = new AssetIdentifier(assetId);		

		try{
			// The lock is held only for the update; the finally block unlocks even when locking or
			// saving throws.
			AssetServices.getInstance().lockAsset(identifier, session);
			try {
				VideoServices.getInstance().updateVideoData(content, session);
			} catch (BaseTeamsException bse) {
				// Save failures are rewrapped with a content-save message that names the asset.
				throw new BaseTeamsException("message.error.video.transcode.save.content.failed", "Saving Video Content failed for the asset:"+assetId, bse);
			}
		}catch(BaseTeamsException bse){
			throw bse;
		}
		finally {
			/*
			 * ALWAYS unlock the asset
			 */
			AssetServices.getInstance().unlockAsset(identifier, session);
		}

		log.trace("<<updateVideoData completed for the asset:"+assetId);
	}

	/**
	 * Gets the configured index of the primary keyframe.
	 */
	private static String getPrimaryKeyFrame() {
		// Read as a string; the caller parses it to an int.
		return Preferences.getPreference("VIDEO", "TRANSCODE", "PRIMARY_KEYFRAME", "0");
	}

	/**
	 * Gets the default frame rate for the master.
	 */
	private static String getDefaultFrameRate() {
		// Used for clips without a frame rate and for the MASTER_FRAME_RATE placeholder.
		return Preferences.getPreference("VIDEO", "TRANSCODE", "DEFAULT_FRAMERATE", "29.97");
	}

	/**
	 * Gets the file separator removed unc version of the unix video working path,
	 * i.e. a trailing "\" is removed.
	 */
	private static String getUnixVideoWorkingPath(){
		String uncPath = Preferences.getPreference("VIDEO", "TRANSCODE", "UNIX_VIDEO_WORKING_AREA_UNC");

		// E.g. "\\srv\work\" becomes "\\srv\work"; a value without a trailing backslash is
		// returned as is.
		String pathWithoutEndFileSeparator = 
			StringUtils.isNotBlank(uncPath) && uncPath.endsWith("\\") ? 
					uncPath.substring(0, uncPath.length() - 1) : uncPath;

			return pathWithoutEndFileSeparator;
	}

	/**
	 * Gets the file separator removed unix version of the unix video working path.
	 * i.e. /user/local/videoStaging/ => /user/local/videoStaging
	 */
	private static String getUnixVideoWorkingPathAbsolute(){
		String unixPath = Preferences.getPreference("VIDEO", "TRANSCODE", "UNIX_RELATIVE_VIDEO_WORKING_AREA");

		// Only one trailing "/" is removed, so the result joins with the remainder of a converted
		// UNC path.
		String pathWithoutEndFileSeparator = 
			StringUtils.isNotBlank(unixPath) && unixPath.endsWith("/") ? 
					unixPath.substring(0, unixPath.length() - 1) : unixPath;

			return pathWithoutEndFileSeparator;
	}

}
