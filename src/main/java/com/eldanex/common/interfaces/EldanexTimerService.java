package com.eldanex.common.interfaces;

/**
 * The EldanexTimerService interface.
 *
 */
public interface EldanexTimerService
	extends TeamsSessionBean
{
	
	/**
	 * Starts the import cleanup timer service.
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
	 * Starts the export cleanup timer service.
	 */
	public void startExportCleanupTimer(Long duration, Long timeoutInterval);
	
	/**
	 * Cancels the export cleanup timer.
	 */
	public void cancelExportCleanupTimer();
	
	
}
