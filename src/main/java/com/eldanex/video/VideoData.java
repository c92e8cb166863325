package com.eldanex.video;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB root element in the api xsd namespace; number fields default to 0 and strings to null,
 * except startSmpte and offset.
 */
@XmlRootElement(name = "VideoData", namespace = "http://www.eldanex.com/api/xsd")
public class VideoData implements Serializable {

    private String digitalEssenceName;
    private String digitalEssenceLocation;
    private String digitalEssenceType;

    private long fileSize;
    private String mimeType;
    private int frameHeight;
    private int frameWidth;
    private float frameRate;
    private int bitRate;
    private String aspectRatio;
    private String videoCodec;
    private String videoCodecName;

    private String audioCodec;
    private String audioProfileName;
    private int audioSampleRate;
    private int audioSampleSize;
    private String storageStatus;
    private int numVideoTracks;
    private int numAudioTracks;
    private String videoContentSource;
    private int videoReference;
    private String videoReferenceId;
    /**
     * A default of 0 means no timecode offset until one is set.
     */
    private int offset = 0;
    @Deprecated
    private String baseUrl;
    private String contentSource;
    private String ipvProxyName;
    private String standard;
    private String metadataProfileId;
    /**
     * Starts at zero timecode, so an unset start reads as the first frame, not as null.
     */
    private String startSmpte = "00:00:00:00";
    private String endSmpte;
    /**
     * Named isDefaultProxy, so the bean accessors are isDefaultProxy and setDefaultProxy.
     */
    private boolean isDefaultProxy;
    private String durationSmpte;
     
    /**
     * Retrieve the metadata profile Id.
     * 
     * @return
     */
    public String getMetadataProfileId() {
        return metadataProfileId;
    }

    /**
     * Set the metadata profile Id..
     * 
     * @param metadataProfileId
     */
    public void setMetadataProfileId(String metadataProfileId) {
        this.metadataProfileId = metadataProfileId;
    }

    /**
     * Retrieve the content source.
     * 
     * @return
     */
    public String getContentSource() {
        return contentSource;
    }

    /**
     * Set the content source.
     * 
     * @param contentSource
     */
    public void setContentSource(String contentSource) {
        this.contentSource = contentSource;
    }

    /**
     * Constructor for the rendition object. The base url argument is not stored.
     */
    public VideoData(String digitalEssenceName, String digitalEssenceLocation,
            String digitalEssenceType, String mimeType, float frameRate,
            String baseUrl) {
        // The baseUrl argument is dropped and the field set to null; only setBaseUrl stores a
        // value.
        super();
        this.digitalEssenceName = digitalEssenceName;
        this.digitalEssenceLocation = digitalEssenceLocation;
        this.digitalEssenceType = digitalEssenceType;
        this.mimeType = mimeType;
        this.frameRate = frameRate;
        this.baseUrl = null;
    }

    public VideoData(String digitalEssenceName, String digitalEssenceLocation,
            String digitalEssenceType, String mimeType, float frameRate) {
        super();
        this.digitalEssenceName = digitalEssenceName;
        this.digitalEssenceLocation = digitalEssenceLocation;
        this.digitalEssenceType = digitalEssenceType;
        this.mimeType = mimeType;
        this.frameRate = frameRate;
    }

    /**
     * Here too baseUrl is discarded; only the frame rate is kept.
     */
    public VideoData(float frameRate, String baseUrl) {
        this.frameRate = frameRate;
        this.baseUrl = null;
    }
    
    /**
     * The other fields keep their defaults: 0, null, or the zero start timecode.
     */
    public VideoData(float frameRate) { 
        this.frameRate = frameRate;
    }

    /**
     * No-argument constructor for serialization and JAXB; every field keeps its default.
     */
    public VideoData() {
    }

    /**
     * Retrieve the number of video tracks.
     * 
     * @return Returns the numVideoTracks.
     */
    public int getNumVideoTracks() {
        return numVideoTracks;
    }

    /**
     * Sets the number of video tracks.
     * 
     * @param numVideoTracks
     *            The numVideoTracks to set.
     */
    public void setNumVideoTracks(int numVideoTracks) {
        this.numVideoTracks = numVideoTracks;
    }

