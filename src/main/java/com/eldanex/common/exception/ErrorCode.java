/*
 * Catalogs failure kinds as enum constants, each pairing a numeric code with a message identifier
 * string, with one nested enum per area of the application. Every nested enum implements this
 * interface the same way: a private constructor fills two fields, and the two getters return them
 * unchanged. Any constant can therefore go wherever an ErrorCode is expected, as
 * InvalidSecuritySessionException does through setErrorCode. Codes are grouped by thousands per
 * enum, from COMMON in the 1000s up to VIDEO in the 14000s, but the grouping is loose:
 * SYSTEMSETTINGS and JOBS share the 12000s, and MANAGEDDIRECTORY's 13000 sits just below CONTENT's
 * 13001.
 */
package com.eldanex.common.exception;

/**
 * Defines all the error codes used in Teams.
 */
public interface ErrorCode
{
	/**
	 * Numeric code of the constant, fixed when the enum class initializes. It is not a unique key
	 * across the interface: SYSTEMSETTINGS.VALUE_DOES_NOT_EXISTS and JOBS.JOB_INITIATE_FAILED both
	 * return 12000, so identify a failure by the constant itself rather than by this number.
	 */
	public long getCode();

	/**
	 * Message identifier string of the constant. Several constants share one value:
	 * "message.error.default" is used by the GEN constant of COMMON, METADATA, QUERY, VOCAB,
	 * LNK_TYPE, EXPORT, IMPORT and PREFERENCES. The identifier alone therefore does not tell which
	 * enum a failure came from.
	 */
	public String getMessageId();

	/**
	 * General failures, numbered 1000 to 1004 in declaration order, with GEN taking the base value
	 * 1000 and the other four counting up from it.
	 */
	public enum COMMON implements ErrorCode
    {
        GEN(1000, "message.error.default"), DATABASE_ERROR(1001, "message.error.common.database.error"), NOT_ACCESSIBLE(
                1002, "message.error.not-accessible"), READ_DATA_TO_FILE_FAILED(1003,
                "message.error.read.data.from.file"), WRITE_DATA_FROM_FILE_FAILED(1004,
                "message.error.write.data.to.file");
       
        /**
         * Set once in the constructor and never reassigned, though not declared final; the same
         * holds for the matching pair of fields in every nested enum, none of which has a setter.
         */
        private long code; 
        private String messageId;
        
        /**
         * Runs once per constant when the enum class initializes, copying the two arguments from
         * the constant declaration. Enum constructors cannot be called from outside the enum, so
         * the declared constants are the only instances that ever exist.
         */
        private COMMON(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }

    /**
     * Security and login failures, whose codes run consecutively from 2000 to 2012 in declaration
     * order.
     */
    public enum SECURITY implements ErrorCode
    {
        /**
         * OTDS_CONNECTION_FAILED (2004) and OTDS_CONNECTION_POOL_INITIALIZATION_FAILED (2011)
         * carry the same message identifier, so those two differ only by code and by constant.
         */
        GEN(2000, "message.error.security.internal.error"), INVALID_SECURITY_SESSION(2001,
                "message.error.security.session.invalid"), INVALID_SECURITY_SESSION_KEY(2002,
                "message.error.security.invalid.security.session"), SECURITY_PERMISSION_DENIED_FOR_POLICY(2003,
                "message.error.asset.security.policy.nopermission"), OTDS_CONNECTION_FAILED(2004,
                "message.error.otds.connection.failed"), INVALID_USER(2005,
                "message.error.security.invalid.user"), ACCOUNT_LOCKED(2006,
                "message.error.user.account.locked"), USER_PASSWORD_EXPIRED(2007,
                "message.error.user.password.expired"), PASSWORD_NEEDS_TO_CHANGE_AFTER_RESET(2008,
                "message.error.otds.change.after.reset.enabled"), UNKNOWN_LOGIN_ERROR(2009,
                "message.login.unknown.error"), USER_SELF_DISABLE_NOT_ALLOWED(2010,
                "message.error.user.self.disable.notallowed"), OTDS_CONNECTION_POOL_INITIALIZATION_FAILED(2011,
                "message.error.otds.connection.failed"), NON_ADMIN_CANNOT_ADD_SYSADMIN(2012,
                "message.error.user.change.sysadmin");

