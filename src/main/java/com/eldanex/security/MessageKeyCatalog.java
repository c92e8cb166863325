/*
 * Defines nothing but public static final String constants whose values are dotted message keys;
 * the class has no state or methods, so callers read the fields directly by name. Each field is a
 * compile-time constant, so the Java compiler copies its literal into every class that uses it,
 * and a changed value takes effect there only after those classes are recompiled. A lookup matches
 * the value string exactly, not the field name, so when tracing a message, search for the value.
 */
package com.eldanex.security;

/**
 * Class containing message keys for sending localized messages to client code. 
 */
public class MessageKeyCatalog 
{
	/**
	 * Login failure keys share the message.error.security.login prefix, but the final segments do
	 * not always repeat the field name. For example, the PREAUTH field's value spells out a longer
	 * word, and SERVER_LOCKED sits under login. To find where a key is defined, copy the value
	 * rather than rebuilding it from the name.
	 */
	public static final String MESSAGE_ERROR_SECURITY_LOGIN_BAD_TRANSLATED_USERID_KEY = "message.error.security.login.bad.translated.userid";
	public static final String MESSAGE_ERROR_SECURITY_LOGIN_USER_DISABLED_KEY = "message.error.security.login.user.disabled";
	public static final String MESSAGE_ERROR_SECURITY_LOGIN_EXTERNAL_VALIDATION_FAILED_KEY = "message.error.security.login.external.validation.failed";
	public static final String MESSAGE_ERROR_SECURITY_LOGIN_EXTERNAL_VALIDATION_DISABLED_KEY = "message.error.security.login.external.validation.disabled"; 
	public static final String MESSAGE_ERROR_SECURITY_LOGIN_PREAUTH_LOGIN_DISABLED_KEY = "message.error.security.login.preautherized.login.disabled";
	public static final String MESSAGE_ERROR_SECURITY_SERVER_LOCKED_KEY = "message.error.security.login.server.locked";
	public static final String MESSAGE_ERROR_SECURITY_INVALID_BEARER_TOKEN_KEY = "message.error.security.login.invalid.bearer.token";
	/**
	 * MAXUSERS and MAXUSERSREACHED hold two different strings, so they resolve to two separate
	 * messages even though the names overlap.
	 */
	public static final String MESSAGE_ERROR_SECURITY_LICENSE_MAXUSERS_KEY = "message.error.security.license.maxusers";
	public static final String MESSAGE_ERROR_SECURITY_LICENSE_MAXUSERSREACHED_KEY = "message.error.security.license.maxusersreached";
	public static final String MESSAGE_ERROR_SECURITY_LICENSE_CANNOTENABLEUSERS_KEY = "message.error.security.license.cannotenableusers";
	public static final String MESSAGE_ERROR_SECURITY_LICENSE_TRIALOVER_KEY = "message.error.security.license.trialover";
	/**
	 * The security policy keys use three spellings of the same idea: securitypolicy as one segment
	 * here, security.security.policy below, and security.policy further down. A new key has to
	 * copy the exact form it means to match.
	 */
	public static final String MESSAGE_ERROR_SECURITY_SECURITYPOLICY_DUPLICATE_NAME_KEY = "message.error.security.securitypolicy.duplicate.name";
	public static final String MESSAGE_ERROR_SECURITY_LICENSE_FILE_OPEN_KEY = "message.error.security.license.file.open";
	public static final String MESSAGE_ERROR_SECURITY_LICENSE_FILE_READ_KEY = "message.error.security.license.file.read";
	public static final String MESSAGE_ERROR_SECURITY_LICENSE_CHECK_SUM_KEY = "message.error.security.license.check.sum";
	public static final String MESSAGE_ERROR_SECURITY_LICENSE_CANNOTUPDATEROLE_KEY = "message.error.security.license.cannotupdaterole";
	public static final String MESSAGE_ERROR_SECURITY_LICENSE_CANNOTUPDATEUSERS_KEY = "message.error.security.license.cannotupdateusers";
	/**
	 * Each user group key repeats its field suffix in lowercase, with dots in place of
	 * underscores, under message.error.security.user.group.
	 */
	public static final String MESSAGE_ERROR_SECURITY_USER_GROUP_NOT_LOCKED_KEY = "message.error.security.user.group.not.locked";
	public static final String MESSAGE_ERROR_SECURITY_USER_GROUP_INVALID_UNLOCK_KEY = "message.error.security.user.group.invalid.unlock";
	public static final String MESSAGE_ERROR_SECURITY_USER_GROUP_DOES_NOT_EXIST_KEY = "message.error.security.user.group.does.not.exist";
	public static final String MESSAGE_ERROR_SECURITY_USER_GROUP_NO_EDIT_ACCESS_KEY = "message.error.security.user.group.no.edit.access";
	public static final String MESSAGE_ERROR_SECURITY_USER_GROUP_NO_ROOT_ADMINS_KEY = "message.error.security.user.group.no.root.admins";
	public static final String MESSAGE_ERROR_SECURITY_USER_GROUP_NO_ROOT_USERS_KEY = "message.error.security.user.group.no.root.users";
	public static final String MESSAGE_ERROR_SECURITY_USER_GROUP_NO_DELETE_KEY = "message.error.security.user.group.no.delete";
	public static final String MESSAGE_ERROR_SECURITY_USER_GROUP_NO_DELETE_ADMIN_KEY = "message.error.security.user.group.no.delete.admin";
	public static final String MESSAGE_ERROR_SECURITY_USER_GROUP_NO_DELETE_USERS_KEY = "message.error.security.user.group.no.delete.users";
	public static final String MESSAGE_ERROR_SECURITY_USER_GROUP_INVALID_HIERARCHY_KEY = "message.error.security.user.group.invalid.hierarchy";
	public static final String MESSAGE_ERROR_SECURITY_SEC_POLICY_NO_DELETE_KEY = "message.error.security.security.policy.no.delete";
	public static final String MESSAGE_ERROR_SECURITY_SECURITY_POLICY_NOT_LOCKED_KEY = "message.error.security.security.policy.not.locked";
	public static final String MESSAGE_ERROR_SECURITY_SECURITY_POLICY_ALREADY_LOCKED_KEY = "message.error.security.security.policy.already.locked";
	public static final String MESSAGE_ERROR_SECURITY_SECURITY_POLICY_INVALID_UNLOCK_KEY = "message.error.security.security.policy.invalid.unlock";
	public static final String MESSAGE_ERROR_SECURITY_SECURITY_POLICY_DOES_NOT_EXIST_KEY = "message.error.security.security.policy.does.not.exist";
	public static final String MESSAGE_ERROR_SECURITY_SECURITY_POLICY_NO_EDIT_ACCESS_KEY = "message.error.security.security.policy.no.edit.access";
	public static final String MESSAGE_ERROR_SECURITY_SECURITY_POLICY_NO_CREATE_ACCESS_KEY = "message.error.security.security.policy.no.create.access";
    /**
     * Unlike its neighbours, this value lives under message.error.asset rather than
     * message.error.security, and the field name has no _KEY suffix. Only the value decides which
     * message is shown.
     */
    public static final String MESSAGE_ERROR_SECURITY_PERMISSION_DENIED_FOR_POLICY = "message.error.asset.security.policy.nopermission";
	public static final String MESSAGE_ERROR_SECURITY_INVALID_PERMISSION_EDIT_KEY = "message.error.security.invalid.permission.edit";
	public static final String MESSAGE_ERROR_SECURITY_HIBERNATE_EXCEPTION_KEY = "message.error.security.hibernate.exception";
    public static final String MESSAGE_ERROR_SECURITY_INVALID_STATE_KEY = "message.error.security.invalid.state";
    /**
     * This value and MESSAGE_ERROR_SECURITY_SESSION_INVALID are different strings. Code that
     * throws with one key will not show the text written for the other.
     */
    public static final String MESSAGE_ERROR_SECURITY_INVALID_SECURITY_SESSION_KEY = "message.error.security.invalid.security.session";
    public static final String MESSAGE_ERROR_SECURITY_INVALID_PARAMETER_KEY = "message.error.security.invalid.parameter";
    public static final String MESSAGE_ERROR_SECURITY_INVALID_USER_KEY = "message.error.security.invalid.user";
	public static final String MESSAGE_ERROR_SECURITY_INTERNAL_ERROR_KEY = "message.error.security.internal.error";
	public static final String MESSAGE_ERROR_SECURITY_MISSING_TRESOURCE_ENTRY_KEY = "message.error.security.missing.tresource.entry";
	public static final String MESSAGE_ERROR_SECURITY_QUERY_NO_DATA_KEY = "message.error.security.query.no.data";
	public static final String MESSAGE_ERROR_SECURITY_SESSION_INVALID = "message.error.security.session.invalid";
    /**
     * From here on, most field names drop the _KEY suffix. The suffix has no effect in code,
     * because every field in this class holds a key string all the same.
     */
    public static final String MESSAGE_ERROR_OTDS_CONNECTION_FAILED_KEY = "message.error.otds.connection.failed";
    public static final String MESSAGE_ERROR_OTDS_CHANGE_AFTER_RESET = "message.error.otds.change.after.reset.enabled";
    /**
     * The user account keys sit under message.error.user rather than message.error.security, even
     * though they are declared in this security catalog.
     */
    public static final String MESSAGE_ERROR_USER_ACCOUNT_LOCKED = "message.error.user.account.locked";
    public static final String MESSAGE_ERROR_USER_PWD_EXPIRED = "message.error.user.password.expired";
    /**
     * This is the only value in the catalog without an error segment: it begins with message.login
     * and not message.error.
     */
    public static final String MESSAGE_UNKNOWN_LOGIN_ERROR = "message.login.unknown.error";
	public static final String MESSAGE_ERROR_LDAP_WRITE_OPERATION = "message.error.security.write.to.ldap";
	public static final String MESSAGE_ERROR_OTDS_RESOURCE_ACTIVATION_FAILED = "message.error.otds.resource.activation.failed";
	/**
	 * In these two fields, VIEW in the name corresponds to requested in the value, so a search by
	 * the name's wording will not find the key.
	 */
	public static final String MESSAGE_ERROR_SECURITY_INVALID_PERMISSION_VIEW_KEY = "message.error.security.invalid.permission.requested";
	public static final String MESSAGE_ERROR_SECURITY_POLICY_INVALID_VIEW_KEY = "message.error.security.policy.invalid.requested";
	public static final String MESSAGE_ERROR_USER_SELF_DISABLE_NOT_ALLOWED_KEY = "message.error.user.self.disable.notallowed";
	public static final String MESSAGE_ERROR_OTDS_CONNECTION_POOL_FAILED_KEY = "message.error.otds.connection.pool.failed";
}
