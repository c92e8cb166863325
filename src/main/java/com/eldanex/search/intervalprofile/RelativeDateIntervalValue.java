/*
 * Describes a date as a base unit shifted by an offset counted in adjustment units. The two unit
 * fields are TeamsIdentifier values, the same type as the identifiers in IntervalProfileConstants.
 */
package com.eldanex.search.intervalprofile;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

public class RelativeDateIntervalValue implements Serializable {

    private TeamsIdentifier _baseTimeUnit = null;
    /**
     * The offset is a boxed Integer with no sign or range check, so it may be negative, zero or
     * null.
     */
    private Integer _adjustmentOffset = null;
    private TeamsIdentifier _adjustmentUnits = null;

    public RelativeDateIntervalValue() {
    }

    public RelativeDateIntervalValue(TeamsIdentifier baseTimeUnit,
                                     Integer adjustmentOffset,
                                     TeamsIdentifier adjustmentUnits) {
        _baseTimeUnit = baseTimeUnit;
        _adjustmentOffset = adjustmentOffset;
        _adjustmentUnits = adjustmentUnits;
    }

    public TeamsIdentifier getBaseTimeUnit() {
        return _baseTimeUnit;
    }

    public void setBaseTimeUnit(TeamsIdentifier baseTimeUnit) {
        _baseTimeUnit = baseTimeUnit;
    }

    public Integer getAdjustmentOffset() {
        return _adjustmentOffset;
    }

    public void setAdjustmentOffset(Integer adjustmentOffset) {
        _adjustmentOffset = adjustmentOffset;
    }

    public TeamsIdentifier getAdjustmentUnits() {
        return _adjustmentUnits;
    }

    public void setAdjustmentUnits(TeamsIdentifier adjustmentUnits) {
        _adjustmentUnits = adjustmentUnits;
    }
}
