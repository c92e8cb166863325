package com.eldanex.common.config;

import com.eldanex.common.SystemProperty;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Expands the variables in a configured value, e.g. ${TEAMS_HOME}/data or %TEAMS_HOME%/data,
 * from the system properties and the environment.
 */
public class ConfigurationUtil
{
	/**
	 * Group 1 holds the name of ${NAME} and group 2 the name of %NAME%; an empty name never
	 * matches.
	 */
	private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}|%([^%]+)%");

	/**
	 * A variable that is not set stays as it is; null stays null.
	 */
	public static String expandConfigVariables(String value)
	{
		if (value == null)
			return null;
		Matcher m = VARIABLE.matcher(value);
		StringBuffer ret = new StringBuffer();
		while (m.find())
		{
			String name = m.group(1) != null ? m.group(1) : m.group(2);
			String replacement = SystemProperty.getOptional(name);
			// quoteReplacement copies a value literally, so C:\teams gives C:\teams/data for
			// ${TEAMS_HOME}/data. Replaced text is not expanded again.
			m.appendReplacement(ret, Matcher.quoteReplacement(replacement != null ? replacement : m.group()));
		}
		m.appendTail(ret);
		return ret.toString();
	}
}
