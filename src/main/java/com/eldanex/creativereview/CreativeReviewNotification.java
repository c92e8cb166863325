package com.eldanex.creativereview;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * The CreativeReviewNotification object encapsulates information about notification settings on an existing review.
 */
@Deprecated

public class CreativeReviewNotification implements Serializable
{
    // *******************************************************************************
    // Data members
    // *******************************************************************************
    private TeamsIdentifier creativeReviewId;
    /**
     * Both flags default to false, so no notifications are sent unless they are set.
     */
    private boolean notifyWhenNewAsset;
    private boolean notifyWhenNewVersion;

    /**
     * @return The review id.
     */
    public TeamsIdentifier getCreativeReviewId()
    {
        return creativeReviewId;
    }

    /**
     * The id is not checked. Null is accepted.
     */
    public void setCreativeReviewId(TeamsIdentifier id)
    {
        this.creativeReviewId = id;
    }

    /**
     * @return True if the user should be notfied of new asset additions.
     */
    public boolean getNotifyWhenNewAsset()
    {
        return notifyWhenNewAsset;
    }

    /**
     * @param notify
     *            True if the user should be notfied of new asset additions.
     */
    public void setNotifyWhenNewAsset(boolean notify)
    {
        this.notifyWhenNewAsset = notify;
    }

    /**
     * @return True if the user should be notfied of new versions of the assets in the review.
     */
    public boolean getNotifyWhenNewVersion()
    {
        // Kept independent of notifyWhenNewAsset, so either may be on alone.
        return notifyWhenNewVersion;
    }

    /**
     * @param notify
     *            True if the user should be notfied of new versions of the assets in the review.
     */
    public void setNotifyWhenNewVersion(boolean notify)
    {
        this.notifyWhenNewVersion = notify;
    }
}
