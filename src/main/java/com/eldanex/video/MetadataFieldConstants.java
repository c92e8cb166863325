package com.eldanex.video;

import com.eldanex.entity.TeamsIdentifier;

/**
 * Metadata field constants to be used with the Video
 * 
 */
public final class MetadataFieldConstants
{

    /*
     * VIDEO PROXY CONSTANTS 
     */

    /** Video Proxy Object ID */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_OBJECT_ID =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.PROXY OBJECT ID");
    /** Video Proxy Digital Essence Location */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_DIGITAL_ESSENCE_LOCATION =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.DIGITAL ESSENCE LOCATION");
    /** Video Proxy Digital Essence Type */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_DIGITAL_ESSENCE_TYPE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.DIGITAL ESSENCE TYPE");
    /** Video Proxy Frame Height */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_FRAME_HEIGHT =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.FRAME HEIGHT");
    /** Video Proxy Frame Width */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_FRAME_WIDTH =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.FRAME WIDTH");
    /** Video Proxy Bit Rate */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_BIT_RATE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.BIT RATE");
    /** Video Proxy Aspect Ratio */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_ASPECT_RATIO =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.ASPECT RATIO");
    /** Video Proxy Video Codec */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_VIDEO_CODEC =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.VIDEO CODEC");
    /** Video Proxy Video Codec Name */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_VIDEO_CODEC_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.VIDEO CODEC NAME");
    /** Video Proxy Number Video Tracks */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_NUMBER_VIDEO_TRACKS =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.NUMBER VIDEO TRACKS");
    /** Video Proxy Audio Codec Name */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_AUDIO_CODEC_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.AUDIO CODEC NAME");
    /** Video Proxy Audio Profile Name */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_AUDIO_PROFILE_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.AUDIO PROFILE NAME");
    /** Video Proxy Audio Sample Rate */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_AUDIO_SAMPLE_RATE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.AUDIO SAMPLE RATE");
    /** Video Proxy Audio Sample Size */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_AUDIO_SAMPLE_SIZE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.AUDIO SAMPLE SIZE");
    /** Video Proxy Number Audio Tracks */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_NUMBER_AUDIO_TRACKS =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.NUMBER AUDIO TRACKS");
    /** Video Proxy Video Content Source */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_VIDEO_CONTENT_SOURCE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.VIDEO CONTENT SOURCE");
    /** Video Proxy Content Status */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_CONTENT_STATUS =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.CONTENT STATUS");
    /** Video Proxy Frame Rate */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_FRAME_RATE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.FRAME RATE");
    /** Video Proxy Internal: Digital Essence Type */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_DIGITAL_ESSENCE_TYPE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.DIGITAL ESSENCE TYPE");
    /** Video Proxy Internal: Frame Height */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_FRAME_HEIGHT =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.FRAME HEIGHT");
    /** Video Proxy Internal: Frame Width */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_FRAME_WIDTH =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.FRAME WIDTH");
    /** Video Proxy Internal: Bit Rate */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_BIT_RATE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.BIT RATE");
    /** Video Proxy Internal: Aspect Ratio */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_ASPECT_RATIO =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.ASPECT RATIO");
    /** Video Proxy Internal: Video Codec */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_VIDEO_CODEC =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.VIDEO CODEC");
    /** VIDEO PROXY INTERNAL: VIDEO CODEC NAME */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_VIDEO_CODEC_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.VIDEO CODEC NAME");
    /** Video Proxy Internal: Number Video Tracks */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_NUMBER_VIDEO_TRACKS =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.NUMBER VIDEO TRACKS");
    /** Video Proxy Internal: Audio Codec Name */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_AUDIO_CODEC_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.AUDIO CODEC NAME");
    /** Video Proxy Internal: Audio Profile Name */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_AUDIO_PROFILE_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.AUDIO PROFILE NAME");
    /** Video Proxy Internal: Audio Sample Rate */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_AUDIO_SAMPLE_RATE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.AUDIO SAMPLE RATE");
    /** Video Proxy Internal: Audio Sample Size */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_AUDIO_SAMPLE_SIZE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.AUDIO SAMPLE SIZE");
    /** Video Proxy Internal: Number Audio Tracks */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_NUMBER_AUDIO_TRACKS =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.NUMBER AUDIO TRACKS");
    /** Video Proxy Internal: Video Content Source */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_VIDEO_CONTENT_SOURCE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.VIDEO CONTENT SOURCE");
    /** Video Proxy Internal: Frame Rate */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_FRAME_RATE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.VIDEO FRAME RATE");
    /** Video Proxy Internal: Proxy Object ID */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_INTERNAL_PROXY_OBJECT_ID =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.INTERNAL.PROXY OBJECT ID");
    /** Video Proxy Set Default Proxy */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_SET_DEFAULT_PROXY =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.IS DEFAULT PROXY");

