/*
 * Holds the shared constants of the legacy export layer: descriptor file names and output modes,
 * element type codes, named-area keys, replaceable parameter keys, legacy error codes, and the
 * pieces that make up media manager and email URLs.
 */
package com.eldanex.export.legacy;

/**
 * All the constants are declared here.
 * 
 */
public class ExportConstants
{
    // Export descriptor file names and output modes.
    public static String EXPORT_DESCRIPTOR_FILENAME_XML = "assetProperties.xml";
    /**
     * Unlike the rest, the two descriptor file names are not final, so any code can reassign them
     * and every later reader sees the new value.
     */
    public static String EXPORT_DESCRIPTOR_FILENAME_CSV = "assetProperties.csv";
    public enum EXPORT_OUTPUT_MODE{CONTENT, METADATA, BOTH};

    // Export element types.
    public static final String EXPORT_ELEMENT_TYPE__ASSET = "UOI";
    /**
     * "SET" and "SEARCH" are the same literal type strings that the legacy helper writes into
     * build list elements, next to "UOI" for assets.
     */
    public static final String EXPORT_ELEMENT_TYPE__SET = "SET";
    public static final String EXPORT_ELEMENT_TYPE__SEARCH = "SEARCH";
    public static final String EXPORT_ELEMENT_TYPE__STATIC_TEXT = "STXT";
    public static final String EXPORT_ELEMENT_TYPE__EXTERNAL_PROGRAM = "EXTPROG";

    // Keys of the named export area.
     public static final String NAMED_AREA_COMPONENT = "CONTENT";
     public static final String NAMED_AREA_KEY = "CONFIG";
     public static final String NAMED_AREA_DEFAULT_NAME = "DEFAULT_EXPORT_AREA";

    // Replaceable parameter keys.
    public static final String REPLACEABLE_PARAM__EXPORT_LIST_NAME = "export_list_name";
    public static final String REPLACEABLE_PARAM__EXPORT_JOB_ID = "export_job_id";
    public static final String REPLACEABLE_PARAM__NAME = "name";
    public static final String REPLACEABLE_PARAM__DIR = "dir";

    // Legacy error codes.
    public static final int LEGACY_ERROR_CODE__SUCCESS = 0;
    /**
     * Zero means success; every other code here is a nonzero status number.
     */
    public static final int LEGACY_ERROR_CODE__EXPORT_LIST_ERROR = 1114424;
    public static final int LEGACY_ERROR_CODE__ITEM_FAILED_ERROR = 1114434;
    public static final int LEGACY_ERROR_CODE__CONTENT_FAILED_ERROR = 2031618;

    /**
     * The page path ends with "?", so a query string made of key, SEPERATOR and value pairs joined
     * by AMPERSAND can be appended directly, for example viewname=assetAndFolderViewer.
     */
    public static final String MEDIA_MANAGER_PAGE = "/mediamanager/ux/index.jsp?";
    public static final String OTMM_EXPORT_URL_QUERY = "/?p=collection%2Furl_selection%2F";
    public static final String VIEW_NAME ="viewname";
    public static final String EMAIL_URL_VIEW_NAME = "assetAndFolderViewer";
    public static final String EMAIL_URL_PROPERTY_KEY = "emailurlid";
    public static final String SEPERATOR = "=";
    public static final String AMPERSAND = "&";

    public static final int FROM_ADDRESS = 4;
    public static final int EMAIL_HOST_SERVER = 9;
    public static final int EMAIL_BODY = 8;

    public static final String EXPORT = "EXPORT";
    public static final String SERVER = "SERVER";
    public static final String EMAIL_URL_GENERATOR = "EMAIL_URL_GENERATOR_IMPL";

}
