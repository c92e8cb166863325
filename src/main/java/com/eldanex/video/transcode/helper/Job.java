/*
 * A CarbonXml named "Job": the string constructors set the element name and, optionally, the job
 * name, while the Element constructor passes parsing to CarbonXml.
 */
package com.eldanex.video.transcode.helper;

import org.w3c.dom.Element;

public class Job extends CarbonXml {
	public static final String ELEMENT_NAME = "Job";
	
	
	public Job(String carbonAPIVer, String taskType) {
		super(carbonAPIVer, taskType);
		xmlElementName = ELEMENT_NAME;
	}
	
	public Job(String carbonAPIVer, String taskType, String jobName) {
		this(carbonAPIVer, taskType);
		this.jobName = jobName;
	}
	
	public Job(Element jobElement){
		//read xml element to this object
		super(jobElement);
	}
	
}
