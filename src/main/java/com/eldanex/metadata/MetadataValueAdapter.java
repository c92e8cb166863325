/*
 * JAXB adapter for the untyped metadata value. On marshal it turns SQL timestamps into plain Dates
 * and passes every other object through. On unmarshal it rebuilds XML calendar values as Dates in
 * the JVM default time zone and leaves other objects unchanged.
 */
package com.eldanex.metadata;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

public class MetadataValueAdapter extends XmlAdapter
{
	@Override
	public Object marshal(Object v) throws Exception 
	{
		if(v instanceof Timestamp) 
		{
                    Timestamp ts = (Timestamp) v;
                    // Rebuilding from getTime keeps the milliseconds but drops the Timestamp's
                    // finer nanosecond part.
                    return new Date(ts.getTime());
		}
		else
                    return v;
	}

	@Override
	public Object unmarshal(Object value) throws Exception 
	{
		if(value instanceof XMLGregorianCalendar){
			XMLGregorianCalendar calendar = (XMLGregorianCalendar) value; 
			if(calendar.toGregorianCalendar() != null){ 
				value = calendar.toGregorianCalendar().getTime();
				GregorianCalendar tempCalendar = new GregorianCalendar();
				// clear() resets every field, so an undefined hour, minute or second stays zero
				// instead of taking the current time.
				tempCalendar.clear();
				tempCalendar.set(Calendar.YEAR, calendar.getYear());
				// XML months count from 1 and Calendar months from 0, so XML month 3 becomes 2,
				// which is March.
				tempCalendar.set(Calendar.MONTH, calendar.getMonth()-1);
				tempCalendar.set(Calendar.DAY_OF_MONTH, calendar.getDay());
				if(calendar.getHour() != DatatypeConstants.FIELD_UNDEFINED)
					tempCalendar.set(Calendar.HOUR, calendar.getHour());
				if(calendar.getMinute() != DatatypeConstants.FIELD_UNDEFINED)
					tempCalendar.set(Calendar.MINUTE, calendar.getMinute());
				if(calendar.getSecond() != DatatypeConstants.FIELD_UNDEFINED)
					tempCalendar.set(Calendar.SECOND, calendar.getSecond());
				// A fractional second of 0.25 shifts three places to 250 milliseconds; intValue
				// drops any digits finer than a millisecond.
				tempCalendar.set(Calendar.MILLISECOND, calendar.getFractionalSecond()!= null? calendar.getFractionalSecond().movePointRight(3).intValue() : 0);
				value = tempCalendar.getTime();
			
            }else{
            	value = null;
            }
         }
         	return value;
	}
}
