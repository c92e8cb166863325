/*
 * Describes one workflow state and its task, with dates held as strings; project creation assigns
 * the owner to each state by its ID.
 */
package com.privoza.workflow;

import java.util.Date;

public interface State {
  public String getStateID();

  public String getStateName();

  public String getTaskName();

  public String getStartDate();

  public String getDueDate();

  public String getCompletedDate();

  public String getTaskDescription();

  public void setStateName(String stateName);

  public void setTaskName(String taskName);

  public void setStartDate(String startDate);

  public void setDueDate(String dueDate);

  /**
   * Takes a Date in place of the string form; the string it stores comes from the implementation.
   */
  public void setDueDate(Date dueDate);

  public void setCompletedDate(String completedDate);

  public void setCompletedDate(Date completedDate);

  public void setTaskDescription(String taskDescription);

  public boolean isUpcoming();
}
