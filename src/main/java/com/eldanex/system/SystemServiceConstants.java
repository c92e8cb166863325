/*
 * Locale keys and defaults; the fields are static but not final, so any code can reassign them and
 * every later reader sees the new value.
 */
package com.eldanex.system;

public class SystemServiceConstants {

	public static String LOCALE_DIR = "locale";
	public static String LOGIN_LOCALE_FILE = "LOGIN_LOCALE_FILE";
	public static String APPLICATION_LOCALE_FILE = "APPLICATION_LOCALE_FILE";
	public static String DEFAULT_LOCALE = "DEFAULT_LOCALE";
	public static String ENGLISH_LOCALE = "en_US";
	public static String SUPPORTED_LOCALES = "SUPPORTED_LOCALES";
	
}
