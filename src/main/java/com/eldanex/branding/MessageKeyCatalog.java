/*
 * Holds the dotted message keys for branding errors; NoBrandingExistsException passes the
 * no-default-branding key to its base class.
 */
package com.eldanex.branding;

public class MessageKeyCatalog {

    public static final String MESSAGE_ERROR_DELETE_DEFAULT_BRANDING = "message.error.delete.default.branding";
    public static final String MESSAGE_ERROR_NO_DEFAULT_BRANDING = "message.error.no.default.branding";
    public static final String MESSAGE_ERROR_PERSISTED_BRANDING = "message.error.persisted.branding";
    public static final String MESSAGE_ERROR_INVALID_DATA_BRANDING = "message.error.invalid.data.branding";
    public static final String MESSAGE_ERROR_INVALID_USER_GROUP_ID = "message.error.invalid.data.usergroup";
}
