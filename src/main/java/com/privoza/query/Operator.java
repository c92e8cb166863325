package com.privoza.query;

/**
 * The Operator class contains a set of operator constants.
 * 
 */
public class Operator
{
    /**
     * The or Boolean operator.
     */
    public static final String OR = "OR";

    /**
     * The and Boolean operator.
     */
    public static final String AND = "AND";

    /**
     * "Equality" comparison.
     */
    public static final String is = "is";

    /**
     * "Inequality" comparison.
     */
    public static final String is_not = "is not";

    /**
     * Test for an empty value.
     */
    public static final String is_empty = "is empty";

    /**
     * Test for a non-empty value.
     */
    public static final String is_not_empty = "is not empty";

    /**
     * "Greater than" comparison.
     */
    public static final String is_more_than = "is more than";

    /**
     * "Greater than or equal to" comparison.
     */
    public static final String is_at_least = "is at least";

    /**
     * "Less than" comparison.
     */
    public static final String is_less_than = "is less than";

    /**
     * "Less than or equal to" comparison.
     */
    public static final String is_at_most = "is at most";

    /**
     * Range comparison between two values.
     */
    public static final String is_between = "is between";

    /**
     * "Wildcard match" comparison.
     */
    public static final String is_like = "is like";

    /**
     * Negated "wildcard match" comparison.
     */
    public static final String is_not_like = "is not like";

    /**
     * Equality comparison, while ignoring case.
     */
    public static final String ci_is = "is (case insensitive)";

    /**
     * "Wildcard match" comparison, while ignoring case.
     */
    public static final String ci_is_like = "is like (case insensitive)";

    /**
     * Matches dates on the current day.
     */
    public static final String is_today = "is today";

    /**
     * Matches dates on the day before today.
     */
    public static final String is_yesterday = "is yesterday";

    /**
     * Matches dates in the last 7 days.
     */
    public static final String in_the_last_7_days = "in the last 7 days";

    /**
     * Matches dates in the last 30 days.
     */
    public static final String in_the_last_30_days = "in the last 30 days";

    /**
     * Matches dates within 7 days of the given date.
     */
    public static final String within_7_days_of = "w/in 7 days of";

    /**
     * Matches dates within 30 days of the given date.
     */
    public static final String within_30_days_of = "w/in 30 days of";

    /**
     * Matches date/time values after the given date/time.
     */
    public static final String is_after = "is after";

    /**
     * Matches date/time values on or after the given date/time.
     */
    public static final String is_on_or_after = "is on or after";

    /**
     * Matches date/time values before the given date/time.
     */
    public static final String is_before = "is before";

    /**
     * Matches date/time values on or before the given date/time.
     */
    public static final String is_on_or_before = "is on or before";
}
