/*
 * Holds the strings the cache code shares: two JMS topic JNDI names chosen once in a static
 * initializer, category names that group cached entries, keys for single entries within a
 * category, and a few message and marker values. ClearCacheHelper broadcasts category clears on
 * CACHE_TOPIC_SERVER or CACHE_TOPIC_CLIENTS through CacheManagerBroadcastHelper, and removes the
 * metadata entity and domain keys from the METADATA_INFO category of the local CacheManager.
 */
package com.eldanex.cache;

import com.eldanex.common.TeamsConstants;
import com.eldanex.common.ejb.JNDIConstants;

/**
 * This class is a container for constant values that are used 
 * within the scope of the com.eldanex.cache package.
 */
public final class CacheConstants 
{
    /**
     * Both topic names get their values in the static block below rather than at declaration, and
     * being non-final they remain assignable by any code; clearRemoteAppServerCaches publishes on
     * this one.
     */
    public static String CACHE_TOPIC_SERVER;
    /**
     * clearRemoteClientCaches and clearRemoteTeamsClientLegacyCaches publish on this topic.
     */
    public static String CACHE_TOPIC_CLIENTS;

    /**
     * Picks JNDI names by TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES as it stands at class load.
     * Changing the flag later does not change these names.
     */
    static 
    {
        if (TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES)
        {
            // With a local prefix P the names become P + "/jms/TEAMS/cache" and P +
            // "/jms/TEAMS/web", so the two topics differ only in their last path element.
            CACHE_TOPIC_SERVER = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/TEAMS/cache";
            CACHE_TOPIC_CLIENTS = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/TEAMS/web";
        }
        else
        {
            // trim() applies to the literal before concatenation, and the literal has no
            // surrounding spaces, so it is unchanged; the slash appears only in the local branch,
            // so any separator between the remote prefix and the path has to come from the prefix
            // itself.
            CACHE_TOPIC_SERVER = JNDIConstants.MESSAGING_DESTINATION_JNDI_REMOTE_PREFIX + "jms/TEAMS/cache".trim();
            CACHE_TOPIC_CLIENTS = JNDIConstants.MESSAGING_DESTINATION_JNDI_REMOTE_PREFIX + "jms/TEAMS/web".trim();
        }
    }
    
