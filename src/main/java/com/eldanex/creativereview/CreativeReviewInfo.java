package com.eldanex.creativereview;

import com.eldanex.entity.TeamsIdentifier;

import java.util.Map;

/**
 * Description : Represents a creative review and its user status.
 */
@Deprecated
public class CreativeReviewInfo
{
    private TeamsIdentifier reviewId;
    /**
     * The type of the Integer key is not fixed by this class. It and the map are stored by
     * reference.
     */
    private Map<Integer, ReviewAssetApprovalInfo> userReviewStatus;

    /**
     * @return The user review status of the review.
     */
    public Map<Integer, ReviewAssetApprovalInfo> getUserReviewStatus()
    {
        return userReviewStatus;
    }

    public void setUserReviewStatus(Map<Integer, ReviewAssetApprovalInfo> userReviewStatus)
    {
        this.userReviewStatus = userReviewStatus;
    }

    public TeamsIdentifier getReviewId()
    {
        return reviewId;
    }

    public void setReviewId(TeamsIdentifier reviewId)
    {
        this.reviewId = reviewId;
    }

}
