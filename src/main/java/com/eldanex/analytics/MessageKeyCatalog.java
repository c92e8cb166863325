/*
 * Message keys for analytics error conditions, given as dotted strings under
 * message.error.analytics.
 */
package com.eldanex.analytics;

public class MessageKeyCatalog {
   /**
    * These fields are static but not final, so any code can reassign them at run time.
    */
   public static String DATA_COLLECTION_SERVICE_UNAVAILABLE = "message.error.analytics.dataagent.failed";

   public static String DATA_COLLECTION_NOTIFICATION_FAILED = "message.error.analytics.dataagent.notification.failed";

   public static String DATA_COLLECTION_TENANTID_NULL = "message.error.analytics.dataagent.tenantid.null";

   public static String ANALYTICS_IHUB_LOGIN_FAILED = "message.error.analytics.ihub.login.failed";

   public static String ANALYTICS_IHUB_CREDENTIALS_FAILED = "message.error.analytics.ihub.credentials.failed";
}
