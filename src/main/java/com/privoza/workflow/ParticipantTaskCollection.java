/*
 * Gives a participant's tasks as arrays, either all of them or only the active ones.
 */
package com.privoza.workflow;

public interface ParticipantTaskCollection {
    public abstract ParticipantTask[] getParticipantTasks();

    public abstract ParticipantTask[] getParticipantActiveTasks();
}
