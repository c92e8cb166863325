package com.eldanex.metadata;

import com.eldanex.entity.TeamsIdentifier;

/**
 * Constants, enumerations for metadata
 * 
 */
public final class MetadataConstants 
{
    public static final String DATA_TYPE_BLOB = "BLOB";
    public static final String DATA_TYPE_CLOB = "CLOB";
    public static final String DATA_TYPE_STRING = "CHAR";
    public static final String DATA_TYPE_DATE = "DATE";
    public static final String DATA_TYPE_NUMBER = "NUMBER";
    public static final String DATA_TYPE_FLOAT = "FLOAT";
    public static final String DATA_TYPE_LONG = "LONG";
    public static final String DATA_TYPE_INTEGER= "INTEGER";
    public static final String PG_DATABASE_TYPE_VARCHAR="character varying";
    public static final String PG_DATABASE_TYPE_STRING="bpchar";
    public static final String PG_DATABASE_TYPE_TIMESTAMP="timestamp without time zone";
 
    //type of Lookupdomain field
    public static final String EDIT_URL_LINK = "URLLink";
    
    // lookup domain edit types
    public static final String EDIT_TYPE_COMBO = "COMBO";
    public static final String EDIT_TYPE_COMBO_NOTNULL = "COMBO_NOTNULL";
    public static final String EDIT_TYPE_DATE = "DATE";
    public static final String EDIT_TYPE_SIMPLE = "SIMPLE";
    public static final String EDIT_TYPE_TEXTAREA = "TEXTAREA";
    public static final String EDIT_TYPE_CASCADING = "CASCADING";
    public static final String EDIT_TYPE_TYPE_AHEAD = "TYPE_AHEAD";
    public static final String EDIT_TYPE_CASCADING_TYPE_AHEAD = "CASCADING_TYPE_AHEAD";
    public static final String EDIT_TYPE_PASSWORD = "PASSWORD";

    // database types
    public static final String DATABASE_TYPE_CHAR = "CHAR";
    public static final String DATABASE_TYPE_DEC = "DEC";
    public static final String DATABASE_TYPE_DECIMAL = "DECIMAL";
    public static final String DATABASE_TYPE_NUMERIC = "NUMERIC";
    public static final String DATABASE_TYPE_DOUBLE = "DOUBLE";
    public static final String DATABASE_TYPE_FLOAT = "FLOAT";
    public static final String DATABASE_TYPE_INT = "INT";
    public static final String DATABASE_TYPE_REAL = "REAL";
    public static final String DATABASE_TYPE_DATE = "DATE";
    
    // database types
    public static final String DATA_TYPE_VARCHAR = "VARCHAR";
    public static final String DATA_TYPE_VARCHAR2 = "VARCHAR2";
    public static final String DATA_TYPE_NVARCHAR = "NVARCHAR";
    public static final String DATA_TYPE_NCHAR = "NCHAR";
    public static final String DATA_TYPE_CHARACTER = "CHARACTER";
    public static final String DATA_TYPE_NVARCHAR2 = "NVARCHAR2";
    
    // SQL Server database types
    public static final String DATA_TYPE_NUMERIC = "NUMERIC";
    public static final String DATA_TYPE_BIGINT = "BIGINT";
    public static final String DATA_TYPE_DATETIME = "DATETIME";
    
    // column names
    public static final String COLUMN_NAME = "COLUMN_NAME";
    public static final String TYPE_NAME = "TYPE_NAME";
    
    public static final String ORACLE_DATABASE_TYPE_NUMBER = "NUMBER";
    public static final String DATABASE_TYPE_TIMESTAMP = "TIMESTAMP";
    public static final String HANA_DATABASE_TYPE_TIMESTAMP = "TIMESTAMP";
    public static final String HANA_DATABASE_TYPE_STRING = "STRING";
    public static final String ORACLE_DATABASE_TYPE_CLOB = "CLOB";
    public static final String ORACLE_DATABASE_TYPE_LONG = "LONG";
    public static final String ORACLE_DATABASE_TYPE_BLOB = "BLOB";
    public static final String ORACLE_DATABASE_TYPE_RAW = "RAW";
    public static final String SQLSERVER_DATABASE_TYPE_MONEY= "MONEY";
    public static final String SQLSERVER_DATABASE_TYPE_TEXT= "TEXT";
    public static final String SQLSERVER_DATABASE_TYPE_IMAGE= "IMAGE";
    public static final String SQLSERVER_DATABASE_TYPE_VARBINARY= "VARBINARY";
    
