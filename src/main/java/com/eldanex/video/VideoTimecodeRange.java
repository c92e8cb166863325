package com.eldanex.video;

/**
 * A range of timecodes, held in SMPTE format and, when built from msec
 * values, also in msec together with the framerate and the parent's start.
 */
public class VideoTimecodeRange 
{
    
    // SMPTE timecode properties
    String _startSmpte;
    /**
     * Set by the two-string constructor or setters; the msec fields then stay 0, and 0 does not
     * mean time zero.
     */
    String _endSmpte; 
    
    /**
     * 0 means the range was not built from msec values.
     */
    float _framerate = 0;
    
    // Timecode properties (msec)
    long _parentStartMsec = 0;
    long _startMsec = 0;
    long _endMsec = 0;
    
    
    /**
     * Everything stays null or 0 until the setters are called.
     */
    public VideoTimecodeRange()
    {}
    
    /**
     * @param startSmpte the start time range in smpte format
     * @param endSmpte the end time range in smpte format
     */
    public VideoTimecodeRange(String startSmpte, String endSmpte)
    {
        // Only the SMPTE strings are set; framerate, parent start and msec values stay 0.
        _startSmpte = startSmpte;
        _endSmpte = endSmpte;
    }
    
    /**
     * @param startMsec the start time range in msec
     * @param endMsec the end time range in msec
     * @param offset the timecode offset (ms) applied when building the smpte timecodes
     * @param framerate the framerate used to build the smpte timecodes
     * @param parentMsec the original timecode start value of the parent asset (ms)
     */
    public VideoTimecodeRange(long startMsec, long endMsec, long offset, float framerate, long parentMsec)
    {
        // The offset shifts only the SMPTE strings; the msec fields below keep the values as
        // passed in.
        _startSmpte = VideoTimecodeUtil.convertMsecWithOffsetToSmpte(startMsec, offset, framerate );
        _endSmpte = VideoTimecodeUtil.convertMsecWithOffsetToSmpte(endMsec, offset, framerate );
        _framerate = framerate;
        // Stored as given; it does not move the start or end values.
        _parentStartMsec = parentMsec;
        _startMsec = startMsec;
        _endMsec = endMsec;
    }
    
    /**
     * @return the start timecode in smpte format
     */
    public String getStartTimecode()
    {
        return _startSmpte;
    }

    /**
     * @return the end timecode in smpte format
     */
    public String getEndTimecode()
    {
        return _endSmpte;
    }
    
    /**
     * @param startSmpte starting timecode in smpte format
     */
    public void setStartTimecode(String startSmpte)
    {
        // Changing the SMPTE strings leaves the msec values alone, so the two can disagree
        // afterwards.
        _startSmpte = startSmpte;
    }
    
    /**
     * @param endSmpte end timecode in smpte format 
     */
    public void setEndTimecode(String endSmpte)
    {
        _endSmpte = endSmpte;
    }

    /**
     * @return the framerate
     */
    public float getFramerate()
    {
        return _framerate;
    }
       
    /**
     * @return the original parent asset's start timecode in msec
     */
    public long getParentStartMsec()
    {
        return _parentStartMsec;
    }

    /**
     * @return the original start timecode in msec (unmodified by parent offset)
     */
    public long getStartMsec()
    {
        return _startMsec;
    }
    
    /**
     * @return the original end timecode in msec (unmodified by parent offset)
     */
    public long getEndMsec()
    {
        return _endMsec;
    }

}
