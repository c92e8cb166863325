/*
 * Holds the fixed keys that name metadata fields, each defined twice: once as a plain string and
 * once as a TeamsIdentifier built from that string when the class is first initialized. Callers
 * that need text, such as a switch label or a stored property name, use the STR_ form. Callers
 * that work with identifiers use the matching object, and both come from the same literal. The
 * class has no methods and no changing state; every member is a public static final constant. The
 * five strings at the end are a separate set of edit-type codes with no identifier pairs.
 */
package com.eldanex.common;

import com.eldanex.entity.TeamsIdentifier;

/**
 * MetadataFieldConstants
 * Defines various CONSTANTS about a Metadata Field object in Eldanex
 *
 *
 */
public final class MetadataFieldConstants
{

    /**
     * Every STR_ field here is a compile-time constant, so the compiler copies its text into each
     * class that reads it; after changing a value, recompile those callers or they keep the old
     * text. The //$NON-NLS-1$ marker tells Eclipse string externalization that the literal is not
     * a message to translate.
     */
    public final static String STR_METADATA_FIELD_ID__ASSET_DESCRIPTION =  "ELDANEX.FIELD.ASSET DESCRIPTION"; //$NON-NLS-1$
    /**
     * Each identifier constant is created once, when this class is first initialized, and takes
     * its text from the STR_ field just above it; keeping each pair together means the string and
     * the identifier cannot carry different keys.
     */
    public final static TeamsIdentifier METADATA_FIELD_ID__ASSET_DESCRIPTION 			= new TeamsIdentifier(STR_METADATA_FIELD_ID__ASSET_DESCRIPTION);
    
    public final static String STR_METADATA_FIELD_ID__ASSET_ID = "ELDANEX.FIELD.ASSET ID"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__ASSET_ID = new TeamsIdentifier(STR_METADATA_FIELD_ID__ASSET_ID);
    
    public final static String STR_METADATA_FIELD_ID__ASSET_NAME =  "ELDANEX.FIELD.ASSET NAME"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__ASSET_NAME = new TeamsIdentifier(STR_METADATA_FIELD_ID__ASSET_NAME);
    
    public final static String STR_METADATA_FIELD_ID__ASSET_VERSION =  "ELDANEX.FIELD.ASSET VERSION"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__ASSET_VERSION = new TeamsIdentifier(STR_METADATA_FIELD_ID__ASSET_VERSION);
    
    /**
     * The bitmap keys join BITMAP to the rest of the name with a space, not a dot, unlike the
     * VIDEO., PROJECT. and MAC. groups below, so a dotted prefix such as "ELDANEX.FIELD.BITMAP."
     * matches none of them.
     */
    public final static String STR_METADATA_FIELD_ID__BITMAP_COLOR_DEPTH = "ELDANEX.FIELD.BITMAP COLOR DEPTH"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__BITMAP_COLOR_DEPTH = new TeamsIdentifier(STR_METADATA_FIELD_ID__BITMAP_COLOR_DEPTH);
    
    /**
     * The constant name drops the BITMAP word but the key keeps it: the text is
     * "ELDANEX.FIELD.BITMAP ORIENTATION", so a search by key text and a search by constant name
     * look for different words.
     */
    public final static String STR_METADATA_FIELD_ID__ORIENTATION = "ELDANEX.FIELD.BITMAP ORIENTATION"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__ORIENTATION = new TeamsIdentifier(STR_METADATA_FIELD_ID__ORIENTATION);
    
    public final static String STR_METADATA_FIELD_ID__BITMAP_COLOR_MAP= "ELDANEX.FIELD.BITMAP COLOR MAP"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__BITMAP_COLOR_MAP = new TeamsIdentifier(STR_METADATA_FIELD_ID__BITMAP_COLOR_MAP);
    
    public final static String STR_METADATA_FIELD_ID__BITMAP_HEIGHT = "ELDANEX.FIELD.BITMAP HEIGHT"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__BITMAP_HEIGHT = new TeamsIdentifier(STR_METADATA_FIELD_ID__BITMAP_HEIGHT);
    
