/*
 * Turns the XML text of a workflow template into a WorkflowTemplate built from the private holder
 * classes below. parseTemplateFile first parses the whole text with a default DOM builder. It then
 * reads every STATE element into a TemplateState and every TRANSITION element into a
 * TemplateTransition. Both arrays and the root's NAME go into a Template. Unparsable text and a
 * non-numeric DURATION both surface as a TeamsException with the same message id.
 */
package com.privoza.workflow.eng;

import com.privoza.workflow.WorkflowTemplate;
import com.privoza.workflow.WorkflowTemplateState;
import com.privoza.workflow.WorkflowTemplateStateTransition;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import evsara.common.common.TeamsException;

/**
 * Parses a workflow template file into a WorkflowTemplate. A template file reads:
 * <pre>
 * &lt;WORKFLOW_TEMPLATE NAME="Review"&gt;
 *   &lt;STATE NAME="Draft" TASK_NAME="Write draft" TASK_DESCRIPTION="Write the first draft" DURATION="2"/&gt;
 *   &lt;STATE NAME="Approval" TASK_NAME="Approve" TASK_DESCRIPTION="Approve the draft" DURATION="1"/&gt;
 *   &lt;TRANSITION NAME="Submit" FROM="Draft" TO="Approval" NORMAL="Y"/&gt;
 *   &lt;TRANSITION NAME="Reject" FROM="Approval" TO="Draft" NORMAL="N"/&gt;
 * &lt;/WORKFLOW_TEMPLATE&gt;
 * </pre>
 * States and transitions keep the order of the file. A missing TASK_NAME, TASK_DESCRIPTION or
 * DURATION reads as empty text, empty text and 0; NORMAL is true only for "Y".
 */
public class WorkflowTemplateHelper
{
	/**
	 * Used only for the trace lines at entry and exit of parseTemplateFile.
	 */
	private static final Log log = LogFactory.getLog(WorkflowTemplateHelper.class);

	/**
	 * Parses the text of a template file.
	 *
	 * @param templateText the template file content
	 * @return the template
	 * @throws TeamsException if the text is not a well-formed template
	 */
	public static WorkflowTemplate parseTemplateFile(String templateText) throws TeamsException
	{
		// The exit trace is written only on success, so an entry line with no exit line marks a
		// template that threw.
		log.trace(">>parseTemplateFile()");
		Element root;
		try {
			// root is assigned only inside the try, and the catch always throws, so root is
			// definitely set after this block.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(templateText)));
			root = doc.getDocumentElement();
		}
		catch (Exception e) {
			// Catches every parser setup, I/O and syntax failure, so callers see TeamsException
			// alone and the cause survives only as message text.
			throw new TeamsException(5, "ComponentMsg65541", "Cannot parse workflow template: " + e.getMessage());
		}

		// getElementsByTagName matches descendants at any depth in document order, so a STATE
		// nested inside another element is still read as a state.
		NodeList stateNodes = root.getElementsByTagName("STATE");
		WorkflowTemplateState[] states = new WorkflowTemplateState[stateNodes.getLength()];
		for (int i = 0; i < states.length; i++) {
			Element e = (Element) stateNodes.item(i);
			TemplateState state = new TemplateState();
			state.setName(e.getAttribute("NAME"));
			state.setTaskName(e.getAttribute("TASK_NAME"));
			state.setTaskDescription(e.getAttribute("TASK_DESCRIPTION"));
			// Trimmed before parsing, so " 3 " gives 3 and blank text gives 0. "2.5" or "two"
			// throws, naming the state; "-1" parses and is kept.
			String duration = e.getAttribute("DURATION").trim();
			try {
				state.setDuration(duration.length() == 0 ? 0 : Integer.parseInt(duration));
			}
			catch (NumberFormatException nfe) {
				throw new TeamsException(5, "ComponentMsg65541", "Bad duration for state " + state.getName() + ": " + duration);
			}
			states[i] = state;
		}

		// FROM and TO are stored as plain names and are not looked up among the states read above.
		NodeList transitionNodes = root.getElementsByTagName("TRANSITION");
		WorkflowTemplateStateTransition[] transitions = new WorkflowTemplateStateTransition[transitionNodes.getLength()];
		for (int i = 0; i < transitions.length; i++) {
			Element e = (Element) transitionNodes.item(i);
			TemplateTransition transition = new TemplateTransition();
			transition.setName(e.getAttribute("NAME"));
			transition.setFromStateName(e.getAttribute("FROM"));
			transition.setToStateName(e.getAttribute("TO"));
			// The test is exact and case-sensitive: "y" or "yes" give false.
			transition.setNormal("Y".equals(e.getAttribute("NORMAL")));
			transitions[i] = transition;
		}

		// The template is built only after both loops finish, so a bad duration never yields a
		// partly filled template.
		Template template = new Template();
		template.setName(root.getAttribute("NAME"));
		template.setStates(states);
		template.setStateTransitions(transitions);
		log.trace("<<parseTemplateFile()");
		return template;
	}

	/**
	 * These holders are what callers receive, typed only by the workflow interfaces. The arrays
	 * are stored and returned as the same objects, so a change a caller makes to them shows in the
	 * template.
	 */
	private static class Template implements WorkflowTemplate
	{
		private String name;
		private WorkflowTemplateState[] states;
		private WorkflowTemplateStateTransition[] stateTransitions;

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public WorkflowTemplateState[] getStates() { return states; }
		public void setStates(WorkflowTemplateState[] statesIn) { states = statesIn; }
		public WorkflowTemplateStateTransition[] getStateTransitions() { return stateTransitions; }
		public void setStateTransitions(WorkflowTemplateStateTransition[] stateTransitionsIn) { stateTransitions = stateTransitionsIn; }
	}

	private static class TemplateState implements WorkflowTemplateState
	{
		private String name;
		private String taskName;
		private String taskDescription;
		private int duration;

		public String getName() { return name; }
		public void setName(String nameIn) { name = nameIn; }
		public String getTaskName() { return taskName; }
		public void setTaskName(String taskNameIn) { taskName = taskNameIn; }
		public String getTaskDescription() { return taskDescription; }
		public void setTaskDescription(String taskDescriptionIn) { taskDescription = taskDescriptionIn; }
		public int getDuration() { return duration; }
		public void setDuration(int durationIn) { duration = durationIn; }
	}

	private static class TemplateTransition implements WorkflowTemplateStateTransition
	{
		private String name;
		private String fromStateName;
		private String toStateName;
		private boolean normal;

		public String getName() { return name; }
		public void setName(String nameIn) { name = nameIn; }
		public String getFromStateName() { return fromStateName; }
		public void setFromStateName(String fromStateNameIn) { fromStateName = fromStateNameIn; }
		public String getToStateName() { return toStateName; }
		public void setToStateName(String toStateNameIn) { toStateName = toStateNameIn; }
		public boolean isNormal() { return normal; }
		public void setNormal(boolean isNormalIn) { normal = isNormalIn; }
	}
}
