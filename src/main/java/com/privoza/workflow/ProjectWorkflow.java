package com.privoza.workflow;

import evsara.common.common.TeamsException;

/**
 * Gets workflow information from the Project and provides methods to manage the workflow. This
 * object is stateful. To apply workflow state changes to the workflow instance, use methods in
 * Project.
 * @see Project
 */
@Deprecated
public interface ProjectWorkflow {
  /**
   * Represents that workflow contains no State at this point
   * @see #getWorkflowStatus()
   */
  public final static int STATUS_TASKS_NOT_YET_BEGUN = 0;

  /**
   * Represents that State(s) of the workflow are being assigned to participants
   * @see #getWorkflowStatus()
   */
  public final static int STATUS_TASKS_UNDERWAY = 1;

  /**
   * Represents that the workflow is finished. No States can be assigned to participants
   * @see #getWorkflowStatus()
   */
  public final static int STATUS_TASKS_COMPLETED = 2;

  /**
   * get the current state of the workflow instance
   * @return State to retrieve
   * @see State
   */
  public State getCurrentState();

  /**
   * performs a normal transition to the next normal State.
   * @param changer participant performing the change
   * @param comment workflow transition comment
   * @see #getWorkflowStatus()
   */
  public void performNormalTransition(Participant changer, String comment)
      throws TeamsException;

  /**
   * performs a transition to the specified state.
   * @param toState State to transition workflow to
   * @param changer participant performing the change
   * @param comment workflow transition comment
   * @see #getWorkflowStatus()
   */
  public void performTransitionToState(Participant changer, State toState, String comment)
      throws TeamsException;

  /**
   * gets a collection to assign users to the workflow States
   * @return workflow State assignment collection
   * @see StateAssignmentCollection
   */
  public StateAssignmentCollection getStateAssignments();

  /**
   * gets a collection of the workflow State for this workflow instance
   * @return workflow State collection
   * @see StateCollection
   */
  public StateCollection getStates();

  /**
   * gets a collection of workflow State transitions for this workflow instance.
   * @return workflow State transitions
   * @see StateTransitionCollection
   */
  public StateTransitionCollection getStateTransitions();

  /**
   * gets all the workflow States in normal order
   * @return array of States
   * @see State
   */
  public State[] getStatesInNormalOrder();

  /**
   * removes the designated workflow State from this workflow instance.
   * @param state to remove State from workflow instance
   * @throws TeamsException thrown when the State cannot be removed
   * @see State
   */
  public void removeState(State state)
      throws TeamsException;

  /**
   * gets all the States the workflow can alternately transition to from the given State
   * @param state
   * @return array of State
   */
  public State[] getValidAlternateStateTransitions(State state);

  /**
   * gets the overall status of the workflow
   * @return workflow status
   * @see #STATUS_TASKS_COMPLETED
   * @see #STATUS_TASKS_NOT_YET_BEGUN
   * @see #STATUS_TASKS_UNDERWAY
   */
  public int getWorkflowStatus();

  /**
   * transitions workflow to first task
   * @param changer participant performing the change
   * @param comment workflow transition comment
   */
  public void transitionToFirstTask(Participant changer, String comment)
      throws TeamsException;
}
