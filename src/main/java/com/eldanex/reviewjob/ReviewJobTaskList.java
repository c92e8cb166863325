/*
 * Serializable holder pairing a list of review tasks with a CollectionSummary, both stored as
 * given.
 */
package com.eldanex.reviewjob;

import com.eldanex.common.CollectionSummary;

import java.io.Serializable;
import java.util.List;

public class ReviewJobTaskList implements Serializable
{
    /**
     * The list is stored and returned by reference, so changes made by a caller after setting it
     * show through the getter.
     */
    private List<ReviewJobTask> reviewTaskList;
    private CollectionSummary collectionSummary;

    public List<ReviewJobTask> getReviewTaskList()
    {
        return reviewTaskList;
    }

    public void setReviewTaskList(List<ReviewJobTask> reviewTaskList)
    {
        this.reviewTaskList = reviewTaskList;
    }

    public CollectionSummary getCollectionSummary()
    {
        return collectionSummary;
    }

    public void setCollectionSummary(CollectionSummary collectionSummary)
    {
        this.collectionSummary = collectionSummary;
    }
}
