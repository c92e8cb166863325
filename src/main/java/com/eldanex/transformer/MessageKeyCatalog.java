/*
 * Final holder of public string constants that name error message keys for transformer setup,
 * metadata writing, configuration files, database access and import or export mapping failures.
 * Each value is a dotted key of the same form SystemServiceUtil passes as the first
 * BaseTeamsException argument. Changing a value changes the key for every caller of that constant,
 * so values must keep matching the keys wherever messages are resolved.
 */
package com.eldanex.transformer;

public final class MessageKeyCatalog {

	/**
	 * Keys for transformer configuration, execution, request and status-file failures share the
	 * message.error.transformer prefix.
	 */
	public static final String MESSAGE_ERROR_TRANSFORMER_CONFIG_ERROR_KEY = "message.error.transformer.config-error";
	public static final String MESSAGE_ERROR_TRANSFORMER_FAILED_KEY = "message.error.transformer.failed";
	public static final String MESSAGE_ERROR_TRANSFORMER_INVALID_ID_KEY = "message.error.transformer.invalid-id";
	public static final String MESSAGE_ERROR_TRANSFORMER_INVALID_REQUEST_KEY = "message.error.transformer.invalid-request";
	public static final String MESSAGE_ERROR_TRANSFORMER_INVALID_STATUS_FILE_KEY = "message.error.transformer.invalid-status-file";
	/**
	 * Constant and value don't always read alike: this value ends in io, not io-error.
	 */
	public static final String MESSAGE_ERROR_TRANSFORMER_IO_ERROR_KEY = "message.error.transformer.io";

	public static final String MESSAGE_ERROR_TRANSFORMER_LOAD_TRANSFORMER_INFO_FAILED_KEY = "message.error.transformer.load-transformer-info-failed";
	public static final String MESSAGE_ERROR_TRANSFORMER_NO_STATUS_FILE_KEY = "message.error.transformer.no-status-file";
	public static final String MESSAGE_ERROR_TRANSFORMER_TEXT_CONVERSION_FAILED_KEY = "message.error.transformer.text-conversion-failed";
	public static final String MESSAGE_ERROR_TRANSFORMER_UNABLE_TO_RETRIEVE_MODEL_KEY = "message.error.transformer.unable-to-retrieve-model";
	/**
	 * The duplicate-name and duplicate-id keys break the hyphenated pattern above and use dots
	 * only.
	 */
	public static final String MESSAGE_ERROR_DUPLICATE_TRANSFORMER_NAME = "message.error.duplicate.transformer.name";
	public static final String MESSAGE_ERROR_DUPLICATE_TRANSFORMER_ID = "message.error.duplicate.transformer.id";
	

	/**
	 * These two values and the database key below carry no transformer segment.
	 */
	public static final String MESSAGE_ERROR_WRITE_METADATA_FAILED_KEY = "message.error.write-metadata-failed";
	public static final String MESSAGE_ERROR_CREATE_CONFIGURATION_FILE_FAILED_KEY = "message.error.create-configuration-file-failed";
	
	
	public static final String MESSAGE_ERROR_COMMON_DATABASE_ERROR_KEY = "message.error.common.database.error";
	public static final String MESSAGE_ERROR_DUPLICATE_TRANSFORMER_CONFIGURATION_ATTRIBUTE_KEY = "message.error.duplicate.transformer.confiugration.attribute.key";

	/**
	 * Constants without a _KEY suffix are message keys all the same; the suffix tells nothing
	 * about the value.
	 */
	public static final String MESSAGE_ERROR_IN_DELETING_SYSTEM_TRANSFORMER = "message.error.cannot.delete.system.transformer";
	public static final String MESSAGE_ERROR_INVALID_TRANSFORMER_TYPE = "message.error.invalid.transformer.type";
	public static final String MESSAGE_ERROR_INVALID_TRANSFORMER_INSTANCE_ID_KEY = "message.error.invalid.transformer.instance-id";
	public static final String MESSAGE_ERROR_INVALID_TRANSFORMER_ARGUMENT_ID_KEY = "message.error.invalid.transformer.argument-id";
	
