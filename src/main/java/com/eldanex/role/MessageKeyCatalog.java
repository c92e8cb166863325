package com.eldanex.role;

/**  
 * Message keys used by the role package.
 *
 */
public class MessageKeyCatalog {

	/**
	 * Key for the error raised when a role with the same name already exists.
	 */
	public static final String MESSAGE_ERROR_ROLE_DUPLICATE_NAME_KEY = "message.error.role.duplicate.name.key";
	
	/**
	 * Key for the error raised when a persistence error occurs while handling a Role.
	 */
	public static final String MESSAGE_ERROR_ROLE_HIBERNATE_EXCEPTION_KEY = "message.error.role.hibernate.exception";
	
	/**
	 * Key for the error raised when an attempt is made to delete a system FET.
	 */
	public static final String MESSAGE_ERROR_CANNOT_DELETE_SYSTEM_FET = "message.error.cannot.delete.system.fet";
}
