/*
 * Abstract base for a property that wraps a RegularField whose scalar-or-tabular flag is fixed by
 * the constructor. Name, searchable and editable queries go straight to the field. Subclasses
 * build records in addRecord and store them through appendRecord; getRecords hands back a copy of
 * them.
 */
package com.privoza.meta.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.PropertyImpl;
import com.privoza.meta.RecordImpl;

import java.io.Serializable;
import java.util.Vector;

import evsara.fielded.data.RegularField;

abstract class EngPropertyImpl extends EngObjectImpl
implements PropertyImpl, Serializable 
{
    protected RegularField field_ = null;
    private Vector records_ = new Vector();
    /**
     * The constructor always overwrites this default with the value passed in.
     */
    private boolean isScalar_ = true;
    
    public EngPropertyImpl(RegularField rf, boolean isScalar)
    {
        super();
        field_ = rf;
        isScalar_ = isScalar;
    }
    
    /**
     * @see com.privoza.meta.PropertyImpl#isScalar()
     */
    @Override
    public boolean isScalar()
    {
        return isScalar_;
    }
    
    @Override
    public boolean isTabular()
    {
        return !isScalar_;
    }
    
    @Override
    public boolean isSearchable()
    {
        return field_.isSearchable();
    }
    
    @Override
    public boolean isEditable()
    {
        return field_.isEditable();
    }
    
    @Override
    public String getName()
    {
        return field_.getName();
    }
    
    @Override
    public abstract RecordImpl addRecord();
    
    @Override
    public void clear()
    {
        // Clears only the records; the wrapped field and its scalar flag stay.
        records_.removeAllElements();
    }
    
    // Returns null when there are no records.
    @Override
    public RecordImpl[] getRecords()
    {
        RecordImpl []val = null;
        if (records_.size() > 0)
        {
            // The array is a fresh copy, so callers cannot change the stored record list through
            // it.
            val = new RecordImpl[records_.size()];
            records_.copyInto(val);
        }
        return val;
    }
    
    public RegularField getRegularField()
    {
        return field_;
    }
    
    protected void appendRecord(RecordImpl impl)
    {
        // Records are kept in append order, which is the order getRecords returns them.
        records_.addElement(impl);
    }
}