    // Cache categories.
    public static final String CACHE_CATEGORY_METADATA_INFO = "METADATA_INFO";    
    /**
     * Of the categories from here through TASK_INFO, clearRemoteAppServerCaches clears SEARCH,
     * METADATA_INFO, CONTENT_INFO, LINK_INFO, TRANSFORMER_INFO, EVENT_INFO, SECURITY_INFO,
     * PREFERENCES, JOB_INFO and TASK_INFO on the server topic; CONNECTION_INFO, GENERAL_INFO and
     * USER_PREFERENCE_DATA are not cleared by ClearCacheHelper.
     */
    public static final String CACHE_CATEGORY_CONTENT_INFO = "CONTENT_INFO";
    public static final String CACHE_CATEGORY_LINK_INFO = "LINK_INFO";
    public static final String CACHE_CATEGORY_CONNECTION_INFO = "CONNECTION_INFO";
    /**
     * SEARCH is cleared on both topics, each time in the same broadcast as METADATA_INFO.
     */
    public static final String CACHE_CATEGORY_SEARCH = "SEARCH";
    /**
     * ROLE and the two ADMINISTRATOR categories are cleared together by clearRemoteClientCaches on
     * the client topic; ClearCacheHelper does not clear them on the server topic.
     */
    public static final String CACHE_CATEGORY_ROLE = "ROLE";
    public static final String CACHE_CATEGORY_SECURITY_POLICY_ADMINISTRATOR = "SECURITY_POLICY_ADMINISTRATOR";
    public static final String CACHE_CATEGORY_USER_GROUP_ADMINISTRATOR = "USER_GROUP_ADMINISTRATOR";
    public static final String CACHE_CATEGORY_PREFERENCES = "PREFERENCES";
    public static final String CACHE_CATEGORY_TRANSFORMER_INFO = "TRANSFORMER_INFO";
    public static final String CACHE_CATEGORY_EVENT_INFO = "EVENT_INFO";
    public static final String CACHE_CATEGORY_SECURITY_INFO = "SECURITY_INFO";
    /**
     * Unlike its neighbours this value is lower-case and dotted, so any lookup must use the exact
     * string "client.templates".
     */
    public static final String CACHE_CATEGORY_UX_CLIENT_TEMPLATES_INFO = "client.templates";
    public static final String CACHE_CATEGORY_GENERAL_INFO = "GENERAL_INFO";
    public static final String CACHE_CATEGORY_USER_PREFERENCE_DATA = "USER_PREFERENCE_DATA";
    // Cache category for jobs.
    public static final String CACHE_CATEGORY_JOB_INFO = "JOB_INFO";
    // Cache category for tasks.
    public static final String CACHE_CATEGORY_TASK_INFO = "TASK_INFO";
    /**
     * Of the categories from here to NULLABLE_COLUMNS, ClearCacheHelper broadcasts DOMAIN_VALUES,
     * EXPORT_TEMPLATES, PROCESS_RULES and OTDS_USER_PARTITIONS on the server topic; the others are
     * not cleared by it.
     */
    public static final String CACHE_CATEGORY_ANALYTICS = "ANALYTICS_DATA_AGENT";
    public static final String CACHE_CATEGORY_ANALYTICS_SETTINGS = "ANALYTICS_DATA_AGENT_SETTINGS";
    public static final String CACHE_CATEGORY_TERMS = "ALL_TERMS_IN_DATABASE";
    public static final String CACHE_CATEGORY_SECURITY_POLICIES = "ALL_SECURITY_POLICIES_IN_DATABASE";
    /**
     * This category is a different string from DOMAIN_VALUES_CACHE_KEY below, so broadcasting a
     * clear of this category does not remove that entry from METADATA_INFO.
     */
    public static final String CACHE_CATEGORY_DOMAIN_VALUES = "DOMAIN_VALUES";
    public static final String CACHE_CATEGORY_EXPORT_TEMPLATES = "EXPORT_TEMPLATES";
    public static final String CACHE_CATEGORY_PROCESS_RULES = "PROCESS_RULES";
    public static final String CACHE_CATEGORY_JAXB_CONTEXT = "JAXB_CONTEXT";
    public static final String CACHE_CATEGORY_OTDS_USER_PARTITIONS = "OTDS_USER_PARTITIONS";
    public static final String CACHE_CATEGORY_OTDS_ALL_USER_DOMAINS = "ALL_USER_DOMAINS";
    public static final String CACHE_CATEGORY_EMBEDDED_METADATA = "EMBEDDED_METADATA";
    public static final String CACHE_CATEGORY_METADATA_FIELDS = "METADATA_FIELDS";
    public static final String CACHE_CATEGORY_NULLABLE_COLUMNS = "NULLABLE_COLUMNS";
    
    // Cache category for Vantage transcode specs.
    public static final String CACHE_CATEGORY_VANTAGE_TRANSCODE = "VANTAGE_TRANSCODE";
    // Category for import
    public static final String CACHE_CATEGORY_IMPORT = "IMPORT";
    /**
     * Named as a key rather than a category, although it sits beside VANTAGE_TRANSCODE, which
     * clearRemoteAppServerCaches clears on the server topic; IMPORT is not broadcast by
     * ClearCacheHelper.
     */
    public static final String CACHE_KEY_VANTAGE_CATEGORIES = "VANTAGE_CATEGORIES";
    
    public static final String CLEAR_CLIENT_LEGACY_CACHE_MESSAGE_TYPE = "Clear client legacy cache";
    public static final String CLEAR_WEB_CLIENT_LEGACY_CACHE_MESSAGE_TYPE = "Clear web client legacy cache";
    
    public static final String CLEAR_CACHE_OBJECT_ENTRY_KEY = "clearCacheObjectEntry";
    public static final String CLEAR_CACHE_OBJECT_ENTRY_VALUE = "y";
    
    public static final String OTMM_ALL_NODES = "OTMM_ALL_NODES";
    
