/*
 * Holds the video properties of a media file, filled from one of two XML shapes. The public
 * constructor reads attributes of a DOM element and leaves a field null when its attribute is
 * absent or not all digits. getVideo serializes a Codec and checks for a video-codec element; only
 * then does it call the private constructor, which parses the same XML again and reads
 * child-element text, where missing numbers become 0 rather than null. getFrameRate returns a
 * stored rate first and otherwise derives one from the frame duration or the average frame
 * duration, and TranscodeUtil.prepareVideoDataFromCodecs reads these getters.
 */
package com.eldanex.video.transcode.helper;

import net.telestream.mdml.Codec;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Wrapper for metadata extracted from the Factory Result XML "Video" element
 */

public class Video {

    final static public Log       log                        = LogFactory.getLog(Video.class);

    final static public String    ELEMENT_NAME               = "Video";

    /**
     * Video Specific MDD Attributes
     */

    private static final String   ATTR_SIZE_X_DWD            = "Size_X.DWD";
    private static final String   ATTR_SIZE_Y_DWD            = "Size_Y.DWD";
    private static final String   ATTR_SIZE_CODEC            = "Codec";
    private static final String   ATTR_INTERLACING           = "Interlacing";
    private static final String   ATTR_ASPECT_X_DWD          = "Video_Aspect_X.DWD";
    private static final String   ATTR_ASPECT_Y_DWD          = "Video_Aspect_Y.DWD";
    private static final String   ATTR_FRAMEDURATION_QWD     = "FrameDuration.QWD";
    private static final String   ATTR_AVERAGE_FRAME_DURATION_QWD = "AverageFrameDuration.QWD";

    private static final String VIDEO_CODEC  = "video-codec";
    private static final String FACTORY_FRAME_WIDTH = "frame-width";   
    private static final String FACTORY_FRAME_HEIGHT = "frame-height";   
    
    private static final String FACTORY_VIDEO_RATE  = "video-rate";   
    private static final String FACTORY_FRAME_RATE  = "frame-rate";       
    
    private static final String FACTORY_ASPECT_X  = "aspect-ratio-x";     
    private static final String FACTORY_ASPECT_Y  = "aspect-ratio-y";  
    
    
    
    /**
     * Member Variables
     */

    private Integer               sizeX;
    private Integer               sizeY;
    private String                codec;
    private String                videoCodecName;
    private String                interlacing;
    private Integer 		  	   aspectX;
    private Integer			   aspectY;
    private Long        		  frameDuration;
    private Long 	   			   avFrameDuration;
    private Float                frameRate;
    private Integer              bitRate;
    
    

   /**
     * Constructor, loads attributes from DOM element parsed from Factory XML
     * 
     * @param videoElement
     */

    public Video(Element videoElement)
    {
	// StringUtils.isNumeric accepts only digits, so "-1" or "720.0" leave the field null, and a
	// digit string too large for int makes Integer.valueOf throw NumberFormatException.
	String sizeXStr        = videoElement.getAttribute(ATTR_SIZE_X_DWD);
	if (StringUtils.isNotEmpty(sizeXStr) && StringUtils.isNumeric(sizeXStr))
	{
	    this.sizeX = Integer.valueOf(sizeXStr);
	}

	String sizeYStr        = videoElement.getAttribute(ATTR_SIZE_Y_DWD); 
	if (StringUtils.isNotEmpty(sizeYStr) && StringUtils.isNumeric(sizeYStr))
	{
	    this.sizeY = Integer.valueOf(sizeYStr);
	}

	// getAttribute returns an empty string for a missing attribute, so codec and interlacing are
	// never null after this constructor.
	this.codec             = videoElement.getAttribute(ATTR_SIZE_CODEC); 
	this.interlacing       = videoElement.getAttribute(ATTR_INTERLACING); 

	String aspectXStr      = videoElement.getAttribute(ATTR_ASPECT_X_DWD);
	if (StringUtils.isNotEmpty(aspectXStr) && StringUtils.isNumeric(aspectXStr))
	{
	    this.aspectX = Integer.valueOf(aspectXStr);
	}

	String aspectYStr         = videoElement.getAttribute(ATTR_ASPECT_Y_DWD); 
	if (StringUtils.isNotEmpty(aspectYStr) && StringUtils.isNumeric(aspectYStr))
	{
	    this.aspectY = Integer.valueOf(aspectYStr);
	}

	String frameDurationtStr  = videoElement.getAttribute(ATTR_FRAMEDURATION_QWD); 
	if (StringUtils.isNotEmpty(frameDurationtStr) && StringUtils.isNumeric(frameDurationtStr))
	{
	    this.frameDuration = Long.valueOf(frameDurationtStr);
	}
	
	String avFrameDurationtStr  = videoElement.getAttribute(ATTR_AVERAGE_FRAME_DURATION_QWD); 
	if (StringUtils.isNotEmpty(avFrameDurationtStr) && StringUtils.isNumeric(avFrameDurationtStr))
	{
	   	this.setAvFrameDuration(Long.valueOf(avFrameDurationtStr));
	}
    }
    
    
    /**
     * Every numeric field here is set through the int or float helpers, so a missing child leaves
     * 0, not null, and prepareVideoDataFromCodecs will copy that 0. Frame width and height are
     * searched in the whole serialized codec; rate and aspect values are searched only under the
     * first video-codec element.
     */
    private Video(Codec factoryCodec)
    {
		Element factoryElement = TranscodeUtil.getDomElementFromXML(factoryCodec.serialize());
		this.sizeX = TranscodeUtil.getFirstChildElementTextAsInt(factoryElement, FACTORY_FRAME_WIDTH);
		this.sizeY = TranscodeUtil.getFirstChildElementTextAsInt(factoryElement, FACTORY_FRAME_HEIGHT);
		this.codec = factoryCodec.getText();			

		NodeList videoCodecs = factoryElement.getElementsByTagName(VIDEO_CODEC);
		if (videoCodecs != null && videoCodecs.getLength() > 0) {
			Element videoCodec = (Element)videoCodecs.item(0);
			if (videoCodec != null) {
				log.debug("Getting video codec info!");
				// The codec name is the value of the element's first child node, so it is null
				// when that child is an element rather than text.
				this.videoCodecName = videoCodec.getFirstChild() != null ? videoCodec.getFirstChild().getNodeValue() : null;
				// A missing frame-rate element stores 0.0f, which getFrameRate then returns as is.
				this.frameRate = TranscodeUtil.getFirstChildElementTextAsFloat(videoCodec, FACTORY_FRAME_RATE);
				this.bitRate = TranscodeUtil.getFirstChildElementTextAsInt(videoCodec, FACTORY_VIDEO_RATE);								
				this.aspectX = TranscodeUtil.getFirstChildElementTextAsInt(videoCodec, FACTORY_ASPECT_X);    
				this.aspectY = TranscodeUtil.getFirstChildElementTextAsInt(videoCodec, FACTORY_ASPECT_Y);    
			} 
		} 				
    }
    
