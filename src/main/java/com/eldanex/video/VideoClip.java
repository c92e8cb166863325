/*
 * Holds a clip cut from a video: a link to its source, SMPTE in and out strings, and a clip name.
 * The source is given either as a parent AssetIdentifier or as an int video reference, depending
 * on which constructor is used, and all fields can be replaced later through setters.
 */
package com.eldanex.video;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;

import java.io.Serializable;

/**
 * Video Clip Entity
 * 
 */
public class VideoClip extends Asset implements Serializable
{

    /** parent video asset id */
    private AssetIdentifier _parentVideoId = null;
    /** SMPTE start time */
    private String _smpteIn = null;
    /** SMPTE end time */
    private String _smpteOut = null;
    /** video clip name */
    private String _videoClipName= null;
    /** video reference */
    private int _videoReference;


    // =========================================================================
    // CONSTRUCTORS
    // =========================================================================

    public VideoClip(AssetIdentifier parentVideoId, String smpteStart, String smpteStop,
        String videoClipName)
    {
        // This constructor leaves _videoReference at the int default of 0.
        _parentVideoId = parentVideoId;
        _smpteIn = smpteStart;
        _smpteOut = smpteStop;
        _videoClipName = videoClipName;
    }
    
    public VideoClip(int videoReference, String smpteIn, String smpteOut,
        String videoClipName)
    {
        // This constructor leaves _parentVideoId null, so callers must check which link is set.
        _videoReference = videoReference;
        _smpteIn = smpteIn;
        _smpteOut = smpteOut;
        _videoClipName = videoClipName;
    }

    /**
     * Leaves the id and strings null and the reference 0, for setter-based filling.
     */
    public VideoClip()
    {
    }

    // =========================================================================
    // GETTERS / SETTERS
    // =========================================================================
    public AssetIdentifier getParentVideoId()
    {
        return _parentVideoId;
    }

    public void setParentVideoId(AssetIdentifier parentVideoId)
    {
        _parentVideoId = parentVideoId;
    }

    public String getSmpteIn()
    {
        return _smpteIn;
    }

    /**
     * Stored exactly as given; no SMPTE format check or comparison with the out point is made.
     */
    public void setSmpteIn(String smpteIn)
    {
        _smpteIn = smpteIn;
    }

    public String getSmpteOut()
    {
        return _smpteOut;
    }

    public void setSmpteOut(String smpteOut)
    {
        _smpteOut = smpteOut;
    }

    public String getVideoClipName()
    {
        return _videoClipName;
    }

    public void setVideoClipName(String videoClipName)
    {
        _videoClipName = videoClipName;
    }
    
    public int getVideoReference()
    {
        // Returns 0 when never set, which cannot be told apart from an explicit reference of 0.
        return _videoReference;
    }
    
    public void setVideoReference(int videoReference)
    {
        _videoReference = videoReference;
    }
}
