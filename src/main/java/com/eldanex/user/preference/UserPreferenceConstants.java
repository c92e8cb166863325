/*
 * Holds only public static final values: XML element and attribute names for serialized
 * preferences, dot-separated preference ID strings, preference type labels, and a default template
 * identifier. Apart from building that identifier, nothing is computed here. The string values,
 * not the constant names, are what other code compares, and several names differ from their
 * values, so search by value when tracing a stored key.
 */
package com.eldanex.user.preference;

import com.eldanex.entity.TeamsNumberIdentifier;

public class UserPreferenceConstants {

	// XML field names
	public static final String PREFERENCE = "PREFERENCE";
	/**
	 * PREFERENCE, PREFERENCE_ELEMENT and PREFERENCE_VALUE are three distinct tag names, so code
	 * that writes these tags and code that reads them must use the same constant for each level.
	 */
	public static final String PREFERENCE_ELEMENT = "PREFERENCE_ELEMENT";
	/**
	 * This is an element name, distinct from PREFERENCE_VALUE_ATTRIB below, which names the
	 * attribute "VALUE".
	 */
	public static final String PREFERENCE_VALUE = "PREFERENCE_VALUE";
	/**
	 * This names the ID attribute itself, so do not confuse it with the PREFERENCE_ID_* constants
	 * further down, which are ID values rather than attribute names.
	 */
	public static final String PREFERENCE_ID_ATTRIB = "PREFERENCE_ID";
	/**
	 * Despite its prefix, this is the attribute name "TYPE", not one of the PREFERENCE_TYPE_* type
	 * values declared later.
	 */
	public static final String PREFERENCE_TYPE_ATTRIB = "TYPE";
	public static final String PREFERENCE_VALUE_ATTRIB = "VALUE";
	/**
	 * Like any XML attribute, the sort index travels as text and must be parsed back to a number
	 * when read.
	 */
	public static final String PREFERENCE_SORT_INDEX_ATTRIB = "SORT_INDEX";

	/**
	 * Creative center preferences
	 */
	public static final TeamsNumberIdentifier DEFAULT_TEMPLATE_ID = new TeamsNumberIdentifier(Long.valueOf(1L));

	/**
	 * Preference IDs use the form ELDANEX.PREFERENCE.<AREA>.<NAME>. Keep each one unique, because
	 * the ID is what looks up the stored value.
	 */
	public static final String PREFERENCE_ID_COLLABORATION_SEND_APP_NOTIFICATIONS = "ELDANEX.PREFERENCE.COLLABORATION.SEND_APP_NOTIFICATIONS";

	/**
	 * Lightbox and sidebar keep separate visibility and size keys, and the values spell IS_VISIBLE
	 * where the constant names say ISVISIBLE.
	 */
	public static final String PREFERENCE_ID_LIGHTBOX_ISVISIBLE = "ELDANEX.PREFERENCE.LIGHTBOX.IS_VISIBLE";
	public static final String PREFERENCE_ID_LIGHTBOX_SIZE = "ELDANEX.PREFERENCE.LIGHTBOX.SIZE";

	public static final String PREFERENCE_ID_SIDEBAR_ISVISIBLE = "ELDANEX.PREFERENCE.SIDEBAR.IS_VISIBLE";
	public static final String PREFERENCE_ID_SIDEBAR_SIZE = "ELDANEX.PREFERENCE.SIDEBAR.SIZE";
	public static final String PREFERENCE_ID_SIDEBAR_DEFAULTTAB = "ELDANEX.PREFERENCE.SIDEBAR.DEFAULT_TAB";

