/*
 * Pairs one assignee ID with one state ID; StateAssignmentCollection adds and saves these.
 */
package com.privoza.workflow;

public interface StateAssignment {
  public String getAssigneeID();

  public String getAssignedStateID();

  public void setAssigneeID(String assigneeID);

  public void setAssignedStateID(String assignedStateID);
}
