package com.privoza.workflow;

import evsara.common.common.TeamsException;

public interface StateAssignmentCollection {
  /**
   * adds a StateAssignment.
   *
   * @return the newly created assignment or null if the User is already assigned to the State
   */
  public StateAssignment addStateAssignment(String stateID, Participant participant)
      throws TeamsException;

  /**
   * adds a StateAssignment.
   *
   * @return the newly created assignment or null if the User is already assigned to the State
   */
  public StateAssignment addStateAssignment(String stateID, String participantID)
      throws TeamsException;

  /**
   * removes an existing StateAssignment. Ignores if the User is not currently assigned to the State
   *
   * @param stateID to remove assignment
   * @param participant to remove State from
   * @see Participant
   */
  public void removeStateAssignment(String stateID, Participant participant);

  /**
   * removes an existing StateAssignment. Ignores if the User is not currently assigned to the State
   *
   * @param stateID to remove assignment
   * @param participantID to remove assignment from
   */
  public void removeStateAssignment(String stateID, String participantID);

  /**
   * Returns every assignee of one state, so one state may have several participants.
   */
  public StateAssignment[] getAssignmentsForStateID(String stateID);

  /**
   * finds out if a participant is currently assigned to a State.
   *
   * @param stateID to determine if the specified participant is assigned to specified State
   * @param participantID the ID of participant to find out if it is assigned to the specified
   *                      stateID
   * @return true if participant is assigned to the State, false otherwise
   */
  public boolean isAssigned(String stateID, String participantID);

  /**
   * commits any changes made to the StateAssignments.
   *
   * @throws TeamsException if collection could not be updated
   */
  public void save()
      throws TeamsException;

  /**
   * Removes all assignments from the collection. Nothing is persisted until save.
   */
  public void clear();

  /**
   * Drops every assignee of one state, for example before that state is removed.
   */
  void removeAllStateAssignmentsForStateID(String stateID);

  /**
   * Drops one participant from every state they were assigned to.
   */
  void removeAllAssignmentsForParticipant(String participantID);
}
