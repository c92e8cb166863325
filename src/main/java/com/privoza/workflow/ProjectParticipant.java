/*
 * Gives a read-only view of one project participant: identity, contact details, project role, and
 * whether they are active or an owner.
 */
package com.privoza.workflow;

public interface ProjectParticipant {
  public String getParticipantID();

  public String getFirstName();

  public String getLastName();

  public String getFullName();

  public String getDescription();

  public String getEmail();

  public String getProjectRole();

  public String getDepartment();

  public String getLoginName();

  public boolean isActive();

  public boolean isOwner();
}
