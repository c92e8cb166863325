package evsara.admin.security;

/**
 * These constants are database object names, as described in the field comments. Changing a value
 * changes which table, column or sequence is addressed, not just a label.
 */
public class TSecDataModel {
	/**The client session db sequence name*/
	public static final String CLNT_SESSION_DBSEQ = "SYS_SEQ";

	/**
	 * This is Oracle's one-row pseudo-table, the usual FROM target when selecting a sequence
	 * value.
	 */
	public static final String DUAL = "DUAL";
	
	
    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //groups
	 /** database table which held the list of available "roles" */
	 public static final String GROUPS = "groups";

    /**For use when many different tables need ids*/
    public static final String ID = "id";

    /**For use when many different tables need names*/
    public static final String NAME = "name";

    /**For use when many different tables need descriptions*/
    public static final String DESCR = "descr";

    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //tickets
	 /**The table used to keep the persistent form of the authenticated tickets*/
	 public static final String TICKETS = "tickets";
	 
	 /**The actual tick string*/
	 public static final String TICKET_ID = "ticket_id";


	//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //users
	 /**The database table that holds TEAMS users info*/
	 public static final String USERS = "users";

	 /**The user's unique ID*/
	 public static final String USER_ID = "user_id";

    /**The ID of the cross-reference of the users table and the groups table,
    * ie. of the user and the group which that particular user belongs to*/
	 public static final String USER_GROUP_ID = "user_group_id";

    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //user_group_users
	 /**The database table which cross-references the users table with the groups table*/
	 public static final String USER_GROUP_USERS = "user_group_users";

    /**The administrator flag value*/
	 public static final String IS_ADMIN = "is_administrator";

    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //user_groups
	 /**The database table holding the mapping between users and groups*/
	 public static final String USER_GROUPS = "user_groups";

	 /**Which organization a given user/role belongs to*/
	 public static final String ORGANIZATION_ID = "organization_id";

	 //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	 //teams_organizations
	 /**The database table containing all defined organizations (but not Org membership)*/
	 public static final String TEAMS_ORGANIZATIONS = "teams_organizations";
	 
	 /**When the org was created. This is not supposed to be modified*/
	 public static final String CREATE_DT = "create_dt";

	 //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	 //general
	 /*TEAMS-defined ID of the user's primary group (aka "role")*/
	 public static final String GROUP_ID = "group_id";
    
    /**The still encrypted userId*/
    public static final String SUSER_ID = "suser_id";
    
    /**Is a user/role disabled? (in case of need to disable one before deletion of instance,
     * to prevent concurrent login attempts)*/
    public static final String IS_DISABLED = "is_disabled";
    
    
    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //server-specific stuff
    public static final String TEAMS_SECURITY_CONTEXT           =
        "TEAMS_security_context";

    /**Database login ("schema" name for ORACLE)*/
    public static final String DB_LOGIN            = "DB_login";

    /**Database user password*/
    public static final String DB_PASSWD           = "DB_passwd";
	 
	 /** database table which held the TEAMS SYSTEM PARAMETER information */
	 public static final String SYSTEM_PARAMETERS = "system_parameters";
	 
	 /** parameter category, e.g. DATABASE, SECURITY, SERVER etc. */
	 public static final String CATEGORY = "category";
	 
	 /** parameter value. */
	 public static final String VALUE = "value";


	/**
	 * These are upper-case names for the client session table and its columns. They line up with
	 * the values OnlineUserInfo is built from: session ID, host, logon time, ping time, web flag,
	 * user name, group name and secure user ID. The lower-case names above stay lower-case, so
	 * keep each name's case as it is.
	 */
	public static final String CLIENT_SESSIONS = "CLIENT_SESSIONS";
	public static final String SESSION_ID = "SESSION_ID";
	public static final String CLIENT_HOST = "CLIENT_HOST";
	public static final String TIME_LOGGED_ON = "TIME_LOGGED_ON";
	public static final String LAST_TIME_PINGED = "LAST_TIME_PINGED";
	public static final String IS_WEB_CLIENT = "IS_WEB_CLIENT";
	public static final String USER_NAME = "USER_NAME";
	public static final String GROUP_NAME = "GROUP_NAME";
	public static final String SEC_USER_ID = "SEC_USER_ID";
	/**
	 * The remaining names are lower-case again. TEAMS_USER_ID, USER_ID, SUSER_ID and SEC_USER_ID
	 * are separate names and are not interchangeable.
	 */
	public static final String USER_SETS = "user_sets";
	public static final String SEARCHES = "searches";
	public static final String LOCKING_SESSION = "locking_session";
	public static final String EXTERNAL_USER = "external_user";
	public static final String EXTERNAL_USER_ID = "external_user_id";
	public static final String TEAMS_USER_ID = "teams_user_id";

}
