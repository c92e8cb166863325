/*
 * Read-only view of one comment row: each getter returns the string held in the wrapped Entry for
 * one comment column, or null when that column had no value.
 */
package com.privoza.workflow.eng;

import com.privoza.workflow.AssetComment;
import com.privoza.workflow.WorkflowPropertyManager;

public class AssetCommentImpl implements AssetComment{
	
	private Entry m_entry = null;
	
	public AssetCommentImpl(Entry entry){
		m_entry = entry;
	}
	
	public String getID() {
		return m_entry.getColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_ID);
	}

	public String getCommentBody() {
		return m_entry.getColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_BODY);
	}

	public String getAuthorID() {
		return m_entry.getColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_CREATE_PARTY);
	}

	public String getAuthorFullName() {
		return m_entry.getColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_CREATE_PARTY_NM);
	}

	public String getCreatedDate() {
		return m_entry.getColumnValue(WorkflowPropertyManager.COMMENT_COMMENT_CREATE_DATE);
	}

}
