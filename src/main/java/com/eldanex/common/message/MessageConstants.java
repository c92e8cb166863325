/*
 * Names the JMS queues and topics, the message type markers and the message property keys that
 * senders and receivers of messages share, so both ends match on identical strings. Most queue and
 * topic names are built by appending a fixed path to
 * JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX, while type markers and property keys are
 * plain literals. Changing any value changes what both ends must agree on.
 */
package com.eldanex.common.message;

import com.eldanex.common.ejb.JNDIConstants;

/**
 * Every field declared in an interface is implicitly public, static and final, so the explicit
 * modifiers below add nothing and any implementing class inherits these names directly.
 */
public interface MessageConstants {

    // queues
    public static final String QUEUE_NAME__TEAMS_SECURITY = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/TEAMS/security";
    public static final String QUEUE_NAME__CLEANUP_VIDEO_STAGING = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/eldanex/cleanup-video-staging";
    public static final String QUEUE_NAME__ASYNC_IMPORT_PROCESSING_QUEUE = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/eldanex/AsyncImportProcessingQueue";
    public static final String QUEUE_NAME__BULK_EDIT_JOB_CREATION_EVENT_QUEUE = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/eldanex/bulk-edit-job-creation";
    public static final String QUEUE_NAME__BULK_EDIT_EVENT_QUEUE = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/eldanex/bulk-edit";
    /**
     * The delete and move content queues use a "/jms/opentext" path segment rather than the
     * "/jms/eldanex" segment of the queues above, so a queue name cannot be rebuilt from the
     * feature name alone.
     */
    public static final String QUEUE_NAME__DELETE_ASSET_CONTENT = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/opentext/delete-asset-content";
    public static final String QUEUE_NAME__MOVE_ASSET_CONTENT = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/opentext/move-asset-content";
    public static final String QUEUE_NAME__SCHEDULE_JOBS = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/opentext/scheduled-jobs";
    /**
     * This queue and TOPIC_NAME__MEDIA_ANALYSIS_JOB both sit under "/jms/analysis" but end in
     * different path parts, so the response queue and the job topic are separate destinations.
     */
    public static final String QUEUE_NAME__MEDIA_ANALYSIS_JOB = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/analysis/media-response-queue";
    
    // topics
    public static final String TOPIC_NAME__TEAMS_WEB = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/TEAMS/web";
    public static final String TOPIC_NAME__VIDEO_TRANSCODE = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/video/transcode-job-processor";
    public static final String TOPIC_NAME__VIDEO_TRANSCODE_CONTENT_TRANSFER = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/video/transcode-content-transfer";
    public static final String TOPIC_NAME__MEDIA_ANALYSIS_JOB = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/analysis/media-job-processor";

    // Message type property names
    public static final String MESSAGE_TYPE__DELETE_SECURITY_POLICY = "MESSAGE_TYPE__DELETE_SECURITY_POLICY";
    /**
     * The value reads CLEAN_UP_STAGING_CONTENT_DELETE, not the constant's own name, so code
     * matching on this message type must use the constant rather than its identifier text.
     */
    public static final String MESSAGE_TYPE__CLEANUP_VIDEO_STAGING = "MESSAGE_TYPE__CLEAN_UP_STAGING_CONTENT_DELETE";
    public static final String MESSAGE_TYPE__ASYNC_IMPORT_JOB_PROCESSING = "MESSAGE_TYPE__ASYNC_IMPORT_JOB_PROCESSING";
    public static final String MESSAGE_TYPE__DELETE_ASSET_CONTENT = "MESSAGE_TYPE__DELETE_ASSET_CONTENT";
    public static final String MESSAGE_TYPE__MOVE_ASSET_CONTENT = "MESSAGE_TYPE__MOVE_ASSET_CONTENT";
    public static final String MESSAGE_TYPE__SCHEDULER_JOBS = "MESSAGE_TYPE__SCHEDULER_JOBS";
    public static final String MESSAGE_TYPE__TRANSFER_TRANSCODE_CONTENT = "MESSAGE_TYPE__TRANSFER_TRANSCODE_CONTENT";
    
