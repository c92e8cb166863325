package com.eldanex.video.transcode.helper;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One Module entry of a job, serialized with optional attributes and an optional ModuleData child.
 */
public class Destination 
{

	public static final String ELEMENT_NAME = "Module";

	

	
	/**
	 *
	 * <Module PresetGUID="Timeline" ModuleGUID="{55adae57-adc5-4704-a3ad-4e5394f8e6a7}" DestinationName="">
	 */
	
	private static final String ATTR_PRESET_GUID			= "PresetGUID";

	private static final String ATTR_MODULE_GUID 			= "ModuleGUID";

	private static final String ATTR_DESTINATION_NAME 		= "DestinationName";

	private static final String ATTR_ASSIGNED_AGENT_IPS 	= "AssignedAgentIPs";
	
	private static final String ATTR_ASSIGNED_TAGS 			= "AssignedTags";
	
	private String presetGUID;
	
	private String moduleGUID;
	
	private String destinationName;
	
	private String assignedAgentIPs;
	
	private String assignedTags;
	
	private DestinationData destData;
	
	private TargetFiles targetFiles;
	
	

	/**
	 * Default case when we are building a Job with no previous transcode 
	 * @param basePath
	 * @param baseFileName 
	 */
	public Destination(String basePath, String baseFileName)
	{
		// PresetGUID stays null here, so the element carries no PresetGUID attribute.
		this.destData = new DestinationData(basePath, baseFileName);
	}
	
	/**
	 * Creates a destination for the given preset
	 * @param presetGUID 
	 */
	public Destination(String presetGUID)
	{
		super();
		
		// No DestinationData is set, so the element has no ModuleData child.
		this.presetGUID = presetGUID;
	}

	public Destination(Element destinationElement) {
        // Missing attributes come back as "", and getXMLElement skips empty values, so absent
        // attributes stay absent on a round trip.
        this.presetGUID = destinationElement.getAttribute(ATTR_PRESET_GUID);
        this.moduleGUID = destinationElement.getAttribute(ATTR_MODULE_GUID);
        this.destinationName = destinationElement.getAttribute(ATTR_DESTINATION_NAME);
        this.assignedAgentIPs = destinationElement.getAttribute(ATTR_ASSIGNED_AGENT_IPS);
        this.assignedTags = destinationElement.getAttribute(ATTR_ASSIGNED_TAGS);
        
        // Children are matched by node name, so text nodes between them are skipped.
        // TargetFiles is matched by prefix, so a name like "TargetFiles_1" counts, while
        // ModuleData must match exactly. A later match replaces an earlier one.
        Node tempObject = destinationElement.getFirstChild();
        
		while (tempObject != null)
		{
			Node nextElement = tempObject.getNextSibling();
	        
	        if (StringUtils.startsWith(tempObject.getNodeName(), "TargetFiles"))
	        {
	        	this.targetFiles =  new TargetFiles((Element) tempObject);
	        }
	        
	        if (tempObject.getNodeName().equals("ModuleData"))
	        {
	        	this.destData =  new DestinationData((Element) tempObject);
	        }

	        tempObject = nextElement;
		}

	}

	/**
	 * 
	 * @param doc
	 * @param index - sets the name of element to ELEMENT_NAME concat Index; if negative, ELEMENT_NAME alone is used
	 * @return
	 */
	public Element getXMLElement(Document doc, int index)
	{
		Element element;
		
		if (index>-1){
			// index 0 gives "Module_0" and 2 gives "Module_2"; any negative index gives "Module".
			element = doc.createElement(ELEMENT_NAME + "_" + index);
		}else {
			element = doc.createElement(ELEMENT_NAME);
		}
		
		//
		//Add PresetGUID Attributes
		//
		if (StringUtils.isNotEmpty(this.presetGUID))
		{
			element.setAttribute(ATTR_PRESET_GUID, this.presetGUID);
		}

		//
		//Check if all the optional attributes are not empty
		//
		if (StringUtils.isNotEmpty(this.moduleGUID))
		{
			element.setAttribute(ATTR_MODULE_GUID, this.moduleGUID);
		}
		
		if (StringUtils.isNotEmpty(this.destinationName))
		{
			element.setAttribute(ATTR_DESTINATION_NAME, this.destinationName);
		}
		
		if (StringUtils.isNotEmpty(this.assignedAgentIPs))
		{
			element.setAttribute(ATTR_ASSIGNED_AGENT_IPS, this.assignedAgentIPs);
		}
		
		if (StringUtils.isNotEmpty(this.assignedTags))
		{
			element.setAttribute(ATTR_ASSIGNED_TAGS, this.assignedTags);
		}
		
		/**
		 * Now handle the ModuleData child node
		 */
		
		if (this.destData != null)
		{
			element.appendChild(this.destData.getXMLElement(doc));
		}
		
		return element;
	}
	
	public String getPresetGUID()
	{
		return presetGUID;
	}

	public void setPresetGUID(String presetGUID)
	{
		this.presetGUID = presetGUID;
	}

	public String getModuleGUID() {
		return moduleGUID;
	}

	public void setModuleGUID(String moduleGUID) {
		this.moduleGUID = moduleGUID;
	}

	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	public String getAssignedAgentIPs() {
		return assignedAgentIPs;
	}

	public void setAssignedAgentIPs(String assignedAgentIPs) {
		this.assignedAgentIPs = assignedAgentIPs;
	}

	public String getAssignedTags() {
		return assignedTags;
	}

	public void setAssignedTags(String assignedTags) {
		this.assignedTags = assignedTags;
	}

	public DestinationData getDestData()
	{
		return destData;
	}

	public void setDestData(DestinationData destData)
	{
		this.destData = destData;
	}

	public TargetFiles getTargetFiles() {
		return targetFiles;
	}

	public void setTargetFiles(TargetFiles targetFiles) {
		this.targetFiles = targetFiles;
	}
	
}
