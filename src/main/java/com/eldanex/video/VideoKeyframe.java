package com.eldanex.video;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Holds the data of a single video keyframe: its SMPTE and msec timecodes,
 * the associated text tracks and a thumbnail image.
 */
@XmlRootElement(name = "VideoKeyframe", namespace = "http://www.eldanex.com/api/xsd")
public class VideoKeyframe implements Serializable {

    /**
     * JAXB root element; fields are nullable and set one by one, with -1 and 0 as the number
     * defaults.
     */
    private TeamsIdentifier id = null;
    
    /**
     * A separate identifier from id; both are TeamsIdentifier and are set on their own.
     */
    private TeamsIdentifier objectId = null;

    private String smpteTimecode = null;

    /**
     * Stored as given with no copy; null rather than an empty array when no tracks are set.
     */
    private VideoTextTrack[] videoTextTracks = null;

    // The other timecode (in msec) that corresponds to this keyframe
    private int msecTimecode = -1;

    // The parent asset
    private AssetIdentifier assetId = null;

    // An image of the frame
    private byte[] thumbnail = null;

    // The mime type of the payload data
    private String dataMimeType = null;

    // Keyframe position
    private int position = 0;

    /**
     * Has no default and no comment; null until set.
     */
    private ContentInfo contentInfo;
    
    /**
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * @param position
     *            the position to set
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * @return The TeamsIdentifier for this keyframe
     */
    public TeamsIdentifier getId() {
        return id;
    }

    /**
     * @param id
     *            Set the TeamsIdentifier for this keyframe
     */
    public void setId(TeamsIdentifier id) {
        this.id = id;
    }
    
    
    /**
     * @return The TeamsIdentifier for this keyframe object
     */
    public TeamsIdentifier getObjectId() {
        return objectId;
    }

    /**
     * @param objectId
     *            Set the TeamsIdentifier for the keyframe object
     */
    public void setObjectId(TeamsIdentifier objectId) {
        this.objectId = objectId;
    }
    /**
     * @return the AssetIdentifier for this keyframe
     */
    public AssetIdentifier getAssetId() {
        return assetId;
    }

    /**
     * @param assetId
     *            Set the AssetIdentifier for this keyframe
     */
    public void setAssetId(AssetIdentifier assetId) {
        this.assetId = assetId;
    }

    /**
     * Gets the SMPTE timecode associated with this keyframe.
     * 
     * @return Returns the SMPTE timecode; null if not set.
     */
    public String getSmpteTimecode() {
        return smpteTimecode;
    }

    /**
     * Sets the smpte time code.
     * 
     * @param smpteTimecode
     *            The SMPTE timecode to set
     */
    public void setSmpteTimecode(String smpteTimecode) {
        // Stored as given; it is not checked against msecTimecode, so the two can disagree.
        this.smpteTimecode = smpteTimecode;
    }

    /**
     * @return Returns the msec timecode of this keyframe; -1 if not set.
     */
    public int getMsecTimecode() {
        return msecTimecode;
    }

    /**
     * @param msecTimecode
     *            the msec timecode to set
     */
    public void setMsecTimecode(int msecTimecode) {
        // Pass -1 to mark the timecode as unset again; 0 is a real time.
        this.msecTimecode = msecTimecode;
    }

    /**
     * @return Returns the text tracks; null if not set.
     */
    public VideoTextTrack[] getVideoTextTracks() {
        return videoTextTracks;
    }

    /**
     * @param videoTextTracks
     *            Sets the text tracks to be associated with this keyframe
     */
    public void setVideoTextTracks(VideoTextTrack[] videoTextTracks) {
        this.videoTextTracks = videoTextTracks;
    }

    /**
     * @return Returns the thumbnail; null if not set.
     */
    public byte[] getThumbnail() {
        return thumbnail;
    }

    /**
     * @param thumbnail
     *            the thumbnail to set
     */
    public void setThumbnail(byte[] thumbnail) {
        // The array is stored as is; later edits by the caller change this keyframe's image.
        this.thumbnail = thumbnail;
    }

    /**
     * @return The mime type of the thumbnail payload
     */
    public String getDataMimeType() {
        return dataMimeType;
    }

    /**
     * @param dataMimeType
     *            The mimeType of the thumbnail payload
     */
    public void setDataMimeType(String dataMimeType) {
        // Describes the thumbnail bytes only; set it together with setThumbnail.
        this.dataMimeType = dataMimeType;
    }

    public ContentInfo getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

}
