package com.eldanex.common;

import java.util.Comparator;

/**
 * IdComparator class, orders IdLookupData by id.
 */
class IdComparator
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
    	// Both casts run first, so a non-IdLookupData throws ClassCastException even when the
    	// other object is null.
    	IdLookupData type1 = (IdLookupData)obj1;
    	IdLookupData type2 = (IdLookupData)obj2;
    	
    	if ( type1 == null || type2 == null)
    	{
    		//have at least one null so not much we can compare
    		//treat as identical
    	}
    	else
    	{
	   		Long str1 = type1.getId();
	   		Long str2 = type2.getId();
	   		if ((str1 == null) && (str2 == null))
	   		{
				//both null so treat as identical
	   		}
	   		else if ((str1 != null) && (str2 == null))
	   		{
				// A non-null id sorts after a null id.
				result = 1;
	   		}
	   		else if ((str1 == null) && (str2 != null))
	   		{
				// A null id sorts before a non-null id.
				result = -1;
	   		}
	   		else
	   		{
				// Numeric comparison, so ids ascend by value, e.g. 9 before 10.
				result = str1.compareTo(str2);
	   		}
    	}
		return result;
    }
}
