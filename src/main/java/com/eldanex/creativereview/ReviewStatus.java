package com.eldanex.creativereview;

import java.io.Serializable;

/**
 * A review status with an id and a name.
 */
@Deprecated
public class ReviewStatus implements Serializable {

    /**
     * Serializable without a serialVersionUID; the id and name stay null until set.
     */
    private Integer id;
    private String  name;

    /**
     * Gets the Id for the status
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets the Id for the status
     */
    public void setId(Integer statusId) {
        this.id = statusId;
    }

    /**
     * Gets the name for the status
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name for the status
     */
    public void setName(String statusName) {
        this.name = statusName;
    }
}
