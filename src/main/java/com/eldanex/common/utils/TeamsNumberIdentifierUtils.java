package com.eldanex.common.utils;

import com.eldanex.entity.TeamsNumberIdentifier;

/**
 * A utility class to help manipulate TeamsNumberIdentifier objects.
 */
public class TeamsNumberIdentifierUtils
{

    /**
     * Pulls the teams number id value from each TeamsNumberIdentifier object in the
     * given array and puts it in a long array.
     *
     * @param idArray   An array of TeamsNumberIdentifier objects whose teams number
     *                  id values are to be put into a long array.  May be null.
     * @return   A long array whose values are the teams number id values of each
     *           TeamsNumberIdentifier object in the given array.  Returns null if
     *           the given array is null.
     */
    public static long[] convertTeamsNumberIdentifierArrayToLongArray( TeamsNumberIdentifier[] idArray )
    {
        // Returns null for a null input and an array of equal length otherwise. A null element
        // inside the array throws NullPointerException.
        long[] longArray = null;
        if (idArray == null)
        {
            longArray = null;
        } // end if
        else
        {
            longArray = new long[idArray.length];
            for (int i = 0; i < idArray.length; i++)
            {
                // Element i of the result matches element i of the input, e.g. ids {5, 9} give
                // {5L, 9L}.
                longArray[i] = idArray[i].getTeamsNumberId();
            } // end for
        } // end else
        return longArray;
    } // end convertTeamsNumberIdentifierArrayToLongArray method


} // end TeamsNumberIdentifierUtils class
