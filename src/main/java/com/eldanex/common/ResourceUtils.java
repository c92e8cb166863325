package com.eldanex.common;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Looks up localised strings in resource bundles, either on the class path or in a directory.
 */
public class ResourceUtils
{
	public static String getResourceString(String bundleName, String key)
	{
		return getResourceString(bundleName, Locale.getDefault(), key);
	}

	public static String getResourceString(String bundleName, Locale locale, String key)
	{
		if (locale == null)
			locale = Locale.getDefault();
		// getBundle and getString throw MissingResourceException when the bundle or the key is not
		// found.
		return ResourceBundle.getBundle(bundleName, locale).getString(key);
	}

	/**
	 * Reads the bundle baseName from the properties files in bundleDir.
	 */
	public static String getResourceString(File bundleDir, String baseName, Locale locale, String key)
	{
		if (locale == null)
			locale = Locale.getDefault();
		URL url;
		try
		{
			url = bundleDir.toURI().toURL();
		}
		catch (MalformedURLException e)
		{
			// A directory that cannot form a URL is reported as an argument error.
			throw new IllegalArgumentException(e.toString());
		}
		// The null parent keeps the application class path out of the search, so only bundleDir
		// supplies the bundle.
		ClassLoader loader = new URLClassLoader(new URL[] {url}, null);
		return ResourceBundle.getBundle(baseName, locale, loader).getString(key);
	}
}
