package com.eldanex.video.transcode.helper;

/**
 * Job status names as plain strings; the helper itself writes status from
 * VideoConstants.VideoTranscodeStatus, whose names must match these.
 */
public class VideoTranscodeConstants {
	
	/**	Job is in preparing state. **/
	public static final String JOB_STATUS_PREPARING = "PREPARING";
	
	/**	Job is queued, waiting. **/
	public static final String JOB_STATUS_QUEUED = "QUEUED";
	
	/**	Job is currently running. **/
	public static final String JOB_STATUS_STARTED = "STARTED";
	
	/**	Job has paused. **/
	public static final String JOB_STATUS_PAUSED = "PAUSED";
	
	/**	Job is stopped. **/
	public static final String JOB_STATUS_STOPPED = "STOPPED";
	
	/**	Job is completed. **/
	public static final String JOB_STATUS_COMPLETED = "COMPLETED";
	
	/**	Job has encountered an error. **/
	public static final String JOB_STATUS_ERROR = "ERROR";
        
    /**	Job is in attached state. **/
	public static final String JOB_STATUS_ATTACHED = "ATTACHED";
	

}
