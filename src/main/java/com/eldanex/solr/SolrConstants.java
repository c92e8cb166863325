package com.eldanex.solr;

public class SolrConstants
{
	// Usage enums
	public static final SVR_TYPE INDEXING_SVR = SVR_TYPE.INDEX;
	public static final SVR_TYPE SEARCH_SVR = SVR_TYPE.SEARCH;
	public static final String CASCADE_FIELD_SEP = ":";
	/**
	 * Uses the ASCII unit separator, a control character unlikely to appear in field values, so
	 * cascading facet values can be joined and split back apart.
	 */
	public static final String CASCADE_FACET_FIELD_SEP = "\u001f";

	public static final DYN_FIELD_TYPE INDEX_DYN_FIELD = DYN_FIELD_TYPE.INDEX;
	public static final DYN_FIELD_TYPE ISEMPTY_DYN_FIELD = DYN_FIELD_TYPE.ISEMPTY;
	public static final DYN_FIELD_TYPE SORT_DYN_FIELD = DYN_FIELD_TYPE.SORT;
	public static final DYN_FIELD_TYPE STEM_DYN_FIELD = DYN_FIELD_TYPE.STEM;
	public static final DYN_FIELD_TYPE DOMAIN_DYN_FIELD = DYN_FIELD_TYPE.DOMAIN_VALUE;
	public static final DYN_FIELD_TYPE FACET_DYN_FIELD = DYN_FIELD_TYPE.FACET;
	public static final DYN_FIELD_TYPE RESTRICTED_DYN_FIELD = DYN_FIELD_TYPE.RESTRICTED;
	public static final DYN_FIELD_TYPE CISTRING_DYN_FIELD = DYN_FIELD_TYPE.CISTRING;
	
	// Facet Types
	public static enum FACET_FIELD_TYPE
	{
		SIMPLE,					// Standard field - string, float, integer, date
		NUMERIC_RANGE,			// Same as above but using explicit "range query" method
		DATE_RANGE,
		CASCADING,				// Specially munged field value
		NUMERIC_INTERVAL,		// Same as numeric range query but using interval method
		DATE_INTERVAL
	}
	
	public static enum SVR_TYPE
	{
		INDEX,
		SEARCH
	}
	
	public static enum DYN_FIELD_TYPE
	{
		INDEX,
		STEM,
		SORT,
		ISEMPTY,
		DOMAIN_VALUE,
		FACET,
		RESTRICTED,
		CISTRING,
	}
	
	// Date format
	public static final String SOLR_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	
	// Metadata field flags
	public static final int IS_DOMAINED = 1;
	public static final int IS_SORTABLE = 2;
	public static final int IS_KEYWORD_SEARCHABLE = 3;
	public static final int IS_RESTRICTED = 4;
	public static final int IS_CASCADING = 5;
	
	// Boolean keyword operators
	public static final String SOLR_OPERATOR_OR = "OR";
	public static final String SOLR_OPERATOR_AND = "AND";
	public static final String SOLR_OPERATOR_NOT = "NOT";
	
	// Special operator character for NOT that goes to the left of the operand
	public static final String SOLR_MUST_NOT_CHAR = "-"; // must not	
	
	// Reserved field names and extensions
	public static final String SOLR_ASSET_ID_FIELD = "uoi_id";
	public static final String SOLR_VOCAB_NODE_FIELD = "vocab_node";
	public static final String SOLR_VOCAB_PARENT_FIELD  = "vocab_hierarchy";
	
	public static final String SOLR_TEXT_CONTENT = "text_content";
	/**
	 * Built from the base name plus the same suffix as DYN_EXTENSION_EMPTY, giving
	 * "text_content_empty".
	 */
	public static final String SOLR_TEXT_CONTENT_EMPTY = SOLR_TEXT_CONTENT + "_empty";
	public static final String SOLR_KEYWORD_METADATA = "keyword_metadata";
	public static final String SOLR_CONTAINER_PARENTS = "container_parents";
	public static final String SOLR_CONTAINER_ALLPARENTS = "container_hierarchy";
	public static final String SOLR_CONTAINER_TREE = "container_tree";
	/**
	 * Looks like ELDANEX.FIELD.MODEL with each dot written as _2E and the _string extension added,
	 * which suggests that dots in field names are escaped this way.
	 */
	public static final String SOLR_MODEL_FIELD = "ELDANEX_2EFIELD_2EMODEL_string";

	// Dynamic field extensions
	public static final String DYN_EXTENSION_DATE = "_date";
	public static final String DYN_EXTENSION_EMPTY = "_empty";
	public static final String DYN_EXTENSION_INT = "_int";
	public static final String DYN_EXTENSION_FLOAT = "_float";
	public static final String DYN_EXTENSION_DOUBLE = "_double";
	public static final String DYN_EXTENSION_LONG = "_long";
	public static final String DYN_EXTENSION_TEXT = "_text";
	public static final String DYN_EXTENSION_SORT = "_sort";
	public static final String DYN_EXTENSION_STRING = "_string";
	public static final String DYN_EXTENSION_CISTRING = "_cistring";
	public static final String DYN_EXTENSION_DOMAIN = "_domain_value";
	public static final String DYN_EXTENSION_KEYWORD = "_key";
	public static final String DYN_EXTENSION_FACET = "_facet";

	public static final String EXTENSION_STEM = "_stem";
	public static final String EXTENSION_KEYWORD_TEXT = "_key_text";
	
