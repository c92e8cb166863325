package com.eldanex.video.transcode.helper;

import net.telestream.mdml.Codec;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Very simple! No need to group as audio is simple
 *
 */
public class Audio 
{
	public static final Log log = LogFactory.getLog(Audio.class);
	public static final String ELEMENT_NAME = "Audio";
	
	//
	//All Attribute Names
	//
	private static final String ATTR_SAMPLE_RATE_DWD = "SampleRate.DWD";
	private static final String ATTR_SAMPLE_SIZE_DWD = "SampleSize.DWD";
	private static final String ATTR_CHANNELS_DWD = "Channels.DWD";
	private static final String ATTR_CODEC = "Codec";
	
	// Factory XML Dom Elements
	private static final String AUDIO_CODEC = "audio-codec";
	private static final String AUDIO_PROFILE = "audio-profile";
	private static final String FACTORY_SAMPLE_RATE = "sample-rate";
	private static final String FACTORY_SAMPLE_SIZE = "sample-size";
	private static final String FACTORY_CHANNELS = "channels";
	
	
	//Fields
	private Integer sampleRate;
	private Integer sampleSize;
	private Integer channels;
	private String codec;
	
	/**
	 * Profile name, only found in Factory.xml for now
	 */
	private String profileName;
	
	
	/**
	 * 
	 * @param audioElement
	 */
	public Audio(Element audioElement) {
		// getAttribute returns "" for an absent attribute, so a missing DWD value leaves its field
		// null rather than zero.
		String temp = audioElement.getAttribute(ATTR_SAMPLE_RATE_DWD);
        //Check if sample Rate is neither "" nor not a Number
        if (StringUtils.isNotEmpty(temp) && StringUtils.isNumeric(temp)) {
            // isNumeric accepts only digits, so "-2" or "44.1" leave the field null. A digit
            // string past Integer.MAX_VALUE, such as "99999999999", still passes and makes valueOf
            // throw NumberFormatException. The isNotEmpty check is needed because commons-lang
            // isNumeric returns true for "".
            this.sampleRate = Integer.valueOf(temp);
        }

        temp = audioElement.getAttribute(ATTR_SAMPLE_SIZE_DWD);
        //Check if sample Size is neither "" nor not a Number
        if (StringUtils.isNotEmpty(temp) && StringUtils.isNumeric(temp)) {
            this.sampleSize = Integer.valueOf(temp);
        }

        temp = audioElement.getAttribute(ATTR_CHANNELS_DWD);
        //Check if Channels is neither "" nor not a Number
        if (StringUtils.isNotEmpty(temp) && StringUtils.isNumeric(temp)) {
            this.channels = Integer.valueOf(temp);
        }
        
        // Unlike the numeric fields, codec is "" rather than null when the attribute is absent.
        this.codec = audioElement.getAttribute(ATTR_CODEC);
	}
	
	/**
	 * Grab Factory.xml Audio information
	 * 
	 * Audio Attrs: Codec=aac sample-rate=48000 sample-size=16 channels=2 
	 *
	 * <p>
     * Refer to the below XML for more information, this information is contained under <code>Codec</code> 
     * 
     * <pre>
        <code>
        <Codec GUID="09E173EC-8AA2-4D2E-1A04-0021912D646E" Name="Timeline"> 
            ...
            <audio-codec sample-rate="48000 56000 32000 24000 22050 16000 12000 11025 8000" sample-size="16" channels="2 1">aac</audio-codec>
            <audio-profile sample-rate="48000" sample-size="16" channels="2">Timeline</audio-profile>
            <audio-profile sample-rate="48000" sample-size="16" channels="2">AUD 2 Ch AAC</audio-profile>
         
            </Codec> 
        </code>
    </pre>
    * </p>
	 * 
	 */
	public Audio(Codec factoryCodec)
	{	   
	    // Only the first audio-codec and the first audio-profile are read, so in the example above
	    // the profile name becomes "Timeline", never "AUD 2 Ch AAC".
	    Element codecElement = TranscodeUtil.getDomElementFromXML(factoryCodec.serialize());
	    // Get the Audio Codec Properties
	    NodeList temp = codecElement.getElementsByTagName(AUDIO_CODEC);
	    
	    if (temp != null && temp.getLength() > 0)
	    {
	        // getFirstChild() is null for an empty <audio-codec/>, so reading its value throws
	        // NullPointerException.
	        Element audioCodec = (Element) temp.item(0);
	        
	        if (audioCodec != null) {
	            log.debug("Getting audio codec info!");
	            
	            //Need to grab the value using getFirstChild()
	            //
	            //Eg:
	            //<audio-codec sample-rate="44100 32000 22050 16000 11025 8000" 
	            //             sample-size="16" channels="2 1">mp3
	            //</audio-codec>
	            this.codec =  audioCodec.getFirstChild() != null ? audioCodec.getFirstChild().getNodeValue() : null;
	        }
	    }
	    
	    //Now get the audio-profile details
	    temp = codecElement.getElementsByTagName(AUDIO_PROFILE);
        
        if (temp != null && temp.getLength() > 0) {
            // Sample rate, size and channels come only from the profile. The space-separated lists
            // on audio-codec are not read, so without a profile these fields stay null. An empty
            // profile element gives a null profile name.
            Element audioProfile = (Element) temp.item(0);
            
            if (audioProfile != null) {
                log.debug("Getting audio profile info!");
                
                //<audio-profile sample-rate="48000" sample-size="16" channels="2">Timeline</audio-profile>
                this.profileName = audioProfile.getFirstChild() != null ? audioProfile.getFirstChild().getNodeValue() : null;
                this.sampleRate = getAttributeAsInt(audioProfile, FACTORY_SAMPLE_RATE);
                this.sampleSize = getAttributeAsInt(audioProfile, FACTORY_SAMPLE_SIZE);
                this.channels = getAttributeAsInt(audioProfile, FACTORY_CHANNELS);
            }
        }
	}

	private static Integer getAttributeAsInt(Element element, String name) {
	    String value = element.getAttribute(name);
	    if (StringUtils.isNotEmpty(value) && StringUtils.isNumeric(value)) {
	        return Integer.valueOf(value);
	    }
	    return null;
	}

	//
	// GETTERS/SETTERS
	//
    public Integer getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(Integer sampleRate) {
        this.sampleRate = sampleRate;
    }

    public Integer getSampleSize() {
        return sampleSize;
    }

    public void setSampleSize(Integer sampleSize) {
        this.sampleSize = sampleSize;
    }

    public Integer getChannels() {
        return channels;
    }

    public void setChannels(Integer channels) {
        this.channels = channels;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }
}
