/*
 * Keeps a comment thread's access list as rows of a tabular property, one row per party and keyed
 * by the party ID column. addParty appends a row only when no row for that party exists,
 * removeParty drops every matching row, and getParticipants reads the party ID column back in row
 * order. The owning thread saves the collection after each change.
 */
package com.privoza.workflow.eng;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.services.WorkflowServices;
import com.privoza.workflow.WorkflowPropertyManager;

import java.util.Vector;

public class AssetCommentACLCollectionImpl extends WorkflowCollectionImpl{

	/**
	 * Only the tabular property and the asset are taken from the given collection and passed to
	 * the superclass; its entry list is not reused.
	 */
	public AssetCommentACLCollectionImpl(EntryCollection entryCollection){
        super(entryCollection.getTabularProperty(),entryCollection.getAsset());
    }
	
	public void addParty(String partyId) throws BaseTeamsException{
		Entry[] parties = filter(WorkflowPropertyManager.COMMENT_ACL_PARTY_ID,partyId);
		// Adding a party that is already listed does nothing, which keeps one row per party and
		// lets lists with repeats be passed in.
		if(parties == null || parties.length < 1){
			Entry xnewEntry = addEntry();
			// The ACL ID comes from a named sequence through the workflow services, using a
			// session built from this collection's security context. A failure propagates as
			// BaseTeamsException before any column is set.
			long id = WorkflowServices.getInstance().generateWorkflowIdFromSequence("AT_THREAD_ACL_ID",new SecuritySession(super.getTSecCtx()));
            xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_ACL_ACL_ID,Long.toString(id));
            xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_ACL_PARTY_ID,partyId);
            // New parties get both read and write access, stored as "Y".
            xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_ACL_IS_READ,"Y");
            xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_ACL_IS_WRITE,"Y");
		}
	}
	
	public void removeParty(String partyId){
		Entry[] parties = filter(WorkflowPropertyManager.COMMENT_ACL_PARTY_ID,partyId);
		for(int i=0; i <parties.length ; i++){
			removeEntry(parties[i]);
		}
	}
	
	public String[] getParticipants(){
		Vector parties = getEntries();
		String[] realParties = new String[parties.size()];
		for(int i = 0; i < parties.size(); i++){
			Entry entry = (Entry)parties.elementAt(i);
			realParties[i] = entry.getColumnValue(WorkflowPropertyManager.COMMENT_ACL_PARTY_ID);
		}
		return realParties;
	}
}
