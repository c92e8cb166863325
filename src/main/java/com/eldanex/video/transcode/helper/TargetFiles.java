/*
 * Holds a job's output file paths as attributes File_0, File_1 and so on of one TargetFiles
 * element, plus an optional submitted target number. Parsing and writing use the same numbering,
 * so a list written here reads back in the same order.
 */
package com.eldanex.video.transcode.helper;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TargetFiles 
{
	public static final String ELEMENT_NAME = "TargetFiles";
	
	private static final String ATTR_FILE = "File_";
	private static final String ATTR_SUBMITTED_TARGET_NR_DWD = "SubmittedTargetNr.DWD";
		
	private ArrayList<String> targetFiles = new ArrayList<String>();
	private Integer submittedTargetNrDWD;
	
	public TargetFiles()
	{
		
	}
	
	public TargetFiles(Element targetFilesElement)
	{
		this();
		// Reads consecutive indices until the first missing or empty attribute. With File_0,
		// File_1 and File_3 present, only the first two are kept.
		for (int i = 0; ; i++) 
		{
			String targetFile = targetFilesElement.getAttribute(ATTR_FILE+i);
			if(StringUtils.isNotEmpty(targetFile))
				targetFiles.add(targetFile);
			else 
				break;
		}
		
		String submittedTargetNrDWDStr = targetFilesElement.getAttribute(ATTR_SUBMITTED_TARGET_NR_DWD);
		if(StringUtils.isNotEmpty(submittedTargetNrDWDStr) && StringUtils.isNumeric(submittedTargetNrDWDStr))
			this.submittedTargetNrDWD = Integer.valueOf(submittedTargetNrDWDStr);
	}
	
	public Element getXMLElement(Document doc)
	{
		Element element = null;
		// With an empty list no element is made, so the submitted target number is dropped too and
		// null is returned.
		if(targetFiles.size() >0 )
		{
			element = doc.createElement(ELEMENT_NAME);
			int i=0;
			for (String targetFile : targetFiles) 
			{
				element.setAttribute(ATTR_FILE+i, targetFile);
				i++;
			}
		}
		if (submittedTargetNrDWD != null && element != null)
			element.setAttribute(ATTR_SUBMITTED_TARGET_NR_DWD, String.valueOf(submittedTargetNrDWD));

		return element;
	}
	
	public String getTargetFile(int index)
	{
		// An index past the end returns null. A negative index reaches ArrayList.get and throws
		// IndexOutOfBoundsException.
		if(targetFiles.size() > index)
			return targetFiles.get(index);
		
		return null;
	}
	
	public ArrayList<String> getTargetFiles() {
		return targetFiles;
	}

	public void setTargetFiles(ArrayList<String> targetFiles) {
		this.targetFiles = targetFiles;
	}

	public Integer getSubmittedTargetNrDWD() {
		return submittedTargetNrDWD;
	}

	public void setSubmittedTargetNrDWD(Integer submittedTargetNrDWD) {
		this.submittedTargetNrDWD = submittedTargetNrDWD;
	}
	
	
}
