package com.eldanex.video;

import com.eldanex.asset.AssetIdentifier;

/**
 * Pairs a low-res location and mime type with a master one, each with its own offset; fields are
 * package-private, so classes in this package can set them directly.
 */
public class VideoProxyURL {
    
    AssetIdentifier assetId;
    /**
     * An int reference number; 0 when unset, with nothing to tell it apart from a real 0.
     */
    int videoReference;
    String loResMimeType;
    String loResLocation;
    String masterMimeType;
    String masterLocation;
    /**
     * Offset for the low-res file alone; it can differ from masterOffset.
     */
    int loResOffset;
    /**
     * Defaults to 0, meaning no offset, until set.
     */
    int masterOffset;

    /**
     * @return the assetId
     */
    public AssetIdentifier getAssetId() {
        return assetId;
    }

    /**
     * @param assetId
     *            the assetId to set
     */
    public void setAssetId(AssetIdentifier assetId) {
        this.assetId = assetId;
    }

    /**
     * @return the videoReference
     */
    public int getVideoReference() {
        return videoReference;
    }

    /**
     * @param videoReference
     *            the videoReference to set
     */
    public void setVideoReference(int videoReference) {
        this.videoReference = videoReference;
    }

    /**
     * @return the loResMimeType
     */
    public String getLoResMimeType() {
        return loResMimeType;
    }

    /**
     * @param loResMimeType
     *            the loResMimeType to set
     */
    public void setLoResMimeType(String loResMimeType) {
        this.loResMimeType = loResMimeType;
    }

    /**
     * @return the loResLocation
     */
    public String getLoResLocation() {
        return loResLocation;
    }

    /**
     * @param loResLocation
     *            the loResLocation to set
     */
    public void setLoResLocation(String loResLocation) {
        this.loResLocation = loResLocation;
    }

    /**
     * @return the masterMimeType
     */
    public String getMasterMimeType() {
        return masterMimeType;
    }

    /**
     * @param masterMimeType
     *            the masterMimeType to set
     */
    public void setMasterMimeType(String masterMimeType) {
        this.masterMimeType = masterMimeType;
    }

    /**
     * @return the masterLocation
     */
    public String getMasterLocation() {
        return masterLocation;
    }

    /**
     * @param masterLocation the masterLocation to set
     */
    public void setMasterLocation(String masterLocation) {
        this.masterLocation = masterLocation;
    }

    /**
     * @return the loResOffset
     */
    public int getLoResOffset() {
        return loResOffset;
    }

    /**
     * @param loResOffset the loResOffset to set
     */
    public void setLoResOffset(int loResOffset) {
        this.loResOffset = loResOffset;
    }

    /**
     * @return the masterOffset
     */
    public int getMasterOffset() {
        return masterOffset;
    }

    /**
     * @param masterOffset the masterOffset to set  
     */
    public void setMasterOffset(int masterOffset) {
        // Stored as given, with no range check.
        this.masterOffset = masterOffset;
    }
    
    
}
