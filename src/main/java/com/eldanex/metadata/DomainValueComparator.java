package com.eldanex.metadata;

import com.eldanex.common.utils.DateUtils;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Compares the display values of two domainValue objects according to the configured data type,
 * falling back to a case-insensitive string comparison.
 * 
 * 
 */

public class DomainValueComparator implements Comparator<DomainValue> {
	
	private static final Log log = LogFactory.getLog(DomainValueComparator.class);
	
	/**
	 * LONG comes last in the declaration order, so any code that relies on ordinal values must
	 * keep that order.
	 */
	public static enum DataTypes {CHARACTER, INTEGER, FLOAT, DATE, OTHER, LONG};
	
	private DataTypes _dataType;

	public DomainValueComparator(DataTypes dataType) {
		this._dataType = dataType;
	}
	
	public DomainValueComparator() {
		this._dataType = DataTypes.OTHER;
	}
	
	
	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(DomainValue value1, DomainValue value2) {

		// A null value or a null display value sorts before any other and skips all parsing.
		boolean missing1 = value1 == null || value1.getDisplayValue() == null;
		boolean missing2 = value2 == null || value2.getDisplayValue() == null;
		if (missing1 || missing2) {
			return (missing1 == missing2) ? 0 : (missing1 ? -1 : 1);
		} 
	
		// A NumberFormatException from the INTEGER, FLOAT or LONG parsers drops to a
		// case-insensitive compare. Each call logs an error, so one bad value in a sort can log
		// many times.
		try {
			//special case: convert to the appropriate data type
			
			if (getDataType() == DataTypes.CHARACTER) {
				return compareTwoStringValues(value1.getDisplayValue(), value2.getDisplayValue());

			} else if (getDataType() == DataTypes.INTEGER) {

				return compareTwoIntegerValues(value1.getDisplayValue(), value2.getDisplayValue());
				
			} else if (getDataType() == DataTypes.FLOAT) {

				return compareTwoFloatValues(value1.getDisplayValue(), value2.getDisplayValue());
			
			} else if (getDataType() == DataTypes.DATE) {
			
				return compareTwoDateValues(value1.getDisplayValue(), value2.getDisplayValue());
			
			} else if (getDataType() == DataTypes.OTHER) {
				//if we don't know the data type, compare as string
				
				return compareTwoStringValues(value1.getDisplayValue(), value2.getDisplayValue());
			} else if (getDataType() == DataTypes.LONG) {

				return compareTwoLongValues(value1.getDisplayValue(), value2.getDisplayValue());
				
			} else {
				//should never get here, return 0 unless the data type has changed unexpectedly
				
				return 0;
			}
		} catch (NumberFormatException nfe) {
			//conversion to one of the known data types was unsuccessful
			//default on falling back to string value compare
			
			log.error(nfe.getMessage());
			// If only one side fails to parse, mixed pairs are ordered as strings while other
			// pairs are ordered as numbers. The ordering may then not be transitive.
			return value1.getDisplayValue().compareToIgnoreCase(value2.getDisplayValue());
		}
	
	}

	
	
	/**
	 * Both strings are parsed before anything is compared. The null check below can never fail,
	 * because parseInt throws rather than returning null.
	 */
	private int compareTwoIntegerValues(String value1, String value2) {
		Integer aIntegerValue = Integer.parseInt(value1);
		Integer bIntegerValue = Integer.parseInt(value2);
		
		if (aIntegerValue != null && bIntegerValue != null) {
			return aIntegerValue.compareTo(bIntegerValue);
		} else {
			//otherwise can't compare
			return value1.compareToIgnoreCase(value2);
		}
	
	}


	/**
	 * Float.compareTo treats NaN as greater than all other values and orders -0.0 below 0.0.
	 */
	private int compareTwoFloatValues(String value1, String value2) {
		Float aFloatValue = Float.parseFloat(value1);
		Float bFloatValue = Float.parseFloat(value2);
		
		if (aFloatValue != null && bFloatValue != null) {
			return aFloatValue.compareTo(bFloatValue);
		} else {
			//otherwise can't compare
			return value1.compareToIgnoreCase(value2);
		}
	
	}

	
	/**
	 * A value outside the long range throws NumberFormatException and falls back to the string
	 * compare.
	 */
	private int compareTwoLongValues(String value1, String value2) {
		Long aLongValue = Long.parseLong(value1);
		Long bLongValue = Long.parseLong(value2);
		
		if (aLongValue != null && bLongValue != null) {
			return aLongValue.compareTo(bLongValue);
		} else {
			//otherwise can't compare
			return value1.compareToIgnoreCase(value2);
		}
	
	}
	
	
	/**
	 * The HH pattern reads the hour on a 24-hour clock, so 13:00:00 and 01:00:00 order as
	 * times.
	 */
	private int compareTwoDateValues(String value1, String value2) {
		Date aDateValue = null;
		Date bDateValue = null;

		try {
			aDateValue = DateUtils.convertStringToDate(value1, "yyyy-MM-dd HH:mm:ss");
			bDateValue = DateUtils.convertStringToDate(value2, "yyyy-MM-dd HH:mm:ss");			

		} catch (ParseException e) {
			// A ParseException falls back to a case-sensitive compare, while the other fallbacks
			// ignore case.
			return value1.compareTo(value2);			
		}

		if (aDateValue != null && bDateValue != null) {
			return aDateValue.compareTo(bDateValue);
		} else {
			//otherwise can't compare	
			return value1.compareToIgnoreCase(value2);
		}
	
		
	}


	
	
	private int compareTwoStringValues(String aStringValue, String bStringValue) {
		return aStringValue.compareToIgnoreCase(bStringValue);	
	}


	public DataTypes getDataType() {
		return _dataType;
	}


	/**
	 * A comparator is mutable, so changing the type while a sort is running changes the ordering
	 * partway through.
	 */
	public void setDataType(DataTypes dataType) {
		this._dataType = dataType;
	}
	
	
} //END CLASS DEFINITION DomainValueComparator