    // Keys for the domain and domain value entries of the metadata cache.
    public static final String DOMAINS_CACHE_KEY = "Clear domains cache";
    /**
     * clearServerMetadataCache removes this key and DOMAINS_CACHE_KEY from the local METADATA_INFO
     * category only and sends no JMS message.
     */
    public static final String DOMAIN_VALUES_CACHE_KEY = "com.eldanex.server.metadata.entity.MetadataFieldDomainEntityStorageManager-DOMAIN_VALUES_CACHE_KEY";
    
    // Static values for Model, FieldInfo, Table, Category maps.
    public static final String MODEL_MAP_KEY = "com.eldanex.server.metadata.entity.MetadataEntityStorageManager-MODEL_CACHE";
    /**
     * clearLocalCache removes MODEL_MAP_KEY and the five keys from here down from the local
     * METADATA_INFO category without any broadcast, so the call affects only the calling JVM's
     * cache.
     */
    public static final String FIELD_MAP_KEY = "com.eldanex.server.metadata.entity.MetadataEntityStorageManager-FIELD_MAP";
    public static final String CATEGORY_MAP_KEY = "com.eldanex.server.metadata.entity.MetadataEntityStorageManager-CATEGORY_MAP";
    public static final String TABLE_MAP_KEY = "com.eldanex.server.metadata.entity.MetadataEntityStorageManager-TABLE_MAP";
    public static final String RESTRICTED_FIELD_MAP_KEY = "com.eldanex.server.metadata.entity.MetadataEntityStorageManager-RESTRICTED_FIELD_MAP";
    public static final String RESTRICTED_KEYWORD_FIELD_MAP_KEY = "com.eldanex.server.metadata.entity.MetadataEntityStorageManager-RESTRICTED_KEYWORD_FIELD_MAP";
    
    // This is for database tables info 
    public static final String CACHE_KEY_DATABASE_TABLES_INFO = "DATABASE_TABLES_INFO";
    // Cache keys for user preferences.
    public static final String CACHE_KEY_USER_PREFERENCES = "USER_PREFERENCES";
    public static final String CACHE_KEY_USER_PREFERENCES_BY_MODEL = "USER_PREFERENCES_BY_MODEL";
    
    // Cache keys for import templates
    public static final String CACHE_KEY_IMPORT_TEMPLATES = "IMPORT_TEMPLATES";
    public static final String CACHE_KEY_USER_GROUP_TEMPLATES = "USER_GROUP_TEMPLATES";
    
    
    // Cache keys for metadata field category map. 
    public static final String CAHCE_KEY_FIELD_CATEGORY_MAP = "METADATA_FIELD_CATEGORY_MAP";
    /**
     * Neither this key nor CAHCE_KEY_FIELD_CATEGORY_MAP is removed by clearLocalCache, which
     * handles only the entity map keys above.
     */
    public static final String CACHE_KEY_MODEL_CATEGORY_MAP = "METADATA_MODEL_CATEGORY_MAP";
    
    public static final String BPM_ROUTE_ACTIVE_STEP_CACHE_KEY = "bpm.route.active.step.cache";
    
    public static final String CREATIVE_REVIEW_CACHE_KEY = "creative.review.server.session.cache";
    public static final String EVENTS_CACHE_KEY = "events.cache";
    public static final String EXPORT_MESSAGE_CACHE_KEY = "export.message.cache";
    public static final String IMPERSONATE_SESSION_CACHE_KEY = "impersonate.session.cache";
    public static final String LOGIN_USER_CACHE_KEY = "login.user.cache";
    public static final String BASE_TIME_CACHE_KEY = "base.timer.cache";
    
    /**
     * SYSTEM_SETTINGS and UNIQUE_KEY_OFFSET are not among the categories ClearCacheHelper
     * broadcasts on either topic, so its clear methods leave them untouched.
     */
    public static final String CACHE_CATEGORY_SYSTEM_SETTINGS = "SYSTEM_SETTINGS";
    public static final String CACHE_CATEGORY_OTMM_UNIUE_KEY_OFFSET = "UNIQUE_KEY_OFFSET";
    
    public static final String CACHE_CATEGORY_MEDIA_ANALYSIS_THRESHOLD = "MEDIA_ANALYSIS_THRESHOLD_DEFINTIONS";
}
