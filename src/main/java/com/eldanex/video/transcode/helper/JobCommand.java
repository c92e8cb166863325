/*
 * Holds a command for one job, identified by a GUID, with an optional priority. It renders the
 * command as a JobCommand DOM element with GUID and Command attributes, plus a PRIORITY attribute
 * when a priority is set. The element is created from the caller's Document but is not appended to
 * it, so the caller must attach it.
 */
package com.eldanex.video.transcode.helper;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JobCommand {
	private static final Logger log = Logger.getLogger(JobCommand.class);
	//variables
	private static final String ELEMENT_NAME = "JobCommand"; // XML element name
	//attributes to element
	private static final String ATTR_GUID = "GUID"; // guid attr
	private static final String ATTR_JOB_COMMAND = "Command"; // job command
	private static final String ATTR_PRIORITY = "PRIORITY"; // priority
	
	//job commands
	public static final String JOB_COMMAND_QUERY_INFO = "QueryInfo";
	public static final String JOB_COMMAND_QUERY = "Query";
	public static final String JOB_COMMAND_STOP = "Stop";
	public static final String JOB_COMMAND_PAUSE = "Pause";
	public static final String JOB_COMMAND_RESUME = "Resume";
	public static final String JOB_COMMAND_SET_PRIORITY = "SetPriority";
	public static final String JOB_COMMAND_SET_REQUEUE = "Requeue";
	public static final String JOB_COMMAND_SET_remove = "Remove";
	
	//local variables
	private String guid;
	private String jobCommand;
	/**
	 * Null means no PRIORITY attribute is written, and the two-argument constructor leaves it
	 * null.
	 */
	private Integer priority;
	
	public JobCommand(String guid, String jobCommand) {
		this.guid = guid;
		this.jobCommand = jobCommand;
		priority = null;
	}
	
	/**
	 * Chains to the two-argument constructor first, so the priority is set after that constructor
	 * has nulled it.
	 */
	public JobCommand(String guid, String jobCommand, Integer priority) {
		this(guid, jobCommand);
		this.priority = priority;
	}

	/**
	 * Output this object as a XML node
	 * 
	 * @param doc
	 *            XML Document to use for DOM
	 * @return Element jobcommand element
	 */
	public Element getXMLElement(Document doc) {
		// Trace logging brackets element creation and has no effect on the result.
		log.trace(">>createXMLElement");
		Element element = null;

		// create the root Xml element
		element = doc.createElement(ELEMENT_NAME);
		element.setAttribute(ATTR_GUID, guid);
		element.setAttribute(ATTR_JOB_COMMAND, jobCommand);
		// A priority of 5 becomes PRIORITY="5" through String.valueOf, while a null priority skips
		// the attribute instead of writing "null".
		if(priority!=null)
			element.setAttribute(ATTR_PRIORITY, String.valueOf(priority));
		log.trace("<<createXMLElement");
		return element;
	}

	// getters and setters
	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getJobCommand() {
		return jobCommand;
	}

	public void setJobCommand(String jobCommand) {
		this.jobCommand = jobCommand;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}
	
	
	
}
