package com.eldanex.common;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.common.utils.FilenameConflictUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class for some of the configuration settings of a Teams installation.
 *
 */
public final class TeamsConstants {

	private static final Log log = LogFactory.getLog(TeamsConstants.class);
	
	/*
	 * Creates a constant boolean value based on whether or not the client locally has valid interfaces file in it
	 * 
	 * */
	public static final boolean USE_LOCAL_ELDANEX_INTERFACES = "Y".equalsIgnoreCase(SystemProperty.get("eldanex.use_local_interfaces","N"));
	
	/**   Path of the web client page*/

	public static final String OTMM_UX_PAGE = "/otmm/ux-html";

	/** File home position for Teams */
	public static final File TEAMS_HOME_DIR = new File(getTeamsHome());

	/** File home position for Teams repository */
	public static final File REPOSITORY_HOME_DIR = new File(getTeamsRepositoryHomeString());

	/**To get the base OTMM URL, reads the preference WEB_APPLICATIONS/WEB_APPS_BASE_URL 
	 */
	public static String getBaseWebApplicationsUrl() {
		String base_Web_App_Url = null;
		// A URL that has a path or cannot be parsed is only logged; the raw value is still
		// returned.
		base_Web_App_Url = Preferences.getPreference("WEB_APPLICATIONS","CONFIG", "WEB_APPS_BASE_URL", true);
		try {
			URL url = new URL(base_Web_App_Url);
			if (url.getPath() != null && url.getPath().length() > 0) {
				log.error("The base web applications base URL value, "
						+ base_Web_App_Url
						+ ", contains the path value "
						+ url.getPath()
						+ "; however, this value should not include a path");
			}
		} catch (MalformedURLException e) {
			log.error("Invalid web applications base URL: " + e.getMessage()
					+ ". Please check the WEB_APPLICATIONS/CONFIG/WEB_APPS_BASE_URL configuration setting.");
		}

		return base_Web_App_Url;
	}

	/** Get the URL for the web client of the OTMM installation */
	public static String getWebClientUrl() {
		String WEB_CLIENT_URL = Preferences.getPreference("WEB_APPLICATIONS", "CONFIG",
				"INTERNAL_WEB_APPS_BASE_URL", Preferences.getPreference("WEB_APPLICATIONS", "CONFIG",
				"WEB_APPS_BASE_URL"));
		// An empty internal URL falls back to the public base URL, for example "" becomes
		// WEB_APPS_BASE_URL + "/otmm/ux-html".
		if (WEB_CLIENT_URL.isEmpty() == true) {
			WEB_CLIENT_URL = Preferences.getPreference("WEB_APPLICATIONS", "CONFIG",
					"WEB_APPS_BASE_URL");
		}
		WEB_CLIENT_URL += OTMM_UX_PAGE;
		return WEB_CLIENT_URL;
	}

	
	/**
	 * Get the Teams Repository Home which is either the file
	 * system Teams repository home or the Teams home position.
	 * @return String value of the Teams Repository Home
	 */
	public static String getTeamsRepositoryHomeString() {
		String root = SystemProperty.getOptionalTeamsRepositoryHome();
		try
		{
			// The repository path is replaced by the value the check returns; a path that fails
			// the check is dropped.
			root = FilenameConflictUtils.verifyFilePathForDataTraversal(root);
		}
		catch (BaseTeamsException ex)
		{
			root = null;
		}
		
		// An unset, empty or rejected repository home falls back to the Teams home.
		if(root == null || root.length() == 0)
		{
			root = getTeamsHome();
		}
		return root;
	}

	/**
	 * Get the overall Teams home which the top file system position
	 * where Teams has been installed.
	 * @return String value of Teams home
	 */
	private static String getTeamsHome() {
		String teamsHome = SystemProperty.getTeamsHome();
		
		try
		{
			// Unlike the repository home, the original string is kept here and the check's return
			// value is ignored.
			FilenameConflictUtils.verifyFilePathForDataTraversal(teamsHome);
		}
		catch(BaseTeamsException e)
		{
			log.error("TEAMS_HOME (" + teamsHome + ") path is invalid");
			// Returning null makes the static File fields fail when the class is first loaded.
			return null;
		}
		
		return teamsHome;
	}
}
