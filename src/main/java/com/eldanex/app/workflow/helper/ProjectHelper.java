package com.eldanex.app.workflow.helper;

import com.eldanex.app.asset.helper.AssetHelper;
import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.links.services.AssetLinksServices;
import com.eldanex.asset.metadata.services.AssetMetadataServices;
import com.eldanex.asset.security.services.AssetSecurityServices;
import com.eldanex.common.MetadataFieldConstants;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.links.Link;
import com.eldanex.links.LinkTypeConstants;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;
import com.privoza.asset.AssetCollection;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.ScalarProperty;
import com.privoza.workflow.Participant;
import com.privoza.workflow.ParticipantFactory;
import com.privoza.workflow.Project;
import com.privoza.workflow.ProjectFactory;
import com.privoza.workflow.ProjectParticipant;
import com.privoza.workflow.ProjectParticipantCollection;
import com.privoza.workflow.WorkflowPropertyManager;
import com.privoza.workflow.WorkflowUtil;
import com.privoza.workflow.eng.ProjectImpl;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * This is a simple class to simplify project management functions in TeamsLink
 * via teams sdk
 */
public class ProjectHelper {

	private static final Log log = LogFactory.getLog(ProjectHelper.class);

	/**
	 * This method tests to see if a user is assigned to a project.
	 * 
	 */
	public static boolean isUserAssignedToProject(TSecCtx secCtx, Project project) {
		return WorkflowUtil.isUserAssignedToProject(secCtx, project);
	}

	/**
	 * This method tests to see if a user is an owner of a project.
	 * 
	 */
	public static boolean isUserOwnerOfProject(TSecCtx secCtx, Project project) {
		return WorkflowUtil.isUserOwnerOfProject(secCtx, project);
	}

	/**
	 * This method renames a root level project. It takes as a parameter the
	 * project object to be renamed, the new name of the project and the current
	 * security session of the user whose project is being modified.
	 * 
	 */
	public static void renameProject(Project project, String newName,
			SecuritySession securitySession) throws TeamsException {
		// Nothing is saved explicitly between the lock and the unlock, so the name change relies
		// on the project object itself to persist it.
		project.lock();
		project.setName(newName);
		project.unlock();
	}

	/**
	 * This method adds specific subprojects based on project ids to an existing
	 * project.
	 * 
	 */
	public static void addSubprojects(Project project, String[] subprojects,
			SecuritySession securitySession) throws BaseTeamsException {
		try {
			// If adding the subprojects fails, the unlock is skipped and the project stays locked;
			// the legacy exception is rethrown as its wrapped form.
			project.lock();
			project.addSubprojects(subprojects);
			project.unlock();
		} catch (TeamsException te) {
			throw te.getBaseTeamsException();
		}
	}

	/**
	 * This method adds a specific subproject to an existing project.
	 * 
	 */
	public static void addSubproject(Project parentProject, Project subproject,
			boolean checkRecursion, SecuritySession securitySession)
			throws BaseTeamsException {
		log.trace(">>addSubproject()");

		if (checkRecursion) {
			// only traverse the parent-project-of link type, without a depth limit
			TeamsIdentifier[] linkTypeIds = { LinkTypeConstants.PROJECT_PARENT_PROJECT_OF_LINK_TYPE_ID };

			// A depth of -1 follows parent-project-of links from the subproject all the way down.
			// If the parent shows up among the destinations, adding the subproject would create a
			// cycle.
			Link[] links = AssetLinksServices
					.getInstance()
					.retrieveLinksByTraversingLinkTypes(
							new AssetIdentifier(subproject.getProjectID()),
							linkTypeIds, -1,
							securitySession);
			if (links != null) {
				// The check only runs when checkRecursion is true. When it is false, the
				// subproject is added without any cycle test.
				String parentProjectId = parentProject.getProjectID();
				// the parent must not already be reachable from the subproject
				for (int i = 0; i < links.length; i++) {
					if (parentProjectId.equals(links[i].getLinkDestinationId()
							.asString())) {
						String msg = "Cannot add project "
								+ subproject.getProjectID()
								+ " as a subproject of project "
								+ parentProjectId
								+ " as it would create a recursive relationship";
						log.warn(msg);

						throw new BaseTeamsException(
								"message.error.workflow.add-subproj-failed-recursion-check",
								msg);
					}
				}
			}
		}

		// now actually add the subproject
		ProjectHelper.addSubprojects(parentProject,
				new String[] { subproject.getProjectID() }, securitySession);

		log.trace("<<addSubproject()");

	}

	/**
	 * This method removes a specific subproject from an existing project.
	 * 
	 */
	public static void removeSubproject(Project parentProject,
			Project subproject, SecuritySession securitySession)
			throws TeamsException {
		parentProject.lock();
		parentProject.removeSubproject(subproject.getProjectID());
		parentProject.unlock();
	}

	/**
	 * This method adds an asset to a specific project.
	 * 
	 */
	public static void addAssetsToProject(Project project, Asset asset,
			SecuritySession securitySession) throws TeamsException {
		project.lock();

		// The collection is built while the project lock is held; if that fails, the project stays
		// locked.
		AssetCollection assetCollection = AssetHelper
				.getLegacyAssetCollection(asset, securitySession);

		project.addAssets(assetCollection);

		project.unlock();
	}

	/**
	 * This method removes an asset from a specific project.
	 * 
	 */
	public static void removeAssetFromProject(Project project, Asset asset,
			SecuritySession securitySession) throws TeamsException {
		project.lock();
		project.removeAsset(asset.getAssetId().asString());

		project.unlock();
	}

