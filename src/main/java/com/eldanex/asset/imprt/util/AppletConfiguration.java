package com.eldanex.asset.imprt.util;

import com.eldanex.common.prefs.Preferences;

/**
 * Alleviates need to use the Eldanex Services as a container for applet settings.
 *
 */
public final class AppletConfiguration
{
   /**
    * Private constructor: the class only holds static settings read once when the class loads.
    */
   private AppletConfiguration() {}


   /**
    * Looks up a setting in the APPLET/CONFIG preferences.
    * @param name     The key to look up
    * @return         A preference (as a String)
    */
   private static final String getPrefString(String name)
   {
      return Preferences.getPreference("APPLET", "CONFIG", name);
   }

   /**
    * Looks up a setting in the APPLET/CONFIG preferences.
    * @param name     The key to look up
    * @param defaultValue The value used when the key is not set
    * @return         A preference (as a String)
    */
   private static final String getPrefString(String name, String defaultValue)
   {
      return Preferences.getPreference("APPLET", "CONFIG", name, defaultValue);
   }

   //  We are not redundantly persisting these values anywhere---if you need this info,
   // get it from the prefs file.
   public static final String VALID_FILENAME_EXPR = getPrefString( "VALID_FILENAME_EXPR");
   /**
    * These values are read once at class load, so a preference changed later is not seen until the
    * class is reloaded.
    */
   public static final String UPLOAD_COMPLETION_URL = getPrefString("UPLOAD_COMPLETION_URL");
   public static final String UPLOAD_FILES_URL = getPrefString("UPLOAD_FILES_URL");
   public static final String CONFIGURATION_PROPERTIES_URL = getPrefString("CONFIGURATION_PROPERTIES_URL");
   public static final String MAC_PREVIEW_EXTRACTION_CREATOR_CODES = getPrefString("MAC_PREVIEW_EXTRACTION_CREATOR_CODES");
   public static final String MAC_PREVIEW_EXTRACTION_IGNORED_FILE_TYPES= getPrefString("MAC_PREVIEW_EXTRACTION_IGNORED_FILE_TYPES");
   public static final String MAC_PREVIEW_EXTRACTION_ENABLED = getPrefString("MAC_PREVIEW_EXTRACTION_ENABLED");
   /**
    * When the key is unset, the level is the string "-1".
    */
   public static final String COMPRESSION_LEVEL = getPrefString("COMPRESSION_LEVEL", "-1");
   /**
    * With no setting, debug is on. Any value other than "true", ignoring case, turns it off.
    */
   public static final boolean APPLET_DEBUG_ON = getPrefString("APPLET_DEBUG_ON", "true").equalsIgnoreCase("true");
   public static final String MACBINARIZE_CONTENT = getPrefString("MACBINARIZE_CONTENT", "Y");
   /**
    * This is always -1 and not read from preferences, so the upload size passed on is -1.
    */
   public static final long MAX_FILE_UPLOAD_REQUEST_SIZE = Long.parseLong("-1");
   public static final String SESSION_ID_COOKIE_NAME = getPrefString("SESSION_ID_COOKIE_NAME");
}