    /**
     * Retrieve the number of audio tracks.
     * 
     * @return Returns the numAudioTracks.
     */
    public int getNumAudioTracks() {
        return numAudioTracks;
    }

    /**
     * Sets the number of audio tracks.
     * 
     * @param numAudioTracks
     *            The numAudioTracks to set.
     */
    public void setNumAudioTracks(int numAudioTracks) {
        this.numAudioTracks = numAudioTracks;
    }

    /**
     * Retrieve the name of the digital essence.
     * 
     * @return
     */
    public String getDigitalEssenceName() {
        return digitalEssenceName;
    }

    /**
     * Sets the name of the digital essence.
     * 
     * @param digitalEssenceName
     *            The digitalEssenceName to set.
     */
    public void setDigitalEssenceName(String digitalEssenceName) {
        this.digitalEssenceName = digitalEssenceName;
    }

    /**
     * Retrieve the location of the digital essence.
     * 
     * @return
     */
    public String getDigitalEssenceLocation() {
        return digitalEssenceLocation;
    }

    /**
     * Sets the location of the digital essence.
     * 
     * @param digitalEssenceLocation
     *            The digitalEssenceLocation to set.
     */
    public void setDigitalEssenceLocation(String digitalEssenceLocation) {
        this.digitalEssenceLocation = digitalEssenceLocation;
    }

    /**
     * Retrieve the filesize.
     * 
     * @return
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * Sets the file size.
     * 
     * @param fileSize
     *            The fileSize to set.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Retrieve the mimetype.
     * 
     * @return
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the mime type.
     * 
     * @param mimeType
     *            The mimeType to set.
     */
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Retrieve the frameHeight.
     * 
     * @return
     */
    public int getFrameHeight() {
        return frameHeight;
    }

    /**
     * Sets the height of the frame.
     * 
     * @param frameHeight
     *            The frameHeight to set.
     */
    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    /**
     * Retrieve the frame width.
     * 
     * @return
     */
    public int getFrameWidth() {
        return frameWidth;
    }

    /**
     * Sets the width of the frame.
     * 
     * @param frameWidth
     *            The frameWidth to set.
     */
    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    /**
     * Retrieve the framerate.
     * 
     * @return
     */
    public float getFrameRate() {
        return frameRate;
    }

    /**
     * Sets the framerate.
     * 
     * @param frameRate
     *            The frameRate to set.
     */
    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * Retrieve the bitrate.
     * 
     * @return
     */
    public int getBitRate() {
        return bitRate;
    }

    /**
     * Sets the bit rate.
     * 
     * @param bitRate
     *            The bitRate to set.
     */
    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    /**
     * Retrieve the aspect ratio.
     * 
     * @return
     */
    public String getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Sets the aspect ratio.
     * 
     * @param aspectRatio
     *            The aspectRatio to set.
     */
    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Retrieve the video codec.
     * 
     * @return
     */
    public String getVideoCodec() {
        return videoCodec;
    }

    /**
     * Sets the video codec.
     * 
     * @param videoCodec
     *            The videoCodec to set.
     */
    public void setVideoCodec(String videoCodec) {
        this.videoCodec = videoCodec;
    }

    /**
     * Retrieve the video codec name.
     * 
     * @return
     */
    public String getVideoCodecName() {
        return videoCodecName;
    }

    /**
     * Set the video codec name.
     * 
     * @param videoCodecName
     *            The videoCodecName to set.
     */
    public void setVideoCodecName(String videoCodecName) {
        this.videoCodecName = videoCodecName;
    }

    /**
     * Retrieve the audio codec.
     * 
     * @return
     */
    public String getAudioCodec() {
        return audioCodec;
    }

    /**
     * Set the audio codec.
     * 
     * @param audioCodec
     *            The audioCodec to set.
     */
    public void setAudioCodec(String audioCodec) {
        this.audioCodec = audioCodec;
    }

    /**
     * Retrieve the audio profile name.
     * 
     * @return
     */
    public String getAudioProfileName() {
        return audioProfileName;
    }

    /**
     * Set the audio profile name.
     * 
     * @param audioProfileName
     *            The audioProfileName to set.
     */
    public void setAudioProfileName(String audioProfileName) {
        this.audioProfileName = audioProfileName;
    }

