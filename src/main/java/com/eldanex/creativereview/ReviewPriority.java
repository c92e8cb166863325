package com.eldanex.creativereview;

import java.io.Serializable;

/**
 * A review priority with an id and a name.
 */
public class ReviewPriority implements Serializable {

    /**
     * Serializable without a serialVersionUID; the id and name stay null until set.
     */
    private Integer id;
    /**
     * Null until setName, like the id. Neither setter refuses null.
     */
    private String  name;

    /**
     * Gets the Id for the priority
     */
    public Integer getId() {
        // An Integer that is null until set, so unboxing it without a check throws
        // NullPointerException.
        return id;
    }

    /**
     * Sets the Id for the priority
     */
    public void setId(Integer priorityId) {
        this.id = priorityId;
    }

    /**
     * Gets the name for the priority
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name for the priority
     */
    public void setName(String priorityName) {
        this.name = priorityName;
    }
}
