/*
 * Collects shared string constants for search, such as window names and titles, keys, prompts and
 * custom search names, so that code compares against one value instead of repeating literals.
 */
package evsara.search.simple;

public class SearchStrings
{
    //TODO: MAKE ALL SEARCH STRINGS THAT RESIDE IN THE PROJECT FILE STATIC HERE

    public final static String SEARCH_WINDOW_NAME = "Search";
    /**
     * The window name and title share the text Search, so comparing by value cannot tell them
     * apart.
     */
    public final static String SEARCH_WINDOW_TITLE = "Search";

	public final static String SEARCH = "SEARCH";
	/**
	 * S_SERVER and C_SERVER both equal SERVER, and S_CLIENT and C_CLIENT both equal CLIENT, so
	 * each pair is interchangeable wherever only the string value is used.
	 */
	public final static String S_SERVER = "SERVER";
    public final static String S_CLIENT = "CLIENT";

    public final static String S_SERVER_LOGFILE = "SERVER_LOGFILE";
    public final static String S_VIRAGE = "VIRAGE_INSTALLED";
    public final static String S_EXTENDED_SEARCH_SYNTAX = "EXTENDED_SEARCH_SYNTAX";
    public final static String S_REGEXP_STRING = "FULLTEXT_REGEXP_COMMAND";
    public final static String S_VOCAB_GROUP = "VOCABULARY_GROUPS";
    
    /**
     * COMMON, like SEARCH and VOCABULARY, is a group name whose related constants carry a matching
     * C_, S_ or V_ prefix in this class.
     */
    public final static String COMMON = "COMMON";
	public final static String C_SERVER = "SERVER";
    public final static String C_DB_TYPE = "DB_TYPE";
	public final static String C_DB_USERID = "DB_USER";
	public final static String C_DB_PASSWORD = "DB_PASS";
	public final static String C_DB_DATE_FMT = "DB_DISPLAY_DATE_FMT";
	public final static String C_JDK_DATE_FMT = "JDK_DISPLAY_DATE_FMT";
	public final static String C_FT_OPERATOR = "FULL_TEXT_OPERATOR";
	
    public final static String VOCABULARY = "VOCABULARY";
	public final static String V_SORT_ORDER = "SORT_ORDER";
    
    public final static String C_CLIENT = "CLIENT";

    //Operator Types for vocabularies
    public final static String ONLY_OP = "ONLY_OPERATOR_NAME";
    public final static String NARROWER_OP = "NARROWER_OPERATOR_NAME";
    public final static String BROADER_OP = "BROADER_OPERATOR_NAME";
    public final static String SYNONYM_OP = "SYNONYM_OPERATOR_NAME";
    public final static String RELATED_OP = "RELATED_OPERATOR_NAME";
    public final static String DEFAULT_OP = "DEFAULT_VOCAB_OP";

    public static final String PICK_MODEL_PROMPT = "-- Select a Model --";
    public static final String PICK_COLUMN_PROMPT = "-- Select a Property --";
    
    public final static String SORT_WINDOW_NAME = "Sort";
    public final static String SORT_WINDOW_TITLE = "Sort";

    public static final String SRCH_RESULTS = "SEARCH_RESULTS";
    public static final String SRCH_ID = "SRCH_ID";
    
    public static final String SET_COMP_ID = "SET_ELEMENTS";
    public static final String SET_ID = "SET_ID";

    public static final String LIKE = "LIKE";

	//Custom Search
	public static final String CUSTOM_SEARCH_NAME = "CustomSearchName";
	/**
	 * These values use mixed case, unlike the upper-case strings above, so any case-sensitive
	 * comparison must match them exactly.
	 */
	public static final String CUSTOM_SEARCH_MODEL = "CustomSearchModel";
	public static final String CUSTOM_SEARCH_FIELDS = "CustomSearchFields";
	public static final String CUSTOM_SEARCH_CHAR_OPER = "CustomSearchCharOper";
	public static final String CUSTOM_SEARCH_DATE_OPER = "CustomSearchDateOper";


}