    public final static String STR_METADATA_FIELD_ID__BITMAP_WIDTH = "ELDANEX.FIELD.BITMAP WIDTH"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__BITMAP_WIDTH = new TeamsIdentifier(STR_METADATA_FIELD_ID__BITMAP_WIDTH);    
    
    public final static String STR_METADATA_FIELD_ID__BITMAP_RESOLUTION = "ELDANEX.FIELD.BITMAP RESOLUTION"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__BITMAP_RESOLUTION = new TeamsIdentifier(STR_METADATA_FIELD_ID__BITMAP_RESOLUTION);
    
    /**
     * CONTENT STATUS is a separate key from DATE CONTENT STATUS further down, even though both end
     * in the same two words.
     */
    public final static String STR_METADATA_FIELD_ID__CONTENT_STATUS = "ELDANEX.FIELD.CONTENT STATUS"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__CONTENT_STATUS = new TeamsIdentifier(STR_METADATA_FIELD_ID__CONTENT_STATUS);
    
    /**
     * This plain subtype key and the INTERNAL.CONTENT SUBTYPE key further down are different
     * strings, so a value stored under one is not the other's field.
     */
    public final static String STR_METADATA_FIELD_ID__CONTENT_SUBTYPE = "ELDANEX.FIELD.CONTENT SUBTYPE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__CONTENT_SUBTYPE = new TeamsIdentifier(STR_METADATA_FIELD_ID__CONTENT_SUBTYPE);
    
    public final static String STR_METADATA_FIELD_ID__CONTENT_TYPE = "ELDANEX.FIELD.CONTENT TYPE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__CONTENT_TYPE = new TeamsIdentifier(STR_METADATA_FIELD_ID__CONTENT_TYPE);
    
    public final static String STR_METADATA_FIELD_ID__DATE_IMPORTED = "ELDANEX.FIELD.DATE IMPORTED"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__DATE_IMPORTED = new TeamsIdentifier(STR_METADATA_FIELD_ID__DATE_IMPORTED);
    
    /**
     * The key text reads "DATE PROPERTIES LAST MODIFIED", with a PROPERTIES word that the constant
     * name lacks; match on the full string, not on a guess from the name.
     */
    public final static String STR_METADATA_FIELD_ID__DATE_LAST_MODIFIED= "ELDANEX.FIELD.DATE PROPERTIES LAST MODIFIED"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__DATE_LAST_MODIFIED = new TeamsIdentifier(STR_METADATA_FIELD_ID__DATE_LAST_MODIFIED);
    
    public final static String STR_METADATA_FIELD_ID__DIGITAL_OBJECT_ID = "ELDANEX.FIELD.DIGITAL OBJECT ID"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__DIGITAL_OBJECT_ID = new TeamsIdentifier(STR_METADATA_FIELD_ID__DIGITAL_OBJECT_ID);
            
    public final static String STR_METADATA_FIELD_ID__DOCUMENT_AUTHOR = "ELDANEX.FIELD.DOCUMENT AUTHOR"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__DOCUMENT_AUTHOR = new TeamsIdentifier(STR_METADATA_FIELD_ID__DOCUMENT_AUTHOR);
    
    public final static String STR_METADATA_FIELD_ID__DOCUMENT_TITLE = "ELDANEX.FIELD.DOCUMENT TITLE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__DOCUMENT_TITLE = new TeamsIdentifier(STR_METADATA_FIELD_ID__DOCUMENT_TITLE);
    
    /**
     * FILE SIZE, RENDITION SIZE and MAC.RESOURCE CONTENT SIZE are three distinct keys; none is a
     * prefix of another's full text.
     */
    public final static String STR_METADATA_FIELD_ID__FILE_SIZE = "ELDANEX.FIELD.FILE SIZE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__FILE_SIZE = new TeamsIdentifier(STR_METADATA_FIELD_ID__FILE_SIZE);
    
