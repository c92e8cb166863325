package com.privoza.workflow;

import com.eldanex.app.asset.helper.AssetHelper;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.services.WorkflowServices;
import com.privoza.asset.Asset;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;
import com.privoza.link.LinkType;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.ScalarProperty;
import com.privoza.workflow.eng.AssetCommentThreadImpl;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * <p>The AssetCommentFactory provides access to all
 * asset comment functionality in TEAMS.</p>
 */
public class AssetCommentFactory {
    private static final Log log = LogFactory.getLog( AssetCommentFactory.class );

    /**
     * <p>Retrieve a requested AssetCommentThread, identified by the provided {@link AssetCommentThreadIdentifier}.</p>
     *
     * @param threadID - The AssetCommentThreadIdentifier
     * @param secCtx - The current users {@link TSecCtx} Security Context.
     * @return A specific AssetCommentThread
     * @throws TeamsException error finding thread or no permission to access thread
     */
    public static AssetCommentThread retrieveCommentThread( AssetCommentThreadIdentifier threadID, TSecCtx secCtx ) throws TeamsException {
        // The asset is loaded before any permission check. Viewing rights are decided afterwards
        // by canViewAssetCommentThread.
        AssetCommentThread act = new AssetCommentThreadImpl( AssetFactory.getAssetFactory().findAsset( AssetIdentifier.fromString( threadID.getID() ), secCtx ) );

        if( canViewAssetCommentThread( act, secCtx ) ) {
            return act;
        }  else {
            throw new TeamsException( "No permission to retrieve the comment thread" );
        }
    }

    /**
     * <p>Create a new comment thread for the specified asset.</p>
     * 
     * @param assetID
     * @param subject
     * @param creator
     * @param partyIDs
     * @param isPrivate
     * @param secCtx
     * @return  The created AssetCommentThread
     * @throws TeamsException error creating thread
     */
    public static AssetCommentThread createThread( AssetIdentifier assetID, String subject, Participant creator, String[] partyIDs, boolean isPrivate, TSecCtx secCtx ) throws TeamsException {
        // secCtx is dereferenced in the administrator check just below, so it is rejected up
        // front.
        if( secCtx == null ) throw new TeamsException( "SecCtx is null" );
        
        // Retrieve the asset this thread is to be created for - ensure that eixsts
        Asset asset = AssetFactory.getAssetFactory().findAsset( assetID, secCtx );

        // Ensure that the asset exists and that the user can create a comment thread on it
        if( ! secCtx.isSystemAdministrator() ) {
            // System administrators skip both the existence test and the CommentsPermission test.
            if( ( asset == null ) || ( ! asset.getAccessControlDescriptor().hasPermission( "text.securityPolicy.permission.CommentsPermission" ) ) ) {
                throw new TeamsException( 3, "No permission to create a comment thread on this asset" );
            }
        }

        // Create the new thread
        Asset thread = createNewThreadAsset( secCtx );
        // The thread stays locked while its properties, parent link and participants are set. It
        // is unlocked only after the last of those steps.
        thread.lock();

        // Set up the threads properties
        setThreadProperties( thread, secCtx, subject, creator, isPrivate );

        // Set up the link for the thread to its parents asset
        thread.addLink( asset, LinkType.findLinkType( "comment.on-asset", secCtx ), true );
        
        AssetCommentThread commentThread = new AssetCommentThreadImpl( thread );
        
        // A private thread with no parties given gets the creator as its only participant. A
        // public thread with none gets no participants.
        if( ( partyIDs == null ) && ( isPrivate ) ) {
            log.warn( "No participant specified for the creation of a private thread - defaulting the creator as a participant" );
            partyIDs = new String[] { creator.getParticipantID() };
        }
        if( partyIDs != null ) {
            commentThread.addParticipants( partyIDs );
        }
        thread.unlock();

        return commentThread;
    }

    /**
     * <p>Delete the specified thread and all of the individual comments that it
     * contains.</p>
     *
     *@param threadID - The TEAMS AssetIdentifier for the Metadata version of the thread.
     *@throws TeamsException error deleting thread
     */
    public static void deleteThread( AssetCommentThreadIdentifier threadID, TSecCtx secCtx ) throws TeamsException {
        // Get the thread object for deletion
        Asset thread = null;

        // The original exception goes only to the log; the caller sees a new TeamsException
        // carrying just the thread id.
        try {
            thread = AssetFactory.getAssetFactory().findAsset( AssetIdentifier.fromString( threadID.getID() ), secCtx );
        } catch( TeamsException te ) {
            log.warn( "AssetCommentFactory.deleteThread: error finding thread object for " + threadID.getID() + te );
            throw new TeamsException( "AssetCommentFactory.deleteThread: error finding thread object for " + threadID.getID() );
        }

        // Only a system administrator or the thread's author may delete it.
        if( ! secCtx.isSystemAdministrator() && ! new AssetCommentThreadImpl( thread ).getAuthorID().equals(
                ParticipantFactory.retrieveParticipantByUserID( secCtx.getUserId(), secCtx ).getParticipantID() ) ) {
            throw new TeamsException( "No permission to delete the comment thread" );
        }

        // Delete the thread object
        try {
            // delete runs before purge. If either throws, the failure is logged and rethrown as a
            // new exception.
            thread.delete();
            thread.purge();
        } catch( TeamsException e ) {
            log.warn( "AssetCommentFactory.deleteThread: error deleting thread " + threadID.getID() + e );
            throw new TeamsException( "AssetCommentFactory.deleteThread: error deleting thread " + threadID.getID() );
        }
    }

