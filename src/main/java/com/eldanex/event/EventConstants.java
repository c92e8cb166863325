/*
 * Holds the shared vocabulary for building and routing event messages: integer component codes,
 * object-type strings, JMS topic JNDI names, XML element names, map keys, attribute labels, fixed
 * event identifiers and log table names. The topic names are the only values worked out at class
 * initialisation. The static block picks the local or remote JNDI prefix once, from
 * TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES, so the choice is fixed by that flag's value when
 * this class is first loaded. EventPublisher reads TEAMS_EVENT_TOPIC and TEAMS_EVENT_MESSAGE_TYPE
 * each time it sends, so it sees whatever the static block set.
 */
package com.eldanex.event;

import com.eldanex.common.TeamsConstants;
import com.eldanex.common.ejb.JNDIConstants;
import com.eldanex.entity.TeamsIdentifier;

/**
 * class EventConstants
 *
 * over arching constants for key/values to be used in an event message
 *
 */
public class EventConstants {

    // Event Component constants
    public static final int CHECKIN_COMPONENT = 1;
    /**
     * Component codes are neither contiguous nor in declaration order: 12 follows 11, 13 and 14
     * come after 21, and PROJECT_COMPONENT is 3000000. Every code in this class, including
     * ADMIN_CONF_COMPONENT (29) further down, is distinct, so a new code must be checked against
     * all of them, not just its neighbours.
     */
    public static final int CHECKOUT_COMPONENT = 2;
    public static final int DELETE_COMPONENT = 3;
    public static final int CREATE_COMPONENT = 4;
    public static final int IMPORT_COMPONENT = 5;
    public static final int EXPORT_COMPONENT = 6;
    public static final int SEARCH_COMPONENT = 7;
    public static final int EDIT_COMPONENT = 8;
    public static final int ENABLE_COMPONENT = 9;
    public static final int DISABLE_COMPONENT = 10;
    public static final int UNDO_COMPONENT = 11;
    public static final int PROJECT_COMPONENT = 3000000;
    public static final int USER_COMPONENT = 12;
    public static final int REVIEW_COMPONENT = 21;
    public static final int VIEW_COMPONENT = 13;
    public static final int LIFECYCLE_COMPONENT = 14;
    public static final int REVIEW_JOB_COMPONENT = 22;

    // Object type constants
    public static final String ASSET_OBJECT_TYPE_STR = "ASSET";
    /**
     * The object-type values are upper-case with no separators and are all distinct. Some are
     * prefixes of others, such as USER and USERGROUP, or REVIEWJOB and REVIEWJOBTASK, so only
     * whole-string equality tells them apart; a startsWith or contains check would confuse them.
     */
    public static final String PURGE_OBJECT_TYPE_STR = "PURGE";
    public static final String SET_OBJECT_TYPE_STR = "SET";
    public static final String BUILDLIST_OBJECT_TYPE_STR = "BUILDLIST";
    public static final String PRODUCT_OBJECT_TYPE_STR = "PRODUCT";
    public static final String JOB_OBJECT_TYPE_STR = "JOB";
    public static final String SEARCH_OBJECT_TYPE_STR = "SEARCH";
    public static final String USER_OBJECT_TYPE_STR = "USER";
    public static final String TEAMSSERVER_OBJECT_TYPE_STR = "TEAMSSERVER";
    public static final String LINK_OBJECT_TYPE_STR = "LINK";
    public static final String TERM_OBJECT_TYPE_STR = "TERM";
    public static final String BULKASSET_OBJECT_TYPE_STR = "BULKASSET";
    public static final String CONTENT_OBJECT_TYPE_STR = "CONTENT";
    public static final String BULKCONTENT_OBJECT_TYPE_STR = "BULKCONTENT";
    public static final String METADATA_OBJECT_TYPE_STR = "METADATA";
    public static final String BULKMETADATA_OBJECT_TYPE_STR = "BULKMETADATA";
    public static final String TASK_OBJECT_TYPE_STR = "TASK";
    /**
     * These two lack the _STR suffix but hold the same kind of upper-case type value as the
     * constants around them.
     */
    public static final String WORKFLOW_OBJECT_TYPE = "WORKFLOW";
    public static final String TRANSFORMATION_OBJECT_TYPE = "TRANSFORMATION";
    public static final String CONTAINER_OBJECT_TYPE_STR = "CONTAINER";
    public static final String MANAGED_DIRECTORY_STR = "MANAGEDDIRECTORY";
    public static final String CREATIVEREVIEW_OBJECT_TYPE_STR = "CREATIVEREVIEW";
    public static final String BULK_EDIT_JOB = "BULKEDITJOB";
    public static final String USER_GROUP_OBJECT_TYPE_STR = "USERGROUP";
    public static final String REVIEW_JOB_TYPE_STR = "REVIEWJOB";
    public static final String REVIEW_JOB_TASK_TYPE_STR = "REVIEWJOBTASK";


