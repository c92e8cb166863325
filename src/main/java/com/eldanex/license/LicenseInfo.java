/*
 * Read-only, serializable holder for license limits: a maximum user count, a maximum number of
 * days and a start date kept as a long; toString renders the start date through java.util.Date,
 * which reads the long as milliseconds since the epoch and formats it in the default time zone.
 */
package com.eldanex.license;

import java.io.Serializable;
import java.util.Date;

public class LicenseInfo implements Serializable
{
    private int _maxUsers;
    private long _maxDays;
    private long _startDate;

    public LicenseInfo(int maxUsers, long maxDays, long startDate)
    {
        _maxUsers = maxUsers;
        _maxDays = maxDays;
        _startDate = startDate;
    }

    public int getMaxUsers()
    {
        return _maxUsers;
    }

    public long getMaxDays()
    {
        return _maxDays;
    }

    public long getStartDate()
    {
        return _startDate;
    }

    public String toString()
    {
        Date startDate = new Date(_startDate);
        StringBuilder sb = new StringBuilder()
                .append("Max Users: ").append(_maxUsers).append("\n")
                .append("Max Days: ").append(_maxDays).append("\n")
                .append("Start Date: ").append(startDate.toString());
        return sb.toString();
    }
}
