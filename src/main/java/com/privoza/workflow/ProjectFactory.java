package com.privoza.workflow;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.legacy.util.LegacyConversionUtil;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.ProjectIdentifier;
import com.eldanex.workflow.services.ProjectSearchServices;
import com.eldanex.workflow.services.WorkflowServices;
import com.privoza.asset.Asset;
import com.privoza.asset.AssetCollection;
import com.privoza.asset.AssetEnumerator;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;
import com.privoza.link.LinkType;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.Property;
import com.privoza.meta.ScalarProperty;
import com.privoza.query.PropertyCondition;
import com.privoza.query.Query;
import com.privoza.query.eng.EngPropertyConditionImpl;
import com.privoza.workflow.eng.AssetCommentThreadImpl;
import com.privoza.workflow.eng.ProjectImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.workflow.CommentThreadRow;
import evsara.workflow.ProjectResultSet;
import evsara.workflow.client.WorkflowManager;

/**
 * ProjectFactory is used to retrieve already existing projects and create new ones. It can be used
 * to access comment threads associated with projects.
 */
public class ProjectFactory {
  private final static Log log = LogFactory.getLog(ProjectFactory.class);

  /**
   * retrieves a project with the specified project ID. The projectID must be the valid project ID.
   * @param projectID ID to retrieve the project
   * @param secCtx security context of the client
   * @return Project object
   * @throws TeamsException if the project cannot be retrieved or the asset is not a project
   */
  public static Project retrieveProject(String projectID, TSecCtx secCtx) throws TeamsException {
    // The ID is parsed before the lookup, so a malformed ID fails here and not as the wrapped
    // "error retrieving project" exception below.
    AssetIdentifier id = AssetIdentifier.fromString(projectID);
    Asset asset = null;
    try {
      asset = AssetFactory.getAssetFactory().findAsset(id, secCtx);
    } catch (TeamsException te) {
      String errMsg = new StringBuffer("ProjectFactory.retrieveProject: error retrieving project[ID=")
          .append(projectID).append("]: ").append(te).toString();
      log.warn(errMsg);
      // The underlying TeamsException is only folded into the message text and is not chained as a
      // cause.
      throw new TeamsException(3, "ComponentMsg851975", errMsg);

    }
    // Any asset that is not of the project model is rejected, so this method never wraps a
    // non-project asset in a ProjectImpl.
    if (!asset.getModel().equals(WorkflowPropertyManager.PROJECT_MODEL_NAME)) {
      log.warn("ComponentMsg851973");
      throw new TeamsException(3, "ComponentMsg851975", "ComponentMsg851973");
    } else {
      return new ProjectImpl(asset);
    }
  }


  /**
   * retrieves projects by their ids
   * @param projectIDs array of project IDs
   * @param secCtx security context of the client
   * @return array of projects or null if the input array is null or empty
   */
  public static Project[] retrieveProjectsByIDs(String[] projectIDs, TSecCtx secCtx)
      throws TeamsException {
    log.trace(">>>RetrieveProjectsByIDs");

    Project[] projectArray = null;

    // Null or empty input returns null, not an empty array; callers must check for null.
    if ((projectIDs == null) || (projectIDs.length == 0)) {
      log.warn("Null or zero length input array.");
      return null;
    }

    ProjectIdentifier[] projIdArray = new ProjectIdentifier[projectIDs.length];
    for (int i = 0; i < projectIDs.length; i++) {
      String projectID = projectIDs[i];
      projIdArray[i] = new ProjectIdentifier(projectID);
    }
    try {
      // Delegates to the ProjectIdentifier overload and rewraps its BaseTeamsException as a
      // TeamsException, so this String overload keeps the legacy exception type.
      projectArray = retrieveProjectsByIDs(projIdArray, secCtx);
    } catch (BaseTeamsException e) {
      throw new TeamsException(e);
    }

    log.trace("<<<RetrieveProjectsByIDs");
    return projectArray;
  }

