package com.eldanex.creativereview;

import java.io.Serializable;

/**
 * A review mode with an id and a name.
 */
@Deprecated
public class ReviewMode implements Serializable {
    /**
     * Serializable without a serialVersionUID; both fields stay null until set.
     */
    private Integer id;
    private String  name;

    /**
     * Gets the Id for the review mode
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets the Id for the review mode
     * @param modeId
     */
    public void setId(Integer modeId) {
        this.id = modeId;
    }

    /**
     * Gets the name for the review mode
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name for the review mode
     */
    public void setName(String modeName) {
        this.name = modeName;
    }
}
