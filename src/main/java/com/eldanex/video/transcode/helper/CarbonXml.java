/*
 * Models a Carbon API request and turns it into an XML string. An instance is filled either
 * through setters or by parsing a Job element. createXML then builds a new DOM with a root
 * element, its attributes and children taken from the notification, project settings, sources,
 * destinations and job command, and serializes it with indentation. The root tag depends on the
 * constructor: the no-argument and Element constructors use "Job", while the API-version
 * constructors use "cnpsXML". The task type constants are also used by CarbonHelper to choose a
 * reply parser.
 */
package com.eldanex.video.transcode.helper;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CarbonXml 
{

	//
	//Elements
	//
	public static final String ELEMENT_NAME = "cnpsXML";
	/**
	 * Tag name of the root element that createXML writes; only the constructors set it.
	 */
	protected String xmlElementName ;
	
	//
	//All Attribute Names
	//
	protected String carbonAPIVer = "1.2";
	/**
	 * Must be set before createXML, which compares it with JobQueue before anything else.
	 */
	protected String taskType;
	protected String jobName;
	protected String guid;
	protected String agentIP;
	/**
	 * Not read by the Element constructor; only setProjectSettings fills it.
	 */
	protected ProjectSettings projectSettings = null;
	protected Sources sources;
	protected Destinations destinations;
	/**
	 * Written only when taskType is JobQueue (ignoring case), and then as the first child of the
	 * root.
	 */
	protected Notification webNotification;
	protected JobCommand jobCommand;
	
	//
	//Task Type Values
	//
	public static final String TASK_TYPE_JOB_EVALUATE = "JobEvaluate";
	public static final String TASK_TYPE_JOB_QUEUE = "JobQueue";
	public static final String TASK_TYPE_JOB_LIST = "JobList";
	public static final String TASK_TYPE_JOB_COMMAND = "JobCommand";
	public static final String TASK_TYPE_JOB_WATCH_CREATE = "WatchCreate";
	public static final String TASK_TYPE_JOB_WATCH_LIST = "WatchList";
	public static final String TASK_TYPE_JOB_WATCH_COMMAND = "WatchCommand";	
	
	//
	//All Element Names
	//
	protected static final String ELEMENT_SOURCES_NAME = "Sources";
	protected static final String ELEMENT_DESTINATIONS_NAME = "Destinations";
	//
	//All Attribute Names
	//
	protected static final String ATTR_CARBON_API_VER = "CarbonAPIVer";
	protected static final String ATTR_TASK_TYPE = "TaskType";
	protected static final String ATTR_JOB_NAME = "JobName";
	protected static final String ATTR_GUID = "GUID";
	protected static final String ATTR_AGENT_IP = "AgentIP";
	
	/**
	 * Starts with empty Sources and Destinations, so createXML always has both to serialize unless
	 * setters replace them.
	 */
	public CarbonXml()
	{
		super();
		sources = new Sources();
		destinations = new Destinations();
		xmlElementName = "Job";
	}

	public CarbonXml(String carbonAPIVer, String taskType, String jobName)
	{
		this(carbonAPIVer,taskType);
		this.jobName = jobName;
		
	}
	
	/**
	 * Leaves sources and destinations null, so createXML writes neither unless setters supply
	 * them.
	 */
	public CarbonXml(String carbonAPIVer, String taskType)
	{
		xmlElementName =  ELEMENT_NAME;
		this.carbonAPIVer = carbonAPIVer;
		this.taskType = taskType;
	}
	
	
	/**
	 * @param jobElement
	 */
	public CarbonXml(Element jobElement)
	{
		
		// this() runs first so the empty Sources and Destinations stay in place when the element
		// has no such children. DOM getAttribute returns "" for a missing attribute, so absent
		// attributes become empty strings. createXML then leaves out empty JobName, GUID and
		// AgentIP. The "1.2" default for carbonAPIVer is overwritten as well, with "" when the
		// attribute is missing.
		this();
		this.carbonAPIVer = jobElement.getAttribute(ATTR_CARBON_API_VER);
		this.taskType = jobElement.getAttribute(ATTR_TASK_TYPE);
		this.jobName = jobElement.getAttribute(ATTR_JOB_NAME);
		this.agentIP = jobElement.getAttribute(ATTR_AGENT_IP);
		this.guid = jobElement.getAttribute(ATTR_GUID);
		// Children are matched by node name, so whitespace or comment nodes between children are
		// skipped. A later Sources or Destinations child replaces an earlier one, and
		// other children are ignored.
		Node tempObject = jobElement.getFirstChild();
		
		while (tempObject != null)
		{
			Node nextElement = tempObject.getNextSibling();
	        
	        if (ELEMENT_SOURCES_NAME.equals(tempObject.getNodeName()))
	        {
	        	this.sources = new Sources((Element) tempObject);
	        }
	        if (ELEMENT_DESTINATIONS_NAME.equals(tempObject.getNodeName()))
	        {
	        	this.destinations = new Destinations((Element) tempObject);
	        }
	        
	        tempObject = nextElement;
		}
	}
	
	

	public String createXML() throws ParserConfigurationException,
			TransformerException {
		String xmlString = null;

		// Initiate the document class
		DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();

		DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
		Document doc = docBuilder.newDocument();

		// Creating the XML tree

		// Creating the root element
		Element root = doc.createElement(xmlElementName);
		doc.appendChild(root);
		
		// Add the Notification element before the main job if needed
		//
		//<NotifyAction Type="Web" URI="http://notify-host.example:18081/Vantage/APIListener" AuthToken="" IncludeOriginalMessage="0" MessageFormat="3" NotifyOnSuccess="1"/>
		//<cnpsXML CarbonAPIVer="1.2" TaskType="JobQueue">
		//<Job GUID="{7861A64E-16A6-49bb-88BA-8B3D266EF882}" ...
		if(taskType.equalsIgnoreCase(TASK_TYPE_JOB_QUEUE)){
			// The notification element becomes the root's first child, ahead of every element
			// appended below.
			if(webNotification != null){
				Element e = webNotification.getWebNotifyXml(doc);
				root.appendChild(e); 
			}
		}
		
		// Add root Attributes
		root.setAttribute(ATTR_CARBON_API_VER, carbonAPIVer);
		root.setAttribute(ATTR_TASK_TYPE, taskType);

		// These are optional attributes 
		if (StringUtils.isNotEmpty(jobName))
		{
			// isNotEmpty treats null and "" alike, so each of these attributes is written only
			// when it holds text.
			root.setAttribute(ATTR_JOB_NAME, jobName);
		}
		
		if (StringUtils.isNotEmpty(guid))
		{
			root.setAttribute(ATTR_GUID, guid);
		}
		
		if (StringUtils.isNotEmpty(agentIP))
		{
			root.setAttribute(ATTR_AGENT_IP, agentIP);
		}
		
		// Add sub elements
		if (projectSettings != null)
		{
			// Child order is fixed here: project settings, sources, destinations, then the job
			// command. A helper that returns null adds nothing.
			Element element = projectSettings.getXMLElement(doc);

			if (element != null)
			{
				root.appendChild(element);
			}
		}

		if (sources != null)
		{
			Element element = sources.getXMLElement(doc);

			if (element != null)
			{
				root.appendChild(element);
			}
		}

		if (destinations != null)
		{
			Element element = destinations.getXMLElement(doc);

			if (element != null)
			{
				root.appendChild(element);
			}
		}
		
		if(jobCommand!=null){
			root.appendChild(jobCommand.getXMLElement(doc));
		}
		
		
		// Serialize the XML document
		TransformerFactory transfac = TransformerFactory.newInstance();
		Transformer trans = transfac.newTransformer();
		// INDENT adds line breaks and indentation. The transformer also writes an XML declaration
		// by default, so the result starts with "<?xml".
		trans.setOutputProperty(OutputKeys.INDENT, "yes");

		// Create string from xml tree
		StringWriter sw = new StringWriter();
		StreamResult result = new StreamResult(sw);
		DOMSource source = new DOMSource(doc);
		trans.transform(source, result);
		xmlString = sw.toString();
		
		return xmlString;
	}

	public String getCarbonAPIVer() {
		return carbonAPIVer;
	}

	public void setCarbonAPIVer(String carbonAPIVer) {
		this.carbonAPIVer = carbonAPIVer;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getAgentIP() {
		return agentIP;
	}

	public void setAgentIP(String agentIP) {
		this.agentIP = agentIP;
	}

	public ProjectSettings getProjectSettings() {
		return projectSettings;
	}

	public void setProjectSettings(ProjectSettings projectSettings) {
		this.projectSettings = projectSettings;
	}

	public Sources getSources() {
		return sources;
	}

	public void setSources(Sources sources) {
		this.sources = sources;
	}

	public Destinations getDestinations() {
		return destinations;
	}

	public void setDestinations(Destinations destinations) {
		this.destinations = destinations;
	}

	public JobCommand getJobCommand() {
		return jobCommand;
	}

	public void setJobCommand(JobCommand jobCommand) {
		this.jobCommand = jobCommand;
	}

	public void setWebNotification(Notification webNotification) {
		this.webNotification = webNotification;
	}
	
}
