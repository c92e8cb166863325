/*
 * Declares public static final String constants whose values are dotted message keys, grouped by
 * area: content storage, content manager setup, file streaming, file extensions, mime types, asset
 * content types and three cloud storage services. The class has no methods or instance state. Each
 * value is a compile-time constant, so Java copies it into any class that reads it, and code that
 * uses a changed key must be recompiled to see the new value. The values mix dot, hyphen and
 * underscore separators and sometimes differ from their constant names, so copy a key exactly as
 * written rather than rebuilding it from the name.
 */
package com.eldanex.content;

/** <p>
 * This class contains constant message property keys.<br>
 */
public class MessageKeyCatalog
{ 
    /**
     * Message key -value constant
     */
    public static final String
    	MESSAGE_ERROR_CONTENT_CENTERA_ERROR_KEY = "message.error.content.centera.error",
    	MESSAGE_ERROR_CONTENT_CHECKSUM_GENERATION_FAILED_KEY = "message.error.content.checksum-generation-failed",
    	MESSAGE_ERROR_CONTENT_ERROR_COPY_CONTENT_INFO_KEY = "message.error.content.copy-content-info-failed",
    	MESSAGE_ERROR_CONTENT_INVALID_CENTERA_ID_KEY = "message.error.content.invalid.centera.id",
    	MESSAGE_ERROR_CONTENT_INVALID_CONTENT_INFO_KEY = "message.error.content.invalid.content.info",
    	MESSAGE_ERROR_CONTENT_INVALID_CONTENT_MGR_ID_KEY = "message.error.content.invalid-content-manager-id",
    	MESSAGE_ERROR_CONTENT_INVALID_FILENAME_KEY = "message.error.content.invalid_filename",
    	MESSAGE_ERROR_CONTENT_INVALID_PARAMETER_KEY = "message.error.content.invalid.parameter",
		MESSAGE_ERROR_CONTENT_INVALID_STORAGE_ROOT_KEY = "message.error.content.invalid.storage.root",
		MESSAGE_ERROR_CONTENT_IO_EXCEPTION_KEY = "message.error.content.io.exception",
		MESSAGE_ERROR_CONTENT_MULTIPLE_CONTENT_REFERENCES_KEY = "message.error.content.multiple-content-references",
		MESSAGE_ERROR_CONTENT_NOT_FOUND_KEY = "message.error.content.not.found",
		MESSAGE_ERROR_CONTENT_RETRIEVAL_FAILED = "message.error.content.retrieval-failed",
		MESSAGE_ERROR_CONTENT_STORE_ALREADY_EXISTS_KEY = "message.error.content.store-already-exists",
		MESSAGE_ERROR_CONTENT_STORE_CONTENT_FAILED_KEY = "message.error.content.store-content-failed",
		MESSAGE_ERROR_CONTENT_TRANSFER_COULD_NOT_SEND_POST_KEY = "message.error.content.transfer-could-not-send-post",
		MESSAGE_ERROR_CONTENT_TRANSFER_UNSUCCESSFUL_KEY = "message.error.content.transfer-unsuccessful",
		MESSAGE_ERROR_CONTENT_UNABLE_TO_UPDATE_TEXT_CONTENT = "message.error.content.unable-to-update-text-content",
		MESSAGE_ERROR_CONTENT_UNKNOWN_TYPE_KEY = "message.error.content.unknown_type",
		MESSAGE_ERROR_CONTENT_UNSUPPORTED_STORAGE_TYPE = "message.error.content.unsupported-storage-type";
		
	/**
	 * Keys for checking and changing content manager settings: an empty or missing manager list,
	 * missing id, name, classname, storage provider or type, and create, update or delete
	 * failures. Two keys about documents share this group. The size key's value ends in
	 * size.not.zero, not in the wording of its constant name.
	 */
	public static final String MESSAGE_ERROR_CONTENT_MANAGERS_EMPTY_LIST = "message.error.content.managers.empty.list",
							   MESSAGE_ERROR_CONTENT_MISSING_CONTENT_MANAGER_ID = "message.error.content.missing.content.manager.id",
							   MESSAGE_ERROR_CONTENT_MISSING_CONTENT_MANAGER_NAME = "message.error.content.missing.content.manager.name",
							   MESSAGE_ERROR_CONTENT_MISSING_CONTENT_MANAGER_CLASSNAME = "message.error.content.missing.content.manager.classname",
							   MESSAGE_ERROR_CONTENT_MISSING_CONTENT_MANAGER_STORAGE_PROVIDER = "message.error.content.missing.content.manager.storage-provider",
							   MESSAGE_ERROR_CONTENT_MISSING_CONTENT_MANAGER_STORAGE_TYPE = "message.error.content.missing.content.manager.storage-type",
							   MESSAGE_ERROR_CONTENT_STORAGE_PROVIDERS_NOT_FOUND = "message.error.content.storage.providers.not.found",
							   MESSAGE_ERROR_CONTENT_STORAGE_TYPES_NOT_FOUND = "message.error.content.storage.types.not.found",
							   MESSAGE_ERROR_CONTENT_MANAGERS_NOT_FOUND = "message.error.content.managers.not.found",
							   MESSAGE_ERROR_DELETING_DEFAULT_CONTENT_MANAGER = "message.error.deleting.default.content.manager",
							   MESSAGE_ERROR_CREATING_CONTENT_MANAGER = "message.error.creating.content.manager",
							   MESSAGE_ERROR_UPDATING_CONTENT_MANAGER = "message.error.updating.content.manager",
							   MESSAGE_ERROR_CONTENT_MANAGER_DUPLICATE_ATTRIBUTES = "message.error.content.manager.duplicate.attributes",
							   MESSAGE_ERROR_CONTENT_MISSING_CONTENT_MGR_ATTRIBUTE = "message.error.content.missing.content.mgr.attribute",
							   MESSAGE_ERROR_CONTENT_MISSING_DOCUMENT_ID = "message.error.content.missing.document.id",
							   MESSAGE_ERROR_CONTENT_SIZE_CANNOT_BE_ZERO = "message.error.content.size.not.zero";
		
