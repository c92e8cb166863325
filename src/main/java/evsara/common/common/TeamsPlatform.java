/*
 * Holds the shared constants used across the program: status and logic flags, component ID ranges,
 * function and object type codes, content type and state strings, and resource file paths. It also
 * has a few static helpers. Two of them classify a content type string against the constants here.
 * The other two send messages to the commons-logging category "com.eldanex.web.jsp", which is
 * created once when the class loads. TeamsHome is likewise read from SystemProperty a single time,
 * at class initialization, so later changes to that property are not seen.
 */
package evsara.common.common;

import com.eldanex.common.SystemProperty;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class defines a set of basic values used within the particular
 * implemenations.  Mainly it defines an abstracted TRUE and FALSE.
 * It also includes strings to prevent spelling errors.
 */
public class TeamsPlatform
{   
    /**
     * One logger shared by jspDebug and isJspDebugEnabled, so both always refer to the same
     * category.
     */
    private static final Log JSP_LOG = LogFactory.getLog("com.eldanex.web.jsp");
    public static final boolean USES_SECURITY = true;
    public static final int TEAMS_SUCCESS = 0;
    /**
     * FAIL and IGNORE are both -1, and TEAMS_SUCCESS equals FALSE (0), so a bare int cannot say
     * which of these constants produced it.
     */
    public static final int FAIL = -1;
    public static final int TRUE  = 1;
    public static final int FALSE = 0;
    public static final int IGNORE = -1;
    /**
     * AND and OR reuse the values 0 and 1 that FALSE and TRUE also use, so callers must know from
     * context which meaning applies.
     */
    public static final int AND = 0;
    public static final int OR = 1; 
    public static final int PING_E = 101;

    // String constant for the ping reply
    public static final String PING_REPLY_STR = "Ping Reply";
    
    public static final boolean debugging = true;
    public static final String DEBUG_LEVEL = "TEAMS_DEBUG_LEVEL";
    public static final String LOG_FILE = "LOG_FILE";
    public static final String ADMIN_LOG_FILE = "ADMIN_LOG_FILE";

    public static final int TIMING_DEBUG_LEVEL = 3;


    // component IDs used with error handling, spaced 65536 apart
    public static final int COMPONENT_ID_BASE = 65536;

    /**
     * Each later component ID adds 65536 to the one before it, giving EXTRACTOR 65536, MAPPER
     * 131072, CLASSF 196608, and so on up to BULKEDIT at 44 × 65536 = 2883584. Inserting a new ID
     * in the middle of the chain shifts every ID after it.
     */
    public static final int EXTRACTOR_COMP_ID = COMPONENT_ID_BASE;


    public static final int MAPPER_COMP_ID =  EXTRACTOR_COMP_ID+65536;
    public static final int CLASSF_COMP_ID = MAPPER_COMP_ID+65536;
    public static final int AUTHCTRL_COMP_ID = CLASSF_COMP_ID+65536;
    public static final int EVENTLOG_COMP_ID = AUTHCTRL_COMP_ID+65536;
    public static final int PREF_COMP_ID =  EVENTLOG_COMP_ID+65536;
    public static final int UOIDEF_COMP_ID = PREF_COMP_ID+65536;
    public static final int THESAURUS_COMP_ID =  UOIDEF_COMP_ID+65536;
    public static final int CATALOG_SEARCH_COMP_ID =  THESAURUS_COMP_ID+65536;
    public static final int CATALOG_VIEWER_COMP_ID =  CATALOG_SEARCH_COMP_ID+65536;
    public static final int LINKDIR_COMP_ID = CATALOG_VIEWER_COMP_ID+65536;
    public static final int FTSEARCH_COMP_ID = LINKDIR_COMP_ID+65536;
    public static final int FIELDED_COMP_ID = FTSEARCH_COMP_ID+65536;
    public static final int STACKS_BROWSER_COMP_ID = FIELDED_COMP_ID+65536;
    public static final int PROD_CFG_COMP_ID = STACKS_BROWSER_COMP_ID+65536;
    public static final int BUILD_LIST_COMP_ID = PROD_CFG_COMP_ID+65536;
    public static final int ASSEMBLER_COMP_ID = BUILD_LIST_COMP_ID+65536;

