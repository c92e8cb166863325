/*
 * Defines the dotted string keys that name user-related error messages. They are grouped by
 * operation: creating, updating and deleting users, persistence failures, parameter and access
 * checks, password reset, and notification emails. Each value mirrors its constant name in lower
 * case.
 */
package com.eldanex.user;

/**
  * Message key catalog for user messages.
  */
public class MessageKeyCatalog
{
	/**
	 * Creation and change keys where system administrator status is involved.
	 */
	public final static String MESSAGE_ERROR_USER_CREATE_NOTSYSADMIN_KEY 	= "message.error.user.create.notsysadmin";
	public final static String MESSAGE_ERROR_USER_CREATE_NEEDSYSADMIN_KEY 	= "message.error.user.create.needsysadmin";
	public final static String MESSAGE_ERROR_USER_CREATE_CANDIDATEADMIN_KEY = "message.error.user.create.candidateadmin";
	/**
	 * This constant name ends in SYSADMINKEY with no underscore, so references must use that exact
	 * spelling.
	 */
	public final static String MESSAGE_ERROR_USER_CHANGE_SYSADMINKEY 		= "message.error.user.change.sysadmin";

	/**
	 * Creation keys for missing group administrator rights, incomplete data and a login name
	 * already in use.
	 */
	public final static String MESSAGE_ERROR_USER_CREATE_NOTGRPADMIN_KEY 	= "message.error.user.create.notgrpadmin";
	public final static String MESSAGE_ERROR_USER_CREATE_MISSINGDATA_KEY 	= "message.error.user.create.missingdata";
	public final static String MESSAGE_ERROR_USER_CREATE_DUPLOGINNAME_KEY	= "message.error.user.create.duploginname";

	/**
	 * Update keys for missing group administrator rights, an invalid password and a user that is
	 * not found.
	 */
	public final static String MESSAGE_ERROR_USER_UPDATE_NOTGRPADMIN_KEY 	= "message.error.user.update.notgrpadmin";
	public final static String MESSAGE_ERROR_USER_UPDATE_PASSWDINVALID_KEY	= "message.error.user.update.passwdinvalid";
	public final static String MESSAGE_ERROR_USER_UPDATE_NOUSER_KEY 		= "message.error.user.update.nouser";

	/**
	 * Keys for deletion constraints and for errors from the Hibernate, SQL and digest layers.
	 */
	public final static String MESSAGE_ERROR_USER_DELETE_CONSTRAINTS_KEY 	= "message.error.user.delete.constraints";
	public final static String MESSAGE_ERROR_USER_HIBERNATE_EXCEPTION_KEY 	= "message.error.user.hibernate.exception";
	public final static String MESSAGE_ERROR_USER_SQL_EXCEPTION_KEY 		= "message.error.user.sql.exception";
	public final static String MESSAGE_ERROR_USER_DIGEST_ERROR_KEY 		    = "message.error.user.digest.error";

	/**
	 * Keys for general parameter, query and edit-access failures.
	 */
	public final static String MESSAGE_ERROR_USER_INVALID_PARAMETER_KEY     = "message.error.user.invalid.parameter";
	public final static String MESSAGE_ERROR_USER_QUERY_NO_DATA_KEY			= "message.error.user.query.no.data";
	public final static String MESSAGE_ERROR_USER_NO_EDIT_ACCESS_KEY		= "message.error.user.no.edit.access";
	/**
	 * From here on, several constant names drop the _KEY suffix, but their values keep the same
	 * dotted form.
	 */
	public final static String MESSAGE_ERROR_USER_RESET_PASSWORD_FAILED		= "message.error.user.reset.password.failed";
	/**
	 * This value begins message.error.send, unlike the message.error.user prefix used by its
	 * neighbours.
	 */
	public final static String MESSAGE_ERROR_SEND_USER_RESET_PASSWORD_EMAIL_FAILED = "message.error.send.user.reset.password.email.failed";
	public final static String MESSAGE_ERROR_USER_RESET_PASSWORD_USERNOTFOUND = "message.error.user.reset.password.usernotfound";
	public final static String MESSAGE_ERROR_USER_NO_EMAILADDRESS	 = "message.error.user.no.emailaddress";
	/**
	 * The last segment uses hyphens instead of dots.
	 */
	public final static String MESSAGE_ERROR_USER_UNABLE_TO_RETRIEVE_USER	= "message.error.user.unable-to-retrieve-user";
	/**
	 * The constant name mentions PARTITION, but the value ends in invalid.parameter.
	 */
	public final static String MESSAGE_ERROR_USER_PARTITION_INVALID_KEY	    = "message.error.user.partition.invalid.parameter";
	public final static String MESSAGE_ERROR_USER_SELF_DELETE_NOT_ALLOWED_KEY = "message.error.user.self.delete.notallowed";

	/**
	 * These keys sit outside the user namespace and cover review and task notification email
	 * failures.
	 */
	public final static String MESSAGE_ERROR_REVIEW_NOTIFICATION_EMAIL_FAILED = "message.error.review.notification.email.failed";
	public final static String MESSAGE_ERROR_TASK_NOTIFICATION_EMAIL_FAILED   = "message.error.task.notification.email.failed";
}
