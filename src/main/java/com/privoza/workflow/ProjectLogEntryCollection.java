package com.privoza.workflow;

import evsara.common.common.TeamsException;

public interface ProjectLogEntryCollection {
  public ProjectLogEntry[] getProjectLogEntries();

  /**
   * adds the supplied comment to the log.
   *
   * @param from participant adding the comment
   * @param comments
   */
  public ProjectLogEntry addComment(Participant from, String comments);

  /**
   * Gives the most recent log entry whose target is the given state.
   */
  public ProjectLogEntry getLastTransitionToState(String stateID);

  /**
   * saves the changes made to the entries
   *
   * @throws TeamsException
   */
  public void save()
      throws TeamsException;
}