        private long code;
        private String messageId;
        
        private SECURITY(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }

    /**
     * Asset failures. There is no GEN constant, so the lowest code is 3001. Plain failures use
     * 3001 to 3006, and the remaining constants continue from 3400 upward, leaving 3007 to 3399
     * unused.
     */
    public enum ASSET implements ErrorCode
    {
        RETRIEVAL_FAILED(3001, "messsage.error.asset.cant-load-asset"), 
        LOCKED_BY_ANOTHER_USER(3002, "message.error.asset.asset-locked-by-other-user"), 
        ASSET_DELETED(3003, "message.error.asset.deleted"), 
        LOCK_CRITERIA_NOT_MET(3004, "message.error.asset.lock-criteria-not-met"), 
        NOT_LATEST_VERSION(3005, "message.error.asset.not-latest-version"),
        ASSET_RENAME(3006, "message.error.asset.rename-failed"),

        // Permission denied errors.
        PERM_DENIED_CUSTOM_PERMISSION(3400, "message.error.asset.custom.action.nopermission"),
        /**
         * Permission codes run from 3400 for custom actions through 3411, one per asset action, in
         * declaration order.
         */
        PERM_DENIED_VIEW_ASSET(3401, "message.error.asset.view.nopermission"),
        PERM_DENIED_SUMMARY_VIEW(3402, "message.error.asset.summary.view.nopermission"),
        PERM_DENIED_PREVIEW_ASSET(3403, "message.error.asset.preview.nopermission"),
        PERM_DENIED_EXPORT_ASSET(3404, "message.error.asset.export.nopermission"),
        PERM_DENIED_SUBSCRIBE_ASSET(3405, "message.error.asset.subscribe.nopermission"),
        PERM_DENIED_COMMENT_ASSET(3406, "message.error.asset.comment.nopermission"),
        PERM_DENIED_METADATA_EDIT(3407, "message.error.asset.metadata.edit.nopermission"),
        PERM_DENIED_CONTENT_EDIT(3408, "message.error.asset.content.edit.nopermission"),
        PERM_DENIED_APPLY_SECURITY_POLICIES(3409, "message.error.asset.apply.security.policy.nopermission"),
        PERM_DENIED_DELETE_ASSET(3410, "message.error.asset.delete.nopermission"),
        PERM_DENIED_EDIT_PARENTS(3411, "message.error.asset.edit.parent.nopermission"),
        
        /**
         * Continues the 34xx sequence at 3412 although it is not a permission error, as do the
         * three constants after it up to 3415, so a 34xx code does not by itself mean permission
         * denied.
         */
        BULK_OPERATION_LIMIT_EXCEEDED(3412, "message.error.bulk-operation-limit-exceeed"),
        
        SUBSCRIBE_INVALID_ASSET_TYPE(3413,"message.error.asset.not-valid-asset-type-for-subscription"),
        
        QUERIED_PATH_INVALID(3414,"message.error.asset.queried-path-invalid"),

        CANNOT_LOAD_CONTENT(3415, "message.error.asset.cannot-load-content");
       
        private long code;
        private String messageId;
        private ASSET(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }

