/*
 * Carries the parameters of one transcode job request as plain properties: source files, request
 * parameters, start and end time codes, target path, output file name, user login name, transcode
 * service, notify server and job instance id. No property is checked or defaulted, so each stays
 * null until set.
 */
package com.eldanex.video.transcode.helper;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * With JAXB's default access, each public getter and setter pair is bound, so each property
 * becomes a child element named after it, e.g. srcFiles, and the list yields one srcFiles element
 * per entry. JAXB needs a no-argument constructor, which the implicit default supplies.
 */
@XmlRootElement(name = "TranscodeJobRequest")
public class TranscodeJobRequest implements Serializable 
{
	private List<String> srcFiles;
	private String requestParameters;
	private String startTimeCode;
	private String endTimeCode;
	private String targetPath;
	private String outputFileName;
	private String otmmUserLoginName;
	private String transcodeService;
	private String notifyServer;
	private String jobInstanceId;
	
	public List<String> getSrcFiles() {
		return srcFiles;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through this
	 * request.
	 */
	public void setSrcFiles(List<String> srcFiles) {
		this.srcFiles = srcFiles;
	}
	public String getRequestParameters() {
		return requestParameters;
	}
	public void setRequestParameters(String requestParameters) {
		this.requestParameters = requestParameters;
	}
	public String getStartTimeCode() {
		return startTimeCode;
	}
	public void setStartTimeCode(String startTimeCode) {
		this.startTimeCode = startTimeCode;
	}
	public String getEndTimeCode() {
		return endTimeCode;
	}
	public void setEndTimeCode(String endTimeCode) {
		this.endTimeCode = endTimeCode;
	}
	public String getTargetPath() {
		return targetPath;
	}
	public void setTargetPath(String targetPath) {
		this.targetPath = targetPath;
	}
	public String getOutputFileName() {
		return outputFileName;
	}
	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}
	public String getOtmmUserLoginName() {
		return otmmUserLoginName;
	}
	public void setOtmmUserLoginName(String otmmUserLoginName) {
		this.otmmUserLoginName = otmmUserLoginName;
	}
	public String getTranscodeService() {
		return transcodeService;
	}
	public void setTranscodeService(String transcodeService) {
		this.transcodeService = transcodeService;
	}
	public String getNotifyServer() {
		return notifyServer;
	}
	public void setNotifyServer(String notifyServer) {
		this.notifyServer = notifyServer;
	}
	public String getJobInstanceId() {
		return jobInstanceId;
	}
	public void setJobInstanceId(String jobInstanceId) {
		this.jobInstanceId = jobInstanceId;
	}
	
	
}
