/*
 * Holds a video reference number, start and end strings and, optionally, a start offset and a
 * duration in milliseconds.
 */
package evsara.uoi.engine;

import java.io.Serializable;

public class VideoFields implements Serializable
{
    private int reference;
    private String start;
    private String end;

    /** Video start offset in msec */
    private int m_startMsec;

    /** Video duration in msec */
    private int m_durationMsec;

    /**
     * Leaves the millisecond offset and duration at 0.
     */
    public VideoFields(int reference, String start, String end)
    {
	this.reference = reference;
	this.start = start;
	this.end = end;
    }

    public VideoFields(int reference, String start, String end, int startMsec, int durationMsec)
    {
        this(reference, start, end);
        m_startMsec = startMsec;
        m_durationMsec = durationMsec;
    }

    /**
     * @return Video start offset in msec
     */
    public int getOffset()
    {
        return m_startMsec;
    }

	/**
     * @return Video duration in msec
     */
    public int getDuration()
    {
        return m_durationMsec;
    }

    public int getReference()
    {

	return reference;
    }

    public String getStart()
    {

	return start;
    }

    public String getEnd()
    {

	return end;
    }

    public boolean hasStoryBoard()
    {
	// True when either start or end is non-null, even if the other one is null.
	return (start!=null || end!=null);
    }
}
