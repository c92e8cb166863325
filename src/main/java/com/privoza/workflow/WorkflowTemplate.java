package com.privoza.workflow;

/**
 * A <code>WorkflowTemplate</code> object is an abstract definition of a
 * workflow in Teams, and it is used to encapsulate a workflow template
 * as read from a template file, for example, or as returned by the
 * Services component for retrieving workflow template information.  A
 * <code>WorkflowTemplate</code> object is composed of
 * <code>WorkflowTemplateState</code> and
 * <code>WorkflowTemplateStateTransition</code> objects.
 *
 * @see         WorkflowTemplateFactory#retrieveTemplate
 * @see         WorkflowTemplateState
 * @see         WorkflowTemplateStateTransition
 */
public interface WorkflowTemplate
{
    /**
     * Returns the string name of this template.
     * 
     * @return String name
     */
    public String getName();

    /**
     * Sets the string name of this template.
     * 
     * @param name     template name
     */
    public void setName(String name);

    /**
     * Returns the list of <code>WorkflowTemplateState</code> objects
     * which compose this template.
     * 
     * @return          array of workflow template state objects
     *                  which define the template
     */
    public WorkflowTemplateState[] getStates();

    /**
     * Returns the list of <code>WorkflowTemplateStateTransition</code>
     * objects which compose this template.
     * 
     * @return          array of workflow template state transition
     *                  objects which define the template
     */
    public WorkflowTemplateStateTransition[] getStateTransitions();

    /**
     * Sets the list of <code>WorkflowTemplateState</code> objects which
     * compose this template.
     *
     * @param statesIn  array of workflow template state objects which
     *                  define this template
     */
    public void setStates(WorkflowTemplateState[] statesIn);

    /**
     * Sets the list of <code>WorkflowTemplateStateTransition</code>
     * objects which compose this template.
     *
     * @param stateTransitionsIn    array of workflow template state
     *                              transition objects which define this
     *                              template
     */
    public void setStateTransitions(
        WorkflowTemplateStateTransition[] stateTransitionsIn);
}
