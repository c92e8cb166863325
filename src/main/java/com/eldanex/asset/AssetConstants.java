package com.eldanex.asset;

import com.eldanex.security.SecurityPermissions;

/**
 * Constants for asset and content states, grouping attributes and
 * asset security permissions.
 */
public final class AssetConstants
{


	/**
	 * Holds the same string as CONTENT_STATE_CHECKED_OUT; only the state field compared tells a
	 * lock from a checkout.
	 */
	public static final String ASSET_STATE_LOCKED      = "LOCKED";

	/**
	 * Indicator of a Deleted Asset State on an Asset.
	 */
	public static final String ASSET_STATE_DELETED     = "DELETED";

	/**
	 * Indicator of a Normal Asset State on an Asset.
	 */
	public static final String ASSET_STATE_NORMAL      = "NORMAL";

	/**
	 * Indicator of a Checked out Content State on an Asset.
	 */
	public static final String CONTENT_STATE_CHECKED_OUT = "LOCKED";

	/**
	 * Indicator of a Normal Content State on an Asset.
	 */
	public static final String CONTENT_STATE_NORMAL    = "NORMAL";

	
	/**
	 * Marks an Asset as selected for deletion.
	 */
	public static final String ASSET_STATE_SELECTIVE_DELETE    = "SEL_DEL";	

    /**
     * Asset state for an asset whose check-in is in progress.
     */
    public static final String ASSET_STATE_CHECKING_IN         = "CHECKING_IN";
    

	
    /**
     * Maps each permission to its internal code by position in
     * SecurityPermissions.getPermissionNames(); the constant order must track that array.
     */
    public enum SecurityPermissionsEnum
    {
        ASSETVIEW_PERM,
        SUMMARYVIEW_PERM,
        PREVIEWVIEW_PERM,
        EXPORT_PERM,
        SUBSCRIBE_PERM,
        COMMENTS_PERM, 
        METAEDIT_PERM, 
        CONTENTEDIT_PERM,
        MEMBERSHIPEDIT_PERM, 
        DELETEASSET_PERM,
        EDITPARENTS_PERM,
        CUSTOM01_PERM,
        CUSTOM02_PERM,
        CUSTOM03_PERM,
        CUSTOM04_PERM;

        private String internalCode;

        SecurityPermissionsEnum()
        {
            // the permission name at index 3 has no entry here and is skipped
            String[] permInternalCodes = SecurityPermissions.getPermissionNames();
            // Ordinals 0 to 2 read indexes 0 to 2; later ones shift by one, so EXPORT_PERM
            // (ordinal 3) reads index 4 and CUSTOM04_PERM (ordinal 14) reads index 15, which needs
            // at least 16 names.
            internalCode = permInternalCodes[this.ordinal() < 3 ?
            								  this.ordinal() : this.ordinal() + 1];
        }

        public String getInternalCode()
        {
            return internalCode;
        }
    }

    public enum GroupingAttribute
    {
        CONTENT_TYPE("CONTENT_TYPE"),
        METADATA_MODEL("METADATA_MODEL"),
        DATA_TYPE("DATA_TYPE");

        /**
         * The value used when grouping assets; it equals the constant's name.
         */
        String stringValue;
        GroupingAttribute(String stringValue)
        {
            this.stringValue = stringValue;
        }

        public String getStringValue()
        {
            return stringValue;
        }
    }

	/**
	 * String constants for core Commons Metadata tables
	 */
	public static final String CORE_ASSET_METADATA_TABLES		= "UOIS,SECURITY_POLICY_UOIS";
	
	/**
	 * String constants for core Commons Metadata columns
	 */
	public static final String CORE_ASSET_METADATA_COLUMNS		=	"UOI_ID,LOGICAL_UOI_ID,VERSION,CONTENT_TYPE,MODEL_ID,META_MODEL_ID,NAME,MASTER_OBJ_ID,MASTER_OBJ_NAME,IMPORT_DT," +
																	"IMPORT_USER_ID,THUMB_NAIL_OBJ_ID,SCREEN_RES_OBJ_ID,METADATA_STATE,METADATA_STATE_USER_ID,METADATA_STATE_DT,"	+
																	"CONTENT_STATE,CONTENT_STATE_USER_ID,CONTENT_STATE_DT,SEC_POLICY_ID";

}
