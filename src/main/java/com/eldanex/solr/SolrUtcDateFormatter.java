package com.eldanex.solr;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * SimpleDateFormat is NOT thread-safe, so a ThreadLocal is used to ensure a separate
 * SimpleDateFormat instance is used for each calling thread.  Since they are used for all
 * formatting and parsing for a thread, clients of this class do NOT have to use any
 * synchronization.
 *
 */
public class SolrUtcDateFormatter {

    /**
     * Each thread gets its own formatter, created lazily on first use and kept for the life of the
     * thread.
     */
    private static final ThreadLocal<DateFormat> dateFormat =
            new ThreadLocal<DateFormat>() {
        /**
         * declare the date format
         *
         * @return a new SimpleDateFormat instance
         */
        @Override
        protected DateFormat initialValue() {
            // The 'Z' is a quoted literal, not a zone pattern; correctness relies on the UTC zone
            // set below. For example, midnight UTC on 5 July 2003 formats as 2003-07-05T00:00:00Z.
            SimpleDateFormat solrDateFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss'Z'");
            solrDateFormat.setTimeZone(
                    TimeZone.getTimeZone("UTC"));
            return solrDateFormat;
        }
    };

    /**
     * Converts any Date to a UTC String in the form:
     * yyyy-MM-dd'T'HH:mm:ss'Z'
     * example: 2003-07-05T05:04:04Z
     * @param date Date to be formatted.
     * @return Date as a UTC String
     */
    public static String formatDate(Date date) {
        // A null date throws NullPointerException from format.
        return (dateFormat.get().format(date));
    }

    /**
     * @param source String source of encoded date.
     * @return the encoded String as a Date
     * @throws java.text.ParseException
     */
    public static Date parseDateString(String source) throws ParseException {
        // This parses a leading prefix, so trailing text after a valid date is ignored; text that
        // does not start with the pattern throws ParseException.
        return (dateFormat.get().parse(source));
    }
}
