/*
 * Holds the fixed values that search code shares, as static fields plus three nested enums. Plain
 * lowercase strings cover boolean operators, sort direction, facet ordering, container
 * restriction, search type and condition type. Character, date and number condition operators,
 * full-text scopes, search creation types and search plugins each come as a pair: an STR_ string
 * and a TeamsIdentifier built from it once, at class initialization, so callers can pick either
 * form. RootIdentifier constants name the public and private container trees. Every field declared
 * directly in the class is static final, so nothing here changes after loading.
 */
package com.eldanex.search;

import com.eldanex.container.RootIdentifier;
import com.eldanex.entity.TeamsIdentifier;

/** 
* Contains constants used for search configuration and execution. 
* This class provides string constants, enums, & Teams identifiers.
*/
public class SearchConstants {
	/**
	 * Compared as exact lowercase text, so under equals a caller's "OR" would not match
	 * OPERATOR_OR.
	 */
	public static final String OPERATOR_OR = "or";
	public static final String OPERATOR_AND = "and";
	public static final String OPERATOR_NOT = "not";

	/**
	 * Sort directions are short lowercase codes, kept apart from the operator identifiers further
	 * down.
	 */
	public static final String SORT_ASCENDING = "asc";
	public static final String SORT_DESCENDING = "desc";
	
	/**
	 * The two codes for how facet values are ordered, by count or by index.
	 */
	public static final String ORDER_FACET_VALUES_BY_COUNT = "count";
	public static final String ORDER_FACET_VALUES_BY_INDEX = "index";
	
	/**
	 * SearchContainerFilter.setRestrictionType accepts only this value and
	 * CONTAINER_RESTRICTION_ALL, comparing with equals, and throws IllegalArgumentException for
	 * any other string; a null argument fails with NullPointerException first, because equals is
	 * called on it.
	 */
	public static final String CONTAINER_RESTRICTION_DIRECT = "direct";
	
    /**
     * Holds the same text, "all", as SEARCH_TYPE_ALL; since setRestrictionType compares content,
     * either constant passes its check.
     */
    public static final String CONTAINER_RESTRICTION_ALL = "all";
	
	
	/**
	 * Search type codes; SEARCH_TYPE_ALL shares its text with CONTAINER_RESTRICTION_ALL, so the
	 * two cannot be told apart by value alone.
	 */
	public static final String SEARCH_TYPE_PUBLIC = "public";
    public static final String SEARCH_TYPE_PRIVATE = "private";
    public static final String SEARCH_TYPE_ALL = "all";

    /**
     * Plain phrase with a space and no prefix, unlike STR_OPERATOR_ID__CHAR_IS_EMPTY and its
     * siblings, so string comparisons never match it against the dotted operator identifiers.
     */
    public static final String SEARCH_OPERATOR_IS_EMPTY = "is empty";

	// CHAR OPERATORS

