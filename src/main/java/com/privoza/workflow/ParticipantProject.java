/*
 * Read-only view of a participant's project: its ID and name, the current task, the due dates as
 * strings, and an active flag.
 */
package com.privoza.workflow;

public interface ParticipantProject {
    public abstract String getProjectID();

    public abstract String getProjectName();

    public abstract String getCurrentTaskName();

    public abstract String getCurrentTaskDueDate();

    public abstract String getProjectDueDate();

    public abstract boolean isActive();
}