  /**
   * Retrieve an array of projects for the given project ids
   * @param projectIds array of project identifiers
   * @param secCtx security context
   * @return array of found projects
   * @throws BaseTeamsException if projects can't be found
   */
  public static Project[] retrieveProjectsByIDs(ProjectIdentifier[] projectIds, TSecCtx secCtx)
    throws BaseTeamsException {

    log.trace(">>>RetrieveProjectsByIDs");

    // Like the String overload, empty input yields null and no search is run.
    if (projectIds == null || projectIds.length == 0)
      return null;

    Project[] projectArray = null;
    SearchResultSummary searchResultSummary =
      ProjectSearchServices.getInstance().runProjectsSearch(projectIds, new SecuritySession(secCtx));

    // convert results to legacy objects
    AssetCollection assetCollection =
      LegacyConversionUtil.convertSearchResultSummaryToLegacyAssetCollection(searchResultSummary, secCtx);

    // Returns null when the search finds nothing, not an empty array.
    projectArray = convertLegacyAssetCollectionToProject(assetCollection);

    log.trace("<<<RetrieveProjectsByIDs");
    return projectArray;
  }

  /**
   * Retrieve an array of active projects for the given project ids
   * @param projectIds array of project identifiers
   * @param secCtx security context
   * @return array of found active projects
   * @throws BaseTeamsException if projects can't be found
   */
  public static Project[] retrieveActiveProjectsByIDs(ProjectIdentifier[] projectIds, TSecCtx secCtx)
    throws BaseTeamsException {

    if (projectIds == null || projectIds.length == 0)
      return null;

    SearchResultSummary searchResultSummary =
      ProjectSearchServices.getInstance().runActiveProjectsSearch(projectIds, new SecuritySession(secCtx));

    // convert results to legacy objects
    AssetCollection assetCollection =
      LegacyConversionUtil.convertSearchResultSummaryToLegacyAssetCollection(searchResultSummary, secCtx);
    return convertLegacyAssetCollectionToProject(assetCollection);
  }

  /**
   * Convert an asset collection to an array of project objects
   * @param assetCollection asset collection holding assets
   * @return array of Project objects
   * @throws BaseTeamsException if retrieving assets fails
   */
  private static Project[] convertLegacyAssetCollectionToProject(AssetCollection assetCollection)
    throws BaseTeamsException {

    Project[] projects;

    if (assetCollection == null) {
      return null;
    }
    int numAssets = assetCollection.size();
    // No matches gives null, not a zero-length array.
    if (numAssets <= 0) {
      return null; //none found
    }

    // The empty default is replaced by nextAssets; it only matters if the enumerator call throws,
    // and then this method rethrows anyway.
    Asset[] assets = new Asset[0];
    try {
      AssetEnumerator enumer = assetCollection.getEnumerator();
      assets = enumer.nextAssets(numAssets);
    } catch (TeamsException e) {
      throw new BaseTeamsException("message.error.default", "error retrieving active projects", e);
    }

    // The array is sized to every asset found, so an asset that fails conversion leaves a null
    // slot at its index. Callers of both ID lookups must skip null entries.
    // retrieveProjectsByQuery instead compacts its result.
    projects = new Project[numAssets];
    for (int i = 0; i < numAssets; i++) {
      try {
        projects[i] = new ProjectImpl(assets[i]);
      } catch (TeamsException te) {
        log.warn("skipping; cannot retrieve project " + assets[i].getId() + te);
      }
    }
    return projects;
  }

  /**
   * Retrieve projects that match the given query
   * @param query Query object to retrieve projects
   * @param secCtx security context
   * @return projects matching the given query or null
   * @see Query
   * @throws TeamsException in case of failure
   */
  public static Project[] retrieveProjectsByQuery(Query query, TSecCtx secCtx)
      throws TeamsException {
    if (query == null) {
      log.warn("retrieveProjects: query is null");
      return null;
    }
    PropertyCondition propCondition = query.getPropertyCondition();
    if (propCondition == null) {
      String errMsg = "retrieveProjects: invalid query, must contain a valid PropertyCondition";
      log.warn(errMsg);
      throw new TeamsException(3, "ComponentMsg851974", errMsg);
    }

    // The cast assumes the condition's implementation is an EngPropertyConditionImpl. The model ID
    // must match the project model, so queries over other asset models are refused before any
    // search runs.
    if (((EngPropertyConditionImpl) propCondition.getImpl()).getModelId() !=
        WorkflowPropertyManager.getProjectModelID()) {
      String errMsg = "retrieveProjects: invalid query, model id is not project model id";
      log.warn(errMsg);
      throw new TeamsException(3, "ComponentMsg851974", errMsg);
    }

    AssetCollection col = AssetFactory.getAssetFactory().retrieveAssets(query, secCtx);
    if (col == null) {
      return null;
    }
    int numAssets = col.size();
    if (numAssets == 0) {
      return null; //none found
    }

    AssetEnumerator enumer = col.getEnumerator();
    Asset[] assets = enumer.nextAssets(numAssets);
    // A Vector is used so that assets the caller cannot view are dropped, not left as null. For
    // example, 5 hits with 2 unviewable gives an array of length 3.
    Vector projectVec = new Vector(numAssets);
    for (int i = 0; i < numAssets; i++) {
      try {
        Project project = new ProjectImpl(assets[i]);
        projectVec.addElement(project);
      } catch (TeamsException te) {
        log.debug("Cannot view project " + assets[i].getId() + te);
      }
    }
    projectVec.trimToSize();
    Project[] projects = new Project[projectVec.size()];
    projectVec.copyInto(projects);
    return projects;
  }

