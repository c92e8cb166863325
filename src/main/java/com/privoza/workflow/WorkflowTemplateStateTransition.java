package com.privoza.workflow;

/**
 * A <code>WorkflowTemplateStateTransition</code> represents a single
 * control transition between two workflow states, which has a string
 * name representation, a from and a to name string.  The state names
 * refer to the names of states defined in the template file, and thus to
 * the names of <code>WorkflowTemplateState</code> objects which comprise
 * the template.  The isNormal property represents whether this
 * transition should be assumed when the end users initiate a forward
 * move for this class, or whether this transition represents some
 * “special” workflow transition.  Transitions with newly instantiated
 * workflows are instantiated with the normal transition, and the
 * system automatically creates the tasks based upon the associated
 * normal state object information.  Thus, this object is abstract;
 * this is not a state transition object within the EDM; the actual
 * workflow state transition must exist for that.
 *
 * @see     WorkflowTemplate
 */
public interface WorkflowTemplateStateTransition
{
    /**
     * Returns the name of the state transition.
     *
     * @return          the transition name
     */
    public String getName();

    /**
     * Sets the name of the state transition.
     *
     * @param nameIn    transition name
     */
    public void setName(String nameIn);

    /**
     * Returns the name of the “from” state.
     *
     * @return      name of the “from” state
     */
    public String getFromStateName();

    /**
     * Sets the name of the “from” state.
     *
     * @param fromStateNameIn   name of the “from” state
     */
    public void setFromStateName(String fromStateNameIn);

    /**
     * Returns the name of the “to” state.
     *
     * @return      name of the “to” state.
     */
    public String getToStateName();

    /**
     * Sets the name of the “to” state.
     *
     * @param toStateNameIn     name of the “to” state
     */
    public void setToStateName(String toStateNameIn);

    /**
     * Returns whether this transition represents a “normal” move for
     * the end users.
     *
     * @return      <code>true</code> if this transition represents a
     *              normal movement for the end users to make during
     *              the normal course of the workflow; <code>false</code>
     *              otherwise.
     */
    public boolean isNormal();

    /**
     * Sets whether this transition represents a “normal” move for
     * the end users.
     *
     * @param isNormalIn    <code>true</code> if this transition
     *                      represents a normal movement for the end
     *                      users to make during the normal course of
     *                      the workflow; <code>false</code> otherwise.
     */
    public void setNormal(boolean isNormalIn);
}
