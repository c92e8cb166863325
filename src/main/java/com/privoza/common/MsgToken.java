/*
 * Builds the string keys for the model's error messages, each from the prefix "ComponentMsg"
 * followed by the decimal value of a MsgID range base plus a small offset. Each group of constants
 * draws on one base, so the number in a key shows which area of the model it belongs to. The
 * preference and workflow groups multiply ID_BASE to get bases that MsgID does not declare. Every
 * operand is a constant, so each key is a compile-time constant that Java copies into the code
 * that reads it. A changed base or offset therefore reaches a caller only when that caller is
 * recompiled.
 */
package com.privoza.common;

/**
 *
 * MsgToken provides the message resource key for every defined model error in the system
 */
public interface MsgToken
{
	//Model Errors in 10000 range
	public static final String ERR_OUT_OF_BOUNDS                    = "ComponentMsg"+(MsgID.ID_BASE + 1);
	/**
	 * The parentheses make the addition happen before concatenation. 65536 + 2 gives
	 * "ComponentMsg65538"; without them Java would append 65536 and then 2 as text, yielding
	 * "ComponentMsg655362".
	 */
	public static final String ERR_NOT_YET_SUPPORTED                = "ComponentMsg"+(MsgID.ID_BASE + 2);
	/**
	 * Offsets in this block rise by one per constant, so this key is "ComponentMsg65539". A new
	 * key needs an offset not yet used on this base, since equal offsets produce equal strings.
	 */
	public static final String ERR_INVALID_ACCESS_TYPE              = "ComponentMsg"+(MsgID.ID_BASE + 3);
	/**
	 * 65536 + 4 gives "ComponentMsg65540".
	 */
	public static final String ERR_INVALID_ARGUMENT                 = "ComponentMsg"+(MsgID.ID_BASE + 4);

	/**
	 * 65536 + 5 gives "ComponentMsg65541".
	 */
	public static final String ERR_UNKNOWN_ERROR                    = "ComponentMsg"+(MsgID.ID_BASE + 5);

	/**
	 * Offsets stay far below 65536, the width of each base's range, so keys from this block never
	 * reach the 20000 hex block that starts at 131072.
	 */
	public static final String ERR_MODIFIED_BEFORE_LOCK             = "ComponentMsg"+(MsgID.ID_BASE + 6);
	/**
	 * 65536 + 7 gives "ComponentMsg65543".
	 */
	public static final String ERR_UNABLE_TO_DELETE_FILE            = "ComponentMsg"+(MsgID.ID_BASE + 7);

	// Content Manager Errors
	public static final String ERR_CONTENT_UNABLE_TO_INITIALIZE_CONTENT_MANAGER = "ComponentMsg"+(MsgID.ID_BASE + 8);
	/**
	 * Shares ID_BASE with the general model errors above and continues their numbering rather than
	 * starting a range of its own: 65536 + 9 gives "ComponentMsg65545".
	 */
	public static final String ERR_CONTENT_STORAGE_FAILURE = "ComponentMsg"+(MsgID.ID_BASE + 9);
	/**
	 * Last numbered key on ID_BASE, "ComponentMsg65546"; the next free offset on this base is 11.
	 */
	public static final String ERR_INVALID_REQUEST = "ComponentMsg"+(MsgID.ID_BASE + 10);
	/**
	 * A literal key with no "ComponentMsg" prefix or number, so it sits outside the numeric scheme
	 * and cannot equal any derived key in this interface.
	 */
	public static final String ERR_CENTERA_ERROR = "message.error.centera";

	//Security Asset Errors is 60000 range
	public static final String ERR_LOGIN                                    = "ComponentMsg"+(MsgID.SECURITY_BASE + 1);
	/**
	 * SECURITY_BASE is 393216, so this key is "ComponentMsg393218".
	 */
	public static final String ERR_SEC_CTX_NULL                             = "ComponentMsg"+(MsgID.SECURITY_BASE + 2);
	/**
	 * 393216 + 3 gives "ComponentMsg393219".
	 */
	public static final String ERR_SECURITY_INVALID_SESSION                     = "ComponentMsg"+(MsgID.SECURITY_BASE + 3);
	public static final String ERR_SECURITY_PERMISSION_DENIED_FOR_POLICY     = "ComponentMsg"+(MsgID.SECURITY_BASE + 4);
	public static final String ERR_SECURITY_CANNOT_UNASSIGN_ALL_POLICIES     = "ComponentMsg"+(MsgID.SECURITY_BASE + 5);
	/**
	 * Last security key, "ComponentMsg393222"; a new one would take offset 7 and give
	 * "ComponentMsg393223".
	 */
	public static final String ERR_USER_ID_NULL              = "ComponentMsg"+(MsgID.SECURITY_BASE + 6);

