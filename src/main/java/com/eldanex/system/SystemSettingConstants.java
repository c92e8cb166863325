/*
 * String constants naming settings components and setting keys for jobs, defaults, cleanup, list
 * sizes, the admin email address and media analysis. Most constants hold a value identical to
 * their own name, so the name can be read as the stored key. The media analysis constants are the
 * exception.
 */
package com.eldanex.system;

public class SystemSettingConstants {

	public static final String JOB="JOB";
	public static final String CONFIG="CONFIG";
	public static final String EXPORT="EXPORT";
	public static final String SERVER="SERVER";
	public static final String COMMON="COMMON";
	public static final String VIDEO="VIDEO";
	public static final String TRANSCODE="TRANSCODE";
	public static final String CLIENT="CLIENT";
	public static final String EVENTS="EVENTS";
	public static final String JOBS_ALLOWED_TO_USERS="JOBS_ALLOWED_TO_USERS";
	
	/**
	 * Each key in this group carries the DEFAULT_ prefix in both its name and its value.
	 */
	public static final String DEFAULT_IMPORT="DEFAULT_IMPORT";
	public static final String DEFAULT_CHECKIN="DEFAULT_CHECKIN";
	public static final String DEFAULT_EXPORT="DEFAULT_EXPORT";
	public static final String DEFAULT_ATTACHCONTENT="DEFAULT_ATTACHCONTENT";
	public static final String DEFAULT_BULK_EDIT="DEFAULT_BULK_EDIT";
	public static final String DEFAULT_DOWNLOAD_DELIVERY_TEMPLATE="DEFAULT_DOWNLOAD_DELIVERY_TEMPLATE";
	
	public static final String MAX_RECORDS_PER_CLEANUP_RUN="MAX_RECORDS_PER_CLEANUP_RUN";
	public static final String DEFAULT_EXPIRY_TIME_CLEANUP="DEFAULT_EXPIRY_TIME_CLEANUP";
	public static final String CLEANUP_TIMER_INTERVAL="CLEANUP_TIMER_INTERVAL";
	
	public static final String JOB_LIST_RECORD_COUNT="JOB_LIST_RECORD_COUNT";
	public static final String TASK_LIST_RECORD_COUNT="TASK_LIST_RECORD_COUNT";
	public static final String ASSET_IDS_TO_LOAD_INTO_JOB="ASSET_IDS_TO_LOAD_INTO_JOB";
	public static final String ASSET_IDS_TO_LOAD_INTO_TASK="ASSET_IDS_TO_LOAD_INTO_TASK";
	public static final String TARGET_PATH="TARGET_PATH";
	
	/**
	 * This is a second, job-specific cleanup group, separate from the run-size and timer keys
	 * above.
	 */
	public static final String JOBS_CLEANUP_DAYS="JOBS_CLEANUP_DAYS";
	public static final String JOBS_CLEANUP_SCHEDULE_RECURRENCE="JOBS_CLEANUP_SCHEDULE_RECURRENCE";
	public static final String PAST_DAYS_OFFSET="PAST_DAYS_OFFSET";
	public static final String CLEANUP_DOWNLOADABLE_JOBS="CLEANUP_DOWNLOADABLE_JOBS";
	
	public static final String ADMIN_EMAIL_ADDRESS="ADMIN_EMAIL_ADDRESS";
	
	/*
	* Video Search/Thresholding
	*/
	public static final String MEDIAANALYSIS_COMPONENT = "MEDIAANALYSIS";
	/**
	 * Here names and values differ: the key constant holds GENERAL and the threshold constant adds
	 * an _ENABLED suffix, so look up stored data by value, not by constant name.
	 */
	public static final String MEDIAANALYSIS_KEY = "GENERAL";
	public static final String MEDIAANALYSIS_THRESHOLD_SEARCH = "THRESHOLD_SEARCH_ENABLED";
	
}
