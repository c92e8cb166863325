/*
 * Holds the optional settings of a transcode project and writes them as attributes of one
 * ProjectSettings element. A setting is written only once it has a value: integer settings when
 * non-null, string settings when non-empty. The constructor always sets priority and its setter
 * takes an int, so every element carries a Priority.DWD attribute.
 */
package com.eldanex.video.transcode.helper;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ProjectSettings 
{
	private static final Logger log = Logger.getLogger(ProjectSettings.class);
	
	private static String ELEMENT_NAME = "ProjectSettings";
	
	private static String ATTR_STITCHING = "Stitching.DWD";
	private static String ATTR_TEMP_DIR = "TempDir";
	private static String ATTR_PRIORITY = "Priority.DWD";
	private static String ATTR_ASSIGNED_AGENT_IPS = "AssignedAgentIPs";
	private static String ATTR_ASSIGNED_TAGS = "AssignedTags";
	private static String ATTR_MULTI_TARGET_SPLITTING = "MultiTargetSplitting.DWD";
	private static String ATTR_RENDER_MACRO_GRID = "RenderMacroGrid.DWD";
	private static String ATTR_MACRO_GRID_SEGMENTS = "MacroGridSegments.DWD";

	/**
	 * Null means unset and keeps the attribute out of the XML. The setters take int, so once a
	 * value is set it cannot return to null.
	 */
	private Integer stitching = null;
	private String tempDir;
	private Integer priority = null;
	private String assignedAgentIPs;
	private String assignedTags;
	private Integer multiTargetSplitting = null;
	private Integer renderMacroGrid = null;
	private Integer macroGridSegments = null;

	
	public ProjectSettings(int priority)
	{
		// The guard skips building the message string when debug logging is off.
		if(log.isDebugEnabled())
			log.debug("Initialising project settings with priority set to: "+priority);
		this.priority =  priority;
	}
	
	public Element getXMLElement(Document doc)
	{
		// Example: new ProjectSettings(5), then setStitching(1) and setTempDir(""), yields
		// Stitching.DWD="1" and Priority.DWD="5"; the empty temp dir is omitted.
		Element element = doc.createElement(ELEMENT_NAME);
		
		if (stitching != null)
			element.setAttribute(ATTR_STITCHING, String.valueOf(stitching));
		
		// isNotEmpty drops both null and "" for each string setting.
		if(StringUtils.isNotEmpty(tempDir))
			element.setAttribute(ATTR_TEMP_DIR, tempDir);

		if(priority != null)
			element.setAttribute(ATTR_PRIORITY, String.valueOf(priority));

		if(StringUtils.isNotEmpty(assignedAgentIPs))
			element.setAttribute(ATTR_ASSIGNED_AGENT_IPS, assignedAgentIPs);

		if(StringUtils.isNotEmpty(assignedTags))
			element.setAttribute(ATTR_ASSIGNED_TAGS, assignedTags);

		if(multiTargetSplitting != null)
			element.setAttribute(ATTR_MULTI_TARGET_SPLITTING, String.valueOf(multiTargetSplitting));

		if(renderMacroGrid != null)
			element.setAttribute(ATTR_RENDER_MACRO_GRID, String.valueOf(renderMacroGrid));

		if(macroGridSegments != null)
			element.setAttribute(ATTR_MACRO_GRID_SEGMENTS, String.valueOf(macroGridSegments));
		
		return element;
	}
	
	/**
	 * Precondition: setStitching must have run first, because unboxing an unset null to int throws
	 * NullPointerException. The same holds for getMultiTargetSplitting, getRenderMacroGrid and
	 * getMacroGridSegments.
	 */
	public int getStitching() {
		return stitching;
	}

	public void setStitching(int stitching) {
		this.stitching = stitching;
	}

	public String getTempDir() {
		return tempDir;
	}

	public void setTempDir(String tempDir) {
		this.tempDir = tempDir;
	}

	/**
	 * Never null here, because the constructor sets priority.
	 */
	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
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

	public int getMultiTargetSplitting() {
		return multiTargetSplitting;
	}

	public void setMultiTargetSplitting(int multiTargetSplitting) {
		this.multiTargetSplitting = multiTargetSplitting;
	}

	public int getRenderMacroGrid() {
		return renderMacroGrid;
	}

	public void setRenderMacroGrid(int renderMacroGrid) {
		this.renderMacroGrid = renderMacroGrid;
	}

	public int getMacroGridSegments() {
		return macroGridSegments;
	}

	public void setMacroGridSegments(int macroGridSegments) {
		this.macroGridSegments = macroGridSegments;
	}
	
	
	
}
