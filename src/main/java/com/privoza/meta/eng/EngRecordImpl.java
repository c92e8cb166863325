/*
 * Holds a fixed array of elements given at construction, and hands back that same array reference
 * rather than a copy.
 */
package com.privoza.meta.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.ElementImpl;
import com.privoza.meta.RecordImpl;

import java.io.Serializable;

class EngRecordImpl extends EngObjectImpl
implements RecordImpl, Serializable
{
    private ElementImpl[] elements_ = null ;

    public EngRecordImpl( ElementImpl[] elts )
    {
        elements_ = elts ;
    }
    public ElementImpl[] getElements()
    {
        return elements_ ;
    }

}
