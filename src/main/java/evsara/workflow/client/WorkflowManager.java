package evsara.workflow.client;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.legacy.services.LegacyWorkflowServices;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.workflow.CommentThreadRow;
import evsara.workflow.ParticipantEntry;
import evsara.workflow.ProjectResultSet;

/**
 * The Workflow manager gives access to workflow related information such as asset comment threads,
 * thread participants, projects and subscriptions.
 * 
 */
@Deprecated
public class WorkflowManager
{
            
    /**
     * Returns asset comment threads the given asset belongs to.
     * 
     * @param assetID ID of the asset the comment threads belong to
     * @param participantID party whose comment threads are requested
     * @param secCtx
     *            security context. If secCtx is null, a TeamsException is thrown.
     * 
     * @return asset comment threads this asset belongs to
     * 
     * @throws TeamsException
     *             an error occurred while processing the request
     *
     * @see CommentThreadRow
     */
    public CommentThreadRow[] getAssetCommentThreads(String assetID, String participantID, TSecCtx secCtx) throws TeamsException
    {
        // The null context is rejected before any call to the services, because a SecuritySession
        // is built from it.
        if (secCtx == null)
           throw new TeamsException("Security context is null");
        
        try
        {
          // Each call builds a new SecuritySession from the context; no session is cached between
          // calls.
          return LegacyWorkflowServices.getInstance().getAssetCommentThreads(assetID, participantID, new SecuritySession(secCtx));
        }
        catch (BaseTeamsException e)
        {
          // Checked service exceptions are wrapped so callers handle only TeamsException.
          throw new TeamsException(e);
        }
        
    }
    
    
    /**
     * Get a list of posting participants and the number of posts this party has
     * submitted to the given comment thread.
     * 
     * @param threadID
     *           a comment thread ID
     * @param secCtx
     *           a security context
     *           
     * @return a list of thread participants
     * 
     * @throws TeamsException
     *            an unexpected error occurred
     */
    public ParticipantEntry[] getParticipantEntries( String threadID, TSecCtx secCtx ) throws TeamsException
    {
        // This inline check matches validateSecCtx; both throw the same message.
        if (secCtx == null)
           throw new TeamsException("Security context is null");

        try
        {
           return LegacyWorkflowServices.getInstance().getParticipantEntries( threadID, new SecuritySession(secCtx) );
        }
        catch (BaseTeamsException e)
        {
          throw new TeamsException(e);
        }
    }
    
    
    
    /**
     * Returns the parent projects for the given project.
     * 
     * @param projectID
     *           a project ID to retrieve the parent information for.
     * @param secCtx
     *           a security context
     * 
     * @return a set of projects that are parent to the given project
     * 
     * @throws TeamsException
     */
    public ProjectResultSet getParentProjects( String projectID, TSecCtx secCtx ) throws TeamsException
    {
       // A null context fails here, before the service lookup.
       if (secCtx == null)
          throw new TeamsException("Security context is null");

       try
       {
          return LegacyWorkflowServices.getInstance().getParentProjects( projectID, new SecuritySession(secCtx) );
       }
       catch (BaseTeamsException e)
       {
         throw new TeamsException(e);
       }
    }
    
    
    /**
     * Returns the projects associated with the given asset.
     * 
     * @param assetID the asset ID
     * @param secCtx a security context
     * @return a set of projects associated with the asset
     * @throws TeamsException
     */
    public ProjectResultSet getAssetProjects( String assetID, TSecCtx secCtx ) throws TeamsException
    {
        // Same null-context rule as the inline checks in the earlier methods.
        validateSecCtx(secCtx);
        
        try
        {
          return LegacyWorkflowServices.getInstance().getAssetProjects( assetID, new SecuritySession(secCtx) );
        }
        catch (BaseTeamsException e)
        {
          throw new TeamsException(e);
        }
    }
    
    
    
    /**
     * Given the party ID and the asset ID, this method will return TRUE if the given party is subscribed to the 
     * asset.
     * 
     * 
     * @param partyID the party ID to check for subscription 
     * @param assetID the asset ID to check for subscription
     * @param secCtx a security context
     * @return  TRUE if the given party is subscribed to the asset, 
     *          FALSE otherwise
     *          
     * @throws TeamsException
     */
    public boolean isSubscribed( String partyID, String assetID, TSecCtx secCtx ) throws TeamsException
    {
        validateSecCtx(secCtx);
        
        try
        {
          // The primitive boolean result is returned as it is; a failure comes back as
          // TeamsException, not as false.
          return LegacyWorkflowServices.getInstance().isSubscribed( partyID, assetID, new SecuritySession(secCtx) );
        }
        catch (BaseTeamsException e)
        {
          throw new TeamsException(e);
        }
    }
    
    
    /**
     * Throws TeamsException on a null context so that every public method fails the same way
     * before reaching the services.
     */
    private void validateSecCtx( TSecCtx secCtx ) throws TeamsException
    {
       if ( secCtx == null )
          throw new TeamsException("Security context is null");  
    }

}