	/**
	 * Gallery View Preferences
	 */
	public static final String PREFERENCE_ID_GALLERYVIEW_ITEMWIDTH = "ELDANEX.PREFERENCE.GALLERYVIEW.ITEM_WIDTH";
	/**
	 * ITEMS_PER_PAGE also appears under RESULTSVIEW and CREATIVEREVIEW, so each area's page size
	 * is a separate key.
	 */
	public static final String PREFERENCE_ID_GALLERYVIEW_ITEMSPERPAGE = "ELDANEX.PREFERENCE.GALLERYVIEW.ITEMS_PER_PAGE";
	public static final String PREFERENCE_ID_GALLERYVIEW_NUMBEROFFIELDSTOSHOW = "ELDANEX.PREFERENCE.GALLERYVIEW.NUMBER_OF_FIELDS_TO_SHOW";
	/**
	 * NUMBER_OF_LINES_TO_SHOW recurs under SPREADSHEETVIEW, OBJECTINSPECTOR and OBJECTEDITOR, and
	 * only the area segment tells those keys apart.
	 */
	public static final String PREFERENCE_ID_GALLERYVIEW_NUMBEROFLINESTOSHOW = "ELDANEX.PREFERENCE.GALLERYVIEW.NUMBER_OF_LINES_TO_SHOW";
	public static final String PREFERENCE_ID_GALLERYVIEW_SHOWFIELDLABELS = "ELDANEX.PREFERENCE.GALLERYVIEW.SHOW_FIELD_LABELS";
	/**
	 * DISPLAYED_FIELDS likewise repeats for the spreadsheet, inspector, editor, import and
	 * advanced search areas, so each view's field list is stored under its own key.
	 */
	public static final String PREFERENCE_ID_GALLERYVIEW_DISPLAYEDFIELDS = "ELDANEX.PREFERENCE.GALLERYVIEW.DISPLAYED_FIELDS";
	/**
	 * Gallery sorting has its own field and order keys, separate from the SEARCH sort keys at the
	 * end of the class, so the two can hold different settings.
	 */
	public static final String PREFERENCE_ID_GALLERYVIEW_SORT_BY_FIELD = "ELDANEX.PREFERENCE.GALLERYVIEW.SORT_BY_FIELD";
	public static final String PREFERENCE_ID_GALLERYVIEW_SORT_ORDER = "ELDANEX.PREFERENCE.GALLERYVIEW.SORT_ORDER";

	/**
	 * Spreadsheet View Preferences
	 */
	public static final String PREFERENCE_ID_SPREADSHEETVIEW_NUMBEROFLINESTOSHOW = "ELDANEX.PREFERENCE.SPREADSHEETVIEW.NUMBER_OF_LINES_TO_SHOW";
	public static final String PREFERENCE_ID_SPREADSHEETVIEW_DISPLAYEDFIELDS = "ELDANEX.PREFERENCE.SPREADSHEETVIEW.DISPLAYED_FIELDS";

	/**
	 * Object Inspector Preferences
	 */
	public static final String PREFERENCE_ID_OBJECTINSPECTOR_NUMBEROFLINESTOSHOW = "ELDANEX.PREFERENCE.OBJECTINSPECTOR.NUMBER_OF_LINES_TO_SHOW";
	public static final String PREFERENCE_ID_OBJECTINSPECTOR_DISPLAYEDFIELDS = "ELDANEX.PREFERENCE.OBJECTINSPECTOR.DISPLAYED_FIELDS";

	/**
	 * Object Editor Preferences
	 */
	public static final String PREFERENCE_ID_OBJECTEDITOR_NUMBEROFLINESTOSHOW = "ELDANEX.PREFERENCE.OBJECTEDITOR.NUMBER_OF_LINES_TO_SHOW";
	public static final String PREFERENCE_ID_OBJECTEDITOR_DISPLAYEDFIELDS = "ELDANEX.PREFERENCE.OBJECTEDITOR.DISPLAYED_FIELDS";

	/**
	 * Import Preferences
	 */
	public static final String PREFERENCE_ID_IMPORT_DISPLAYEDFIELDS = "ELDANEX.PREFERENCE.IMPORT.DISPLAYED_FIELDS";

	/**
	 * Keyword Search Editor Preferences
	 */
	public static final String PREFERENCE_ID_KEYWORDSEARCH_SELECTEDSCOPE = "ELDANEX.PREFERENCE.KEYWORDSEARCH.SELECTED_SCOPE";

	/**
	 * Advanced Search Configuration Preferences
	 */
	public static final String PREFERENCE_ID_ADVANCEDSEARCHCONFIGURATION_DISPLAYED_FIELDS = "ELDANEX.PREFERENCE.ADVANCEDSEARCH.CONFIGURATION.DISPLAYED_FIELDS";
	/**
	 * These two IDs have five dot segments, ADVANCEDSEARCH then CONFIGURATION, rather than the
	 * four-part form described above, and the SHOW.FIELDS.* IDs do the same. Code that splits an
	 * ID on dots cannot assume a fixed segment count.
	 */
	public static final String PREFERENCE_ID_ADVANCEDSEARCHCONFIGURATION_DISPLAY_KEYWORD_SEARCH_FIELD = "ELDANEX.PREFERENCE.ADVANCEDSEARCH.CONFIGURATION.DISPLAY_KEYWORD_SEARCH_FIELD";
	
	
	/**
	 * Search Preferences
	 */
	public static final String PREFERENCE_ID_SEARCH_MAX_SEARCH_RESULT_COUNT = "ELDANEX.PREFERENCE.SEARCH.MAX_SEARCH_RESULT_COUNT";

