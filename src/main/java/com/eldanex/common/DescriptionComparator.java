package com.eldanex.common;

import java.util.Comparator;

/**
 * DescriptionComparator class, orders BaseLookupData by description ignoring case.
 */
class DescriptionComparator
    implements Comparator
{
	/**
	 * Compares two objects.
	 * @param obj1 is the first object to be compared.
	 * @param obj2 is the second object to be compared.
	 * @return the value 0 if obj1 is equal to obj2 with respect to the sort order; a value less than 0 if obj1 is less than obj2 ; and a value greater than 0 if obj1 is greater than obj2.
	 * @throws ClassCastException if the objects' types prevent them from being compared by this comparator.
	 */
    public int compare(Object obj1,Object obj2)
    {
    	// Null objects compare equal to everything, which can give inconsistent orderings in a
    	// sort.
    	int result = 0;
    	BaseLookupData type1 = (BaseLookupData)obj1;
    	BaseLookupData type2 = (BaseLookupData)obj2;
    	
    	if ( type1 == null || type2 == null)
    	{
    		//have at least one null so not much we can compare
    		//treat as identical
    	}
    	else
    	{
	   		String str1 = type1.getDescription();
	   		String str2 = type2.getDescription();
	   		if ((str1 == null) && (str2 == null))
	   		{
				//both null so treat as identical
	   		}
	   		else if ((str1 != null) && (str2 == null))
	   		{
				result = 1;
	   		}
	   		else if ((str1 == null) && (str2 != null))
	   		{
				result = -1;
	   		}
	   		else
	   		{
				// Case-insensitive, so descriptions that differ only in case compare as 0.
				result = str1.compareToIgnoreCase(str2);
	   		}
    	}
		return result;
    }
}
