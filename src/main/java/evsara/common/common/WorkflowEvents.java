/*
 * Defines shared workflow event identifiers and the string keys for data attached to those events.
 * Most identifiers are TeamsIdentifier objects built from decimal text. Some are plain int values
 * instead, so callers must use the matching type or convert between the two. The string constants
 * are map keys, and their exact text is what a reader and a writer of event data must agree on.
 * There is no behaviour here; every value is fixed when the interface is first used.
 */
package evsara.common.common;

import com.eldanex.entity.TeamsIdentifier;

/**
 * Fields declared in an interface are implicitly public, static and final, so any class that
 * implements WorkflowEvents can use these names unqualified. Nothing here can be reassigned at
 * runtime.
 */
public interface WorkflowEvents
{

    // Event ID Constants ---------------------------------------------------
    public static final TeamsIdentifier ASSET_CHECKIN_WF = new TeamsIdentifier("10001");

    /**
     * Each TeamsIdentifier is created once, when the interface is initialized, from the decimal
     * text given. Two constants built from the same text hold separate objects with the same
     * content.
     */
    public static final TeamsIdentifier CHECKOUT_ASSET_WF = new TeamsIdentifier("20002");

    public static final TeamsIdentifier BREAK_LINK_WF = new TeamsIdentifier("30003");
    /**
     * The int and String constants are compile-time constants, which Java copies into the classes
     * that use them. After changing one of these values, every user must be recompiled, or it
     * keeps the old number. The TeamsIdentifier fields are read at runtime and have no such issue.
     */
    public static final int DELETE_PRODUCT_WF = 30004;
    public static final TeamsIdentifier DELETE_ASSET_WF = new TeamsIdentifier("30005");
    public static final TeamsIdentifier PURGE_ASSET_WF = new TeamsIdentifier("30006");
    /**
     * Positions in this file do not follow numeric order. 30027 sits among 30003 to 30015, so
     * search the whole file before taking a number for a new event.
     */
    public static final TeamsIdentifier PURGE_CONTAINER_WF = new TeamsIdentifier("30027");

    /**
     * These three are plain ints, while their neighbours are TeamsIdentifier objects. Comparing
     * across the two needs a conversion, such as Integer.toString(30007), which gives "30007".
     */
    public static final int REMOVE_USER_WF = 30007;
    public static final int DELETE_TERM_WF = 30008;
    public static final int DELETE_BUILDLIST_WF = 30009;

    public static final TeamsIdentifier DELETE_LINKTYPE_WF = new TeamsIdentifier("30010");
    public static final TeamsIdentifier DELETE_SET_WF = new TeamsIdentifier("30011");
    public static final int STOP_SERVER_WF = 30012;
    public static final int CANCEL_IMPORT_WF = 30013;
    public static final TeamsIdentifier DELETE_SAVED_SEARCH_WF = new TeamsIdentifier("30014");
    public static final TeamsIdentifier REMOVE_LINK_WF = new TeamsIdentifier("30015");

    /**
     * The 4000x ids here are ints, while USER_LOGIN_WF and CREATE_LINKTYPE_WF in the same range
     * are TeamsIdentifier objects.
     */
    public static final int START_SERVER_WF = 40004;

    public static final int CREATE_LINK_WF = 40005;

    public static final int SAVE_BUILDLIST_WF = 40006;

    public static final int ADD_USER_WF = 40007;

    public static final int ADD_TERM_WF = 40008;

    /**
     * 40009 falls between the int ids 40008 and 40010 but is typed as a TeamsIdentifier.
     */
    public static final TeamsIdentifier USER_LOGIN_WF = new TeamsIdentifier("40009");

    public static final int START_SCHEDULED_TASK_WF = 40010;
    public static final TeamsIdentifier CREATE_LINKTYPE_WF = new TeamsIdentifier("40011");

    public static final int ASSEMBLE_PRODUCT_WF = 40012;
    public static final int CREATE_PRODUCT_WF = 40013;

    public static final TeamsIdentifier ADD_ASSET_WF = new TeamsIdentifier("40014");
    public static final TeamsIdentifier ADD_SET_WF = new TeamsIdentifier("40015");
    public static final TeamsIdentifier SAVE_SEARCH_WF = new TeamsIdentifier("40016");
    public static final TeamsIdentifier ADD_LINK_WF = new TeamsIdentifier("40017");

