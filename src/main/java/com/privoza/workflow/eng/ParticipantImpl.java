/*
 * Wraps a participant asset and exposes its name and contact properties, its project and task
 * assignments, its subscriptions to other assets and its links to projects. The constructor calls
 * refresh. Refresh reloads the wrapped asset through the superclass and then rebuilds both
 * assignment collections from the asset's tabular properties. The subscribe and project-assignment
 * methods turn string ids into assets under this participant's security context, then create or
 * remove links. subscribe and the project methods check permissions before linking. saveProperties
 * validates the name fields before writing, and a static helper looks up several participant
 * assets by id in one query.
 */
package com.privoza.workflow.eng;

import com.eldanex.common.bulk.BulkProcessingResult;
import com.privoza.asset.Asset;
import com.privoza.asset.AssetCollection;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;
import com.privoza.link.LinkType;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.Property;
import com.privoza.meta.PropertyList;
import com.privoza.meta.ScalarProperty;
import com.privoza.meta.eng.EngMutablePropertyListImpl;
import com.privoza.query.PropertyCondition;
import com.privoza.query.Query;
import com.privoza.workflow.Participant;
import com.privoza.workflow.ParticipantProjectCollection;
import com.privoza.workflow.ParticipantTaskCollection;
import com.privoza.workflow.Project;
import com.privoza.workflow.ProjectFactory;
import com.privoza.workflow.WorkflowPropertyManager;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.workflow.client.WorkflowManager;

