package com.privoza.meta;

import java.util.Enumeration;

/**
 * A PropertyEnumerator object works like a vector for
 * holding properties. The position pointer starts at the beginning
 * of the vector. The hasMoreElements method checks to see if there is
 * an object at the next position. The nextElement retrieves the next
 * object.
 *
 *
 * <pre>
 * Example - Enumerator loop
 *
 *	  PropertyEnumerator enum = ....;
 * 
 * 	  while(enum.hasMoreElements()) 
 * 	  {
 *		Property prop = (Property)enum.nextElement();
 * 	  }
 * </pre>
 *
 * @deprecated
 */
@Deprecated
public class PropertyEnumerator
                implements Enumeration
{
    /**
     * The source is expected to yield PropertyImpl objects; anything else fails the cast in
     * nextElement.
     */
    private Enumeration elements_ = null;
    
    public PropertyEnumerator (Enumeration elements)
    {
        elements_ = elements;
    }
    
	/**
	 * Returns the next property in the enumeration.
	 * <code>next</code> is actually returning an
	 * instance of <b>Property</b>.
	 * 
	 * @return Property at the next index in the Propery vector
	 */
    public Object nextElement()
    {
        // Each call returns a new wrapper. A property that is neither scalar nor tabular gives
        // null, not an exception, so loops must check for null.
        PropertyImpl impl = (PropertyImpl) elements_.nextElement();
        
        if ( impl.isScalar() )
            return new ScalarProperty(impl);
        else if ( impl.isTabular() )
            return new TabularProperty(impl);
        else
            return null;
    }
    
	/**
	 * Checks if there is a property object at the next position.
	 * 
	 * @return <code>true</code> if an object exists at the next 
	 * 				position in the Propery vector.
	 */
    public boolean hasMoreElements()
    {
        return elements_.hasMoreElements();
    }
}