    /**
     * "4700" has four digits. It is a different value from the five-digit ADD_USER_WF id 40007.
     */
    public static final TeamsIdentifier ADD_USERS_TO_USER_GROUP_WF = new TeamsIdentifier("4700");


    /**
     * The ids come in start and complete pairs, each complete one higher than its start:
     * 50005/50006, 50007/50008 and 50009/50010.
     */
    public static final int START_BULK_BASIC_IMPORT_WF = 50005;
    public static final int COMPLETE_BULK_BASIC_IMPORT_WF = 50006;
    public static final int START_BULK_ATTACH_CONTENT_WF = 50007;
    public static final int COMPLETE_BULK_ATTACH_CONTENT_WF = 50008;
    public static final int START_BULK_LOAD_METADATA_WF = 50009;
    public static final int COMPLETE_BULK_LOAD_METADATA_WF = 50010;

    public static final TeamsIdentifier ASSET_EXPORTED_EVENT_ID = new TeamsIdentifier("60006");
    /**
     * Integer.toString(60007) produces "60007", so this builds the same text as writing the
     * literal. The same form is used for the attach ids in the 8001x range.
     */
    public static final TeamsIdentifier PREVIEW_ASSET_WF = new TeamsIdentifier(Integer.toString(60007));
    public static final TeamsIdentifier LOG_EXECUTE_SEARCH_WF = new TeamsIdentifier("70007");

    /**
     * 80014 and 80015 are declared before 80009 to 80012, so the 8000x block is not in numeric
     * order.
     */
    public static final TeamsIdentifier SAVE_METADATA_CHANGES_WF = new TeamsIdentifier("80008");
    public static final TeamsIdentifier SAVE_ASSET_SECURITYPOLICY_CHANGES_WF = new TeamsIdentifier("80014");
    public static final TeamsIdentifier SAVE_ASSET_CATEGORY_CHANGES_WF = new TeamsIdentifier("80015");
    /**
     * These two are ints, while the rest of the 8000x block is TeamsIdentifier.
     */
    public static final int EDIT_USER_WF = 80009;
    public static final int UPDATE_TERM_WF = 80010;
    public static final TeamsIdentifier EDIT_LINKTYPE_WF = new TeamsIdentifier("80011");
    public static final TeamsIdentifier UPDATE_SAVED_SEARCH_WF = new TeamsIdentifier("80012");
    public static final TeamsIdentifier ATTACH_CONTENT_WF = new TeamsIdentifier(Integer.toString(80013));
    public static final TeamsIdentifier ATTACH_PREVIEW_WF = new TeamsIdentifier(Integer.toString(80016));
    public static final TeamsIdentifier ATTACH_THUMBNAIL_WF = new TeamsIdentifier(Integer.toString(80017));

    /**
     * The int ids grow in digit count: 90009 has five digits and DISABLE_USER_WF's 100010 has six.
     */
    public static final int ENABLE_USER_WF = 90009;

    public static final int DISABLE_USER_WF = 100010;

    /**
     * 110011 and 110012 are six-digit TeamsIdentifier ids, unlike the int id 100010 just above.
     */
    public static final TeamsIdentifier UNDELETE_ASSET_WF = new TeamsIdentifier("110011");
    public static final TeamsIdentifier UNDELETE_CONTAINER_WF = new TeamsIdentifier("110012");

    //begin project event workflow IDs

    public static final TeamsIdentifier CREATE_PROJECT_EVENT_ID = new TeamsIdentifier("3000001");
    /**
     * Project ids use seven digits from 3000001 upward, well apart from the five- and six-digit
     * ids above.
     */
    public static final TeamsIdentifier DELETE_PROJECT_EVENT_ID = new TeamsIdentifier("3000002");

    public static final TeamsIdentifier PROJECT_STATE_CHANGED_EVENT_ID = new TeamsIdentifier("3000010");
    public static final TeamsIdentifier PROJECT_COMMENT_ADDED_EVENT_ID = new TeamsIdentifier("3000011");

    /**
     * Declaration order differs from numeric order here. 3000008 comes before 3000004 and 3000003,
     * so read the values, not their positions, when adding a project event.
     */
    public static final TeamsIdentifier PROJECT_OVERDUE_EVENT_ID = new TeamsIdentifier("3000008");

