package com.eldanex.common.video;

/**
 * One choice of a delivery option list: the name shown and the value submitted.
 */
public class DeliveryOptionBean {
    /**
     * No constructor sets these; both stay null until the setters run.
     */
    private String optionName;
    private String optionValue;

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