	/**
	 * Welcome screen reset preferences - General
	 */
	public static final String PREFERENCE_ID_GENERAL_RESET_DONT_SHOW_WELCOME_SCREEN_OPTION = "ELDANEX.PREFERENCE.RESET.DONT_SHOW_OPTIONS";

	
	/**
	 * Export Content Order Preferences - General
	 */
	public static final String PREFERENCE_ID_GENERAL_PRESERVE_EXPORT_CONTENT_ORDER = "ELDANEX.PREFERENCE.EXPORT.PRESERVE_EXPORT_CONTENT_ORDER";
	
	/*
	 * Show Fields - Import
	 */
	public static final String PREFERENCE_ID_SHOW_FIELDS_IMPORT = "ELDANEX.PREFERENCE.SHOW.FIELDS.IMPORT";

	/**
	 * Show Fields - Edit
	 */
	public static final String PREFERENCE_ID_SHOW_FIELDS_EDIT = "ELDANEX.PREFERENCE.SHOW.FIELDS.EDIT";

	/**
	 * Show Fields - Inspector
	 */
	public static final String PREFERENCE_ID_SHOW_FIELDS_INSPECTOR = "ELDANEX.PREFERENCE.SHOW.FIELDS.INSPECTOR";

	/**
	 * Creative Review - Show Completed Review preference
	 */
	public static final String PREFERENCE_ID_SHOW_COMPLETED_REVIEW = "ELDANEX.PREFERENCE.CREATIVEREVIEW.SHOW_REVIEW_COMPLETED";

	/**
	 * Creative Review - Show Completed Tasks preference
	 */
	public static final String PREFERENCE_ID_SHOW_COMPLETED_TASK = "ELDANEX.PREFERENCE.CREATIVEREVIEW.SHOW_TASK_COMPLETED";

	/**
	 * Search Results - Search Filter preferences
	 */
	public static final String PREFERENCE_ID_SEARCH_FILTER = "ELDANEX.PREFERENCE.SEARCH_FILTERS";

	/**
	 * Search Results - Show Facets Always preference
	 */
	public static final String PREFERENCE_ID_SHOW_FACETS_ON_SEARCH = "ELDANEX.PREFERENCE.SEARCH.FACETS.SHOW_ALWAYS";

	/**
	 * Localization preferences - General
	 */
	public static final String PREFERENCE_ID_GENERAL_SYSTEM_LOCALE = "ELDANEX.PREFERENCE.GENERAL.SYSTEM_LOCALE";
	/**
	 * The value ends in PREFERRED_METADATA_LOCALES even though the constant says LANGUAGES, and
	 * lookups go by the value.
	 */
	public static final String PREFERENCE_ID_GENERAL_METADATA_LANGUAGES = "ELDANEX.PREFERENCE.GENERAL.PREFERRED_METADATA_LOCALES";
	
	/**
	 * This is named as a group, yet it shares the ELDANEX.PREFERENCE. prefix with the preference
	 * IDs, so its value must stay distinct from every one of them.
	 */
	public static final String PREFERENCE_ID_GROUP_GENERAL = "ELDANEX.PREFERENCE.GROUP.GENERAL";

	/**
	 * Preference types
	 */
	public static final String PREFERENCE_TYPE_MODEL = "MODEL";
	/**
	 * Type labels are exact strings, and several contain a space, as in "FIELD GROUP", which must
	 * be kept as written.
	 */
	public static final String PREFERENCE_TYPE_FIELDGROUP = "FIELD GROUP";
	/**
	 * "FIELD" is a prefix of "FIELD GROUP", so a startsWith test would accept both, while equals
	 * keeps them apart.
	 */
	public static final String PREFERENCE_TYPE_FIELD = "FIELD";
	public static final String PREFERENCE_TYPE_TABLE = "TABLE";
	public static final String PREFERENCE_TYPE_CONTAINER = "CONTAINER";
	public static final String PREFERENCE_TYPE_FILTER = "FILTER";
	public static final String PREFERENCE_TYPE_SECURITYPOLICY = "SECURITY POLICY";
	public static final String PREFERENCE_TYPE_USER_BRANDING = "USER BRANDING";
	public static final String PREFERENCE_TYPE_DATE_RANGE = "DATE RANGE";
	/**
	 * This label spells ADVANCED SEARCH CONFIGURATION with spaces, whereas the related IDs above
	 * use ADVANCEDSEARCH.CONFIGURATION with a dot.
	 */
	public static final String PREFERENCE_TYPE_ADVANCEDSEARCHCONFIGURATION = "ADVANCED SEARCH CONFIGURATION";