    public final static String STR_METADATA_FIELD_ID__FONT_NAME = "ELDANEX.FIELD.FONT NAME"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__FONT_NAME = new TeamsIdentifier(STR_METADATA_FIELD_ID__FONT_NAME);
    
    /**
     * Named HIRES_PATH, but the key text is "ELDANEX.FIELD.MASTER FILE PATH"; past the prefix, the
     * name and the value share only the word PATH.
     */
    public final static String STR_METADATA_FIELD_ID__HIRES_PATH = "ELDANEX.FIELD.MASTER FILE PATH"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__HIRES_PATH = new TeamsIdentifier(STR_METADATA_FIELD_ID__HIRES_PATH);    
    
    public final static String STR_METADATA_FIELD_ID__IMPORT_JOB_ID = "ELDANEX.FIELD.IMPORT JOB ID"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__IMPORT_JOB_ID = new TeamsIdentifier(STR_METADATA_FIELD_ID__IMPORT_JOB_ID);
    
    public final static String STR_METADATA_FIELD_ID__IMPORTED_BY = "ELDANEX.FIELD.IMPORTED BY"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__IMPORTED_BY = new TeamsIdentifier(STR_METADATA_FIELD_ID__IMPORTED_BY);
        
    public final static String STR_METADATA_FIELD_ID__IS_LATEST_VERSION = "ELDANEX.FIELD.IS LATEST VERSION"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__IS_LATEST_VERSION = new TeamsIdentifier(STR_METADATA_FIELD_ID__IS_LATEST_VERSION);

    public final static String STR_METADATA_FIELD_ID__LAYOUT_COLOR = "ELDANEX.FIELD.LAYOUT COLOR"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__LAYOUT_COLOR = new TeamsIdentifier(STR_METADATA_FIELD_ID__LAYOUT_COLOR);
    
    public final static String STR_METADATA_FIELD_ID__LAYOUT_HEIGHT = "ELDANEX.FIELD.LAYOUT HEIGHT"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__LAYOUT_HEIGHT = new TeamsIdentifier(STR_METADATA_FIELD_ID__LAYOUT_HEIGHT);

    public final static String STR_METADATA_FIELD_ID__MAC_RESOURCE_CONTENT_SIZE = "ELDANEX.FIELD.MAC.RESOURCE CONTENT SIZE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__MAC_RESOURCE_CONTENT_SIZE = new TeamsIdentifier(STR_METADATA_FIELD_ID__MAC_RESOURCE_CONTENT_SIZE);
    
    /**
     * The two MAC keys add a dotted "MAC." segment after the prefix. The SIZE key is this key's
     * text plus " SIZE", so a startsWith test against this key also matches the SIZE key, while
     * equals tells them apart.
     */
    public final static String STR_METADATA_FIELD_ID__MAC_RESOURCE_CONTENT = "ELDANEX.FIELD.MAC.RESOURCE CONTENT"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__MAC_RESOURCE_CONTENT = new TeamsIdentifier(STR_METADATA_FIELD_ID__MAC_RESOURCE_CONTENT);
    
    /**
     * MIME TYPE, OBJECT MIME TYPE and the two VIDEO. HI RES and LOW RES MIME TYPE keys are four
     * separate strings; each needs its own lookup.
     */
    public final static String STR_METADATA_FIELD_ID__MIME_TYPE = "ELDANEX.FIELD.MIME TYPE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__MIME_TYPE = new TeamsIdentifier(STR_METADATA_FIELD_ID__MIME_TYPE);

    public final static String STR_METADATA_FIELD_ID__MODEL = "ELDANEX.FIELD.MODEL"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__MODEL = new TeamsIdentifier(STR_METADATA_FIELD_ID__MODEL);
    
