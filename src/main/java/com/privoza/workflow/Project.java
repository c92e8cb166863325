package com.privoza.workflow;

import com.eldanex.common.bulk.BulkProcessingResult;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.AccessControlDescriptor;
import com.eldanex.security.SecurityPolicy;
import com.privoza.asset.AssetCollection;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.PropertyList;
import com.privoza.set.Set;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Project Object Interface.  This interface provides convenient access to a project object.
 */
public interface Project {
    /**
     * Refreshes a project instance.
     *
     * @throws TeamsException
     */
    public void refresh() throws TeamsException;

    public String getName();

    public String getDescription();

    public String getStartDate();

    public String getDueDate();

    public String getType();

    /**
     * Get the project's project ID.
     *
     * @return String projectID
     */
    public String getProjectID();

    /**
     * ID of the workflow state the project is in now.
     */
    public String getCurrentStateID();

    public ProjectNotificationCollection getNotifications();

    /**
     * Lock calls return an int status rather than throwing.
     */
    public int lock();

    public int unlock();

    public int getLockState();

    /**
     * All assets in the project; retrieveActiveAssets returns only those marked active.
     */
    public AssetCollection retrieveAssets() throws TeamsException;

    public AssetCollection retrieveActiveAssets() throws TeamsException;

    /**
     * Add a collection of assets to the project.
     *
     * @param assets
     * @throws TeamsException
     */
    public void addAssets(AssetCollection assets) throws TeamsException;

    /**
     * Add a participant to the work flow.
     *
     * @param participant
     * @throws TeamsException
     */
    public void addParticipant(Participant participant) throws TeamsException;

    /**
     * grant a participant ownership to the project object
     *
     * @param participant
     * @throws TeamsException
     */
    public void grantOwnershipToParticipant(Participant participant)
            throws TeamsException;

    /**
     * reovke participant ownership
     *
     * @param participant
     * @throws TeamsException
     */
    public void revokeOwnershipFromParticipant(Participant participant)
            throws TeamsException;

    /**
     * retrieve a collection of all participants for the project
     *
     * @return ProjectParticipantCollection
     */
    public ProjectParticipantCollection getParticipants();

    public ProjectWorkflow getProjectWorkflow();

    public ProjectLogEntryCollection getProjectLogs();

    /**
     * Active flags are set per asset ID; markAssetInActive clears the flag.
     */
    public void markAssetActive(String assetID) throws TeamsException;

    public void markAssetInActive(String assetID) throws TeamsException;

    /**
     * Removes by participant ID string, whereas addParticipant takes a Participant object.
     */
    public void removeParticipant(String participantID) throws TeamsException;


    /**
     * Assigns the workflow template that drives the project's states.
     */
    public void setWorkflowTemplate(WorkflowTemplate template)
            throws TeamsException;

    /**
     * Bulk form of addParticipant that takes participant IDs.
     */
    public void addParticipants(String[] participantIDs) throws TeamsException;

    /**
     * Sets are attached by ID and carry their own active flag, like assets.
     */
    public void addSet(String setID) throws TeamsException;

    public Set[] getSets() throws TeamsException;

    public boolean isSetActive(String setID) throws TeamsException;

    public void removeSet(String setID) throws TeamsException;

    public void markSetActive(String setID) throws TeamsException;

    public void markSetInactive(String setID) throws TeamsException;

    /**
     * A project can have both subprojects and parent projects; these methods walk each direction.
     */
    public Project[] retrieveSubprojects() throws TeamsException;

    public String[] retrieveParentProjectIDs() throws TeamsException;

    /**
     * Retrieve a list of IDs of all the subproject objects of the current project.
     *
     * @return
     * @throws TeamsException
     */
    public String[] retrieveSubprojectIDs() throws TeamsException;

    public Project[] retrieveParentProjects() throws TeamsException;

    public void addSubprojects(String[] subprojectIDs) throws TeamsException;

    /**
     * Returns a bulk result instead of throwing, so each parent ID can succeed or fail on its own.
     */
    public BulkProcessingResult addParentProjects(String[] parentProjectIDs)
            throws TeamsException;

    public boolean isActive();

    public boolean isDone();

    public void removeParentProject(String parentProjectID) throws TeamsException;

    public void removeSubproject(String subprojectID) throws TeamsException;

    /**
     * Use in conjunction with setProjectProperties method.  If some of the POJO properties are changed, use
     * setProjectProperties to set the final POJO project into the current Project object.
     *
     * @return PropertyList
     */
    public PropertyList getProjectProperties();

    /**
     * Use after the POJO properties are set.
     *
     * @see #getProjectProperties()
     */
    public void setProjectProperties(PropertyList props);

    /**
     * Removes a single asset by ID; getAssetCount may need refresh() afterwards.
     */
    public void removeAsset(String id) throws TeamsException;

    /**
     * Returns the number of assets in the Project.
     *
     * @see #refresh()
     */
    public int getAssetCount();

    public String getCompletedDate();

    /**
     * Changes the project name and throws TeamsException if the change fails.
     */
    public void setName(String name) throws TeamsException;

    /**
     * This method will update the properties based on the supplied property list.
     */
    public void saveProperties(MutablePropertyList props) throws TeamsException;

    /**
     * Gives the access control descriptor for the project; the security policy methods below work
     * with descriptor IDs.
     */
    public AccessControlDescriptor getAccessControlDescriptor();

    /**
     * Checks whether the given user-controlled object has permission on this project.
     */
    public boolean isUserGivenPermission(String userControlledObjectID)
            throws TeamsException;

    /**
     * Returns the security policies specified on the project.
     */
    public SecurityPolicy[] retrieveSecurityPolicy()
        throws TeamsException;

    /**
     * Applies the security policies on the specified access control descriptors to
     * the project.  Set removeExisting to true if you want to remove all existing
     * policies from the project.
     *
     * @param accessControlDescriptorIDs
     * @param removeExisting
     * @throws TeamsException
     */
    public void applySecurityPolicy( TeamsNumberIdentifier[] accessControlDescriptorIDs,
                                                                           boolean removeExisting)
        throws TeamsException;

    /**
     * Removes the policies on the specified access control descriptors from the
     * project.
     *
     * @param accessControlDescriptorIDs
     * @param curSecCtx
     * @throws TeamsException
     */
    public void removeSecurityPolicies( TeamsNumberIdentifier[] accessControlDescriptorIDs,
                                        TSecCtx curSecCtx)
        throws TeamsException;
}
