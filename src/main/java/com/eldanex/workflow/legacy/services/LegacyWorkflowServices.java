/*
 * Client-side facade for the legacy workflow bean. It exposes the same seven reads as
 * LegacyWorkflowService and forwards each call through BaseServices.executeEjbMethod. Each method
 * packs its arguments into an Object array in signature order, passes the method name as a string,
 * and casts the returned Object to the declared type. Trace logging marks entry and exit, and one
 * shared instance is reached through getInstance.
 */
package com.eldanex.workflow.legacy.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.legacy.interfaces.LegacyWorkflowService;
import com.eldanex.workflow.legacy.interfaces.LegacyWorkflowServiceLocal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.workflow.CommentThreadRow;
import evsara.workflow.ParticipantEntry;
import evsara.workflow.ProjectResultSet;

@Deprecated
public class LegacyWorkflowServices extends BaseServices
{
    private static final Log log = LogFactory.getLog(LegacyWorkflowServices.class);
    /**
     * Created eagerly when the class loads. The constructor is private, so getInstance is the only
     * way to obtain it.
     */
    private static final LegacyWorkflowServices _instance = new LegacyWorkflowServices();
    
    private LegacyWorkflowServices()
    {
        // Hands BaseServices both the local and the remote interface for later dispatch.
        super(LegacyWorkflowServiceLocal.class, LegacyWorkflowService.class);
    }
    
    public static final LegacyWorkflowServices getInstance()
    {
        return _instance;
    }
    
    public byte[] getWorkflowTemplate(String name, SecuritySession session)
    throws BaseTeamsException
    {
        log.trace(">>getWorkflowTemplate()");
        
        Object[] params = {name, session};
        // The string must match the interface method name exactly. The params order must match its
        // parameter list, since the call is made by name with an untyped array.
        byte[] ret = (byte[]) super.executeEjbMethod("getWorkflowTemplate", params);
        
        // The exit trace runs only on success. If executeEjbMethod throws, the exception
        // propagates and this line is skipped.
        log.trace("<<getWorkflowTemplate()");
        return ret;
    }

    public String[] getWorkflowTemplateList(SecuritySession session)
    throws BaseTeamsException
    {
        log.trace(">>getWorkflowTemplateList()");
        
        Object[] params = {session};
        // The cast fails with ClassCastException if the bean returns something other than a String
        // array.
        String[] ret = (String[]) super.executeEjbMethod("getWorkflowTemplateList", params);
        
        log.trace("<<getWorkflowTemplateList()");
        return ret;
    }

    public CommentThreadRow[] getAssetCommentThreads(
            String assetId, String currentUserId, SecuritySession session)
        throws BaseTeamsException
    {
        log.trace(">>getAssetCommentThreads()");
        
        // The argument order is assetId, currentUserId, then session, which matches
        // getAssetCommentThreads in the interface.
        Object[] params = {assetId, currentUserId, session};
        CommentThreadRow[] ret = 
            (CommentThreadRow[]) super.executeEjbMethod("getAssetCommentThreads", params);
        
        log.trace("<<getAssetCommentThreads()");
        return ret;
    }

    public ParticipantEntry[] getParticipantEntries(String id, SecuritySession session)
    throws BaseTeamsException
    {
        log.trace(">>getParticipantEntries()");
        
        Object[] params = {id, session};
        ParticipantEntry[] ret = 
            (ParticipantEntry[]) super.executeEjbMethod("getParticipantEntries", params);
        
        log.trace("<<getParticipantEntries()");
        return ret;
    }

    public ProjectResultSet getParentProjects(String id, SecuritySession session)
    throws BaseTeamsException
    {
        log.trace(">>getParentProjects()");
        
        Object[] params = {id, session};
        // Parent and asset project lookups share the same shape and differ only in the method name
        // they dispatch.
        ProjectResultSet ret = (ProjectResultSet) super.executeEjbMethod("getParentProjects", params);
        
        log.trace("<<getParentProjects()");
        return ret;
    }

    public ProjectResultSet getAssetProjects(String id, SecuritySession session)
    throws BaseTeamsException
    {
        log.trace(">>getAssetProjects()");
        
        Object[] params = {id, session};
        ProjectResultSet ret = (ProjectResultSet) super.executeEjbMethod("getAssetProjects", params);
        
        log.trace("<<getAssetProjects()");
        return ret;
    }

    public boolean isSubscribed(String userId, String topicId, SecuritySession session)
    throws BaseTeamsException
    {
        log.trace(">>isSubscribed()");
        
        Object[] params = {userId, topicId, session};
        // The result is read as a Boolean and unboxed on return. A null result would therefore
        // throw NullPointerException here instead of reaching the caller.
        Boolean ret = (Boolean) super.executeEjbMethod("isSubscribed", params);
        
        log.trace("<<isSubscribed()");
        return ret;
    }
}
