package com.eldanex.common;

/**
 * Static holder for various content type constants.  Only provides static 
 * final String values.
 */
public final class ContentTypeConstants
{
    public static final String IMAGE_CONTENT_TYPE = "BITMAP";
    /**
     * The constant name differs from its stored code; match by value, not by name.
     */
    public static final String DATA_CONTENT_TYPE = "FLD";
    public static final String SGML_CONTENT_TYPE = "SGML";
    public static final String TEXT_CONTENT_TYPE = "TXT";
    public static final String OTHER_CONTENT_TYPE = "OTHER";
    public static final String ADOBE_ILLUSTRATOR_CONTENT_TYPE = "ADBILLUS";
    public static final String MACROMEDIA_FREEHAND_CONTENT_TYPE = "FREEHAND";
    public static final String AUDIO_CONTENT_TYPE = "AUDIO";
    public static final String VIDEO_CONTENT_TYPE = "VIDEO";
    public static final String HTML_CONTENT_TYPE = "HTML";
    public static final String XML_CONTENT_TYPE = "XML";
    public static final String NONE_CONTENT_TYPE = "NONE";
    public static final String SHORTCUT_CONTENT_TYPE = "SHORTCUT";
    
    /**
     * Value for quark xpress and adobe indesign file types.
     * @deprecated Same value as {@link #LAYOUT_CONTENT_TYPE}
     */
    @Deprecated
    public static final String QUARK_X_PRESS_CONTENT_TYPE = "LAYOUT";
    
    /**
     * Value for quark xpress and adobe indesign file types.
     * @deprecated Same value as {@link #LAYOUT_CONTENT_TYPE}
     */
    @Deprecated
    public static final String ADOBE_INDESIGN_CONTENT_TYPE = "LAYOUT";
    
    /**
     * Three constants share this value, so a switch over them cannot have separate cases.
     */
    public static final String LAYOUT_CONTENT_TYPE = "LAYOUT";
    public static final String ACROBAT_PDF_CONTENT_TYPE = "ACROBAT";
    public static final String PROJECT_CONTENT_TYPE = "PROJECT";
    public static final String MAC_BINARY_CONTENT_TYPE = "BIN";
   

    /**
     * These are video subtypes, not content types.
     */
    public static final String CONTENT_SUBTYPE_VIDEO_CLIP = "CLIP";
    public static final String CONTENT_SUBTYPE_VIDEO_WHOLE = "WHOLE";
    public static final String CONTENT_SUBTYPE_VIDEO_KEYFRAME = "KEYFRAME";

}
