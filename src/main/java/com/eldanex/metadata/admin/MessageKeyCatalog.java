/*
 * Holds message keys as public string constants, grouped by the metadata-admin area and the
 * failure they report; nothing here runs, and callers just read the constants and resolve the keys
 * elsewhere. Each is a compile-time constant, so its value is copied into every class that uses
 * it, and a changed key string takes effect there only after that class is recompiled.
 */
package com.eldanex.metadata.admin;

/** Just a central-place to store message keys.
 */
public class MessageKeyCatalog {
	// Admin operation
	public static final String MESSAGE_ERROR_METADATA_ADMIN_TABLE_NOT_FOUND = "message.error.metadata.admin.table.not.found";
	/**
	 * Keys in this group follow message.error.metadata.admin.<subject>.<problem>; most later
	 * groups keep that shape, with add, update or delete as the final segment.
	 */
	public static final String MESSAGE_ERROR_METADATA_ADMIN_TABLE_NOT_EMPTY = "message.error.metadata.admin.table.not.empty";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_SQL = "message.error.metadata.admin.sql";
	
	// Metadata Change 
	public static final String MESSAGE_ERROR_METADATA_CHANGE_LIST = "message.error.metadata.change.list";
	/**
	 * The change-list, change-element and IO keys leave out the admin segment, so a search on the
	 * message.error.metadata.admin prefix misses them.
	 */
	public static final String MESSAGE_ERROR_METADATA_CHANGE_ELEMENT = "message.error.metadata.change.element";
	public static final String MESSAGE_ERROR_METADATA_IO_EXCEPTION = "message.error.metadata.io.exeception";	
	
	// Metadata Model
	public static final String MESSAGE_ERROR_METADATA_ADMIN_MODEL_ADD = "message.error.metadata.admin.model.add";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_MODEL_DELETE = "message.error.metadata.admin.model.delete";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_MODEL_UPDATE = "message.error.metadata.admin.model.update";
		
	// Metadata Category
	public static final String MESSAGE_ERROR_METADATA_ADMIN_CATEGORY_ADD = "message.error.metadata.admin.category.add";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_CATEGORY_UPDATE = "message.error.metadata.admin.category.update";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_CATEGORY_DELETE = "message.error.metadata.admin.category.delete";
	
	// Metadata Model Category Map
	public static final String MESSAGE_ERROR_METADATA_ADMIN_MODEL_CATEGORY_MAP_ADD = "message.error.metadata.admin.model.category.map.add";
	/**
	 * Multi-word subjects here are split by dots, as in model.category.map, so these keys have
	 * more segments than single-word ones such as model.add.
	 */
	public static final String MESSAGE_ERROR_METADATA_ADMIN_MODEL_CATEGORY_MAP_UPDATE = "message.error.metadata.admin.model.category.map.update";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_MODEL_CATEGORY_MAP_DELETE = "message.error.metadata.admin.model.category.map.delete";
		
	// Metadata Field
	public static final String MESSAGE_ERROR_METADATA_ADMIN_FIELD_ADD = "message.error.metadata.admin.field.add";
	/**
	 * Fields have add and update keys only; no delete key exists for them in this catalog.
	 */
	public static final String MESSAGE_ERROR_METADATA_ADMIN_FIELD_UPDATE = "message.error.metadata.admin.field.update";
	
	// Metadata Table
	public static final String MESSAGE_ERROR_METADATA_ADMIN_META_TABLE_ADD = "message.error.metadata.admin.meta_table.add";
	/**
	 * The meta_table and table_field subjects join their words with an underscore rather than a
	 * dot, so splitting these keys on dots keeps each subject as one segment.
	 */
	public static final String MESSAGE_ERROR_METADATA_ADMIN_META_TABLE_DELETE = "message.error.metadata.admin.meta_table.delete";
	