    public static final String STR_DEFAULT_MODEL_ID = "ELDANEX.MODEL.DEFAULT";
    /**
     * Each string id above is also kept as a TeamsIdentifier so callers can compare against either
     * form.
     */
    public static final TeamsIdentifier DEFAULT_MODEL_ID = new TeamsIdentifier(
            STR_DEFAULT_MODEL_ID);
    public static final String STR_PROJECT_MODEL_ID = "ELDANEX.MODEL.PROJECT";
    public static final TeamsIdentifier PROJECT_MODEL_ID = new TeamsIdentifier(
            STR_PROJECT_MODEL_ID);
    public static final String STR_COMMENT_MODEL_ID = "ELDANEX.MODEL.COMMENTS";
    public static final TeamsIdentifier COMMENT_MODEL_ID = new TeamsIdentifier(
            STR_COMMENT_MODEL_ID);
    public static final String STR_CONTAINER_MODEL_ID = "ELDANEX.MODEL.CONTAINER";
    public static final TeamsIdentifier CONTAINER_MODEL_ID = new TeamsIdentifier(
            STR_CONTAINER_MODEL_ID);
    public static final String STR_PARTICIPANT_MODEL_ID = "ELDANEX.MODEL.PARTICIPANT";
    public static final TeamsIdentifier PARTICIPANT_MODEL_ID = new TeamsIdentifier(
            STR_PARTICIPANT_MODEL_ID);
    
    //default hierarchical lookup manager
    public static final String DEFAULT_CASCADING_DOMAIN_MANAGER_CLASS  ="com.eldanex.server.metadata.admin.entity.DefaultCascadingDomainManager";
    

    // MetadataTableId and MetadataFieldName
    public static final String METADATA_TABLE = "METADATA_TABLE";
    public static final String LOOKUP_DOMAIN_TABLE = "LOOKUP_DOMAIN_TABLE";
    public static final String TABULAR_TABLE = "TABULAR_METADATA_TABLE";
    
    
    //Metadata field id for the image field group
    public static final String METADATA_FIELD_GROUP_IMAGE_ID =  "ELDANEX.CATEGORY.IMAGE ATTRIBUTES";
    // Metadata field id for the illustrator field group
    public static final String METADATA_FIELD_GROUP_ILLUSTRATOR_ID =  "ELDANEX.CATEGORY.ILLUSTRATOR ATTRIBUTES";
    
    // Declare MODEL type
    public static final String MODEL_STR = "MODEL";
    
    //Declare FIELD type
    public static final String FIELD_STR = "FIELD";
    
    // defining metadata field datatype
    public static final String DATA_TYPE_TEXT = "TEXT";
    
    /**
     * Date pattern strings for SimpleDateFormat-style formatting; "HH" is the 24-hour clock.
     */
    public static final String LOOKUPDOMAIN_TABLE_DEFAULT_DATE_INSERT_FORMAT = "dd-MMM-yyyy";
    
    public static final String LOOKUPDOMAIN_DISPLAY_VALUE_DEFAULT_RETRIEVE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";


	/**
	 * isDateDatabaseType will inspect the type to see if it can be matched to
	 * a date or timestamp type and returns true if so, false otherwise.
	 * 
	 * @param type -  data base type
	 * @return True if the type is matched, false otherwise.
	 */
	public static final boolean isDateDatabaseType(String type)
	{
		boolean isDate = false;
		// Every check below is a case-insensitive substring test, so a null type throws
		// NullPointerException.
		String typeUpperCase = type.toUpperCase();
		// Substring match: "DATETIME" and "TIMESTAMP WITH TIME ZONE" both count as dates.
		if(typeUpperCase.indexOf(DATABASE_TYPE_DATE) != -1 || typeUpperCase.indexOf(DATABASE_TYPE_TIMESTAMP) != -1) {
			isDate = true;
		}
		return isDate;
	}
	
