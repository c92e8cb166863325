package com.eldanex.metadata;

import java.util.Comparator;

/**
 * Compares the values of two domainValue objects. The comparison logic is independent of the data type
 * of the values.
 * 
 * 
 */

public class DomainFieldValueComparator implements Comparator<CascadingDomainValue> {
	
	

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(CascadingDomainValue value1, CascadingDomainValue value2) {

		// A null value or a null field value compares equal to anything, so nulls keep their place
		// in a stable sort instead of throwing.
		if (value1 == null || value2 == null ||  value1.getFieldValue() ==null ||   value2.getFieldValue() ==null) {
			return 0;
		} 
	
		return compareTwoStringValues(value1.getFieldValue().toString(), value2.getFieldValue().toString());
		

	
	}

	

	/**
	 * Compares by toString() without case, so the field value 10 sorts before 9.
	 */
	private int compareTwoStringValues(String aStringValue, String bStringValue) {
		return aStringValue.compareToIgnoreCase(bStringValue);	
	}

	
	
} //END CLASS DEFINITION DomainFieldValueComparator
