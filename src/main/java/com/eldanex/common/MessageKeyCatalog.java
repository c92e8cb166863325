/*
 * Collects the resource keys that error messages are looked up by; each constant's value must
 * match an entry in the service adapter or presentation resources exactly, so changing a value
 * without updating those resources means the lookup no longer finds that entry.
 */
package com.eldanex.common;

/**
 * Static holder for various message keys.  Only provides static final String
 * values of message keys that are used inside the application.  These keys
 * must be made available within service adapter or presentation tier
 * resources.
 */
public final class MessageKeyCatalog
{
    /**
     * Keys under message.error.common mix separators: some parts use dots (cannot.load.resource)
     * and some hyphens (file-not-found), and the resource entries must use the same characters.
     */
    public static final String MESSAGE_ERROR_COMMON_CANNOT_LOAD_RESOURCE_KEY = "message.error.common.cannot.load.resource";
    public static final String MESSAGE_ERROR_COMMON_DATABASE_ERROR_KEY = "message.error.common.database.error";
    public static final String MESSAGE_ERROR_COMMON_EMPTY_ASSET_LIST_KEY = "message.error.common.empty-asset-list";
    public static final String MESSAGE_ERROR_COMMON_EXECUTING_EJB_KEY = "message.error.common.executing.ejb";    
    public static final String MESSAGE_ERROR_COMMON_FILE_NOT_FOUND_KEY = "message.error.common.file-not-found";
    public static final String MESSAGE_ERROR_COMMON_FILESYSTEM_ERROR_KEY = "message.error.common.filesystem-error";
    public static final String MESSAGE_ERROR_COMMON_INTERNAL_PROCESSING_ERROR_KEY = "message.error.common.internal-processing-error";
    public static final String MESSAGE_ERROR_COMMON_INVALID_CONFIGURATION_KEY = "message.error.common.invalid-configuration";
    public static final String MESSAGE_ERROR_COMMON_INVALID_REQUEST_KEY = "message.error.common.invalid-request";
    public static final String MESSAGE_ERROR_COMMON_REQUEST_PARAMETER_NOT_VALID_KEY = "message.error.common.request-parameter-not-valid";
    public static final String MESSAGE_ERROR_COMMON_REQUIRED_PARAMETER_NOT_SET_KEY = "message.error.common.required-parameter-not-set";
    public static final String MESSAGE_ERROR_COMMON_UNSUPPORTED_OPERATION_KEY = "message.error.common.unsupported.operation";
    public static final String MESSAGE_ERROR_COMMON_XML_BUILDING_ERROR_KEY = "message.error.common.xml-building-error";
    public static final String MESSAGE_ERROR_COMMON_XML_PARSING_ERROR_KEY = "message.error.common.xml-parsing-error";
    public static final String MESSAGE_ERROR_COMMON_FILENAME_SANITIZE_ERROR_KEY = "message.error.common.filename-sanitize";

    /**
     * Unlike the entries above, this constant and the three below carry no _KEY suffix, though
     * they are message keys all the same.
     */
    public static final String MESSAGE_ERROR_COMMON_NOT_SYSTEM_ADMIN = "message.error.common.not.system.admin";



    /**
     * These keys sit outside the message.error.common prefix, directly under message.error.
     */
    public static final String MESSAGE_ERROR_NOT_ACCESSIBLE = "message.error.not-accessible";
    public static final String MESSAGE_ERROR_READ_DATA_FORM_FILE = "message.error.read.data.from.file";
    public static final String MESSAGE_ERROR_WRITE_DATA_TO_FILE = "message.error.write.data.to.file";
}
