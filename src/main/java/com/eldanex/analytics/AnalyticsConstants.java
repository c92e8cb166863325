/*
 * Shared names for analytics preferences and session entries, plus the product name and one fixed
 * event identifier.
 */
package com.eldanex.analytics;

import com.eldanex.entity.TeamsIdentifier;

/** 
 * This class contains public constants for use within the analytics modules.
 */
public class AnalyticsConstants {
   
   /**
    * Built with new String, so each such constant is a distinct object from an equal literal;
    * compare with equals, not ==.
    */
   public static final String PRODUCT_NAME = new String("Media Management");
   
   // Preference/configuration names 
   public static final String DATA_COLLECTOR_HOST_CONFIG = new String("DATA_COLLECTION_SERVER_HOST");
   public static final String DATA_COLLECTOR_PORT_CONFIG = new String("DATA_COLLECTION_SERVER_PORT");
   public static final String DATA_COLLECTOR_MODE_CONFIG = new String("DATA_COLLECTION_MODE");
   public static final String DATA_AGENT_CUSTOM_METADATA_ONLY = new String("ANALYTICS_CUSTOM_METADATA_ONLY");
   public static final String IHUB_SERVER_CONFIG = new String("ANALYTICS_REPORTING_SERVER");
   public static final String ASSET_DETAILS_REPORT_CONFIG = new String("ASSET_ANALYTICS_ASSET_USAGE_REPORT_NAME");
   public static final String SYS_ANALYTICS_DASHBOARD_CONFIG = new String("SYSTEM_ANALYTICS_DASHBOARD_NAME");
   
   /**
    * Plain literals, unlike the new String constants above.
    */
   public static final String DATA_AGENT_EVENTS = "Analytics Events";
   public static final String DATA_AGENT_METADATA = "Analytics Metadata";
   public static final String DATA_COLLECTOR_INFO = "Data Collector Info";
   public static final String ANALYTICS_SESSION_TICKET = "Analytics Session";
      
   /**
    * One shared TeamsIdentifier instance built from its string form.
    */
   public static final TeamsIdentifier DOWNLOAD_ASSET_EVENT_ID = new TeamsIdentifier("60008");
   
   /**
    * Also a new String, so == against the literal "METADATA" is false.
    */
   public static final String TYPE_METADATA = new String("METADATA");
}
