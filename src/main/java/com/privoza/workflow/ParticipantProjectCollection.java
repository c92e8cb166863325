/*
 * Access to a participant's projects, either all of them, one by project ID, or those with a
 * current task.
 */
package com.privoza.workflow;

public interface ParticipantProjectCollection {

    public abstract ParticipantProject[] getParticipantProjects();

    public abstract ParticipantProject getParticipantProject(String projectID);

    public abstract ParticipantProject[] getParticipantCurrentTaskProjects();
}
