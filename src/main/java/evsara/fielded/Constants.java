/*
 * Shared constants for the fielded package: eight integer codes ending in _E, string names for
 * columns, tables and flag values, three datatype names and two model-scope names. Every member is
 * public static final, so the values are compile-time constants that other classes read directly.
 */
package evsara.fielded;

public class Constants {
	/**
	 * The eight _E codes run consecutively from 851969 to 851976, so a new code placed after them
	 * would continue at 851977.
	 */
	public static final int GET_FIELDS_FOR_MODEL_E = 851969;
	public static final int GET_MODELS_E = 851970;
	public static final int GET_CATEGORIES_E = 851971;
	public static final int GET_LOOKUP_VALS_E = 851972;
	public static final int GET_PROPERTIES_FOR_MODEL_E = 851973;
	public static final int GET_PLAYERS_E = 851974;
	public static final int GET_PLAYER_MAP_E = 851975;
	public static final int GET_LOOKUP_VALS_FOR_SEARCHABLES_AND_EDITABLES_E = 851976;
	public static final String FIELDED = "FIELDED"; 

	/**
	 * From ID through MODELS, each value is exactly the constant's own name.
	 */
	public static final String ID = "ID";
	public static final String NAME = "NAME";
	public static final String MODEL_ID = "MODEL_ID";
	public static final String TABLE_NAME = "TABLE_NAME";
	public static final String COLUMN_NAME = "COLUMN_NAME";
	public static final String DATATYPE = "DATATYPE";
	public static final String IS_SEARCHABLE = "IS_SEARCHABLE";
	public static final String IS_DISPLAYABLE = "IS_DISPLAYABLE";
	public static final String IS_SORTABLE = "IS_SORTABLE";
	public static final String IS_EDITABLE = "IS_EDITABLE";
	public static final String HAS_DOMAIN = "HAS_DOMAIN";
	public static final String IS_METADATA = "IS_METADATA";
	public static final String IS_REQUIRED = "IS_REQUIRED";
	public static final String IS_ANALYTICS = "IS_ANALYTICS";
	public static final String PROMPT = "PROMPT";
	public static final String SEQUENCE_NUM = "SEQUENCE_NUM";
	public static final String SUB_SEQUENCE_NUM = "SUB_SEQUENCE_NUM";
	public static final String CATEGORY_ID = "CATEGORY_ID";
	public static final String HINT = "HINT";
	public static final String EDIT_TYPE = "EDIT_TYPE";
	public static final String META_TABLE_ID = "META_TABLE_ID";
	public static final String DATALENGTH = "DATALENGTH";
	public static final String DOMAIN_QUERY = "DOMAIN_QUERY";
	public static final String FIELDED_MODEL_COLUMNS = "FIELDED_MODEL_COLUMNS";
	public static final String META_TABLES = "META_TABLES";
	public static final String MODELS = "MODELS";
	/**
	 * CATEGORIES is the exception: its value has a COL_ prefix that the constant name lacks.
	 */
	public static final String CATEGORIES = "COL_CATEGORIES";
	public static final String YES = "Y";
	public static final String NO = "N"; 
	public static final String DATE = "DATE";
	public static final String CHAR = "CHAR";
	public static final String NUMBER = "NUMBER";
	public static final String FMC = "FMC";
	public static final String MT = "MT";
	public static final String ASSET_MODELS = "Asset";
	public static final String SEARCHABLE_MODELS = "Search";
	/**
	 * DEFAULT_MODEL is defined from ASSET_MODELS, so it resolves to "Asset", and any change to
	 * ASSET_MODELS changes the default too.
	 */
	public static final String DEFAULT_MODEL = ASSET_MODELS;
}