    public static final TeamsIdentifier PARTICIPANT_REMOVED_EVENT_ID = new TeamsIdentifier("3000004");
    public static final TeamsIdentifier PARTICIPANT_ADDED_EVENT_ID = new TeamsIdentifier("3000003");

    /**
     * 3000009 is also the text given to PROJECT_TASK_OVERDUE_EVENT_ID further down. Both constants
     * carry the same id content.
     */
    public static final TeamsIdentifier TASK_OVERDUE_EVENT_ID = new TeamsIdentifier("3000009");
    public static final TeamsIdentifier ASSET_MODIFIED_EVENT_ID = new TeamsIdentifier("3000007");

    public static final TeamsIdentifier UNIT_ADDED_TO_PROJECT_EVENT_ID = new TeamsIdentifier("3000005");
    public static final TeamsIdentifier UNIT_REMOVED_FROM_PROJECT_EVENT_ID = new TeamsIdentifier("3000006");

    //project task overdue and comment added events
    public static final TeamsIdentifier COMMENT_ADDED_EVENT_ID = new TeamsIdentifier("3000110");
    /**
     * Built from the same "3000009" text as TASK_OVERDUE_EVENT_ID. By content the two cannot be
     * told apart.
     */
    public static final TeamsIdentifier PROJECT_TASK_OVERDUE_EVENT_ID = new TeamsIdentifier("3000009");

    /**
     * The text itself is the key, including the space and capitals, so "User Id" and "user id" are
     * different keys.
     */
    public static final String USER_ID_DATA_KEY = "User Id";
    public static final String USER_EMAIL_ID_DATA_KEY = "Email Id";
    public static final String USER_FIRST_NAME_KEY = "First Name";
    public static final String USER_LAST_NAME_KEY = "Last Name";

    /**
     * The link keys are short labels with capitals and spaces, unlike the dotted lower-case
     * project keys below.
     */
    public static final String LINK_SOURCE_ID_DATA_KEY = "Source";
    public static final String LINK_DEST_NAME_DATA_KEY = "Destination Name";
    public static final String LINK_DEST_ID_DATA_KEY = "Destination";
    public static final String DESCRIPTION_DATA_KEY = "Description";

    /**
     * The project keys share a "project." prefix with hyphenated words, for example
     * "project.from-state" and "project.to-state".
     */
    public static final String PROJECT_FROM_STATE_DATA_KEY = "project.from-state";
    public static final String PROJECT_TO_STATE_DATA_KEY = "project.to-state";
    public static final String PROJECT_AFFECTED_ASSET_IDS_DATA_KEY = "project.affected-asset-ids";
    public static final String PROJECT_AFFECTED_SET_IDS_DATA_KEY = "project.affected-set-ids";

    /**
     * The participant keys use a "participant." prefix; the primary id key adds a ".primary"
     * segment before ".id".
     */
    public static final String PRIMARY_PARTICIPANT_ID_DATA_KEY = "participant.primary.id";
    public static final String PARTICIPANT_IDS_DATA_KEY = "participant.ids";

    public static final String TOPIC_NAME_DATA_KEY = "topic.name";
    public static final String TOPIC_COMMENT_DATA_KEY = "topic.comment";

    public static final String PROJECT_TASK_NAME_DATA_KEY = "project.task-name";

    /**
     * This key uses a "parents." prefix, not the "project." prefix of its neighbours.
     */
    public static final String PARENT_IDS_DATA_KEY = "parents.ids";

    public static final String PROJECT_DUE_DATE_MILLIS_DATA_KEY = "project.due-date-millis";
    public static final String PROJECT_CURRENT_STATE_ID_DATA_KEY = "project.current-state-id";

    //end project event workflow IDs

    public static final TeamsIdentifier CONTENT_ONLY_DELETED_ASSET_EVENT_ID = new TeamsIdentifier("30016");
    //asset metadata transaction field level locking events 
    public static final TeamsIdentifier LOCK_ASSET_METADATAFIELDS = new TeamsIdentifier("30017");
    /**
     * Lock and unlock take adjacent numbers, 30017 and 30018.
     */
    public static final TeamsIdentifier UNLOCK_ASSET_METADATAFIELDS = new TeamsIdentifier("30018");

