/*
 * Collects the string keys used to look up error messages in a message bundle for metadata,
 * domain, cascading-group, security and preference failures, so callers can pass these constants
 * rather than literal keys.
 */
package com.eldanex.metadata;

/**
 * Message bundle keys.
 * 
 * 
 */


public class MessageKeyCatalog {
	/**
	 * Each value must match an entry in the message bundle, so renaming a value here needs the
	 * same change there.
	 */
	public static final String MESSAGE_ERROR_METADATA_PROFILE_CREATION_KEY = "message.error.metadata.profile.creation";
	public static final String MESSAGE_ERROR_METADATA_INVALID_FIELD_ID_KEY = "message.error.metadata.invalid-field-id";
	
	public static final String MESSAGE_ERROR_METADATA_INVALID_TABLE_ID_KEY = "message.error.metadata.invalid-table-id"; 
	public static final String MESSAGE_ERROR_METADATA_INVALID_MODEL_ID_KEY = "message.error.metadata.invalid-model-id";
	public static final String MESSAGE_ERROR_METADATA_INVALID_MODEL_NAME_KEY = "message.error.metadata.invalid-model-name";
	public static final String MESSAGE_ERROR_METADATA_INVALID_LOOKUP_DOMAIN_ID_KEY = "message.error.metadata.invalid-lookup-domain-id";
	public static final String MESSAGE_ERROR_UNABLE_TO_LOAD_METADATA_FIELDS_BY_DOMAIN_ID_KEY = "message.error.metadata.unable-to-load-metadata-fields-by-domain-id";
	public static final String MESSAGE_ERROR_UNABLE_TO_UPDATE_LOOKUP_DOMAIN_TABLE_KEY = "message.error.metadata.unable-to-update-lookup-domain-table";
	public static final String MESSAGE_ERROR_METADATA_CANNOT_LOAD_DOMAINS_KEY = "message.error.metadata.cannot-load-domains";
	/**
	 * The domain keys use a message.error.domain prefix rather than message.error.metadata, unlike
	 * the keys above.
	 */
	public static final String MESSAGE_ERROR_DUPLICATE_CODE_VALUE_FOR_DOMAIN = "message.error.domain.duplicate.code-value";
	public static final String MESSAGE_ERROR_ADDING_DOMAIN_VALUE = "message.error.domain.add.domain-value";
	public static final String MESSAGE_ERROR_DELETING_DOMAIN_VALUE = "message.error.domain.delete.domain-value";
	public static final String MESSAGE_ERROR_DELETE_CONSTRAINT = "message.error.domain.delete.constraint";
	public static final String MESSAGE_DOMAIN_ID_NOT_FOUND = "message.error.domain.id.not.found";
	public static final String MESSAGE_TABLE_OR_COLUMNNAMES_NULL="message.error.table.columnnames.null";
	/**
	 * The key text speaks of a value that is not an integer, while the constant name speaks of an
	 * invalid code value.
	 */
	public static final String MESSAGE_INVALID_CODE_VALUE_SPECIFIED = "message.error.value.specified.not.integer";
	public static final String MESSAGE_ERROR_SECURITY_FIELD_DO_NOT_PERMISSION = "message.error.security.field.do-not-have-permission";
	
	/**
	 * Keys for failures loading or deleting cascading field groups and their elements.
	 */
	public static final String MESSAGE_ERROR_METADATA_CANNOT_LOAD_CASCADING_GROUP_KEY = "message.error.metadata.cannot-load-cascading-field-group"; 
	public static final String MESSAGE_ERROR_METADATA_CANNOT_LOAD_CASCADING_ELEMENT = "message.error.metadata.cannot-load-cascading-elements";
	public static final String MESSAGE_ERROR_CANNOT_DELETE_CASCADING_TABLE = "message.error.metadata.cannot-delete-cascading-table";

	/**
	 * INVALID_DATA carries no MESSAGE_ prefix in its name, but its key still sits under
	 * message.error.metadata.
	 */
	public static final String INVALID_DATA = "message.error.metadata.invalid-data";
	
	/**
	 * Keys for an invalid preference id and an invalid model object type.
	 */
	public static final String MESSAGE_ERROR_INVALID_PREFERENCE_ID = "message.error.metadata.invalid-preference-id";
	public static final String MESSAGE_ERROR_METADATA_INVALID_MODEL_OBJECT_TYPE_KEY = "message.error.metadata.invalid-model-object-type";
	

	
}
