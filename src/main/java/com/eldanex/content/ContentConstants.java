/*
 * Groups the string values used across the content package for content kinds, the size unit, MIME
 * types and named storage areas. The private constructor keeps the class from being instantiated.
 */
package com.eldanex.content;

/**
 * Provide general content constants.
 */

public final class ContentConstants
{
    private ContentConstants()
    {
    }

    /**
     * ContentInfoUtil lowercases both this value and the stored kind before comparing them, so a
     * kind of master or Master also counts as MASTER there.
     */
    public static final String CONTENT_KIND_MASTER = "MASTER";
    public static final String CONTENT_SUB_TYPE_CLIP = "CLIP";
    public static final String CONTENT_KIND_SUPPORTING = "SUPPORTING";
    public static final String CONTENT_KIND_THUMBNAIL = "THUMBNAIL";
    public static final String CONTENT_KIND_PREVIEW = "PREVIEW";
    public static final String CONTENT_KIND_RENDITION = "RENDITION";
    public static final String CONTENT_KIND_KEYFRAME = "KEYFRAME";
    public static final String SIZE_UNIT_BYTES = "BYTES";
    public static final String CONTENT_KIND_TRANSFORMED = "TRANSFORMED";
    /**
     * A marker string, not a registered MIME type; DEFAULT_MIME_TYPE below is the generic binary
     * type.
     */
    public static final String UNSPECIFIED_MIME_TYPE = "unspecified";
    public static final String DEFAULT_MIME_TYPE =  "application/octet-stream";
    public static final String PDF_MIME_TYPE = "application/pdf";
    public static final String JPEG_MIME_TYPE = "image/jpeg";
    public static final String MAC_RESOURCE_MIME_TYPE = "application/applefile";

    /**
     * Named area for the IMPORT working directory.
     */
    public static final String IMPORT_WORKING_DIR_NAMED_AREA = "IMPORT_WORKING_AREA";      
	
    /**
     * Named area for uploaded videofiles.	
     */
    public static final String VIDEO_FILE_STAGING_NAMED_AREA = "VIDEO_FILE_STAGING_AREA";      
	
}