	/**
	 * Export transformer keys, one each for create, update, delete, retrieve and not-found.
	 */
	public static final String MESSAGE_ERROR_CREATE_EXPORT_TRANSFORMER = "message.error.create.export.transformer";
	public static final String MESSAGE_ERROR_UPDATE_EXPORT_TRANSFORMER = "message.error.update.export.transformer";
	public static final String MESSAGE_ERROR_DELETE_EXPORT_TRANSFORMER = "message.error.delete.export.transformer";
	public static final String MESSAGE_ERROR_RETRIEVE_EXPORT_TRANSFORMER = "message.error.retrieve.export.transformer";
	public static final String MESSAGE_ERROR_EXPORT_TRANSFORMER_NOT_FOUND = "message.error.export.transformer.not.found";
	
	/**
	 * Values for the import MIME type mapping begin with message.error.unable.to, so the value's
	 * wording differs from the constant name.
	 */
	public static final String MESSAGE_ERROR_CREATE_IMPORT_TRANS_MIME_TYPE_MAP = "message.error.unable.to.create.import.transformer.mime.type";
	public static final String MESSAGE_ERROR_UPDATE_IMPORT_TRANS_MIME_TYPE_MAP = "message.error.unable.to.update.import.transformer.mime.type";
	public static final String MESSAGE_ERROR_RETRIEVE_IMPORT_TRANS_MIME_TYPE_MAP = "message.error.unable.to.retrieve.import.transformer.mime.type";
	public static final String MESSAGE_ERROR_DELETE_IMPORT_TRANS_MIME_TYPE_MAP = "message.error.unable.to.delete.import.transformer.mime.type";
	
	public static final String MESSAGE_ERROR_RETRIEVING_MIME_TYPE_DETAIL = "message.error.in.retrieving.mime.type.detail";
	
	/**
	 * Keys for instantiating transformer classes and for creating or updating transformer info.
	 */
	public static final String MESSAGE_ERROR_IN_INSTANTIATION_OF_TRANSFORMER_CLASS = "message.error.in.instantiation.of.transformer.class";
	public static final String MESSAGE_ERROR_IN_CREATION_OF_TRANSFORMER_INFO = "message.error.in.creation.of.transformer";
	public static final String MESSAGE_ERROR_IN_UPDATION_OF_TRANSFORMER_INFO = "message.error.in.updation.of.transformer";
	
	/**
	 * Source and destination pairs for sequencing: the first pair covers import MIME type entries,
	 * the second export content type entries.
	 */
	public static final String MESSAGE_ERROR_SOURCE_OBJECT_NOT_FOUND_FOR_IMPORT_TRANS_MIME_TYPE_SEQ =  "message.error.source.object.data.not.found.for.import.trans.mime.type.sequencing";
	public static final String MESSAGE_ERROR_DESTINATION_OBJECT_NOT_FOUND_FOR_IMPORT_TRANS_MIME_TYPE_SEQ = "message.error.destination.object.data.not.found.for.import.trans.mime.type.sequencing";	
	
	public static final String MESSAGE_ERROR_SOURCE_OBJECT_NOT_FOUND_FOR_EXPORT_TRANSFORMER_MAPPING_SEQ =  "message.error.source.object.data.not.found.for.export.trans.content.type.sequencing";
	public static final String MESSAGE_ERROR_DESTINATION_OBJECT_NOT_FOUND_FOR_EXPORT_TRANSFORMER_MAPPING_SEQ = "message.error.destination.object.data.not.found.for.export.trans.content.type.sequencing";	
	
	/**
	 * Key for contact-sheet transformer failures, the one key here named for a single transformer.
	 */
	public static final String MESSAGE_ERROR_PDF_CONTACT_SHEET_TRANSFORMER = "message.error.pdf.contact.sheet.transformer";

}
