/*
 * Pairs an adjustment-unit identifier with a display name and a date-math expression string. All
 * three are stored exactly as given, with no check on their form or on matching identifiers.
 */
package com.eldanex.search.intervalprofile;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

public class RelativeDateAdjustmentUnit implements Serializable {

    private TeamsIdentifier _adjustmentUnitId = null;
    private String _displayName = null;
    private String _dateMathExpression = null;

    public RelativeDateAdjustmentUnit() {
    }

    /**
     * Accepts nulls for every argument, just as the no-argument constructor leaves every field
     * null.
     */
    public RelativeDateAdjustmentUnit(TeamsIdentifier adjustmentUnitId, String displayName, String dateMathExpression) {
        _adjustmentUnitId = adjustmentUnitId;
        _displayName = displayName;
        _dateMathExpression = dateMathExpression;
    }

    public TeamsIdentifier getAdjustmentUnitId() {
        return _adjustmentUnitId;
    }

    public void setAdjustmentUnitId(TeamsIdentifier adjustmentUnitId) {
        _adjustmentUnitId = adjustmentUnitId;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    public String getDateMathExpression() {
        return _dateMathExpression;
    }

    public void setDateMathExpression(String dateMathExpression) {
        _dateMathExpression = dateMathExpression;
    }
}
