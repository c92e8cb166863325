/*
 * Copies the attributes of one JobInfo element into fields once, in the constructor, and
 * afterwards only hands them back. Element.getAttribute returns an empty string for a missing
 * attribute, so every String field is empty rather than null when the reply leaves it out.
 */
package com.eldanex.video.transcode.helper;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;

/**
 * The JobInfo element of a Carbon job status reply: state, progress in percent, the check-in,
 * started and completed times ("yyyy-MM-dd HH:mm:ss") and the error description of a failed job.
 */
public class JobInfo {
	/**
	 * The tag JobStatusReply matches among the root element's children before handing that element
	 * to this class.
	 */
	public static final String ELEMENT_NAME = "JobInfo";

	private static final String ATTR_STATUS = "Status";
	private static final String ATTR_PROGRESS_DWD = "Progress.DWD";
	private static final String ATTR_CHECK_IN_TIME = "CheckInTime";
	private static final String ATTR_STARTED_TIME = "StartedTime";
	private static final String ATTR_COMPLETED_TIME = "CompletedTime";
	private static final String ATTR_ERROR_DESC = "ErrorDesc";
	private static final String ATTR_GUID = "GUID";
	private static final String ATTR_NAME = "Name";

	private String status;
	private int progress;
	private String checkInTime;
	private String startedTime;
	private String completedTime;
	private String errorDesc;
	private String guid;
	private String name;

	public JobInfo(Element jobInfoElement) {
		this.status = jobInfoElement.getAttribute(ATTR_STATUS);
		String progressStr = jobInfoElement.getAttribute(ATTR_PROGRESS_DWD);
		// Parsed only when the text is non-empty and all digits: "45" gives 45, while "45.5" or
		// "-1" fail isNumeric and leave progress at 0. A digit string too long for an int still
		// reaches parseInt and throws NumberFormatException.
		if (StringUtils.isNotEmpty(progressStr) && StringUtils.isNumeric(progressStr)) {
			this.progress = Integer.parseInt(progressStr);
		}
		this.checkInTime = jobInfoElement.getAttribute(ATTR_CHECK_IN_TIME);
		this.startedTime = jobInfoElement.getAttribute(ATTR_STARTED_TIME);
		this.completedTime = jobInfoElement.getAttribute(ATTR_COMPLETED_TIME);
		this.errorDesc = jobInfoElement.getAttribute(ATTR_ERROR_DESC);
		this.guid = jobInfoElement.getAttribute(ATTR_GUID);
		this.name = jobInfoElement.getAttribute(ATTR_NAME);
	}

	public String getStatus() {
		return status;
	}
	public int getProgress() {
		return progress;
	}
	public String getCheckInTime() {
		return checkInTime;
	}
	public String getStartedTime() {
		return startedTime;
	}
	public String getCompletedTime() {
		return completedTime;
	}
	public String getErrorDesc() {
		return errorDesc;
	}
	public String getGuid() {
		return guid;
	}
	public String getName() {
		return name;
	}
}
