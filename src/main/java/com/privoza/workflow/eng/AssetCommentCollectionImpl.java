/*
 * Holds a thread's comments as rows of a tabular property. addComment appends a row with a
 * sequence-generated comment ID, the body and an "approved" status. The author's ID and full name
 * are recorded as both creator and last editor, with the current date formatted through TeamsI18n.
 * removeComment drops the rows that match a comment ID, and getAssetComments wraps each row in an
 * AssetCommentImpl that only has getters.
 */
package com.privoza.workflow.eng;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.services.WorkflowServices;
import com.privoza.workflow.AssetComment;
import com.privoza.workflow.Participant;
import com.privoza.workflow.WorkflowPropertyManager;

import java.util.Date;
import java.util.Vector;

import evsara.common.common.TeamsException;
import evsara.common.teamsi18n.TeamsI18n;

public class AssetCommentCollectionImpl extends WorkflowCollectionImpl{

	public AssetCommentCollectionImpl(EntryCollection entryCollection){
        super(entryCollection.getTabularProperty(),entryCollection.getAsset());
    }
	
	public void addComment(String commentBody, Participant author) throws BaseTeamsException{
		Entry xnewEntry = addEntry();
		// The ID is taken from a named sequence, with a session built from the collection's
		// security context, and is stored as a decimal string.
		long id = WorkflowServices.getInstance().generateWorkflowIdFromSequence("AT_COMMENT_COMMENT_ID",new SecuritySession(super.getTSecCtx()));
        xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_ID,Long.toString(id));
        xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_BODY,commentBody);
        xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_STATUS,"approved");
        xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_CREATE_PARTY,author.getParticipantID());
        xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_CREATE_PARTY_NM,author.getFullName());
        xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_CREATE_DATE,TeamsI18n.formatDate(new Date()));
        // The creator and last-editor columns start out identical, so a new comment reads as last
        // changed by its author when it was created.
        xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_LAST_PARTY,author.getParticipantID());
        xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_LAST_PARTY_NM,author.getFullName());
        xnewEntry.setColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_LAST_DATE,TeamsI18n.formatDate(new Date()));
	}
	
	public void removeComment(String commentID) throws TeamsException{
		
		// Every row whose Comment ID column equals commentID is removed; if nothing matches,
		// nothing is removed.
		Entry[] sets  =  this.filter("Comment ID",commentID);
		for(int i = 0; i<sets.length; i++){
    		this.removeEntry(sets[i]);
    	}
	}
	
	public AssetComment[] getAssetComments() {
		Vector comments = getEntries();
		AssetComment[] realComments = new AssetComment[comments.size()];
		for(int i = 0; i < comments.size(); i++){
			Entry entry = (Entry)comments.elementAt(i);
			// Each wrapper reads directly from its Entry, so it reflects later changes made to
			// that same entry object.
			realComments[i] = new AssetCommentImpl(entry); 
		}
		return realComments;
	}

	
}