    /**
     * Metadata failures. Declaration order does not follow code order:
     * INVALID_METADATA_MODEL_OBJECT_TYPE (4009) has ordinal 5, ahead of INVALID_LOOKUP_DOMAIN_ID
     * (4005). Neither ordinal() nor values() order can be used to derive or sort by code, and no
     * constant here uses 4008.
     */
    public enum METADATA implements ErrorCode
    {
        GEN(4000, "message.error.default"), INVALID_METADATA_FIELD_ID(4001, "message.error.metadata.invalid-field-id"), 
        INVALID_METADATA_TABLE_ID(4002, "message.error.metadata.invalid-table-id"), 
        INVALID_METADATA_MODEL_ID(4003, "message.error.metadata.invalid-model-id"), 
        INVALID_METADATA_MODEL_NAME(4004, "message.error.metadata.invalid-model-name"),
        INVALID_METADATA_MODEL_OBJECT_TYPE(4009, "message.error.metadata.invalid-model-object-type"),
        INVALID_LOOKUP_DOMAIN_ID(4005, "message.error.metadata.invalid-lookup-domain-id"),
        UNABLE_TO_UPDATE_LOOKUP_DOMAIN_TABLE(4006, "message.error.metadata.unable-to-update-lookup-domain-table"), 
        UNABLE_TO_LOAD_METADATA_FIELDS_BY_DOMAIN_ID(4007, "message.error.metadata.unable-to-load-metadata-fields-by-domain-id"); 
       
        private long code; 
        private String messageId;
        
        private METADATA(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }

    /**
     * Holds only GEN (5000). VOCAB and LNK_TYPE follow the same single-constant layout with base
     * codes 6000 and 7000, and EXPORT adds one more constant to the same layout at 8000.
     */
    public enum QUERY implements ErrorCode
    {
        GEN(5000, "message.error.default");
       
        private long code; 
        private String messageId;
        
        private QUERY(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }

    public enum VOCAB implements ErrorCode
    {
        GEN(6000, "message.error.default");
       
        private long code; 
        private String messageId;
        
        private VOCAB(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }

    public enum LNK_TYPE implements ErrorCode
    {
        GEN(7000, "message.error.default");
       
        private long code; 
        private String messageId;
        
        private LNK_TYPE(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }    

    public enum EXPORT implements ErrorCode
    {
        GEN(8000, "message.error.default"), 
        /**
         * The only export-specific entry; GEN at 8000 keeps the shared default message identifier.
         */
        CONTENT_DELETED_CANNOT_DOWNLOAD(8001, "message.error.export.asset-deleted");
       
        private long code; 
        private String messageId;
        
        private EXPORT(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }    
	/**
	 * Import failures, numbered 9000 to 9005 consecutively, with GEN at the base value.
	 */
	public enum IMPORT implements ErrorCode
	{
		GEN(9000, "message.error.default"), 
		ERROR_STAGING_CONTENT(9001, "message.error.import.staging.content"),
		ERROR_GENERATING_MANIFEST(9002, "message.error.import.generating.manifest"),
		ERROR_CREATING_IMPORT_PROCESS(9003, "message.error.import.creating.process"),
		ERROR_CREATING_XML_CONTENT_INFO_SET(9004, "message.error.import.creating.xml.content.info.set"),
	    ERROR_NON_EXISTENT_IMPORT_JOB(9005, "message.error.import.non.existent.import.job");

		private long code;
		private String messageId;

		private IMPORT(long code, String messageId)
		{
			this.code = code;
			this.messageId = messageId;
		}

		public long getCode()
		{
			return code;
		}

		public String getMessageId()
		{
			return messageId;
		}
	}
    
    /**
     * Preference failures from 10000 upward; no constant uses 10006, so codes jump from 10005 to
     * 10007.
     */
    public enum PREFERENCES implements ErrorCode
    {
        GEN(10000, "message.error.default"), 
        RETRIEVAL_FAILED(10001, "message.error.userpreference.template-retrieval-failed"),
        REMOVAL_FAILED(10002, "message.error.userpreference.template-removal-failed"),
        UPDATE_FAILED(10003, "message.error.userpreference.template-updating-failed"),
        DEFAULT_PREFERENCE_TEMPLATE_REMOVAL_NOT_ALLOWED(10004, "message.error.defaultuserpreferencetemplate.cannot-remove"),
        INVALID_USER_PREFERENCE_TEMPLATE(10005, "message.error.no.userpreference.template-found"),
        UNABLE_TO_SET_USER_PREFERENCE_VALUES(10007, "message.error.userpreference.unable-to-set-values"),
        DATABASE_FIELD_LENGTH_EXCEEDED(10008, "message.error.userpreference.database-field-exceeded"),
        NO_USER_PREFERENCE_VALUES_FOUND(10009, "message.error.userpreference.unable-to-retrieve-preference");
       