    public static final int TRANSFORMATION_COMP_ID = ASSEMBLER_COMP_ID+65536;
    public static final int INDX_HYPERLINK_COMP_ID = TRANSFORMATION_COMP_ID+65536;
    public static final int SGML_TRANSLATION_COMP_ID = INDX_HYPERLINK_COMP_ID+65536;
    public static final int PUB_VIEWER_COMP_ID = SGML_TRANSLATION_COMP_ID+65536;
    public static final int WORKFLOW_COMP_ID = PUB_VIEWER_COMP_ID+65536;
    public static final int SECURITY_COMP_ID = WORKFLOW_COMP_ID+65536;
    public static final int AUDITING = SECURITY_COMP_ID+65536;
	public static final int SCHEDULING_COMP_ID = AUDITING+65536;
	public static final int DB_COMP_ID = SCHEDULING_COMP_ID+65536;
	public static final int TRANSACTION_COMP_ID = DB_COMP_ID+65536;
	public static final int ADMIN_COMP_ID = TRANSACTION_COMP_ID+65536;
	public static final int SEARCH_COMP_ID = ADMIN_COMP_ID+65536;
	public static final int VIEW_COMP_ID = SEARCH_COMP_ID+65536;
	public static final int EXPORT_COMP_ID = VIEW_COMP_ID+65536;

    public static final int ELITE_COMP_ID = EXPORT_COMP_ID+65536;

    public static final int UOI_COMP_ID = ELITE_COMP_ID+65536;

    public static final int IMPORT_COMP_ID = UOI_COMP_ID+65536;
    public static final int APP_FRAMEWORK_COMP_ID = IMPORT_COMP_ID+65536;
    
    public static final int DERIVE_UOI_COMP_ID = APP_FRAMEWORK_COMP_ID+65536;
    
    public static final int BROADCAST_COMP_ID = DERIVE_UOI_COMP_ID+65536;
    public static final int SETS_COMP_ID = BROADCAST_COMP_ID+65536;

    public static final int JOB_MONITOR_COMP_ID = SETS_COMP_ID+65536;
    public static final int CUSTOM_SEARCH_COMP_ID = JOB_MONITOR_COMP_ID+65536;
    //this is for shortcuts
    public static final int SHORTCUTS_COMP_ID = CUSTOM_SEARCH_COMP_ID+65536;
    /**
     * FTP component.
     */
    public static final int FTP_COMP_ID = SHORTCUTS_COMP_ID+65536;
    
    /**
     * Reports component.
     */
    public static final int REPORT_COMP_ID = FTP_COMP_ID+65536;
    
    /**
     * Bulk edit component.
     */
    public static final int BULKEDIT_COMP_ID = REPORT_COMP_ID+65536;

    // defines for some common error cases. These deal with the lock
    // exceptions (for isLocked() calls)
    public final static String UNLOCK_FAILED    = "65537";
    /**
     * These codes are numeric strings, so TeamsException.getErrorCode parses them to ints. For
     * example, UNLOCK_FAILED gives 65537, which is EXTRACTOR_COMP_ID + 1.
     */
    public final static String GENERAL_ERROR    = "65538";
    public final static String LOCK_UNAVAILABLE = "65539";



    // constant values for main functions
    public final static int CHECKIN_FUNCTION_ID   = 1;
    /**
     * Function IDs run from 1 to 11 with no gaps. They overlap the object type codes below in
     * value, so the two sets cannot be mixed in one field.
     */
    public final static int CHECKOUT_FUNCTION_ID   = 2;
    public final static int DELETE_FUNCTION_ID   = 3;
    public final static int CREATE_FUNCTION_ID   = 4;
    public final static int IMPORT_FUNCTION_ID   = 5;
    public final static int EXPORT_FUNCTION_ID   = 6;
    public final static int SEARCH_FUNCTION_ID   = 7;
    public final static int EDIT_FUNCTION_ID   = 8;
    public final static int ENABLE_FUNCTION_ID   = 9;
    public final static int DISABLE_FUNCTION_ID   = 10;
    public final static int UNDO_FUNCTION_ID   = 11;



/**
 * Object type codes run from 1 to 15. Each BULK code pairs with a single-item code, for example
 * ASSET 1 and BULKASSET 11.
 */
final public static int ASSET = 1;
final public static int SET = 2;
final public static int BUILDLIST = 3;
final public static int PRODUCT = 4;
final public static int JOB = 5;
final public static int SEARCH = 6;
final public static int USER = 7;
final public static int TEAMSSERVER = 8;
final public static int LINK = 9;
final public static int NODE = 10;
final public static int BULKASSET = 11;
final public static int CONTENT = 12;
final public static int BULKCONTENT = 13;
final public static int METADATA = 14;
final public static int BULKMETADATA = 15;


        /**
         * Content type codes are compared by exact, case-sensitive equals in the helpers below. A
         * value such as "xml" matches none of them.
         */
        public final static String TEXT_CONTENT= "TXT";
        public final static String HTML_CONTENT= "HTML";
        public final static String SGML_CONTENT= "SGML";
        public final static String XML_CONTENT= "XML";
        
