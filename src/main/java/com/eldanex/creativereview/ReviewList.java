package com.eldanex.creativereview;

import com.eldanex.common.CollectionSummary;

import java.io.Serializable;
import java.util.List;

/**
 * A list of reviews with its collection summary.
 */
@Deprecated
public class ReviewList implements Serializable {

    /**
     * The list is stored and returned as the same object without copying, and it is null until
     * set.
     */
    private List<CreativeReview> reviewsList;
    /**
     * Describes the same collection as reviewsList, but the two are set on their own, so callers
     * must keep them in step.
     */
    private CollectionSummary       reviewCollectionSummary;

    // -------------------------------------
    // Accessors and Modifiers
    // -------------------------------------

    /**
     * Returns the reviewsList
     * 
     * @return List<CreativeReview>
     */
    public List<CreativeReview> getReviews() {
        return reviewsList;
    }

    /**
     * Sets the reviewsList
     * 
     * @param reviews
     */
    public void setReviews(List<CreativeReview> reviews) {
        this.reviewsList = reviews;
    }

    /**
     * @return the reviewcollectionsummary
     */
    public CollectionSummary getReviewCollectionSummary() {
        return this.reviewCollectionSummary;
    }

    /**
     * @param assetCollectionSummary  the reviewcollectionsummary to set
     */
    public void setReviewCollectionSummary(CollectionSummary assetCollectionSummary) {
        this.reviewCollectionSummary = assetCollectionSummary;
    }

   
}
