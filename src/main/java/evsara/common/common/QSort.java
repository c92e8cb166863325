package evsara.common.common;

import java.util.Vector;

/**
 * Class Description: The Qsort class implements the Quick Sort algorithm along with three
 *                    comparison methods for sorting arrays and vectors of objects.
 *                    It can use the java standard "compareTo" function or your own.
 */
public class QSort {

    /**
     * Set only by the Object[] sort. The 2D sort and the Vector fallback use whatever was left
     * here by the last such call, or Comparable while it is still null.
     */
    Comparer m_comparer = null;

    public void sort( Object[] array, boolean bSortUp, Comparer _comparer ) {

        if (_comparer == null) {
            //determine the type and set the comparer accordingly.
            determineComparer(array);
        } else {
            m_comparer = _comparer;
        }
        sort(array, bSortUp, 0, array.length-1);
    }

    /**
     * Recursive quicksort. The middle element is moved to left as the pivot, smaller elements are
     * gathered into left+1..last, and then the pivot is swapped to last. The sort is not stable.
     * An array of all-equal keys recurses once per element.
     */
    private void sort ( Object[] array, boolean bSortUP, int left, int right ) {
        int last;
        int iResult;

        if(left >= right) return; // do nothing if array contains fewer
        // than two elements
        swap(array, left, (left+right)/2);
        last = left;
        for(int i = left+1; i <= right ; i++){
            iResult = compareObjects(array[i], array[left]);
            // Descending order only flips the test. Equal elements, with result 0, stay right of
            // the pivot either way.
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
     * Sorts rows by one column and breaks ties by a second. Rows are swapped cell by cell, so all
     * rows should have the same length.
     */
    public void sort( Object[][] array, int iPrimaryColumn, int iSecondaryColumn,
    				 boolean bSortUP ) {
        sort(array, iPrimaryColumn, iSecondaryColumn, bSortUP, 0, array.length - 1);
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
            // The secondary column decides only when the primary values compare equal.
            if ( (iResult == 0) ) {

            	// need to sort by the secondary column...
            	iResult = compareObjects(array[i][iSecondaryColumn],
										 array[left][iSecondaryColumn]);

            }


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

    	// Copies array[i].length cells, so row j must be at least that long. Row arrays keep their
    	// index and only their contents move.
    	for ( int k = 0; k < array[i].length; k++ ) {
	        Object tmp = array[i][k];
	        array[i][k] = array[j][k];
	        array[j][k] = tmp;
	    }
    }

   /**
    * In a sort, a null value can always be considered less than a non null value.
    * return 0 if both are null.
    */
    protected int compareNullValue ( Object objA, Object objB ) {

    	// Nulls come first in ascending order and last in descending order.
    	if ( objA == null && objB == null ) {
    		return 0;
    	} else if (objA == null) {
    		return -1;
    	}

    	return 1;

    }

    /**
     * With no comparer, a non-null objA must be Comparable to objB, or a ClassCastException is
     * thrown.
     */
    protected int compareObjects ( Object objA, Object objB ) {

    	if ( objA != null && objB != null ) {
    		if ( m_comparer == null ) {
    			return ((Comparable)objA).compareTo(objB);
    		}
    		return m_comparer.compare(objA, objB);
    	} else {
	    	// Null is considered less than a non-null value.
	    	return compareNullValue(objA, objB);
    	}

    }

    /**
     * Every Vector element must implement Columnizable.
     */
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

			// The comparer is taken from element i, not from the pivot. When it is null, the
			// fallback uses m_comparer or Comparable.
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

    private void determineComparer(Object[] _objs)
    {
        m_comparer = null;
        // nothing to sort, so no comparer is needed
        if (_objs.length == 0)
        {
            return;
        }
        // Only array[0] is inspected. A null first element, or a type not listed, leaves
        // m_comparer null so Comparable is used. A mixed array may then throw ClassCastException.
        Object xobj = _objs[0];
        if (xobj instanceof String)
        {
            m_comparer = new CompareString();
        }
        else if (xobj instanceof Long)
        {
            m_comparer = new CompareLong();
        }
        else if (xobj instanceof Integer)
        {
            m_comparer = new CompareInteger();
        }
        else if (xobj instanceof Boolean)
        {
            m_comparer = new CompareBoolean();
        }
    }

    class CompareLong implements Comparer
    {
        public int compare(Object _long1, Object _long2)
        {
            long a = ((Long) _long1).longValue();
            long b = ((Long) _long2).longValue();

            if ( a > b )
                return 1;
            else if ( a < b )
                return -1;
            else
                return 0;
        }

    }

    class CompareInteger implements Comparer
    {
        public int compare(Object _int1, Object _int2)
        {
            int a = ((Integer) _int1).intValue();
            int b = ((Integer) _int2).intValue();

            if ( a > b )
                return 1;
            else if ( a < b )
                return -1;
            else
                return 0;
        }

    }

    public class CompareString implements Comparer
    {
        public int compare(Object _s1, Object _s2)
        {
            String strA = (String) _s1;
            String strB = (String) _s2;
            return strA.compareTo(strB);
        }
    }

    class CompareBoolean implements Comparer
    {
        public int compare(Object _b1, Object _b2)
        {
            int xretVal = 0;
            boolean b1 = ((Boolean) _b1).booleanValue();
            boolean b2 = ((Boolean) _b2).booleanValue();

            // false sorts before true.
            if (b1 && !b2)
                xretVal = 1;
            else if (!b1 && b2)
                xretVal = -1;
            return xretVal;
        }

    }
}
