package com.eldanex.creativereview;

import java.io.Serializable;

/**
 * A review type with an id and a name.
 */
public class ReviewType implements Serializable {

    /**
     * Serializable without a serialVersionUID; the id and name stay null until set.
     */
    private Integer id;
    /**
     * Null until setName, like the id. Neither setter refuses null.
     */
    private String  name;

    /**
     * Gets the Id for the type
     */
    public Integer getId() {
        // An Integer that is null until set, so unboxing it without a check throws
        // NullPointerException.
        return id;
    }

    /**
     * Sets the Id for the type
     */
    public void setId(Integer typeId) {
        this.id = typeId;
    }

    /**
     * Gets the name for the type
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name for the type
     */
    public void setName(String typeName) {
        this.name = typeName;
    }
}
