/*
 * Gathers fixed strings for the admin configuration export and import screens: titles, user
 * messages, preference keys and file names.
 */
package com.eldanex.admin.configurations;

/**
 * Every value is a compile-time constant, so classes that use them inline the text; after a
 * change, those classes must be recompiled to pick it up.
 */
public class ConfigurationsConstants {
	public static final String ADMIN_CONFIGURATION_EXPORT_TITLE = "Export System Configurations";
	public static final String ADMIN_CONFIGURATION_IMPORT_TITLE = "Import System Configurations";
	public static final String ADMIN_CONFIGURATION_SUB_TITLE = "Export and Import Admin Configurations";
	public static final String ADMIN_CONFIGURATION_PARAM = "adminConfigurations";
	public static final String PREF_APPLICATION = "CONTENT";
	public static final String PREF_CONTENT_SHARE = "CONFIG";
	public static final String TEAMS_HOME_AREA = "TEAMS_HOME_AREA";
	public static final String ZIP_FILE_NAME = "AdminConfigurations.zip";
	/**
	 * LOCK_FILE_NAME and LOCK_FOUND are separate strings: the first is a file name and the second
	 * is a dotted key.
	 */
	public static final String LOCK_FILE_NAME = "inprogress.lock";
	
	public static final String DEFAULT_CONFIG_FILE_NAME = "AdminConfigurations.xml";
	public static final String DEFAULT_ROLLBACK_FILE_NAME = "RollBack_AdminConfigurations.sql";
	public static final String ERRORS_FILE_NAME = "ERRORS_AdminConfigurations.log";
	
	public static final String IMPORT_NOTIFICATION_MSG = "Import Configurations has been initiated, refresh the page to see the status";
	/**
	 * Ends with a newline so any text appended to it starts on its own line.
	 */
	public static final String ERROR_MSG = "Check the Conflicts and resolve them orelse run Rollback sql to revert the changes to previouse state.\n";
	
	public static final String EXPORT_NOTIFICATION_MSG = "Exporting Configurations has been initiated, check in TEAMS HOME data configuration export area.";
	
	public static final String LOCK_FOUND = "LOCK.FILE.EXISTS";
	public static final String LOCKT_NOTIFICATION_MSG = "Import Configurations is inprogress, refresh the page to see the status";		
}
