package com.eldanex.reviewjob;

import java.io.Serializable;

/**
 * Review job priority, as the review job service hands it out and takes it back.
 */
public class ReviewJobPriority implements Serializable
{
    /**
     * Holds no fields; every instance is alike.
     */
    public ReviewJobPriority()
    {
    }
}
