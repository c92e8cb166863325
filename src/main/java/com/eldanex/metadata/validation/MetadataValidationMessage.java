package com.eldanex.metadata.validation;

import java.io.FileNotFoundException;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.teamsi18n.TeamsPropertyResourceBundle;
import evsara.common.teamsi18n.TeamsResourceBundle;

/**
 * Class represents a validation message coming from the api. 
 * 
 */
public class MetadataValidationMessage implements ValidationMessage, Serializable {
    /**
     * Lets the static initializer report a missing bundle without failing class loading.
     */
    private static final Log log = LogFactory.getLog(MetadataValidationMessage.class);
	private static final long serialVersionUID = 1L;
	/**
	 * Prefixed to the numeric ID in toString, so ID 101 prints as "ELDANEX-101: ...".
	 */
	public static final String ELDANEX_ERROR_ID_PREFIX = "ELDANEX-";
    // categories from 100 and up

    /**
     * Validation Error ID when Metadata Fields within the a tabular field must belong to the same category.
     */
	public static final int ID_TAB_FIELDS_NOT_IN_SAME_CATEOGRY = 100;

	/**
	 * Validation Error ID when Metadata Fields within the a tabular field must belong to the same metadata table.
	 */
	public static final int ID_TAB_FIELDS_NOT_IN_SAME_DATABASE_TABLE = 101;

	/**
	 * validation Error ID when a Metadata Database table belong to a Model / Category has no table fields.
	 */
 	public static final int ID_META_TABLE_HAS_NO_FIELDS = 102;
 	/**
 	 * validation error ID when a metadata table occurs multiple times (different sequence numbers) within the same model
 	 * between tables and tabular fields.
 	 */
 	public static final int ID_META_TABLE_OCCURS_MULTIPLE_TIMES_IN_MODEL = 103;
 	/**
 	 * Tabular fields cannot be sorteable.
 	 */
 	public static final int ID_TAB_FIELDS_CANNOT_BE_SORTABLE = 104;

 	/**
 	 * Tabular Fields meta table ID and meta table SEQ must both be NULL.
 	 */
 	public static final int ID_NULL_META_TABLE_ID_AND_META_TABLE_SEQ_GT_ZERO = 105;
 	/**
 	 * Both meta tableId and meta table sequence must be only null
 	 */

 	public static final int ID_META_TABLE_ID_WITH_NULL_META_TABLE_SEQ = 106;
 	/**
 	 * You require a field (scalar) for every not-null database column (both required and editable)
 	 */
 	public static final int MODEL_SHOULD_NOT_MISS_NOTNULL_COLUMN=107;

	/**
	 * Tab field refers to a non-existent Metadata Table.
	 */
 	public static final int ID_TAB_FIELD_INVALID_TABLE = 108;

 	/**
 	 * If there are two tab groups mapped to the same table, and edited, will cause data integrety issues on write.
 	 */
 	public static final int MULTIPLE_TABULAR_GROUPS_SHOULD_NOT_MAPPED_TO_SAME_TABLE = 109;


    // editable/display field errors from 200 and up

 	/**
 	 * Editable Metadata fields must have an edit type.
 	 */

    public static final int ID_NULL_EDIT_TYPE_FOR_EDITABLE_FIELD = 200;
    /**
     * Editable Domain Fields must have edit type of ....
     */
    public static final int ID_INVALID_EDIT_TYPE_FOR_EDITABLE_DOMAINED_FIELD = 201;
    /**
     * Editable Number fields must be NumberField or Check Box.
     */
    public static final int ID_INVALID_EDIT_TYPE_FOR_NUMBER_FIELD = 202;
    /**
     * Editable Date Fields must be IDateBox or Boolean..
     */
    public static final int ID_INVALID_EDIT_TYPE_FOR_DATE_FIELD = 203;
    /**
     * Editable Char Fields must not be check box..
     */
    public static final int ID_INVALID_EDIT_TYPE_FOR_CHAR_FIELD = 204;
    /**
     * Metadata Fields that are set to Editables AND are combo types must have combo
     * or type ahead domain types assigned..
     */
    public static final int ID_INVALID_DOMAIN_FOR_COMBO_FIELD = 205;
    /**
     * Metadata Fields that are set to Editables AND are type ahead types must have TYPEAHEAD
     * or PAGED_TYPEAHEAD domain types assigned.
     */
    public static final int ID_INVALID_DOMAIN_FOR_TYPE_AHEAD_FIELD = 206;