	//Query Errors in 30000 range
	public static final String ERR_NULL_TEXT_COND                   = "ComponentMsg"+(MsgID.QUERY_BASE + 1);
	/**
	 * Query keys start from QUERY_BASE 196608; offset 2 gives "ComponentMsg196610".
	 */
	public static final String ERR_NULL_SCOPE                       = "ComponentMsg"+(MsgID.QUERY_BASE + 2);
	public static final String ERR_INVALID_COND                     = "ComponentMsg"+(MsgID.QUERY_BASE + 3);
	/**
	 * 196608 + 4 gives "ComponentMsg196612".
	 */
	public static final String ERR_INVALID_SCOPE                    = "ComponentMsg"+(MsgID.QUERY_BASE + 4);
	public static final String ERR_EMPTY_FTXT_COND                  = "ComponentMsg"+(MsgID.QUERY_BASE + 5);
	public static final String ERR_EMPTY_VOCAB_COND                 = "ComponentMsg"+(MsgID.QUERY_BASE + 6);
	public static final String ERR_INVALID_OPERATOR                 = "ComponentMsg"+(MsgID.QUERY_BASE + 7);
	/**
	 * 196608 + 8 gives "ComponentMsg196616".
	 */
	public static final String ERR_INCORRECT_NUMBER_OF_ARGS         = "ComponentMsg"+(MsgID.QUERY_BASE + 8);
	public static final String ERR_EMPTY_BOOLEAN_COND               = "ComponentMsg"+(MsgID.QUERY_BASE + 9);
	public static final String ERR_NO_OPERATORS                     = "ComponentMsg"+(MsgID.QUERY_BASE + 10);
	public static final String ERR_TOO_MANY_VALUES                  = "ComponentMsg"+(MsgID.QUERY_BASE + 11);
	/**
	 * 196608 + 12 gives "ComponentMsg196620".
	 */
	public static final String ERR_INVALID_ORDER                    = "ComponentMsg"+(MsgID.QUERY_BASE + 12);
	public static final String ERR_INVALID_QUERY_ID                 = "ComponentMsg"+(MsgID.QUERY_BASE + 13);
	public static final String ERR_RETRIEVE_QUERY                   = "ComponentMsg"+(MsgID.QUERY_BASE + 14);
	/**
	 * Offset 15 gives "ComponentMsg196623".
	 */
	public static final String ERR_CREATING_QUERY                   = "ComponentMsg"+(MsgID.QUERY_BASE + 15);
	public static final String ERR_QUERY_MUST_HAVE_NAME             = "ComponentMsg"+(MsgID.QUERY_BASE + 16);
	public static final String ERR_QUERY_NOT_LOCKED                 = "ComponentMsg"+(MsgID.QUERY_BASE + 17);
	public static final String ERR_QUERY_HAS_NO_CRITERIA            = "ComponentMsg"+(MsgID.QUERY_BASE + 18);
	/**
	 * Offset 19 gives "ComponentMsg196627"; this query lock key differs from the asset,
	 * export-list and project lock keys because each uses its own base.
	 */
	public static final String ERR_QUERY_COULD_NOT_LOCK             = "ComponentMsg"+(MsgID.QUERY_BASE + 19);
	public static final String ERR_QUERY_COULD_NOT_UNLOCK           = "ComponentMsg"+(MsgID.QUERY_BASE + 20);
	public static final String ERR_FULL_TEXT_SCOPE_USED             = "ComponentMsg"+(MsgID.QUERY_BASE + 21);
	public static final String ERR_DELETING_QUERY                   = "ComponentMsg"+(MsgID.QUERY_BASE + 22);
	/**
	 * Highest query offset here is 23, giving "ComponentMsg196631"; the next free one is 24.
	 */
	public static final String ERR_QUERY_NOT_PERSISTENT             = "ComponentMsg"+(MsgID.QUERY_BASE + 23);