    /**
     * Retrieve the audio sample rate.
     * 
     * @return
     */
    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    /**
     * Set the audio sample rate.
     * 
     * @param audioSampleRate
     *            The audioSampleRate to set.
     */
    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    /**
     * Retrieve the audio sample size.
     * 
     * @return
     */
    public int getAudioSampleSize() {
        return audioSampleSize;
    }

    /**
     * Set the audio sample size.
     * 
     * @param audioSampleSize
     *            The audiosamplesize to set.
     */
    public void setAudioSampleSize(int audioSampleSize) {
        this.audioSampleSize = audioSampleSize;
    }

    /**
     * Retrieve the storagestatus
     * 
     * @return
     */
    public String getStorageStatus() {
        return storageStatus;
    }

    public void setStorageStatus(String storageStatus) {
        this.storageStatus = storageStatus;
    }

    /**
     * Retrieve the digital essence type.
     * 
     * @return
     */
    public String getDigitalEssenceType() {
        return digitalEssenceType;
    }

    /**
     * Set the digital essence type.
     * 
     * @param digitalEssenceType
     *            The digitalEssenceType to set.
     */
    public void setDigitalEssenceType(String digitalEssenceType) {
        this.digitalEssenceType = digitalEssenceType;
    }

    /**
     * @return the videoContentSource
     */
    public String getVideoContentSource() {
        return videoContentSource;
    }

    /**
     * @param videoContentSource
     *            the videoContentSource to set
     */
    public void setVideoContentSource(String videoContentSource) {
        this.videoContentSource = videoContentSource;
    }

    /**
     * Retrieve the video reference identifier.
     * 
     * @return
     */
    public String getVideoReferenceId() {
        return videoReferenceId;
    }

    /**
     * Set the video reference id.
     * 
     * @param videoReferenceId
     *            The videoReferenceId to set.
     */
    public void setVideoReferenceId(String videoReferenceId) {
        this.videoReferenceId = videoReferenceId;
    }

    /**
     * @return the offset
     */
    public int getOffset() {
        return offset;
    }

    /**
     * @param offset
     *            the offset to set
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Retrieve the video reference.
     * 
     * @return
     */
    public int getVideoReference() {
        // There is no setter, so this stays 0 under every constructor shown.
        return videoReference;
    }

    public void setIpvProxyName(String ipvProxyName) {
        this.ipvProxyName = ipvProxyName;
    }


    public String getIpvProxyName() {
        return ipvProxyName;
    }

    /**
     * Retrieve the base url.
     * 
     * @return
     */
    public String getBaseUrl() {
        // Null unless setBaseUrl was called, since no constructor stores a base url.
        return baseUrl;
    }

    /**
     * Set base url.
     * 
     * @param baseUrl
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
    
    /**
     * Gets the start time smpte timecode.
     * 
     * @return Returns the start time smpte timecode.
     */
    public String getStartSmpte() {
        return startSmpte;
    }

    /**
     * Sets the start smpte timecode.
     * 
     * @param startSmpte
     *            The start time smpte timecode to set.
     */
    public void setStartSmpte(String startSmpte) {
        // Null can be set here, which replaces the zero timecode default.
        this.startSmpte = startSmpte;
    }

    /**
     * Retrieve the end time in the smpte timecode format.
     * 
     * @return Returns the end time smpte timecode.
     */
    public String getEndSmpte() {
        return endSmpte;
    }

    /**
     * Sets the end time smpte timecode.
     * 
     * @param endSmpte
     *            The end time smpte timecode to set.
     */
    public void setEndSmpte(String endSmpte) {
        this.endSmpte = endSmpte;
    }

	public boolean isDefaultProxy() {
		return isDefaultProxy;
	}

	public void setDefaultProxy(boolean isDefaultProxy) {
		this.isDefaultProxy = isDefaultProxy;
	}
	public void setDurationSmpte(String durationSmpte) {
    	this.durationSmpte = durationSmpte;
    }
    
    /**
     * Stored as given; it is not derived from the start and end timecodes.
     */
    public String getDurationSmpte() {
    	return durationSmpte;
    }
    
}
