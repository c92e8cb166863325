/*
 * Holds one date range for a facet, where each end is either a fixed Date or a
 * RelativeDateIntervalValue. The setters keep the two forms of each end mutually exclusive:
 * storing a non-null value in one form clears the other. Storing null in one form leaves the other
 * untouched. The constructor sets fixed before relative for each end. So `new DateInterval("x",
 * d1, r1, d2, null)` keeps only r1 as the start, with the fixed start null, and keeps only d2 as
 * the end.
 */
package com.eldanex.search.intervalprofile;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DateInterval", namespace = "http://www.eldanex.com/api/xsd")
public class DateInterval extends Interval implements Serializable {

    private Date _fixedStartDate = null;
    private RelativeDateIntervalValue _relativeStartDate = null;
    private Date _fixedEndDate = null;
    private RelativeDateIntervalValue _relativeEndDate = null;

    public DateInterval() {
    }

    public DateInterval(String intervalLabel,
                        Date fixedStartDate,
                        RelativeDateIntervalValue relativeStartDate,
                        Date fixedEndDate,
                        RelativeDateIntervalValue relativeEndDate) {
        super.setIntervalLabel(intervalLabel);
        setFixedStartDate(fixedStartDate);
        setRelativeStartDate(relativeStartDate);
        setFixedEndDate(fixedEndDate);
        setRelativeEndDate(relativeEndDate);
    }

    public Date getFixedStartDate() {
        return _fixedStartDate;
    }

    /**
     * Clearing goes through setRelativeStartDate(null), which does not call back here because its
     * argument is null, so the mutual calls stop after one step.
     */
    public void setFixedStartDate(Date fixedStartDate) {
        _fixedStartDate = fixedStartDate;
        if (_fixedStartDate != null)
            setRelativeStartDate(null);
    }

    public RelativeDateIntervalValue getRelativeStartDate() {
        return _relativeStartDate;
    }

    /**
     * This is the mirror of setFixedStartDate: a non-null relative start wipes the fixed start. A
     * null relative start only clears this field.
     */
    public void setRelativeStartDate(RelativeDateIntervalValue relativeStartDate) {
        _relativeStartDate = relativeStartDate;
        if (_relativeStartDate != null)
            setFixedStartDate(null);
    }

    public Date getFixedEndDate() {
        return _fixedEndDate;
    }

    public void setFixedEndDate(Date fixedEndDate) {
        _fixedEndDate = fixedEndDate;
        if (_fixedEndDate != null)
            setRelativeEndDate(null);
    }

    public RelativeDateIntervalValue getRelativeEndDate() {
        return _relativeEndDate;
    }

    /**
     * The end-date pair follows the same exclusive rule as the start pair, but it is kept
     * separately. Setting an end never touches either start field.
     */
    public void setRelativeEndDate(RelativeDateIntervalValue relativeEndDate) {
        _relativeEndDate = relativeEndDate;
        if (_relativeEndDate != null) {
            setFixedEndDate(null);
        }
    }
}