        public final static String SHORTCUT_CONTENT= "SHORTCUT";

        public final static String NO_CONTENT= "NONE";
        public final static String VIDEO_CONTENT= "VIDEO";
        public final static String BITMAP_CONTENT= "BITMAP";
        public final static String FIELDED_CONTENT= "FLD";
        public final static String ILLUSTRATOR_CONTENT= "ADBILLUS";
        public final static String FREEHAND_CONTENT= "FREEHAND";
        public final static String AUDIO_CONTENT= "AUDIO";
        public final static String OTHER_CONTENT= "OTHER";
        /**
         * QUARK_CONTENT and INDESIGN_CONTENT share the value "LAYOUT", so a stored "LAYOUT" cannot
         * tell the two apart.
         */
        public final static String QUARK_CONTENT= "LAYOUT";
        public final static String INDESIGN_CONTENT= "LAYOUT";
        public final static String ACROBAT_CONTENT= "ACROBAT";

        // define some custom content states
        public final static String CONTENT_NORMAL  = "NORMAL";
        /**
         * Content states are plain strings, separate from the content type codes above.
         */
        public final static String CONTENT_LOCKED  = "LOCKED";
        public final static String CONTENT_DELETED = "DELETED";

        public static boolean noContentAttached( String contentType )
        {
                // equals is called on the argument, so a null contentType throws
                // NullPointerException instead of returning false.
                if ( contentType.equals( NO_CONTENT ) )
                        return true;
                return false;
        }
        
        public static boolean imageTypeThumbnail( String contentType )
        {
                // Ten constants are tested but they hold only nine distinct values, because QUARK
                // and INDESIGN are both "LAYOUT". TXT, HTML, SGML, XML, SHORTCUT and NONE fall
                // through to false. A null argument throws NullPointerException on the first
                // equals.
                if ( contentType.equals( BITMAP_CONTENT )       ||
                         contentType.equals( ILLUSTRATOR_CONTENT ) ||
                         contentType.equals( FREEHAND_CONTENT )  || 
                         contentType.equals( VIDEO_CONTENT )     || 
                         contentType.equals( AUDIO_CONTENT )     ||
                         contentType.equals( FIELDED_CONTENT )   ||
                         contentType.equals( OTHER_CONTENT )     ||
                         contentType.equals( QUARK_CONTENT )     ||
                         contentType.equals( INDESIGN_CONTENT )  ||
                         contentType.equals( ACROBAT_CONTENT )         )
                        return true;

                return false;

        }

        /**
         * These are absolute paths used exactly as written, with no base directory such as
         * TeamsHome added in front.
         */
        public final static String GLOBAL_RESOURCE_FILE = "/data/cs/global/Tresource";
        public final static String GLOBAL_ERROR_FILE = "/data/cs/global/Terrors";
        public final static String GLOBAL_MESSAGE_FILE = "/data/cs/global/Tmessages";
        public final static String GLOBAL_ALERT_FILE = "/data/cs/global/Talerts";
        
        public final static String SUBSCR_DELIM = "_";
        
        // relationship states
        public final static int RELATION_NONE   = 0;
        /**
         * RELATION_NONE is 0 and RELATION_EXISTS is 1, the same values as FALSE and TRUE.
         */
        public final static int RELATION_EXISTS   = 1;


    /**
     * Used to locate where Eldanex Teams is installed.
     *
     */
    public static final String TeamsHome = SystemProperty.getTeamsHome();
    /**
     * Prints the message to the jsp debug log.
     * @param msg The message
     */
    public static final void jspDebug( String msg )
    {
        // The message string is built before this call, so callers that compose costly text can
        // check isJspDebugEnabled first to avoid that work when debug is off.
        JSP_LOG.debug( msg );
    }
    /**
     * @return Is jsp debug enabled?
     */
    public static final boolean isJspDebugEnabled()
    {
        // Reflects the logging configuration each time it is called, so its result can change at
        // run time.
        return JSP_LOG.isDebugEnabled();
    }
    // these defines are used for displaying content to the users
    public final static int METADATA_VIEW_BUTTON_ID = 1;
    /**
     * Button IDs run from 1 to 4 and pair a view or edit action with metadata or content.
     */
    public final static int METADATA_EDIT_BUTTON_ID = 2;
    public final static int CONTENT_VIEW_BUTTON_ID  = 3;
    public final static int CONTENT_EDIT_BUTTON_ID  = 4;
}