	//Vocabulary (Taxonomy) Errors in 40000 range
	public static final String ERR_RELATED_TERMS                = "ComponentMsg"+(MsgID.VOCABULARY_BASE + 1);
	/**
	 * VOCABULARY_BASE 262144 + 2 gives "ComponentMsg262146".
	 */
	public static final String ERR_CHILDREN                     = "ComponentMsg"+(MsgID.VOCABULARY_BASE + 2);
	public static final String ERR_PARENT                       = "ComponentMsg"+(MsgID.VOCABULARY_BASE + 3);
	public static final String ERR_THESAURUS_CREATE             = "ComponentMsg"+(MsgID.VOCABULARY_BASE + 4);
	public static final String ERR_THESAURUS_FIND               = "ComponentMsg"+(MsgID.VOCABULARY_BASE + 5);
	public static final String ERR_THESAURUS_NOT_FOUND          = "ComponentMsg"+(MsgID.VOCABULARY_BASE + 6);
	/**
	 * 262144 + 7 gives "ComponentMsg262151".
	 */
	public static final String ERR_TERM_CREATE                  = "ComponentMsg"+(MsgID.VOCABULARY_BASE + 7);
	public static final String ERR_TERM_FIND                    = "ComponentMsg"+(MsgID.VOCABULARY_BASE + 8);
	public static final String ERR_TERMS_FIND                   = "ComponentMsg"+(MsgID.VOCABULARY_BASE + 9);
	public static final String ERR_TERMS_INFO                   = "ComponentMsg"+(MsgID.VOCABULARY_BASE + 10);
	/**
	 * Last vocabulary key, offset 11, giving "ComponentMsg262155".
	 */
	public static final String ERR_THESAURII_INFO               = "ComponentMsg"+(MsgID.VOCABULARY_BASE + 11);

	//Collection Errors in 20000 range
	public static final String ERR_INVALID_COLLECTION               = "ComponentMsg"+(MsgID.ASSET_BASE + 1);
	/**
	 * Collection and asset errors all use ASSET_BASE 131072; offset 2 gives "ComponentMsg131074".
	 */
	public static final String ERR_COLLECTION_DESTROY               = "ComponentMsg"+(MsgID.ASSET_BASE + 2);
    /**
     * 131072 + 3 gives "ComponentMsg131075".
     */
    public static final String ERR_LOCK_ASSET                       = "ComponentMsg"+(MsgID.ASSET_BASE + 3);
    public static final String ERR_UNLOCK_ASSET                     = "ComponentMsg"+(MsgID.ASSET_BASE + 4);
    public static final String ERR_LINK_ASSETS                      = "ComponentMsg"+(MsgID.ASSET_BASE + 5);
    /**
     * 131072 + 6 gives "ComponentMsg131078".
     */
    public static final String ERR_RETRIEVE_ASSET                   = "ComponentMsg"+(MsgID.ASSET_BASE + 6);
    public static final String ERR_RETRIEVE_MODEL                   = "ComponentMsg"+(MsgID.ASSET_BASE + 7);
	public static final String ERR_NO_ASSETS_IN_ENUM                = "ComponentMsg"+(MsgID.ASSET_BASE + 8);
    public static final String ERR_ASSET_FIND                       = "ComponentMsg"+(MsgID.ASSET_BASE + 9);
    /**
     * Offset 10 gives "ComponentMsg131082".
     */
    public static final String ERR_INVALID_ASSET_ID                 = "ComponentMsg"+(MsgID.ASSET_BASE + 10);
    public static final String ERR_MODEL_MISMATCH                   = "ComponentMsg"+(MsgID.ASSET_BASE + 11);
    public static final String ERR_CREATE_ASSET                     = "ComponentMsg"+(MsgID.ASSET_BASE + 12);
    /**
     * Offset 13 gives "ComponentMsg131085".
     */
    public static final String ERR_RETRIEVE_SECMETADATA             = "ComponentMsg"+(MsgID.ASSET_BASE + 13);
    public static final String ERR_SAVE_SECMETADATA                 = "ComponentMsg"+(MsgID.ASSET_BASE + 14);
    public static final String ERR_LOW_PRIVILEGE                    = "ComponentMsg"+(MsgID.ASSET_BASE + 15);
	public static final String ERR_REMOVE_LINK                      = "ComponentMsg"+(MsgID.ASSET_BASE + 16);
	/**
	 * Generic in name but built from ASSET_BASE, so "ComponentMsg131089" is distinct from the
	 * ID_BASE key for invalid arguments.
	 */
	public static final String ERR_NULL_ARGS                        = "ComponentMsg"+(MsgID.ASSET_BASE + 17);
	public static final String ERR_RETRIEVE_LINK                    = "ComponentMsg"+(MsgID.ASSET_BASE + 18);
	public static final String ERR_RETRIEVE_LINK_MODE_MISMATCH      = "ComponentMsg"+(MsgID.ASSET_BASE + 19);
	/**
	 * Offset 20 gives "ComponentMsg131092".
	 */
	public static final String ERR_CANNOT_ACCESS_XML_FILE           = "ComponentMsg"+(MsgID.ASSET_BASE + 20);
	public static final String ERR_NO_MASTERFILE                    = "ComponentMsg"+(MsgID.ASSET_BASE + 21);
	public static final String ERR_ASSET_NOT_CHECKEDOUT             = "ComponentMsg"+(MsgID.ASSET_BASE + 22);
	public static final String ERR_COULD_NOT_FIND_LATEST_ASSET      = "ComponentMsg"+(MsgID.ASSET_BASE + 23);
	public static final String ERR_COULD_NOT_CREATE_SUBDIRECTORY    = "ComponentMsg"+(MsgID.ASSET_BASE + 24);
	public static final String ERR_NULL_LOCAL_DIR                   = "ComponentMsg"+(MsgID.ASSET_BASE + 25);
	/**
	 * Offset 26 gives "ComponentMsg131098".
	 */
	public static final String ERR_NULL_LOCAL_DIR_XML               = "ComponentMsg"+(MsgID.ASSET_BASE + 26);
	public static final String ERR_USING_IMPORT_XML                 = "ComponentMsg"+(MsgID.ASSET_BASE + 27);
	public static final String ERR_XFER_FILES                       = "ComponentMsg"+(MsgID.ASSET_BASE + 28);
	public static final String ERR_NO_MASTER                        = "ComponentMsg"+(MsgID.ASSET_BASE + 29);
	public static final String ERR_INVALID_PREVIEW                  = "ComponentMsg"+(MsgID.ASSET_BASE + 30);
	public static final String ERR_INVALID_LOCAL_DIR                = "ComponentMsg"+(MsgID.ASSET_BASE + 31);
	/**
	 * Offset 32 gives "ComponentMsg131104".
	 */
	public static final String ERR_COULD_NOT_DELETE_ASSET           = "ComponentMsg"+(MsgID.ASSET_BASE + 32);
	public static final String ERR_COULD_NOT_UNDELETE_ASSET         = "ComponentMsg"+(MsgID.ASSET_BASE + 33);
	public static final String ERR_COULD_NOT_PURGE_ASSET            = "ComponentMsg"+(MsgID.ASSET_BASE + 34);
	public static final String ERR_NOTHING_DELETED_FROM_COLLECTION  = "ComponentMsg"+(MsgID.ASSET_BASE + 35);
	public static final String ERR_NOTHING_UNDELETED_FROM_COLLECTION = "ComponentMsg"+(MsgID.ASSET_BASE + 36);
	public static final String ERR_NOTHING_PURGED_FROM_COLLECTION   = "ComponentMsg"+(MsgID.ASSET_BASE + 37);
	public static final String ERR_NO_ASSETS_CREATED                = "ComponentMsg"+(MsgID.ASSET_BASE + 38);
	/**
	 * Offset 39 gives "ComponentMsg131111"; the load-related keys below continue the same
	 * ASSET_BASE sequence from 40.
	 */
	public static final String ERR_NO_STORAGE_ADDRESS               = "ComponentMsg"+(MsgID.ASSET_BASE + 39);

