package evsara.common.common;

import java.util.Vector;

/**
 * Class Description: The QuickSort class implements the Quick Sort algorithm along with three
 *                    comparison methods for sorting arrays and vectors of objects.
 *                    It can use the java standard "compareTo" function or your own.
 */
public class QuickSort {

    /**
     * Unlike QSort, the comparison is chosen per pair from objA's runtime type, and no state is
     * kept between calls.
     */
    public void sort( Object[] array, boolean bSortUp ) {
        sort (array, bSortUp, 0, array.length-1 );
    }

    private void sort ( Object[] array, boolean bSortUP, int left, int right ) {
        int last;
        int iResult;

        if(left >= right) return; // do nothing if array contains fewer
        // than two elements
        swap(array, left, (left+right)/2);
        last = left;
        for(int i = left+1; i <= right ; i++){
            iResult = compareObjects(array[i], array[left]);
            if(bSortUP ? iResult < 0 : iResult > 0){
                last++;
                swap(array,last,i);
            }
        }
        swap(array, left, last);
        sort(array, bSortUP, left, last-1);
        sort(array,bSortUP,last+1,right);
    }

    private void swap ( Object[] array, int i, int j ) {
        Object tmp = array[i];
        array[i] = array[j];
        array[j] = tmp;
    }

   /**
    * This function sorts the 2D array (specified by the length and width of
    * the original object array).  The parameter "bSortUP" is true if the
    * sort is ascending and false if descending.
    *
    *
    */
    public void sort( Object[][] array, int iPrimaryColumn, int iSecondaryColumn,
    				 boolean bSortUP ) {

        sort (array, iPrimaryColumn, iSecondaryColumn, bSortUP, 0, array.length - 1 );
    }

   /**
    * This function sorts the 2D array (specified by the length and width of
    * the original object array).  The parameter "bSortUP" is true if the
    * sort is ascending and false if descending.
    *
    *
    */
    private void sort ( Object[][] array, int iPrimaryColumn, int iSecondaryColumn,
    				 	boolean bSortUP, int left, int right ) {
        int last;
        int iResult;

        if(left >= right) return; // do nothing if array contains fewer
        // than two elements
        swap(array, left, (left+right)/2);
        last = left;
        for(int i = left+1; i <= right ; i++){

            iResult = compareObjects(array[i][iPrimaryColumn],
        							    array[left][iPrimaryColumn]);

            if ( (iResult == 0) ) {

            	// Need to sort by the secondary column...
            	iResult = compareObjects(array[i][iSecondaryColumn],
										 array[left][iSecondaryColumn]);

            } // end if secondary column sorting needs to happen

            if(bSortUP ? iResult < 0 : iResult > 0){
                last++;
                swap(array,last,i);
            }
        }
        swap(array, left, last);
        sort(array, iPrimaryColumn, iSecondaryColumn, bSortUP, left, last-1);
        sort(array, iPrimaryColumn, iSecondaryColumn, bSortUP,last+1,right);
    }

    private void swap ( Object[][] array, int i, int j ) {

    	for ( int k = 0; k < array[i].length; k++ ) {
	        Object tmp = array[i][k];
	        array[i][k] = array[j][k];
	        array[j][k] = tmp;
	    }
    }


   /**
    * Compare 2 integer values
    *
    */
    protected int compareIntValues ( int a, int b ) {
      	// Explicit tests avoid the overflow of a - b. For example, Integer.MIN_VALUE - 1 wraps to
      	// a positive value.
      	if ( a > b )
            return 1;
        else if ( a < b )
            return -1;
        else
            return 0;
    }

   /**
    * Compare 2 long values
    *
    */
    protected int compareLongValues ( long a, long b ) {
      	if ( a > b )
            return 1;
        else if ( a < b )
            return -1;
        else
            return 0;
    }

   /**
    * In a sort, a null value can always be considered less than a non null value.
    * return 0 if both are null.
    */
    protected int compareNullValue ( Object objA, Object objB ) {

    	if ( objA == null && objB == null ) {
    		return 0;
    	} else if (objA == null) {
    		return -1;
    	}

    	return 1;

    }

