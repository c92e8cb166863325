package com.eldanex.common;

import java.util.Comparator;

/**
 * CodeComparator class, orders CodeLookupData by code.
 */
class CodeComparator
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
    	// Stays 0 when either object is null, so a null element sorts equal to everything.
    	int result = 0;
    	CodeLookupData type1 = (CodeLookupData)obj1;
    	CodeLookupData type2 = (CodeLookupData)obj2;
    	
    	if ( type1 == null || type2 == null)
    	{
    		//have at least one null so not much we can compare
    		//treat as identical
    	}
    	else
    	{
	   		String str1 = type1.getCode();
	   		String str2 = type2.getCode();
	   		if ((str1 == null) && (str2 == null))
	   		{
				//both null so treat as identical
	   		}
	   		else if ((str1 != null) && (str2 == null))
	   		{
				// A non-null code sorts after a null code.
				result = 1;
	   		}
	   		else if ((str1 == null) && (str2 != null))
	   		{
				result = -1;
	   		}
	   		else
	   		{
				// Case-sensitive, unlike the name and description comparators.
				result = str1.compareTo(str2);
	   		}
    	}
		return result;
    }
}
