/*
 * Enumerates five job classes, each paired with the camel-case string that getPrompt returns.
 */
package com.weldero.job;

public enum JobClass
{
    IMPORT("Import"),
    EXPORT("Export"),
    CUSTOM("Custom"),
    BULK_EDIT("BulkEdit"),
    MOVE_CONTENT("MoveContent");
    private String prompt;
    private JobClass(String prompt)
    {
        this.prompt = prompt;
    }
    public String getPrompt()
    {
        return this.prompt;
    }
}
