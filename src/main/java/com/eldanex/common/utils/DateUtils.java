package com.eldanex.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conversions between dates and their string forms.
 */
public class DateUtils
{
	/** The format of the date strings of the legacy engines. */
	public static final String LEGACY_DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";

	/**
	 * Parses the string with the given SimpleDateFormat pattern; null for a null or empty
	 * string.
	 */
	public static Date convertStringToDate(String value, String format) throws ParseException
	{
		if (value == null || value.length() == 0)
			return null;
		// SimpleDateFormat is not thread-safe, so each call builds its own. It parses leniently,
		// so month 13 in "13/01/2020 00:00:00" rolls into January of the next year.
		return new SimpleDateFormat(format).parse(value);
	}

	/**
	 * Parses a legacy date string; null when it is null or does not parse.
	 */
	public static Date stringToDate(String value)
	{
		try
		{
			return convertStringToDate(value, LEGACY_DATE_FORMAT);
		}
		catch (ParseException e)
		{
			// Text that does not parse also gives null, so callers cannot tell it from a missing
			// value.
			return null;
		}
	}

	/**
	 * The legacy string form of the date; null for a null date.
	 */
	public static String dateToString(Date date)
	{
		if (date == null)
			return null;
		return new SimpleDateFormat(LEGACY_DATE_FORMAT).format(date);
	}
}
