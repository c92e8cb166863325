/*
 * Holds a base file name and a path, either given directly or read from the two attributes of a
 * 'ModuleData' DOM element, and writes them back out as a new element of that name. Writing skips
 * any attribute whose value is null or empty.
 */
package com.eldanex.video.transcode.helper;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *<p>Represents a destination data element 'ModuleData' and 'ModuleData' attributes.</p>
 */
public class DestinationData {
	public static final String ELEMENT_NAME    = "ModuleData";
	
	private static final String ATTR_CML_P_BASE_FILE_NAME = "CML_P_BaseFileName"; 
	private static final String ATTR_CML_PATH = "CML_P_Path";
	
	private String cmlPBaseFileName;
	private String cmlPPath;
	
	
	/**
	 * The path is the first argument and the file name the second, which is the reverse of the
	 * field order.
	 */
	public DestinationData(String basePath, String baseFileName) {
		this.cmlPBaseFileName = baseFileName;
		this.cmlPPath = basePath;
	}
	
	/**
	 * The DOM API reads a missing attribute as an empty string, not null, so getXMLElement will
	 * leave it out again.
	 */
	public DestinationData(Element destinationDataElement) {
		this.cmlPBaseFileName = destinationDataElement.getAttribute(ATTR_CML_P_BASE_FILE_NAME);
		this.cmlPPath = destinationDataElement.getAttribute(ATTR_CML_PATH);
	}
	
	public Element getXMLElement(Document doc) {
		Element element = doc.createElement(ELEMENT_NAME);
		
		if(StringUtils.isNotEmpty(this.cmlPBaseFileName))
			element.setAttribute(ATTR_CML_P_BASE_FILE_NAME, this.cmlPBaseFileName);
		
		if(StringUtils.isNotEmpty(this.cmlPPath))
			element.setAttribute(ATTR_CML_PATH, this.cmlPPath);
		
		return element;
	}
	
	
	public String getCmlPBaseFileName() {
		return cmlPBaseFileName;
	}


	public void setCmlPBaseFileName(String cmlPBaseFileName) {
		this.cmlPBaseFileName = cmlPBaseFileName;
	}


	public String getCmlPPath() {
		return cmlPPath;
	}


	public void setCmlPPath(String cmlPPath) {
		this.cmlPPath = cmlPPath;
	}
	
	
}
