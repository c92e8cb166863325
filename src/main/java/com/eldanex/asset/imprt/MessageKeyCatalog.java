/*
 * Collects, as public string constants, the message keys used to report import and transformation
 * errors. The class holds no state and declares no constructor, so Java gives it a public default
 * one, but the constants are read statically. Each value is a dotted key, mostly under
 * message.error.import., with a few under message.error.transformer. or directly under
 * message.error. The words inside a key are joined by hyphens in some keys and by dots in others,
 * so any lookup has to use the exact string.
 */
package com.eldanex.asset.imprt;

/**
 * Every field is a compile-time String constant, which Java copies into each class that uses it.
 * Changing a value therefore takes effect only in callers that are recompiled, and renaming a
 * constant breaks their source.
 */
public class MessageKeyCatalog
{
	/**
	 * Constant for "message.error.import.imagemagick-transformation-failed"
	 */
	public static final String MESSAGE_ERROR_IMPORT_IMAGEMAGICK_TRANFORMATION_FAILED_KEY = "message.error.import.imagemagick-transformation-failed";
	
	/**
	 * Constant for "message.error.import.exiftool-transformation-failed"
	 */
	public static final String MESSAGE_ERROR_IMPORT_EXIFTOOL_TRANFORMATION_FAILED_KEY = "message.error.import.exiftool-transformation-failed";	
	
	/**
	 * Constant for "message.error.import.image.transformation-failed"
	 */
	public static final String MESSAGE_ERROR_IMPORT_IMAGE_TRANFORMATION_FAILED_KEY = "message.error.import.image.transformation-failed";
	
	/**
	 * Constant for "message.error.import.asset-checked-out-by-another-user"
	 */
	public static final String MESSAGE_ERROR_IMPORT_ASSET_CHECKED_OUT_BY_ANOTHER_USER_KEY = "message.error.import.asset-checked-out-by-another-user";

	/**
	 * Constant for "message.error.import.asset-not-checked-out"
	 */
	public static final String MESSAGE_ERROR_IMPORT_ASSET_NOT_CHECKED_OUT_KEY = "message.error.import.asset-not-checked-out";

	/**
	 * Constant for "message.error.import.assets.async.fail"
	 */
	public static final String MESSAGE_ERROR_IMPORT_ASSETS_ASYNC_FAIL_KEY = "message.error.import.assets.async.fail";
	
	/**
	 * Constant for "message.error.import.cannot-load-assets-from-import-job"
	 */
	public static final String MESSAGE_ERROR_IMPORT_CANNOT_LOAD_ASSETS_FROM_IMPORT_JOB_KEY = "message.error.import.cannot-load-assets-from-import-job";
	
	/**
	 * Constant for "message.error.import.cannot-load-profile"
	 */
	public static final String MESSAGE_ERROR_IMPORT_CANNOT_LOAD_PROFILE_DATA_KEY = "message.error.import.cannot-load-profile";

	/**
	 * Constant for "message.error.import.create-job-failed"
	 */
	public static final String MESSAGE_ERROR_IMPORT_CREATE_JOB_FAILED_KEY = "message.error.import.create-job-failed";
	
	/**
	 * Constant for "message.error.import.file-not-found"
	 */
	public static final String MESSAGE_ERROR_IMPORT_FILE_NOT_FOUND_KEY = "message.error.import.file-not-found";
	
	/**
	 * Constant for "message.error.import.import-failed"
	 */
	public static final String MESSAGE_ERROR_IMPORT_IMPORT_FAILED_KEY = "message.error.import.import-failed";

	/**
	 * Constant for "message.error.import.invalid-checkin-request"
	 */
	public static final String MESSAGE_ERROR_IMPORT_INVALID_CHECKIN_REQUEST_KEY = "message.error.import.invalid-checkin-request";

	/**
	 * Constant for "message.error.import.invalid-meta-field-id"
	 */
	public static final String MESSAGE_ERROR_IMPORT_INVALID_META_FIELD_ID_KEY = "message.error.import.invalid-meta-field-id";
	
	/**
	 * Constant for "message.error.import.invalid.mime"
	 */
	public static final String MESSAGE_ERROR_IMPORT_INVALID_MIME_KEY = "message.error.import.invalid.mime";
	
	/**
	 * Constant for "message.error.import.invalid-proxy-config"
	 */
	public static final String MESSAGE_ERROR_IMPORT_INVALID_PROXY_CONFIG_KEY = "message.error.import.invalid-proxy-config";
	
	/**
	 * Constant for "message.error.import.invalid-request"
	 */
	public static final String MESSAGE_ERROR_IMPORT_INVALID_REQUEST_KEY = "message.error.import.invalid-request";

	/**
	 * Constant for "message.error.import.invalid-sec-policy-id"
	 */
	public static final String MESSAGE_ERROR_IMPORT_INVALID_SEC_POLICY_ID_KEY = "message.error.import.invalid-sec-policy-id";
	
	/**
	 * Constant for "message.error.import.invalid-transformation"
	 */
	public static final String MESSAGE_ERROR_IMPORT_INVALID_TRANSFORMATION_KEY = "message.error.import.invalid-transformation";

	/**
	 * Constant for "message.error.import.invalid-vocab-term-id"
	 */
	public static final String MESSAGE_ERROR_IMPORT_INVALID_VOCAB_TERM_ID_KEY = "message.error.import.invalid-vocab-term-id";
	
	/**
	 * Constant for "message.error.import.meta-config-error"
	 */
	public static final String MESSAGE_ERROR_IMPORT_LEGACY_META_CONFIG_ERROR_KEY = "message.error.import.meta-config-error";
	
