package com.privoza.meta;

/**
 * A Record holds multiple elements. Elements represent
 * data that can represent data in a tabular form.
 *
 * @deprecated
 */
@Deprecated
public class Record
{
    private RecordImpl impl_ = null;
    
    public Record (RecordImpl impl)
    {
        impl_ = impl;
    }
	
	/**
	 * Returns a list of elements that hold the data
	 * for this record.
	 * The elements should sequential, that is the
	 * element name index should correspond to the 
	 * column they are in.
	 * 
	 * @return An array of Elements.
	 */
    public Element[] getElements()
    {
        // Returns null, not an empty array, when the record has no elements. Property.getValue
        // relies on checking for that.
        ElementImpl[] impls = impl_.getElements();
        Element[] elts = null;
        if ( impls != null && impls.length > 0 ) 
        {
            elts = new Element[ impls.length ];
            for ( int i = 0; i < impls.length; i++ )
                elts[i] = new Element(impls[i]);
        }
        
        return elts;
    }

}
