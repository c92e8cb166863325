/*
 * Orders NameValue objects by name or by value, as chosen once in the constructor, using
 * String.compareTo.
 */
package evsara.common.common;

public class NameValueComparer implements Comparer {

	
	private boolean m_compareOnName	= true;
	
	public NameValueComparer (boolean _compareOnName)
	{
		m_compareOnName	= _compareOnName;
	}
	
	/** Compares the 2 NameValues. */
	public int compare(Object _obj1, Object _obj2)
	{
		NameValue	xi1	= (NameValue)_obj1;
		NameValue	xi2	= (NameValue)_obj2;
		
		// default to equivalent
		int xretVal	= 0;
		
		// Use names or values
		String	xs1,xs2;
		
		if (m_compareOnName)
		{
			xs1	= xi1.getName();
			xs2	= xi2.getName();			
		}
		else
		{
			xs1	= xi1.getValue();
			xs2	= xi2.getValue();			
		}
		
		// Uses case-sensitive code-point order. For example, "B" sorts before "a" because
		// uppercase letters have lower code points.
		xretVal	= xs1.compareTo(xs2);
		
		return xretVal;
	}

	
	
}
