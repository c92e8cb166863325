/*
 * Names a facet profile whose buckets are DateInterval ranges. It pairs the inherited id, name and
 * description with that list of intervals.
 */
package com.eldanex.search.intervalprofile;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.List;

public class DateIntervalFacetProfile extends IntervalFacetProfile implements Serializable {

    /**
     * This field is package-private. The list is held exactly as passed in, so later changes made
     * by the caller show up here, and a null list is allowed.
     */
    List<DateInterval> _dateIntervalList = null;

    public DateIntervalFacetProfile() {
    }

    public DateIntervalFacetProfile(TeamsIdentifier id, String name, String description, List<DateInterval> dateIntervalList) {
        super.setId(id);
        super.setName(name);
        super.setDescription(description);
        _dateIntervalList = dateIntervalList;
    }

    public List<DateInterval> getDateIntervalList() {
        return _dateIntervalList;
    }

    public void setDateIntervalList(List<DateInterval> dateIntervalList) {
        _dateIntervalList = dateIntervalList;
    }
}
