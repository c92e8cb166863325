/*
 * Base for NumericInterval and DateInterval, and holds the label and custom-range flag they share.
 * The @XmlSeeAlso lets JAXB bind both subclasses when only this type is referenced.
 */
package com.eldanex.search.intervalprofile;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({NumericInterval.class, DateInterval.class})
public abstract class Interval implements Serializable {

    protected String _intervalLabel = null;
    // Starts false; only setCustomRange or a subclass changes it.
    private boolean _customRange = false;

    public String getIntervalLabel() {
        return _intervalLabel;
    }

    public void setIntervalLabel(String intervalLabel) {
        _intervalLabel = intervalLabel;
    }

    public boolean isCustomRange() {
        return _customRange;
    }

    public void setCustomRange(boolean customRange) {
        _customRange = customRange;
    }
}