	// load exception
	public static final String ERR_ASSET_UNABLE_TO_LOAD_LOCKED_ASSETS             = "ComponentMsg"+(MsgID.ASSET_BASE + 40);
	/**
	 * 131072 + 41 gives "ComponentMsg131113".
	 */
	public static final String ERR_ASSET_UNABLE_TO_LOAD_DELETED_ASSETS            = "ComponentMsg"+(MsgID.ASSET_BASE + 41);
	public static final String ERR_ASSET_UNABLE_TO_LOAD_META                      = "ComponentMsg"+(MsgID.ASSET_BASE + 42);
	public static final String ERR_ASSET_UNABLE_TO_LOAD_VOCAB                     = "ComponentMsg"+(MsgID.ASSET_BASE + 43);
	public static final String ERR_ASSET_UNABLE_TO_LOAD_LINKS                     = "ComponentMsg"+(MsgID.ASSET_BASE + 44);
	/**
	 * Offset 45 gives "ComponentMsg131117".
	 */
	public static final String ERR_ASSET_UNABLE_TO_LOAD_PREVIEW                   = "ComponentMsg"+(MsgID.ASSET_BASE + 45);
	public static final String ERR_ASSET_UNABLE_TO_LOAD_ASSETS_FROM_IDS           = "ComponentMsg"+(MsgID.ASSET_BASE + 46);
	public static final String ERR_ASSET_LOCK_REQUIRED                            = "ComponentMsg"+(MsgID.ASSET_BASE + 47);
	/**
	 * Offset 48 gives "ComponentMsg131120".
	 */
	public static final String ERR_ASSET_DELETE_CRITERIA_NOT_MET                  = "ComponentMsg"+(MsgID.ASSET_BASE + 48);
	/**
	 * The sequence moves from offset 48 to 50 at this line, so this key is "ComponentMsg131122".
	 * Any key added to this block must choose an offset that no other ASSET_BASE constant here
	 * already uses.
	 */
	public static final String ERR_ASSET_UNDELETE_CRITERIA_NOT_MET                = "ComponentMsg"+(MsgID.ASSET_BASE + 50);
	public static final String ERR_ASSET_UNABLE_TO_SAVE_LINKS                     = "ComponentMsg"+(MsgID.ASSET_BASE + 51);
	public static final String ERR_ASSET_UNABLE_TO_SAVE_META                      = "ComponentMsg"+(MsgID.ASSET_BASE + 52);
	public static final String ERR_ASSET_UNABLE_TO_SAVE_VOCAB                     = "ComponentMsg"+(MsgID.ASSET_BASE + 53);
	/**
	 * Offset 54 gives "ComponentMsg131126".
	 */
	public static final String ERR_ASSET_UNABLE_TO_LOAD_ASSETS                    = "ComponentMsg"+(MsgID.ASSET_BASE + 54);
	public static final String ERR_ASSET_UNABLE_TO_LOAD_CONTENT_TYPE_PROPERTIES   = "ComponentMsg"+(MsgID.ASSET_BASE + 55);
	public static final String ERR_ASSET_PURGE_CRITERIA_NOT_MET                   = "ComponentMsg"+(MsgID.ASSET_BASE + 56);
	public static final String ERR_ASSET_UNABLE_TO_DELETE_CONTENT                 = "ComponentMsg"+(MsgID.ASSET_BASE + 57);
	/**
	 * Offset 58 gives "ComponentMsg131130".
	 */
	public static final String ERR_ASSET_UNABLE_TO_LOAD_SECURITY_POLICIES         = "ComponentMsg"+(MsgID.ASSET_BASE + 58);
		/**
		 * Offset 60 gives "ComponentMsg131132"; this constant and the next still belong to
		 * ASSET_BASE despite their different naming.
		 */
		public static final String ERR_SHORTCUT_RETRIEVAL_FAILURE                   = "ComponentMsg"+(MsgID.ASSET_BASE + 60);
		public static final String ERR_SHORTCUT_CONFIG_RETRIEVAL_FAILURE            = "ComponentMsg"+(MsgID.ASSET_BASE + 61);
	/**
	 * Offset 62 gives "ComponentMsg131134".
	 */
	public static final String ERR_ASSET_UNABLE_TO_LOAD_CONTENT                   = "ComponentMsg"+(MsgID.ASSET_BASE + 62);