    /**
     * The container ids run from 30019 to 30024 in declaration order. ASSET_COPIED_EVENT_ID then
     * takes 30026, and no constant in this file uses 30025.
     */
    public static final TeamsIdentifier CREATE_CONTAINER_EVENT_ID = new TeamsIdentifier("30019");
    public static final TeamsIdentifier METADATA_UPDATE_CONTAINER_EVENT_ID = new TeamsIdentifier("30020");
    public static final TeamsIdentifier DELETE_CONTAINER_EVENT_ID = new TeamsIdentifier("30021");
    public static final TeamsIdentifier PARENTS_CHANGED_CONTAINER_EVENT_ID = new TeamsIdentifier("30022");
    public static final TeamsIdentifier ADD_ASSETS_CONTAINER_EVENT_ID = new TeamsIdentifier("30023");
    public static final TeamsIdentifier REMOVE_ASSETS_CONTAINER_EVENT_ID = new TeamsIdentifier("30024");
    /*
     * Asset copied workflow event id
     */
    public static final TeamsIdentifier ASSET_COPIED_EVENT_ID = new TeamsIdentifier("30026");

    /**
     * 40018 and 40019 continue the 4000x range after ADD_LINK_WF's 40017.
     */
    public static final TeamsIdentifier LOGOUT_EVENT_ID = new TeamsIdentifier("40018");
    public static final TeamsIdentifier PASSWORD_RESET_EVENT_ID = new TeamsIdentifier("40019");

    /**
     * These keys are dotted and lower-case except "loginname", which has no separator.
     */
    public static final String FROM_EMAIL_ADDRESS = "from.email.address";
    public static final String TO_EMAIL_ADDRESS = "to.email.address";
    public static final String DOMAIN_NAME = "domain.name";
    public static final String LOGIN_NAME = "loginname";

    // Managed Directory Workflow Events
    public static final TeamsIdentifier CREATE_MANAGED_DIRECTORY_WF = new TeamsIdentifier("5001");
    /**
     * The managed directory ids use four digits, 5001 to 5005. They are distinct from the
     * five-digit 50005 to 50010 bulk import ints.
     */
    public static final TeamsIdentifier UPDATE_MANAGED_DIRECTORY_WF = new TeamsIdentifier("5002");
    public static final TeamsIdentifier DELETE_MANAGED_DIRECTORY_WF = new TeamsIdentifier("5003");

    /**
     * The staged events take the next two numbers after the create, update and delete ids.
     */
    public static final TeamsIdentifier MANAGED_DIRECTORY_CONTENT_STAGED_WF = new TeamsIdentifier("5004");
    public static final TeamsIdentifier MANAGED_DIRECTORY_CONTENT_DATA_STAGED_WF = new TeamsIdentifier("5005");

    // Technology Events
    public static final TeamsIdentifier ASSET_TRANSCODE_COMPLETED_WF = new TeamsIdentifier("6001");
    /**
     * The transcode ids run 6001 to 6005, one number per outcome or transfer phase as named.
     */
    public static final TeamsIdentifier ASSET_TRANSCODE_FAILED_WF = new TeamsIdentifier("6002");
    public static final TeamsIdentifier TRANSCODE_CONTENT_TRANSFER_STARTED_WF = new TeamsIdentifier("6003");
    public static final TeamsIdentifier TRANSCODE_CONTENT_TRANSFER_COMPLETED_WF = new TeamsIdentifier("6004");
    public static final TeamsIdentifier TRANSCODE_CONTENT_TRANSFER_FAILED_WF = new TeamsIdentifier("6005");
       

    // Review and Approval Constants
    public static final TeamsIdentifier CREATE_REVIEW_EVENT_ID = new TeamsIdentifier("50051");
    
    /**
     * The review ids run 50051 to 50068 without gaps, beginning with CREATE_REVIEW_EVENT_ID at
     * 50051.
     */
    public static final TeamsIdentifier START_REVIEW_EVENT_ID = new TeamsIdentifier("50052");
    public static final TeamsIdentifier COMPLETE_REVIEW_EVENT_ID = new TeamsIdentifier("50053");
    public static final TeamsIdentifier DECLINE_REVIEW_EVENT_ID = new TeamsIdentifier("50054");
    public static final TeamsIdentifier DELETE_REVIEW_EVENT_ID = new TeamsIdentifier("50055");
    public static final TeamsIdentifier CLOSE_REVIEW_EVENT_ID = new TeamsIdentifier("50056");
    public static final TeamsIdentifier UPDATE_REVIEW_EVENT_ID = new TeamsIdentifier("50057");
    