    /**
     * These topic names are assigned once in the static block below, from the local or remote JNDI
     * prefix chosen by TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES; they are not final, so any
     * later assignment changes the destination for every sender that reads them afterwards.
     */
    public static String TEAMS_EVENT_TOPIC;
    public static String CLIENT_API_EVENT_TOPIC;
    public static final String CLIENT_INTERNAL_EVENT_TOPIC;
    public static String BPM_STATUS_INFO_TOPIC;

    static {
        // Both branches must assign all three non-final topics. The local form puts a slash before
        // the path and the remote form does not, so the two results differ in more than the
        // prefix.
        if (TeamsConstants.USE_LOCAL_ELDANEX_INTERFACES) {
            TEAMS_EVENT_TOPIC = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/TEAMS/events";
            // In this branch the value equals SERVER_API_EVENT_TOPIC below, which joins the same
            // local prefix and path. When the remote prefix is chosen, the two differ.
            CLIENT_API_EVENT_TOPIC = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/eldanex/events-api";
            BPM_STATUS_INFO_TOPIC = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/bpm/process-status";
        } else {
            // trim() binds tighter than +, so it runs on the path literal alone and leaves the
            // prefix and the joined result untouched.
            TEAMS_EVENT_TOPIC = JNDIConstants.MESSAGING_DESTINATION_JNDI_REMOTE_PREFIX + "jms/TEAMS/events".trim();
            CLIENT_API_EVENT_TOPIC = JNDIConstants.MESSAGING_DESTINATION_JNDI_REMOTE_PREFIX + "jms/eldanex/events-api".trim();
            BPM_STATUS_INFO_TOPIC = JNDIConstants.MESSAGING_DESTINATION_JNDI_REMOTE_PREFIX + "jms/bpm/process-status".trim();
        }
        // This must stay after the if/else, because it copies TEAMS_EVENT_TOPIC, which is still
        // null before either branch runs. Being final, it keeps that copy even if
        // TEAMS_EVENT_TOPIC is reassigned later.
        CLIENT_INTERNAL_EVENT_TOPIC = TEAMS_EVENT_TOPIC;
    }

    // Context Types
    public static enum EventContextType {
        /**
         * ordinal() follows declaration order, so inserting a constant shifts the ordinal of every
         * constant after it, and name() returns each identifier exactly as written, such as
         * TRANSFOMATION.
         */
        AUDIT,
        ERROR,
        TRACE,
        SECURITY,
        DEBUG,
        INFO,
        JOB,
        WORKFLOW,
        WARNING,
        PROJECT,
        COMMENT,
        TRANSFOMATION
    }

    // Event Message 
    public static final String TEAMS_EVENT_MESSAGE_TYPE = "Teams Event";
    /**
     * Unlike the topics above, this always uses the local prefix, whatever
     * USE_LOCAL_ELDANEX_INTERFACES says.
     */
    public static final String SERVER_API_EVENT_TOPIC = JNDIConstants.MESSAGING_DESTINATION_JNDI_LOCAL_PREFIX + "/jms/eldanex/events-api";
    /**
     * These are upper-case names in the same style as the object types; TYPE is the only one named
     * as an attribute rather than an element.
     */
    public static final String OBJECT_MESSAGE_ELEMENT_NAME = "OBJECT_MSG";
    public static final String OBJECT_ELEMENT_NAME = "OBJECT";
    public static final String TYPE_ATTRIBUTE_NAME = "TYPE";
    public static final String ID_ELEMENT_NAME = "ID";
    public static final String DATA_ELEMENT_NAME = "DATA";
    public static final String MESSAGE_ELEMENT_NAME = "MESSAGE";
    public static final String ARG_ELEMENT_NAME = "ARG";
    public static final String NAME_ELEMENT_NAME = "NAME";
    public static final String VALUE_ELEMENT_NAME = "VALUE";