	// Container metadata
	public static final String CONTAINER_ROOT_DETACHED = ".ORPHANS";
	public static final String CONTAINER_ROOT_COLLISION_CHAR = "+";	 // When root folders names conflict
	
	
	// IF YOU CHANGE THESE VALUES YOU MUST UPDATE THE RESOURCES FILE
	public static final String PREF_SOLR_URL = "SOLR_URL";
	public static final String PREF_HA = "SOLR_HIGH_AVAILABILITY";
	public static final String DEFAULT_SOLR_URL = "http://localhost:8983/solr/";
	/**
	 * Appended to the server URL; it ends with '&' so that query parameters can follow it
	 * directly.
	 */
	public static final String DEBUG_URL_PART = "/select?indent=on&version=2.2&";
	
	// Optional parameter
	public static final String PREF_MAX_CONNECTIONS = "MAX_CONNECTIONS";
	public static final int DEFAULT_MAX_CONNECTIONS = 128;
	public static final String PREF_MAX_PER_URL = "MAX_PER_URL";
	public static final int DEFAULT_MAX_PER_URL = 32;
	
	// When the metadata status for legacy assets is set, this should be used
	public static final String PRI_METADATA_STATUS = "NONE";
	
	// SOLR SERVER AVAILABILITY ALIVE CHECK INTERVAL
	public static final String PREF_SOLR_CHECK_ALIVE_INTERVAL = "CHECK_ALIVE_INTERVAL";


	// Required Asset Fields
	public static final String[] REQUIRED_FIELDS = 
	{
		"ELDANEX.FIELD.ASSET ID",
		"ELDANEX.FIELD.ASSET DESCRIPTION",
		"ELDANEX.FIELD.ASSET NAME",
		"ELDANEX.FIELD.ASSET VERSION",
		"ELDANEX.FIELD.CONTENT EDITOR",
		"ELDANEX.FIELD.CONTENT STATUS",
		"ELDANEX.FIELD.CONTENT SUBTYPE",
		"ELDANEX.FIELD.CONTENT TYPE",
		"ELDANEX.FIELD.DATE CONTENT STATUS",
		"ELDANEX.FIELD.DATE IMPORTED",
		"ELDANEX.FIELD.DATE PROPERTIES FIRST MODIFIED",
		"ELDANEX.FIELD.DATE PROPERTIES LAST MODIFIED",
		"ELDANEX.FIELD.DIG. ORIG. SOFTWARE",
		"ELDANEX.FIELD.DIGITAL OBJECT ID",
		"ELDANEX.FIELD.DOCUMENT AUTHOR",
		"ELDANEX.FIELD.DOCUMENT LEVEL ID",
		"ELDANEX.FIELD.DOCUMENT SUBJECT",
		"ELDANEX.FIELD.DOCUMENT TITLE",
		"ELDANEX.FIELD.EMBARGO DATE",
		"ELDANEX.FIELD.EXPIRATION DATE",
		"ELDANEX.FIELD.IMPORT JOB ID",
		"ELDANEX.FIELD.IMPORTED BY",
		"ELDANEX.FIELD.IS EDITABLE",
		"ELDANEX.FIELD.IS LATEST VERSION",
		"ELDANEX.FIELD.LAYOUT DATE CREATED",
		"ELDANEX.FIELD.LAYOUT DATE MODIFIED",
		"ELDANEX.FIELD.LAYOUT FACING PAGE",
		"ELDANEX.FIELD.LAYOUT FILE SIZE",
		"ELDANEX.FIELD.LAYOUT HEIGHT",
		"ELDANEX.FIELD.LAYOUT MASTER PAGE",
		"ELDANEX.FIELD.LAYOUT PAGES",
		"ELDANEX.FIELD.LAYOUT PICTURE MISSING",
		"ELDANEX.FIELD.LAYOUT START PAGE",
		"ELDANEX.FIELD.LAYOUT WIDTH",
		"ELDANEX.FIELD.MIME TYPE",
		"ELDANEX.FIELD.MODEL",
		"ELDANEX.FIELD.ORIGINAL ASSET ID",
		"ELDANEX.FIELD.PROPERTIES FIRST EDITED BY",
		"ELDANEX.FIELD.PROPERTIES LAST EDITED BY",
		"ELDANEX.FIELD.PROPERTY STATUS",
		"ELDANEX.FIELD.PUBLIC IDENTIFIER",
		"ELDANEX.FIELD.SOURCE DIG TYPE",
		"ELDANEX.FIELD.SOURCE PHYS COLOR",
		"ELDANEX.FIELD.SOURCE PHYS LOC",
		"ELDANEX.FIELD.SOURCE PHYS TYPE",
		"ELDANEX.FIELD.SOURCE REFERENCE",
		"ELDANEX.FIELD.UOI DATA TYPE",
		"ELDANEX.FIELD.VERSION DESCRIPTION",
		"ELDANEX.FIELD.CONTAINER TYPE NAME",
		"ELDANEX.FIELD.LIFECYCLE APPROVAL STATE",
		"ELDANEX.FIELD.LIFECYCLE APPROVAL STATE DATE"
	};	
	
	// This field MUST be indexed but is NOT stored
	public static final String SPECIAL_REQUIRED_ASSET_ID = "ELDANEX.FIELD.ASSET ID";
	
	// Other hidden SOLR SDK fields that have special meanings
	public static final String SPECIAL_REQUIRED_SEC_POLICIES = "ELDANEX.FIELD.SECURITY POLICIES";
	
	public static final Integer FOLDER_FACET_QUERY_INDEX = new Integer(1);
	public static final Integer USER_FACET_QUERY_INDEX = new Integer(2);
	
	// Suggestion methods and keys
	public static final String SUGGESTION_METHOD_KEY = "SUGGESTION_METHOD";
	public static final String SUGGESTION_METHOD_SUGGESTER = "SUGGESTER";
	public static final String SUGGESTION_METHOD_TERMS = "TERMS";
	
	// Name of the core we are hitting
	public static final String SOLR_OTMM_CORE_NAME = "otmm";
}
