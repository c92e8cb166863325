package com.privoza.workflow;

import evsara.common.common.TeamsException;

/**
 * <p>At the top level, the AssetCommentThread enables the creation and
 * maintanance of discussion regarding an {@link com.privoza.asset.Asset}.</p>
 *
 * <p>Comment threads contain the following data:
 * <ul>
 * <li>An ID that uniquely identifies the particular CommentThread</li>
 * <li>The owner of the thread (author)</li>
 * <li>The accessibility of the thread (private or public)</li>
 * <li>An arrary of participants who this thread has been shared
 * with</li>
 * <li>The comments within the threads themselves.</li>
 * </p>
 *
 * <p>Note: CommentThreads are only created via the AssetCommentFactory's
 * createThread method.</p>
 */
public interface AssetCommentThread {
    /**
     * Get the ID of this comment thread.
     */
    public AssetCommentThreadIdentifier getID();

    /**
     * Get the title of this comment thread.
     */
    public String getTitle();

    /**
     * Add a new comment to this thread.
     *
     * @param commentBody Body of the comment.
     * @param author User submitting the comment.
     * @throws TeamsException error adding comment to thread
     */
    public void addComment( String commentBody, Participant author ) throws TeamsException;

    /**
     * Remove a comment from this thread.
     *
     * @param commentIdentifier Identifier of the comment to remove.
     * @throws TeamsException error removing comment from thread
     */
    public void removeComment( String commentIdentifier ) throws TeamsException;

    /**
     * Get a list of comments for this thread.
     */
    public AssetComment[] getComments();

    /**
     * Set the access type for this comment thread.  Pass in true to
     * set this comment to private.
     *
     * @throws TeamsException error setting access type
     */
    public void setAccessType( boolean setToPrivate ) throws TeamsException;

    /**
     * Get the access type for this comment thread.
     */
    public boolean isPrivate();

    /**
     * Add a participant to allow certain users to view a private comment thread.
     *
     * @param participantID The ID of the participant to add.
     * @throws TeamsException error adding particpant to thread
     */
    public void addParticipant( String participantID ) throws TeamsException;

    /**
     * Add a list of participants to the current comment thread.
     * 
     * @param partyIDs
     * @throws TeamsException error adding particpants to thread
     */
    public void addParticipants( String[] partyIDs ) throws TeamsException;

    /**
     * Remove a participants from this thread
     * 
     * @param partyID
     * @throws TeamsException error removing participant from thread 
     */
    public void removeParticipant( String partyID ) throws TeamsException;

    /**
     * Remove a list of participants from this thread.
     *
     * @param partyIDs
     * @throws TeamsException error removing participants from thread    
     */
    public void removeParticipants( String[] partyIDs ) throws TeamsException;
    
    /**
     * Get the ID of the creator of this comment thread.
     */
    public String getAuthorID();

    /**
     * Get the full name of the creator of this comment thread.
     */
    public String getAuthorFullName();

    /**
     * Retrieve the list of distributed parties for this thread.
     */
    public String[] getParticipants();
    
    /**
     * Mark this for update.  Call before making a series
     * of property changes.
     * 
     * @return LockState
     */
    public int lock();

    /**
     * Unmark this thread for update.  Call after making a series
     * of property changes.
     * 
     * @return LockState
     */
    public int unlock();
}