    /**
     * Each key begins with an underscore, and none equals any other string in this class, so these
     * internal keys cannot collide with the space-separated labels that follow.
     */
    public static final String EVENT_CONTEXT_ID_KEY = "_eventContextIdKey";
    public static final String COMPONENT_ID_KEY = "_componentIdKey";
    public static final String EVENT_ID_KEY = "_eventIdKey";
    public static final String USER_ID_KEY = "_userIdKey";
    public static final String HOSTNAME_KEY = "_hostnameKey";
    public static final String TIME_KEY = "_timeKey";
    public static final String APP_MSG_KEY = "_appMsgKey";
    public static final String OBJECT_ID_KEY = "_objectIdKey";
    public static final String OBJECT_TYPE_KEY = "_objectTypeKey";
    public static final String OBJECT_NAME_KEY = "_objectNameKey";
    public static final String DESCRIPTION_KEY = "_descriptionKey";
    public static final String MESSAGE_KEY = "_messageKey";

    /**
     * These job progress labels contain spaces and mixed case, so a lookup must use them exactly
     * as written; for example, the percent label reads "Percentage Complete".
     */
    public static final String SUCCESS_COUNT_ATTR_NAME = "Success Count";
    public static final String FAIL_COUNT_ATTR_NAME = "Fail Count";
    public static final String TOTAL_COUNT_ATTR_NAME = "Total Count";
    public static final String PERCENT_COMPLETE_ATTR_NAME = "Percentage Complete";
    public static final String RESULT_XML_ATTR_NAME = "Result XML";

    /**
     * Each identifier is built once when the class loads, and all seventeen id strings in this
     * class are distinct. sendTeamsEvents looks up every Event's id in the configured event map
     * and throws for an id with no entry, so an id here is usable only if that configuration holds
     * it.
     */
    public static final TeamsIdentifier IMPORT_JOB_STARTED_EVENT_ID = new TeamsIdentifier("2229147");
    public static final TeamsIdentifier IMPORT_JOB_FINISHED_EVENT_ID = new TeamsIdentifier("2229148");
    public static final TeamsIdentifier EXPORT_JOB_STARTED_EVENT_ID = new TeamsIdentifier("1114358");
    public static final TeamsIdentifier ASSET_EXPORTED_STATUS_EVENT_ID = new TeamsIdentifier("1114359");
    public static final TeamsIdentifier ASSET_EXPORT_FAILED_STATUS_EVENT_ID = new TeamsIdentifier("1114360");
    public static final TeamsIdentifier EXPORT_JOB_FINISHED_EVENT_ID = new TeamsIdentifier("1114361");
    public static final TeamsIdentifier ASSET_EXPORT_CONVERSION_STATUS_EVENT_ID = new TeamsIdentifier("1114363");
    public static final TeamsIdentifier ASSET_IMPORT_CONVERSION_STATUS_EVENT_ID = new TeamsIdentifier("2229149");

    public static final TeamsIdentifier TRANSFORMATION_STARTED_EVENT_ID = new TeamsIdentifier("1179649");
    public static final TeamsIdentifier TRANSFORMATION_FINISHED_EVENT_ID = new TeamsIdentifier("1179650");
    public static final TeamsIdentifier TRANSFORMATION_FAILED_EVENT_ID = new TeamsIdentifier("1179651");
    public static final TeamsIdentifier ASSET_LEVEL_TRANSFORMATIONS_COMPLETE = new TeamsIdentifier("1114364");
    public static final TeamsIdentifier ASSET_CONTENT_MOVE_STARTED = new TeamsIdentifier("8001");
    public static final TeamsIdentifier ASSET_CONTENT_MOVE_COMPLETED = new TeamsIdentifier("8002");

    public static final TeamsIdentifier TASK_STARTED_EVENT_ID = new TeamsIdentifier("8010");
    public static final TeamsIdentifier TASK_UPDATED_EVENT_ID = new TeamsIdentifier("8011");
    public static final TeamsIdentifier TASK_COMPLETED_EVENT_ID = new TeamsIdentifier("8012");

