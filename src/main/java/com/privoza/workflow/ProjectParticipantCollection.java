/*
 * Lists a project's participants, either all of them, one by its ID, or only the owners or active
 * ones.
 */
package com.privoza.workflow;

public interface ProjectParticipantCollection {
  public ProjectParticipant[] getProjectParticipants();

  public ProjectParticipant getProjectParticipant(String participantID);

  public ProjectParticipant[] getOwnerParticipants();

  public ProjectParticipant[] getActiveParticipants();
}