    // database mapping errors from 300 and up


    /**
     * Error that occurs when the defined database table does not exist.
     */
    public static final int ID_TABLE_NOT_IN_DATABASE = 300;
    /**
     * Error that occurs when a column name cannot be resolved to a provider and database
     */
    public static final int ID_COLUMN_NOT_IN_DATABASE = 301;
    /**
     * Cannot map a database column without a table name
     */
    public static final int ID_DATABASE_TABLE_NAME_IS_NULL = 302;
    /**
     * Cannot define a field that maps to a database table without defining the field's ASSOCIATED_DB_COLUMN
     */
    public static final int ID_DATABASE_COLUMN_NAME_IS_NULL = 303;
    /**
     * Cannot map a field to a table column that is of a type not in the system.
     */
    public static final int ID_DATABASE_COLUMN_TYPE_UNDEFINED = 304;
    /**
     * The field and database column types must match for the mapping..
     */
    public static final int ID_DATABASE_COLUMN_TYPE_MUST_MATCH_FIELD_TYPE = 305;
    /**
     * A field that that is of type CHAR must be mapped to a CHAR datatype column.
     */
    public static final int ID_FIELD_TYPE_CHAR_MUST_HAVE_DATABASE_CHAR_TYPE = 306;
    /**
     * A field that that is of type CHAR must be mapped to a CHAR data type column
     * that has a length equal to or greater than the CHAR fields length.
     */
    public static final int ID_FIELD_TYPE_CHAR_MUST_HAVE_LENGTH_LESS_THAN_DATABASE_FIELD_LENGTH = 307;
    /** A field that that is of type NUMBER must be mapped to a DB NUMBER type column  */
    public static final int ID_FIELD_TYPE_NUMBER_MUST_HAVE_DATABASE_NUMBER_TYPE = 308;
    /** A field that that that is mapped using the DB column "UOI_ID" cannot be editable.
     * This is used to prevent field renaming without removing the UOI_ID column mapping on save */
    public static final int ID_FIELD_WITH_COLUMN_UOI_ID_CANNOT_BE_EDITABLE = 309;

    /** a table and column cannot appear more than once in a model */
    public static final int ID_TABLE_AND_COLUMN_CANNOT_APPEAR_MORE_THAN_ONCE_IN_MODEL = 310;

    /** Two fields mapped to the same table and column cannot be of different types */
    public static final int ID_SAME_TABLE_AND_COLUMN_FIELD_MAPPING_MUST_HAVE_SAME_FIELD_TYPE = 311;

    /** A field should be required if the database column for the field is NOT NULL in the database. */
    public static final int FIELD_SHOULD_REQUIRED_FOR_NOT_NULL_COLUMN=312;

    // domained field errors from 400 and up
    /**
     * If a domained field is isDomained=TRUE, then it must have a valid DomainID for any
     * type of domained field. PICK_xxx, PagedPICK_xxx, LOOKUP_xxxx, GDH_xxxx, etc.
     */

    public static final int ID_IS_DOMAINED_FIELDS_MUST_HAVE_VALID_DOMAIN_ID = 400;

    /**
     * If a domained field has a domain name defined then the field must have isDomained set to true
     */

    public static final int ID_DOMAIN_ID_FIELD_MUST_HAVE_IS_DOMAINED_SET = 401;
    /**
     * The given DomainID does not exist in the database
     */
    public static final int ID_DOMAIN_ID_INVALID = 402;
    /**
     * Domained fields must take their values (scalar) and display values (non-scalar) from different database columns.
     * PagedTypeAhead/TypeAhead are the exceptions to this rule. Also, UomId columns for tabular fields can map to the same column.
     */
    public static final int ID_DOMAINED_FIELDS_MUST_HAVE_NON_NULL_DOMAIN_COLUMNS = 403;
    /**
     * The query for finding domain key/values for a field was not valid.
     */
    public static final int ID_DOMAIN_QUERY_INVALID = 404;
    /**
     * The domain key has no values in a domain.
     */
    public static final int ID_DOMAIN_QUERY_RETURNS_NO_RESULTS = 405;
    /**
     * A domain's date type must match it's field data type.
     */
    public static final int ID_DOMAIN_DATATYPE_DOES_NOT_MATCH_FIELD_DATATYPE = 406;