    /**
     * Asset and user membership changes take 50058 to 50062, continuing directly after the
     * lifecycle ids.
     */
    public static final TeamsIdentifier ADD_ASSETS_TO_REVIEW_EVENT_ID = new TeamsIdentifier("50058");
    public static final TeamsIdentifier REMOVE_ASSETS_FROM_REVIEW_EVENT_ID = new TeamsIdentifier("50059");
    public static final TeamsIdentifier ADD_USER_TO_REVIEW_EVENT_ID = new TeamsIdentifier("50060");
    public static final TeamsIdentifier REMOVE_USER_FROM_REVIEW_EVENT_ID = new TeamsIdentifier("50061");
    public static final TeamsIdentifier UPDATE_REVIEWER_EVENT_ID = new TeamsIdentifier("50062");
    public static final TeamsIdentifier REVIEW_ASSETS_EVENT_ID = new TeamsIdentifier("50063");    
    
    /**
     * 50064 to 50068 close the review range. A new review event would take 50069 only if no other
     * constant here already uses it.
     */
    public static final TeamsIdentifier UPDATE_APPROVAL_STATE_EVENT_ID = new TeamsIdentifier("50064");
    public static final TeamsIdentifier SET_APPROVAL_STATE_EVENT_ID = new TeamsIdentifier("50065");
    public static final TeamsIdentifier REVIEW_NOTIFICATION_EVENT_ID = new TeamsIdentifier("50066");
    public static final TeamsIdentifier ALL_REVIEWER_TASKS_COMPLETED_EVENT_ID = new TeamsIdentifier("50067");
    public static final TeamsIdentifier NEW_VERSION_ADDED_FOR_REVIEW_EVENT_ID = new TeamsIdentifier("50068");
    
    
    //Purge All
    public static final TeamsIdentifier PURGE_ALL_ASSETS_STARTED_WF = new TeamsIdentifier("30033");
    /**
     * The purge-all ids are three consecutive numbers, 30033 to 30035, for started, success and
     * failed.
     */
    public static final TeamsIdentifier PURGE_ALL_ASSETS_SUCCESS_WF = new TeamsIdentifier("30034");
    public static final TeamsIdentifier PURGE_ALL_ASSETS_FAILED_WF = new TeamsIdentifier("30035");
    
    // ########################### START :  Related to ReviewJob #######################
    public static final TeamsIdentifier CREATE_REVIEWJOB_EVENT_ID = new TeamsIdentifier("51051");
    
    /**
     * The review job ids run 51051 to 51077. They mirror the 5005x review range, offset by 1000.
     */
    public static final TeamsIdentifier START_REVIEWJOB_EVENT_ID = new TeamsIdentifier("51052");
    public static final TeamsIdentifier COMPLETE_REVIEWJOB_EVENT_ID = new TeamsIdentifier("51053");
    public static final TeamsIdentifier DELETE_REVIEWJOB_EVENT_ID = new TeamsIdentifier("51054");
    public static final TeamsIdentifier UPDATE_REVIEWJOB_EVENT_ID = new TeamsIdentifier("51055");
    
    /**
     * Participant and asset membership changes for review jobs take 51056 to 51060.
     */
    public static final TeamsIdentifier ADD_ASSETS_TO_REVIEWJOB_EVENT_ID = new TeamsIdentifier("51056");
    public static final TeamsIdentifier REMOVE_ASSETS_FROM_REVIEWJOB_EVENT_ID = new TeamsIdentifier("51057");
    public static final TeamsIdentifier ADD_PARTICIPANT_TO_REVIEWJOB_EVENT_ID = new TeamsIdentifier("51058");
    public static final TeamsIdentifier REMOVE_PARTICIPANT_FROM_REVIEWJOB_EVENT_ID = new TeamsIdentifier("51059");
    public static final TeamsIdentifier UPDATE_REVIEWJOB_PARTICIPANT_EVENT_ID = new TeamsIdentifier("51060");
    