  /**
   * creates a new Project
   * @param mpl MutablePropertyList with project's properties
   * @param templateName workflow template name
   * @param securityPolicyIds security policies to apply to the project
   * @param secCtx security context
   * @return the created Project object
   * @throws TeamsException if the mpl is null or the project could not be created
   */
  public static Project createProject(MutablePropertyList mpl, String templateName,
      TeamsNumberIdentifier[] securityPolicyIds, TSecCtx secCtx) throws TeamsException {
    log.debug("CreateProject: started");
    if (mpl == null) {
      throw new TeamsException(1, "ComponentMsg851979", "Project's name is not provided");
    }

    //check to see that name is set for the project
    Property nameProperty = mpl.getProperty(WorkflowPropertyManager.PROJECT_NAME);
    String projectName;
    if (nameProperty != null && nameProperty instanceof ScalarProperty) {
      projectName = ((ScalarProperty) nameProperty).getValue();
    } else {
      log.warn("No project name set for project creation");
      projectName = null;
    }

    Collection<TeamsNumberIdentifier> policyIdList;
    if (securityPolicyIds == null) {
      policyIdList = null;
    } else {
      // Arrays.asList wraps the array instead of copying it. A null array is passed through as a
      // null collection.
      policyIdList = Arrays.asList(securityPolicyIds);
    }

    //create project now with the convenient service
    ProjectIdentifier projectId;
    try {
      projectId = WorkflowServices.getInstance().createProject(projectName, policyIdList, new SecuritySession(secCtx));
    } catch (BaseTeamsException e) {
      log.warn("Project creation failed: " + e.getDebugMessage());
      throw new TeamsException(e);
    }

    // The service returns only an identifier, so the asset is looked up again before the caller's
    // properties are saved onto it.
    Asset projectAsset = AssetFactory.getAssetFactory()
        .findAsset(AssetIdentifier.fromString(projectId.asString()), secCtx);
    projectAsset.saveModelProperties(mpl);

    ProjectImpl xcurrentProject = new ProjectImpl(projectAsset);

    // The creator becomes the owner and is assigned to every state below.
    Participant owner = ParticipantFactory.retrieveParticipantByUserID(secCtx.getUserId(), secCtx);

    try {
      // Notification defaults are loaded from the server and saved before the workflow is set up.
      ProjectNotificationCollection xnotif = xcurrentProject.getNotifications();
      xnotif.initializeEntriesWithServerData();
      xnotif.save();

      if (templateName != null) {
        //use this workflow
        WorkflowTemplate xtemplate = WorkflowTemplateFactory.retrieveTemplate(templateName, secCtx);
        xcurrentProject.setWorkflowTemplate(xtemplate);
      } else {
        //no workflow: the project has no current state
        xcurrentProject.setScalarValue(WorkflowPropertyManager.PROJECT_CURRENT_STATE_ID, "-1");
      }

      //assign the owner to every state of the workflow
      ProjectWorkflow xflow = xcurrentProject.getProjectWorkflow();
      // With no template there may be no states, and then the loop assigns nothing.
      State[] xstates = xflow.getStates().getStates();
      StateAssignmentCollection xassignments = xflow.getStateAssignments();
      for (int i = 0; i < xstates.length; i++) {
        xassignments.addStateAssignment(xstates[i].getStateID(), owner.getParticipantID());
      }
      xassignments.save();
      log.debug("CreateProject: project workflow assigned");
    } catch (TeamsException te) {
      String errMsg = "Error updating project properties during project creation: "
          + te.getMessage();
      log.error(errMsg);
      // On any failure in the workflow setup, the half-built project is unlocked, deleted and
      // purged, so no partial project remains. The original error is chained as the cause.
      xcurrentProject.unlock();
      projectAsset.delete();
      projectAsset.purge();
      TeamsException te2 = new TeamsException(1, "ComponentMsg851980", errMsg);
      te2.initCause(te);
      throw te2;
    }

    ProjectLogEntryCollection xlogs = xcurrentProject.getProjectLogs();
    // Writes a "Creation" entry to the project log. The comment is blank padding, not an empty
    // string.
    ProjectLogEntry xentry = xlogs.addComment(owner, "  ");
    xentry.setActivity("Creation");
    xlogs.save();

    // The unlock comes last, after the log is saved. Failures in the log step do not run the
    // cleanup above.
    xcurrentProject.unlock(true);
    log.debug("CreateProject: project created successfully");
    return xcurrentProject;
  }