  /**
     * The domain's data type is invalid
     */
    public static final int DOMAIN_DATA_TYPE_INVALID = 407;
    /**
     * An implementation class for a Java domain is invalid
     */
    public static final int ID_DOMAIN_IMPLEMENTATION_CLASS_INVALID=408;



    // display field errors from 500

    // Field is displayable but not enabled. 
    public static final int ID_FIELD_IS_DISPLAYABLE_BUT_IS_NOT_ENABLED = 500;
    /** a field that is not displayable cannot be set to editable */
    public static final int ID_FIELD_IS_EDITABLE_BUT_NOT_DISPLAYABLE = 501;

    // model to category linkages errors from 600 and up

    public static final int ID_MODEL_MAPPED_TO_CATEGORY_WITH_NO_FIELDS = 600;
    /**
     * IDs are grouped into hundreds by area; a new ID should go into the block for its area and
     * must not reuse a number.
     */
    public static final int ID_CATEGORY_NAME_CANNOT_OCCUR_MULTIPLE_TIMES_IN_MODEL = 601;
    public static final int ID_FIELD_MAPPED_TO_MODEL_MORE_THAN_ONCE=602;
	/**
	 * Sequence numbers for a specific model must be unique
	 */
    public static final int ID_SEQUENCE_NUMBERS_DUPLICATED_IN_MODEL_TO_CATEGORY_MAPPING = 603;
    /**Sequence numbers for a metadata table must be unique for a category 
     * */
    public static final int ID_META_TABLE_SEQUENCE_NUMBERS_DUPLICATED_IN_CATEGORY = 604;
    /** Field prompt must be unique within a model*/
    public static final int ID_FIELD_PROMPT_DUPLICATED_IN_MODEL = 605;
    /**error message when the same field prompt appears more than onces in a model but it is mapped to different column for two fields.
     */
    public static final int ID_FIELD_PROMPT_MAPPED_TO_DIFFERENT_DB_TABLE_COLUMN = 606;
    
    // model deletion errors from 700 and up
    /**
     * Cannot delete a model with assets
     */
    public static final int ID_MODEL_ASSOCIATED_WITH_ASSETS_CANNOT_BE_DELETED=700;
    /**
     * Cannot delete a model currently in use by saved searches. Will not affect actual assets if other searches return asset
     */
    public static final int ID_MODEL_DELETION_ASSOCIATED_WITH_SEARCHES=701;
    /**
     * Cannot delete a metadata field that is currently in use by saved searches.
     */
    public static final int ID_SCALAR_FIELD_DELETION_ASSOCIATED_WITH_SEARCHES=702;
    
    /**
     * Cannot delete a tabular field that is currently in use by saved searches.
     */
    public static final int ID_TABULAR_FIELD_DELETION_ASSOCIATED_WITH_SEARCHES=703;
    
    /**
     * Cannot remove searchability from a field that is currently in use by a saved search.
     */
    public static final int ID_SCALAR_FIELD_SEARCHABLE_ASSOCIATED_WITH_SEARCHES=704;
    
    /**
     * Cannot remove searchability from a field that is currently in use by a saved search.
     */
    public static final int ID_TABULAR_FIELD_SEARCHABLE_ASSOCIATED_WITH_SEARCHES=705;
    
    /**
     * Cannot delete tab group  fields that is currently in use by a saved search
     */
    public static final int ID_TABULAR_FIELD_GROUP_DELETION_ASSOCIATED_WITH_SEARCHES=706;
    
    /**
     * Cannot change a model's type if assets are associated with it.
     */
    public static final int ID_MODEL_WITH_ASSETS_CANNOT_BE_CHANGED_TYPE=707;
    
    
    
    // meta data reference validation rules from 900
    public static final int ID_NO_METADATA_REFERENCE_TABLES_EXIST = 900;
    
    /**
     * The 900 block skips 901 and 902.
     */
    public static final int ID_ERROR_IN_SOLR_CONFIGURE_DATABASES = 903;
    
    public static final int ID_SOLR_NEEDS_REINDEXED = 904;
    
    
    // sucess add/update/delete from 1000 and up
    public static final int ID_MODEL_ADD = 1000;
    /**
     * Success IDs step by ten per object kind; add, update and delete take the last digit 0, 1 and
     * 2.
     */
    public static final int ID_MODEL_UPDATE = 1001;
    public static final int ID_MODEL_DELETE = 1002;

    public static final int ID_CATEGORY_ADD = 1010;
    public static final int ID_CATEGORY_UPDATE = 1011;
    public static final int ID_CATEGORY_DELETE = 1012;

