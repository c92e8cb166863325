/*
 * Models one source media entry, read from or written as a Module element. An instance can be
 * built empty, from a filename, or by parsing an element; parsing also picks up a nested
 * PublicDescription. createXMLElement writes back one file reference plus the in point, out point
 * and multi-source value, and numbers the element name when given an index. The PublicDescription
 * is read in but not written back.
 */
package com.eldanex.video.transcode.helper;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Source 
{
	/**
	 * Sources matches child names by this prefix, so both Module and numbered names such as
	 * Module_2 are read as sources.
	 */
	public static final String ELEMENT_NAME = "Module";
	
	private static String ATTR_FILENAME = "Filename";												
	private static String ATTR_REMOTE_FILENAME = "RemoteFilename";
	private static String ATTR_REMOTE_FTP_FILENAME = "RemoteFTPFilename";
	private static String ATTR_INPOINT_QWD = "Inpoint.QWD";
	private static String ATTR_OUTPOINT_QWD = "Outpoint.QWD";
	private static String ATTR_MULTI_SOURCE_DWD = "MultiSource.DWD";
													
	/**
	 * These null defaults hold for the two plain constructors. The element constructor sets the
	 * three name fields to "" when their attributes are absent.
	 */
	private String filename = null;
	private String remoteFilename = null;
	private String remoteFTPFilename = null;
	private Long inpointQWD = null;
	private Long outpointQWD = null;
	private Integer multiSourceDWD = null;
	
	private PublicDescription publicDescription = null;
	
	public Source()
	{
	}
	
	public Source(String filename)
	{
		this();
		this.filename = filename;
	}
	
	public Source(Element sourceElement)
	{
		// All three names are read, though createXMLElement writes back at most one of them.
		this.filename = sourceElement.getAttribute(ATTR_FILENAME);
		this.remoteFilename = sourceElement.getAttribute(ATTR_REMOTE_FILENAME);
		this.remoteFTPFilename = sourceElement.getAttribute(ATTR_REMOTE_FTP_FILENAME);
		
		String inpointQWDstr = sourceElement.getAttribute(ATTR_INPOINT_QWD);
		// The isNotEmpty check matters because commons-lang isNumeric accepts "", which
		// Long.valueOf rejects. Signed or decimal text leaves the field null. Digits beyond the
		// long range make Long.valueOf throw NumberFormatException.
		if(StringUtils.isNotEmpty(inpointQWDstr) && StringUtils.isNumeric(inpointQWDstr))
			this.inpointQWD = Long.valueOf(inpointQWDstr);
		
		String outpointQWDstr = sourceElement.getAttribute(ATTR_OUTPOINT_QWD);
		if(StringUtils.isNotEmpty(outpointQWDstr) && StringUtils.isNumeric(outpointQWDstr))
			this.outpointQWD = Long.valueOf(outpointQWDstr);
		
		String multiSourceDWDstr = sourceElement.getAttribute(ATTR_MULTI_SOURCE_DWD);
		if(StringUtils.isNotEmpty(multiSourceDWDstr) && StringUtils.isNumeric(multiSourceDWDstr))
			this.multiSourceDWD = Integer.valueOf(multiSourceDWDstr);
		
		Node nextElement;
		for (Node element = sourceElement.getFirstChild(); element != null;) 
		{
			// Only a PublicDescription element is read; other nodes between children are skipped.
			nextElement = element.getNextSibling();
			if(element.getNodeName().equals(PublicDescription.ELEMENT_NAME))
			{
				publicDescription = new PublicDescription((Element) element);
			}
			
			element = nextElement;
		}
	}
	
	public Element createXMLElement(Document doc, int x)
	{
		Element element;
		// Any x of 0 or more gives a numbered name, e.g. x = 3 gives Module_3; -1 or lower gives
		// plain Module.
		if(x > -1)
		{
			element = doc.createElement(ELEMENT_NAME+"_"+x);
		}
		else
		{
			element = doc.createElement(ELEMENT_NAME);
		}
		// Only the first non-empty name is written, checked in the order filename, remoteFilename,
		// remoteFTPFilename. For example, an empty filename with a set remote name writes only
		// RemoteFilename.
		if(StringUtils.isNotEmpty(this.filename))
			element.setAttribute(ATTR_FILENAME, this.filename);
		else if(StringUtils.isNotEmpty(this.remoteFilename))
			element.setAttribute(ATTR_REMOTE_FILENAME, this.remoteFilename);
		else if(StringUtils.isNotEmpty(this.remoteFTPFilename))
			element.setAttribute(ATTR_REMOTE_FTP_FILENAME, this.remoteFTPFilename);
		
		// Each numeric attribute is written only when set, so a source parsed without in and out
		// points is written back without them.
		if(this.inpointQWD != null)
			element.setAttribute(ATTR_INPOINT_QWD, String.valueOf(inpointQWD));
		
		if(this.outpointQWD != null)
			element.setAttribute(ATTR_OUTPOINT_QWD, String.valueOf(outpointQWD));
		
		if(this.multiSourceDWD != null)
			element.setAttribute(ATTR_MULTI_SOURCE_DWD, String.valueOf(multiSourceDWD));
		
		return element;
	}

	public String getFilename() {
		return filename;
	}
	
	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	public String getRemoteFilename() {
		return remoteFilename;
	}
	
	public void setRemoteFilename(String remoteFilename) {
		this.remoteFilename = remoteFilename;
	}
	
	public String getRemoteFTPFilename() {
		return remoteFTPFilename;
	}
	public void setRemoteFTPFilename(String remoteFTPFilename) {
		this.remoteFTPFilename = remoteFTPFilename;
	}
	public Long getInpointQWD() {
		return inpointQWD;
	}
	public void setInpointQWD(Long inpointQWD) {
		this.inpointQWD = inpointQWD;
	}
	public Long getOutpointQWD() {
		return outpointQWD;
	}
	public void setOutpointQWD(Long outpointQWD) {
		this.outpointQWD = outpointQWD;
	}
	public Integer getMultiSourceDWD() {
		return multiSourceDWD;
	}
	public void setMultiSourceDWD(Integer multiSourceDWD) {
		this.multiSourceDWD = multiSourceDWD;
	}

	public PublicDescription getPublicDescription() {
		return publicDescription;
	}

	public void setPublicDescription(PublicDescription publicDescription) {
		this.publicDescription = publicDescription;
	}
}
