/*
 * Holds int constants for thesaurus code: a cap on scope notes length, three message kinds, and
 * ids for service methods and errors built on the component id. Each method or error id is
 * TCLASSF_COMP_ID plus a small offset, so 0x00030001 is component 0x00030000 plus 1. The fields
 * have no access modifier, so only classes in evsara.vocab can read these values.
 */
package evsara.vocab;

/**
 *  Contains various constants used by the Thesaurus.
 */
public class VocabConstants 
{
	// Maximum length of a thesaurus item's scope notes. 
	static final int SCOPE_NOTES_LEN = 2000;	
	
	/**
	 * Represents an ERROR message.
	 */
	static final int ERR = 1;
	/**
	 * Represents a basic MESSAGE.
	 */
	static final int MSG = 2;
	/**
	 * Represents an ALERT message.
	 */
	static final int ALERT = 3;
	
	// Component ID for the Thesaurus...
	static final int TCLASSF_COMP_ID = 0x00030000;

	// Method IDs for the vocab service methods...
	static final int GET_FACETS 				= 0x00030001;
	/**
	 * The method ids rise by one from GET_FACETS, so this one is offset 2 from the component id.
	 * No two method ids share a value.
	 */
	static final int GET_NODE_AND_CHILD 		= 0x00030002;
	static final int GET_FACET_AND_CHILD    	= 0x00030003;
	static final int ADD_FACET				    = 0x00030004;
	static final int UPDATE_FACET				= 0x00030005;
	static final int DELETE_FACET				= 0x00030006;
	static final int ADD_NODE					= 0x00030007;
	static final int UPDATE_NODE				= 0x00030008;	
	static final int VALIDATE_SYNONYM			= 0x00030009;
	/**
	 * Hex letters continue the run: 0x0003000A is offset 10, following UPDATE_NODE at offset 8 and
	 * VALIDATE_SYNONYM at offset 9.
	 */
	static final int GET_NODES_STATUS			= 0x0003000A;
	static final int GET_NODES_FOR_UOIS_STATUS	= 0x0003000B;	
	static final int DELETE_NODE				= 0x0003000C;
	static final int LOCK_FACET					= 0x0003000D;
	static final int UNLOCK_FACET				= 0x0003000E;
	static final int GET_TREE_PATH_FOR_NODE		= 0x0003000F;
	static final int FIND_THESAURUS_TERM		= 0x00030010;
	static final int GET_NODES_FOR_UOI			= 0x00030011;
	/**
	 * Offset 0x12 is 18. The next id, UPDATE_NODE_PATHS, takes offset 19.
	 */
	static final int UPDATE_NODES_FOR_UOI		= 0x00030012;
	
	// Updates the Path value for all child nodes or subnodes within a single facet.
	static final int UPDATE_NODE_PATHS			= 0x00030013;
	
	/**
	 * Offset 0x14, or 20, directly after UPDATE_NODE_PATHS.
	 */
	static final int GET_SYNONYMS_FOR_TERM	= 0x00030014;
	
	// Retrieves node data asynchronously.
	static final int GET_ASYNC_NODE_AND_CHILDREN	= 0x00030015;
	/**
	 * Offset 22, directly after GET_ASYNC_NODE_AND_CHILDREN at 21.
	 */
	static final int GET_NODE_INFO					= 0x00030016;
	
	// Retrieves node data from a given node-tree path.
	static final int GET_NODE_INFO_FROM_PATH		= 0x00030017;
	
	/**
	 * Offset 24, directly after GET_NODE_INFO_FROM_PATH at 23. This is the last id in the run that
	 * rises by one; the following id is at offset 26.
	 */
	static final int GET_FACETS_AND_N_CHILDREN		= 0x00030018;
    
    /**
     * No constant here is assigned 0x00030019, so COUNT_ASSET_FOR_NODE sits at offset 26 and is
     * the highest method id.
     */
    static final int COUNT_ASSET_FOR_NODE			= 0x0003001A;