    public static final int ID_MODEL_CATEGORY_MAP_ADD = 1020;
    public static final int ID_MODEL_CATEGORY_MAP_UPDATE = 1021;
    public static final int ID_MODEL_CATEGORY_MAP_DELETE = 1022;

    public static final int ID_METADATA_FIELD_ADD = 1030;
    public static final int ID_METADATA_FIELD_UPDATE = 1031;
    public static final int ID_METADATA_FIELD_DELETE = 1032;

    public static final int ID_METADATA_TABLE_ADD = 1040;
    public static final int ID_METADATA_TABLE_UPDATE = 1041;
    public static final int ID_METADATA_TABLE_DELETE = 1042;

    public static final int ID_METADATA_TABLE_FIELD_ADD = 1043;
    public static final int ID_METADATA_TABLE_FIELD_UPDATE = 1044;
    public static final int ID_METADATA_TABLE_FIELD_DELETE = 1045;
    /**
     * Metadata table fields share the 1040 block with tables, as 1043 to 1045; 1046 is their
     * duplicate ID.
     */
    public static final int ID_METADATA_TABLE_FIELD_ID_DUPLICATE  = 1046;

    public static final int ID_CATEGORY_FIELD_MAP_ADD = 1050;
    public static final int ID_CATEGORY_FIELD_MAP_UPDATE = 1051;
    public static final int ID_CATEGORY_FIELD_MAP_DELETE = 1052;

    public static final int ID_LOOKUP_DOMAIN_ADD = 1060;
    public static final int ID_LOOKUP_DOMAIN_UPDATE = 1061;
    public static final int ID_LOOKUP_DOMAIN_DELETE = 1062;

    //errors for add/update/delete
    public static final int ID_MODEL_ADD_ERROR = 1100;
    /**
     * Error IDs mirror the success IDs plus 100, so 1001 becomes 1101.
     */
    public static final int ID_MODEL_UPDATE_ERROR = 1101;
    public static final int ID_MODEL_DELETE_ERROR = 1102;

    /**
     * the legacy model could not be mapped to an existing model.
     */
    public static final int ID_LEGACY_ERROR = 1103;

    /**
     * legacy mapping error - field is mapped to model twice
     */
    public static final int ID_LEGACY_DUPLICATE_ERROR=1104;
    
    /**
     * An error found while converting from legacy to new model.
     */
    public static final int ID_LEGACY_TO_MODEL_ERROR = 1105;
    
    /**ID/Name cannot be empty.
     *  Used when in case of update whenever previously existing Id or Name is deleted from description box and saved. */
    public static final int ID_EMPTY = 1108;
    /**
     * 1106 and 1107 are not used.
     */
    public static final int NAME_EMPTY = 1109;

    public static final int ID_CATEGORY_ADD_ERROR = 1110;
    public static final int ID_CATEGORY_UPDATE_ERROR = 1111;
    public static final int ID_CATEGORY_DELETE_ERROR = 1112;

    public static final int ID_MODEL_CATEGORY_MAP_ADD_ERROR = 1120;
    public static final int ID_MODEL_CATEGORY_MAP_UPDATE_ERROR = 1121;
    public static final int ID_MODEL_CATEGORY_MAP_DELETE_ERROR = 1122;

    public static final int ID_METADATA_FIELD_ADD_ERROR = 1130;
    public static final int ID_METADATA_FIELD_UPDATE_ERROR = 1131;
    public static final int ID_METADATA_FIELD_DELETE_ERROR = 1132;

    public static final int ID_METADATA_TABLE_ADD_ERROR = 1140;
    public static final int ID_METADATA_TABLE_UPDATE_ERROR = 1141;
    public static final int ID_METADATA_TABLE_DELETE_ERROR = 1142;

    public static final int ID_METADATA_TABLE_FIELD_ADD_ERROR = 1143;
    public static final int ID_METADATA_TABLE_FIELD_UPDATE_ERROR = 1144;
    public static final int ID_METADATA_TABLE_FIELD_DELETE_ERROR = 1145;

    public static final int ID_CATEGORY_FIELD_MAP_ADD_ERROR = 1150;
    public static final int ID_CATEGORY_FIELD_MAP_UPDATE_ERROR = 1151;
    public static final int ID_CATEGORY_FIELD_MAP_DELETE_ERROR = 1152;

