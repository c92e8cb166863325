/*
 * Holds one job parameter as a key, a DataType and an untyped value. The setters store whatever
 * they are given, and nothing here checks that the value fits the type.
 */
package com.weldero.job;

import java.io.Serializable;

/**
 * One typed parameter of a job request.
 */
public class JobParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private DataType type;
    private Object value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public DataType getType() {
        return type;
    }

    public void setType(DataType type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