    /**
     * Creates a Video from the factory codec if it contains a video codec element
     * @param factoryCodec
     * @return the Video, or null if there is no video codec element
     */
    
    public static Video getVideo(Codec factoryCodec) {
		// This parse only decides whether a video-codec element exists; the constructor repeats
		// the parse to read the values.
		Element factoryElement = TranscodeUtil.getDomElementFromXML(factoryCodec.serialize());
		NodeList videoCodecs = factoryElement.getElementsByTagName(VIDEO_CODEC);
		if (videoCodecs != null && videoCodecs.getLength() > 0) {
			return new Video(factoryCodec);
		}			    	
    	return null;
    }

    /**
     * A stored rate wins even when it is 0; otherwise the frame duration is used before the
     * average one. A duration of 900900 ticks gives 27000000 / 900900 = 29.97, 1080000 gives 25.0,
     * and 0 gives Infinity through float division. With neither duration set, the result is null.
     */
    public Float getFrameRate() {
    	if (frameRate != null ) {
    		return frameRate;
    	}
    	Float frameRate = null;
    	// frame durations are in 27 MHz clock ticks
    	if ( frameDuration != null ) {
    		frameRate =  2.7E07F / frameDuration.floatValue();
    		
    	} else if (avFrameDuration != null) {
    		frameRate = 2.7E07F / avFrameDuration.floatValue();
    	}
        return frameRate;
    }    
    
    public Integer getSizeX() {
	return sizeX;
    }

    public void setSizeX(Integer sizeX) {
        this.sizeX = sizeX;
    }

    public Integer getSizeY() {
	return sizeY;
    }

    public void setSizeY(Integer sizeY) {
        this.sizeY = sizeY;
    }

    public String getCodec() {
	return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public String getInterlacing() {
	return interlacing;
    }

    public void setInterlacing(String interlacing) {
        this.interlacing = interlacing;
    }

    public Integer getAspectX() {
	return aspectX;
    }

    public void setAspectX(Integer aspectX) {
        this.aspectX = aspectX;
    }

    public Integer getAspectY() {
	return aspectY;
    }

    public void setAspectY(Integer aspectY) {
        this.aspectY = aspectY;
    }

    public Long getFrameDuration() {
	return frameDuration;
    }

    public void setFrameDuration(Long frameDuration) {
        this.frameDuration = frameDuration;
    }

    public void setAvFrameDuration(Long avFrameDuration) {
        this.avFrameDuration = avFrameDuration;
    }

    public Long getAvFrameDuration() {
        return avFrameDuration;
    }


	public Integer getBitRate() {
		return bitRate;
	}

	public void setBitRate(Integer bitRate) {
		this.bitRate = bitRate;
	}


	public void setFrameRate(Float frameRate) {
		this.frameRate = frameRate;
	}


	public String getVideoCodecName() {
		return videoCodecName;
	}


	public void setVideoCodecName(String videoCodecName) {
		this.videoCodecName = videoCodecName;
	}
}
