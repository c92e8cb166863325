package com.eldanex.reviewjob;

import java.io.Serializable;

/**
 * Review job status, as the review job service hands it out and takes it back.
 */
public class ReviewJobStatus implements Serializable
{
    /**
     * Holds no fields; every instance is alike.
     */
    public ReviewJobStatus()
    {
    }
}
