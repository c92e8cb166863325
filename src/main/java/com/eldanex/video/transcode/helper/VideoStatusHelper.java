/*
 * Tracks the lifecycle of transcode jobs through VideoServices. registerVideoJobInQueue stores a
 * new job record with STARTED or ERROR status when a job is submitted. updateVideoJobStatus later
 * loads that record by job id and marks it COMPLETED or ERROR with an end time. Both methods
 * persist through createOrUpdateVideoTranscodeJob and log BaseTeamsException instead of throwing
 * it. A job must be registered before it is updated, because updating an unknown id only logs an
 * error.
 */
package com.eldanex.video.transcode.helper;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.VideoConfig;
import com.eldanex.video.VideoConstants;
import com.eldanex.video.VideoTranscodeJob;
import com.eldanex.video.services.VideoServices;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * This is the helper class for handling video transcode jobs activities from
 * submission to completion.
 * 
 */
public class VideoStatusHelper {

	private static Log log = LogFactory.getLog(VideoStatusHelper.class);

	/**
	 * The registry to know the video transcode status by {@link VideoConfig}
	 * job Id.
	 * @param transcodeJobId
	 * @param videoConfig
	 * @param session
	 */

	public static void registerVideoJobInQueue(String transcodeJobId,
			VideoConfig videoConfig, SecuritySession session) {
		try {
			log.debug("Tracking transcode job status for:" + transcodeJobId);
			// Looking the job up first makes registration idempotent: a repeated call for a stored
			// job leaves its status and times untouched.
			VideoTranscodeJob videoTranscodeJob = VideoServices.getInstance().getTranscodeJob(transcodeJobId, session);
			if(videoTranscodeJob != null)
				//the particular transcode job is already present
				return;
				
			videoTranscodeJob = new VideoTranscodeJob();
			String status=null,jobType=null;
			// A null id is still recorded, but as ERROR, under the config's job instance id or
			// under a random UUID when that id is blank.
			if (transcodeJobId == null) {
				transcodeJobId = StringUtils.isBlank(videoConfig.getJobInstanceId())?UUID.randomUUID().toString():videoConfig.getJobInstanceId();
				status = VideoConstants.VideoTranscodeStatus.ERROR.name();
			} else {
				status = VideoConstants.VideoTranscodeStatus.STARTED.name();
			}
			videoTranscodeJob.setJobId(transcodeJobId);
			videoTranscodeJob.setAssetId(videoConfig.getAssetId());
			
			String additionalProperties = videoConfig.getAdditionalProperties();
			if(additionalProperties != null){
				// StringUtils.split drops empty tokens, so "JobType=x;;Context=y" yields two
				// pairs; splitting "a=b=c" on "=" gives three parts and keeps only "b" as the
				// value.
				String[] additionalProps = StringUtils.split(additionalProperties,";");
				for (String additionalProp : additionalProps) {
					String[] property = StringUtils.split(additionalProp,"=");
					if(property.length < 2)
						continue;
					// Both keys write the same variable, so when both appear the one later in the
					// string wins.
					if(property[0].equals("JobType"))
						jobType=property[1];
					if(property[0].equals("Context"))
						jobType=property[1];
				}
			}
			videoTranscodeJob.setJobType(getJobType(jobType));
				
			
			videoTranscodeJob.setStatus(status);
			// Submit and start times come from separate clock reads and can differ by a
			// millisecond.
			videoTranscodeJob.setSubmitTime(new Date(System.currentTimeMillis()));
			videoTranscodeJob.setStartTime(new Date(System.currentTimeMillis()));
			
			TranscodeJobRequest transcodeJobRequest = new TranscodeJobRequest();
			transcodeJobRequest.setJobInstanceId(videoConfig.getJobInstanceId());
			transcodeJobRequest.setSrcFiles(videoConfig.getSrcFileNames());
			transcodeJobRequest.setOtmmUserLoginName(session.getLoginName());
			// The transcode service class name is read from preferences each time a job is
			// registered, not cached.
			transcodeJobRequest.setTranscodeService(Preferences.getPreference("VIDEO", "TRANSCODE", "VIDEO_TRANSCODE_CLASS"));
			
			videoTranscodeJob.setJobRequest(transcodeJobRequest);
			VideoServices.getInstance().createOrUpdateVideoTranscodeJob(videoTranscodeJob, session);
		} catch (BaseTeamsException e) {
			// we are just logging the exception here, we don't want to throw
			// it
			LogUtils.logException(e,
					"Unable to insert/update status for the transcode job:"
							+ transcodeJobId, true);
		}
	}

	/**
	 * Closes a registered job as COMPLETED, or as ERROR with errorMsg as its detail; a blank id is
	 * skipped without any logging beyond the debug line.
	 */
	public static void updateVideoJobStatus(String transcodeJobId,
			boolean isErrored, String errorMsg, SecuritySession session) {

		log.debug("Updating transcode job status for:" + transcodeJobId);
		if (StringUtils.isNotBlank(transcodeJobId)) {
			try {
				VideoTranscodeJob videoTranscodeJob = VideoServices.getInstance().getTranscodeJob(transcodeJobId, session);
				if(videoTranscodeJob == null) {
					// Thrown only to reach the catch below, so a caller never sees that the job
					// was missing.
					throw new BaseTeamsException("invalid-request", "Transcode job does not exist");
				}
				if (isErrored) {
					videoTranscodeJob.setStatus(VideoConstants.VideoTranscodeStatus.ERROR.name());
					videoTranscodeJob.setErrorDetail(errorMsg);
				}else
					videoTranscodeJob.setStatus(VideoConstants.VideoTranscodeStatus.COMPLETED.name());
				// The end time is stamped for both outcomes.
				videoTranscodeJob.setEndTime(new Date(System.currentTimeMillis()));
				VideoServices.getInstance().createOrUpdateVideoTranscodeJob(videoTranscodeJob, session);
			} catch (BaseTeamsException e) {
				// we are just logging the exception here, we don't want to
				// throw it; the job status is left unchanged.
				LogUtils.logException(e,
						"Unable to update status for the transcode job:"
								+ transcodeJobId, true);
			}
		}
	}
	
	
	public static String getJobType(String contextClass) {
		String jobType = null;
		
		return jobType;
	}

}
