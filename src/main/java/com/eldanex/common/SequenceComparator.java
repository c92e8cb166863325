package com.eldanex.common;

import java.util.Comparator;

/**
 * Compares two BaseLookupData objects by their sequence.
 */

@SuppressWarnings("rawtypes")
class SequenceComparator implements Comparator{
	
	@Override
	public int compare(Object obj1, Object obj2){
		// A non-BaseLookupData argument throws ClassCastException before the null check runs.
		BaseLookupData lookupData1 = (BaseLookupData)obj1;
		BaseLookupData lookupData2 =(BaseLookupData)obj2;
		
		// A null element counts as equal to anything, so mixing nulls with other values can make
		// the order inconsistent.
		if(null==lookupData1 || null==lookupData2) return 0; //No change in Order
		
		Integer s1 = lookupData1.getSequence();
		Integer s2 = lookupData2.getSequence();
		
		// Both are null, then they are identical
		if(null==s1 && null==s2) return 0;
		
		//If Sequence 2 is null, it is placed before Sequence 1
		if(null!=s1 && null==s2) return 1;
		
		//If Sequence 1 is null, it is placed before Sequence 2
		if(null==s1 && null!=s2) return -1;
		
		//Now it compares for actual number (Negative, Postive etc).
		return s1.compareTo(s2);

	}
}
