/*
 * Base for rule data objects: it holds an id and a name that only the constructor sets, and it
 * offers helpers that turn a date string into epoch milliseconds.
 */
package com.eldanex.rulesengine;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BaseRule implements Serializable
{
    private static final Log log = LogFactory.getLog(BaseRule.class);
    private String _name;
    private String _id;

    public BaseRule(String id, String name)
    {
        _id = id;
        _name = name;
    }

    public String getId()
    {
        return _id;
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Parses in the JVM default time zone and returns the milliseconds since the epoch at midnight
     * of that day. Any parse failure, including a null string, is logged and yields 0, which
     * cannot be told apart from the epoch itself.
     */
    public long getDateValue(String date)
    {
        long returnValue = 0;

        try
        {
            // Each call builds its own formatter, so no SimpleDateFormat instance is shared
            // between threads.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = df.parse(date);
            returnValue = d1.getTime();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.error(e.getMessage());
        }
        return returnValue;
    }

    /**
     * Works like the overload above with a caller-supplied pattern; an invalid pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException, which is caught and also gives
     * 0.
     */
    public long getDateValue(String date, String dateFormat)
    {
        long returnValue = 0;

        try
        {
            DateFormat df = new SimpleDateFormat(dateFormat);
            Date d1 = df.parse(date);
            returnValue = d1.getTime();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.error(e.getMessage());
        }
        return returnValue;
    }
}
