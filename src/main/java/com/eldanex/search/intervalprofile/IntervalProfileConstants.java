/*
 * Gathers the string-keyed identifiers for relative-date base and adjustment units, plus an enum
 * of profile kinds. The identifiers share TeamsIdentifier with the RelativeDateIntervalValue unit
 * fields and the unit classes' id fields.
 */
package com.eldanex.search.intervalprofile;

import com.eldanex.entity.TeamsIdentifier;

public class IntervalProfileConstants {

    // DateInterval Relative Date Base Unit ID Constants
    public static TeamsIdentifier RDBU_START_TODAY = new TeamsIdentifier("START_TODAY");
    public static TeamsIdentifier RDBU_START_CURRENT_MONTH = new TeamsIdentifier("START_CURRENT_MONTH");
    public static TeamsIdentifier RDBU_START_CURRENT_YEAR = new TeamsIdentifier("START_CURRENT_YEAR");
    /**
     * Its key has no START_ prefix, unlike the other base units here.
     */
    public static TeamsIdentifier RDBU_NOW = new TeamsIdentifier("NOW");
    public static TeamsIdentifier RDBU_START_TOMORROW = new TeamsIdentifier("START_TOMORROW");
    public static TeamsIdentifier RDBU_START_YESTERDAY = new TeamsIdentifier("START_YESTERDAY");

    // DateInterval Relative Date Adjustment Unit ID Constants
    public static TeamsIdentifier RDAU_DAYS = new TeamsIdentifier("DAYS");
    public static TeamsIdentifier RDAU_MONTHS = new TeamsIdentifier("MONTHS");
    public static TeamsIdentifier RDAU_YEARS = new TeamsIdentifier("YEARS");

    /**
     * ALL stands beside DATE and NUMERIC, so it can stand for either kind at once rather than a
     * third interval type.
     */
    public static enum PROFILE_TYPES { DATE, NUMERIC, ALL};
}
