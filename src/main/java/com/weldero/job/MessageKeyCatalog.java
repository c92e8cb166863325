/*
 * Holds message key strings as compile-time constants, with no state or methods.
 */
package com.weldero.job;

public class MessageKeyCatalog {

    public static final String MESSAGE_ERROR_JOB_INITIATE_FAILED_KEY = "message.error.job.initiate.failed";
    public static final String MESSAGE_ERROR_INVALID_JOB_CONTEXT = "message.error.invalid.job.context";
    public static final String MESSAGE_ERROR_NON_EXISTENT_JOB = "message.error.non-existent-job";

    /**
     * These keys separate words with hyphens, while the first group uses dots, so lookups must
     * copy them exactly.
     */
    public static final String MESSAGE_ERROR_END_JOB_FAILED= "message.error.end-job-failed";
    public static final String MESSAGE_ERROR_INVALID_DATA= "message.error.invalid-data";
    public static final String MESSAGE_ERROR_TASK_UPDATE_FAILED= "message.error.task-update-failed";
    public static final String MESSAGE_ERROR_INVALID_FORM= "message.error.invalid-form";
    public static final String MESSAGE_ERROR_NON_EXISTENT_TASK= "message.error.non-existent-task";

}
