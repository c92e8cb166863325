/*
 * Holds shared constant values for event logging: event codes, preference group names, XML tag and
 * attribute names used by XMLMsgHandler when reading a parsed message, and numeric category and
 * action codes. The class declares only static final fields, so it has no state or behavior.
 */
package evsara.admin.eventlog;

/**
 * The class <code>Constants</code> specifies all constants.
 */

public class Constants
{

    /**
     * Set to -1, outside the consecutive 0x50001 to 0x50009 range of the event codes below, so it
     * cannot collide with any of them.
     */
    public static final int TIPC_ALL_EVENTS = -1;
    public static final int SUBSCRIBE_E = 0x50001;
    public static final int UNSUBSCRIBE_E = 0x50002;
    public static final int ENABLE_E = 0x50003;
    public static final int DISABLE_E = 0x50004;
    public static final int LOG_E = 0x50005;
    public static final int NOTIFY_E = 0x50006;
    public static final int WORKFLOW_E = 0x50007;
    public static final int EVENTCTX_E = 0x50008;
    public static final int COMMENT_E = 0x50009;

    /* Relevant Groups from TPrefGetString */
    public static final String COMMON = "COMMON";
    /**
     * The field name and its value differ here, as with DISPLAY_DATE_FMT below; any lookup
     * receives the stored text EVENT_LOGGING.
     */
    public static final String LOGGING = "EVENT_LOGGING";
    public static final String CLIENT = "CLIENT";
    public static final String EVENT_CONTEXT = "EVENT_CONTEXT";
    public static final String EMAIL_SERVER = "EMAIL_SERVER";
    public static final String MONITOR_WINDOW = "MONITOR_WINDOW";
    public static final String NOTIFICATION_DIR = "NOTIFICATION_DIR";
    public static final String DISPLAY_DATE_FMT = "JDK_DISPLAY_DATE_FMT";

    /* XML Tag IDs */
    public static final String XMLPublicId = "-//TEAMS//DTD Event Log Report//EN";
    /**
     * XMLMsgHandler matches ID and NAME as child elements of the first OBJECT element, and also
     * matches NAME inside each ARG element, paired with VALUE.
     */
    public static final String ID = "ID";
    public static final String NAME = "NAME";
    public static final String VALUE = "VALUE";
    public static final String OBJECT = "OBJECT";
    /**
     * TYPE is read as an attribute of OBJECT, not as a child element; when it is absent, a null
     * type text is passed on.
     */
    public static final String TYPE = "TYPE";
    public static final String DATA = "DATA";
    public static final String ARG = "ARG";
    public static final String MESSAGE = "MESSAGE";
    /**
     * LOCALIZE, ISDISPLAY and ISCODE are attributes; only the exact value Y counts as true, and a
     * missing attribute reads as an empty string and so as false.
     */
    public static final String LOCALIZE = "LOCALIZE";
    public static final String ISDISPLAY = "ISDISPLAY";
    public static final String ISCODE = "ISCODE";

    public static final int AUDIT = 1;
    public static final int ERROR = 2;
    public static final int TRACE = 3;
    public static final int SECURITY = 4;
    public static final int DEBUG = 5;
    public static final int INFO = 6;
    public static final int JOB = 7; // Job Events
    public static final int WORKFLOW = 8; // Workflow Events
    public static final int PROJECT = 10; // Project Events
    public static final int COMMENT = 11; // Comment Events

    public static final int ADD_USER_WF = 4009;
    public static final int EDIT_USER_WF = 8008;
    public static final int REMOVE_USER_WF = 3008;
    public static final int ENABLE_USER_WF = 3015;
    public static final int DISABLE_USER_WF = 3017;

    public static final int CREATE_LINK = 40017;
    public static final int REMOVE_LINK = 30015;

    public static final int CHECKIN_ASSET = 10001;
    public static final int DELETE_ASSET = 30005;
    public static final int METADATA_UPDATED = 80008;

    /**
     * Project event codes run consecutively from 3000001 to 3000011, while COMMENT_ADDED below
     * sits apart at 3000110.
     */
    public static final int PROJECT_CREATED = 3000001;
    public static final int PROJECT_REMOVED = 3000002;
    public static final int PARTICIPANT_ADDED = 3000003;
    public static final int PARTICIPANT_REMOVED = 3000004;
    public static final int UNIT_ADDED = 3000005;
    public static final int UNIT_REMOVED = 3000006;
    public static final int ASSET_REVISED = 3000007;
    public static final int PROJECT_OVERDUE = 3000008;
    public static final int TASK_OVERDUE = 3000009;
    public static final int STATE_CHANGED = 3000010;
    public static final int PROJECT_COMMENT_ADDED = 3000011;
    
    public static final int COMMENT_ADDED = 3000110;

}
