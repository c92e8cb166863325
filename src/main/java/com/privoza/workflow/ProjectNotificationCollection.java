/*
 * Holds a project's notification entries; project creation fills them from the server, then calls
 * save.
 */
package com.privoza.workflow;

import evsara.common.common.TeamsException;

public interface ProjectNotificationCollection {
  public ProjectNotification[] getProjectNotifications();

  public void initializeEntriesWithServerData()
      throws TeamsException;

  public void save()
      throws TeamsException;
}