	/**
	 * Security policy preferences - General
	 */
	public static final String PREFERENCE_ID_GENERAL_PREFERRED_SECURITY_POLICIES = "ELDANEX.PREFERENCE.GENERAL.PREFERRED_SECURITY_POLICIES";
	/**
	 * This is a separate key from the GENERAL one above, differing in its area segment as well as
	 * its name.
	 */
	public static final String PREFERENCE_ID_SHOW_PREFERRED_SECURITY_POLICIES = "ELDANEX.PREFERENCE.SHOW.PREFERRED_SECURITY_POLICIES";

	/**
	 * Preference to store show enable folder view open by default
	 */
	public static final String PREFERENCE_ID_GENERAL_OPEN_FOLDER_VIEW_ON_STARTUP = "ELDANEX.PREFERENCE.GENERAL.OPEN_FOLDER_VIEW_ON_STARTUP";

	/**
	 * Preferences for Result view.
	 */
	public static final String PREFERENCE_ID_RESULTSVIEW_ITEMSPERPAGE = "ELDANEX.PREFERENCE.RESULTSVIEW.ITEMS_PER_PAGE";
	
	/**
	 * Global Search - Generate Suggestions
	 */
	public static final String PREFERENCE_ID_SEARCH_GENERATE_SUGGESTIONS = "ELDANEX.PREFERENCE.SEARCH.GENERATE_SUGGESTIONS";
	
	/**
	 * Creative Review - Items per page
	 */
	public static final String PREFERENCE_ID_CREATIVE_REVIEW_ITEMSPERPAGE = "ELDANEX.PREFERENCE.CREATIVEREVIEW.ITEMS_PER_PAGE";

	/**
	 * General/Advanced Preference for seen drag hint
	 */
	public static final String PREFERENCE_ID_GENERAL_SEEN_DRAG_HINT = "ELDANEX.PREFERENCE.GENERAL.SEEN_DRAG_HINT";

	/**
	 * General/Advanced Preference for delete options
	 */
	public static final String PREFERENCE_ID_DELETE_OPTIONS = "ELDANEX.PREFERENCE.DELETE_OPTIONS";

	/**
	 * General/Advanced Preference for duplicate options
	 */
	public static final String PREFERENCE_ID_DUPLICATE_OPTIONS = "ELDANEX.PREFERENCE.DUPLICATE_OPTIONS";

	/**
	 * Preferred home screen widgets
	 */
	public static final String PREFERENCE_ID_HOME_SCREEN_WIDGETS = "ELDANEX.PREFERENCE.HOME_SCREEN_WIDGETS";

	/**
	 * User's preference for sidebar lightbox width
	 */
	public static final String PREFERENCE_ID_SIDEBAR_HTML5_SIZE = "ELDANEX.PREFERENCE.SIDEBAR.HTML5_SIZE";
	
	/**
	 * Object Inspector Preferences
	 */
	public static final String PREFERENCE_ID_HIDE_EMPTY_FIELDS = "ELDANEX.PREFERENCE.OBJECTINSPECTOR.HIDE_EMPTY_FIELDS";
	/**
	 * The value drops the SHOW prefix of the constant name and ends in PREFERRED_FIELDS_ONLY, and
	 * like HIDE_EMPTY_FIELDS it sits in the OBJECTINSPECTOR area.
	 */
	public static final String PREFERENCE_ID_SHOW_PREFERRED_FIELDS_ONLY = "ELDANEX.PREFERENCE.OBJECTINSPECTOR.PREFERRED_FIELDS_ONLY";
	/**
	 * The value ends in SHOW_TRANSLATIONS, without METADATA.
	 */
	public static final String PREFERENCE_ID_SHOW_METADATA_TRANSLATIONS = "ELDANEX.PREFERENCE.OBJECTINSPECTOR.SHOW_TRANSLATIONS";

	/**
	 * Default mode to open the Gallery View in
	 */
	public static final String PREFERENCE_ID_GALLERYVIEW_DEFAULT_VIEW_MODE = "ELDANEX.PREFERENCE.GALLERYVIEW.DEFAULT_VIEW_MODE";
	
	/**
	 * Search - Imported In Last
	 */
	public static final String PREFERENCE_ID_SEARCH_MY_IMPORTED_DATE_RANGE = "ELDANEX.PREFERENCE.SEARCH.MY_IMPORTED_DATE_RANGE";

	/**
	 * Search - Sorting
	 */
	public static final String PREFERENCE_ID_SEARCH_SORT_FIELD = "ELDANEX.PREFERENCE.SEARCH.SORT_FIELD";
	/**
	 * This is stored separately from SORT_FIELD, so a sort field and its order are two independent
	 * lookups.
	 */
	public static final String PREFERENCE_ID_SEARCH_SORT_ORDER = "ELDANEX.PREFERENCE.SEARCH.SORT_ORDER";
}
