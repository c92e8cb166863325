/*
 * Holds the fixed string keys for review-job errors, grouped by area: common job and task checks,
 * VProof, document review, participant removal and permissions. Each constant is used in place of
 * message text, and only the string value, not the constant's name, is carried along. Some names
 * differ from their text, so a search for a key must use the string.
 */
package com.eldanex.reviewjob;

public class MessageKeyCatalog {

    //Common
    public static final String MESSAGE_ERROR_REVIEW_JOB_NOT_ADMIN = "message.error.reviewjob.not-authorized";
    public static final String MESSAGE_ERROR_REVIEW_JOB_NOT_FOUND = "message.error.reviewjob.not-found";
    public static final String MESSAGE_ERROR_REVIEW_JOB_QUICKLIST_NOT_FOUND = "message.error.reviewjob.quicklist.not-found";
    public static final String MESSAGE_ERROR_REVIEW_JOB_QUICKLIST_INVALID = "message.error.reviewjob.quicklist.invalid";
    public static final String MESSAGE_ERROR_REVIEW_JOB_TASK_NOT_FOUND = "message.error.reviewjob.task.not-found";
    public static final String MESSAGE_ERROR_REVIEW_JOB_TASK_INVALID = "message.error.reviewjob.task.invalid";
    /**
     * The name says inactive but the text says not-active; match on the string.
     */
    public static final String MESSAGE_ERROR_REVIEW_JOB_TASK_INACTIVE = "message.error.reviewjob.task.not-active";
    public static final String MESSAGE_ERROR_REVIEW_JOB_TASK_NOT_DRAFT = "message.error.reviewjob.task.not-draft";
    public static final String MESSAGE_ERROR_REVIEW_JOB_PARTICIPANT_NOT_FOUND = "message.error.reviewjob.participant.not-found";
    public static final String MESSAGE_ERROR_REVIEW_JOB_NO_MANAGER = "message.error.reviewjob.no-manager";
    public static final String MESSAGE_ERROR_REVIEW_JOB_ASSET_NOT_FOUND = "message.error.reviewjob.asset.not-found";
    /**
     * The name ends in role-for-task, while the text puts the task segment first and then
     * invalid-role.
     */
    public static final String MESSAGE_ERROR_REVIEW_JOB_INVALID_ROLE_FOR_TASK = "message.error.reviewjob.task.invalid-role";
    public static final String MESSAGE_ERROR_REVIEW_JOB_INVALID_DUEDATE = "message.error.reviewjob.invalid-duedate";
    /**
     * This job-level state-change key differs from the task-level one below only by its task
     * segment.
     */
    public static final String MESSAGE_ERROR_REVIEW_JOB_INVALID_STATE_CHANGE = "message.error.reviewjob.invalid-statechange";

    //VProof specific
    public static final String MESSAGE_ERROR_REVIEW_JOB_NO_VERSIONS_TO_COMPARE = "message.error.reviewjob.no-compare-versions";
    public static final String MESSAGE_ERROR_REVIEW_JOB_VPROOF_SESSION = "message.error.reviewjob.vproof-session";
    public static final String MESSAGE_ERROR_REVIEW_JOB_NO_RENDITIONS = "message.error.reviewjob.no-renditions";
    public static final String MESSAGE_ERROR_REVIEW_JOB_FILE_NOT_SUPPORTED = "message.error.reviewjob.file-not-supported";

    //Document specific
    public static final String MESSAGE_ERROR_REVIEW_JOB_TASK_INVALID_STATE_CHANGE = "message.error.reviewjob.task.invalid-statechange";
    public static final String MESSAGE_ERROR_REVIEW_JOB_NO_ASSETS_TO_REVIEW = "message.error.reviewjob.no-assets-review";
    public static final String MESSAGE_ERROR_REVIEW_JOB_INVALID_ENHANCED_REVIEWS = "message.error.reviewjob.invalid-enhanced-reviews";

    //Participant removal specific
    public static final String MESSAGE_ERROR_REVIEW_JOB_PARTICIPANT_HAS_TASKS = "message.error.reviewjob.participant.has-tasks";

    // Permissions
    public static final String MESSAGE_ERROR_REVIEW_JOB_PROXY_USER_INVALID = "message.error.reviewjob.proxy-user.invalid";
}
