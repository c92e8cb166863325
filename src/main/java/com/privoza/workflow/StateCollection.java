package com.privoza.workflow;

import evsara.common.common.TeamsException;

public interface StateCollection {
  /**
   * The new state is persisted only by save. The dates are passed as strings.
   */
  public State addState(String stateName, String taskName, String taskDescription, String startDate,
      String dueDate)
      throws TeamsException;

  public void save()
      throws TeamsException;

  public State[] getStates();

  /**
   * May return null when no state has that ID.
   */
  public State getStateByID(String stateID);

  public State getStateByName(String stateName);

  public String getStateName(String stateID);

  /**
   * returns the ID of State with given name.
   *
   * @return the ID of the given State name
   */
  public String getStateID(String stateName);

  /**
   * clears this StateCollection.
   */
  public void clear();
}