    public final static String STR_METADATA_FIELD_ID__OBJECT_MIME_TYPE = "ELDANEX.FIELD.OBJECT MIME TYPE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__OBJECT_MIME_TYPE = new TeamsIdentifier(STR_METADATA_FIELD_ID__OBJECT_MIME_TYPE);
    
    public final static String STR_METADATA_FIELD_ID__OBJECT_NAME = "ELDANEX.FIELD.OBJECT NAME"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__OBJECT_NAME = new TeamsIdentifier(STR_METADATA_FIELD_ID__OBJECT_NAME);
    
    /**
     * The keys from here through TO STATE ID sit under "ELDANEX.FIELD.PROJECT.", some with a
     * further dotted segment such as ASSIGNEE., TRANSITION. or METADATA PROFILE EXCEPTION., so
     * they can be picked out by that dotted prefix.
     */
    public final static String STR_METADATA_FIELD_ID__PROJECT_ASSIGNEE_TEAMS_USER_ID = "ELDANEX.FIELD.PROJECT.ASSIGNEE.TEAMS USER ID"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__PROJECT_ASSIGNEE_TEAMS_USER_ID = new TeamsIdentifier(STR_METADATA_FIELD_ID__PROJECT_ASSIGNEE_TEAMS_USER_ID);
    
    /**
     * Although the constant is named PROJECT_ASSIGNEE_TRANSITION_..., the key has no ASSIGNEE
     * segment: it is "ELDANEX.FIELD.PROJECT.TRANSITION.IS NORMAL", in the same TRANSITION. group
     * as the NAME, FROM STATE ID and TO STATE ID keys.
     */
    public final static String STR_METADATA_FIELD_ID__PROJECT_ASSIGNEE_TRANSITION_IS_NORMAL = "ELDANEX.FIELD.PROJECT.TRANSITION.IS NORMAL"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__PROJECT_ASSIGNEE_TRANSITION_IS_NORMAL = new TeamsIdentifier(STR_METADATA_FIELD_ID__PROJECT_ASSIGNEE_TRANSITION_IS_NORMAL);
    
    /**
     * The same gap holds here: the text is "ELDANEX.FIELD.PROJECT.TRANSITION.NAME", with no
     * ASSIGNEE segment.
     */
    public final static String STR_METADATA_FIELD_ID__PROJECT_ASSIGNEE_TRANSITION_NAME = "ELDANEX.FIELD.PROJECT.TRANSITION.NAME"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__PROJECT_ASSIGNEE_TRANSITION_NAME = new TeamsIdentifier(STR_METADATA_FIELD_ID__PROJECT_ASSIGNEE_TRANSITION_NAME);
    
    public final static String STR_METADATA_FIELD_ID__PROJECT_DEFAULT_METADATA_PROFILE = "ELDANEX.FIELD.PROJECT.DEFAULT METADATA PROFILE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__PROJECT_DEFAULT_METADATA_PROFILE = new TeamsIdentifier(STR_METADATA_FIELD_ID__PROJECT_DEFAULT_METADATA_PROFILE);
    
    public final static String STR_METADATA_FIELD_ID__PROJECT_IS_ACTIVE = "ELDANEX.FIELD.PROJECT.IS ACTIVE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__PROJECT_IS_ACTIVE = new TeamsIdentifier(STR_METADATA_FIELD_ID__PROJECT_IS_ACTIVE);
    
    /**
     * The two exception keys share the "PROJECT.METADATA PROFILE EXCEPTION." segment and differ
     * only in the last part, CONTENT TYPE versus METADATA PROFILE; DEFAULT METADATA PROFILE above
     * sits directly under PROJECT. and is not part of that group.
     */
    public final static String STR_METADATA_FIELD_ID__PROJECT_METADATA_PROFILE_EXCEPTION_CONTENT_TYPE = "ELDANEX.FIELD.PROJECT.METADATA PROFILE EXCEPTION.CONTENT TYPE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__PROJECT_METADATA_PROFILE_EXCEPTION_CONTENT_TYPE = new TeamsIdentifier(STR_METADATA_FIELD_ID__PROJECT_METADATA_PROFILE_EXCEPTION_CONTENT_TYPE);
    