    /**
     * TASK_DUEDATE ("Task Due Date") is a separate constant from TASK_DUE_DATE further down, which
     * holds "Review Task Due"; the two differ only by an underscore in the name.
     */
    public static final String TASK_ID = "Task Id";
    public static final String TASK_NAME = "Task Name";
    public static final String TASK_PRIORITY = "Task Priority";
    public static final String TASK_INITIATED_BY = "Task Initiated By";
    public static final String TASK_UPDATED_BY = "Task Updated By";
    public static final String TASK_COMPLETED_BY = "Task Completed By";
    public static final String TASK_DUEDATE = "Task Due Date";

    //loggign variables
    public static final String WORKFLOW_EVENT_LOG_TABLE = "WORKFLOW_LOGS";
    public static final String STATUS_EVENT_LOG_TABLE = "STATUS_LOGS";
    public static final String TRANSFORMATION_EVENT_LOG_TABLE = "TRANSFORMATION_LOG";

    /**
     * The file destination is 1 and the table destination is 2, declared in the reverse order of
     * their values, so compare against the constant rather than relying on position.
     */
    public static final int LEGACY_TABLE_LOGGING_DEST = 2;
    public static final int LEGACY_FILE_LOGGING_DEST = 1;

    /**
     * This class only declares the limit of 80 and enforces nothing itself.
     */
    public static final int OBJECT_NAME_MAX_LENGTH = 80;

    //legacy event constants
    public static final String LIFECYCLE_APPROVAL_STATE_ATTR_NAME = "Approval State";
    public static final String METADATA_FIELD_ID_ATTR_NAME = "MetadataField Id";
    public static final String METADATA_FIELD_VALUE_NAME = "MetadataField Value";
    public static final String METADATA_FIELD_DATA_TYPE_NAME = "MetadataField Data Type";

    public static final String PARENT_ID_ATTR_NAME = "Parent Container Id";
    public static final String CONTAINER_TYPE_ID_ATTR_NAME = "Container Type Id";
    public static final String CONTAINER_ID_ATTR_NAME = "Container Id";
    public static final String ASSET_ID_ATTR_NAME = "Asset Id";
    public static final String FROM_ATTR_NAME = "From";
    public static final String TO_ATTR_NAME = "To";
    public static final String OLD_ASSET_ID_ATTR_NAME = "Old Asset Id";

    /**
     * Unlike the spaced labels around them, most of these keys are joined words without spaces, so
     * a lookup must match the casing shown exactly.
     */
    public static final String JOB_ID = "JobId";
    public static final String PROCESS_DEF_NAME = "ProcessName";
    public static final String TRANSCODE_ERROR_MSG = "TranscodeErrorMessage";
    public static final String MANAGED_DIRECTORY_FULL_PATH = "ManagedDirectoryFullPath";
    public static final String CURRENT_WORKITEM_ID = "CurrentWorkItemId";
    public static final String IS_DOWNLOADABLE = "IsDownloadable";
    /**
     * This has the same value, "Approval State", as LIFECYCLE_APPROVAL_STATE_ATTR_NAME above, so
     * keys written under either constant are the same string. ASSET_APPROVAL_STATE_NAME differs by
     * the trailing " Name".
     */
    public static final String ASSET_APPROVAL_STATE = "Approval State";
    public static final String ASSET_APPROVAL_STATE_NAME = "Approval State Name";
    public static final String NOTIFICATION_MESSAGE = "Message";

    public static final String REVIEW_OVERDUE = "Review Overdue";
    public static final String REVIEW_TASK_OVERDUE = "Task Overdue";

    public static final String CONTENT_TYPE = "CONTENT_TYPE";
    public static final String TRANSFORMER_ID = "TRANSFORMER_ID";
    public static final String MIMETYPE = "MIMETYPE";

    public static final String TRANSCODE_USER = "TranscodeUser";
    public static final String USER_LOGIN_NAME = "MessageUserLoginName";


    public static final String REMOVED_SECURITY_POLICY_ID_FOR_ASSET = "Removed security policy id";  
    public static final String ADDED_SECURITY_POLICY_ID_FOR_ASSET = "Added security policy id";
    public static final String REMOVED_CATEGORY_ID_FOR_ASSET = "Removed category id";
    public static final String ADDED_CATEGORY_ID_FOR_ASSET = "Added category id";

