/*
 * Gathers fixed names shared by the transformer code: enums for mode, visibility, type and detail
 * level, identifiers of built-in transformers, implementation class names and type strings. A few
 * static methods read live settings through Preferences, so unlike the constants their results can
 * change between calls. TRANSFORMER_TYPE refers to string constants declared further down. This
 * works because those are compile-time constant Strings, whose values are fixed regardless of
 * declaration order.
 */
package com.eldanex.transformer;

import com.eldanex.common.prefs.Preferences;
import com.eldanex.entity.TeamsIdentifier;

import java.util.Map;

public final class TransformerConstants {

    public enum TRANSFORMER_MODE {
        IMPORT,
        EXPORT,
        EXPORT_JOB,
        MANAGED_DIRECTORY
    }

    public enum PUBLIC_FLAG {
        PUBLIC,
        PRIVATE,
        BOTH
    }

    /**
     * Each type carries a stored string; the first three reuse the type constants below, so
     * getStringValue matches those plain strings exactly.
     */
    public static enum TRANSFORMER_TYPE
    {
        ASSET(TransformerConstants.ASSET_TRANSFORMER_TYPE),
        JOB(TransformerConstants.JOB_TRANSFORMER_TYPE),
        MANAGED_DIRECTORY(TransformerConstants.MANAGED_DIRECTORY_TYPE),
        ALL("ALL"),
        /**
         * BOTH carries the same "ALL" string as ALL, so code comparing getStringValue treats the
         * two alike, while name() and == still tell them apart.
         */
        @Deprecated
        BOTH("ALL");
        
        private String stringValue;
        
        TRANSFORMER_TYPE(String stringValue){
            this.stringValue=stringValue;
        }
        
        public String getStringValue(){
            return this.stringValue;  
        } 
    }
    
    public enum TRANSFORMER_DETAIL {
        FULL, PARTIAL, VIEWABLE, EDITABLE
    }
    
    /**
     * Identifiers of built-in transformers, each built once when the class loads and shared by
     * every caller.
     */
    public static final TeamsIdentifier TRANSFORMER_ID__CONVERT_TO_TEXT        = new TeamsIdentifier("ELDANEX.TRANSFORMER.CONVERTTOTXT");
    public static final TeamsIdentifier TRANSFORMER_ID__XML_TO_ASCII        = new TeamsIdentifier("ELDANEX.TRANSFORMER.XML TO ASCII");
    public static final TeamsIdentifier TRANSFORMER_ID__ZIP_COMPRESSION     = new TeamsIdentifier("ELDANEX.TRANSFORMER.ZIP COMPRESSION");
    public static final TeamsIdentifier TRANSFORMER_ID__DEFAULT_ZIP_COMPRESSION     = new TeamsIdentifier("ELDANEX.TRANSFORMER.ZIP COMPRESSION.DEFAULT");
    public static final TeamsIdentifier TRANSFORMER_ID__JAR_COMPRESSION     = new TeamsIdentifier("ELDANEX.TRANSFORMER.JAR COMPRESSION");
    public static final TeamsIdentifier TRANSFORMER_ID__EMAIL_DELIVERY     = new TeamsIdentifier("ELDANEX.TRANSFORMER.E-MAIL");
    public static final TeamsIdentifier TRANSFORMER_ID__MAC_BINARY     = new TeamsIdentifier("ELDANEX.TRANSFORMER.MACBINARY");
    public static final TeamsIdentifier TRANSFORMER_ID__PDF_TO_TEXT     = new TeamsIdentifier("ELDANEX.TRANSFORMER.PDF TO TEXT");
    public static final TeamsIdentifier TRANSFORMER_ID_WRITE_METADATA     = new TeamsIdentifier("ELDANEX.TRANSFORMER.WRITE METADATA");
    public static final TeamsIdentifier TRANSFORMER_ID_PROFILE_DOWNLOAD     = new TeamsIdentifier("ELDANEX.TRANSFORMER.PROFILE.DOWNLOAD");
    /**
     * Unlike the identifiers above, this is a plain reassignable String, so callers must wrap it
     * in a TeamsIdentifier where one is needed.
     */
    public static String TRANSFORMER_ID_EMAIL_URL     = "ELDANEX.TRANSFORMER.PROFILE.E-MAILURL";
    
    public static final String DEFAULT_EXPORT_CLIP_TRANSCODE_JOB = "DEFAULT_EXPORT_CLIP_TRANSCODE_JOB";
    public static final String DEFAULT_EXPORT_CLIP_TRANSCODE_JOB_SUFFIX = "_EXPORT_CLIP_TRANSCODE_JOB";

    public static final String EDITABLE_STRING ="EDITABLE";
    public static final String READONLY_STRING ="READONLY";

    public static final String ASSET_TRANSFORMER_TYPE ="ASSET_CONTENT";
    public static final String JOB_TRANSFORMER_TYPE ="JOB";
    public static final String MANAGED_DIRECTORY_TYPE ="MANAGED_DIRECTORY";

    public static final TeamsIdentifier TRANSFORMER_ID_STAGING_VIDEO_DEFAULT = new TeamsIdentifier(
            "ELDANEX.TRANSFORMER.STAGING.VIDEO.DEFAULT");

    
    public static final String ASCII_FILE_NAME_PREFIX = "ImageTransform";
   
    /**
     * Reads the timeout in seconds, defaulting to 300, and multiplies by 1000 to return
     * milliseconds, so the default yields 300000. The multiplication happens in int before
     * widening to long, so a setting above 2147483 seconds wraps around.
     */
    public static long getDefaultTransformerTimeout() { return (Preferences.getIntPreference("TRANSFORMER","CONFIG","DEFAULT_TIMEOUT_IN_SEC", 300) * 1000); }
    
    /**
     * Looks up CONTENT/CONFIG/VIDEO_FILE_STAGING_AREA on each call; no default is supplied here.
     */
    public static String getVideoFileStagingArea() { return Preferences.getPreference("CONTENT","CONFIG","VIDEO_FILE_STAGING_AREA"); }
    
    // Default Deliver to You tube values.
    public static String TRANSFORMER_ID_DELIVER_YOUTUBE = "ELDANEX.TRANSFORMER.PROFILE.DELIVER.YOUTUBE";
    public static String TRANSFORMER_DELIVER_YOUTUBE_IMP_CLASS = "com.eldanex.server.transformer.impl.DelivertoYouTubeTransformer";
    public static String TRANSFORMER_EXPORT_JOB_DELIVER_YOUTUBE_IMP_CLASS = "com.eldanex.server.transformer.impl.DelivertoYouTubeExportJobTransformer";
   
    
    
    public static final TeamsIdentifier TRANSFORMER_ID_DELIVER_YOUTUBE_EXPORT_JOB        = new TeamsIdentifier("ELDANEX.TRANSFORMER.DELIVER TO YOUTUBE EXPORT JOB");
    public static Integer DELIVER_YOUTUBE_WRAPPER_ID     = 18;
    public static String TRANSFORMER_ID_PDF_CONTACT_SHEET     = "ELDANEX.TRANSFORMER.PDFCONTACTSHEET";
    
    /**
     * All members are static, so an instance carries no state.
     */
    public TransformerConstants()
    {
        
    }
    /**
     * Returns every preference under the VIDEO scope and TRANSCODE namespace as one map, fetched
     * anew on each call.
     */
    public static Map<String, Object> getVideoTranscodeResourceEntries() {
        String scope = "VIDEO";
        String namespace = "TRANSCODE";
     
        
        Map<String, Object> transCodeEntries = Preferences.getAllPreferences(scope, namespace);
  
        
        return transCodeEntries;
    }
}