    public final static String STR_METADATA_FIELD_ID__PROJECT_METADATA_PROFILE_EXCEPTION_METADATA_PROFILE = "ELDANEX.FIELD.PROJECT.METADATA PROFILE EXCEPTION.METADATA PROFILE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__PROJECT_METADATA_PROFILE_EXCEPTION_METADATA_PROFILE = new TeamsIdentifier(STR_METADATA_FIELD_ID__PROJECT_METADATA_PROFILE_EXCEPTION_METADATA_PROFILE);
    
    public final static String STR_METADATA_FIELD_ID__PROJECT_NAME = "ELDANEX.FIELD.PROJECT.NAME"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__PROJECT_NAME = new TeamsIdentifier(STR_METADATA_FIELD_ID__PROJECT_NAME);
    
    /**
     * FROM STATE ID and TO STATE ID belong to the TRANSITION. segment, alongside IS NORMAL and
     * NAME, and differ only in the FROM and TO words.
     */
    public final static String STR_METADATA_FIELD_ID__PROJECT_TRANSITION_FROM_STATE_ID = "ELDANEX.FIELD.PROJECT.TRANSITION.FROM STATE ID"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__PROJECT_TRANSITION_FROM_STATE_ID = new TeamsIdentifier(STR_METADATA_FIELD_ID__PROJECT_TRANSITION_FROM_STATE_ID);

    public final static String STR_METADATA_FIELD_ID__PROJECT_TRANSITION_TO_STATE_ID = "ELDANEX.FIELD.PROJECT.TRANSITION.TO STATE ID"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__PROJECT_TRANSITION_TO_STATE_ID = new TeamsIdentifier(STR_METADATA_FIELD_ID__PROJECT_TRANSITION_TO_STATE_ID);
    
    public final static String STR_METADATA_FIELD_ID__PROPERTY_STATUS = "ELDANEX.FIELD.PROPERTY STATUS"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__PROPERTY_STATUS = new TeamsIdentifier(STR_METADATA_FIELD_ID__PROPERTY_STATUS);
        
    /**
     * The three rendition keys, TYPE, DATA and SIZE, share "ELDANEX.FIELD.RENDITION " joined by a
     * space, so a prefix test must include that space to avoid matching other keys that start with
     * RENDITION.
     */
    public final static String STR_METADATA_FIELD_ID__RENDITION_TYPE = "ELDANEX.FIELD.RENDITION TYPE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__RENDITION_TYPE = new TeamsIdentifier(STR_METADATA_FIELD_ID__RENDITION_TYPE);
    
    public final static String STR_METADATA_FIELD_ID__RENDITION_DATA = "ELDANEX.FIELD.RENDITION DATA"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__RENDITION_DATA = new TeamsIdentifier(STR_METADATA_FIELD_ID__RENDITION_DATA);

    public final static String STR_METADATA_FIELD_ID__RENDITION_SIZE = "ELDANEX.FIELD.RENDITION SIZE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__RENDITION_SIZE = new TeamsIdentifier(STR_METADATA_FIELD_ID__RENDITION_SIZE);

    public final static String STR_METADATA_FIELD_ID__RIGHT_HOLDER_NAME = "ELDANEX.FIELD.RIGHT HOLDER NAME"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__RIGHT_HOLDER_NAME = new TeamsIdentifier(STR_METADATA_FIELD_ID__RIGHT_HOLDER_NAME);

    public final static String STR_METADATA_FIELD_ID__RIGHT_HOLDER_TYPE = "ELDANEX.FIELD.RIGHT HOLDER TYPE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__RIGHT_HOLDER_TYPE = new TeamsIdentifier(STR_METADATA_FIELD_ID__RIGHT_HOLDER_TYPE);

