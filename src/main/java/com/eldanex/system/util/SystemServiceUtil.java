/*
 * Resolves a requested locale string to one the configuration supports, then builds a LocaleBundle
 * that points at that locale's resource file. getLocaleDisplayNameToTokenMap parses the
 * colon-separated supported-locales preference into display-name keys and token values.
 * getLocaleBundle checks the request against those tokens and tries a substring match only for the
 * login file; otherwise it falls back to the configured default. It then joins the locale
 * directory, the locale and the file-name preference into a path. getLoginLocaleBundleForLocale
 * only fixes the file constant.
 */
package com.eldanex.system.util;

import com.eldanex.common.config.ConfigurationUtil;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.system.LocaleBundle;
import com.eldanex.system.SystemServiceConstants;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SystemServiceUtil
{
	/**
	 * The Logging Log
	 */	
	private static final Log log = LogFactory.getLog( SystemServiceUtil.class );
	
	
	public static LocaleBundle getLocaleBundle( String localeString, String fileConstant) throws BaseTeamsException
	{
		LocaleBundle localeBundle = null;
		
		// The map is rebuilt from preferences on every call; an unset supported-locales preference
		// gives an empty collection, so every request falls to the default.
		Collection<String> localStringList = SystemServiceUtil.getLocaleDisplayNameToTokenMap().values();
		boolean twoStringListFound = false;
		
		if( !localStringList.contains(localeString) )
		{
			if( fileConstant.equals( SystemServiceConstants.LOGIN_LOCALE_FILE ) )
			{
				for (String element : localStringList) 
				{
					// Substring test in configured order: with supported "en_US:en_GB", a request
					// "en" becomes "en_US", the first token that contains it.
					if (element.contains(localeString)) 
					{
						localeString = element;
						twoStringListFound = true;
						break;
					}
				}
				
			}  
			
			if(!twoStringListFound)			
			{	
				log.warn( localeString + " locale not supported. So using the default locale. ");
				// The default is used as read, without checking it against the supported list.
				localeString = ConfigurationUtil.expandConfigVariables( Preferences.getPreference( "COMMON",
						"CLIENT", SystemServiceConstants.DEFAULT_LOCALE ) );
			}	
		}
		
		final String loginLocaleFileName = ConfigurationUtil.expandConfigVariables( Preferences.getPreference( "UX",
			"LOCALE", fileConstant ));
		
		// A missing file-name preference is an error for any locale, even a supported one.
		if( loginLocaleFileName != null)
		{
			// The path begins with the separator; for locale en_US on Unix it ends in /en_US/
			// followed by the file name.
			final String locationString = File.separator + SystemServiceConstants.LOCALE_DIR + File.separator + localeString + File.separator +  loginLocaleFileName;
			localeBundle = new LocaleBundle();
			localeBundle.setLocaleString( localeString );
			localeBundle.setResourceFileLocation( locationString );			
		}
		else
		{
			throw new BaseTeamsException( "message.error.system.retrieving.locale.file.location", 
				"locale file location for - " + fileConstant + " - not set in tresource ");
		}
		return localeBundle;
	}
	
	public static LocaleBundle getLoginLocaleBundleForLocale( String localeString) throws BaseTeamsException
	{
		return getLocaleBundle( localeString, SystemServiceConstants.LOGIN_LOCALE_FILE );
	}
	
	/**
	 * This method returns a map containing resource file base locale names as value and locale display name
	 * as key.
	 * 
	 * @throws BaseTeamsException
	 * @return lookup table of locale display name to locale token
	 */
	public static Map<String, String> getLocaleDisplayNameToTokenMap()
			throws BaseTeamsException
	{
		final Map<String, String> localeDisplayNameToTokenMap = new LinkedHashMap<String, String>();

		final String xsupportedLocales = ConfigurationUtil
				.expandConfigVariables(Preferences
						.getPreference(
								"COMMON",
								"CLIENT",
								SystemServiceConstants.SUPPORTED_LOCALES));
		if (xsupportedLocales != null)
		{
			StringTokenizer xstrTokenizer = new StringTokenizer(
					xsupportedLocales, ":");
			StringTokenizer xtokenSplitter;
			while (xstrTokenizer.hasMoreElements())
			{
				final String xtoken = xstrTokenizer.nextToken();
				String xlang = null;
				String xcountry = null;
				try
				{
					// Splits "en_US" into language en and country US; parts after the second are
					// ignored, and a token of only underscores yields no parts, so nextToken
					// throws.
					xtokenSplitter = new StringTokenizer(xtoken, "_");

					xlang = xtokenSplitter.nextToken();

					if (xtokenSplitter.hasMoreTokens())
					{
						xcountry = xtokenSplitter.nextToken();
					}
				}
				catch (NoSuchElementException xerr)
				{
					throw new BaseTeamsException(
							"message.error.system.retrieving.locales",
							"error parsing Tresource "
									+ "entry for locales --  " + xtoken);
				}

				Locale xlocale = null;
				if (xlang != null && xcountry != null)
				{
					xlocale = new Locale(xlang, xcountry);
				}
				else if (xlang != null && xcountry == null)
				{
					xlocale = new Locale(xlang);
				}
				// Keys are each locale's name in its own language, e.g. fr_FR gives "français
				// (France)"; a repeated display name overwrites the earlier token but keeps its
				// position.
				localeDisplayNameToTokenMap.put(xlocale.getDisplayName(xlocale), xtoken);
			}
		}
		return localeDisplayNameToTokenMap;
	}
}
