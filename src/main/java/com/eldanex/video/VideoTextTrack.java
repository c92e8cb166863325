package com.eldanex.video;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 ** Holds video text track data: the text, its track type and its start and
 ** end timecodes in SMPTE and msec formats.
 **/
@XmlRootElement(name = "VideoTextTrack", namespace="http://www.eldanex.com/api/xsd")
public class VideoTextTrack  implements Serializable {
  /**
   * Static logger that transient serialization never touches; no method shown uses it.
   */
  private final static Log log = LogFactory.getLog(VideoTextTrack.class);
  
    /**
     * JAXB root element; strings default to null and msec timecodes to -1, meaning unset.
     */
    private TeamsIdentifier id = null;
    
    private String trackType = null;
    
    // The actual parent asset
    private AssetIdentifier assetId = null;
    
    // The actual text data
    private String textData = null;
    
    // The starting timecode value (formatted as HH:MM:SS:FF)
    
    private String smpteTimecodeStart = null;
    
    // The ending timecode value (formatted as HH:MM:SS:FF)
    
    private String smpteTimecodeEnd = null;
    
    // The other timecode (in msec) that corresponds to the start timecode (smpteTimecodeStart)
    
    private int msecTimecodeStart = -1;
    // The other timecode (in msec) that corresponds to the end timecode  (smpteTimecodeEnd)
    
    private int msecTimecodeEnd = -1;
    
    
	/**
     * @return Returns the ending timecode; null if not set.
     */
    public String getSmpteTimecodeEnd() {
        return smpteTimecodeEnd;
    }

    /**
     * @param smpteTimecodeEnd the end timecode to set
     */
    public void setSmpteTimecodeEnd(String smpteTimecodeEnd) {
        // Not checked against the start timecode, so the end can come before the start.
        this.smpteTimecodeEnd = smpteTimecodeEnd;
    }

    /**
     * @return Returns the other start timecode (in msec) that corresponds to smpteTimecodeStart;
     *         -1 if not set.
     */
    public int getMsecTimecodeStart() {
        return msecTimecodeStart;
    }

    /**
     * @param msecTimecodeStart the other timecode (in msec) that corresponds to smpteTimecodeStart
     */
    public void setMsecTimecodeStart(int msecTimecodeStart) {
        // Pass -1 to mark as unset; 0 means the very start.
        this.msecTimecodeStart = msecTimecodeStart;
    }
    
    /**
     * @return Returns the other end timecode (in msec) that corresponds to smpteTimecodeEnd;
     *         -1 if not set.
     */
    public int getMsecTimecodeEnd() {
        return msecTimecodeEnd;
    }

    /**
     * @param msecTimecodeEnd the other timecode (in msec) that corresponds to smpteTimecodeEnd
     */
    public void setMsecTimecodeEnd(int msecTimecodeEnd) {
        // Not checked for consistency with smpteTimecodeEnd or msecTimecodeStart.
        this.msecTimecodeEnd = msecTimecodeEnd;
    }
    
    /**
     * @return Returns the starting timecode in SMPTE format; null if not set.
     */
    public String getSmpteTimecodeStart() {
        return smpteTimecodeStart;
    }

    /**
     * @param smpteTimecodeStart the starting timecode (formatted as HH:MM:SS:FF) to set.
     */
    public void setSmpteTimecodeStart(String smpteTimecodeStart) {
        // Format is not validated; any string is stored.
        this.smpteTimecodeStart = smpteTimecodeStart;
    }
    
    /**
     * @return the AssetIdentifier for this text track
     */
    public AssetIdentifier getAssetId() {
        return assetId;
    }

    /**
     * @param assetId
     *            Set the AssetIdentifier for this text track
     */
    public void setAssetId(AssetIdentifier assetId) {
        this.assetId = assetId;
    }
    
    /**
     * @return the type of this text track; null if not set.
     */
    public String getTrackType() {
        return trackType;
    }

    /**
     * @param trackType Set the type of the text track
     */
    public void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    /**
     * @return The TeamsIdentifier for this text track
     */
    public TeamsIdentifier getId() {
        return id;
    }

    /**
     * @param id
     *            Set the TeamsIdentifier for this text track
     */
    public void setId(TeamsIdentifier id) {
        this.id = id;
    }

    /**
     * @return Returns the text track data
     */
    public String getTextData() {
        return textData;
    }

    /**
     * @param data the text track data to set
     */
    public void setTextData(String data) {
    	// Stored as given; null and empty text are both accepted.
    	this.textData = data;
    }
}