        private long code;
        private String messageId;
        
        private PREFERENCES(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }
    
    /**
     * Transformation failures in the 11000s, and codes here are not unique even within this enum.
     * PDF_CONTACT_SHEET_TRANSFORMATION_FAILED and ERROR_DUPLICATE_TRANSFORMER_NAME both return
     * 11139, and ERROR_DELETING_CONFIG_ATTRIBUTE and ERROR_DUPLICATE_TRANSFORMER_ID both return
     * 11140. Any mapping from code back to constant must expect more than one match.
     */
    public enum TRANSFORMATIONS implements ErrorCode
    {
        WRITE_METADATA_FAILED(11000, "message.error.write-metadata-failed"), 
        CONFIG_FILE_CREATION_FAILED(11001, "message.error.create-configuration-file-failed"),
		/**
		 * Export transformer codes start at 11100, import transformer MIME type configuration
		 * codes run from 11115 to 11119, and transformer instantiation, info and sequencing codes
		 * start at 11130.
		 */
		ERROR_CREATE_EXPORT_TRANSFORMER(11100, "message.error.create.export.transformer"),
		ERROR_UPDATE_EXPORT_TRANSFORMER(11110, "message.error.update.export.transformer"),
		/**
		 * Shares 11110 with the constant above it and the two below it, so getCode cannot tell
		 * update, delete, not-found and retrieve apart. Compare constants with == instead, which
		 * works because each enum constant is a single instance.
		 */
		ERROR_DELETE_EXPORT_TRANSFORMER(11110, "message.error.delete.export.transformer"),
		ERROR_EXPORT_TRANSFORMER_NOT_FOUND(11110, "message.error.export.transformer.not.found"),
		ERROR_RETRIEVE_EXPORT_TRANSFORMER(11110, "message.error.retrieve.export.transformer"),
		ERROR_CREATE_IMPORT_TRANSFORMER_MIME_TYPE_CONFIGURATIONS(11115, "message.error.unable.to.create.import.transformer.mime.type"),
		ERROR_UPDATE_IMPORT_TRANSFORMER_MIME_TYPE_CONFIGURATIONS(11116, "message.error.unable.to.update.import.transformer.mime.type"),
		ERROR_RETRIEVE_IMPORT_TRANSFORMER_MIME_TYPE_CONFIGURATIONS(11117, "message.error.unable.to.retrieve.import.transformer.mime.type"),
		ERROR_DELETE_IMPORT_TRANSFORMER_MIME_TYPE_CONFIGURATIONS(11118, "message.error.unable.to.delete.import.transformer.mime.type"),
		ERROR_RETRIEVING_MIME_TYPE_DETAIL(11119, "message.error.in.retrieving.mime.type.detail"),
		ERROR_IN_INSTANTIATION_OF_TRANSFORMER_CLASS(11130,"message.error.in.instantiation.of.transformer.class"),
		ERROR_IN_CREATION_OF_TRANSFORMER_INFO(11131,"message.error.in.creation.of.transformer"),
		ERROR_IN_UPDATION_OF_TRANSFORMER_INFO(11132,"message.error.in.updation.of.transformer"),
		ERROR_SOURCE_OBJECT_NOT_FOUND_FOR_IMPORT_TRANS_MIME_TYPE_SEQ(11133,"message.error.source.object.data.not.found.for.import.trans.mime.type.sequencing"),
		ERROR_DESTINATION_OBJECT_NOT_FOUND_FOR_IMPORT_TRANS_MIME_TYPE_SEQ(11134,"message.error.destination.object.data.not.found.for.import.trans.mime.type.sequencing"),
		ERROR_SOURCE_OBJECT_NOT_FOUND_FOR_EXPORT_TRANSFORMER_MAPPING_SEQ(11135,"message.error.source.object.data.not.found.for.export.trans.content.type.sequencing"),
		ERROR_DESTINATION_OBJECT_NOT_FOUND_FOR_EXPORT_TRANSFORMER_MAPPING_SEQ(11136,"message.error.destination.object.data.not.found.for.export.trans.content.type.sequencing"),
		ERROR_INVLID_TRANSFORMER_ID_KEY(11137,"message.error.transformer.invalid-id"),
		ERROR_INVLID_TRANSFORMER_ARGUMENT_ID_KEY(11138,"message.error.invalid.transformer.argument-id"),
		PDF_CONTACT_SHEET_TRANSFORMATION_FAILED(11139,"message.error.pdf.contact.sheet.transformer"),
		ERROR_DELETING_CONFIG_ATTRIBUTE(11140,"message.error.delete.config.attribute"),
		ERROR_DUPLICATE_TRANSFORMER_NAME(11139,"message.error.duplicate.transformer.name"),
		ERROR_DUPLICATE_TRANSFORMER_ID(11140,"message.error.duplicate.transformer.id");