    // Status event messages
    public static final String PURGE_ALL_OBJECT_STR = "Purge All ";
    /**
     * PURGE_ALL_OBJECT_STR above ends with a space, so appending a word to it directly, such as
     * "ASSET", gives "Purge All ASSET" with no extra separator.
     */
    public static final String BULK_SUCCESSFULL_IDS = "SuccessfulAssetIds";
    public static final String BULK_PROCESSING_IDS = "ProcessingAssetIds";
    public static final String BULK_FAILED_IDS = "FailedAssetIds";
    /**
     * These three messages are complete literals and are not built from PURGE_ALL_OBJECT_STR.
     */
    public static final String PURGE_ALL_STARTED = "Purge All is started";
    public static final String PURGE_ALL_COMPLETED = "Purge All is completed";
    public static final String PURGE_ALL_FAILED = "Purge All is failed";

    // Creative review event messages
    public static final String REVIEW_DUE_DATE = "Review Due";
    public static final String TASK_DUE_DATE = "Review Task Due";
    public static final String REVIEW_INITIATOR = "Review Initiator";
    /**
     * "Review ID" uses a space and a capital ID, unlike the underscore-prefixed keys near the top
     * of the class.
     */
    public static final String REVIEW_ID_KEY = "Review ID";

    // Admin configuration import event messages
    public static final int ADMIN_CONF_COMPONENT = 29;
    /**
     * These go with ADMIN_CONF_COMPONENT (29), declared just above outside the component block at
     * the top. The three messages share the "is started/completed/failed" wording of the Purge All
     * messages.
     */
    public static final String ADMIN_CONF_OBJECT_STR = "AdminConfigurations";
    public static final String ADMIN_CONF_STARTED = "Import Admin Configurations is started";
    public static final String ADMIN_CONF_SUCCESS = "Import Admin Configurations is completed";
    public static final String ADMIN_CONF_ERROR = "Import Admin Configurations is failed";

    // Search event keys
    public static final String SEARCH_KEYWORD_TERM_KEY = "Full-Text Term";
    public static final String SEARCH_NUM_HITS_KEY = "Number of Hits";

    // Internal usage
    public static final String LOCAL_SESSION = "internal session";

    // Download event key
    public static final String DOWNLOAD_KEY = "1-Click Download";

    //user group refresh
    public static final String ROOT_USER_GROUP_NAME_KEY = "Root UserGroup Name";
    public static final String ROOT_USER_GROUP_ID_KEY = "Root UserGroup Id";

    //Job Data Map constants
    public static final String JOB_INSTANCE_ID = "JOB_INSTANCE_ID";
    /**
     * JOB_CONTEXT_DATA_MAP holds "DATA_MAP", not its own identifier text, so a lookup must use the
     * constant and not a string copied from its name.
     */
    public static final String JOB_CONTEXT_DATA_MAP = "DATA_MAP";
    public static final String JOB_CONTEXT = "JOB_CONTEXT";
    public static final String LOGIN_ID = "LOGIN_ID";

    //Review Job
    public static final String REVIEW_JOB_DUE_DATE = "Review Job Due";
    /**
     * Every review-job label begins with "Review Job", while the creative-review labels above
     * begin with "Review" alone. This keeps REVIEW_JOB_ID ("Review Job Id") distinct from
     * REVIEW_ID_KEY ("Review ID").
     */
    public static final String REVIEW_JOB_JOBID_FOR_TASK = "Review Job Id For Task";
    public static final String REVIEW_JOB_TASK_ID = "Review Job Task Id";
    public static final String REVIEW_JOB_TASK_DUE_DATE = "Review Job Task Due";
    public static final String REVIEW_JOB_INITIATOR_ID = "Review Job Initiator Id";
    public static final String REVIEW_JOB_ID = "Review Job Id";
    public static final String REVIEW_JOB_CURRENT_USER_ID = "Review Job Current User Id";
    public static final String REVIEW_JOB_TASK_USER = "Review Job Task Participant";
    public static final String REVIEW_JOB_USER_WAS_MANAGER = "Review Job User Was Manager";
}
