package com.eldanex.search;

import java.io.Serializable;

/**
 * A search filter defined in the search filters file: a condition on one field with one operator
 * and value, shown to the user with its prompt (descr); a mandatory filter is always applied.
 */
public class SearchFilter implements Serializable {

    /**
     * All string fields stay null until the setters run; nothing here checks them.
     */
    private String id;
    private String fieldId;
    private String operatorId;
    private String value;
    private String descr;
    /**
     * False until set, so a filter is optional unless marked mandatory.
     */
    private boolean mandatory;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }
}