	/**
	 * This method creates an sub project of a parent project.
	 * 
	 */

	public static Project createSubproject(Project parentProject,
			String projectName, SecuritySession securitySession)
			throws TeamsException, BaseTeamsException {

		log.trace(">>>CreateSubProject");

		if (log.isDebugEnabled()) {
			log.debug("Creating sub project of parent project: "
					+ parentProject.getName());
		}
		// Verify that the current user has rights to perform this operation.
		if (!(securitySession.isSystemAdministrator())
				&& !(((ProjectImpl) parentProject).isOwner())) {

			String msg = "User "
					+ securitySession.getLoginName()
					+ '('
					+ securitySession.getId()
					+ ") is not a sys admin and is not an owner of project "
					+ parentProject.getProjectID()
					+ " - permission denied for adding subproject";

			throw new TeamsException(
					5,
					"ComponentMsg851982", msg);
		}

		// Create an empty MutablePropertyList populated with the appropriate
		// workflow Project model name
		MutablePropertyList pList = MutablePropertyList
				.createMutablePropertyList(
						WorkflowPropertyManager.PROJECT_MODEL_NAME,
						securitySession.getTSecCtx());

		// Add the Name property in and set the project information
		ScalarProperty scalarProperty = (ScalarProperty) pList
				.addProperty(WorkflowPropertyManager.PROJECT_NAME);
		scalarProperty.setString(projectName);

		// get securitypolicy of the parent project

		AssetIdentifier[] assetIdentifiers = new AssetIdentifier[1];
		assetIdentifiers[0] = new AssetIdentifier(parentProject.getProjectID());

		AssetIdMap securityPolicyMap = AssetSecurityServices.getInstance()
				.retrieveSecurityPoliciesForAssets(assetIdentifiers,
						securitySession);

		// The policies are looked up for the parent only, so the new project inherits the parent's
		// security policies. If the parent has none, null is passed to createProject.
		SecurityPolicy[] securityPolicies = (SecurityPolicy[]) ((SecurityPolicy[]) securityPolicyMap
				.getAssociatedObjectForAssetId(assetIdentifiers[0]));

		TeamsNumberIdentifier[] securityPolicyIds = null;

		if (securityPolicies != null) {

			securityPolicyIds = new TeamsNumberIdentifier[securityPolicies.length];

			for (int i = 0; i < securityPolicies.length; i++) {
				securityPolicyIds[i] = securityPolicies[i].getId();
			}
		}

		// retrieve metadata field values

		TeamsIdentifier[] metadataProfileMetadata = {
				MetadataFieldConstants.METADATA_FIELD_ID__PROJECT_DEFAULT_METADATA_PROFILE,
				MetadataFieldConstants.METADATA_FIELD_ID__PROJECT_METADATA_PROFILE_EXCEPTION_CONTENT_TYPE,
				MetadataFieldConstants.METADATA_FIELD_ID__PROJECT_METADATA_PROFILE_EXCEPTION_METADATA_PROFILE

		};

		// Only the default profile and the profile exception fields are copied from the parent;
		// all other parent metadata is left out.
		MetadataCollection metadataProfileMetadataCollection = AssetMetadataServices
				.getInstance().retrieveMetadataForAsset(
						new AssetIdentifier(parentProject.getProjectID()),
						metadataProfileMetadata, securitySession);

		// retrieve participants
		ProjectParticipantCollection projectParticipantCollection = parentProject
				.getParticipants();

		// Create the Project
		Project newProject = ProjectFactory.createProject(pList, null,
				securityPolicyIds,
				securitySession.getTSecCtx());

		// Project has been created, now apply project rights into the engine
		newProject.lock();
		try {

		ProjectParticipant[] projectParticipants = projectParticipantCollection
				.getProjectParticipants();

		ArrayList ownerList = new ArrayList();

		int numParticipants = projectParticipants.length;
		String[] participantIds = new String[numParticipants];

		// Every parent participant is added to the new project; the owners are recorded separately
		// so ownership can be granted after the participants exist.
		for (int i = 0; i < numParticipants; i++) {
			participantIds[i] = projectParticipants[i].getParticipantID();

			if (projectParticipants[i].isOwner()) {
				ownerList.add(participantIds[i]);
			}

		}

		newProject.addParticipants(participantIds);

		// The refresh comes after adding participants and before granting ownership, so that
		// ownership is granted on the reloaded project state.
		newProject.refresh();
		// now we can assign ownerships

		Iterator i = ownerList.iterator();

		// for each owner, assign as an owner
		while (i.hasNext()) {
			String projectParticipantId = (String) i.next();
			Participant participant = ParticipantFactory.retrieveParticipant(
					projectParticipantId, securitySession.getTSecCtx());
			if (participant == null) {
				// An owner id that can no longer be resolved aborts the operation with the new
				// project not yet linked to the parent.
				throw new TeamsException(
						"message.error.workflow.participant.invalid");
			} else {
				newProject.grantOwnershipToParticipant(participant);
			}

		}

		AssetMetadataServices.getInstance()
				.saveMetadataForAssets(
						new AssetIdentifier[] { new AssetIdentifier(
								newProject.getProjectID()) },
						metadataProfileMetadataCollection
								.getAllMetadataFields(), securitySession);
		} finally {
			newProject.unlock();
		}

		// The new project is unlocked before the parent is locked, so only one lock is held at any
		// time.
		parentProject.lock();
		parentProject
				.addSubprojects(new String[] { newProject.getProjectID() });
		parentProject.unlock();

		log.trace("<<<CreateSubProject");

		return newProject;
	}
}
