/*
 * Holds string constants that name the error messages of the field restriction module, each value
 * a dotted key under message.error.security.field. Only the keys live here, not the message text.
 */
package com.eldanex.security.field;

/**
 * Contains Message Keys for Field Level Restriction Module
 */
public class MessageKeyCatalog {
	/**
	 * Callers refer to these by constant name, so renaming a constant breaks them. Changing a
	 * value string changes the key used wherever that constant appears.
	 */
	public static final String MESSAGE_ERROR_SECURITY_FIELD_ALREADY_EXISTS = "message.error.security.field.already-exists";
	public static final String MESSAGE_ERROR_SECURITY_FIELD_CANNOT_DELETE_RESTIRCTION = "message.error.security.field.cannot-delete-restriction";
	public static final String MESSAGE_ERROR_SECURITY_FIELD_CANNOT_CREATE_RESTIRCTION = "message.error.security.field.cannot-create-restriction";
	/**
	 * The user and user-group lookups get separate keys, so the two failures can be reported
	 * apart.
	 */
	public static final String MESSAGE_ERROR_SECURITY_FIELD_ERROR_GETTING_RESTRICTION_FOR_USER_GROUP = "message.error.security.field.error-getting-restriction-for-user-group";
	public static final String MESSAGE_ERROR_SECURITY_FIELD_ERROR_GETTING_RESTRICTION_FOR_USER = "message.error.security.field.error-getting-restriction-for-user";
	public static final String MESSAGE_ERROR_SECURITY_FIELD_ERROR_RETRIEVING_RESTRICTION = "message.error.security.field.error-retrieving-restriction";
	public static final String MESSAGE_ERROR_SECURITY_FIELD_ERROR_DELETING_RESTRICTION_FROM_USER_GROUP = "message.error.security.field.error-deleting-restriction-from-user-group";
	public static final String MESSAGE_ERROR_SECURITY_FIELD_CANNOT_ADD_RESTRICTION = "message.error.security.field.cannot-add-restriction";
	public static final String MESSAGE_ERROR_SECURITY_FIELD_CANNOT_UPDATE_RESTIRCTION = "message.error.security.field.cannot-update-restriction";
}
