/*
 * Static helpers for the transcode workflow: reading values out of XML (parse a string to a DOM
 * root, then fetch the first descendant with a given tag as text, int or float), copying codec
 * metadata from Audio and Video into a VideoData, and frame-rate and timecode conversions. Two
 * file operations form a pair around the shared static videoFileRenamePrefix.
 * renameToAsciiFileName moves a non-ASCII asset to the prefix plus the asset id, and renameFiles
 * later maps each produced file containing that token back to the original base name. The prefix
 * must hold the same value for both calls or the reverse step finds nothing to rename.
 */
package com.eldanex.video.transcode.helper;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.FilenameConflictUtils;
import com.eldanex.video.VideoData;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.telestream.mdml.TimeValue;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class TranscodeUtil {
	public static final String VIDEO_STANDARD_NTSC = "NTSC";
	public static final String VIDEO_STANDARD_PAL = "PAL";
	public static final String VIDEO_STANDARD_NTSC_DROP = "NTSC_DROP";
	public static final String VIDEO_STANDARD_UNKNOWN = "UNKNOWN";
	
	/**
	 * Frames per second; getVideoStandard compares against NTSC, PAL and NTSC_DROP with exact
	 * float equality, so a rate such as 29.97002 does not match NTSC_DROP.
	 */
	public static final float NTSC = 30.0f;
	public static final float PAL = 25.0f;
	public static final float NTSC_DROP = 29.97f;// for drop frame rate
	public static final float NTSC_HD = 60.0f;
	public static final float PAL_HD = 50.0f;
	
	/**
	 * Public and not final, so any caller can change it; renameToAsciiFileName and renameFiles
	 * both build their token from its current value plus the asset id.
	 */
	public static String videoFileRenamePrefix = "Video_Asset_-_";
	private static final Log log = LogFactory.getLog(TranscodeUtil.class);

	/**
	 * Parses the whole string into a DOM and returns its root element, with external general and
	 * parameter entities turned off and secure processing on before the builder is made. Any
	 * failure, including malformed XML or a null string, is logged together with the content and
	 * yields null instead of an exception.
	 */
	public static Element getDomElementFromXML(String xmlContent) {
		try {
	        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

	        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        dbf.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
	        DocumentBuilder docBuilder = dbf.newDocumentBuilder();       
	        Document document = docBuilder.parse(new InputSource(new StringReader(xmlContent)));
	        return document.getDocumentElement();			
		} catch (Exception e) {
			log.error("Error parsing XML : " + xmlContent + e);
		}
		return null;
	}
	
	/**
	 * Returns the text of the first node inside the first matching descendant as a float, or 0
	 * when the element is missing, empty, or starts with a non-text child (an element's node value
	 * is null). Float.parseFloat trims surrounding whitespace but throws NumberFormatException on
	 * other non-numeric text; e.g. <frame-rate>25</frame-rate> gives 25.0f and <frame-rate/> gives
	 * 0.
	 */
	public static float getFirstChildElementTextAsFloat(Element parent, String childNodeName) {
		log.debug(">>getFirstChildElementTextAsFloat()");
		String text = null;
		Element child = getFirstChildNode(parent, childNodeName);
		if (child != null) {
			text = child.getFirstChild() != null ? child.getFirstChild().getNodeValue() : null;
		} else {
			log.debug("No child Element found for: " + childNodeName);
		}
		if (text == null) {
			return 0;
		}
		return Float.parseFloat(text);
	}	


	
	/**
	 * getElementsByTagName searches all descendants in document order, not only direct children,
	 * so a tag nested deeper inside another element is still found, and the first match wins when
	 * the tag repeats.
	 */
	public static Element getFirstChildNode(Element parent, String childNodeName) {
		log.debug(">>getFirstChildNode()");
		log.debug("Child node name: " + childNodeName);
		NodeList list = parent.getElementsByTagName(childNodeName);
		if (list != null && list.getLength() > 0) {
			log.debug("Found Child");
			return (Element)list.item(0);
		}
		log.debug("No Child Found");
		return null;
	}
	
	/**
	 * Same lookup as the float variant but with Integer.parseInt, which, unlike parseFloat, does
	 * not trim whitespace, so text such as " 720" or "25.0" throws NumberFormatException; a
	 * missing element or empty content yields 0.
	 */
	public static int getFirstChildElementTextAsInt(Element parent, String childNodeName) {
		log.trace(">>getFirstChildElementTextAsInt()");
		String text = null;
		Element child = getFirstChildNode(parent, childNodeName);
		if (child != null) {
			text = child.getFirstChild() != null ? child.getFirstChild().getNodeValue() : null;
			log.debug("text content: " + text);
		} else {
			log.debug("No child Element found for: " + childNodeName);
		}
		if (text == null) {
			return 0;
		}		
		return Integer.parseInt(text);
	}
	
	/**
	 * Unlike the numeric variants, a missing element or one without a first child gives null
	 * rather than 0, and the text comes back untrimmed.
	 */
	public static String getFirstChildElementText(Element parent, String childNodeName) {
		log.trace(">>getFirstChildElementText()");
		String text = null;
		Element child = getFirstChildNode(parent, childNodeName);
		if (child != null) {
			text = child.getFirstChild() != null ? child.getFirstChild().getNodeValue() : null;
		} else {
			log.debug("No child Element found for: " + childNodeName);
		}		
		log.trace("<<getFirstChildElementText()");
		return text;		
	}
	
	
	/**
	 * Copies each non-null, non-empty field of video and audio onto videoData, creating a new
	 * VideoData when none is passed, so fields already set on a passed object survive when the
	 * codec lacks them. The essence type is set to AUDIO only when audio is present and video is
	 * null; otherwise it is left untouched. The frame rate comes from Video.getFrameRate, which
	 * may be derived from frame durations.
	 */
	public static VideoData prepareVideoDataFromCodecs(final Audio audio, final Video video, VideoData videoData) {
		if (videoData == null) {
			videoData = new VideoData();
		}
		
		if (video != null) {
			if (video.getFrameRate() != null) {
				videoData.setFrameRate(video.getFrameRate());
			}
			if (video.getBitRate() != null) {
				videoData.setBitRate(video.getBitRate());
			}								
				
			// update aspect ratio
			if (video.getAspectX() != null & video.getAspectY() != null) {
				videoData.setAspectRatio(video.getAspectX() + ":"
						+ video.getAspectY());
			}
			if (StringUtils.isNotEmpty(video.getCodec())) {
				videoData.setVideoCodec(video.getCodec());
			}	
			if (StringUtils.isNotEmpty(video.getVideoCodecName())) {
				videoData.setVideoCodecName(video.getVideoCodecName());
			}
			if (video.getSizeX() != null) {
				videoData.setFrameWidth(video.getSizeX());				
			}
			if (video.getSizeY() != null) {
				videoData.setFrameHeight(video.getSizeY());
			}
		} else {
			log.warn("Video is null");
		}
					
		if (audio != null) {
			if (video == null) {
				videoData.setDigitalEssenceType("AUDIO");
			}
			// update audio metadata
			if (StringUtils.isNotEmpty(audio.getCodec())) {
				videoData.setAudioCodec(audio.getCodec());
			}
			if (audio.getSampleRate() != null) {
				videoData.setAudioSampleRate(audio.getSampleRate());
			}
			if (audio.getSampleSize() != null) {
				videoData.setAudioSampleSize(audio.getSampleSize());
			}
			if (audio.getChannels() != null) {
				videoData.setNumAudioTracks(audio.getChannels());
			}
			if (audio.getProfileName() != null) {
				videoData.setAudioProfileName(audio.getProfileName());
			}						
		} else {
			log.warn("Audio is null");
		}
		return videoData;
	}

	/**
	 * Caps the index at the keyframe count, so with 3 keyframes an index of 7 becomes 3; smaller
	 * values, including negatives, are kept as given, and the same object is returned.
	 */
	public static VideoContent setPrimaryKeyframeIndex(VideoContent videoContent, int primaryKeyFrameIndex) {
		int keyFrameCount = videoContent.getKeyFrames().size();
		if (primaryKeyFrameIndex > keyFrameCount) {
			primaryKeyFrameIndex = keyFrameCount;
		}
		
		videoContent.setPrimaryKeyFrameIndex(primaryKeyFrameIndex);
		return videoContent;
	}

	/**
	 * This method renames all files whose name contains the prefix "Video_Asset...."
	 * back to the original asset file name
	 * 
	 * @param fileNames
	 * @param originalAssetName
	 * @param assetId
	 * @throws BaseTeamsException
	 */
	public static void renameFiles(List<String> fileNames, String originalAssetName, String assetId) throws BaseTeamsException {
	    // A manual index is kept so each renamed path can be written back into the same slot; the
	    // caller's list is changed in place and must support set. Paths without the prefix-plus-id
	    // token are left alone.
	    int fileNamesIndex =0;
		for (String fileName : fileNames) {
			if (fileName.contains(videoFileRenamePrefix + assetId)) {
				File renamedFile = new File(fileName); 
				// String.replace swaps every occurrence of the token for the original base name;
				// asset id 42, original "clip.mov" and "/work/Video_Asset_-_42_proxy.mp4" give
				// "/work/clip_proxy.mp4".
				String originalAssetFileName = fileName.replace(videoFileRenamePrefix + assetId, FilenameUtils.getBaseName(originalAssetName));
				File originalAssetFile = new File(originalAssetFileName);
				
				// Handle filename conflict in renaming file
				if (originalAssetFile.exists()) {
					Set<String> names = FilenameConflictUtils.collectFilenames(
							new File(FilenameUtils.getFullPath(fileName)));
					String name = FilenameConflictUtils.generateUniqueFilename(
						FilenameUtils.getName(originalAssetFileName), names);
					originalAssetFile = new File(renamedFile.getParent(), name);
				}
				
				try {
					FileUtils.moveFile(renamedFile, originalAssetFile);
				} catch (IOException e) {
					log.error("Renaming from : " + renamedFile.getName() + " to : " 
							+ originalAssetFile.getName() + " failed");
					log.error(e.getMessage());
					// A failure stops the loop; files renamed before it keep their new names, and
					// their list entries are already updated.
					throw new BaseTeamsException("message.error.asset.unicode.renamefile.failed", "Renaming of unicode filename failed");
				}
				// if renamed set fileNames
				fileNames.set(fileNamesIndex, originalAssetFile.getAbsolutePath());
			}
			fileNamesIndex++;
		}
	}
	
	/**
	 * Rename asset copied to work folder with ascii value filename to
	 * avoid asset file along with proxy and icons are not encoded in UTF-8
	 * 
	 * @param assetId
	 * @param fullVideoPath
	 * @return
	 * @throws BaseTeamsException
	 */
	public static String renameToAsciiFileName(String assetId, String fullVideoPath) throws BaseTeamsException {
		// check file name is encoded in ASCII value
		CharsetEncoder encoder = Charset.forName("ASCII").newEncoder();
		// The check covers the whole path, so a non-ASCII directory name also triggers the rename
		// even when the file name itself is ASCII.
		if (!encoder.canEncode(fullVideoPath)) {
			File originalFile = new File(fullVideoPath);
			String asciiFileBaseName = videoFileRenamePrefix + assetId;
			// Keeps the extension by taking what follows the base name in the file name, dot
			// included; asset id 42 and "/work/vidéo.mov" give "/work/Video_Asset_-_42.mov".
			String asciiFileName = FilenameUtils.getFullPath(fullVideoPath) + asciiFileBaseName
					+ FilenameUtils.getName(fullVideoPath).substring(FilenameUtils.getBaseName(fullVideoPath).length());
			File renamedFile = new File(asciiFileName);
			try {
				FileUtils.moveFile(originalFile, renamedFile);
				// The returned path changes only after a successful move; when no rename is
				// needed, the input path comes back unchanged.
				fullVideoPath = asciiFileName;
			} catch (IOException e) {
				log.error("Renaming from : " + originalFile.getName() + " to : " 
						+ renamedFile.getName() + " failed");
				log.warn(e.getMessage());
				throw new BaseTeamsException("message.error.asset.unicode.renamefile.failed", "Renaming of unicode filename failed");
			}
		}
		return fullVideoPath;
	}
	
	/**
    * This method converts given SMTPE time code to time code is millisecond format .This method uses frame rate value to back calculate exact time-code
    * @param smtpeTime
    * @param frameRate
    * @return int
    */
    public static int convertSmpteToMsec(String smtpeTime, float frameRate){
      // Builds a TimeValue from the timecode and the frame rate widened to double, then divides
      // its getTime result by 10000 and narrows it to int; Long.intValue keeps only the low 32
      // bits, so a quotient beyond int range wraps.
      long nanosecTimecodeLong = new TimeValue(smtpeTime,Double.valueOf(frameRate)).getTime();		
      log.debug("EldanexAttachContentNotification::convertSmpteToMsec - nanosecTimecodeLong " + nanosecTimecodeLong);
      long msTimecodeLong = nanosecTimecodeLong / 10000;
      log.debug("EldanexAttachContentNotification::convertSmpteToMsec - msTimecodeLong " + msTimecodeLong);
      int timeCodeMs = (Long.valueOf(msTimecodeLong)).intValue();
      log.debug("EldanexAttachContentNotification::convertSmpteToMsec - timeCodeMs " + timeCodeMs);
      return timeCodeMs;
    }
    
    /**
     * Treats the timecode as drop-frame when it contains a semicolon anywhere; "01:00:00;00" gives
     * true and "01:00:00:00" gives false.
     */
    public static boolean isDropTimeFormat(String startSmpteTime) {
    	boolean isDrop = false;
		if (startSmpteTime.contains(";")) {
			isDrop = true;
		} 
		return isDrop;
    }
    
    /**
     * Matches by exact float equality, so only 30, 25 and 29.97f map to a standard; any other
     * rate, including 60 and 50, returns UNKNOWN.
     */
    public static String getVideoStandard(float frameRate){
    	String videoStandard = VIDEO_STANDARD_UNKNOWN;
    	if (frameRate == NTSC) {
    		videoStandard = VIDEO_STANDARD_NTSC;
    	} else if (frameRate == PAL) {
    		videoStandard = VIDEO_STANDARD_PAL;
    	} else if (frameRate == NTSC_DROP) {
    		videoStandard = VIDEO_STANDARD_NTSC_DROP;
    	}
    	log.debug("videoStandard = " + videoStandard);
    	return videoStandard;
    }
}
