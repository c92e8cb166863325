package com.eldanex.creativereview;

/**
 * Contains information relating to the creative review client's URL and session Id.
 */
public class CreativeReviewLaunchObject
{
    /**
     * Both fields start null, and only the two-argument constructor fills them.
     */
    private String reviewURL = null;
    private String sessionId = null;

    /**
     * Default no-arg constructor.
     */
    public CreativeReviewLaunchObject()
    {
        super();
    }

    /**
     * Constructor that accepts Creative Review Client URL and session Id.
     * 
     * @param reviewURL
     * @param sessionId
     */
    public CreativeReviewLaunchObject(String reviewURL, String sessionId)
    {
        // Both values are stored as given, with no checks on format or null.
        super();
        this.reviewURL = reviewURL;
        this.sessionId = sessionId;
    }

    /**
     * @return URL that can be used to launch the client.
     */
    public String getReviewURL()
    {
        return reviewURL;
    }

    /**
     * @param reviewURL
     *            URL that can be used to launch the client.
     */
    public void setReviewURL(String reviewURL)
    {
        this.reviewURL = reviewURL;
    }

    /**
     * 
     * @return The session Id of the session that makes this creative review call.
     */
    public String getSessionId()
    {
        return sessionId;
    }

    /**
     * 
     * @param sessionId
     *            The session Id of the session that makes this creative review call.
     */
    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }
}
