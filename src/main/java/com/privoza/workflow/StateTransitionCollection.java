package com.privoza.workflow;

import evsara.common.common.TeamsException;

public interface StateTransitionCollection {
  /**
   * The normal flag marks this as the state's default next step.
   */
  public StateTransition addStateTransition(String fromStateID, String toStateID, boolean normal,
      String transitionName);

  boolean isNormalTransition(String fromStateID, String toStateID);

  public void removeStateTransition(String fromStateID, String toStateID);

  /**
   * returns the normal (next) State transition of the specified current State
   *
   * @see StateTransition
   */
  public StateTransition getNormalTransitionForStateID(String currentStateID);

  /**
   * returns alternate State transitions for given current State
   *
   * @see StateTransition
   */
  public StateTransition[] getAlternateTransitionsForStateID(String currentStateID);

  /**
   * gets all the available State transitions for this collection
   *
   * @return array of State transitions
   * @see StateTransition
   */
  public StateTransition[] getTransitions();

  /**
   * commits changes made to State transition collection
   *
   * @throws TeamsException if the changes could not be saved
   * @see StateTransition
   */
  public void save()
      throws TeamsException;

  /**
   * returns the State IDs along the chain of normal transitions
   * @return State IDs in normal order
   * @see StateTransitionCollection
   */
  public String[] getStateIDsInNormalOrder();

  public StateTransition getTransition(String fromStateID, String toStateID);

  public void clear();

  /**
   * Follows or reverses one normal link from the given state.
   */
  public String getIDForImmediatelyFollowingNormalState(String stateID);

  public String getIDForImmediatelyPriorNormalState(String stateID);

  /**
   * remove all transitions that connect to a particular state
   * @param stateID the ID of state
   */
  void removeAllTransitionsForStateID(String stateID);

  /**
   * move a state to the slot after another state by rewiring the necessary transitions.
   * @param quizzedStateID the state after which the moved state is placed
   * @param fromID  the state to move
   */
  void moveAfter(String quizzedStateID, String fromID);
}
