/*
 * Defines string constants whose values are dotted message keys for asset error conditions,
 * grouped loosely by topic: locking, versions and state, permissions, loading, deletion, security
 * policies, and bulk or rename operations. The class has no methods and no instance state, so
 * callers only refer to the constants by name. Each constant is a compile-time constant, so Java
 * copies its value into every class that uses it, and a changed value reaches those callers only
 * after they are recompiled.
 */
package com.eldanex.asset;

/**
 * ------------------------------------------------------------------------------------------
 * Asset message keys.
 * ------------------------------------------------------------------------------------------
 */

public class MessageKeyCatalog {

	/**
	 * Two lock failures are told apart here: the asset is locked by another user, or the lock was
	 * refused because the asset is deleted; the lock failures with no stated reason come further
	 * down.
	 */
	public static final String MESSAGE_ERROR_ASSET_ASSET_LOCKED_BY_OTHER_USER = "message.error.asset.asset-locked-by-other-user";
	public static final String MESSAGE_ERROR_ASSET_LOCK_FAILED_BECAUSE_ASSET_DELETED = "message.error.asset.lock-failed-because-asset-deleted";
    public static final String MESSAGE_ERROR_ASSET_CANNOT_GENERATE_ASSET_ID_KEY = "message.error.asset.cannot-generate-asset-id";

    /**
     * These keys describe a condition of the asset itself, such as not being the latest version,
     * being deleted or being checked out, rather than a missing permission.
     */
    public static final String MESSAGE_ERROR_ASSET_NOT_LATEST_VERSION = "message.error.asset.not-latest-version";
    
    public static final String MESSAGE_ERROR_ASSET_DELETED = "message.error.asset.deleted";
    public static final String MESSAGE_ERROR_ASSET_CHECKEDOUT = "message.error.asset.checkedout";
    /**
     * Permission-denied keys share the form message.error.asset.<action>.nopermission, where the
     * action may span several dotted parts, as in apply.security.policy; most constant names end
     * in _KEY but the content-edit one does not, so go by the value.
     */
    public static final String MESSAGE_ERROR_ASSET_CUSTOM_ACTION_NOPERMISSION_KEY ="message.error.asset.custom.action.nopermission";    
    public static final String MESSAGE_ERROR_ASSET_VIEW_NOPERMISSION_KEY ="message.error.asset.view.nopermission";
    public static final String MESSAGE_ERROR_ASSET_SUMMARY_VIEW_NOPERMISSION_KEY ="message.error.asset.summary.view.nopermission";
    public static final String MESSAGE_ERROR_ASSET_PREVIEW_NOPERMISSION_KEY ="message.error.asset.preview.nopermission";
    public static final String MESSAGE_ERROR_ASSET_EXPORT_NOPERMISSION_KEY ="message.error.asset.export.nopermission";
    public static final String MESSAGE_ERROR_ASSET_SUBSCRIBE_NOPERMISSION_KEY ="message.error.asset.subscribe.nopermission";
    /* Used when the asset is trying to be subscribed to, but is attribute  is not
     of the right type for subscription */
    public static final String MESSAGE_ERROR_ASSET_SUBSCRIBE_INVALID_ASSET_TYPE = "message.error.asset.not-valid-asset-type-for-subscription";
    public static final String MESSAGE_ERROR_ASSET_COMMENT_NOPERMISSION_KEY ="message.error.asset.comment.nopermission";
    public static final String MESSAGE_ERROR_ASSET_METADATA_EDIT_NOPERMISSION_KEY ="message.error.asset.metadata.edit.nopermission";
    public static final String MESSAGE_ERROR_ASSET_CONTENT_EDIT_NOPERMISSION ="message.error.asset.content.edit.nopermission";
    public static final String MESSAGE_ERROR_ASSET_APPLY_SECURITY_POLICY_NOPERMISSION_KEY ="message.error.asset.apply.security.policy.nopermission";
    public static final String MESSAGE_ERROR_ASSET_DELETE_NOPERMISSION_KEY ="message.error.asset.delete.nopermission";
    public static final String MESSAGE_ERROR_ASSET_EDIT_PARENT_NOPERMISSION_KEY ="message.error.asset.edit.parent.nopermission";
    /**
     * Each load-failure key names one part of an asset that could not be loaded: the asset, its
     * metadata, content info, links, security data, terms, creative review data or subscription
     * status.
     */
    public static final String MESSAGE_ERROR_ASSET_CANT_LOAD_ASSET_KEY ="messsage.error.asset.cant-load-asset";
    public static final String MESSAGE_ERROR_ASSET_CANNOT_SAVE_METADATA_KEY ="message.error.asset.cannot-save-metadata";
    public static final String MESSAGE_ERROR_ASSET_CANNOT_UPDATE_ASSET_KEY ="message.error.asset.cannot-update-asset";
    public static final String MESSAGE_ERROR_ASSET_CANT_LOAD_METADATA_KEY ="messsage.error.asset.cant-load-metadata";
    public static final String MESSAGE_ERROR_ASSET_CANT_LOAD_CONTENT_INFO_KEY ="messsage.error.asset.cant-load-content-info";
    public static final String MESSAGE_ERROR_ASSET_CANT_LOAD_LINKS_KEY ="messsage.error.asset.cant-load-links";
    public static final String MESSAGE_ERROR_ASSET_CANT_LOAD_SECURITY_DATA_KEY ="messsage.error.asset.cant-load-security-data";
    public static final String MESSAGE_ERROR_ASSET_CANT_LOAD_TERMS_KEY ="messsage.error.asset.cant-load-terms";
    public static final String MESSAGE_ERROR_ASSET_CANT_LOAD_CREATIVEREVIEW_KEY ="messsage.error.asset.cant-load-creativereview";
    public static final String MESSAGE_ERROR_ASSET_CANT_LOAD_IS_SUBSCRIBED_KEY ="messsage.error.asset.cant-load-is-subscribed";
    public static final String MESSAGE_ERROR_ASSET_CANNOT_FIND_HIGHEST_VERSION_NUMBER_KEY ="message.error.asset.cannot-find-highest-version-number";
    /**
     * Deleting a checked-out asset has its own key, separate from both the general checked-out key
     * above and the general delete failure below it.
     */
    public static final String MESSAGE_ERROR_ASSET_DELETE_CHECKEDOUT_KEY = "message.error.asset.delete.checkedout";
    public static final String MESSAGE_ERROR_ASSET_DELETE_FAILED_KEY="message.error.asset.delete.failed";
    public static final String MESSAGE_ERROR_ASSET_DUPLICATE_KEY="messsage.error.asset.duplicate";
    /**
     * lock asset error messsages.
     */
    public static final String MESSAGE_ERROR_ASSET_LOCK_CRITERIA_NOT_MET = "message.error.asset.lock-criteria-not-met";
    /**
     * Unlike the lock-failed-because-asset-deleted key near the top, this value carries no reason
     * for the failure.
     */
    public static final String MESSAGE_ERROR_ASSET_LOCK_FAILED = "message.error.asset.lock-failed";