    /**
     * The task-level events start at 51062. CREATE_REVIEWJOBTASK_EVENT_ID comes later, at 51066,
     * so creation is not numbered first.
     */
    public static final TeamsIdentifier REOPEN_REVIEWJOB_EVENT_ID = new TeamsIdentifier("51061");
    public static final TeamsIdentifier UPDATE_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51062");
    public static final TeamsIdentifier REMOVE_ASSETS_FROM_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51063");
    public static final TeamsIdentifier VOTING_REVIEWJOBTASK_APPROVAL_STATE_EVENT_ID = new TeamsIdentifier("51064");
    
    /**
     * 51065 to 51069 continue the sequence without gaps.
     */
    public static final TeamsIdentifier REVIEWJOB_ALL_TASK_COMPLETED_EVENT_ID = new TeamsIdentifier("51065");
    public static final TeamsIdentifier CREATE_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51066");
    public static final TeamsIdentifier DELETE_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51067");
    public static final TeamsIdentifier ADD_ASSETS_TO_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51068");
    public static final TeamsIdentifier START_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51069");
    
    /**
     * 51070 to 51073 continue the task events in order.
     */
    public static final TeamsIdentifier NEW_VERSION_ADDED_FOR_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51070");
    public static final TeamsIdentifier DECLINE_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51071");
    public static final TeamsIdentifier DOCLEVEL_REVIEWJOBTASK_APPROVAL_STATE_EVENT_ID = new TeamsIdentifier("51072");
    public static final TeamsIdentifier VIKI_SESSION_LAUNCHED_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51073");
    
    /**
     * 51074 to 51077 end the review job range; ACTIVATE_REVIEWJOBTASK_EVENT_ID holds the highest
     * number.
     */
    public static final TeamsIdentifier COMPLETE_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51074");
    public static final TeamsIdentifier REOPEN_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51075");
    public static final TeamsIdentifier REVIEWJOBTASK_NOTIFICATION_EVENT_ID = new TeamsIdentifier("51076");
    public static final TeamsIdentifier ACTIVATE_REVIEWJOBTASK_EVENT_ID = new TeamsIdentifier("51077");
       
    /**
     * 2883589 has seven digits and sits inside the review job block, but it does not follow the
     * 510xx sequence around it.
     */
    public static final TeamsIdentifier BULK_EDIT_ASSETS_JOB_CREATION = new TeamsIdentifier("2883589");
    // ########################### END : Related to ReviewJob #######################
    
    public static final TeamsIdentifier ADMIN_CONF_STARTED_WF = new TeamsIdentifier("7007");
    /**
     * The admin configuration ids are three consecutive four-digit numbers, 7007 to 7009, for
     * started, success and failed.
     */
    public static final TeamsIdentifier ADMIN_CONF_ASSETS_SUCCESS_WF = new TeamsIdentifier("7008");
    public static final TeamsIdentifier ADMIN_CONF_ASSETS_FAILED_WF = new TeamsIdentifier("7009");
    
    /**
     * These keys are upper-case with underscores, a third naming style beside the labelled and
     * dotted keys above.
     */
    public static final String LOGICAL_UOI_ID_KEY = "LOGICAL_UOI_ID";
    public static final String LATEST_VERSION_KEY = "LATEST_VERSION";
    public static final String ASSET_VERSION_KEY = "ASSET_VERSION";
    public static final String CONTENT_TYPE_KEY = "CONTENT_TYPE";
    /**
     * Unlike the upper-case keys just above, the content size and master keys are capitalised
     * labels with spaces.
     */
    public static final String CONTENT_SIZE_KEY = "Content Size";
    public static final String MASTER_MIME_TYPE_KEY = "Master Mime";
    public static final String MASTER_NAME_KEY = "Master Name";
    /**
     * The viewed ids take 70001 and 70002, below LOG_EXECUTE_SEARCH_WF's 70007 in the same range.
     */
    public static final TeamsIdentifier ASSET_VIEWED_WF = new TeamsIdentifier("70001");
    public static final TeamsIdentifier FOLDER_VIEWED_WF = new TeamsIdentifier("70002");
    
    /**
     * The lifecycle ids take 70010 and 70011 in the same 700xx range.
     */
    public static final TeamsIdentifier LIFECYCLE_STATE_ADDED_EVENT_ID = new TeamsIdentifier("70010");
    public static final TeamsIdentifier LIFECYCLE_STATE_CHANGED_EVENT_ID = new TeamsIdentifier("70011");    
}
