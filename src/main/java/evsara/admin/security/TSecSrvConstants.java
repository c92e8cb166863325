package evsara.admin.security;

/**
 * Server constants for the security parameters.
 * 
 * @deprecated This class will no longer be used. 
 */
@Deprecated
public class TSecSrvConstants {
	/** Static string name for the Server section in the ini file.         */
	public static final String SERVER               = "SERVER";

	/** Static string name for preauthorized user login setting  */
	public static final String ALLOW_PREAUTHORIZED_USER_LOGIN = "ALLOW_PREAUTHORIZED_USER_LOGIN";

	/** Static string name for preauthorized user translator class  */
	public static final String PREAUTHORIZED_USER_TRANSLATOR_CLASS = "PREAUTHORIZED_USER_TRANSLATOR_CLASS";

	/** Static string name for external authentication login setting  */
	public static final String ALLOW_EXTERNAL_AUTHENTICATION = "ALLOW_EXTERNAL_AUTHENTICATION";

	/** Static string name for external authentication class  */
	public static final String EXTERNAL_AUTHENTICATION_CLASS = "EXTERNAL_AUTHENTICATION_CLASS";

	/** Static string name for the Security section in the ini file.       */
	public static final String SECURITY             = "SECURITY";

	/** Roles                                                              */
	public static final int NO_ACCESS_USER = 0;
	/**
	 * TSecCtx.isSystemAdministrator compares a context's role ID against this value.
	 * NO_ACCESS_USER is 0.
	 */
	public static final int ADMIN_USER = 1;
	/**
	 * -99 lies outside the defined role IDs and is different from the -1 used as the "no role"
	 * default in TSecCtx and RestrictionTracker.
	 */
	public static final int ALL_ROLES       = -99;
}