    // message property names for MESSAGE_TYPE_DELETE_SECURITY_POLICY message
    public static final String PARAMETER__SECURITY_POLICY_ID = "PARAMETER__SECURITY_POLICY_ID";
    public static final String PARAMETER__USER_GROUP_ID = "PARAMETER__USER_GROUP_ID";
    public static final String PARAMETER__USER_ID = "PARAMETER__USER_ID";
    public static final String PARAMETER__LOGIN_NAME = "PARAMETER__LOGIN_NAME";

    // message property names
    public static final String PARAMETER__TRANSCODE_JOB_ID = "PARAMETER__TRANSCODE_JOB_ID";
    public static final String PARAMETER__CONTENT_MANAGER_ID = "PARAMETER__CONTENT_MANAGER_ID";
    public static final String PARAMETER__CONTENT_INFO_LIST = "PARAMETER__CONTENT_INFO_LIST";
    /**
     * As with the cleanup message type, this key's value carries a "_REQUEST" suffix that the
     * constant name lacks.
     */
    public static final String PARAMETER__ASSET_CONTENT_MOVE = "PARAMETER__ASSET_CONTENT_MOVE_REQUEST";
    public static final String PARAMETER__ASSET_CONTENT_MOVE_RESULT = "PARAMETER__ASSET_CONTENT_MOVE_RESULT";
    public static final String PARAMETER__SAVE_PROCESS_CONTEXT = "PARAMETER__SAVE_PROCESS_CONTEXT";
    public static final String PARAMETER__PROCESS_CONTEXT = "PARAMETER__PROCESS_CONTEXT";
    public static final String PARAMETER__ASSET_ID_LIST = "PARAMETER__ASSET_ID_LIST";
    
    
    // scheduled job data keys.
    public static final String TRANSCODE_JOB_ID = "TranscodeJobId";
    /**
     * These mixed-case keys name entries in scheduled job data, not message properties, so they
     * follow a different spelling from the PARAMETER__ keys.
     */
    public static final String EXPORT_ASSET_INDEX = "ExportAssetIndex";
    public static final String EXPORT_WORKING_DIR = "ExportWorkingDir";
    public static final String DELEGATE_JOB_TRANSFORMATIONS_BEFORE_DELIVERY = "DelegateJobTransformerBeforeDelivery";
    
    
    // security over messages parameter names
    public static final String SECURITY_PARAMETER__CLIENT_HOST = "SECURITY_PARAMETER__CLIENT_HOST";
    /**
     * Names of the security properties set on messages: client host, login name and message
     * digest.
     */
    public static final String SECURITY_PARAMETER__LOGIN_NAME = "SECURITY_PARAMETER__LOGIN_NAME";
    public static final String SECURITY_PARAMETER__MESSAGE_DIGEST = "SECURITY_PARAMETER__MESSAGE_DIGEST";
    
    // video staged files list
    public static final String PARAMETER__VIDEO_STAGED_FILES_LIST = "STAGED_FILES_LIST";
    
    public static final String PARAMETER__DELETED_ASSET_IDS = "DELETED_ASSET_IDS";
    
    //Asset Purge
    public static final String QUEUE_NAME__PURGE_ASSETS = "jms/eldanex/purge-assets";
    public static final String MESSAGE_TYPE__PURGE_ASSETS = "MESSAGE_TYPE__PURGE_ASSETS";
    public static final String PARAMETER__IMPORT_JOB = "IMPORT_JOB";
    
    /**
     * The value is the short lower-case "job_data", unlike the upper-case values of the other
     * PARAMETER__ keys.
     */
    public static final String PARAMETER__SCHEDULER_JOB_DATA = "job_data";
}