    /**
     * The constant says SCREENRES_PATH, but the key puts PATH first: "ELDANEX.FIELD.PATH SCREEN
     * RES", the same word order as the thumbnail key below.
     */
    public final static String STR_METADATA_FIELD_ID__SCREENRES_PATH = "ELDANEX.FIELD.PATH SCREEN RES"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__SCREENRES_PATH = new TeamsIdentifier(STR_METADATA_FIELD_ID__SCREENRES_PATH);
    
    public final static String STR_METADATA_FIELD_ID__SECURITY_POLICIES = "ELDANEX.FIELD.SECURITY POLICIES"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__SECURITY_POLICIES = new TeamsIdentifier(STR_METADATA_FIELD_ID__SECURITY_POLICIES);
    
    public final static String STR_METADATA_FIELD_ID__SOURCE_REFERENCE = "ELDANEX.FIELD.SOURCE REFERENCE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__SOURCE_REFERENCE = new TeamsIdentifier(STR_METADATA_FIELD_ID__SOURCE_REFERENCE);

    /**
     * The key text is "ELDANEX.FIELD.PATH THUMBNAIL". The internal thumbnail key further down adds
     * an "INTERNAL." segment, so the two strings never equal each other.
     */
    public final static String STR_METADATA_FIELD_ID__THUMBNAIL_PATH = "ELDANEX.FIELD.PATH THUMBNAIL"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__THUMBNAIL_PATH = new TeamsIdentifier(STR_METADATA_FIELD_ID__THUMBNAIL_PATH);
    
    public final static String STR_METADATA_FIELD_ID__UOI_DATA_TYPE = "ELDANEX.FIELD.UOI DATA TYPE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__UOI_DATA_TYPE = new TeamsIdentifier(STR_METADATA_FIELD_ID__UOI_DATA_TYPE);
    