	public final static String STR_OPERATOR_ID__CHAR_BEGINS_WITH=	"ELDANEX.OPERATOR.CHAR.BEGINS WITH";
	/**
	 * Each operator is a pair, with the STR_ string declared above the TeamsIdentifier built from
	 * it; that order must stay, since Java rejects reading a static field by simple name in an
	 * initializer that comes before its declaration. The strings follow "ELDANEX.OPERATOR." plus
	 * the data type, a dot and the operator words with spaces kept, so this one is CHAR followed
	 * by "BEGINS WITH".
	 */
	public final static TeamsIdentifier OPERATOR_ID__CHAR_BEGINS_WITH=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_BEGINS_WITH);

	public final static String STR_OPERATOR_ID__CHAR_CONTAINS=	"ELDANEX.OPERATOR.CHAR.CONTAINS";
	public final static TeamsIdentifier OPERATOR_ID__CHAR_CONTAINS=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_CONTAINS);

	public final static String STR_OPERATOR_ID__CHAR_DOES_NOT_BEGIN_WITH=	"ELDANEX.OPERATOR.CHAR.DOES NOT BEGIN WITH";
	public final static TeamsIdentifier OPERATOR_ID__CHAR_DOES_NOT_BEGIN_WITH=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_DOES_NOT_BEGIN_WITH);

	public final static String STR_OPERATOR_ID__CHAR_DOES_NOT_CONTAIN=	"ELDANEX.OPERATOR.CHAR.DOES NOT CONTAIN";
	public final static TeamsIdentifier OPERATOR_ID__CHAR_DOES_NOT_CONTAIN=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_DOES_NOT_CONTAIN);

	public final static String STR_OPERATOR_ID__CHAR_IS=	"ELDANEX.OPERATOR.CHAR.IS";
	public final static TeamsIdentifier OPERATOR_ID__CHAR_IS=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_IS);

	/**
	 * Case-insensitive forms are separate identifiers ("CI IS", "CI IS LIKE"), not flags on IS or
	 * IS LIKE, so matching code must handle each one by id.
	 */
	public final static String STR_OPERATOR_ID__CHAR_CI_IS=	"ELDANEX.OPERATOR.CHAR.CI IS";
	public final static TeamsIdentifier OPERATOR_ID__CHAR_CI_IS=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_CI_IS);

	public final static String STR_OPERATOR_ID__CHAR_IS_EMPTY=	"ELDANEX.OPERATOR.CHAR.IS EMPTY";
	public final static TeamsIdentifier OPERATOR_ID__CHAR_IS_EMPTY=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_IS_EMPTY);

	public final static String STR_OPERATOR_ID__CHAR_IS_LIKE=	"ELDANEX.OPERATOR.CHAR.IS LIKE";
	public final static TeamsIdentifier OPERATOR_ID__CHAR_IS_LIKE=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_IS_LIKE);

	public final static String STR_OPERATOR_ID__CHAR_CI_IS_LIKE=	"ELDANEX.OPERATOR.CHAR.CI IS LIKE";
	public final static TeamsIdentifier OPERATOR_ID__CHAR_CI_IS_LIKE=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_CI_IS_LIKE);

	public final static String STR_OPERATOR_ID__CHAR_IS_NOT=	"ELDANEX.OPERATOR.CHAR.IS NOT";
	public final static TeamsIdentifier OPERATOR_ID__CHAR_IS_NOT=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_IS_NOT);

	public final static String STR_OPERATOR_ID__CHAR_IS_NOT_EMPTY=	"ELDANEX.OPERATOR.CHAR.IS NOT EMPTY";
	public final static TeamsIdentifier OPERATOR_ID__CHAR_IS_NOT_EMPTY=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_IS_NOT_EMPTY);

	public final static String STR_OPERATOR_ID__CHAR_IS_NOT_LIKE=	"ELDANEX.OPERATOR.CHAR.IS NOT LIKE";
	public final static TeamsIdentifier OPERATOR_ID__CHAR_IS_NOT_LIKE=	
		new TeamsIdentifier(STR_OPERATOR_ID__CHAR_IS_NOT_LIKE);
	
	// DATE OPERATORS
	
	public final static String STR_OPERATOR_ID__DATE_IS_IN_LAST_30_DAYS=	"ELDANEX.OPERATOR.DATE.IS IN LAST 30 DAYS";
	/**
	 * The day count is baked into the identifier text, so a different window, such as 14 days,
	 * would need a new string and identifier pair, not a parameter.
	 */
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_IN_LAST_30_DAYS=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_IN_LAST_30_DAYS);
	
	public final static String STR_OPERATOR_ID__DATE_IS_IN_LAST_7_DAYS=	"ELDANEX.OPERATOR.DATE.IS IN LAST 7 DAYS";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_IN_LAST_7_DAYS=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_IN_LAST_7_DAYS);
	
	public final static String STR_OPERATOR_ID__DATE_IS=	"ELDANEX.OPERATOR.DATE.IS";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS);

	public final static String STR_OPERATOR_ID__DATE_IS_AFTER=	"ELDANEX.OPERATOR.DATE.IS AFTER";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_AFTER=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_AFTER);
	
	public final static String STR_OPERATOR_ID__DATE_IS_EMPTY= "ELDANEX.OPERATOR.DATE.IS EMPTY";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_EMPTY=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_EMPTY);
	
	public final static String STR_OPERATOR_ID__DATE_IS_NOT_EMPTY= "ELDANEX.OPERATOR.DATE.IS NOT EMPTY";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_NOT_EMPTY=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_NOT_EMPTY);
	
	/**
	 * A separate identifier from IS AFTER, so any code that branches on IS AFTER has to list this
	 * one as well to treat both alike.
	 */
	public final static String STR_OPERATOR_ID__DATE_IS_AFTER_WITH_TIME=	"ELDANEX.OPERATOR.DATE.IS AFTER WITH TIME";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_AFTER_WITH_TIME=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_AFTER_WITH_TIME);
	
	public final static String STR_OPERATOR_ID__DATE_IS_BEFORE=	"ELDANEX.OPERATOR.DATE.IS BEFORE";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_BEFORE=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_BEFORE);
	
	/**
	 * BETWEEN identifiers name only the operator; nothing here holds the two bounds that a
	 * condition using it needs.
	 */
	public final static String STR_OPERATOR_ID__DATE_IS_BETWEEN= "ELDANEX.OPERATOR.DATE.IS BETWEEN";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_BETWEEN=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_BETWEEN);
	
	public final static String STR_OPERATOR_ID__DATE_IS_ON_OR_AFTER=	"ELDANEX.OPERATOR.DATE.IS ON OR AFTER";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_ON_OR_AFTER=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_ON_OR_AFTER);
	
	public final static String STR_OPERATOR_ID__DATE_IS_ON_OR_BEFORE=	
		"ELDANEX.OPERATOR.DATE.IS ON OR BEFORE";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_ON_OR_BEFORE=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_ON_OR_BEFORE);
	
	public final static String STR_OPERATOR_ID__DATE_IS_TODAY=	"ELDANEX.OPERATOR.DATE.IS TODAY";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_TODAY=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_TODAY);
	
	public final static String STR_OPERATOR_ID__DATE_IS_YESTERDAY= "ELDANEX.OPERATOR.DATE.IS YESTERDAY";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_YESTERDAY=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_YESTERDAY);
	
	public final static String STR_OPERATOR_ID__DATE_IS_WITHIN_30_DAYS_OF=	
		"ELDANEX.OPERATOR.DATE.IS WITHIN 30 DAYS OF";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_WITHIN_30_DAYS_OF=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_WITHIN_30_DAYS_OF);
	
	public final static String STR_OPERATOR_ID__DATE_IS_WITHIN_7_DAYS_OF=	
		"ELDANEX.OPERATOR.DATE.IS WITHIN 7 DAYS OF";
	public final static TeamsIdentifier OPERATOR_ID__DATE_IS_WITHIN_7_DAYS_OF=	
		new TeamsIdentifier(STR_OPERATOR_ID__DATE_IS_WITHIN_7_DAYS_OF);
	
	// NUMBER OPERATORS

	public final static String STR_OPERATOR_ID__NUMBER_IS=	"ELDANEX.OPERATOR.NUMBER.IS";
	/**
	 * Number operators reuse the same pattern with NUMBER as the type segment, giving
	 * "ELDANEX.OPERATOR.NUMBER.IS" here.
	 */
	public final static TeamsIdentifier OPERATOR_ID__NUMBER_IS=	
		new TeamsIdentifier(STR_OPERATOR_ID__NUMBER_IS);

	public final static String STR_OPERATOR_ID__NUMBER_IS_AT_LEAST=	"ELDANEX.OPERATOR.NUMBER.IS AT LEAST";
	public final static TeamsIdentifier OPERATOR_ID__NUMBER_IS_AT_LEAST=	
		new TeamsIdentifier(STR_OPERATOR_ID__NUMBER_IS_AT_LEAST);

	public final static String STR_OPERATOR_ID__NUMBER_IS_AT_MOST=	"ELDANEX.OPERATOR.NUMBER.IS AT MOST";
	public final static TeamsIdentifier OPERATOR_ID__NUMBER_IS_AT_MOST=	
		new TeamsIdentifier(STR_OPERATOR_ID__NUMBER_IS_AT_MOST);

	public final static String STR_OPERATOR_ID__NUMBER_IS_BETWEEN=	"ELDANEX.OPERATOR.NUMBER.IS BETWEEN";
	public final static TeamsIdentifier OPERATOR_ID__NUMBER_IS_BETWEEN=	
		new TeamsIdentifier(STR_OPERATOR_ID__NUMBER_IS_BETWEEN);

	public final static String STR_OPERATOR_ID__NUMBER_IS_EMPTY=	"ELDANEX.OPERATOR.NUMBER.IS EMPTY";
	public final static TeamsIdentifier OPERATOR_ID__NUMBER_IS_EMPTY=	
		new TeamsIdentifier(STR_OPERATOR_ID__NUMBER_IS_EMPTY);

	public final static String STR_OPERATOR_ID__NUMBER_IS_LESS_THAN=	"ELDANEX.OPERATOR.NUMBER.IS LESS THAN";
	public final static TeamsIdentifier OPERATOR_ID__NUMBER_IS_LESS_THAN=	
		new TeamsIdentifier(STR_OPERATOR_ID__NUMBER_IS_LESS_THAN);

	public final static String STR_OPERATOR_ID__NUMBER_IS_MORE_THAN=	"ELDANEX.OPERATOR.NUMBER.IS MORE THAN";
	public final static TeamsIdentifier OPERATOR_ID__NUMBER_IS_MORE_THAN=	
		new TeamsIdentifier(STR_OPERATOR_ID__NUMBER_IS_MORE_THAN);

	public final static String STR_OPERATOR_ID__NUMBER_IS_NOT=	"ELDANEX.OPERATOR.NUMBER.IS NOT";
	public final static TeamsIdentifier OPERATOR_ID__NUMBER_IS_NOT=	
		new TeamsIdentifier(STR_OPERATOR_ID__NUMBER_IS_NOT);

	public final static String STR_OPERATOR_ID__NUMBER_IS_NOT_EMPTY=	"ELDANEX.OPERATOR.NUMBER.IS NOT EMPTY";
	public final static TeamsIdentifier OPERATOR_ID__NUMBER_IS_NOT_EMPTY=	
		new TeamsIdentifier(STR_OPERATOR_ID__NUMBER_IS_NOT_EMPTY);


	// Fulltext scope ID
	public final static String STR_FULLTEXT_SCOPE_ALL_PROPERTIES= "1";
	/**
	 * Full-text scope ids are short numeric strings rather than dotted names, yet are wrapped in
	 * TeamsIdentifier the same way as the operators.
	 */
	public final static TeamsIdentifier FULLTEXT_SCOPE_ALL_PROPERTIES=	
		new TeamsIdentifier(STR_FULLTEXT_SCOPE_ALL_PROPERTIES);

	public final static String STR_FULLTEXT_SCOPE_DOCUMENT_FILE_CONTENT= "2";
	public final static TeamsIdentifier FULLTEXT_SCOPE_DOCUMENT_FILE_CONTENT=	
		new TeamsIdentifier(STR_FULLTEXT_SCOPE_DOCUMENT_FILE_CONTENT);

	public final static String STR_FULLTEXT_SCOPE_PROPERTIES_AND_CONTENT= "3";
	public final static TeamsIdentifier FULLTEXT_SCOPE_PROPERTIES_AND_CONTENT=	
		new TeamsIdentifier(STR_FULLTEXT_SCOPE_PROPERTIES_AND_CONTENT);

	/**
	 * Key strings for cached lists of search operators, scopes and plugins; renaming one changes
	 * the key under which those lists are stored and read.
	 */
	public final static String CACHE_KEY_SEARCH_OPERATORS = "SEARCH_OPERATORS";
	public final static String CACHE_KEY_SEARCH_SCOPES = "SEARCH_SCOPES";
	public final static String CACHE_KEY_SEARCH_PLUGINS = "SEARCH_PLUGINS";

    /**
     * A boxed Integer, so compare hit limits with equals; == works for 0 only because
     * Integer.valueOf caches small values.
     */
    public final static Integer UNLIMITED_MAX_HITS = Integer.valueOf(0);
    
    /**
     * 200 lies outside the default Integer.valueOf cache of -128 to 127, so another boxed 200 is
     * usually a different object and == against this constant would be false.
     */
    public final static Integer DEFAULT_MAX_HITS = Integer.valueOf(200);
    
    //Search creation types
    public static final String STR_SEARCH_CREATION_TYPE_EXPERT = "ELDANEX.SEARCH_CREATION_TYPE.EXPERT";
    /**
     * Creation types use the "ELDANEX.SEARCH_CREATION_TYPE." prefix and the same
     * string-then-identifier order as the operators.
     */
    public static final TeamsIdentifier SEARCH_CREATION_TYPE_EXPERT = new TeamsIdentifier(
            STR_SEARCH_CREATION_TYPE_EXPERT);
    public static final String STR_SEARCH_CREATION_TYPE_ADVANCED = 
        "ELDANEX.SEARCH_CREATION_TYPE.ADVANCED";
    public static final TeamsIdentifier SEARCH_CREATION_TYPE_ADVANCED = 
        new TeamsIdentifier(STR_SEARCH_CREATION_TYPE_ADVANCED);
    
    
    //Use database search plugin 
    public static final String STR_DATABASE_SEARCH_PLUGIN_ID = "ELDANEX.PLUGIN.SEARCH.DATABASE";
    /**
     * Plugin ids do not all share one prefix: database, legacy and Solr start with
     * "ELDANEX.PLUGIN.SEARCH.", while checked-out and subscribed start with "ELDANEX.PLUGIN."
     * directly, so a prefix test on the SEARCH segment would miss those two.
     */
    public static final TeamsIdentifier DATABASE_SEARCH_PLUGIN_ID = 
        new TeamsIdentifier(STR_DATABASE_SEARCH_PLUGIN_ID);

    // Use legacy search plugin
    public static final String STR_LEGACY_SEARCH_PLUGIN_ID = "ELDANEX.PLUGIN.SEARCH.LEGACY";
    public static final TeamsIdentifier LEGACY_SEARCH_PLUGIN_ID = 
        new TeamsIdentifier(STR_LEGACY_SEARCH_PLUGIN_ID);

  // Use Solr search plugin
    public static final String STR_SOLR_SEARCH_PLUGIN_ID = "ELDANEX.PLUGIN.SEARCH.SOLR.V1";
    public static final TeamsIdentifier SOLR_SEARCH_PLUGIN_ID = 
        new TeamsIdentifier(STR_SOLR_SEARCH_PLUGIN_ID);
    
  //Use Checked out Plugin 
    public static final String STR_CHECKED_OUT_SEARCH_PLUGIN_ID = "ELDANEX.PLUGIN.CHECKED OUT ASSETS";
    public static final TeamsIdentifier CHECKED_OUT_SEARCH_PLUGIN_ID = 
        new TeamsIdentifier(STR_CHECKED_OUT_SEARCH_PLUGIN_ID);
    
  //Use Subscribed Assets Plugin 
    public static final String STR_SUBSCRIBED_SEARCH_PLUGIN_ID = "ELDANEX.PLUGIN.SUBSCRIBED ASSETS";
    public static final TeamsIdentifier SUBSCRIBED_SEARCH_PLUGIN_ID = 
        new TeamsIdentifier(STR_SUBSCRIBED_SEARCH_PLUGIN_ID);
        
    //Condition types
    public static final String CONDITION_TYPE_FIXED = "fixed";
    /**
     * Condition type codes are lowercase words, like the other plain codes at the top of the
     * class.
     */
    public static final String CONDITION_TYPE_USER_SUPPLIED = "user";
    
    /**
     * The stored number is separate from the ordinal: FOLDER.ordinal() is 0 but getTypeValue()
     * returns 1, so code that needs the number should read getTypeValue, which stays the same if
     * constants are added ahead of FOLDER.
     */
    public static enum CONTEXT_TYPE {
		FOLDER(1);
		/**
		 * Set only in the constructor, and no setter exists, so each constant keeps its number.
		 */
		private int _typeValue;

		private CONTEXT_TYPE(int typeValue) {
			this._typeValue = typeValue;
		}

		public int getTypeValue() {
			return this._typeValue;
		}

	};
	
	private final static int FOLDER_TYPE = 1;

	public static final String STR_PUBLIC_CONTAINER_ROOT = "ELDANEX.PUBLIC.TREE";
	/**
	 * RootIdentifier takes the root string and a boolean; the container roots pass false, and the
	 * matching orphans roots pass true.
	 */
	public static final RootIdentifier PUBLIC_CONTAINER_ROOT = new RootIdentifier(
		STR_PUBLIC_CONTAINER_ROOT, false);

	public static final String STR_PUBLIC_ORPHANS_ROOT = "ELDANEX.PUBLIC.TREE";
	public static final RootIdentifier PUBLIC_ORPHANS_ROOT = new RootIdentifier(
		STR_PUBLIC_ORPHANS_ROOT, true);

	public static final String STR_PRIVATE_CONTAINER_ROOT = "ELDANEX.PRIVATE.TREE";
	public static final RootIdentifier PRIVATE_CONTAINER_ROOT = new RootIdentifier(
		STR_PRIVATE_CONTAINER_ROOT, false);

	public static final String STR_PRIVATE_ORPHANS_ROOT = "ELDANEX.PRIVATE.TREE";
	public static final RootIdentifier PRIVATE_ORPHANS_ROOT = new RootIdentifier(
		STR_PRIVATE_ORPHANS_ROOT, true);

	/**
	 * Facet field kinds as an enum, not strings, so a switch over them can be checked by the
	 * compiler.
	 */
	public static enum FacetFieldType {SIMPLE, DATE_RANGE, NUMERIC_RANGE, CASCADING}

	/**
	 * Saved-search retrieval levels as an enum, separate from the string codes above.
	 */
	public static enum SaveSearchRetrievalType {BASE, SORT_CONDITIONS, FULL}

	/**
	 * Key name whose value is the same as its field name.
	 */
	public static final String SEARCH_FILTERS_FILE = "SEARCH_FILTERS_FILE";

}
