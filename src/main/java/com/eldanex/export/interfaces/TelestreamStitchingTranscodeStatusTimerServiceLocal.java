/*
 * Local contract with one monitoring method that takes job state as ints, strings and a Hashtable.
 */
package com.eldanex.export.interfaces;

import com.eldanex.common.interfaces.TeamsSessionBeanLocal;

import java.util.Hashtable;

public interface TelestreamStitchingTranscodeStatusTimerServiceLocal extends TeamsSessionBeanLocal {
	
	/**
	 * jobData is a raw Hashtable, so its keys and values need casts.
	 */
	public void monitorTelestreamStitchingTranscodeContent(int lastJobStatus, Hashtable jobData,String requestId, String contentPath, String executionType,int retryIteration);

}
