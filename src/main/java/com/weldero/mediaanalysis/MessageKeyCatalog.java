/*
 * Error message keys for media analysis kept as string constants, covering config file lookup and
 * parsing, asset id and queue fetches, and starting the config reader thread.
 */
package com.weldero.mediaanalysis;

public class MessageKeyCatalog {
	
	public static final String MESSAGE_MEDIA_ANALYSIS_CONFIG_FILE_NOT_FOUND 	= "message.error.media.analysis.config.file-not-found";
	public static final String MESSAGE_MEDIA_ANALYSIS_CONFIG_FILE_PARSE_ERROR 	= "message.error.media.analysis.config.parse-failed";
	public static final String MESSAGE_MEDIA_ANALYSIS_ASSETID_FETCH_FAILED 		= "message.error.media.analysis.assetid.fetch-failed";
	public static final String MESSAGE_MEDIA_ANALYSIS_QUEUE_FETCH_FAILED 		= "message.error.media.analysis.queue.fetch-failed";
	public static final String MESSAGE_MEDIA_ANALYSIS_CONFIG_READER_THREAD_START_FAILED 	= "message.error.media.analysis.config.reader.thread.start.failed";
	/**
	 * The timeout key ends in queue.timeout, unlike the fetch-failed form of the queue key above.
	 */
	public static final String MESSAGE_MEDIA_ANALYSIS_QUEUE_FETCH_TIMEOUT 		= "message.error.media.analysis.queue.timeout";
	
}