    /**
     * At creation, the "last" fields repeat the creator's id and name. Each date field calls new
     * Date() separately, so the two dates can differ by a few milliseconds.
     */
    private static void setThreadProperties( Asset thread, TSecCtx secCtx, String subject, Participant creator, boolean isPrivate ) throws TeamsException {
        MutablePropertyList pList = MutablePropertyList.createMutablePropertyList( thread.getModel(), secCtx );
        ScalarProperty pSubject = ( ScalarProperty )pList.addProperty( WorkflowPropertyManager.COMMENT_THREAD_NAME );
        ScalarProperty pCreateDate = ( ScalarProperty )pList.addProperty( WorkflowPropertyManager.COMMENT_THREAD_CREATE_DATE );
        ScalarProperty pcreateParty = ( ScalarProperty )pList.addProperty( WorkflowPropertyManager.COMMENT_THREAD_CREATE_PARTY );
        ScalarProperty pCreatePartyName = ( ScalarProperty )pList.addProperty( WorkflowPropertyManager.COMMENT_THREAD_CREATE_PARTY_NM );
        ScalarProperty pLastDate = ( ScalarProperty )pList.addProperty( WorkflowPropertyManager.COMMENT_THREAD_LAST_DATE );
        ScalarProperty pLastParty = ( ScalarProperty )pList.addProperty( WorkflowPropertyManager.COMMENT_THREAD_LAST_PARTY );
        ScalarProperty pLastPartyName = ( ScalarProperty )pList.addProperty( WorkflowPropertyManager.COMMENT_THREAD_LAST_PARTY_NM );
        ScalarProperty pIsPrivate = ( ScalarProperty )pList.addProperty( WorkflowPropertyManager.COMMENT_THREAD_IS_PRIVATE );
        pSubject.setString( subject );
        pCreateDate.setDate( new Date() );
        pcreateParty.setString( creator.getParticipantID() );
        pCreatePartyName.setString( creator.getFullName() );
        pLastDate.setDate( new Date() );
        pLastParty.setString( creator.getParticipantID() );
        pLastPartyName.setString( creator.getFullName() );

        // Privacy is stored as the string "Y" or "N", not as a boolean.
        if( isPrivate ) {
            pIsPrivate.setString( "Y" );
        }  else {
            pIsPrivate.setString( "N" );
        }

        thread.saveModelProperties( pList );
    }
    
    /**
     * The thread is created through WorkflowServices and then loaded again as a legacy Asset. Any
     * BaseTeamsException is wrapped in a TeamsException.
     */
    private static Asset createNewThreadAsset( TSecCtx secCtx ) throws TeamsException {
        SecuritySession securitySession = new SecuritySession( secCtx );
        com.eldanex.asset.AssetIdentifier threadAssetId;
        Asset legacyThreadAsset = null;

        try {
            threadAssetId = WorkflowServices.getInstance().createEmptyThread( securitySession );
            legacyThreadAsset = AssetHelper.findLegacyAsset( threadAssetId.asString(), securitySession );
        }  catch( BaseTeamsException e ) {
            throw new TeamsException( e );
        }

        return legacyThreadAsset;
    }
    
    /**
     * Method to determine if the current user has permission to view (retrieve)
     * the thread's data.
     *
     * Public threads ( owned by someone else ) -- all users can see these.
     *
     * Private threads -- only the owner of the thread or participants (invited parties)
     * on the thread can see this.
     *
     * System administrators can see all threads.
     *
     * @param act - The comment thread to check.
     * @return canAccess
     */
    public static boolean canViewAssetCommentThread( AssetCommentThread act, TSecCtx secCtx ) throws TeamsException {
        // If thread is not private set can view status as true
        if( ! act.isPrivate() ) return true;

        // Public threads return true before secCtx is used at all.
        boolean canAccess = false;

        // See if user is a system administrator
        if( secCtx.isSystemAdministrator() ) {
            canAccess = true;
        }  else {
            // ( user can see all of his/her comment threads )
            String userLoginName = secCtx.getLoginName();

            // Identity is compared by login name, not participant id, for both the author and the
            // invited parties.
            Participant author = ParticipantFactory.retrieveParticipant( act.getAuthorID(), secCtx );
            if( userLoginName.equals( author.getLoginName() ) ) {
                canAccess = true;
            } else {
                // Retrieve a list of all participants on the thread
                Participant[] invitedParties = ParticipantFactory.retrieveParticipantsByIDs( act.getParticipants(), secCtx );

                // See if user (login name) is one of these participants
                if( invitedParties != null ) {
                    // Keeps scanning after a match; this does not change the result.
                    for( int i = 0; i < invitedParties.length; i++ ) {
                        if( userLoginName.equals( invitedParties[i].getLoginName() ) ) {
                            //User found as participant - set access to true
                            canAccess = true;
                        }
                    }
                }
            }
        }
        return canAccess;
    }
}
