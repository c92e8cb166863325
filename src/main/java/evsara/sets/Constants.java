/*
 * Groups the sets component's integer operation codes, table names, access and set type codes, and
 * string error codes. SetsEngine uses the access, set type and UOI values.
 */
package evsara.sets;

/**
 * Defined constants for use in sets component.
 */
@Deprecated
public class Constants {
	/* Operation event codes */
	/* All values are base value (0x260000) + integer offset */
	public final static int CREATE_SET_E = 0x260001;
	public final static int GET_ALL_SETS_E = 0x260002;
	public final static int APPEND_SET_ELTS_E = 0x260003;
	public final static int REPLACE_SET_ELTS_E = 0x260004;
	public final static int DELETE_SET_ELTS_E = 0x260005;
	public final static int DELETE_SET_E = 0x260006;
	public final static int UPDATE_SET_INFO_E = 0x260007;
	public final static int RETURN_ELTS_OF_SET = 0x260008;
	public final static int CHANGE_ACCESS_TYPES_E = 0x260009;
	public final static int REORDER_SET_ELTS_E = 0x26000A;
	public final static int SET_UNION_E = 0x26000B;
	public final static int GET_ALL_SETS_CONTAINING_ELT_E = 0x26000C;
	public final static int GET_SET_INFO_E = 0x26000D;
	public final static int GET_ALL_SETS_WITH_TYPE_E = 0x26000E;
	public final static int RETRIEVE_LOCK_E = 0x26000F;
	public final static int RELEASE_LOCK_E = 0x260010;
	public final static int GET_SET_DATA_E = 0x260011;
	public final static int UPDATE_SET_E = 0x260012;
	public final static int GET_SET_CONTENT_TYPES_E = 0x260013;
	public final static int GET_SETS_E = 0x260014;
	/**
	 * CHECK_ACCESS_E has the highest offset, 0x15 (21). Offsets 1 through 21 are each used exactly
	 * once.
	 */
	public final static int CHECK_ACCESS_E = 0x260015;
	
	/* Other constants */
	public final static String SETS = "SETS";
	/**
	 * These booleans match the isPublic flag that SetsEngine.createSet passes on for a new set.
	 */
	public final static boolean PUBLIC_SET = true;
	public final static boolean PRIVATE_SET = false;
	public final static int DB_POOL_SIZE = 5;
	public final static String USER_SETS_TBL = "user_sets";
	public final static String USERS_TBL = "users";
	public final static String SET_ELEMENTS_TBL = "set_elements";
	public final static String UOIS_TBL = "uois";
	public final static String CLIENT_SESSIONS_TBL = "client_sessions";
	/**
	 * SetsEngine.retrieveAllSets maps 1 to private and 2 to public. Any other int, including
	 * ALL_ACCESS_TYPE's 3, is treated as all.
	 */
	public final static int PRIVATE_ACCESS_TYPE = 1;
	public final static int PUBLIC_ACCESS_TYPE = 2;
	public final static int ALL_ACCESS_TYPE = 3;
	
	/**
	 * Holds the SQL keyword CURRENT_TIMESTAMP as text, to be placed inside a statement rather than
	 * parsed as a date.
	 */
	public final static String UPDATE_DATE = "CURRENT_TIMESTAMP";
	
	/* Default security information */
	public final static int ORG_MASK_DEFAULT = 0x7fffffff;
	
	/* Element type for asset */
	public final static String UOI = "UOI";
	
	/* Set types */
	public final static int BASIC_TYPE = 0;
	/**
	 * SetsEngine.toNewSetType maps only BASIC_TYPE (0) to a plain set. PDL_TYPE and any other int
	 * both become PDL.
	 */
	public final static int PDL_TYPE = 1;
	
	/* Error code values */
	public final static String SET_EXISTS = "2490368";
	/**
	 * The error codes are decimal strings in the same range as the event codes. 0x260000 is
	 * 2490368, so SET_EXISTS equals the base, and this code, 2490369, equals CREATE_SET_E
	 * (0x260001) written as text. They must be compared as strings, not against the int constants.
	 */
	public final static String DEPENDENCY_FOUND = "2490369";
	public final static String SET_IS_LOCKED = "2490370";
	public final static String GENERAL_ERROR = "2490374";
	public final static String ELEMENT_NOT_IN_SET = "2490375";
	public final static String SET_NAME_NOT_NULL = "2490376";
	public final static String SET_DATA_MODIFIED = "2490378";
	public final static String CANNOT_DELETE_ELEMENT = "2490379";
	public final static String ELEMENT_NOT_MEMBER_OF_SET = "2490380";
	public final static String NO_SUCH_ELEMENT = "2490381";
	public final static String DELETED_ASSETS_IN_SET = "2490382";
	public final static String DELETE_ERROR = "2490386";
	public final static String NO_ASSETS_SELECTED = "2490388";
	public final static String UNABLE_TO_CONNECT_EXPORT = "2490389";
	public final static String SCHEDULING_PROBLEM = "2490391";
	public final static String SET_DOES_NOT_EXIST = "2490393";
	public final static String INVALID_ACCESS_TYPE = "2490395";

}