  /**
   * deletes the specified Project
   * @param project to delete
   * @throws TeamsException if project could not be found or does not have permission to delete
   * project
   */
  public static void deleteProject(Project project, TSecCtx secCtx) throws TeamsException {
    // A null project is ignored silently.
    if (project != null)
      deleteProject(project.getProjectID(), secCtx);
  }

  /**
   * deletes the specified Project
   * @param projectID ID to delete
   * @throws TeamsException if project could not be found or does not have permission to delete
   * project
   */
  public static void deleteProject(String projectID, TSecCtx secCtx) throws TeamsException {
    if (projectID == null)
      return;
    Asset projectAsset = null;
    try {
      projectAsset = AssetFactory.getAssetFactory()
          .findAsset(AssetIdentifier.fromString(projectID), secCtx);
    } catch (TeamsException tex) {
      throw new TeamsException(5, "ComponentMsg851975",
          "ProjectFactory.deleteProject: cannot find this project: " + projectID);
    }
    // Only a system administrator or the project owner may delete a project. Other users get an
    // exception and nothing is removed.
    if (!secCtx.isSystemAdministrator() &&
        !WorkflowUtil.isUserOwnerOfProject(secCtx, new ProjectImpl(projectAsset))) {
      throw new TeamsException(5, "ComponentMsg851985", "No permission to delete this project" + projectID);
    }
    // Delete is followed by purge, so the project is removed permanently, not just marked deleted.
    projectAsset.delete();
    projectAsset.purge();
  }

  /**
   * Returns the project IDs that the Asset, with given assetID, is associated with.
   * @param assetID to find the projects which the asset is associated with.
   * @return the IDs of projects the Asset, with given assetID, is associated with,
   *         or null if no project is associated with the Asset.
   * @throws TeamsException if assetID is not valid or user is not allowed to access that asset
   */
  public static String[] retrieveProjectsForAsset(AssetIdentifier assetID, TSecCtx secCtx)
      throws TeamsException {
    if (assetID == null) {
      return null;
    }

    // The asset is looked up first so that access to it is checked through the caller's security
    // context before project IDs are returned.
    Asset asset = AssetFactory.getAssetFactory().findAsset(assetID, secCtx);
    if (asset == null) {
      return null;
    }

    ProjectResultSet result = new WorkflowManager().getAssetProjects(assetID.getAssetId(), secCtx);
    if (result != null) {
      return result.getProjectIDs();
    } else {
      return null;
    }
  }

  /**
   * Gets all the comment thread IDs associated with the given Project.
   * @param projectID to get the comment thread IDs for
   * @param participantID the author of the comment threads
   * @param secCtx security context
   * @return comments thread IDs associated with a given project.
   */
  public static String[] retrieveCommentThreadIDsForProject(String projectID,
      String participantID, TSecCtx secCtx) throws TeamsException {
    if (projectID == null) {
      throw new TeamsException(3, "ComponentMsg851984", "Project is null");
    }

    if (participantID == null) {
      throw new TeamsException(3, "Participant is null");
    }

    CommentThreadRow[] ctr = new WorkflowManager().getAssetCommentThreads(projectID,
        participantID, secCtx);
    String[] threadIDs = null;
    // A null row array gives a null result, not an empty array.
    if (ctr != null) {
      threadIDs = new String[ctr.length];

      for (int i = 0; i < ctr.length; i++) {
        threadIDs[i] = ctr[i].getThreadID();
      }
    }
    return threadIDs;
  }