public class ParticipantImpl extends WorkflowAssetWrapper
implements Participant, Serializable {
    private static final Log log = LogFactory.getLog(ParticipantImpl.class);
    /**
     * Link name read by getSubscribedAssets and written by subscribe and unsubscribe, so all three
     * see the same set of links. isSubscribed does not use it and asks WorkflowManager instead.
     */
    private static final String LINK_SUBSCRIBED_ASSET = "participant.subscribed";

    /**
     * Replaced with a new instance on every refresh, built from the project-assignment tabular
     * property. getParticipantProjects hands out this instance as it is.
     */
    private ParticipantProjectCollectionImpl m_participantProjects = null;
    /**
     * Replaced on every refresh like m_participantProjects, but built from the
     * all-task-assignments tabular property.
     */
    private ParticipantTaskCollectionImpl m_participantTasks = null;
    
    public ParticipantImpl(Asset participantAsset) throws TeamsException {

        super(participantAsset);
        // Runs refresh in the constructor so both assignment collections exist before any getter
        // can return them.
        refresh();
    }
    
    public void refresh() throws TeamsException {
        // The superclass refresh runs before the collections are built, so the entry collections
        // are read after the wrapped state has been reloaded.
        super.refresh();
        m_participantProjects = new ParticipantProjectCollectionImpl(getEntryCollectionForProperty(WorkflowPropertyManager.PARTICIPANT_PROJECT_ASSIGNMENTS));
        m_participantTasks = new ParticipantTaskCollectionImpl(getEntryCollectionForProperty(WorkflowPropertyManager.PARTICIPANT_ALL_TASK_ASSIGNMENTS));
    }

    public String getFirstName() {
        return getScalarStringValue(WorkflowPropertyManager.FIRST_NAME);
    }

    public String getLastName() {
        return getScalarStringValue(WorkflowPropertyManager.LAST_NAME);
    }

    public String getFullName() {
        // Joins last name, a comma and a space, then first name; last "Lee" and first "Ann" give
        // "Lee, Ann". By Java string concatenation, a null part shows as the text "null".
        return getLastName() + ", " + getFirstName();
    }

    public String getEmail() {
        return getScalarStringValue(WorkflowPropertyManager.EMAIL);
    }

    public String getParticipantID() {
        return getScalarStringValue(WorkflowPropertyManager.PARTICIPANT_ID);
    }
    
    public String getDepartment() {
        return getScalarStringValue(WorkflowPropertyManager.DEPARTMENT);
    }    

    public String getRole() {
        return getScalarStringValue(WorkflowPropertyManager.PARTICIPANT_ROLE);
    }

    public String getLoginName() {
        return getScalarStringValue(WorkflowPropertyManager.TEAMS_USER_ID);
    }

    public String getDescription() {
        return getScalarStringValue(WorkflowPropertyManager.PARTICIPANT_DESCRIPTION);
    }

    public boolean isEmailEnabled() {
        
        String isEmableEnabled = getScalarStringValue(WorkflowPropertyManager.EMAIL_ENABLED);
        // True only when the stored value equals ENUM_VALUE_YES exactly, which is a case-sensitive
        // comparison. Null or any other value gives false.
        if(isEmableEnabled != null && isEmableEnabled.equals(WorkflowPropertyManager.ENUM_VALUE_YES)) return true;
        else return false;
    }

    /**
     * Returns the collection of project this participant is assigned to.
     */
    public ParticipantProjectCollection getParticipantProjects() {
        return m_participantProjects;
    }
    

    /**
     * Retrieves this participant's properties
     */

    public PropertyList getParticipantProperties() {
        // m_propertyList comes from the superclass and is returned as is.
        return m_propertyList;
    }

    /**
     * Returns this participant's tasks.
     */
    public ParticipantTaskCollection getParticipantTasks() {
        return m_participantTasks;
    }

    /**
     * Unlocks this asset.
     **/
    public int unlock() {
        return super.unlock();
    }

    /**
     * Returns the lock state of this asset.
     */
    public int getLockState() {
        return super.getLockState();
    }

    /**
     * Retrieves all assets that have been subscribed to
     * 
     * @throws TeamsException
     */
    public AssetCollection getSubscribedAssets() throws TeamsException {
        // Looks up the link type by LINK_SUBSCRIBED_ASSET under this participant's security
        // context, then returns the assets linked to the wrapped asset through that type.
        return m_asset.retrieveLinkedAssets(LinkType.findLinkType(LINK_SUBSCRIBED_ASSET, getTSecCtx()));
    }

    /**
     * Subscribes to the passed-in asset.
     * @param assetId the id of the asset to subscribe to
     * 
     * @throws TeamsException
     */
    public void subscribe(String assetId) throws TeamsException {
        // check to see that the asset can be subscribed to...this requires the user to have SubscribePermission
        Asset asset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString(assetId),
                        getTSecCtx());

        // The asset is fetched first so its access control descriptor can be checked. Without
        // SubscribePermission a TeamsException is thrown and no link is made.
        if (!asset.getAccessControlDescriptor().hasPermission("text.securityPolicy.permission.SubscribePermission")) {
            throw new TeamsException(5, "ComponentMsg851982",
                            "No permission to subscribe to this asset");
        }

        // Creates the link under the same name that getSubscribedAssets reads back.
        linkThisToAnother(LINK_SUBSCRIBED_ASSET, asset);
    }

    /**
     * Un-subscribes to the passed-in asset.
     * 
     * @throws TeamsException
     */
    public void unsubscribe(String assetId) throws TeamsException {
        // No permission check is made here before the link is removed, unlike in subscribe.
        Asset asset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString(assetId),
                        getTSecCtx());

        unlinkThisToAnother(LINK_SUBSCRIBED_ASSET, asset);
    }

    /**
     * Returns a boolean value indicating whether this user has subscribed to a passed-in assetID.
     * 
     * @param assetId the uuid of the asset in question.
     * 
     * @return boolean value indicating whether this user has subscribed to the asset. Returns false if an exception occurs.
     */
    public boolean isSubscribed(String assetId) {
        // Asks WorkflowManager using the participant id rather than reading the subscription
        // links. Any exception is logged and turned into false, so a false result can mean either
        // not subscribed or not determinable.
        try {
            WorkflowManager wm = new WorkflowManager();
            return wm.isSubscribed(getParticipantID(), assetId, getTSecCtx());
        } catch (Exception e) {
            log.error("Unable to determine subscription status of asset '" + assetId + ".'" + e);
        }
        return false;
    }
    
    /**
     * Assigns this participant to the given project; requires system administrator or project owner rights.
     */
    public void assignToProject(Project project) throws TeamsException {
        // Either system-administrator or owner rights on the project are enough. The casts require
        // the Project to be a ProjectImpl.
        if(((ProjectImpl)project).isSysAdmin() == false && ((ProjectImpl)project).isOwner() == false) {
            throw new TeamsException(5, "ComponentMsg851982",
                    "No permission to assign participant to projectt");
        }
        // Resolves the project's asset from its project id. The assignment is then stored as a
        // project.has-participant-of link, the same link that unassignFromProject removes.
        Asset xprojectAsset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString(project.getProjectID()),
                getTSecCtx());
        super.linkAnotherToThis("project.has-participant-of", xprojectAsset);
    }


    /* (non-Javadoc)
     * @see com.privoza.workflow.Participant#assignToProjects(java.lang.String[])
     */
    public BulkProcessingResult assignToProjects(String[] projectIDs) throws TeamsException {
        AssetCollection projectAssets = null;
        TSecCtx secCtx = getTSecCtx();
        
        // System administrators get every listed project. Other callers keep only the projects
        // they own, and the rest are dropped without an error. For example, with ids A, B and C
        // where the caller owns only B, only B is linked.
        if(secCtx.isSystemAdministrator()) {
            projectAssets = ProjectImpl.retrieveProjectAssetsByID(projectIDs,secCtx);
        } else {
            //only retrieve those projects that user is owner of
            Project[] projects = ProjectFactory.retrieveProjectsByIDs(projectIDs,secCtx);
            projectAssets = new AssetCollection();
            for(int i=0;i<projects.length;i++) {
                if(((ProjectImpl) projects[i]).isOwner()) {
                    projectAssets.addAsset(((ProjectImpl) projects[i]).getAsAsset());
                }
            }
        }
        
        // Returns the superclass's bulk result, which covers only the assets kept above.
        return super.linkAnotherToThis("project.has-participant-of", projectAssets);
    }

    /**
     * Removes this participant from the given project; requires system administrator or project owner rights.
     * @throws TeamsException
     */
    public void unassignFromProject(Project project) throws TeamsException {
        if(((ProjectImpl)project).isSysAdmin() == false && ((ProjectImpl)project).isOwner() == false) {
            throw new TeamsException(5, "ComponentMsg851982",
                    "No permission to unassignFromProject participant from projectt");
        }
        
        Asset xprojectAsset = AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString(project.getProjectID()),
                getTSecCtx());
        super.unlinkAnotherToThis("project.has-participant-of", xprojectAsset);
    }


    /* (non-Javadoc)
     * @see com.privoza.workflow.Participant#unassignFromProjects(java.lang.String[])
     */
    public BulkProcessingResult unassignFromProjects(String[] projectIDs) throws TeamsException {
        AssetCollection projectAssets = null;
        TSecCtx secCtx = getTSecCtx();
        
        // Same filtering as assignToProjects: system administrators affect every listed project,
        // and other callers affect only the projects they own.
        if(secCtx.isSystemAdministrator()) {
            projectAssets = ProjectImpl.retrieveProjectAssetsByID(projectIDs,secCtx);
        } else {
            //only retrieve those projects that user is owner of
            Project[] projects = ProjectFactory.retrieveProjectsByIDs(projectIDs,secCtx);
            projectAssets = new AssetCollection();
            for(int i=0;i<projects.length;i++) {
                if(((ProjectImpl) projects[i]).isOwner()) {
                    projectAssets.addAsset(((ProjectImpl) projects[i]).getAsAsset());
                }
            }
        }
        // Removes the project.has-participant-of links for the kept assets and returns the
        // superclass's bulk result.
        return super.unlinkAnotherToThis("project.has-participant-of", projectAssets);
    }
    
    
    /* (non-Javadoc)
     * @see com.privoza.workflow.Participant#saveProperties(com.privoza.meta.MutablePropertyList)
     */
    public void saveProperties(MutablePropertyList mutablePropertyList) throws TeamsException {
        
        // A null list is a no-op rather than an error.
        if(mutablePropertyList == null) return;
        
        // The list must be built on the participant model, or a TeamsException is thrown before
        // anything is saved. The cast requires the list's implementation to be an
        // EngMutablePropertyListImpl.
        if(((EngMutablePropertyListImpl)mutablePropertyList.getImpl()).getCurrentModelId() != WorkflowPropertyManager.getParticipantModelID()) {
            throw new TeamsException("MutablePropertyList not on Participant model");
        }
        
        String value = null;
        // A name property is only checked if it is present in the list, so a list without it
        // passes. A present value that is null, empty or whitespace-only, such as "  ", throws
        // before any save.
        Property prop = mutablePropertyList.getProperty(WorkflowPropertyManager.PARTICIPANT_LAST_NAME);
        if(prop != null) {
            value = ((ScalarProperty) prop).getValue();
            if(value == null || value.trim().length() == 0) {
                throw new TeamsException("Error saving Participant property: last name is not specified");
            }
        }
        
        prop = mutablePropertyList.getProperty(WorkflowPropertyManager.PARTICIPANT_FIRST_NAME);
        if(prop != null) {
            value = ((ScalarProperty) prop).getValue();
            if(value == null || value.trim().length() == 0) {
                throw new TeamsException("Error saving Participant property: first name is not specified");
            }
        }
        
        // Reached only after the model check and both name checks pass.
        m_asset.saveModelProperties(mutablePropertyList);
    }

    /**
     * Retrieves the participant assets with the given participant ids.
     * @param participantIDs the participant ids to look up
     * @param secCtx the security context of the caller
     * @return the matching assets, or null if no ids are given
     * @throws TeamsException
     */
    protected static AssetCollection retrieveParticipantAssetsByID(String[] participantIDs, 
            TSecCtx secCtx)
    throws TeamsException  {
   
        // A null or empty id array returns null rather than an empty collection, and no query is
        // run.
        if(participantIDs == null || participantIDs.length == 0) return null;
        
        String queryName = "assetQuery";
        
        String queryDescription = "Retrieve participant assets by ids";
        
        Query q = new Query(queryName, 1, queryDescription, secCtx);
    
        
        // Restricts the query to assets of the participant model.
        PropertyCondition pc1 = PropertyCondition.createPropertyCondition(
                WorkflowPropertyManager.PARTICIPANT_MODEL_NAME, secCtx);
        
        // Adds one "is" clause per id, with or() between each pair but not after the last. The ids
        // p1, p2 and p3 give "id is p1 or id is p2 or id is p3". pc1 is reassigned on each call to
        // continue from the returned condition.
        for (int i = 0; i < participantIDs.length; i++) {
            pc1 = pc1.addScalarClause(WorkflowPropertyManager.PARTICIPANT_ID, "is", participantIDs[i]);
            if((i+1) < participantIDs.length) {
                pc1 = pc1.or();
            }
        }
        
        q.setPropertyCondition(pc1);
        // Returns the asset factory's result for the built query under the caller's security
        // context.
        AssetCollection col = AssetFactory.getAssetFactory().retrieveAssets(q, secCtx);
        return col;
    }
    
}
