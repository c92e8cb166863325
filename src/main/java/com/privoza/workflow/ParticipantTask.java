/*
 * Read-only view of one participant task: its project's ID, name, type and due date, the task's
 * due and start dates, its state ID and name, the task text, and an active flag.
 */
package com.privoza.workflow;

public interface ParticipantTask {
    public abstract String getProjectID();

    public abstract String getProjectName();

    public abstract String getProjectType();

    public abstract String getProjectDueDate();

    public abstract String getTaskDueDate();

    public abstract String getTaskStartDate();

    public abstract String getStateID();

    public abstract String getStateName();

    public abstract String getTask();

    public abstract boolean isActive();
}