	/**
	 * Offset 63 gives "ComponentMsg131135".
	 */
	public static final String ERR_ASSET_PERMISSION_DENIED                        = "ComponentMsg"+(MsgID.ASSET_BASE + 63);
	public static final String ERR_ASSET_COULD_NOT_SAVE_SECURITY_POLICIES         = "ComponentMsg"+(MsgID.ASSET_BASE + 64);
	/**
	 * The name points to security, but the key is built from ASSET_BASE: 131072 + 65 gives
	 * "ComponentMsg131137", not a key in the 60000 hex block.
	 */
	public static final String ERR_SECURITY_PROPERTIES_DEPRECATED		          = "ComponentMsg"+(MsgID.ASSET_BASE + 65);
	public static final String ERR_ASSET_LOCKED_BY_ANOTHER_USER                   = "ComponentMsg"+(MsgID.ASSET_BASE + 66);
	public static final String ERR_ASSET_CANT_LOCK_RECIP_LINKED_ASSETS            = "ComponentMsg"+(MsgID.ASSET_BASE + 67);
	/**
	 * Offset 68 gives "ComponentMsg131140".
	 */
	public static final String ERR_ASSET_CANT_UNLOCK_RECIP_LINKED_ASSETS          = "ComponentMsg"+(MsgID.ASSET_BASE + 68);
	public static final String ERR_ASSET_CANT_LOAD_LINKED_ASSETS                  = "ComponentMsg"+(MsgID.ASSET_BASE + 69);
	public static final String ERR_ASSET_CANT_LOAD_PREVIEW                        = "ComponentMsg"+(MsgID.ASSET_BASE + 70);
	public static final String ERR_ASSET_FIELD_LOCKED                             = "ComponentMsg"+(MsgID.ASSET_BASE + 71);
	/**
	 * Highest asset offset in this interface, 72, giving "ComponentMsg131144".
	 */
	public static final String ERR_ASSET_CANT_LOAD_PDF_PREVIEW                    = "ComponentMsg"+(MsgID.ASSET_BASE + 72);
//Asset link type Errors in 50000 range
	public static final String LINKTYPE_INVALID_NAME                = "ComponentMsg"+(MsgID.LINK_BASE + 1);
	/**
	 * LINK_BASE 327680 + 2 gives "ComponentMsg327682"; these link-type names lack the ERR_ prefix
	 * yet follow the same derivation.
	 */
	public static final String LINKTYPE_CREATE_ERROR                = "ComponentMsg"+(MsgID.LINK_BASE + 2);
	public static final String LINKTYPE_RETRIEVE_NULL               = "ComponentMsg"+(MsgID.LINK_BASE + 3);
	public static final String LINKTYPE_DELETE_ERROR                = "ComponentMsg"+(MsgID.LINK_BASE + 4);
	/**
	 * Offset 5 gives "ComponentMsg327685".
	 */
	public static final String ERR_LINKTYPE_INVALID_ID              = "ComponentMsg"+(MsgID.LINK_BASE + 5);

