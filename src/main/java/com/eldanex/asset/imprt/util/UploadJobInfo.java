/*
 * Holds the job-level settings of an upload manifest: the e-mail user, e-mail message and upload
 * type, plus a label, a staging project name and a send-email flag.
 */
package com.eldanex.asset.imprt.util;

public class UploadJobInfo {

	/**
	 * These names are the NAME attribute values the reader matches among the children of JOB_INFO.
	 */
	public static final String EMAIL_USER_NAME = "EMAIL_USER";
	public static final String EMAIL_MESSAGE_NAME = "EMAIL_MESSAGE";
	public static final String UPLOAD_TYPE_NAME = "UPLOAD_TYPE";
	public static final String UPLOAD_ONLY_TYPE = "UPLOAD_ONLY";
	private String _emailUser;
	private String _emailMessage;
	private String _uploadType;
	private String _label;
	private String _stagingProjectName;
	private boolean _sendEmail = false;


	public UploadJobInfo() {
	}
	
	/**
	 * The reader uses only this constructor, so label, staging project name and the send-email
	 * flag stay null and false after a read.
	 */
	public UploadJobInfo(String user, String message, String type) {
		_emailUser = user;
		_emailMessage = message;
		_uploadType = type;
	}

	public void setStagingProjectName(String name) {
		_stagingProjectName = name;
	}

	public String getStagingProjectName() {
		return _stagingProjectName;
	}

	public void setLabel(String label) {
		_label = label;
	}
	
	public String getLabel() {
		return _label;
	}
	public void setEmailUser(String userEmail) {
		_emailUser = userEmail;
	}

	public void setEmailMessage(String message) {
		_emailMessage = message;
	}

	/**
	 * Sets the value returned by getUploadType.
	 */
	public void setEmailType(String type) {
		_uploadType = type;
	}
	
	public String getEmailUser() {
		return _emailUser;
	}

	public String getEmailMessage() {
		return _emailMessage;
	}

	public String getUploadType() {
		return _uploadType;
	}

	public void setSendEmail(boolean email) {
		_sendEmail = email;
	}

	public boolean getSendEmail() {
		return _sendEmail;
	}

	/**
	 * For example User=a,type=UPLOAD_ONLY,message=null;label=null, where unset values print as
	 * null.
	 */
	public String paramString() {
		return "User=" + getEmailUser() + ",type=" + getUploadType() + ",message=" + getEmailMessage() +
				";label=" + getLabel();
	}

}
