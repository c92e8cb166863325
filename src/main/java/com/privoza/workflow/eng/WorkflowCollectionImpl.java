/*
 * Narrows a collection's entries to those whose named column exactly equals a given value. The
 * no-argument filter copies the inherited entries into an array and passes it to the array form,
 * which does the matching.
 */
package com.privoza.workflow.eng;

import com.privoza.asset.Asset;
import com.privoza.meta.TabularProperty;

import java.util.Vector;

public class WorkflowCollectionImpl extends EntryCollection {

	protected WorkflowCollectionImpl(TabularProperty tabularProperty, 
	                                 Asset asset) {
		super(tabularProperty, asset);
	}
	
	/**
	 * Filters all entries of this collection by a column value.
	 * @param columnName
	 * @param value
	 */
	protected Entry[] filter(String columnName, String value) {
		
		Entry[] xentries = new Entry[this.getEntries().size()];
		
		getEntries().copyInto(xentries);

		return filter(xentries, columnName, value);
		
	}
	
	protected Entry[] filter(Entry[] entries, 
	                               String columnName, 
	                               String value) {
		
		Vector xmatches = new Vector();
		
        for (int i=0; i<entries.length; i++) {
            Entry xthisEntry = entries[i];
            String xthisValue = 
            	(xthisEntry != null ? xthisEntry.getColumnValue(columnName) : null);
            // Null entries and null column values never match, and equals makes the comparison
            // case-sensitive, so a null value matches nothing.
            if (xthisValue != null && xthisValue.equals(value)) {
                xmatches.addElement(xthisEntry);
            }
        } // next one

        // With no matches this returns an empty array, not null.
        Entry[] xentries  = new Entry[xmatches.size()];
        xmatches.copyInto(xentries);
        
        return xentries;
        
	}

    
    public void clear() {
        super.clear();
    }
    
}