	//ExportList Errors in 70000 range
	public static final String EXPORTLIST_EXPORT_ERROR                      = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 1);
	/**
	 * EXPORTLIST_BASE 458752 + 2 gives "ComponentMsg458754".
	 */
	public static final String EXPORTLIST_DOWNLOAD_NOLIST                   = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 2);
	public static final String EXPORTLIST_DOWNLOAD_NOFILES                  = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 3);
	public static final String EXPORTLIST_SAVE_ERROR                        = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 4);
	/**
	 * Offset 5 gives "ComponentMsg458757".
	 */
	public static final String EXPORTLIST_REPLACE_ERROR                     = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 5);
	public static final String EXPORTLIST_DESTROY_ERROR                     = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 6);
	public static final String EXPORTLIST_RETRIEVE_ERROR                    = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 7);
	public static final String EXPORTLIST_DELETE_ERROR                      = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 8);
	/**
	 * Offset 9 gives "ComponentMsg458761".
	 */
	public static final String EXPORTLIST_LOCK_ERROR                        = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 9);
	public static final String EXPORTLIST_UNLOCK_ERROR                      = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 10);
	public static final String EXPORTLIST_DOWNLOAD_INVALID_DESTINATION      = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 11);
	public static final String EXPORTLIST_NOT_LOCKED                        = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 12);
	/**
	 * Offset 13 gives "ComponentMsg458765", the last export-list key.
	 */
	public static final String EXPORTLIST_NO_LOCATION                       = "ComponentMsg"+(MsgID.EXPORTLIST_BASE + 13);

	//Transformer Errors in 90000 range
	public static final String TRANSFORMER_RETRIEVE_ERROR   = "ComponentMsg"+(MsgID.TRANSFORMER_BASE + 1);
	/**
	 * TRANSFORMER_BASE 589824 + 2 gives "ComponentMsg589826".
	 */
	public static final String TRANSFORMER_RETRIEVE_NOTFOUND = "ComponentMsg"+(MsgID.TRANSFORMER_BASE + 2);

	//Set Errors in 80000 range
	public static final String SET_RETRIEVE_NOSETS                      = "ComponentMsg"+(MsgID.SET_BASE + 1);
	/**
	 * Built on SET_BASE 524288, so this generic-sounding lock key is "ComponentMsg524290" and
	 * equals none of the query, export-list or project lock keys.
	 */
	public static final String ERR_RESOURCE_NOT_LOCKED                  = "ComponentMsg"+(MsgID.SET_BASE + 2);
	public static final String ERR_INVALID_NAME                         = "ComponentMsg"+(MsgID.SET_BASE + 3);
	public static final String ERR_SET_INVALID_ID                       = "ComponentMsg"+(MsgID.SET_BASE + 4);
	/**
	 * Offset 5 gives "ComponentMsg524293".
	 */
	public static final String ERR_SET_LOCAL_OBJECT_DIRTY               = "ComponentMsg"+(MsgID.SET_BASE + 5);

	//Metadata Errors in A0000 range

	public static final String ERR_WRONG_TYPE                           = "ComponentMsg"+(MsgID.METADATA_BASE + 1);
	/**
	 * METADATA_BASE 655360 + 2 gives "ComponentMsg655362". That is also the text ID_BASE + 2 would
	 * yield if its parentheses were dropped, so removing parentheses anywhere here can turn one
	 * key into another.
	 */
	public static final String ERR_NOT_EDITABLE                         = "ComponentMsg"+(MsgID.METADATA_BASE + 2);
	public static final String ERR_NOT_SEARCHABLE                       = "ComponentMsg"+(MsgID.METADATA_BASE + 3);
	public static final String ERR_NO_SUCH_PROPERTY                     = "ComponentMsg"+(MsgID.METADATA_BASE + 4);
	/**
	 * Offset 5 gives "ComponentMsg655365".
	 */
	public static final String ERR_NO_SUCH_COLUMN                       = "ComponentMsg"+(MsgID.METADATA_BASE + 5);
	public static final String ERR_COLUMN_REQUIRED                      = "ComponentMsg"+(MsgID.METADATA_BASE + 6);
	public static final String ERR_NOT_SORTABLE                         = "ComponentMsg"+(MsgID.METADATA_BASE + 7);
	/**
	 * Offset 8 gives "ComponentMsg655368".
	 */
	public static final String ERR_INVALID_MODEL                        = "ComponentMsg"+(MsgID.METADATA_BASE + 8);
	public static final String ERR_INVALID_ENUM_VALUE                   = "ComponentMsg"+(MsgID.METADATA_BASE + 9);
	public static final String ERR_NOT_ENUM_PROPERTY                    = "ComponentMsg"+(MsgID.METADATA_BASE + 10);
	/**
	 * Offset 11 gives "ComponentMsg655371".
	 */
	public static final String ERR_PROP_VALUE_UNDEFINED                 = "ComponentMsg"+(MsgID.METADATA_BASE + 11);
	public static final String ERR_NO_SUCH_CONTENT_TYPE                 = "ComponentMsg"+(MsgID.METADATA_BASE + 12);
	/**
	 * Offset 13 gives "ComponentMsg655373".
	 */
	public static final String ERR_NO_MODELS                            = "ComponentMsg"+(MsgID.METADATA_BASE + 13);

	/**
	 * The ERR_META_ keys continue the metadata numbering at offset 14, giving
	 * "ComponentMsg655374".
	 */
	public static final String ERR_META_INVALID_FIELD_ID             = "ComponentMsg"+(MsgID.METADATA_BASE + 14);
	public static final String ERR_META_INVALID_TABLE_ID             = "ComponentMsg"+(MsgID.METADATA_BASE + 15);
	public static final String ERR_META_INVALID_MODEL_ID             = "ComponentMsg"+(MsgID.METADATA_BASE + 16);
	public static final String ERR_META_INVALID_CATEGORY_ID          = "ComponentMsg"+(MsgID.METADATA_BASE + 17);
	public static final String ERR_META_INVALID_MODEL_NAME           = "ComponentMsg"+(MsgID.METADATA_BASE + 18);
	/**
	 * Offset 19 gives "ComponentMsg655379".
	 */
	public static final String ERR_META_UNABLE_TO_LOAD_MODELS        = "ComponentMsg"+(MsgID.METADATA_BASE + 19);

	/**
	 * Offset 24 gives "ComponentMsg655384"; no constant in this interface uses offsets 20 to 23 of
	 * METADATA_BASE.
	 */
	public static final String ERR_META_VALUE_TOO_LARGE					= "ComponentMsg"+(MsgID.METADATA_BASE + 24);
	public static final String ERR_META_INVALID_REQUEST					= "ComponentMsg"+(MsgID.METADATA_BASE + 25);
	/**
	 * Offset 26 gives "ComponentMsg655386".
	 */
	public static final String ERR_META_INVALID_DOMAIN_ID				= "ComponentMsg"+(MsgID.METADATA_BASE + 26);
	public static final String ERR_META_WRONG_DATATYPE_VALUE				= "ComponentMsg"+(MsgID.METADATA_BASE + 27);
	public static final String ERR_META_VALIDATION_RULE_FAILED			= "ComponentMsg"+(MsgID.METADATA_BASE + 28);
	/**
	 * Offset 29 gives "ComponentMsg655389".
	 */
	public static final String ERR_META_MISSING_REQUIRED_FIELDS			= "ComponentMsg"+(MsgID.METADATA_BASE + 29);

	/**
	 * Offset 30 gives "ComponentMsg655390".
	 */
	public static final String ERR_META_NULL_VALUE_FOR_REQUIRED_FIELD	= "ComponentMsg"+(MsgID.METADATA_BASE + 30);
	public static final String ERR_META_SAVE_INVALID_DOMAIN_VALUE		= "ComponentMsg"+(MsgID.METADATA_BASE + 31);
	public static final String ERR_META_INVALID_DOMAIN_DATATYPE			= "ComponentMsg"+(MsgID.METADATA_BASE + 32);
	/**
	 * Offset 33 gives "ComponentMsg655393".
	 */
	public static final String ERR_META_INVALID_LEGACY_ID				= "ComponentMsg"+(MsgID.METADATA_BASE + 33);
	public static final String ERR_META_INVALID_TABULAR_META_SAVE_REQUEST = "ComponentMsg"+(MsgID.METADATA_BASE + 34);
	public static final String ERR_META_CANT_SAVE_TO_NONEDITABLE_FIELD = "ComponentMsg"+(MsgID.METADATA_BASE + 35);
	/**
	 * Offset 36 gives "ComponentMsg655396".
	 */
	public static final String ERR_META_UNABLE_TO_LOAD_DATA = "ComponentMsg"+(MsgID.METADATA_BASE + 36);
	/**
	 * Offset 119 gives "ComponentMsg655479", still well inside the 65536-wide metadata range,
	 * which ends before EVENT_BASE at 720896.
	 */
	public static final String ERR_META_INVALID_MODEL_OBJECT_TYPE = "ComponentMsg"+(MsgID.METADATA_BASE + 119);


	//Event and Notification tokens in B0000 range
	public static final String ERR_NOT_REGISTERED                           = "ComponentMsg"+(MsgID.EVENT_BASE + 1);
	/**
	 * EVENT_BASE 720896 + 2 gives "ComponentMsg720898".
	 */
	public static final String ERR_INVALID_COMPONENT_ID                     = "ComponentMsg"+(MsgID.EVENT_BASE + 2);


	//Preference tokens in C0000 range
	public static final String ERR_NO_SUCH_PREFERENCE                     = "ComponentMsg"+(MsgID.ID_BASE * 12 + 1);

	//Workflow tokens in D0000 range
	public static final String ERR_PROJECT_NOT_IN_TRANSITIONABLE_STATE   = "ComponentMsg"+(MsgID.ID_BASE * 13 + 1);
	/**
	 * MsgID declares no base for this range, so it is computed as ID_BASE × 13 = 851968, which is
	 * D0000 hex, just as the preference key above uses ID_BASE × 12 = 786432. The multiplication
	 * also happens inside the parentheses before concatenation, so offset 2 gives
	 * "ComponentMsg851970".
	 */
	public static final String ERR_PROJECT_NOT_LOCKED                    = "ComponentMsg"+(MsgID.ID_BASE * 13 + 2);
	public static final String ERR_PROJECT_TRANSITION_BY_NON_PARTICIPANT = "ComponentMsg"+(MsgID.ID_BASE * 13 + 3);
	public static final String ERR_PARTICIPANT_ID_NOT_IN_PARTICIPANT_MODEL = "ComponentMsg"+(MsgID.ID_BASE * 13 + 4);
	/**
	 * 851968 + 5 gives "ComponentMsg851973".
	 */
	public static final String ERR_PROJECT_ID_NOT_IN_PROJECT_MODEL      = "ComponentMsg"+(MsgID.ID_BASE * 13 + 5);
	public static final String ERR_PROJECT_INVALID_PROJECT_QUERY        = "ComponentMsg"+(MsgID.ID_BASE * 13 + 6);
	/**
	 * 851968 + 7 gives "ComponentMsg851975".
	 */
	public static final String ERR_PROJECT_NOT_FOUND                    = "ComponentMsg"+(MsgID.ID_BASE * 13 + 7);
	public static final String ERR_PARTICIPANT_INVALID_PARTICIPANT_QUERY = "ComponentMsg"+(MsgID.ID_BASE * 13 + 8);
    /**
     * Offset 9 gives "ComponentMsg851977".
     */
    public static final String ERR_COMMENT_INVALID_COMMENT_THREAD_QUERY = "ComponentMsg"+(MsgID.ID_BASE * 13 + 9);
    public static final String ERR_PARTICIPANT_NOT_LOCKED               = "ComponentMsg"+(MsgID.ID_BASE * 13 + 10);
    public static final String ERR_WORKFLOW_MISSING_REQUIRED_PROPERTIES = "ComponentMsg"+(MsgID.ID_BASE * 13 + 11);
    /**
     * Offset 12 gives "ComponentMsg851980".
     */
    public static final String ERR_PROJECT_CREATEION_FAILED             = "ComponentMsg"+(MsgID.ID_BASE * 13 + 12);
	/**
	 * Offset 13 gives "ComponentMsg851981".
	 */
	public static final String ERR_PROJECT_NO_PERMISSION_TO_VIEW        = "ComponentMsg"+(MsgID.ID_BASE * 13 + 13);
	public static final String ERR_PROJECT_NO_PERMISSION_TO_ACTION      = "ComponentMsg"+(MsgID.ID_BASE * 13 + 14);
	/**
	 * Offset 15 gives "ComponentMsg851983".
	 */
	public static final String ERR_NO_PARTICIPANT_RECORD_FOR_USER       = "ComponentMsg"+(MsgID.ID_BASE * 13 + 15);
	public static final String ERR_PROJECT_IS_NULL                      = "ComponentMsg"+(MsgID.ID_BASE * 13 + 16);
	public static final String ERR_PROJECT_NO_PERMISSION_TO_DELETE      = "ComponentMsg"+(MsgID.ID_BASE * 13 + 17);
	public static final String ERR_PROJECT_NO_PERMISSION_TO_CREATE_COMMENT_THREAD = "ComponentMsg"+(MsgID.ID_BASE * 13 + 18);
	/**
	 * Highest workflow offset, 19, giving "ComponentMsg851987"; the next free one is 20.
	 */
	public static final String ERR_PROJECT_NO_PERMISSION_TO_DELETE_COMMENT_THREAD = "ComponentMsg"+(MsgID.ID_BASE * 13 + 19);
}