    // Error message keys for Asset processing
    public static final String MESSAGE_ERROR_RETRIEVE_PAGED_LOCKED_ASSETS ="message.error.retrieving-locked-paged-assets";
    /**
     * These retrieval keys, like the security-policy and import-template keys below, sit directly
     * under message.error rather than under message.error.asset.
     */
    public static final String MESSAGE_ERROR_RETRIEVE_COUNT_LOCKED_ASSETS ="message.error.retrieving-count-of-locked-assets";
    public static final String MESSAGE_ERROR_RETRIEVE_COUNT_ASSETS ="message.error.retrieving-count-of-assets";
   
    public static final String MESSAGE_ERROR_ASSET_DELETE_DEL_KEY="message.error.asset.delete.deleted";
    public static final String MESSAGE_ERROR_ASSET_SELDEL_KEY ="message.error.asset.delete.seldeleted";
    public static final String MESSAGE_ERROR_ASSET_UNDELETE_SUBCLIP_KEY ="message.error.asset.undelete.subclip";
    /**
     * Despite the container wording of the name, the value sits under message.error.asset.delete,
     * like the two keys above it.
     */
    public static final String MESSAGE_ERROR_CONTAINER_DEL_KEY = "message.error.asset.delete.conatinerdeleted";
    public static final String MESSAGE_ERROR_ASSET_CANNOT_FIND_ASSET_FOR_OBJECT_ID ="message.error.asset.cannot-find-asset-for-object-id";
    
    public static final String MESSAGE_ERROR_ASSIGNING_SECURITY_POLICIES = "message.error.assigning-security-policies";
    public static final String MESSAGE_ERROR_REPLACING_SECURITY_POLICIES = "message.error.replacing-security-policies";
    public static final String MESSAGE_ERROR_UNASSIGNING_SECURITY_POLICIES = "message.error.unassigning-security-policies";
    public static final String MESSAGE_ERROR_RETRIEVE_IMPORT_TEMPLATES = "message.error.retrieving-import-templates";
    /**
     * Assets by criteria method.
     */
    public final static String MESSAGE_ERROR_LOCKED_ASSET_CRITERIA_VALUE_KEY = "message.error.locked.assets.criteria.value";

    /**
     * A failed rename has a key of its own, apart from the key for an invalid new name, so a
     * caller can tell a rejected name from a rename that failed.
     */
    public static final String MESSAGE_ERROR_BULK_OPERTION_LIMIT_EXCEEDED = "message.error.bulk-operation-limit-exceeed";
    public static final String MESSAGE_ERROR_ASSET_NEWNAME_INVALID = "message.error.asset.rename.newnameinvalid";
    public static final String MESSAGE_ERROR_ASSET_UNABLE_TO_LOAD_ASSETS_FROM_IDS = "message.error.asset.unable-to-load-assets-from-ids";
    public static final String MESSAGE_ERROR_ASSET_UNSUBSCRIBE_NOT_SUBSCRIBED = "message.error.asset.unsubscribe.not.subscribed";
	public static final String MESSAGE_ERROR_ASSET_QUERIED_PATH_INVALID = "message.error.asset.queried-path-invalid";
	public static final String MESSAGE_ERROR_ASSET_CANNOT_LOAD_CONTENT = "message.error.asset.cannot-load-content";
	public static final String MESSAGE_ERROR_ASSET_RENAME_FAILED_KEY = "message.error.asset.rename-failed";

}
