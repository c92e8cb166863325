/*
 * Central catalog of string constants used as message keys for export and export-list errors. It
 * holds only compile-time constants with no logic, so callers refer to these names rather than
 * repeating the dotted key strings, and renaming a value changes every lookup that uses it.
 */
package com.eldanex.export;

public class MessageKeyCatalog {

    /**
     * The keys from here through the unique-name key use the exportlist prefix and cover
     * export-list locking, database and parameter errors.
     */
    public static final String MESSAGE_ERROR_CANNOT_DELETE_WITHOUT_LOCK_KEY = "message.error.exportlist.cannot.delete.without.lock";

    public static final String MESSAGE_ERROR_CANNOT_LOCK_ALREADY_LOCKED_KEY = "message.error.exportlist.cannot.lock.already.locked";

    public static final String MESSAGE_ERROR_CANNOT_LOCK_NO_LIST_KEY = "message.error.exportlist.cannot.lock.no.list";

    public static final String MESSAGE_ERROR_DATABASE_ERROR_KEY = "message.error.exportlist.database.error";

    /**
     * The keys from here on use the export prefix and cover per-asset failures, permissions,
     * copying, transformation and request validation.
     */
    public static final String MESSAGE_ERROR_EXPORT_ASSET_DELETED_KEY = "message.error.export.asset-deleted";

    public static final String MESSAGE_ERROR_EXPORT_ASSET_NOT_ACCESSIBLE_KEY = "message.error.export.asset-not-accessible";

    public static final String MESSAGE_ERROR_EXPORT_ASYNC_PROCESSING_FAILED_KEY = "message.error.export.async-processing-failed";

    /**
     * This key's suffix uses dots, while most sibling export keys use hyphens; a lookup must match
     * the value exactly.
     */
    public static final String MESSAGE_ERROR_EXPORT_COPY_CONTENT_KEY = "message.error.export.copy.content";

    public static final String MESSAGE_ERROR_EXPORT_EXPORTLIST_NAME_REQUIRED_KEY = "message.error.export.exportlist-name-required";

    public static final String MESSAGE_ERROR_EXPORT_INVALID_EXPORTLIST_CONFIG_KEY = "message.error.export.invalid-exportlist-config";

    public static final String MESSAGE_ERROR_EXPORT_IO_ERROR_KEY = "message.error.export.io-error";

    public static final String MESSAGE_ERROR_EXPORT_NAMED_AREA_KEY = "message.error.export.invalid.named.area";

    public static final String MESSAGE_ERROR_EXPORT_NO_ASSET_EXPORT_PERMISSION_KEY = "message.error.export.no-asset-export-permission";

    public static final String MESSAGE_ERROR_EXPORT_NO_ASSETS_COULD_BE_EXPORTED_KEY = "message.error.export.no-assets-could-be-exported";

    public static final String MESSAGE_ERROR_EXPORT_TRANSFORMATION_FAILED_KEY = "message.error.export.transformation-failed";

    public static final String MESSAGE_ERROR_INVALID_PARAMETER_KEY = "message.error.exportlist.invalid.parameter";

    public static final String MESSAGE_ERROR_NAME_NOT_UNIQUE_KEY = "message.error.exportlist.name.not.unique";
    
    /**
     * These three keys cover a shared export URL that has expired, does not exist or has no
     * assets.
     */
    public static final String MESSAGE_ERROR_EXPORT_URL_EXPIRED_KEY = "message.error.export.url-expired";
    
    public static final String MESSAGE_ERROR_EXPORT_URL_DOES_NOT_EXIST_KEY = "message.error.export.url-does-not-exist";
    
    public static final String MESSAGE_ERROR_EXPORT_URL_NO_ASSETS_KEY = "message.error.export.url-no-assets";
    
	/**
	 * Unlike most constants here, this name has no _KEY suffix, but its value follows the same
	 * message.error.export pattern.
	 */
	public static final String MESSAGE_ERROR_EXPORT_STAGING_MASTER_VIDEO_FOR_CLIPS = "message.error.export.no-master-asset-for-clip";
	
	/**
	 * This value joins dotted and hyphenated segments; callers must use the exact string.
	 */
	public static final String MESSAGE_ERROR_CANNOT_VERIFY_RESTRICTIONS_ON_DELIVERY_TEMPLATES_FOR_USERGROUP = "message.error.cannot.verify.restrictions-on.delivery.templates.for.usergroup";
	
	public static final String MESSAGE_ERROR_EXPORT_DELIVERY_FAIL = "message.error.export.asset.delivery.failed";
	
	/**
	 * These two keys report an invalid export request and an invalid destination email address.
	 */
	public static final String MESSAGE_ERROR_EXPORT_INVALID_REQUEST_KEY = "message.error.export.invalid-request";
	public static final String MESSAGE_ERROR_EXPORT_INVALID_DESTINATION_EMAIL_ADDRESS_KEY = "message.error.export.invalid-destination-email-address";
}
