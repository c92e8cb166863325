package com.eldanex.solr;

import com.eldanex.common.MetadataFieldConstants;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;

import java.util.BitSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SolrUtils {
	
	//logging utility
	private final static Log log = LogFactory.getLog(SolrUtils.class);	
	
    private static final String SOLR_DYN_FIELD_UNDERSCORE_ESCAPE = "_5F";

    private static final String SOLR_DYN_FIELD_PERIOD_ESCAPE = "_2E";

    private static final String SOLR_DYN_FIELD_SPACE_ESCAPE = "_20";

    /**
     * Tests if the specified Table Data Type represent Text Data Type in Teams DB.
     *
     * @param dataType column data type
     * @return true if the data type represents Text data.
     */
    public static boolean isTextField(String dataType) {

        boolean isText = false;

        // Comparison is exact and case-sensitive; a null dataType throws NullPointerException.
        if (dataType.equals("CLOB") || dataType.equals("CHAR")) {
            isText = true;
        }

        return isText;
    }

    /**
     * Converts a Teams Metadata Field Id to a SOLR Dynamic Field Name.
     * In addition to converting the Metadata Field Id to a dynamic Solr field name
     * SolrConstants.DYN_FIELD_TYPE is used to determine the suffix to
     * apply.  By definition a string is a dynamic field that will not undergo tokenization.
     *
     * @param fieldId hierarchicalId for the Metadata field
     * @param dataType table column data type
     * @param fieldTraits Bitset containing metadata field traits
     * @param solrType dynamic field type
     * @return solr dynamic field instance suitable for a solr query
     * @throws BaseTeamsException
     */
    public static String convertFieldname(TeamsIdentifier fieldId, String dataType,
    		BitSet fieldTraits, SolrConstants.DYN_FIELD_TYPE solrType) throws BaseTeamsException {

    	String solrFieldname = generateDynamicFieldname( fieldId, dataType, fieldTraits, solrType );
        return solrFieldname;
    }


    /**
     * Don't use this class directly.
     */
    private SolrUtils(){};


     /**
     * This routine genertates the Solr dynamic field name to be used
     * as a "column name" in a Solr document.
     *
     * @param metadataFieldId representing the Metadata field object
     * @param dataType the data type for the Metadata field.
     * @param fieldTraits the BitSet containing the various traits for the field
     * @param dynamicFieldType the field type to which the metadata field shall be targeted
     * @return String representing the Solr dynamic Field name.
     */
    private static String generateDynamicFieldname(TeamsIdentifier metadataFieldId, String dataType,
                                                  BitSet fieldTraits, SolrConstants.DYN_FIELD_TYPE dynamicFieldType) throws BaseTeamsException{

        // The asset id maps to a fixed field name with no escaping and no type suffix.
        if ( metadataFieldId.equalsId(MetadataFieldConstants.METADATA_FIELD_ID__ASSET_ID)) {
            return( "uoi_id" );
        }

        StringBuffer dynamicFieldNameBuffer = new StringBuffer();
        dynamicFieldNameBuffer.append( getFilteredFieldName( metadataFieldId ));
        dynamicFieldNameBuffer.append( getFieldExtension( dataType, fieldTraits, dynamicFieldType ));

        return( dynamicFieldNameBuffer.toString() );
    }


     /**
     * This routine returns the filtered Metadata Field Name to be used as a
     * "key" in a Solr document.  The filtering escapes any underscore, period
     * and space characters within the name, so that the underscore can be
     * used to delimit the Solr dynamic field type.
     *
     * @param metadataFieldId the TeamsIdentifier instance for the metadata field.
     * @return String representing the filtered Metadata field object.
     */
    private static String getFilteredFieldName(TeamsIdentifier metadataFieldId) {

        String filteredFieldName = null;
        filteredFieldName = metadataFieldId.asString();
        // Underscores are escaped first. If they were escaped after the other replacements, the
        // underscores inside "_2E" and "_20" would be escaped again. For example, "a_b.c" becomes
        // "a_5Fb_2Ec".
        filteredFieldName = filteredFieldName.replaceAll( "\\_", SOLR_DYN_FIELD_UNDERSCORE_ESCAPE );
        filteredFieldName = filteredFieldName.replaceAll( "\\.", SOLR_DYN_FIELD_PERIOD_ESCAPE );
        filteredFieldName = filteredFieldName.replaceAll( " ", SOLR_DYN_FIELD_SPACE_ESCAPE );
        return( filteredFieldName );
    }

    /**
     * This routines decides which dynamic field extension to
     * append onto the end of the Metadata field name.
     *
     * @param dataType designates the field type
     * @param fieldTraits the BitSet containing the sundry traits for the field
     * @param dynamicFieldType the field type to which the metadata field shall be targeted
     * @return the extension for the dynamic field.
     * @throws BaseTeamsException if the field data type cannot be determined.
     */
    private static String getFieldExtension(String dataType, BitSet fieldTraits, SolrConstants.DYN_FIELD_TYPE dynamicFieldType ) throws BaseTeamsException {

        // trait bits: 1 = domain, 3 = keyword searchable, 4 = restricted, 5 = value set
        boolean isKeywordSearchable = fieldTraits.get( 3 );
        boolean isRestricted = fieldTraits.get( 4 );

        String sExtension = null;

        // The empty and restricted field types ignore the traits and data type completely, so they
        // never get a sort or key suffix.
        if( dynamicFieldType == SolrConstants.ISEMPTY_DYN_FIELD ) {
            return( "_empty" );
        } else if( dynamicFieldType == SolrConstants.RESTRICTED_DYN_FIELD) {
            return( "_text" );
        } else if (fieldTraits.get( 1 ) == true) {
            // domain value.
            if (dynamicFieldType == SolrConstants.DOMAIN_DYN_FIELD || dynamicFieldType == SolrConstants.FACET_DYN_FIELD || dynamicFieldType == SolrConstants.SORT_DYN_FIELD) {
                sExtension = "_domain_value";
            }
            else {
                // Early returns skip the sort and key suffixes below; only branches that set
                // sExtension get them.
                return( "_string" );  // this cannot be tokenized
            }
        } else if( fieldTraits.get( 5 ) == true ) {
            if( dynamicFieldType == SolrConstants.DOMAIN_DYN_FIELD || dynamicFieldType == SolrConstants.SORT_DYN_FIELD ) {
                sExtension = "_domain_value";
            } else if (dynamicFieldType == SolrConstants.FACET_DYN_FIELD) {
                return( "_facet" );
            } else {
                return( "_string" );  // this cannot be tokenized
            }
        } else if( dataType.equals( "CLOB" ) || dataType.equals( "CHAR" ) ) {
            if (dynamicFieldType == SolrConstants.FACET_DYN_FIELD) {
                return( "_facet" );
            }

            if (dynamicFieldType == SolrConstants.CISTRING_DYN_FIELD) {
                 sExtension = "_cistring";
            }else{
                // Text columns go to a tokenized field unless a case-insensitive string field is
                // requested.
                sExtension = "_text";  // this will be tokenized
            }
        } else if( dataType.equals( "DATE" )) {
            sExtension = "_date";
        } else if( dataType.equals( "FLOAT" )) {
            sExtension = "_float";
        } else if( dataType.equals( "NUMBER" ) || dataType.equals( "NUMERIC" ) ) {
            sExtension = "_double";
        } else if( dataType.equals( "INTEGER" ) ) {
            sExtension = "_int";
        } else if( dataType.equals( "LONG" ) ) {
            sExtension = "_long";
        } else {
            throw new BaseTeamsException( "message.error.search.metadata.datatype.unsupported",
                                          "unsupported data type [" + dataType + "]" );
        }

        //sort field <type>_sort.
        if(dynamicFieldType == SolrConstants.SORT_DYN_FIELD){
            // Sort fields never get the "_key" prefix, even when the field is keyword searchable.
            return(sExtension+"_sort");
        }

        // Restricted fields never get the "_key" prefix. For example, a keyword-searchable,
        // unrestricted INTEGER field yields "_key_int".
        if( isKeywordSearchable && !isRestricted) {

           // keyword searchable extension.
           return(   "_key" + sExtension );
        } else {

            return( sExtension );
        }

    }



    /**
     * Add the collection or Core name to a solr server URL
     * Expected solr server url like is http://[host]:[port]/solr/ or http://[host]:[port]/solr
     *
     * @param solrUrl
     * @return root server url with "core name" (e.g, otmm core) appended in the end
     */
    public static String addCoreNameToSolrUrl(String solrUrl)
    {
        if ( solrUrl==null) {
            return null;
        }

        StringBuilder sb = new StringBuilder( solrUrl.trim() );

        if ( sb.lastIndexOf( "/" ) != ( sb.length() - 1 ) ) {
            sb.append( "/" );
        }

        sb.append( "otmm" );

        return sb.toString();
    }

}