        private long code;
        private String messageId;
        
        @SuppressWarnings("unused")
        private TRANSFORMATIONS(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }    
    
    
    /**
     * System setting failures at 12000 to 12003. JOBS declares the same four numbers, so 12001,
     * for example, means DELETE_SYSTEM_SETTINGS_FAILED here and INVALID_JOB_CONTEXT there.
     */
    public enum SYSTEMSETTINGS implements ErrorCode
    {
    	VALUE_DOES_NOT_EXISTS(12000, "message.error.delete.value.does.not.exits"),
    	DELETE_SYSTEM_SETTINGS_FAILED(12001, "message.error.delete.reserved.system.setting.failed"),
    	DELETE_SYSTEM_SETTINGS_COMPONENT_FAILED(12002, "message.error.delete.component.contains.reserved.system.settings"),
    	DELETE_SYSTEM_SETTINGS_COMPONENT_GROUP_FAILED(12003, "message.error.delete.component.group.contains.reserved.system.settings");

        private long code;
        private String messageId;
        
        private SYSTEMSETTINGS(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }
    
	/**
	 * Content type failures. Most operations take a base code stepping by ten, such as 13050 for
	 * creating a MIME type and 13060 for updating one. A variant of an operation takes the base
	 * plus one, as in 13051 for the no-data case; file extension creation instead starts at 13001
	 * and counts up to 13003.
	 */
	public enum CONTENT implements ErrorCode
	{
		ERROR_CREATE_FILE_EXT(13001, "message.error.create.file.extension"),
		ERROR_CREATE_FILE_EXT_DUPLICATE(13002, "message.error.create.file.extension.duplicate"),
		ERROR_CREATE_FILE_EXT_NO_DATA(13003, "message.error.create.file.extension.no.data"),
		ERROR_UPDATE_FILE_EXT(13020, "message.error.update.file.extension"),
		ERROR_DELETE_FILE_EXT(13030, "message.error.delete.file.extension"),
		ERROR_FILE_EXT_NOT_FOUND(13040, "message.error.file.extension.not.found"),
		ERROR_CREATE_MIME_TYPE(13050, "message.error.create.mime.type"),
		ERROR_CREATE_MIME_TYPE_NO_DATA(13051, "message.error.create.mime.type.no.data"),
		ERROR_UPDATE_MIME_TYPE(13060, "message.error.update.mime.type"),
		ERROR_DELETE_MIME_TYPE(13070, "message.error.delete.mime.type"),
		ERROR_MIME_TYPE_NOT_FOUND(13080, "message.error.mime.type.not.found"),
		ERROR_MIME_TYPE_DUPLICATE(13090, "message.error.mime.type.already.exists"),
		ERROR_CREATE_ASSET_CONTENT_TYPE(13100, "message.error.create.asset.content.type"),
		ERROR_CREATE_ASSET_CONTENT_TYPE_DUPLICATE(13101, "message.error.create.asset.content.type.duplicate"),
		ERROR_UPDATE_ASSET_CONTENT_TYPE(13110, "message.error.update.asset.content.type"),
        ERROR_DELETE_ASSET_CONTENT_TYPE(13120, "message.error.delete.asset.content.type"),
        ERROR_DELETE_ASSET_CONTENT_TYPE_DEPENDENCY(13121, "message.error.delete.asset.content.type.dependency"),
        ERROR_ASSET_CONTENT_TYPE_NOT_FOUND(13130, "message.error.asset.content.type.not.found"),
		ERROR_RETRIEVE_ASSET_CONTENT_TYPE(13131, "message.error.retrieve.asset.content.type");

