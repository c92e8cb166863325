package com.privoza.workflow;

/**
 * a project log entry represents an event that occurred in a project, for example, a workflow state
 * change
 */
public interface ProjectLogEntry {
  /**
   * State IDs of a transition entry; other activities, such as comments, may not set them.
   */
  public String getFromStateID();

  public String getToStateID();

  public String getActivity();

  public String getCompletedDate();

  public String getFromState();

  public String getFromTask();

  public String getToState();

  public String getToTask();

  public String getTransitionName();

  public String getTaskDueDate();

  public String getUserID();

  public String getComment();

  public String getDateStamp();

  public String getFullDateTime();

  public String getParticipantFullName();

  public String getParticipantFirstName();

  public String getParticipantLastName();

  public void setComment(String comment);

  public void setActivity(String activity);
}
