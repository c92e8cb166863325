package com.eldanex.reviewjob;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Map;

/**
 * User approval summary for a given asset
 * 
 * 
 */
public class ReviewJobAssetApprovalSummary implements Serializable {
    /**
     * Approval details are keyed by an Integer in reviewApprovalVersionMap. As the name suggests,
     * the key is presumably an asset version.
     */
    private TeamsIdentifier reviewJobId;
    /**
     * A boxed count. It is null until set, so callers must check for null before unboxing.
     */
    private Integer commentCount;
    /**
     * The map is stored and returned by reference without copying. It is null until set.
     */
    private Map<Integer, ReviewJobAssetApprovalInfo> reviewApprovalVersionMap;
    /**
     * @return the reviewApprovalVersionMap
     */
    public Map<Integer, ReviewJobAssetApprovalInfo> getReviewApprovalVersionMap() {
        return reviewApprovalVersionMap;
    }
    /**
     * @param reviewApprovalVersionMap the reviewApprovalVersionMap to set
     */
    public void setReviewApprovalVersionMap(
            Map<Integer, ReviewJobAssetApprovalInfo> reviewApprovalVersionMap) {
        this.reviewApprovalVersionMap = reviewApprovalVersionMap;
    }
    /**
     * @return the reviewJobId
     */
    public TeamsIdentifier getReviewJobId() {
        return reviewJobId;
    }
    /**
     * @param reviewId the reviewJobId to set
     */
    public void setReviewJobId(TeamsIdentifier reviewId) {
        this.reviewJobId = reviewId;
    }
    /**
     * @param commentCount the commentCount to set
     */
    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }
    /**
     * @return the commentCount
     */
    public Integer getCommentCount() {
        return commentCount;
    }
    
    
}
