package com.eldanex.reviewjob;

import java.io.Serializable;

/**
 * A participant of a review job, as the review job service hands it out and takes it back.
 */
public class ReviewJobParticipant implements Serializable
{
    /**
     * Holds no fields; every instance is alike.
     */
    public ReviewJobParticipant()
    {
    }
}
