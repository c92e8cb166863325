package evsara.common.xdr;

import java.io.Serializable;

import evsara.common.common.Comparer;

/**
 * Orders IdName objects by name or by id; it ranks names by their raw compareTo value.
 */
public class IdNameComparer
implements Comparer,
		Serializable {
    
	/**
	 * If true, we want to compare on the name of objects
	 * If false, we want to compare on the id of objects
	 */
	private boolean m_compareOnName = true;

	public IdNameComparer(boolean _compareOnName) {
		m_compareOnName = _compareOnName;
	}

	/**
	 * Both arguments must be IdName, or ClassCastException is thrown; a null name throws
	 * NullPointerException.
	 */
	public int compare(Object _obj1, Object _obj2) {
		IdName xi1 = (IdName) _obj1;
		IdName xi2 = (IdName) _obj2;

		int xretVal = 0;

		if (m_compareOnName) {
			String xs1 = xi1.getName();
			String xs2 = xi2.getName();

			//do a straight alphabetical compare
			xretVal = xs1.compareTo(xs2);
		} else {
			int xint1 = xi1.getId();
			int xint2 = xi2.getId();

			if (xint1 == xint2) {
				xretVal = 0;
			} else {
				// Explicit comparison avoids the overflow that subtracting ids could cause, such
				// as with Integer.MIN_VALUE.
				xretVal = (xint1 > xint2 ? 1 : (-1));
			}
		}

		return xretVal;
	}
}