	// Error codes for the vocab service...
	static final int THERE_WAS_AN_ERROR_RETRIEVING_THE_FACET_LIST 				= 0x000300C8;
	/**
	 * Error codes begin at offset 0xC8, which is 200, well above the highest method offset of 26,
	 * so the two ranges never overlap. This one is offset 201.
	 */
	static final int THE_FACET_LIST_WAS_EMPTY 									= 0x000300C9;
	static final int ONLY_ONE_ROW_MAY_BE_SELECTED 								= 0x000300CA;
	static final int COULD_NOT_DETERMINE_THE_FACET_ID_FOR_THE_SELECTED_TERM		= 0x000300CB;
	static final int THERE_WAS_AN_ERROR_RETRIEVING_THE_FACET_INFORMATION 		= 0x000300CC;
	static final int THE_DATA_FOR_THE_CURRENT_ITEM_SELECTED_IS_NULL				= 0x000300CD;
	static final int THE_NAME_CANNOT_BE_BLANK									= 0x000300CE;
	static final int THE_CURRENT_FACET_COULD_NOT_BE_UNLOCKED					= 0x000300CF;
	static final int THERE_WAS_AN_ERROR_CREATING_THE_NEW_TERM					= 0x000300D0;
	static final int YOU_MUST_SELECT_A_PARENT_FOR_THE_NEW_TERM					= 0x000300D1;
	static final int THE_DATA_FOR_THE_PARENT_TERM_WAS_NULL						= 0x000300D2;   
	static final int THERE_WAS_AN_ERROR_UPDATING_THE_FACET_INFORMATION			= 0x000300D3;
	/**
	 * Offsets continue by one here: 0xD4 is 212, after 211 and before 213.
	 */
	static final int THE_FACET_ID_IS_NULL										= 0x000300D4;   
	static final int NO_ITEMS_ARE_SELECTED										= 0x000300D5;   
	static final int YOU_MUST_SELECT_AN_ITEM_BEFORE_EDITING						= 0x000300D6;  
	static final int THERE_WAS_AN_ERROR_DELETING_THE_TERM						= 0x000300D7;   
	static final int THERE_WAS_AN_ERROR_DELETING_THE_FACET						= 0x000300D8;   
	static final int THERE_WAS_AN_ERROR_WHEN_DISCONNECTING_FROM_THE_SERVER		= 0x000300D9;
	static final int THE_CURRENT_FACET_COULD_NOT_BE_LOCKED						= 0x000300DA;
	static final int THE_USER_ID_CANNOT_BE_BLANK								= 0x000300DB;
	static final int THERE_WAS_AN_ERROR_TRYING_TO_RETRIEVE_PATH_FOR_TERM		= 0x000300DC;
	/**
	 * This code is offset 0xDE, or 222. No constant takes 0xDD, so the error ids are not an
	 * unbroken run from 200.
	 */
	static final int THE_NODE_ID_RETURNED_NULL									= 0x000300DE;
	static final int NO_DATA_WAS_RETRIEVED_FOR_CURRENT_NODE						= 0x000300DF;
	static final int THERE_WAS_AN_ERROR_TRYING_TO_RETRIEVE_NODE_INFORMATION	    = 0x000300E0;
	/**
	 * Offset 0xE1, or 225.
	 */
	static final int THERE_WAS_AN_ERROR_TRYING_TO_CREATE_THE_NEW_FACET			 	= 0x000300E1;
	static final int THERE_WAS_AN_ERROR_TRYING_TO_CREATE_THE_NEW_NODE				= 0x000300E2;
	static final int COULD_NOT_DETERMINE_THE_PARENT_ID_OF_THE_CURRENT_NODE			= 0x000300E3;
	static final int COULD_NOT_DETERMINE_THE_CURRENT_FACET_ID						= 0x000300E4;
	static final int THERE_WAS_AN_ERROR_TRYING_TO_DELETE_THE_FACET					= 0x000300E5;
	static final int THERE_WAS_AN_ERROR_TRYING_TO_DELETE_THE_NODE					= 0x000300E6;
	static final int THE_SEARCH_TERM_CANNOT_BE_BLANK								= 0x000300E7;
	static final int THERE_WAS_A_PROBLEM_RETRIEVING_THE_PATH_FOR_THE_SELECTED_NODE 	= 0x000300E8;
	/**
	 * 0xE9 is offset 233, one past the path retrieval error before it.
	 */
	static final int THERE_WAS_A_PROBLEM_RETRIEVING_THE_NODE_IDS_FOR_THE_SELECTED_NODE  = 0x000300E9;
	static final int THERE_WAS_AN_ERROR_RETRIEVING_THE_MATCHING_TERMS				= 0x000300EA;
	static final int THERE_WAS_A_PROBLEM_RETRIEVING_THE_STATUS_CODES				= 0x000300EB;
	static final int THERE_WAS_A_PROBLEM_RETRIEVING_ASSOCIATED_TERMS				= 0x000300EC;
	static final int THERE_WAS_AN_ERROR_TRYING_TO_LOCK_FACET						= 0x000300ED;
	static final int THERE_WAS_AN_ERROR_TRYING_TO_UNLOCK_FACET 						= 0x000300EE;
	static final int THERE_WAS_AN_ERROR_TRYING_TO_UPDATE_FACET_INFORMATION			= 0x000300EF;
	static final int THERE_WAS_AN_ERROR_TRYING_TO_UPDATE_NODE_INFORMATION			= 0x000300F0;
	static final int PLEASE_CHOOSE_A_TERM_BEFORE_ADDING_SYNONYM_TERMS				= 0x000300F1;
	/**
	 * Offset 0xF2, or 242.
	 */
	static final int PARENTHESES_MUST_BE_BALANCED_IN_NAME							= 0x000300F2;
	static final int YOU_ARE_NOT_PERMITTED_TO_ADD_A_SYNONYM_WITH_SAME_NAME 			= 0x000300F3;
	static final int THE_SYNONYM_IS_ALREADY_ASSOCIATED_WITH_THE_CURRENT_TERM		= 0x000300F4;
	static final int THERE_WAS_A_PROBLEM_DETERMINING_THE_FACET_NAME					= 0x000300F5;
	static final int THERE_WAS_AN_ERROR_WHEN_TRYING_TO_ADD_THE_SYNONYM				= 0x000300F6;
	static final int THE_DATA_FOR_THE_CURRENT_NODE_IS_NULL 							= 0x000300F7;
	static final int THERE_WAS_AN_ERROR_IN_UPDATING_THE_ASSOCIATED_TERMS			= 0x000300F8;
	static final int THE_TERM_IS_ALREADY_ASSOCIATED_WITH_THE_ASSET					= 0x000300F9;
    /**
     * Offset 0xFA, or 250.
     */
    static final int THE_DESCRIPTION_IS_TOO_LONG                                    = 0x000300FA;
    static final int INVALID_CHAR_IN_TERM_NAME                                      = 0x000300FB;
    static final int SYN_HAS_ASSOC_NODES                                            = 0x000300FC;
    static final int PARENT_NODE_ALREADY_HAS_THIS_CHILD                             = 0x000300FD;
    /**
     * The last error code is offset 0xFE, or 254. The error ids in this class therefore span
     * offsets 200 to 254, with 221 the only value left unassigned.
     */
    static final int SOME_TERMS_ARE_ALREADY_ASSOCIATED_WITH_THE_ASSET				= 0x000300FE;
}