	// Metadata Table Field
	public static final String MESSAGE_ERROR_METADATA_ADMIN_TABLE_FIELD_ADD = "message.error.metadata.admin.table_field.add";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_TABLE_FIELD_UPDATE = "message.error.metadata.admin.table_field.update";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_TABLE_FIELD_DELETE = "message.error.metadata.admin.table_field.delete";
		
	// Metadata Category Field Map
	public static final String MESSAGE_ERROR_METADATA_ADMIN_CATEGORY_FIELD_MAP_ADD = "message.error.metadata.admin.category.field.map.add";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_CATEGORY_FIELD_MAP_UPDATE = "message.error.metadata.admin.category.field.map.update";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_CATEGORY_FIELD_MAP_DELETE = "message.error.metadata.admin.category.field.map.delete";
	
	// Metadata Domain
	public static final String MESSAGE_ERROR_METADATA_ADMIN_DOMAIN_ADD = "message.error.metadata.admin.domain.add";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_DOMAIN_UPDATE = "message.error.metadata.admin.domain.update";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_DOMAIN_DELETE = "message.error.metadata.admin.domain.delete";
	
	//Misc Custom Validation
	public static final String MESSAGE_ERROR_MISSING_VALIDATOR_TRESOURCE_ENTRY = "message.error.metadata.admin.missing.tresource.validator.entry";
	/**
	 * The constant names drop METADATA_ADMIN, yet both key values still begin with the admin
	 * prefix.
	 */
	public static final String MESSAGE_ERROR_INSTANTIATING_VALIDATOR = "message.error.metadata.admin.validator.instantiate.error";
	
	/**
	 * The archive key sits outside the grouped blocks and names configuration.archive as its
	 * subject.
	 */
	public static final String MESSAGE_ERROR_ARCHIVING_CONFIGURATION = "message.error.metadata.admin.configuration.archive";
	
	
	// Cascading Group
	public static final String MESSAGE_ERROR_METADATA_ADMIN_CASCADING_GROUP_ADD = "message.error.metadata.admin.cascading.group.add";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_CASCADING_GROUP_UPDATE = "message.error.metadata.admin.cascading.group.update";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_CASCADING_GROUP_DELETE = "message.error.metadata.admin.cascading.group.delete";
		
	// Cascading Group Element
	public static final String MESSAGE_ERROR_METADATA_ADMIN_CASCADING_ELEMENT_ADD = "message.error.metadata.admin.cascading.element.add";
	/**
	 * Cascading elements get add and delete keys but, unlike cascading groups, no update key.
	 */
	public static final String MESSAGE_ERROR_METADATA_ADMIN_CASCADING_ELEMENT_DELETE = "message.error.metadata.admin.cascading.element.delete";

	// Deleting tables in use
	public static final String MESSAGE_ERROR_METADATA_ADMIN_TABLE_USAGE_QUERY = "message.error.metadata.admin.table.usage.query";
	/**
	 * Keys for refusing a delete: one for a failed usage query, one for a table found in use, and
	 * separate keys for saved-search and asc deletes.
	 */
	public static final String MESSAGE_ERROR_METADATA_ADMIN_TABLE_IN_USE = "message.error.metadata.admin.table.in.use";
	public static final String MESSAGE_ERROR_METADATA_ADMIN_SAVED_SEARCH_DELETE = "message.error.metadata.admin.savedsearch.delete";
        public static final String MESSAGE_ERROR_METADATA_ADMIN_ASC_DELETE = "message.error.metadata.admin.asc.delete";
        

    //Locale messages
    public static final String MESSAGE_ERROR_METADATA_ADMIN_LOCALE_QUERY = "message.error.metadata.admin..locale.query";
    /**
     * Locale keys cover query, update and in-use failures; in_use joins its words with an
     * underscore, like meta_table.
     */
    public static final String MESSAGE_ERROR_METADATA_ADMIN_LOCALE_UPDATE = "message.error.metadata.admin.locale.update";
    public static final String MESSAGE_ERROR_METADATA_ADMIN_LOCALE_IN_USE = "message.error.metadata.admin.locale.in_use";
		
}