    public static final int ID_LOOKUP_DOMAIN_ADD_ERROR = 1160;
    public static final int ID_LOOKUP_DOMAIN_UPDATE_ERROR = 1161;
    public static final int ID_LOOKUP_DOMAIN_DELETE_ERROR = 1162;


    
    /**
     * Fields in a cascading domain groups cannot be domained.
     */
    public static final int ID_CASCADING_FIELD_CANNOT_BE_DOMAINED=1170;
    
    /**
     * A Cascading Level cannot be added.
     */
    public static final int ID_CASCADING_GROUP_ADD_ERROR=1171;
    
    /**
     * A Cascading Level cannot be updated.
     */
    public static final int ID_CASCADING_GROUP_UPDATE_ERROR=1172;
    
    /**
     * A Cascading Level cannot be removed.
     */
    public static final int ID_CASCADING_GROUP_DELETE_ERROR=1173;
    
    /**
     * Fields in a cascading level cannot have the same sequence number.
     */
    public static final int ID_CASCADING_GROUP_ELEMENTS_CANNOT_HAVE_SAME_SEQUENCE=1174;
    
    /**
     * Fields in a cascading level cannot have the same domain column.
     */
    public static final int ID_CASCADING_GROUP_ELEMENTS_CANNOT_HAVE_SAME_DOMAIN_COLUMN=1175;
    
    
    /**
     * Domained fields in a cascading level must take their values (scalar) and display values (non-scalar) from different database columns.
     * PagedTypeAhead/TypeAhead are the exceptions to this rule.
     */
    public static final int ID_CASCADING_FIELDS_MUST_HAVE_NON_NULL_DOMAIN_COLUMNS = 1176;
    
    /**
     * Fields in a cascading level must have the same domain ID. 
     */
    public static final int ID_CASCADING_GROUP_ID_INVALID = 1177;
    /**
     * Domain Fields in a cascading level must be NumberField
     */
    public static final int ID_CASCADING_METADATA_FIELD_DATA_TYPE_INVALID=1178;
    /**
     * An editable cascading level field must be a combo box or domain combo box.
     */
    public static final int ID_CASCADING_METADATA_FIELD_EDIT_TYPE_INVALID=1179;
    /**
     * No. of top level elements must be 1.
     */
    public static final int ID_CASCADING_GROUP_NO_OF_ELEMENTS_ARE_INVALID=1180;
    /**
     * For a dependent cascading level there must be more than one element
     */
    public static final int ID_CASCADING_GROUP_NO_OF_ELEMENTS_SHOULD_BE_MORE_THAN_ONE=1181;
    
    /**Parent Lookup Table must be in same as child Lookup Table
     * 
     */
    public static final int ID_CASCADING_GROUP_DOMAIN_TABLE_INVALID=1182;

    /**
     * Restriction on field required and restriction id are invalid.
     */
    public static final int ID_FIELD_RESTRICTION_REQUIRED_INVALID=1190;
    
    /**
     * Restriction on field required and restriction id are invalid.
     */
    public static final int ID_FIELD_RESTRICTION_ID_INVALID=1191;
    
    /**
     * Multilingual validation errors start with 1200.
     */
    public static final int ID_MULTILINGUAL_INVALID_TABLE=1200;
    /**
     * The multilingual IDs run in the 1200 block.
     */
    public static final int ID_MULTILINGUAL_INVALID_COLUMN=1201;
    public static final int ID_MULTILINGUAL_NO_TABLE_SPECIFIED=1202;
    public static final int ID_MULTILINGUAL_INVALID_QUERY=1203;
    /**
     * Either a model or category or both should have multilingual turned on.
     */
    public static final int ID_MULTILINGUAL_INCONSISTENT_SETTINGS=1204;
    /**
     * you cannot search on field under a multi language category.
     */
    public static final int ID_MULTILINGUAL_INVALID_METADATA_TYPE=1205;
    /**
     * Base name of the bundle that is loaded once, for the default locale, when the class is first
     * loaded.
     */
    private static final String BUNDLE_NAME = "MetadataValidationMessages";
    /**
     * Stays null if loading fails; getString checks for that rather than throwing.
     */
    private static ResourceBundle resourceBundle = null;