	/**
	 * Constant for "message.error.import.meta-field-not-found"
	 */
	public static final String MESSAGE_ERROR_IMPORT_LEGACY_META_FIELD_NOT_FOUND_KEY = "message.error.import.meta-field-not-found";
	
	/**
	 * Constant for "message.error.import.permission-denied-for-checkin"
	 */
	public static final String MESSAGE_ERROR_IMPORT_PERMISSION_DENIED_FOR_CHECKIN_KEY= "message.error.import.permission-denied-for-checkin";

	/**
	 * Constant for "message.error.import.save-fulltext-content-failed"
	 */
	public static final String MESSAGE_ERROR_IMPORT_SAVE_FULLTEXT_CONTENT_FAILED_KEY = "message.error.import.save-fulltext-content-failed";
	
	/**
	 * Constant for "message.error.import.transformation-failed"
	 */
	public static final String MESSAGE_ERROR_IMPORT_TRANFORMATION_FAILED_KEY = "message.error.import.transformation-failed";
	
	/**
	 * Constant for "message.error.transformation-failed"
	 */
	public static final String MESSAGE_ERROR_TRANFORMATION_FAILED_KEY = "message.error.transformation-failed";
	
	/**
	 * Constant for "message.error.import.unable-to-create-asset"
	 */
	public static final String MESSAGE_ERROR_IMPORT_UNABLE_TO_CREATE_ASSET_KEY = "message.error.import.unable-to-create-asset";
	
	/**
	 * Constant for "message.error.import.user-has-no-assignable-sec-policies"
	 */
	public static final String MESSAGE_ERROR_IMPORT_USER_HAS_NO_ASSIGNABLE_SEC_POLICIES_KEY = "message.error.import.user-has-no-assignable-sec-policies";

	/**
	 * Constant for "message.error.import.user.not.participant"
	 */
	public static final String MESSAGE_ERROR_IMPORT_USER_NOT_PARTICIPANT_KEY = "message.error.import.user.not.participant";

	/**
	 * Constant for "message.error.import.writing.xml"
	 */
	public static final String MESSAGE_ERROR_IMPORT_WRITING_XML_KEY = "message.error.import.writing.xml";
	
	/**
	 * Key whose value names a database field being exceeded during import; it uses the hyphenated
	 * form under message.error.import.
	 */
	public static final String MESSAGE_ERROR_IMPORT_DATABASE_FIELD_EXCEEDED_KEY = "message.error.import.database-field-exceeded";
	
	/**
	 * Constant for "message.error.import.cannot-load-interceptor"
	 */
	public static final String MESSAGE_ERROR_IMPORT_CANNOT_LOAD_INTERCEPTOR_KEY = "message.error.import.cannot-load-interceptor";
	
	/**
	 * Constant for "message.error.transformer.must-implement-embeddedmetadataservice"
	 */
	public static final String MESSAGE_ERROR_TRANSFORMER_MUST_IMPLEMENT_EMBEDDEDMETDATASERVICE_KEY = "message.error.transformer.must-implement-embeddedmetadataservice";
	
	/**
	 * Constant for "message.error.transformer.unable-to-locate-embeddedmetadataservice-class"
	 */
	public static final String MESSAGE_ERROR_TRANSFORMER_UNABLE_TO_LOCATE_EMBEDDEDMETADATASERVICE_CLASS_KEY = "message.error.transformer.unable-to-locate-embeddedmetadataservice-class";
	
	/**
	 * Constant for "message.error.transformer.unable-to-instantiate-embeddedmetadataservice"
	 */
	public static final String MESSAGE_ERROR_TRANSFORMER_UNABLE_TO_INSTANTIATE_EMBEDDEDMETADATASERVICE_KEY = "message.error.transformer.unable-to-instantiate-embeddedmetadataservice";

	/**
	 * From here on most constant names drop the _KEY suffix and most values use dots between words
	 * rather than hyphens. This one is for an import job that does not exist.
	 */
	public static final String MESSAGE_ERROR_NON_EXISTENT_IMPORT_JOB = "message.error.import.non.existent.import.job";
	
	/**
	 * Key for a failure while staging import content.
	 */
	public static final String MESSAGE_ERROR_IMPORT_STAGING_CONTENT = "message.error.import.staging.content";
	
	/**
	 * Key for a failure while generating a manifest during import.
	 */
	public static final String MESSAGE_ERROR_GENERATING_MANIFEST = "message.error.import.generating.manifest";
	
	/**
	 * Key for a failure while creating an import process.
	 */
	public static final String MESSAGE_ERROR_CREATING_IMPORT_PROCESS = "message.error.import.creating.process";
	
	/**
	 * Code refers to this key by a name that says generating, while the stored key reads
	 * creating.xml.content.info.set; a search for the key text has to use the value.
	 */
	public static final String MESSAGE_ERROR_GENERATING_XML_CONTENT_INFO_SET = "message.error.import.creating.xml.content.info.set";
	
	/**
	 * Keeps the _KEY suffix and the TRANFORMATION spelling of the earlier transformation keys,
	 * with a hyphenated value.
	 */
	public static final String MESSAGE_ERROR_IMPORT_SPICER_TRANFORMATION_FAILED_KEY = "message.error.import.spicer-transformation-failed";
	
	/**
	 * Sits directly under message.error. without the import. segment, so grouping keys by the
	 * import prefix does not include it.
	 */
	public static final String MESSAGE_ERROR_CANNOT_DUPLICATE_CLIP_ASSET_KEY = "message.error.cannot.duplicate.clip.asset";

}
