/*
 * Holds the string keys for error messages about sets, all under the "message.error.set." prefix.
 * It has no behaviour; callers pass these constants wherever a message key is expected.
 */
package com.eldanex.set;

@Deprecated
public class MessageKeyCatalog
{
	public static final String MESSAGE_ERROR_DATABASE_ERROR_KEY = "message.error.set.database.error";
	public static final String MESSAGE_ERROR_SET_SET_NOT_ACCESSIBLE_KEY = "message.error.set.set-not-accessible";
	public static final String MESSAGE_ERROR_SET_UNABLE_TO_FIND_SETS_KEY = "message.error.set.unable-to-find-sets";

	//Add Set Error Keys
	public static final String MESSAGE_ERROR_SET_SET_NAME_NOT_UNIQUE = "message.error.set.set-name-not-unique";
	public static final String MESSAGE_ERROR_SET_INVALID_SET_NAME = "message.error.set.invalid-set-name";
	
	public static final String MESSAGE_ERROR_SET_INVALID_SET_ID = "message.error.set.invalid-set-id";
	
	/**
	 * The remaining keys name failures when saving set contents: duplicate assets, lock conflicts
	 * and deleted assets.
	 */
	public static final String MESSAGE_ERROR_SET_DUPLICATE_ASSET_ID = "message.error.set.duplicate-asset-id";
	
	public static final String MESSAGE_ERROR_SET_SET_LOCKED_BY_ANOTHER_USER = "message.error.set.set-locked-by-another-user";
	
	public static final String MESSAGE_ERROR_SET_CANNOT_UPDATE_UNLOCKED_SET = "message.error.set.cannot-update-unlocked-set";
	
	public static final String MESSAGE_ERROR_SET_CANNOT_SAVE_DELETED_ASSET_IN_SET = "message.error.set.cannot-save-deleted-asset-in-set";
}
