/*
 * The task acceptance types, each pairing a message ID with a display prompt.
 */
package com.weldero.job.task;

public enum TaskType {

    /**
     * Code must use this constant name exactly as written; its message ID is All_Member_Accept.
     */
    ALL_MEMEBER_ACCEPT("All_Member_Accept", "All Member Accept"),
    ANY_MEMBER_ACCEPT("Any_Member_Accept", "Any Member Accept");

    private String messageId;
    private String prompt;

    /**
     * The first argument is the message ID, the second the prompt.
     */
    private TaskType(final String messageId, final String prompt) {
        this.messageId = messageId;
        this.prompt = prompt;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPrompt() {
        return prompt;
    }
}
