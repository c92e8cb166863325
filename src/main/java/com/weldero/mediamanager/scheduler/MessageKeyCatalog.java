/*
 * Holds message keys for scheduler failures, all under the message.error.scheduler prefix; the
 * values are lookup keys, not user-facing text, so each must stay identical to the key its text is
 * stored under.
 */
package com.weldero.mediamanager.scheduler;

public class MessageKeyCatalog {

    public static final String MESSAGE_UNKNOWN_ERROR_SCHEDULER_CONFIGURATION = "message.error.scheduler.configuration-unknown";
    public static final String MESSAGE_ERROR_UNABLE_TO_CREATE_SCHEDULER_JOB = "message.error.scheduler.cannot-create-scheduler-job";
    public static final String MESSAGE_ERROR_UNABLE_TO_CREATE_SCHEDULER_JOB_TRIGGER = "message.error.scheduler.cannot-create-scheduler-job-trigger";
    public static final String MESSAGE_ERROR_UNABLE_TO_UPDATE_SCHEDULER_JOB = "message.error.scheduler.cannot-update-scheduler-job";
    public static final String MESSAGE_ERROR_UNABLE_TO_DELETE_SCHEDULER_JOB = "message.error.scheduler.cannot-delete-scheduler-job";
    public static final String MESSAGE_ERROR_UNABLE_TO_RETRIEVE_SCHEDULER_JOBS = "message.error.scheduler.cannot-retrieve-scheduler-jobs";
    /**
     * Covers a job definition lacking required settings, distinct from the create, update, delete
     * and retrieve failures above.
     */
    public static final String MESSAGE_ERROR_INCOMPLETE_JOB_DEFINITION = "message.error.scheduler.incomplete-job-definition";

}
