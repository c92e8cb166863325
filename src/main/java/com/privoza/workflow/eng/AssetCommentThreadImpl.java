/*
 * Represents a comment thread stored as an asset. Scalar properties hold its ID, title, privacy
 * flag and creator, and two tabular properties hold the comments and the access list. refresh,
 * which the constructor calls, runs the superclass refresh and then builds new comment and ACL
 * collections over those two tables, so collections from before a refresh are replaced. Each
 * comment or participant change is applied to one collection and saved at once, with
 * BaseTeamsException converted into TeamsException.
 */
package com.privoza.workflow.eng;

import com.eldanex.common.exception.BaseTeamsException;
import com.privoza.asset.Asset;
import com.privoza.meta.ScalarProperty;
import com.privoza.meta.TabularProperty;
import com.privoza.workflow.AssetComment;
import com.privoza.workflow.AssetCommentThread;
import com.privoza.workflow.AssetCommentThreadIdentifier;
import com.privoza.workflow.Participant;
import com.privoza.workflow.WorkflowPropertyManager;

import evsara.common.common.TeamsException;

public class AssetCommentThreadImpl extends WorkflowAssetWrapper implements AssetCommentThread{
	
	private AssetCommentCollectionImpl m_assetCommentCollectionImpl = null;
	private AssetCommentACLCollectionImpl m_acl = null;
	
	public AssetCommentThreadImpl(Asset asset) throws TeamsException {
		super(asset);
		// Must run before any comment or participant method, because both collection fields stay
		// null until refresh assigns them.
		refresh();
	}

	public AssetCommentThreadIdentifier getID() {
		return AssetCommentThreadIdentifier.fromString(m_propertyList.getProperty(WorkflowPropertyManager.COMMENT_THREAD_ID).getValue());
	}

	public String getTitle() {
		return m_propertyList.getProperty(WorkflowPropertyManager.COMMENT_THREAD_NAME).getValue();
	}

	public void addComment(String commentBody, Participant party) throws TeamsException {
		try {
			m_assetCommentCollectionImpl.addComment(commentBody,party);
		} catch (BaseTeamsException e) {
			throw new TeamsException(e);
		}
		// The save runs only if the add succeeded; when the add throws, the collection is left
		// unsaved.
		m_assetCommentCollectionImpl.save();
	}

	public void removeComment(String commentID) throws TeamsException {
		m_assetCommentCollectionImpl.removeComment(commentID);
		m_assetCommentCollectionImpl.save();
	}

	public void setAccessType(boolean isPrivate) throws TeamsException {
		// The flag is stored as "Y" or "N" and written through the wrapper's scalar setter.
		setScalarValue(WorkflowPropertyManager.COMMENT_THREAD_IS_PRIVATE,isPrivate?"Y":"N");
	}

	public boolean isPrivate() {
		// Only an exact "Y" counts as private; "N", a lowercase "y" or any other value reads as
		// not private.
		return m_propertyList.getProperty(WorkflowPropertyManager.COMMENT_THREAD_IS_PRIVATE).getValue().equals("Y");
	}

	public void addParticipant(String partyID) throws TeamsException {
		try {
			m_acl.addParty(partyID);
		} catch (BaseTeamsException e) {
			throw new TeamsException(e);
		}
		m_acl.save();
	}

	/**
	 * All parties are added in memory first and the ACL is saved once; if one add fails, the
	 * exception skips the save.
	 */
	public void addParticipants(String[] partyID) throws TeamsException {
		try{
			for(int i=0; i<partyID.length; i++){
				m_acl.addParty(partyID[i]);
			}
		}catch(BaseTeamsException e){
			throw new TeamsException(e);
		}
		m_acl.save();
	}
	
	
	/**
	 * Every ID is removed first and the ACL is saved once, so a list of n IDs costs one save
	 * rather than n.
	 */
	public void removeParticipants(String[] partyID) throws TeamsException {
		for(int i=0; i<partyID.length; i++){
			m_acl.removeParty(partyID[i]);
		}
		m_acl.save();
	}

	public void removeParticipant(String partyID) throws TeamsException {
		m_acl.removeParty(partyID);
		m_acl.save();
	}

	public String[] getParticipants() {
		return m_acl.getParticipants();
	}

	public AssetComment[] getComments() {
		return m_assetCommentCollectionImpl.getAssetComments();
	}
	
	public String getAuthorID() {
		return ((ScalarProperty)m_propertyList.getProperty(WorkflowPropertyManager.COMMENT_THREAD_CREATE_PARTY)).getValue();
	}

	public String getAuthorFullName() {
		return ((ScalarProperty)m_propertyList.getProperty(WorkflowPropertyManager.COMMENT_THREAD_CREATE_PARTY_NM)).getValue();
	}

	public void refresh() throws TeamsException {
		// The collections are built after the superclass refresh, from m_propertyList as it stands
		// at that point.
		super.refresh();
		m_assetCommentCollectionImpl = new AssetCommentCollectionImpl(new EntryCollection((TabularProperty)m_propertyList.getProperty(WorkflowPropertyManager.COMMENT_THREAD_COMMENTS),m_asset));
		m_acl = new AssetCommentACLCollectionImpl(new EntryCollection((TabularProperty)m_propertyList.getProperty(WorkflowPropertyManager.COMMENT_THREAD_ACL),m_asset));
	}

}
