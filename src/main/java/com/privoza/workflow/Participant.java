package com.privoza.workflow;

import com.eldanex.common.bulk.BulkProcessingResult;
import com.privoza.asset.AssetCollection;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.PropertyList;

import evsara.common.common.TeamsException;

/**
 * <p>A Participant is a user within the TEAMS Organization.
 * The Participant class contains various methods for retrieving data about
 * users and methods for performing actions as a user.</p>
 */
public interface Participant {

    /**
     * Getter for property firstName.
     * @return Value of property firstName.
     */
    public String getFirstName();

    /**
     * Getter for property lastName.
     * @return Value of property lastName.
     */
    public String getLastName();

    /**
     * Getter for property fullName.
     * @return Value of property fullName.
     */
    public String getFullName();

    /**
     * Getter for property email.
     * @return Value of property email.
     */
    public String getEmail();

    /**
     * Get login name for this user.
     * @return login name
     */
    public String getLoginName();

    /**
     * Getter for property participantID.
     * @return Value of property participantID.
     */
    public String getParticipantID();

    /**
     * Getter for property department.
     * @return Value of property department.
     */
    public String getDepartment();

    /**
     * Getter for property role.
     * @return Value of property role.
     */
    public String getRole();

    /**
     * Getter for property description.
     * @return Value of property description.
     */
    public String getDescription();

    /**
     * Boolean flag of feature to enable email for this participant.
     * @return Value of property emailEnabled.
     */
    public boolean isEmailEnabled();

    /**
     * Get the current set of all of the subscribed
     * projects for a particular participant.
     *
     * @return ParticipantProjectCollection object.
     */
    public ParticipantProjectCollection getParticipantProjects();
    /**
     * Get the current set of all of the assigned tasks for
     * a particular participant.
     *
     * @return ParticipantTaskCollection object that holds
     * all of the ParticipantTasks.
     */
    public ParticipantTaskCollection getParticipantTasks();

    /**
     * Get the current properties of a particular participant.
     *
     * The PropertyList object is returned.
     *
     * @return PropertyList object that holds the current list
     * of properties and values according to the current Model.
     */
    public PropertyList getParticipantProperties();

    /**
     * Mark this for update.  Call before making a series
     * of property changes.
     * @return LockState
     */
    public int lock();

    /**
     * Unmark this for update.  Call after making a series
     * of property changes.
     * @return LockState
     */
    public int unlock();

    /**
     * Return the lock state
     * @return lock state (see LockState)
     */
    public int getLockState();


    /**Reload the object*/
    public void refresh() throws TeamsException;

   /**
     * Get all of the currently subscribed assets for a
     * particular participant.
     *
     * An AssetCollection object is returned.
     *
     * @return AssetCollection object for the particular user.
     * @throws TeamsException if the asset collection can not be retrieved.
     */
    public AssetCollection getSubscribedAssets() throws TeamsException;


    /**
     * Subscribe this participant to the specified asset.
     *
     * @param assetID The asset ID (UUID) to subscribe to.
     * @throws TeamsException for an unexpected TEAMS problem.
     */
    public void subscribe( String assetID ) throws TeamsException;

    /**
     * Unsubscribe this participant from the selected
     * asset.
     *
     * @param assetID The asset ID (UUID) to unsubscribe from.
     * @throws TeamsException for an unexpected TEAMS problem.
     */
    public void unsubscribe( String assetID ) throws TeamsException;

    /**
     * Checks to see whether this participant is subscribed to the selected asset.
     *
     * @param assetID The asset ID (UUID).
     * @return boolean Flag that specifies if participant is subscribed or not.
     */
    public boolean isSubscribed( String assetID );
    
    /**
     * Assign the particular user to the specified project.
     *
     * @param project The project to assign the user to.
     * @throws TeamsException for an unexpected problem
     */
    public void assignToProject( Project project ) throws TeamsException;

    /**
     * <p>Assign a particualr user to multiple projects.</p>
     *
     * @param projectIDs the project IDs to assign to.
     * @return a BulkProcessingResult that identifies the results and any messages.
     * @throws TeamsException
     */
    public BulkProcessingResult assignToProjects( String[] projectIDs ) throws TeamsException;

    /**
     * This method is used to unassign a participant from a project
     * for which they a subscribed.
     *
     * @param project The project to unassign user from.
     */
    public void unassignFromProject( Project project ) throws TeamsException;

    /**
     * <p>Unassign a single participant from multiple projects</p>.
     *
     * @param projectIDs the project IDs to unassign from.
     * @return a BulkProcessingResult identifies the results and any messages.
     * @throws TeamsException
     */
    public BulkProcessingResult unassignFromProjects( String[] projectIDs ) throws TeamsException;
    
    /**
     * Save properties
     * 
     * @param properties
     * @throws TeamsException
     */
    public void saveProperties( MutablePropertyList properties ) throws TeamsException;
}