	/**
	 * The only key here that starts with message.warning is the too-large-for-download one; every
	 * other key in the class starts with message.error.
	 */
	public static final String MESSAGE_ERROR_FILE_STREAMING_EXCEPTION_KEY = "message.error.file.streaming.exception",
							   MESSAGE_WARNING_TOO_LARGE_FOR_DOWNLOAD = "message.warning.too.large.for.download";
	
	/**
	 * File extension keys follow a create/update/delete/not-found pattern, and the duplicate and
	 * no-data variants add a suffix to the plain create key's value.
	 */
	public static final String MESSAGE_ERROR_CREATE_FILE_EXTENSION = "message.error.create.file.extension",
			                   MESSAGE_ERROR_CREATE_FILE_EXTENSION_DUPLICATE = "message.error.create.file.extension.duplicate",
                               MESSAGE_ERROR_UPDATE_FILE_EXTENSION = "message.error.update.file.extension",
                               MESSAGE_ERROR_DELETE_FILE_EXTENSION = "message.error.delete.file.extension",
                               MESSAGE_ERROR_CREATE_FILE_EXTENSION_NO_DATA = "message.error.create.file.extension.no.data",
                               MESSAGE_ERROR_FILE_EXTENSION_NOT_FOUND = "message.error.file.extension.not.found";
	
	/**
	 * Mime type keys use the same pattern as the file extension group, except that the duplicate
	 * key's value ends in already.exists rather than duplicate.
	 */
	public static final String MESSAGE_ERROR_CREATE_MIME_TYPE = "message.error.create.mime.type",
								MESSAGE_ERROR_CREATE_MIME_TYPE_NO_DATA = "message.error.create.mime.type.no.data",
								MESSAGE_ERROR_UPDATE_MIME_TYPE = "message.error.update.mime.type",
								MESSAGE_ERROR_DELETE_MIME_TYPE = "message.error.delete.mime.type",
								MESSAGE_ERROR_MIME_TYPE_NOT_FOUND = "message.error.mime.type.not.found",
								MESSAGE_ERROR_MIME_TYPE_DUPLICATE = "message.error.mime.type.already.exists";
	
	/**
	 * Asset content type keys add a retrieve key and a delete-dependency key to the
	 * create/update/delete/not-found set, so a failed delete can use either the general key or the
	 * dependency key.
	 */
	public static final String	MESSAGE_ERROR_CREATE_ASSET_CONTENT_TYPE = "message.error.create.asset.content.type",
							 	MESSAGE_ERROR_CREATE_ASSET_CONTENT_TYPE_DUPLICATE = "message.error.create.asset.content.type.duplicate",
							 	MESSAGE_ERROR_UPDATE_ASSET_CONTENT_TYPE = "message.error.update.asset.content.type",
							 	MESSAGE_ERROR_DELETE_ASSET_CONTENT_TYPE = "message.error.delete.asset.content.type",
							 	MESSAGE_ERROR_ASSET_CONTENT_TYPE_NOT_FOUND = "message.error.asset.content.type.not.found",
							 	MESSAGE_ERROR_RETRIEVE_ASSET_CONTENT_TYPE = "message.error.retrieve.asset.content.type",
							 	MESSAGE_ERROR_DELETE_ASSET_CONTENT_TYPE_DEPENDENCY = "message.error.delete.asset.content.type.dependency";

	/**
	 * One config-error and one unknown-error key for blob storage. The values include a service
	 * name segment that the constant names leave out.
	 */
	public static final String	MESSAGE_ERROR_CONTENT_BLOB_CONFIG_ERROR_KEY = "message.error.content.azure.blob.config.error",
								MESSAGE_ERROR_CONTENT_BLOB_UNKNOWN_ERROR_KEY = "message.error.content.azure.blob.unknown.error";

	/**
	 * Same config/unknown pair as the blob and GCS groups. The value segment amazons3 is all
	 * lowercase.
	 */
	public static final String	MESSAGE_ERROR_CONTENT_AMAZONS3_CONFIG_ERROR_KEY = "message.error.content.amazons3.config.error", 
								MESSAGE_ERROR_CONTENT_AMAZONS3_UNKNOWN_ERROR_KEY = "message.error.content.amazons3.unknown.error";
	
	/**
	 * The value segment Google.cloud.storage starts with an uppercase letter, and string matching
	 * is case-sensitive, so the key must keep that exact casing.
	 */
	public static final String	MESSAGE_ERROR_CONTENT_GCS_CONFIG_ERROR_KEY = "message.error.content.Google.cloud.storage.config.error", 
								MESSAGE_ERROR_CONTENT_GCS_UNKNOWN_ERROR_KEY = "message.error.content.Google.cloud.storage.unknown.error";
	
}