    /**
     * The VIDEO. timing keys come in MSEC and SMPTE pairs for duration, start and end. The two
     * forms are separate key strings, so each pair names two distinct fields.
     */
    public final static String STR_METADATA_FIELD_ID__VIDEO_DURATION_MSEC = "ELDANEX.FIELD.VIDEO.DURATION MSEC"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_DURATION_MSEC = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_DURATION_MSEC);
    
    public final static String STR_METADATA_FIELD_ID__VIDEO_DURATION_SMPTE = "ELDANEX.FIELD.VIDEO.DURATION SMPTE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_DURATION_SMPTE = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_DURATION_SMPTE);
    
    public final static String STR_METADATA_FIELD_ID__VIDEO_END_MSEC = "ELDANEX.FIELD.VIDEO.END MSEC"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_END_MSEC = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_END_MSEC);
    
    public final static String STR_METADATA_FIELD_ID__VIDEO_END_SMPTE = "ELDANEX.FIELD.VIDEO.END SMPTE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_END_SMPTE = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_END_SMPTE);
    
    public final static String STR_METADATA_FIELD_ID__VIDEO_FRAMERATE = "ELDANEX.FIELD.VIDEO.FRAMERATE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_FRAMERATE = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_FRAMERATE);
    
    /**
     * The hi-res and low-res keys mirror each other, each with LOCATION, MIME TYPE and OFFSET
     * MSEC; they differ only in the HI RES or LOW RES words.
     */
    public final static String STR_METADATA_FIELD_ID__VIDEO_HI_RES_LOC = "ELDANEX.FIELD.VIDEO.HI RES LOCATION"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_HI_RES_LOC = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_HI_RES_LOC);
    
    public final static String STR_METADATA_FIELD_ID__VIDEO_HI_RES_MIME_TYPE = "ELDANEX.FIELD.VIDEO.HI RES MIME TYPE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_HI_RES_MIME_TYPE = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_HI_RES_MIME_TYPE);
 
    /**
     * The name ends in OFFSET, but the key ends in "OFFSET MSEC"; the low-res offset key below
     * follows the same pattern.
     */
    public final static String STR_METADATA_FIELD_ID__VIDEO_HI_RES_OFFSET = "ELDANEX.FIELD.VIDEO.HI RES OFFSET MSEC"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_HI_RES_OFFSET = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_HI_RES_OFFSET);
    
    public final static String STR_METADATA_FIELD_ID__VIDEO_LOW_RES_LOC= "ELDANEX.FIELD.VIDEO.LOW RES LOCATION"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_LOW_RES_LOC = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_LOW_RES_LOC);
    
    public final static String STR_METADATA_FIELD_ID__VIDEO_LOW_RES_MIME_TYPE = "ELDANEX.FIELD.VIDEO.LOW RES MIME TYPE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_LOW_RES_MIME_TYPE = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_LOW_RES_MIME_TYPE);

    public final static String STR_METADATA_FIELD_ID__VIDEO_LOW_RES_OFFSET = "ELDANEX.FIELD.VIDEO.LOW RES OFFSET MSEC"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_LOW_RES_OFFSET = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_LOW_RES_OFFSET);
    
    /**
     * Named VIDEO_PARENT_ID, this key reads "ELDANEX.FIELD.VIDEO.CLIP PARENT ID", with a CLIP word
     * in the text.
     */
    public final static String STR_METADATA_FIELD_ID__VIDEO_PARENT_ID = "ELDANEX.FIELD.VIDEO.CLIP PARENT ID"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_PARENT_ID = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_PARENT_ID);
    
    /**
     * The REFERENCE and STANDARD keys repeat VIDEO after the VIDEO. segment, giving
     * "ELDANEX.FIELD.VIDEO.VIDEO REFERENCE". SOURCE REFERENCE above is an unrelated key.
     */
    public final static String STR_METADATA_FIELD_ID__VIDEO_REFERENCE = "ELDANEX.FIELD.VIDEO.VIDEO REFERENCE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_REFERENCE = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_REFERENCE);

    public final static String STR_METADATA_FIELD_ID__VIDEO_STANDARD = "ELDANEX.FIELD.VIDEO.VIDEO STANDARD"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_STANDARD = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_STANDARD);
    
    public final static String STR_METADATA_FIELD_ID__VIDEO_START_MSEC = "ELDANEX.FIELD.VIDEO.START MSEC"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_START_MSEC = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_START_MSEC);
    
    public final static String STR_METADATA_FIELD_ID__VIDEO_START_SMPTE = "ELDANEX.FIELD.VIDEO.START SMPTE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__VIDEO_START_SMPTE = new TeamsIdentifier(STR_METADATA_FIELD_ID__VIDEO_START_SMPTE);
    
    /**
     * This is the only ID here that does not start with the "ELDANEX.FIELD." prefix; it uses
     * "SLE.FIELD.". Prefix checks on "ELDANEX." will not match it.
     */
    public final static String STR_METADATA_FIELD_ID__INTERNAL_IPV_PROXY_NAME = "SLE.FIELD.PROXY NAME"; //$NON-NLS-1$
    /**
     * Built from the SLE-prefixed string just above, in the same way that every other identifier
     * here is built from its own STR_ field.
     */
    public final static TeamsIdentifier METADATA_FIELD_ID__INTERNAL_IPV_PROXY_NAME = new TeamsIdentifier(STR_METADATA_FIELD_ID__INTERNAL_IPV_PROXY_NAME);
    
    /**
     * This pair and the next use a single underscore after ID in their names, unlike the double
     * underscore used elsewhere, so a search on the METADATA_FIELD_ID__ pattern skips them; the
     * key text follows the usual VIDEO. form.
     */
    public final static String STR_METADATA_FIELD_ID_VIDEO_FRAME_HEIGHT = "ELDANEX.FIELD.VIDEO.FRAME HEIGHT"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID_VIDEO_FRAME_HEIGHT = new TeamsIdentifier(STR_METADATA_FIELD_ID_VIDEO_FRAME_HEIGHT);
    
    public final static String STR_METADATA_FIELD_ID_VIDEO_FRAME_WIDTH = "ELDANEX.FIELD.VIDEO.FRAME WIDTH"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID_VIDEO_FRAME_WIDTH = new TeamsIdentifier(STR_METADATA_FIELD_ID_VIDEO_FRAME_WIDTH);

    /**
     * CONTENT KIND is its own key, separate from CONTENT TYPE, CONTENT SUBTYPE and CONTENT SOURCE.
     */
    public final static String STR_METADATA_FIELD_ID__CONTENT_KIND = "ELDANEX.FIELD.CONTENT KIND"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__CONTENT_KIND = new TeamsIdentifier(STR_METADATA_FIELD_ID__CONTENT_KIND);

    /**
     * This key is the CONTENT STATUS text with "DATE " in front, so an endsWith check on "CONTENT
     * STATUS" is true for both this key and the plain status key.
     */
    public final static String STR_METADATA_FIELD_ID__DATE_CONTENT_STATUS= "ELDANEX.FIELD.DATE CONTENT STATUS"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__DATE_CONTENT_STATUS = new TeamsIdentifier(STR_METADATA_FIELD_ID__DATE_CONTENT_STATUS);
    
    /**
     * Each INTERNAL. key differs from its plain form only by the added "INTERNAL." segment. For
     * example, "ELDANEX.FIELD.INTERNAL.CONTENT SUBTYPE" and "ELDANEX.FIELD.CONTENT SUBTYPE" name
     * separate fields.
     */
    public final static String STR_METADATA_FIELD_ID__INTERNAL_CONTENT_SUBTYPE = "ELDANEX.FIELD.INTERNAL.CONTENT SUBTYPE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__INTERNAL_CONTENT_SUBTYPE = new TeamsIdentifier(STR_METADATA_FIELD_ID__INTERNAL_CONTENT_SUBTYPE);
    
    public final static String STR_METADATA_FIELD_ID__INTERNAL_THUMBNAIL_PATH = "ELDANEX.FIELD.INTERNAL.PATH THUMBNAIL"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__INTERNAL_THUMBNAIL_PATH = new TeamsIdentifier(STR_METADATA_FIELD_ID__INTERNAL_THUMBNAIL_PATH);
    
    /**
     * CONTENT SOURCE is distinct from SOURCE REFERENCE; the shared word SOURCE is the only
     * overlap.
     */
    public final static String STR_METADATA_FIELD_ID__CONTENT_SOURCE = "ELDANEX.FIELD.CONTENT SOURCE"; //$NON-NLS-1$
    public final static TeamsIdentifier METADATA_FIELD_ID__CONTENT_SOURCE = new TeamsIdentifier(STR_METADATA_FIELD_ID__CONTENT_SOURCE);

	/**
	 * The edit-type codes are plain strings with no TeamsIdentifier pair, and their values do not
	 * follow the constant names: the textbox code is "SIMPLE" and the dropdown code is "COMBO".
	 * Compare against these constants rather than against text derived from the names.
	 */
	public final static String EDIT_TYPE_TEXTBOX = "SIMPLE"; //$NON-NLS-1$
	public final static String EDIT_TYPE_DROPDOWN =  "COMBO"; //$NON-NLS-1$
	/**
	 * "COMBO_NOTNULL" begins with "COMBO", so a startsWith(EDIT_TYPE_DROPDOWN) test is true for
	 * both dropdown codes; use equals when the two must be told apart.
	 */
	public final static String EDIT_TYPE_DROPDOWN_NOT_NULL = "COMBO_NOTNULL"; //$NON-NLS-1$
	public final static String EDIT_TYPE_TEXTAREA = "TEXTAREA"; //$NON-NLS-1$
	/**
	 * All five codes are distinct upper-case strings, and String.equals is case sensitive, so
	 * "date" in lower case does not match this code.
	 */
	public final static String EDIT_TYPE_DATE = "DATE";	 //$NON-NLS-1$

}