  /**
   * Creates comment thread with these attributes for the specified Project.
   *
   * @param project target of the comment thread
   * @param subject the thread's subject .
   * @param partyIDs the String array of IDs of participants this thread is involving.
   * @param isPrivate whether the thread is private
   * @param secCtx
   * @return created threadID for the new comment thread
   * @throws evsara.common.common.TeamsException if user does not have permission to create
   *                                         comment thread or parameters were invalid
   */
  public static String createCommentThreadForProject(Project project, String subject,
      String[] partyIDs, boolean isPrivate, TSecCtx secCtx)
      throws TeamsException {
    if (project == null) {
      throw new TeamsException(3, "ComponentMsg851984", "Project is null");
    }

    if (secCtx == null) {
      throw new TeamsException(3, "ComponentMsg393218", "secCtx is null");
    }

    // Callers who are not administrators need both the comments permission and an assignment to
    // the project.
    if (!secCtx.isSystemAdministrator() &&
        (!project.isUserGivenPermission("text.securityPolicy.permission.CommentsPermission")
            || !WorkflowUtil.isUserAssignedToProject(secCtx, project))) {
      throw new TeamsException(3, "ComponentMsg851986", "no permission to create comment thread");
    }

    Participant creator = ParticipantFactory.retrieveParticipantByUserID(secCtx.getUserId(), secCtx);

    AssetCommentThread act = AssetCommentFactory
        .createThread(AssetIdentifier.fromString(project.getProjectID()), subject, creator, partyIDs,
            isPrivate, secCtx);
    return act.getID().getID();
  }

  /**
   * Deletes the given comment thread from the given project.
   *
   * @param project
   * @param threadID the ID of the comment thread to delete
   * @param secCtx
   * @throws evsara.common.common.TeamsException if user does not have permission to delete the
   *                                         comment thread or parameters were invalid
   */
  public static void deleteCommentThreadFromProject(Project project, String threadID,
      TSecCtx secCtx) throws TeamsException {
    if (project == null) {
      throw new TeamsException(3, "ComponentMsg851984", "Project is null");
    }
    if (secCtx == null) {
      throw new TeamsException(3, "ComponentMsg393218", "secCtx is null");
    }

    Participant creator = ParticipantFactory.retrieveParticipantByUserID(secCtx.getUserId(), secCtx);
    Asset thread = null;
    try {
      thread = AssetFactory.getAssetFactory()
          .findAsset(AssetIdentifier.fromString(threadID), secCtx);
    } catch (TeamsException e) {
      log.warn("ProjectFactory.deleteThread: error finding thread object for " + threadID +
          e);
      throw new TeamsException(
          "AssetCommentFactory.deleteThread: error finding thread object for " + threadID);
    }
    // Only a thread of this project is deleted: createCommentThreadForProject links it to the project.
    if (!Arrays.asList(thread.retrieveLinkedAssets(LinkType.findLinkType("comment.on-asset", secCtx))
        .getAssetIds()).contains(AssetIdentifier.fromString(project.getProjectID()))) {
      throw new TeamsException(3, "ComponentMsg851987", "comment thread is not on this project");
    }
    AssetCommentThread act = new AssetCommentThreadImpl(thread);
    // Deleting is allowed for an administrator, the project owner, or a user who has the comments
    // permission and wrote the thread.
    if (!secCtx.isSystemAdministrator() &&
        !WorkflowUtil.isUserOwnerOfProject(secCtx, project) &&
        (!project.isUserGivenPermission("text.securityPolicy.permission.CommentsPermission") || 
            !act.getAuthorID().equals(creator.getParticipantID()))) {
      throw new TeamsException(3, "ComponentMsg851987", "no permission to delete comment thread");
    }
    try {
      // Purge follows delete, so the thread is removed for good.
      thread.delete();
      thread.purge();
    } catch (TeamsException e) {
      log.warn("ProjectFactory.deleteThread: error deleting thread " + threadID +
          e);
      throw new TeamsException(
          "AssetCommentFactory.deleteThread: error deleting thread " + threadID);
    }
  }
}