	/**
	 * isCharacterDatabaseType will inspect the type to see if it can be matched to
	 * char.
	 * 
	 * @param type -  data base type
	 * @return True if the type is matched, false otherwise.
	 */
	public static final boolean isCharacterDatabaseType(String type)
	{
		boolean isCharacter = false;
		String typeUpperCase = type.toUpperCase();
		// Substring match: "VARCHAR2", "NCHAR" and "CHARACTER" all count as character types.
		if(typeUpperCase.indexOf(DATABASE_TYPE_CHAR) != -1) {
			isCharacter = true;
		}
		return isCharacter;
	}
	
	

	/**
	 * isNumericDatabaseType will inspect the type to see if it can be
	 * matched to any numeric type
	 * 
	 * @param type -  data base type
	 * @return True if the type is matched, false otherwise.
	 * 
	 */
	public static final boolean isNumericDatabaseType(String type)
	{
		boolean isNumeric = false;
		String typeUpperCase = type.toUpperCase();
		// Substring match is broad: "INT" also matches "BIGINT", "SMALLINT" and "INTERVAL", and
		// "DEC" matches "DECIMAL".
		if(typeUpperCase.indexOf(DATABASE_TYPE_DEC) != -1 || typeUpperCase.indexOf(DATABASE_TYPE_NUMERIC) != -1 || 
		   typeUpperCase.indexOf(DATABASE_TYPE_DOUBLE) != -1 || typeUpperCase.indexOf(DATABASE_TYPE_FLOAT) != -1 ||
		   typeUpperCase.indexOf(DATABASE_TYPE_INT) != -1 || typeUpperCase.indexOf(DATABASE_TYPE_REAL) != -1|| 
		   typeUpperCase.indexOf(ORACLE_DATABASE_TYPE_NUMBER) != -1 || typeUpperCase.indexOf(SQLSERVER_DATABASE_TYPE_MONEY) != -1) { 
			isNumeric = true;
		}
		return isNumeric;
	}
	
	
	
	/**
	 * isBlobDatabaseType will inspect the type to see if this is a BLOB type
	 * field.
	 * 
	 * @param type - data base type
	 * @return True if the type is matched, false otherwise.
	 */
	public static final boolean isBlobDatabaseType(String type)
	{
		boolean isBlob = false;
		String typeUpperCase = type.toUpperCase();
		// "RAW" also matches "LONG RAW", so such a type counts as a blob here.
		if( typeUpperCase.indexOf(ORACLE_DATABASE_TYPE_BLOB) != -1 
			|| typeUpperCase.indexOf(ORACLE_DATABASE_TYPE_RAW) != -1
			|| typeUpperCase.indexOf(SQLSERVER_DATABASE_TYPE_IMAGE) != -1
			|| typeUpperCase.indexOf(SQLSERVER_DATABASE_TYPE_VARBINARY) != -1)
		{
			isBlob = true;
		}
		return isBlob;
	}
	
	/**
	 * isClobDatabaseType will inspect the type to see if this is a CLOB type
	 * field.
	 * 
	 * @param type - data base type
	 * @return True if the type is matched, false otherwise.
	 */
	public static final boolean isClobDatabaseType(String type)
	{
		boolean isClob = false;
		String typeUpperCase = type.toUpperCase();
		if( typeUpperCase.indexOf(ORACLE_DATABASE_TYPE_CLOB) != -1 
			|| typeUpperCase.indexOf(ORACLE_DATABASE_TYPE_LONG) != -1
			|| typeUpperCase.indexOf(SQLSERVER_DATABASE_TYPE_TEXT) != -1)
		{
			isClob = true;
		}
		return isClob;
	}
	
	
	
	/**
	 * isClobDatabaseType will inspect the type to see if this is a CLOB type
	 * field.
	 * 
	 * @param type
	 *            -  data base type
	 * @return True if the type is matched, false otherwise.
	 */
	public static final boolean isClobDatabaseType(String type, int colLength)  {
		boolean isClob = false;
		String typeUpperCase = type.toUpperCase();
		if (typeUpperCase.indexOf(ORACLE_DATABASE_TYPE_CLOB) != -1
				|| typeUpperCase.indexOf(ORACLE_DATABASE_TYPE_LONG) != -1 
				|| typeUpperCase.indexOf(SQLSERVER_DATABASE_TYPE_TEXT) != -1 || 
				(typeUpperCase.indexOf(DATA_TYPE_VARCHAR) != -1 && colLength == -1)) {
			isClob = true;
		}
		return isClob;
	}


    
}
