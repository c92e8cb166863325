package com.eldanex.creativereview;

import java.io.Serializable;

/**
 * A reviewer of a creative review, as the creative review service hands it out and takes it
 * back.
 */
public class Reviewer implements Serializable {

    /**
     * Holds no fields; every instance is alike.
     */
    public Reviewer() {
    }
}
