package com.eldanex.common;

import java.io.File;

/**
 * Reads the settings that the process is started with: Java system properties first, then
 * environment variables of the same name.
 */
public class SystemProperty
{
	public static final String TEAMS_HOME = "TEAMS_HOME";
	public static final String TEAMS_REPOSITORY_HOME = "TEAMS_REPOSITORY_HOME";
	public static final String DEBUG_LEVEL = "DEBUG_LEVEL";

	/**
	 * The system property of that name, else the environment variable, else null.
	 */
	public static String getOptional(String key)
	{
		// A system property wins over an environment variable of the same name.
		String value = System.getProperty(key);
		if (value == null)
			value = System.getenv(key);
		return value;
	}

	public static String get(String key, String defaultValue)
	{
		String value = getOptional(key);
		return value != null ? value : defaultValue;
	}

	/**
	 * The TEAMS home directory: the -DTEAMS_HOME property, else the TEAMS_HOME environment
	 * variable.
	 */
	public static String getTeamsHome()
	{
		// Null when neither is set; paths built from it then start with "null".
		return getOptional(TEAMS_HOME);
	}

	public static String getOptionalTeamsRepositoryHome()
	{
		return getOptional(TEAMS_REPOSITORY_HOME);
	}

	public static String getDebugLevel()
	{
		// "3" when neither the property nor the variable is set.
		return get(DEBUG_LEVEL, "3");
	}

	public static boolean isWindowsEnv()
	{
		// Any separator other than a backslash counts as Unix.
		return File.separatorChar == '\\';
	}

	public static boolean isUnixEnv()
	{
		return !isWindowsEnv();
	}
}
