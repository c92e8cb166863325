/*
 * Mutable holder for the parameters of one transcode submission: source files, transcoder name,
 * category, start and end timecodes, target path and output file name, login name, job instance
 * id, frame rate, and proxy and keyframe dimensions. Every value, even the numeric ones, is kept
 * as a String, and no setter validates, converts or copies its argument.
 */
package com.eldanex.video.transcode.helper;

import java.util.List;

public class VantageSubmitRequest {
	/**
	 * The list reference is stored as given, so later changes made by the caller show through the
	 * getter.
	 */
	private List<String> srcFiles;
	private String transcoderName;
	private String category;
	/**
	 * Start and end timecodes are plain strings; nothing here checks their format or that the
	 * start precedes the end.
	 */
	private String startTimeCode;
	private String endTimeCode;
	private String targetPath;
	private String outputFileName;
	private String otmmLoginName;
	private String jobInstanceId;
	/**
	 * Held as text, while getVideoStandard and convertSmpteToMsec take a float, so it needs
	 * parsing before use with them.
	 */
	private String frameRate;
	/**
	 * Proxy and keyframe sizes are separate width and height pairs, and nothing checks them
	 * against each other.
	 */
	private String proxyframeWidth;
	private String proxyframeHeight;
	private String keyframeWidth;
	private String keyframeHeight;	
	
	public List<String> getSrcFiles() {
		return srcFiles;
	}

	public void setSrcFiles(List<String> srcFiles) {
		this.srcFiles = srcFiles;
	}

	public String getTranscoderName() {
		return transcoderName;
	}

	public void setTranscoderName(String transcoderName) {
		this.transcoderName = transcoderName;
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

	public String getOtmmLoginName() {
		return otmmLoginName;
	}

	public void setOtmmLoginName(String otmmLoginName) {
		this.otmmLoginName = otmmLoginName;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getJobInstanceId() {
		return jobInstanceId;
	}

	public void setJobInstanceId(String jobInstanceId) {
		this.jobInstanceId = jobInstanceId;
	}

	public String getFrameRate() {
		return frameRate;
	}

	public void setFrameRate(String frameRate) {
		this.frameRate = frameRate;
	}

	public String getProxyframeWidth() {
		return proxyframeWidth;
	}

	public void setProxyframeWidth(String proxyframeWidth) {
		this.proxyframeWidth = proxyframeWidth;
	}

	public String getProxyframeHeight() {
		return proxyframeHeight;
	}

	public void setProxyframeHeight(String proxyframeHeight) {
		this.proxyframeHeight = proxyframeHeight;
	}

	public String getKeyframeWidth() {
		return keyframeWidth;
	}

	public void setKeyframeWidth(String keyframeWidth) {
		this.keyframeWidth = keyframeWidth;
	}

	public String getKeyframeHeight() {
		return keyframeHeight;
	}

	public void setKeyframeHeight(String keyframeHeight) {
		this.keyframeHeight = keyframeHeight;
	}
}
