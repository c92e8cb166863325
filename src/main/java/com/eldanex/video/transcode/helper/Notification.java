/*
 * Builds the notification part of a transcode job description: a Notify element holding a
 * PostTaskNotify and a TaskErrorNotify child, each with one WebNotify_0 element whose
 * WebServiceCall attribute is a callback URL. Each call reads the base URL from preferences. It
 * then appends the jobInstanceId and userLoginName query parameters when their setters have
 * supplied values, so those setters must run before getWebNotifyXml. The error URL is the success
 * URL with error parameters added, so both calls share the same base and identifiers.
 */
package com.eldanex.video.transcode.helper;

import com.eldanex.common.prefs.Preferences;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Notification 
{

	private static final String NOTIFY  				= "Notify";
	private static final String POST_TASK_NOTIFY  		= "PostTaskNotify";
	private static final String TASK_EROR_NOTIFY  		= "TaskErrorNotify";
	private static final String WEBSERVICE_CALL  		= "WebServiceCall";
	private static final String USER_CTX    			= "user"; 
	private static final String JOB_GUID    			= "jobguid";		
	private static final String ERROR_MSG    			= "errormsg";  

	/**
	 * The trailing ? lets jobguid follow as the first query parameter with no leading &.
	 */
	private static final String NOTIFY_CONTEXT    		= "/teams/VideoNotify.do?";
	private static final String SERVER_TYPE_STR    		= "&servertype=Rhozet";
	private static final String ERRORED_STR    			= "&errored=true";
	/**
	 * Carries its own leading &, unlike the user parameter, which is assembled from AMP_STR,
	 * USER_CTX and EQUALS_STR.
	 */
	private static final String JOBINSTANCEID_STR  		= "&jobInstanceId=";
	private static final String AMP_STR            		= "&";
	private static final String EQUALS_STR         		= "=";
	/**
	 * Both percent-delimited tokens are written into the URL literally; nothing in this class
	 * replaces them.
	 */
	private static final String ERROR_MSG_TEMPLATE      = "%errormessage%";
	private static final String JOB_GUID_TEMPLATE       = "%jobguid%";
	private static final String WEBNOTIFY_0       		= "WebNotify_0";
	/**
	 * Overwritten on every getWebNotifyXml call, so a changed preference takes effect on the next
	 * call.
	 */
	private String ws_Base_Url;
	private String userLoginName;
	private String jobInstanceId;

	public void setUserLoginName(String userLoginName) {
		this.userLoginName = userLoginName;
	}

	public Element getWebNotifyXml(Document doc){
		// Reads the internal base URL, passing the public base URL as the fourth argument; if the
		// result is empty, the public base URL is then read on its own.
		ws_Base_Url = Preferences.getPreference("WEB_APPLICATIONS", "CONFIG", "INTERNAL_WEB_APPS_BASE_URL",
				Preferences.getPreference("WEB_APPLICATIONS", "CONFIG", "WEB_APPS_BASE_URL"));
		if (ws_Base_Url.isEmpty())
			ws_Base_Url = Preferences.getPreference("WEB_APPLICATIONS", "CONFIG", "WEB_APPS_BASE_URL");

		Element notify = doc.createElement(NOTIFY);
		Element postNofity = doc.createElement(POST_TASK_NOTIFY);
		notify.appendChild(postNofity);
		Element webNotify = doc.createElement(WEBNOTIFY_0);
		// Example with base B, jobInstanceId 42 and user u1:
		// B/teams/VideoNotify.do?jobguid=%jobguid%&servertype=Rhozet&jobInstanceId=42&user=u1;
		// each optional part is left out while its field is null.
		StringBuilder webNotifyUrl = new StringBuilder(ws_Base_Url);
		webNotifyUrl.append(NOTIFY_CONTEXT);
		webNotifyUrl.append(JOB_GUID).append(EQUALS_STR).append(JOB_GUID_TEMPLATE);
		webNotifyUrl.append(SERVER_TYPE_STR);
		if (null != jobInstanceId) 
			webNotifyUrl.append(JOBINSTANCEID_STR).append(jobInstanceId);
		if (null != userLoginName)
			webNotifyUrl.append(AMP_STR).append(USER_CTX).append(EQUALS_STR).append(userLoginName);

		// The string is taken now, before the builder is extended below, so the success call
		// carries no error parameters.
		webNotify.setAttribute(WEBSERVICE_CALL,  webNotifyUrl.toString());
		postNofity.appendChild(webNotify);

		// the error notification reuses the success URL with the error parameters appended
		Element TaskErrorNotify = doc.createElement(TASK_EROR_NOTIFY);
		notify.appendChild(TaskErrorNotify);
		Element webNotify1 = doc.createElement(WEBNOTIFY_0);
		// Continuing the example, the error call ends
		// ...&user=u1&errored=true&errormsg=%errormessage%.
		webNotifyUrl.append(ERRORED_STR);
		webNotifyUrl.append(AMP_STR).append(ERROR_MSG).append(EQUALS_STR).append(ERROR_MSG_TEMPLATE);
		webNotify1.setAttribute(WEBSERVICE_CALL,  webNotifyUrl.toString());
		TaskErrorNotify.appendChild(webNotify1);

		return notify;
	}

	public String getJobInstanceId() {
		return jobInstanceId;
	}

	public void setJobInstanceId(String jobInstanceId) {
		this.jobInstanceId = jobInstanceId;
	}


}
