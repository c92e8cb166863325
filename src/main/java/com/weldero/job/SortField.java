/*
 * Enumerates five sortable fields, each carrying a lowercase underscore id from getMessageId and a
 * display label from getPrompt.
 */
package com.weldero.job;

public enum SortField {
    JOB_NAME("job_name", "Name"),
    START_TIME("start_time", "Start Time"),
    END_TIME("end_time","End Time"),
    STATUS("status","Status"),
    JOB_TYPE("job_type", "Type");

    private String messageId;
    private String prompt;
    private SortField(String messageId, String prompt)
    {
        this.messageId = messageId;
        this.prompt = prompt;
    }
    public String getMessageId()
    {
        return this.messageId;
    }
    public String getPrompt()
    {
        return this.prompt;
    }
}
