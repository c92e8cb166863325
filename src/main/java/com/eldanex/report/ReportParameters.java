package com.eldanex.report;

import java.io.Serializable;

/**
 * Describes one parameter a report design declares: its name, the prompt shown for it, its data
 * type, default value and whether a value is required.
 */
public class ReportParameters implements Serializable {

    private String name;
    private String promptText;
    private String dataType;
    private String defaultValue;
    private boolean required;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPromptText() {
        return promptText;
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
