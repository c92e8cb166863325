/*
 * Entitlement token texts, most in the upper-case TARGET(DETAILS):ACTION form that FET's four-part
 * constructor builds, so a token built from parts yields the same text as the matching constant. A
 * few break that form: SYSTEM_SETTINGS_ALL uses a period, and NONE, YOUTUBE_CONFIGURATION and
 * MANAGE_TRANSFORMERS have no action part. Only a target alone or the single-string constructor
 * gives their text.
 */
package com.eldanex.admin.security;

public interface TokenConstants {
   public static final String NONE = "NONE";
   public static final String METADATA_CONFIGURE = "METADATA:CONFIGURE";
   public static final String CUSTOM_TABLES_CONFIGURE = "CUSTOM_TABLES:CONFIGURE";
   public static final String METADATA_LOCALE_CONFIGURE = "METADATA_LOCALE:CONFIGURE";
   public static final String ANALYTICS_CONFIGURE = "ANALYTICS:CONFIGURE";

   public static final String USER_MANAGE = "USER:MANAGE";
   /**
    * Built as new FET("view", "user", null, "active_users"): the target detail goes in parentheses
    * after USER, then :VIEW follows.
    */
   public static final String USER_ACTIVE_USERS_VIEW = "USER(ACTIVE_USERS):VIEW";

   public static final String UTILITIES_RECYCLE_BIN_VIEW = "UTILITIES(RECYCLE_BIN):VIEW";
   public static final String UTILITIES_RECYCLE_BIN_RECOVER = "UTILITIES(RECYCLE_BIN):RECOVER";
   public static final String UTILITIES_RECYCLE_BIN_PURGE = "UTILITIES(RECYCLE_BIN):PURGE";
   public static final String UTILITIES_RELEASE_LOCKS_VIEW = "UTILITIES(RELEASE_LOCKS):VIEW";
   public static final String UTILITIES_RELEASE_LOCKS_ALL = "UTILITIES(RELEASE_LOCKS):ALL";
   public static final String UTILITIES_CLEAR_CACHES_VIEW = "UTILITIES(CLEAR_CACHES):VIEW";
   /**
    * The action part is PURGE_RECOVER_ALL, so an action joined by underscores stays one segment.
    */
   public static final String UTILITIES_RECYCLE_BIN_PURGE_RECOVER_ALL = "UTILITIES(RECYCLE_BIN):PURGE_RECOVER_ALL";
   public static final String UTILITIES_REGENERATE_VIDEO_PROXIES_VIEW = "UTILITIES(REGENERATE_VIDEO_PROXIES):VIEW";
   
   public static final String PROPERTY_TEMPLATES_EDIT = "PROPERTY_TEMPLATES:EDIT";
   public static final String PROPERTY_TEMPLATES_CREATE = "PROPERTY_TEMPLATES:CREATE";
   public static final String PROPERTY_TEMPLATES_VIEW = "PROPERTY_TEMPLATES:VIEW";

   public static final String CATEGORIES_MANAGE = "CATEGORIES:MANAGE";
   /**
    * The constant name and its text differ: FOLDERTYPE versus FOLDER_TYPES.
    */
   public static final String FOLDERTYPE_MANAGE = "FOLDER_TYPES:MANAGE";
   public static final String ROLE_MANAGE = "ROLE:MANAGE";
   public static final String THESAURUS_LOADER = "THESAURUS_LOADER:MANAGE";
   public static final String ADMIN_APP_LOGIN = "ADMIN_APP:LOGIN";
   public static final String PREFERENCES_VIEW = "PREFERENCES:VIEW";

   public static final String SYSTEM_SETTINGS_ALL = "SYSTEM_SETTINGS.ALL";
   public static final String YOUTUBE_CONFIGURATION = "YOUTUBE_CONFIGURATION";
   public static final String BRANDS_MANAGE = "BRANDS:MANAGE";
   public static final String ANALYTICS_MANAGE = "ANALYTICS:MANAGE";
   public static final String MANAGE_TRANSFORMERS = "MANAGE_TRANSFORMERS";
   
}