    protected int compareObjects ( Object objA, Object objB ) {

    	int iRetCode;

    	if ( objA != null && objB != null ) {

	        // objA's type picks the branch and objB is cast to the same type. Mixed types in one
	        // column throw ClassCastException.
	        if ( objA instanceof String ) {

	        	String strA = (String)objA;
	        	String strB = (String)objB;

	        	// Ordering is case-sensitive by UTF-16 code unit, so "B" sorts before "a".
	        	iRetCode = strA.compareTo(strB);

	        } else if ( objA instanceof Integer ) {

	        	int valA = (Integer)objA;
	        	int valB = (Integer)objB;

	        	iRetCode = compareIntValues( valA, valB );

	        } else if ( objA instanceof Long ) {

	        	long valA = (Long)objA;
	        	long valB = (Long)objB;

	        	iRetCode = compareLongValues( valA, valB );

	        } else if ( objA instanceof Boolean ) {

	        	// True is < False
	        	int valA = (((Boolean)objA).booleanValue() ? 0 : 1);
	        	// true maps to 0 and false to 1, so ascending order puts true first. This is the
	        	// reverse of QSort's CompareBoolean.
	        	int valB = (((Boolean)objB).booleanValue() ? 0 : 1);

	        	iRetCode = compareIntValues( valA, valB );

	        } else {

	            // Check for custom objects.
	            iRetCode = compareCustomObjects( objA, objB );

	        } // end if object is known/unknown.

    	} else {

	    	// Null is considered less than a non-null value.
	    	iRetCode = compareNullValue(objA, objB);

    	} // end if a or b is null

    	return iRetCode;

    }

   /**
    * Placeholder for custom object comparison.  Override to implement your
    * own custom object comparisons.
    *
    *
    */
    protected int compareCustomObjects ( Object objA, Object objB ) {

    	// Any type other than String, Integer, Long or Boolean throws here unless a subclass
    	// overrides this method. Double and Date are examples.
    	throw new IllegalArgumentException( "QuickSort::compareCustomObjects: unknown object type: "
    										+objA.getClass().getName() );

    }

    public void sort( Vector vec, int iPrimaryColumn, int iSecondaryColumn,
    				 boolean bSortUP ) {
        sort(vec, iPrimaryColumn, iSecondaryColumn, bSortUP, 0, vec.size() - 1);
    }

   /**
    * This function sorts the Vector of objects based upon the values
    * of the primary and secondary columns specified.  The parameter
    * "bSortUP" is true if the sort is ascending and false if descending.
    *
    *
    */
    private void sort ( Vector vec, int iPrimaryColumn, int iSecondaryColumn,
    				 	boolean bSortUP, int left, int right ) {
        int last;
        int iResult;

        if(left >= right) return; // do nothing if array contains fewer
        						  // than two elements

        swap(vec, left, (left+right)/2);
        last = left;
        for(int i = left+1; i <= right ; i++){

            Object objA = ((Columnizable)vec.elementAt(i)).getObject(iPrimaryColumn);
            Object objB = ((Columnizable)vec.elementAt(left)).getObject(iPrimaryColumn);

			Comparer comp = ((Columnizable)vec.elementAt(i)).getObjectComparer(iPrimaryColumn);

			iResult = compareObjects( objA, objB, comp );

            if ( (iResult == 0) ) {

            	// Need to sort by the secondary column...
					objA = ((Columnizable)vec.elementAt(i)).getObject(iSecondaryColumn);
					objB = ((Columnizable)vec.elementAt(left)).getObject(iSecondaryColumn);

					comp = ((Columnizable)vec.elementAt(i)).getObjectComparer(iSecondaryColumn);

					iResult = compareObjects( objA, objB, comp );
            }


            if(bSortUP ? iResult < 0 : iResult > 0){
                last++;
                swap(vec,last,i);
            }
        }
        swap(vec, left, last);
        sort(vec, iPrimaryColumn, iSecondaryColumn, bSortUP, left, last-1);
        sort(vec, iPrimaryColumn, iSecondaryColumn, bSortUP,last+1,right);
    }

    private void swap ( Vector vec, int i, int j ) {
        Object tmp = vec.elementAt(i);
        vec.setElementAt( vec.elementAt(j), i );
        vec.setElementAt( tmp, j );
    }


   /**
    * Compare 2 objects using a Comparer class.
    *
    *
    */
    protected int compareObjects ( Object objA, Object objB, Comparer comp ) {
		// A supplied comparer also receives null values. Null ordering applies only on the
		// fallback path.
		if ( comp != null ) {
			// Create a sub-class of Comparer to implement your own comparison method.
			return comp.compare(objA, objB);
		} else {
			return compareObjects( objA, objB );
		}
	}

}
