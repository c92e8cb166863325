package com.weldero.job;

/**
 * Five job statuses, each with a display label and an int value; the values 1 to 5 do not follow
 * declaration order, so ordinal() differs from getValue().
 */
public enum Status {
    COMPLETED("Completed",2),
    FAILED("Failed", 4),
    INPROGRESS("In Progress", 1),
    COMPLETED_WITH_ERRORS("Completed With Errors", 3),
    ABANDONED("Aborted", 5);

    private String prompt;
    private int value;
    private Status(String prompt, int value )
    {
        this.prompt = prompt;
        this.value = value;
    }
    public String getPrompt()
    {
        return this.prompt;
    }
    public int getValue(){
        return this.value;
    }
}