        private long code;
        private String messageId;
        
        private CONTENT(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }
	
	/**
	 * Job and task failures, numbered 12000 to 12007 in declaration order.
	 */
	public enum JOBS implements ErrorCode
	{
		JOB_INITIATE_FAILED(12000, "message.error.job.initiate.failed"),
		INVALID_JOB_CONTEXT(12001, "message.error.invalid.job.context"),
	    ERROR_NON_EXISTENT_JOB(12002, "message.error.non-existent-job"),
		END_JOB_FAILED(12003, "message.error.end-job-failed"),
		INVALID_DATA(12004, "message.error.invalid-data"),
		TASK_UPDATE_FAILED(12005, "message.error.task-update-failed"),
		INVALID_FORM(12006,"message.error.invalid-form"),
		ERROR_NON_EXISTENT_TASK(12007,"message.error.non-existent-task");

		private long code;
		private String messageId;

		private JOBS(long code, String messageId)
		{
			this.code = code;
			this.messageId = messageId;
		}

		public long getCode()
		{
			return code;
		}

		public String getMessageId()
		{
			return messageId;
		}
	}
	
	public enum MANAGEDDIRECTORY implements ErrorCode
    {
		/**
		 * Code 13000 does not collide with CONTENT, whose lowest code is 13001.
		 */
		INVALID_MANAGED_DIRECTORY(13000, "message.error.invalid.managed.directory");
	    private long code;
	    private String messageId;
	            
	    private MANAGEDDIRECTORY(long code, String messageId)
	    {
	        this.code = code;
	        this.messageId = messageId;
	    }
	    
        public long getCode()
	    {
	        return code;
	    }
	    
	    public String getMessageId()
	    {
	        return messageId;
	    }
    }
    
    /**
     * Video failures numbered 14000 to 14003; three of the four message identifiers use the asset
     * prefix rather than a video one.
     */
    public enum VIDEO implements ErrorCode
    {
        EXTRACT_METADATA_FAILED(14000, "message.error.video.extract-metadata-failed"), 
        TRANSCODE_SUBMIT_FAILED(14001, "message.error.asset.transcode-submit-failed"),
		RETRIEVE_TRANSCODE_DATA_FAILED(14002, "message.error.asset.retrieve-transcode-data-failed"),
		RETRIEVE_TRANSCODE_STATUS_FAILED(14003, "message.error.asset.retrieve-transcode-status-failed");

        private long code;
        private String messageId;
        
        private VIDEO(long code, String messageId)
        {
            this.code = code;
            this.messageId = messageId;
        }
        
        public long getCode()
        {
            return code;
        }
        
        public String getMessageId()
        {
            return messageId;
        }
    }
}