    /** Video Digital Essence Type */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_DIGITAL_ESSENCE_TYPE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.DIGITAL ESSENCE TYPE");
    /** Video Frame Height */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_FRAME_HEIGHT =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.FRAME HEIGHT");
    /** Video Frame Width */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_FRAME_WIDTH =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.FRAME WIDTH");
    /** Video Bit Rate */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_BIT_RATE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.BIT RATE");
    /**Video Aspect Ratio*/
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_ASPECT_RATIO =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.ASPECT RATIO");
    /** Video Codec */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_CODEC =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.VIDEO CODEC");
    /** Video Codec Name */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_CODEC_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.VIDEO CODEC NAME");
    /** Video Number Video Tracks */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_NUMBER_VIDEO_TRACKS =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.NUMBER VIDEO TRACKS");
    /** Video Audio Codec Name */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_AUDIO_CODEC_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.AUDIO CODEC NAME");
    /** Video Audio Profile Name */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_AUDIO_PROFILE_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.AUDIO PROFILE NAME");
    /** Video Audio Sample Rate */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_AUDIO_SAMPLE_RATE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.AUDIO SAMPLE RATE");
    /** Video Audio Sample Size */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_AUDIO_SAMPLE_SIZE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.AUDIO SAMPLE SIZE");
    /** Video Number Audio Tracks */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_NUMBER_AUDIO_TRACKS =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.NUMBER AUDIO TRACKS");
    /** Video Video Content Source */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_CONTENT_SOURCE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.VIDEO CONTENT SOURCE");
    /** Video Video Reference ID */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_REFERENCE_ID =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.VIDEO REFERENCE ID");
    /** Video Video Reference */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_REFERENCE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.VIDEO REFERENCE");
    /** Video Internal: Digital Essence Type */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_DIGITAL_ESSENCE_TYPE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.DIGITAL ESSENCE TYPE");
    /** Video Internal: Frame Height */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_FRAME_HEIGHT =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.FRAME HEIGHT");
    /** Video Internal: Frame Width */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_FRAME_WIDTH =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.FRAME WIDTH");
    /** Video Internal: Frame Rate */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_FRAME_RATE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.FRAME RATE");
    /** Video Internal: Bit Rate */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_BIT_RATE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.BIT RATE");
    /** Video Internal: Aspect Ratio */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_ASPECT_RATIO =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.ASPECT RATIO");
    /** Video Internal: Video Codec */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_VIDEO_CODEC =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.VIDEO CODEC");
    /** Video Internal: Video Codec Name */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_VIDEO_CODEC_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.VIDEO CODEC NAME");
    /** Video Internal: Number Video Tracks */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_NUMBER_VIDEO_TRACKS =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.NUMBER VIDEO TRACKS");
    /** Video Internal: Audio Codec Name */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_AUDIO_CODEC_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.AUDIO CODEC NAME");
    /** Video Internal: Audio Profile Name */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_AUDIO_PROFILE_NAME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.AUDIO PROFILE NAME");
    /** Video Internal: Audio Sample Rate */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_AUDIO_SAMPLE_RATE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.AUDIO SAMPLE RATE");
    /** Video Internal: Audio Sample Size */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_AUDIO_SAMPLE_SIZE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.AUDIO SAMPLE SIZE");
    /** Video Internal: Number Audio Tracks */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_NUMBER_AUDIO_TRACKS =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.NUMBER AUDIO TRACKS");
    /** Video Internal: Video Content Source */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_VIDEO_CONTENT_SOURCE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.VIDEO CONTENT SOURCE");
    /** Video Internal: Video Reference ID */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_VIDEO_REFERENCE_ID =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.VIDEO REFERENCE ID");
    /** Video Internal: Video Reference */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_VIDEO_REFERENCE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.VIDEO REFERENCE");
    /** Video Internal: Content Source */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_CONTENT_SOURCE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.VIDEO CONTENT SOURCE");
    /** Video Internal: Master Location */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_MASTER_LOCATION =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.MASTER LOCATION");
    /** Video Internal: Master Mime Type */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_MASTER_OBJ_MIME_TYPE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.MASTER OBJ MIME TYPE");
    /** Video Internal: Proxy Mime Type */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_LO_RES_MIME_TYPE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.LO RES MIME TYPE");
    /** Video Internal: Proxy Location */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_LO_RES_LOCATION =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.LO RES LOCATION");
    /** Video Internal: Proxy Offset */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_LO_RES_OFFSET_MSEC =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.LO RES OFFSET MSEC");
    /** Video Internal: Master Offset */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_MASTER_OFFSET_MSEC =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.MASTER OFFSET MSEC");
    /** Video Internal: Video References */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_VIDEO_URLS_VIDEO_REFERENCE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.VIDEO_URLS VIDEO REFERENCE");
    /** Video Internal: Start SMPTE Timecode */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_START_SMPTE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.START SMPTE");
    /** Video Internal: End SMPTE Timecode */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_END_SMPTE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.END SMPTE");
    /** Video Internal: SMPTE Timecode Duration */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_DURATION_SMPTE =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.DURATION SMPTE");
    /** Video Internal: Startcode MSEC */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_START_MSEC =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.START MSEC");
    /** Video Internal: End Code MSEC */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_END_MSEC =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.END MSEC");
    /** Video Internal Time Code Duration MSEC */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_DURATION_MSEC =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.DURATION MSEC");
    /** Video Internal Parent UOI ID */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_INTERNAL_PARENT_UOI_ID =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.INTERNAL.VIDEO PARENT UOI ID");
        
    /*
     * VIDEO QUEUE FIELDS
     */
    /** Queue Status */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_QUEUE_STATUS =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.QUEUE_STATUS");
    /** Queue Priority */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_QUEUE_PRIORITY =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.QUEUE_PRIORITY");
    /** Queue Start Time */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_QUEUE_START_TIME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.QUEUE_START_TIME");
    /** Queue End Time */
    public static final TeamsIdentifier METADATA_FIELD_ID__VIDEO_PROXY_QUEUE_END_TIME =
        new TeamsIdentifier("ELDANEX.FIELD.VIDEO.PROXY.QUEUE_END_TIME");
        
}