    static{

        // Both lookup failures are logged but not rethrown, so a missing bundle does not stop the
        // class from loading.
        try {
			resourceBundle = TeamsPropertyResourceBundle
					.getBundle(BUNDLE_NAME, Locale.getDefault(),
							TeamsResourceBundle.DIR_TEAMS_I18N_DATA);
		}
		catch (MissingResourceException mre) {
			log.error("Cannot locate bundle " + BUNDLE_NAME);
		}
		catch (FileNotFoundException fnf) {
			log.error("Cannot locate bundle " + BUNDLE_NAME);
		}

    }


    /**
     * Always returns text and never throws for a missing key or bundle; problems come back as
     * readable placeholder messages.
     */
    public static String getString(String key) {
    	if(resourceBundle!=null){
	        try {
	            return resourceBundle.getString(key);
	        } catch (MissingResourceException e) {
	            // A missing key yields a marker string that names the key, so the gap can be seen
	            // in the output.
	            return "** "+key + " IS MISSING MESSAGE IN " + BUNDLE_NAME +".properties;";
	        }
    	}
    	// Reached only when the static initializer could not load the bundle.
    	return "Resource Bundle " + BUNDLE_NAME + " could not be located. Description is not available";
    }

    
    public static final String ERROR_STR="ERROR";
    
    public static final String WARNING_STR="WARNING";
    
    public static final String INFO_STR="INFO";

    /**
     * The three severities; toString maps each one to the matching string constant above.
     */
    public enum Severity { WARNING, ERROR, INFO }

    private int _id;
    private String _description;
    private Object[] _messageParams;
    private Severity _severity;



    
    /**
     * No-argument constructor; it leaves severity null, and toString then fails on the switch.
     */
    public MetadataValidationMessage() {
    }

    /**
     * Leaves the description null; it can be set later through setDescription.
     */
    public MetadataValidationMessage(int id, Severity sev) {
        this._id = id;
        this._severity = sev;
    }
    
    public MetadataValidationMessage(int id, String desc, Severity sev) {
        this._id = id;
        this._description = desc;
        this._severity = sev;
    }

    /**
     * Builds "ELDANEX-<id>: <SEVERITY>: <text>", for example "ELDANEX-300: ERROR: ...". Switching
     * on a null severity throws NullPointerException.
     */
    public String toString() {
    	
        String severityStr = null;
    	String validationDesc = null;
		
    	switch (_severity) {
            case ERROR:
                severityStr = ERROR_STR;
                break;
            case INFO:
                severityStr = INFO_STR;
                break;
            case WARNING:
                severityStr = WARNING_STR;
                break;
		}
    	
		// Without params the description is used as is, so MessageFormat quoting and braces in it
		// are not processed.
		if(_messageParams == null){	
	        	validationDesc = _description;
	    }
    	else{
	    	// With params the description is a MessageFormat pattern: "{0} bad" with {"x"} gives
	    	// "x bad". A null description throws here.
	    	MessageFormat formatter = new MessageFormat(_description);
	    	validationDesc = formatter.format(_messageParams);
	    }
        
        return ELDANEX_ERROR_ID_PREFIX + _id+": "+severityStr+": " + validationDesc;
    }


    /**
     * Same text rule as toString, without the ID and severity prefix.
     */
    public String getFormattedDescription(){
    	
    	String validationDesc = null;
    	
    	if(_messageParams == null){	
    		validationDesc = _description;
    	}
    	else{
    		MessageFormat formatter = new MessageFormat(_description);
    		validationDesc = formatter.format(_messageParams);
    	}
    	
    	return validationDesc;
    }
    public int getId() {
        return _id;
    }

    public void setId(int _id) {
        this._id = _id;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String _description) {
        this._description = _description;
    }


    public Severity getSeverity() {
        return _severity;
    }

    public void setSeverity(Severity _severity) {
        this._severity = _severity;
    }
    
    public Object[] getMessageParams(){
    	return _messageParams;
    }
    
    public void setMessageParams(Object[] params){
    	this._messageParams= params;
    }
    
    /**
     * Returns true if both IDs and severities are the same.
     */
    @Override
    public boolean equals(Object o) {
    	boolean isEqual = false;

    	if (o instanceof MetadataValidationMessage){
    		MetadataValidationMessage testMessage = (MetadataValidationMessage)o;

    		if (_id == testMessage._id && _severity == testMessage._severity) isEqual = true;
    	}

    	return isEqual;
    }

    /**
     * Built from the ID and severity, the same values that equals compares.
     */
    @Override
    public int hashCode() {
    	return 31 * _id + (_severity == null ? 0 : _severity.hashCode());
    }

}
