package com.eldanex.report;

import java.io.Serializable;

/**
 * One parameter value given to a report run: the report parameter's name and its value.
 */
public class ReportParams implements Serializable {

    private String name;
    private String value;

    public ReportParams() {
    }

    public ReportParams(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
