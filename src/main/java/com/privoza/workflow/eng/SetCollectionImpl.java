/*
 * Keeps one row per set ID with a Y or N active flag, using the base collection's filter, addEntry
 * and removeEntry. Changing the flag deletes every row for the ID and adds a fresh one.
 */
package com.privoza.workflow.eng;

import evsara.common.common.TeamsException;

public class SetCollectionImpl extends WorkflowCollectionImpl
{
	

	public SetCollectionImpl(EntryCollection entryCollection)
	{
		super(entryCollection.getTabularProperty(), entryCollection.getAsset());
	}
	
	/**
	 * Add a row for a particular Set ID
	 */
	public void addSet(String setId)
	throws TeamsException
	{
		// A row is added only when none holds this ID, so repeated calls leave one row, marked
		// inactive.
		Entry sets[] = filter("Set ID", setId);
		if (sets==null || sets.length < 1)
		{
			Entry xnewEntry = addEntry();
			xnewEntry.setColumnValue("Set ID", setId);
			xnewEntry.setColumnValue("Is Active", 
					"N");
		}
	}
	
	public void removeSet(String setId) throws TeamsException{
		Entry sets[] = filter("Set ID", setId);
		for(int i = 0; sets != null && i< sets.length; i++){
			removeEntry(sets[i]);
		}
	}
	
	public void setActive(String setId) throws TeamsException{
		// Removing first also drops any duplicate rows, leaving exactly one row flagged Y.
		removeSet(setId);
		Entry newEntry = addEntry();
		newEntry.setColumnValue("Set ID", setId);
		newEntry.setColumnValue("Is Active", "Y");
	}
	
	//effectively sets to false
	public void setInactive(String setId) throws TeamsException{
		// Removal clears all rows for the ID, so addSet always finds none and adds a single row
		// flagged N.
		removeSet(setId);
		addSet(setId);
	}

	

}
