package com.eldanex.common.interfaces;

/**
 * The EldanexTimerServiceLocal interface.
 *
 */
public interface EldanexTimerServiceLocal
	extends TeamsSessionBeanLocal
{
	/**
	 * Starts the import cleanup timer.
	 */
	public void startImportCleanupTimer(Long duration, Long timeoutInterval);
	
	/**
	 * Cancels the import cleanup timer.
	 */
	public void cancelImportCleanupTimer();
	
	
	/**
	 * Starts the transcode monitor timer.
	 */
	public void startTranscodeMonitorTimer(Long duration);
	
	/**
	 * Cancels the transcode monitor timer.
	 */
	public void cancelTranscodeMonitorTimer();
	
	
	/**
	 * Starts the export cleanup timer.
	 */
	public void startExportCleanupTimer(Long duration, Long timeoutInterval);
	
	/**
	 * Cancels the export cleanup timer.
	 */
	public void cancelExportCleanupTimer();
	
	
}
