/*
 * Shared string constants for the transcode helpers: request and response label names, media and
 * content names, metadata field keys, a server type name, path separator values and two range
 * keys. The class holds no state and has no methods.
 */
package com.eldanex.video.transcode.helper;

public class TranscodeConstants {

	/**
	 * Three label names, for master responses, proxy responses and requests, kept side by side.
	 */
	public static final String VANTAGE_MASTER_RESPONSE_LABEL = "OtmmMasterResponseLabel";
	public static final String VANTAGE_PROXY_RESPONSE_LABEL = "OtmmProxyResponseLabel";
	public static final String VANTAGE_REQUEST_LABEL = "OtmmRequestLabel";
	public static final String VANTAGE_THUMBNAIL_MEDIA = "Otmm Thumbnail";
	public static final String VANTAGE_PROXY_MEDIA = "Otmm Proxy";
	public static final String VANTAGE_ORIGINAL_MEDIA = "Otmm Original";
	public static final String VANTAGE_CONTENTS = "Contents";
	public static final String VANTAGE_MEDIA = "Media";
	public static final String VANTAGE_LABELS = "Labels";
	/**
	 * XPath selecting each p element that is a child of a div that is itself a child of any body
	 * element in the document.
	 */
	public static final String VANTAGE_XPATH_TTML_FOR_CC = "//body/div/p";
	
	/**
	 * Keys match exactly, case and spaces included. "Audio channels" has a lower-case c where its
	 * neighbours are title case, and endtimecode, framerate, otmmuid, outputfilename and
	 * starttimecode are all lower case with no spaces.
	 */
	public static final String ASPECT_HEIGHT = "Aspect Height";
	public static final String ASPECT_WIDTH = "Aspect Width";	
	public static final String AUDIO_BITRATE = "Audio Bitrate";
	public static final String AUDIO_BITDEPTH = "Audio Bitdepth";
	public static final String AUDIO_CHANNELS = "Audio channels";
	public static final String AUDIO_CODEC = "Audio Codec";	
	public static final String AUDIO_SAMPLERATE = "Audio Samplerate";	
	public static final String AUDIO_TRACKS = "Audio Tracks";
	public static final String CAPTION_DATA = "Caption Data";
	public static final String CONTAINER_TYPE = "Container Type";
	public static final String CONTENT_DURATION = "Content Duration";
	public static final String ENDTIMECODE = "endtimecode";
	public static final String FRAMERATE = "framerate";
	/**
	 * Proxy and key-frame dimensions have keys of their own, separate from the Aspect Height and
	 * Aspect Width keys above.
	 */
	public static final String PROXY_ASPECT_HEIGHT = "Proxy Aspect Height";
	public static final String PROXY_ASPECT_WIDTH = "Proxy Aspect Width";	
	public static final String KEYFRAME_HEIGHT = "KeyFrame Height";	
	public static final String KEYFRAME_WIDTH = "KeyFrame Width";	
	public static final String HEADER_TIMECODE = "Header Timecode";
	public static final String HAS_AUDIO = "Has Audio";
	public static final String HAS_VIDEO = "Has Video";
	public static final String MOVIE_BITRATE = "Movie Bitrate";
	public static final String OTMM_UID = "otmmuid";
	public static final String TARGETPATH = "TargetPath";
	public static final String OUTPUT_FILENAME = "outputfilename";
	public static final String STARTTIMECODE = "starttimecode";
	public static final String VIDEO_BITRATE = "Video Bitrate";
	public static final String VIDEO_CODEC = "Video Codec";
	public static final String VIDEO_FRAMERATE = "Video Framerate";
	public static final String VIDEO_HEIGHT = "Video Height";
	public static final String VIDEO_WIDTH = "Video Width";
	
	public static final String SERVER_TYPE_VANTAGE = "Vantage";
	
	/**
	 * The name of the standard Java system property that holds the platform path separator, not a
	 * separator itself. The two constants below are the literal Windows and Unix separators.
	 */
	public static final String FILE_SEPARATOR = "file.separator";
	/**
	 * The Java escape makes this a single backslash character.
	 */
	public static final String WIN_FILE_SEPARATOR = "\\";
	public static final String UNIX_FILE_SEPARATOR = "/";
	
	public static final String BEGIN = "begin";
	public static final String END = "end";
}
