/*
 * Holds one numeric range for a facet, with a Long bound and an inclusive flag at each end. The
 * bounds are boxed, so either can be null. No check ties startValue to endValue, and either order
 * is stored as given.
 */
package com.eldanex.search.intervalprofile;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "NumericInterval", namespace = "http://www.eldanex.com/api/xsd")
public class NumericInterval extends Interval implements Serializable {

    private Long _startValue = null;
    private Long _endValue = null;
    /**
     * Both inclusive flags start as true, so an interval built with the no-argument constructor
     * includes both bounds until a setter changes them.
     */
    private boolean _startInclusive = true;
    private boolean _endInclusive = true;

    public NumericInterval() {
    }

    /**
     * The arguments alternate bound and flag for each end, which differs from the field order.
     * Every value is stored directly with no validation.
     */
    public NumericInterval(String intervalLabel,
                           Long startValue,
                           boolean startInclusive,
                           Long endValue,
                           boolean endInclusive) {
        super.setIntervalLabel(intervalLabel);
        _startInclusive = startInclusive;
        _endInclusive = endInclusive;
        _startValue = startValue;
        _endValue = endValue;
    }

    public Long getStartValue() {
        return _startValue;
    }

    public void setStartValue(Long startValue) {
        _startValue = startValue;
    }

    public Long getEndValue() {
        return _endValue;
    }

    public void setEndValue(Long endValue) {
        _endValue = endValue;
    }

    public boolean isStartInclusive() {
        return _startInclusive;
    }

    public void setStartInclusive(boolean startInclusive) {
        _startInclusive = startInclusive;
    }

    public boolean isEndInclusive() {
        return _endInclusive;
    }

    public void setEndInclusive(boolean endInclusive) {
        _endInclusive = endInclusive;
    }
}
