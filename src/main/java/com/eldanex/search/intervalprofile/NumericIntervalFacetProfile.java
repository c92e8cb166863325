/*
 * Names a facet profile whose buckets are NumericInterval ranges. It mirrors
 * DateIntervalFacetProfile but keeps a list of numeric intervals.
 */
package com.eldanex.search.intervalprofile;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.List;

public class NumericIntervalFacetProfile extends IntervalFacetProfile implements Serializable {

    /**
     * Package-private, like its date counterpart. The list is kept by reference, and null is
     * allowed.
     */
    List<NumericInterval> _numericIntervalList = null;

    public NumericIntervalFacetProfile() {
    }

    public NumericIntervalFacetProfile(TeamsIdentifier id, String name, String description, List<NumericInterval> numericIntervalList) {
        super.setId(id);
        super.setName(name);
        super.setDescription(description);
        _numericIntervalList = numericIntervalList;
    }

    public List<NumericInterval> getNumericIntervalList() {
        return _numericIntervalList;
    }

    public void setNumericIntervalList(List<NumericInterval> numericIntervalList) {
        _numericIntervalList = numericIntervalList;
    }
}
