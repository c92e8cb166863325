/*
 * Pairs a base-unit identifier with a display name and a date-math expression string, like
 * RelativeDateAdjustmentUnit but for the base point. Nothing is validated.
 */
package com.eldanex.search.intervalprofile;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

public class RelativeDateBaseUnit implements Serializable {

    private TeamsIdentifier _baseUnitId = null;
    private String _displayName = null;
    private String _dateMathExpression = null;

    public RelativeDateBaseUnit() {
    }

    /**
     * The argument order matches the field order: id, display name, expression.
     */
    public RelativeDateBaseUnit(TeamsIdentifier baseUnitId, String displayName, String dateMathExpression) {
        _baseUnitId = baseUnitId;
        _displayName = displayName;
        _dateMathExpression = dateMathExpression;
    }

    public TeamsIdentifier getBaseUnitId() {
        return _baseUnitId;
    }

    public void setBaseUnitId(TeamsIdentifier baseUnitId) {
        _baseUnitId = baseUnitId;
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
