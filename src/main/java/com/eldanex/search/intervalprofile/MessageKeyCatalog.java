/*
 * Holds string keys for interval-profile error messages. Every value starts with
 * "message.error.intervalprofile." followed by the failing operation or condition. Only the keys
 * live here; the text they map to is kept somewhere else.
 */
package com.eldanex.search.intervalprofile;

public class MessageKeyCatalog {

    /**
     * The keys for create through retrieve (this constant and the next five) cover the profile
     * lifecycle operations, one key for each operation.
     */
    public static final String MESSAGE_ERROR_INTERVALPROFILE_CREATE_PROFILE_KEY = "message.error.intervalprofile.create.profile";
    public static final String MESSAGE_ERROR_INTERVALPROFILE_UPDATE_PROFILE_KEY = "message.error.intervalprofile.update.profile";
    public static final String MESSAGE_ERROR_INTERVALPROFILE_DELETE_PROFILE_KEY = "message.error.intervalprofile.delete.profile";
    public static final String MESSAGE_ERROR_INTERVALPROFILE_LOCK_PROFILE_KEY = "message.error.intervalprofile.lock.profile";
    public static final String MESSAGE_ERROR_INTERVALPROFILE_UNLOCK_PROFILE_KEY = "message.error.intervalprofile.unlock.profile";
    public static final String MESSAGE_ERROR_INTERVALPROFILE_RETRIEVE_PROFILE_KEY = "message.error.intervalprofile.retrieve.profile";
    /**
     * This key and the next cover retrieval of the two relative-date unit catalogs. Their values
     * end in plural "baseunits" and "adjustmentunits", while the constant names use the singular.
     */
    public static final String MESSAGE_ERROR_INTERVALPROFILE_RETRIEVE_BASEUNIT_KEY = "message.error.intervalprofile.retrieve.baseunits";
    public static final String MESSAGE_ERROR_INTERVALPROFILE_RETRIEVE_ADJUSTMENTUNIT_KEY = "message.error.intervalprofile.retrieve.adjustmentunits";
    public static final String MESSAGE_ERROR_INTERVALPROFILE_DATABASE_OPERATION_KEY = "message.error.intervalprofile.database.operation";
    /**
     * The keys from here to the end name validation and permission conditions rather than
     * operations. Only some of these constant names carry the _KEY suffix, so look up each one by
     * its exact name.
     */
    public static final String MESSAGE_ERROR_INTERVALPROFILE_DUPLICATE_NAME = "message.error.intervalprofile.duplicate.name";
    public static final String MESSAGE_ERROR_INTERVALPROFILE_INVALID_SUBCLASS = "message.error.intervalprofile.invalid.subclass";
    public static final String MESSAGE_ERROR_INTERVALPROFILE_NOT_SYSTEM_ADMIN = "message.error.intervalprofile.not.system.admin";
    public static final String MESSAGE_ERROR_INTERVALPROFILE_NOT_FOUND = "message.error.intervalprofile.not.found";
    /**
     * This key is distinct from the locked-by-another-user key below: one covers a profile with no
     * lock, the other a lock held by someone else.
     */
    public static final String MESSAGE_ERROR_INTERVALPROFILE_IS_NOT_LOCKED = "message.error.intervalprofile.is.not.locked";
    public static final String MESSAGE_ERROR_INTERVALPROFILE_IS_LOCKED_BY_ANOTHER_USER_KEY = "message.error.intervalprofile.is.locked.by.another.user";
}
