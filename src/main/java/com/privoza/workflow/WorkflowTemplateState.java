package com.privoza.workflow;

/**
 * A <code>WorkflowTemplateState</code> object represents a single
 * workflow state in a workflow definition template, and defines a string
 * name for the state, another string representing a suggested name for a
 * task that would be associated with this state, as well as a duration
 * in minutes that the state typically lasts.  This suggested task and
 * duration information is used when a user instantiates the template
 * within TEAMS, the system creates a task and assigns the due date to
 * the task that would occur at the end of the specified duration of the
 * state.  This entire object is abstract; this is not a workflow state
 * object within the EDM; the actual workflow must be instantiated for
 * that.
 *
 * @see     WorkflowTemplate
 */
public interface WorkflowTemplateState
{
    /**
     * Returns the state name.
     *
     * @return      the state name
     */
    public String getName();

    /**
     * Sets the name of the state.
     *
     * @param nameIn    state name
     */
    public void setName(String nameIn);

    /**
     * Returns the name that the system should use for the task
     * automatically created when this state is instantiated
     *
     * @return  the task name
     */
    public String getTaskName();

    /**
     * Sets the name that the system should use for the task
     * automatically created when this state is instantiated
     *
     * @param taskNameIn    task name
     */
    public void setTaskName(String taskNameIn);

    /**
     * Returns the description that the system should use for the task
     * automatically created when this state is instantiated
     *
     * @return  the task description
     */
    public String getTaskDescription();

    /**
     * Sets the description that the system should use for the task
     * automatically created when this state is instantiated
     *
     * @param taskDescriptionIn    task description
     */
    public void setTaskDescription(String taskDescriptionIn);

    /**
     * Returns a value specifying how long the process is estimated to
     * hang in this state, in minutes.
     *
     * @return      duration in minutes
     */
    public int getDuration();

    /**
     * Sets a value specifying how long the process is estimated to
     * hang in this state, in minutes.
     *
     * @param durationIn     duration in minutes
     */
    public void setDuration(int durationIn);
}
