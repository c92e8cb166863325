/*
 * Local twin of LegacyWorkflowService with the same seven String-keyed reads. It covers template
 * bytes and names, comment threads, participants, parent and asset projects, and subscription
 * checks. The results use the same evsara types and the same BaseTeamsException.
 */
package com.eldanex.workflow.legacy.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.security.SecuritySession;

import evsara.workflow.CommentThreadRow;
import evsara.workflow.ParticipantEntry;
import evsara.workflow.ProjectResultSet;

@Deprecated
public interface LegacyWorkflowServiceLocal extends TeamsSessionBeanLocal
{
    /**
     * The template comes back as a byte array, so callers interpret its contents themselves.
     */
    public byte[] getWorkflowTemplate(String name, SecuritySession session)
        throws BaseTeamsException;

    public String[] getWorkflowTemplateList(SecuritySession session)
        throws BaseTeamsException;

    public CommentThreadRow[] getAssetCommentThreads(String assetId, String currentUserId, SecuritySession session)
        throws BaseTeamsException;

    public ParticipantEntry[] getParticipantEntries(String id, SecuritySession session)
        throws BaseTeamsException;

    public ProjectResultSet getParentProjects(String id, SecuritySession session)
        throws BaseTeamsException;

    public ProjectResultSet getAssetProjects(String id, SecuritySession session)
        throws BaseTeamsException;

    public boolean isSubscribed(String userId, String topicId, SecuritySession session)
        throws BaseTeamsException;
}
