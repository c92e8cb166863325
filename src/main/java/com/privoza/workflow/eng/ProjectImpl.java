/*
 * Wraps one workflow project asset and gives access to its properties, linked assets,
 * participants, sets, subprojects and workflow states, checking the caller's role before each
 * change. The constructor calls refresh, which rebuilds the participant, log, notification and set
 * collections from the asset's properties. It then recomputes three role flags from the session's
 * login name and rejects callers who have no role and no view permission. Mutators check those
 * flags, then either create or remove typed links between this asset and others, or edit and save
 * a collection. The role flags are recomputed only in refresh, so they reflect the participant
 * list as of the last refresh.
 */
package com.privoza.workflow.eng;

import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.security.services.AssetSecurityServices;
import com.eldanex.common.bulk.BulkProcessingResult;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.AccessControlDescriptor;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;
import com.privoza.asset.Asset;
import com.privoza.asset.AssetCollection;
import com.privoza.asset.AssetEnumerator;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;
import com.privoza.link.LinkType;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.PropertyList;
import com.privoza.query.PropertyCondition;
import com.privoza.query.Query;
import com.privoza.set.Set;
import com.privoza.set.eng.EngSetImpl;
import com.privoza.workflow.Participant;
import com.privoza.workflow.Project;
import com.privoza.workflow.ProjectFactory;
import com.privoza.workflow.ProjectLogEntryCollection;
import com.privoza.workflow.ProjectNotificationCollection;
import com.privoza.workflow.ProjectParticipant;
import com.privoza.workflow.ProjectParticipantCollection;
import com.privoza.workflow.ProjectWorkflow;
import com.privoza.workflow.State;
import com.privoza.workflow.StateAssignmentCollection;
import com.privoza.workflow.StateCollection;
import com.privoza.workflow.StateTransitionCollection;
import com.privoza.workflow.WorkflowPropertyManager;
import com.privoza.workflow.WorkflowTemplate;
import com.privoza.workflow.WorkflowTemplateState;
import com.privoza.workflow.WorkflowTemplateStateTransition;
import com.privoza.workflow.WorkflowUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.engine.ConnectionMgr;
import evsara.common.engine.ConnectionObj;
import evsara.common.engine.TeamsEngine;
import evsara.common.teamsi18n.TeamsI18n;
import evsara.sets.engine.SetsEngine;
import evsara.workflow.ProjectResultSet;
import evsara.workflow.client.WorkflowManager;

/**
 * Each instance carries role flags worked out for the security context returned by getTSecCtx. Its
 * answers to permission checks therefore apply to that context only.
 */
public class ProjectImpl extends WorkflowAssetWrapper implements Project {

	private static final Log log = LogFactory.getLog(ProjectImpl.class);

	/**
	 * Link type names passed to getLinkType and to the link and unlink helpers. includes-asset,
	 * active-asset, has-participant-of and owned-by run from this project to the other asset.
	 * owner-of is linked from the participant to this project, mirroring owned-by.
	 * parent-project-of runs from a parent to its subproject, so this project is the source when
	 * adding subprojects and the target when adding parents.
	 */
	private static final String LINK_PROJECT_INCLUDES_ASSET = "project.includes-asset";

	private static final String LINK_ACTIVE_ASSET = "project.active-asset";

	private static final String LINK_PROJECT_INCLUDES_PARTICIPANT = "project.has-participant-of";

	private static final String LINK_PROJECT_INCLUDES_OWNER = "project.owned-by";

	private static final String LINK_OWNER_OF_PROJECT = "project.owner-of";

	private static final String LINK_PARENT_PROJECT_OF = "project.parent-project-of";

	/**
	 * This field and the next three are rebuilt on every refresh from the project's entry-table
	 * properties. The getters return these cached objects, so changes saved through other
	 * instances are not seen until refresh runs.
	 */
	private ProjectParticipantCollection m_projectParticipants = null;

	private ProjectLogEntryCollection m_projectLogs = null;

	private ProjectNotificationCollection m_projectNotifications = null;

	/**
	 * Also rebuilt after markSetActive and markSetInactive save, so later reads of the set entries
	 * see the stored active flags.
	 */
	private SetCollectionImpl m_setCollection = null;

	/**
	 * Set only by updateAccessControl. At most one of the three is true: an administrator skips
	 * the owner and participant checks, and an owner skips the participant check.
	 */
	private boolean isSysAdmin = false;
	private boolean isOwner = false;
	private boolean isParticipant = false;

	/**
	 * Calling refresh here means construction throws a TeamsException when the session has no role
	 * and lacks the project view permission. Any code that wraps assets in bulk can therefore fail
	 * on a single unviewable project.
	 */
	public ProjectImpl(Asset projectAsset) throws TeamsException {
		super(projectAsset);

		this.refresh();
	}

	/**
	 * @see com.privoza.workflow.eng.WorkflowAssetWrapper#refresh()
	 */
	@Override
	public void refresh() throws TeamsException {

		super.refresh();
		m_projectParticipants = new ProjectParticipantCollectionImpl(
				getEntryCollectionForProperty(WorkflowPropertyManager.PROJECT_ASSIGNEES));

		m_projectLogs = new ProjectLogEntryCollectionImpl(
				getEntryCollectionForProperty(WorkflowPropertyManager.PROJECT_LOGS), this);

		m_projectNotifications = new ProjectNotificationCollectionImpl(
				getEntryCollectionForProperty(WorkflowPropertyManager.PROJECT_EVENT_NOTIFICATIONS));

		m_setCollection = new SetCollectionImpl(
				getEntryCollectionForProperty(WorkflowPropertyManager.PROJECT_SETS));

		// Must run after m_projectParticipants is rebuilt, because the owner and participant
		// lookups read that collection.
		updateAccessControl();

		// A caller with no role still gets a read-only wrapper if the asset's access descriptor
		// grants the view permission. Every mutator below then refuses them, because all three
		// flags are false.
		if (!isSysAdmin && !isOwner && !isParticipant) {
			//check for project view permission
			if (!m_asset.getAccessControlDescriptor().hasPermission("text.securityPolicy.permission.ProjectViewPermission")) {
				throw new TeamsException(5, "ComponentMsg851981");
			}
			
		}
	}

	public boolean isSysAdmin() {
		return isSysAdmin;
	}

	public boolean isOwner() {
		return isOwner;
	}

	public boolean isParticipant() {
		return isParticipant;
	}

	private void updateAccessControl() {
		TSecCtx secCtx = getTSecCtx();
		// All three flags are cleared first so that a refresh after a role change drops rights
		// that no longer apply.
		isSysAdmin = false;
		isOwner = false;
		isParticipant = false;

		if (secCtx.isSystemAdministrator()) {
			if (log.isDebugEnabled()) {
				log.debug(secCtx.getLoginName() + " is a system administrator");
			}
			isSysAdmin = true;
		}
		if (!isSysAdmin) {
			String loginName = secCtx.getLoginName();
			// check owners first
			ProjectParticipant[] owners = m_projectParticipants
					.getOwnerParticipants();
			// A null owner array means no owners are recorded, so the loop is skipped and isOwner
			// stays false. Login names are compared with equals, so the match is exact and
			// case-sensitive.
			if (owners != null) {
				for (int i = 0; i < owners.length; i++) {
					if (loginName.equals(owners[i].getLoginName())) {
						if (log.isDebugEnabled()) {
							log.debug(loginName + " is an owner of project "
									+ this.getName());
						}
						isOwner = true;
						break;
					}
				}
			}
			// Owners are never also marked as participants. For that reason, checks that admit
			// participants also test isOwner and isSysAdmin.
			if (!isOwner) {
				// check participants
				ProjectParticipant[] participants = m_projectParticipants
						.getProjectParticipants();
				if (participants != null) {
					for (int i = 0; i < participants.length; i++) {
						if (loginName.equals(participants[i].getLoginName())) {
							if (log.isDebugEnabled()) {
								log.debug(loginName
										+ " is a participant of project "
										+ this.getName());
							}
							isParticipant = true;
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * @see com.privoza.workflow.Project#getName()
	 */
	@Override
	public String getName() {
		return this.getScalarStringValue(WorkflowPropertyManager.PROJECT_NAME);
	}

	/**
	 * @see com.privoza.workflow.Project#getProjectID()
	 */
	@Override
	public String getProjectID() {
		return m_asset.getId().getAssetId();
	}

	/**
	 * @see com.privoza.workflow.Project#getDescription()
	 */
	@Override
	public String getDescription() {
		return this
				.getScalarStringValue(WorkflowPropertyManager.PROJECT_DESCRIPTION);
	}

	/**
	 * @see com.privoza.workflow.Project#getStartDate()
	 */
	@Override
	public String getStartDate() {
		return this
				.getScalarStringValue(WorkflowPropertyManager.PROJECT_START_DATE);
	}

	/**
	 * @see com.privoza.workflow.Project#getNotifications()
	 */
	@Override
	public ProjectNotificationCollection getNotifications() {
		return m_projectNotifications;
	}

	/**
	 * @see com.privoza.workflow.Project#getCurrentStateID()
	 */
	@Override
	public String getCurrentStateID() {
		String xstateName = this
				.getScalarStringValue(WorkflowPropertyManager.PROJECT_CURRENT_STATE_ID);
		return xstateName;
	}

	/**
	 * @see com.privoza.workflow.Project#getType()
	 */
	@Override
	public String getType() {
		return this
				.getScalarStringValue(WorkflowPropertyManager.PROJECT_TYPE);
	}

	@Override
	public String getDueDate() {
		return this
				.getScalarStringValue(WorkflowPropertyManager.PROJECT_DUE_DATE);
	}

	/**
	 * @see com.privoza.workflow.Project#retrieveAssets()
	 */
	@Override
	public AssetCollection retrieveAssets() throws TeamsException {
		// The link type is resolved by name on each call. The result holds the assets at the far
		// end of this project's includes-asset links, which is separate from the active-asset
		// links used by retrieveActiveAssets.
		LinkType xlinkType = this.getLinkType(LINK_PROJECT_INCLUDES_ASSET);
		return m_asset.retrieveLinkedAssets(xlinkType);
	}

	/**
	 * @see com.privoza.workflow.Project#retrieveActiveAssets()
	 */
	@Override
	public AssetCollection retrieveActiveAssets() throws TeamsException {
		LinkType xlinkType = this.getLinkType(LINK_ACTIVE_ASSET);
		return m_asset.retrieveLinkedAssets(xlinkType);
	}

	/**
	 * @see com.privoza.workflow.Project#addAssets(com.privoza.asset.AssetCollection)
	 */
	@Override
	public void addAssets(AssetCollection ac) throws TeamsException {
		// Any of the three roles may add assets, whereas adding or removing participants requires
		// an administrator or owner.
		if (!isSysAdmin && !isOwner && !isParticipant) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to addAssets");
		}
		
		this.linkThisToAnother(LINK_PROJECT_INCLUDES_ASSET, ac);
	}

	/**
	 * @see com.privoza.workflow.Project#addParticipants(java.lang.String[])
	 */
	@Override
	public void addParticipants(String[] participantIDs) throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to addParticipants");
		}
		
		// The participant IDs are resolved to assets with this session's context, and the whole
		// collection is linked in one call.
		AssetCollection participantAssets = ParticipantImpl
				.retrieveParticipantAssetsByID(participantIDs, getTSecCtx());

		this.linkThisToAnother(LINK_PROJECT_INCLUDES_PARTICIPANT,
				participantAssets);

	}

	/**
	 * @see com.privoza.workflow.Project#addParticipant(com.privoza.workflow.Participant)
	 */
	@Override
	public void addParticipant(Participant participant) throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to addParticipant");
		}
		
		// The cast means only ParticipantImpl instances are accepted. Any other Participant
		// implementation fails with a ClassCastException before a link is made.
		Asset xparticipantAsset = ((ParticipantImpl) participant).getAsAsset();
		this.linkThisToAnother(LINK_PROJECT_INCLUDES_PARTICIPANT,
				xparticipantAsset);
	}

	/**
	 * @see com.privoza.workflow.Project#grantOwnershipToParticipant(com.privoza.workflow.Participant)
	 */
	@Override
	public void grantOwnershipToParticipant(Participant participant)
			throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to grantOwnershipToParticipant");
		}
		
		// Ownership can only go to someone already linked as a participant. The check runs before
		// either link is created, so a refusal leaves nothing half-done.
		if (!WorkflowUtil.isParticipantAssignedToProject(participant, this)) {
			throw new TeamsException(
					"Participant is not assigned to the project yet");
		}

		Asset xparticipantAsset = ((ParticipantImpl) participant).getAsAsset();
		// Ownership is recorded as two links, one in each direction.
		// revokeOwnershipFromParticipant and removeParticipant both remove the pair.
		this.linkThisToAnother(LINK_PROJECT_INCLUDES_OWNER, xparticipantAsset);
		this.linkAnotherToThis(LINK_OWNER_OF_PROJECT, xparticipantAsset);

	}

	/**
	 * @see com.privoza.workflow.Project#revokeOwnershipFromParticipant(com.privoza.workflow.Participant)
	 */
	@Override
	public void revokeOwnershipFromParticipant(Participant owner)
			throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to revokeOwnershipFromParticipant");
		}
		
		Asset xparticipantAsset = ((ParticipantImpl) owner).getAsAsset();
		// Only the two ownership links are removed; the participant link stays. A revoked owner
		// therefore remains a participant, and after the next refresh is flagged as one.
		super.unlinkThisToAnother(LINK_PROJECT_INCLUDES_OWNER, xparticipantAsset);
		super.unlinkAnotherToThis(LINK_OWNER_OF_PROJECT, xparticipantAsset);
	}

	/**
	 * @see com.privoza.workflow.Project#getProjectWorkflow()
	 */
	@Override
	public ProjectWorkflow getProjectWorkflow() {

		// A new workflow view is built on every call. After saving workflow changes,
		// setWorkflowTemplate calls refresh and then fetches a fresh view rather than reusing an
		// old one.
		ProjectWorkflowImpl ximpl = new ProjectWorkflowImpl(this);
		return ximpl;
	}

	/**
	 * @see com.privoza.workflow.Project#getParticipants()
	 */
	@Override
	public ProjectParticipantCollection getParticipants() {
		return m_projectParticipants;
	}

	/**
	 * @see com.privoza.workflow.Project#getProjectLogs()
	 */
	@Override
	public ProjectLogEntryCollection getProjectLogs() {
		return m_projectLogs;
	}

	/**
	 * @see com.privoza.workflow.Project#markAssetActive(java.lang.String)
	 */
	@Override
	public void markAssetActive(String assetId) throws TeamsException {
		if (!isSysAdmin && !isOwner && !isParticipant) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to markAssetActive");
		}
		
		// The asset is looked up by ID with this session's context and linked directly. Nothing
		// checks that it is already among the assets returned by retrieveAssets.
		Asset asset = AssetFactory.getAssetFactory().findAsset(
				AssetIdentifier.fromString(assetId), this.getTSecCtx());

		this.linkThisToAnother(LINK_ACTIVE_ASSET, asset);
	}

	/**
	 * @see com.privoza.workflow.Project#markAssetInActive(java.lang.String)
	 */
	@Override
	public void markAssetInActive(String assetId) throws TeamsException {
		if (!isSysAdmin && !isOwner && !isParticipant) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to markAssetInActive");
		}
		
		Asset asset = AssetFactory.getAssetFactory().findAsset(
				AssetIdentifier.fromString(assetId), this.getTSecCtx());

		this.unlinkThisToAnother(LINK_ACTIVE_ASSET, asset);
	}

	/**
	 * @see com.privoza.workflow.Project#removeParticipant(java.lang.String)
	 */
	@Override
	public void removeParticipant(String participantId) throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to removeParticipant");
		}
		
		Asset asset = AssetFactory.getAssetFactory().findAsset(
				AssetIdentifier.fromString(participantId), this.getTSecCtx());

		// All three links are removed so that a removed owner loses ownership in both directions
		// as well as participation. Unlinking is attempted even when the participant was never an
		// owner.
		this.unlinkThisToAnother(LINK_PROJECT_INCLUDES_PARTICIPANT, asset);
		this.unlinkThisToAnother(LINK_PROJECT_INCLUDES_OWNER, asset);
		this.unlinkAnotherToThis(LINK_OWNER_OF_PROJECT, asset);

		// The participant's state assignments are dropped by the same ID string and saved at once,
		// so no task stays assigned to someone outside the project.
		StateAssignmentCollection xasses = this.getProjectWorkflow()
				.getStateAssignments();
		xasses.removeAllAssignmentsForParticipant(participantId);
		xasses.save();

	}

	/**
	 * @see com.privoza.workflow.Project#removeSubproject(java.lang.String)
	 */
	@Override
	public void removeSubproject(String projectId) throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to removeSubproject");
		}
		
		Asset asset = AssetFactory.getAssetFactory().findAsset(
				AssetIdentifier.fromString(projectId), this.getTSecCtx());
		// The parent-project-of link runs from this project to the subproject, so removal starts
		// from this side.
		this.unlinkThisToAnother(LINK_PARENT_PROJECT_OF, asset);
	}
	
	
	/**
	 * @see com.privoza.workflow.Project#removeParentProject(java.lang.String)
	 */
	@Override
	public void removeParentProject(String projectId) throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to removeParentProject");
		}
		
		Asset asset = AssetFactory.getAssetFactory().findAsset(
				AssetIdentifier.fromString(projectId), this.getTSecCtx());
		// Here this project is the target of the parent's link, so the reverse-direction unlink is
		// used.
		this.unlinkAnotherToThis(LINK_PARENT_PROJECT_OF, asset);
	}

	/**
	 * @see com.privoza.workflow.Project#removeAsset(java.lang.String)
	 */
	@Override
	public void removeAsset(String assetId) throws TeamsException {

		if (!isSysAdmin && !isOwner && !isParticipant) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to removeAsset");
		}
		
		Asset asset = AssetFactory.getAssetFactory().findAsset(
				AssetIdentifier.fromString(assetId), this.getTSecCtx());
		this.unlinkThisToAnother(LINK_PROJECT_INCLUDES_ASSET, asset);

	}

	/**
	 * @see com.privoza.workflow.Project#setWorkflowTemplate(com.privoza.workflow.WorkflowTemplate)
	 */
	@Override
	public void setWorkflowTemplate(WorkflowTemplate template)
			throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to setWorkflowTemplate");
		}

		// remove all existing stuff
		ProjectWorkflow xflow = this.getProjectWorkflow();
		// States, transitions and assignments are all cleared first. Transitions and assignments
		// are saved straight away. The cleared states are saved only together with the new ones,
		// or in the null-template branch.
		StateCollection xstates = xflow.getStates();
		xstates.clear();

		StateTransitionCollection xtransColl = xflow.getStateTransitions();
		xtransColl.clear();
		xtransColl.save();

		StateAssignmentCollection xstateAssColl = xflow.getStateAssignments();
		xstateAssColl.clear();
		xstateAssColl.save();

		if (template == null) {
			// null template implies that we are clearing the project task
			// workflow, leaving a blank history
			// so that we can perhaps start again
			if (log.isWarnEnabled()) {
				log
						.warn("ProjectImpl.setWorkflowTemplate=null, so clearing ALL TASK INFORMATION!");
			}

			// With no template, the project type is cleared and the emptied states are saved. The
			// current state ID is reset to -1, and refresh lets the cached collections see the
			// blank workflow.
			this.setScalarValue(WorkflowPropertyManager.PROJECT_TYPE, null);

			// save states
			xstates.save();

			((ProjectWorkflowImpl) xflow).setCurrentStateID("-1");

			this.refresh();

			return;
		}

		log.debug("ProjectImpl: Applying template: " + template.getName());

		// set the project type
		this.setScalarValue(WorkflowPropertyManager.PROJECT_TYPE, template
				.getName());

		WorkflowTemplateState[] xtemplStates = template.getStates();
		// Every new state is given today's date for both date arguments of addState. The real due
		// dates are written in the final loop, once the states have been saved and re-read.
		String xtoday = TeamsI18n.formatDate(new java.util.Date());
		
		//store the duration period for EACH state as we go along
		Hashtable xstateDurations = new Hashtable();
		
		for (int i = 0; i < xtemplStates.length; i++) {

			WorkflowTemplateState xthisTS = xtemplStates[i];

			// now add the state
			StateImpl xnextState = (StateImpl) xstates.addState(
					xthisTS.getName(), xthisTS.getTaskName(), xtoday, xtoday,
					xthisTS.getTaskDescription());
			// Every state from the template starts out marked as upcoming.
			xnextState.setUpcoming(true);		// assumed here because its
												// being applied to a project
												// with the intention of it
												// being run.
			
			//remember the duration, but first make sure that its never less than 0
			int xthisDuration = xthisTS.getDuration();
			// Negative template durations are clamped. For example, -3 becomes 0, so that state's
			// due date equals the previous state's due date.
			if (xthisDuration < 0) {
				xthisDuration = 0;
			}
			if (log.isDebugEnabled()) {
				log.debug("ProjectImpl.setWFTemplate adding duration (from template) to hash: " + xthisTS.getName() + " / " + xthisDuration);
			}
			xstateDurations.put(xthisTS.getName(), new Integer(xthisDuration));
		}

		// save states
		xstates.save();

		// After this refresh the workflow is fetched again. Its states are the ones actually
		// saved, and those states are where the state IDs used for transitions come from.
		this.refresh();

		// get the new collections
		xflow = this.getProjectWorkflow();
		xstates = xflow.getStates();
		xtransColl = xflow.getStateTransitions();
		xstateAssColl = xflow.getStateAssignments();

		// map state names >> ids
		Hashtable xstateNameToIDMapping = new Hashtable();
		State[] xstateArray = xstates.getStates();
		for (int i = 0; xstateArray != null && i < xstateArray.length; i++) {
			String xkey = xstateArray[i].getStateName();
			String xvalue = xstateArray[i].getStateID();
			xstateNameToIDMapping.put(xkey, xvalue);
		}

		/* create the state transitions */
		WorkflowTemplateStateTransition[] xtemplTransitions = template
				.getStateTransitions();
		for (int i = 0; xtemplTransitions != null
				&& i < xtemplTransitions.length; i++) {
			String xfromName = xtemplTransitions[i].getFromStateName();
			String xtoName = xtemplTransitions[i].getToStateName();
			// A transition whose from or to name matches no saved state gets null here, and that
			// null is passed on unchanged to addStateTransition.
			String xfromStateID = (String) xstateNameToIDMapping.get(xfromName);
			String xtoStateID = (String) xstateNameToIDMapping.get(xtoName);
			String xtransName = xtemplTransitions[i].getName();
			xtransColl.addStateTransition(xfromStateID, xtoStateID,
					xtemplTransitions[i].isNormal(), xtransName);
		}

		// save transitions
		xtransColl.save();

		// refresh
		this.refresh();

		// reinitialise stuff
		xflow = this.getProjectWorkflow();
		xstates = xflow.getStates();
		xtransColl = xflow.getStateTransitions();
		xstateAssColl = xflow.getStateAssignments();

		/*
		 * now work out what the current state should be
		 */
		xstateArray = xflow.getStatesInNormalOrder();
		// The current state is reset to -1 only when at least one state exists in normal order.
		if (xstateArray != null && xstateArray.length > 0) {
			((ProjectWorkflowImpl) xflow).setCurrentStateID("-1");
		}

		// If we have a start date, use that as the first date in the
		// series
		java.util.Date xdate = null;
		// Any failure while parsing the stored start date is swallowed and treated like a missing
		// date. This includes an empty, null or badly formatted string.
		try {
			xdate = TeamsI18n.createDateFromString(this.getStartDate());
		} catch (Throwable xe) {
		}

		// the start date is null or undefined, so set it to now.
		if (xdate == null) {
			xdate = new java.util.Date();

			// store it on the project too
			log
					.debug("ProjectImpl: setWFTemplate also setting start date because it was undefined...");
			// The fallback start date is written back to the project, so getStartDate returns it
			// from then on.
			this.setScalarValue(WorkflowPropertyManager.PROJECT_START_DATE,
					TeamsI18n.formatDate(xdate));
		}

		// each state's due date is the previous one plus its duration in days
		GregorianCalendar xcal = (GregorianCalendar) GregorianCalendar.getInstance();
		xcal.setTime(xdate);
		if (log.isDebugEnabled()) {
			log.debug("ProjectImpl.setWFTemplate doing durations... stateArray=" + xstateArray);
		}
		if (log.isDebugEnabled()) {
			log.debug("ProjectImpl.setWFTemplate doing durations... stateArray has this many elements: " + (xstateArray != null ? xstateArray.length : 0));
		}
		for (int i = 0; xstateArray != null && i < xstateArray.length; i++) {
			State xthisState = xstateArray[i];
			
			if (log.isDebugEnabled()) {
				log.debug("ProjectImpl.setWFTemplate looking for duration for state: " + (xthisState == null ? "NULL!!!!!" : xthisState.getStateName()));
			}
			// Every state in normal order must have a name that was put into xstateDurations. A
			// name that is missing returns null here, and unboxing it throws a
			// NullPointerException.
			int xduration = ((Integer)xstateDurations.get(xthisState.getStateName())).intValue();
			xcal.add(xcal.DATE, xduration);
			// The formatted string is used only in the debug messages; the state is given the Date
			// itself.
			String xdueDate = TeamsI18n.formatDateTime(xcal.getTime());
			if (log.isDebugEnabled()) {
				log.debug("Adding " + xduration + " to date gets: " + xdueDate);
			}
			if (log.isDebugEnabled()) {
				log.debug("Setting due date to " + xdueDate + " for state " + xthisState.getStateName());
			}
			xthisState.setDueDate(xcal.getTime());			
		}
		// A single save writes every due date set in the loop.
		xstates.save();
	}
	
	
	@Override
	public void addSet(String setId) throws TeamsException{
		
		if (!isSysAdmin && !isOwner && !isParticipant) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to addSet");
		}
		// The change is saved immediately; the cached collection is not rebuilt here as it is in
		// markSetActive.
		m_setCollection.addSet(setId);
		m_setCollection.save();
		
	}

	@Override
	public void removeSet(String setId) throws TeamsException{
		if (!isSysAdmin && !isOwner && !isParticipant) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to removeSet");
		}
		m_setCollection.removeSet(setId);	
		m_setCollection.save();
	}
	
	 @Override
	 public void markSetActive(String setId) throws TeamsException{
		 if (!isSysAdmin && !isOwner && !isParticipant) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to markSetActive");
		 }
		 
		 m_setCollection.setActive(setId);
		 m_setCollection.save();
		 // The collection is rebuilt from the property after saving, so isSetActive and getSets
		 // read the stored active column rather than the edited copy.
		 m_setCollection = new SetCollectionImpl(getEntryCollectionForProperty(WorkflowPropertyManager.PROJECT_SETS));
		 
	 }

	 @Override
	 public void markSetInactive(String setId) throws TeamsException{
		 if (!isSysAdmin && !isOwner && !isParticipant) {
				throw new TeamsException(5, "ComponentMsg851982", "No permission to markSetInactive");
		 }
		 m_setCollection.setInactive(setId);
		 m_setCollection.save();
		 m_setCollection = new SetCollectionImpl(getEntryCollectionForProperty(WorkflowPropertyManager.PROJECT_SETS));
		 
	 }

	 @Override
	 public boolean isSetActive(String setID) throws TeamsException{
		 // Returns the Is Active value of the first entry whose Set ID column equals setID, true
		 // only for exactly "Y". A null entry vector or no matching entry throws instead of
		 // returning false.
		 java.util.Vector entries = m_setCollection.getEntries();
		 if (entries == null) throw new TeamsException(5,"ComponentMsg65540");
		 //loop, find the set, then if the active prop is "Y", return true
		 for (int i = 0; i < entries.size(); i++) {
			 Entry ent = (Entry)entries.elementAt(i);
			 String id = ent.getColumnValue("Set ID");
			 if (id.equals(setID)) {
				return "Y".equals(ent.getColumnValue("Is Active"));
			 }
		 }
		 throw new TeamsException(5,"ComponentMsg65540");
	 }

	 /**
	  * Returns the cached collection as of the last refresh or set activation change.
	  */
	 public SetCollectionImpl getSetCollection() throws TeamsException{
		 return m_setCollection;
	 }
	
	 @Override
	 public Set[] getSets() throws TeamsException{
		 // A null entry vector, or a NullPointerException while reading the Set ID column, makes
		 // this return null rather than an empty array.
		 Vector entries = m_setCollection.getEntries();
		 if (entries == null) return null;
		 String setIds[] = new String[m_setCollection.size()];
		 
		 try {
		 for (int i = 0; i < entries.size(); i++) {
			 setIds[i] = ((Entry)entries.elementAt(i)).getColumnValue("Set ID");
		 }
		 }
		 catch (NullPointerException e) {
			 return null;
		 }
		 
		 // The engine is borrowed through getEngine and released in the finally block under the
		 // same session ID, so the connection is returned even when retrieveSets throws.
		 SetsEngine se = (SetsEngine)getEngine( "evsara.sets.engine.SetsEngine", this.getTSecCtx() );
		 Set[] retSets = null;
		 try {
			 evsara.sets.Set[] sets = se.retrieveSets(setIds);
			 if (sets != null) {
				// Each engine-level set is wrapped in a Set over an EngSetImpl. If retrieveSets
				// returns null, the method returns null.
				retSets = new Set[sets.length];
				for (int j = 0; j < retSets.length; j++) {
					retSets[j] = new Set(new EngSetImpl(sets[j]));
				}
			 }
		 }
		 finally {
			 ConnectionMgr.getInstance().releaseConnection(se,this.getTSecCtx().getSessionId());
		 }
		 return retSets;
	 }	
	 
	 /**
	  * A null security context and a null connection both become TeamsExceptions. The caller holds
	  * the connection from then on and must release it through ConnectionMgr, as getSets does.
	  */
	 protected static TeamsEngine getEngine(String engine_name, TSecCtx sec_ctx) throws TeamsException {
	        if (sec_ctx == null) {
	            throw new TeamsException(5,
	                "ComponentMsg393218",
	                "Security context cannot be null.");
	        }
	        ConnectionObj conn = ConnectionMgr.getInstance().getConnection(engine_name, sec_ctx);

	        if (conn == null) {
	            throw new TeamsException(5,
	                "ComponentMsg393219",
	                "Engine connection is null");
	        }

	        return conn.getEngine();
	 }
	 
	@Override
	public String[] retrieveSubprojectIDs() throws TeamsException{
		
		if (log.isDebugEnabled()) {
			log.debug("ProjectImpl retrieving subproject IDs...");
		}
		
		// Returns null when there are no subprojects, whereas retrieveSubprojects returns an empty
		// array through convertAssetsToProjects.
		String[] ids = null;
		LinkType xlinkType = this.getLinkType(LINK_PARENT_PROJECT_OF);
		AssetCollection assets = m_asset.retrieveLinkedAssets(xlinkType);
		if (assets != null && assets.size() > 0) {
			AssetEnumerator xenum = assets.getEnumerator();
			// All linked assets are read from the enumerator in one batch of assets.size(), and
			// their asset IDs are copied in the same order.
			Asset[] m_assetArray = xenum.nextAssets(assets.size());
			ids = new String[m_assetArray.length];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = m_assetArray[i].getId().getAssetId();
			}			
		}
		return ids;		
	}
	
	@Override
	public Project[] retrieveSubprojects() throws TeamsException {
		return convertAssetsToProjects(m_asset.retrieveLinkedAssets(getLinkType(LINK_PARENT_PROJECT_OF)));
	}
	
	@Override
	public String[] retrieveParentProjectIDs() throws TeamsException{
		
		if (log.isDebugEnabled()) {
			log.debug("ProjectImpl retrieving parent project IDs...");
		}
		
		// Parent IDs come from a WorkflowManager query on this project's ID, not from reading
		// links on this asset. A null result set gives null.
		WorkflowManager xwfMan = new WorkflowManager();
		ProjectResultSet xparentSet = xwfMan.getParentProjects(this.getProjectID(), this.getTSecCtx());
		if (log.isDebugEnabled()) {
			log.debug("ProjectImpl got parent result set: " + xparentSet);
		}
		return (xparentSet != null ? xparentSet.getProjectIDs() : null);
		
	}
	
	@Override
	public Project[] retrieveParentProjects() throws TeamsException {
		if (log.isDebugEnabled()) {
			log.debug("ProjectImpl retrieving parents...");
		}		
		WorkflowManager xwfMan = new WorkflowManager();
		ProjectResultSet xparentSet = xwfMan.getParentProjects(this.getProjectID(), this.getTSecCtx());
		if (log.isDebugEnabled()) {
			log.debug("ProjectImpl got parent result set: " + xparentSet);
		}
		String[] xids = (xparentSet != null ? xparentSet.getProjectIDs() : null);	
		Project[] parentProjects = null;
		// With no parent IDs the method returns null instead of an empty array.
		if (xids != null) {
			parentProjects = ProjectFactory.retrieveProjectsByIDs(xids, this.getTSecCtx());
		}
		else {
			if (log.isDebugEnabled()) {
				log.debug("ProjectImpl got NO parent IDs ");
			}
		}
		
		return parentProjects;
	}
	
	
	/**
	 * @see com.privoza.workflow.Project#addSubprojects(java.lang.String[])
	 */
	@Override
	public void addSubprojects(String[] projectIDs) throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to addSubprojects");
		}
		
		AssetCollection projectAssets = retrieveProjectAssetsByID(projectIDs,
				this.getTSecCtx());
		this.linkThisToAnother(LINK_PARENT_PROJECT_OF, projectAssets);
	}
	
	/**
	 * Adds this project as a subproject to the given parent projects.
	 */
	@Override
	public BulkProcessingResult addParentProjects(String[] projectIDs) throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to addParentProjects");
		}
		List failedIds = null;
		String[] projIds = projectIDs;
		// Non-administrators may attach this project only under parents they own. Each returned
		// parent is cast to ProjectImpl, which already computed the caller's flags for that
		// parent, and only those with isOwner are kept. For example, given A, B and C where the
		// caller owns A and C: goodIds is [A, C], failedIds is [B], and links are made only to A
		// and C. IDs that retrieveProjectsByIDs does not return appear in neither list.
		if (!isSysAdmin) {
			Project[] parentProjects = ProjectFactory.retrieveProjectsByIDs(projectIDs, getTSecCtx());
			// If no requested parent can be retrieved, or none of them is owned, the call fails as
			// a whole and no link is made.
			if (parentProjects == null || parentProjects.length == 0) {
				throw new TeamsException(5, "ComponentMsg851982", "None of the given parent projects are accessible");
			}
			ArrayList goodIds = new ArrayList(projectIDs.length);
			for (int i = 0; i < parentProjects.length; i++) {
				if (!((ProjectImpl)parentProjects[i]).isOwner()) {
					log.error("User " + getTSecCtx().getLoginName() + " doesn't have permission to add parent project " + parentProjects[i].getProjectID());
					if (failedIds == null) {
						failedIds = new ArrayList();
					}
					failedIds.add(parentProjects[i].getProjectID());
				}
				else {
					goodIds.add(parentProjects[i].getProjectID());
				}
			}
			if (goodIds.isEmpty()) {
				throw new TeamsException(5, "ComponentMsg851982", "Cannot add any of the parent projects");				
			}
			projIds = (String[])(String[])goodIds.toArray(new String[goodIds.size()]);
		}
		AssetCollection projectAssets = retrieveProjectAssetsByID(projIds, getTSecCtx());
		// Administrators skip the filtering above and link every given ID. This project is the
		// target of each parent-project-of link.
		BulkProcessingResult result = linkAnotherToThis(LINK_PARENT_PROJECT_OF, projectAssets);
		// Rejected parent IDs are merged with any failures from the linking step. When the linking
		// itself succeeded, the result code is set to 1, so the caller can tell that only some
		// parents were added.
		if (failedIds != null) {
			if (result.getFailedObjects() != null) {
				failedIds.addAll(result.getFailedObjects());
			}
			result.setFailedObjects(failedIds);
			if (result.isSuccessful()) {
				result.setResultCode(1);				
			}
		}
		return result;
	}



	/**
	 * @see com.privoza.workflow.Project#getScalarStringValue(java.lang.String)
	 */
	@Override
	public String getScalarStringValue(String propName) {
		return super.getScalarStringValue(propName);
	}

	/**
	 * @see com.privoza.workflow.Project#isDone()
	 */
	@Override
	public boolean isDone() {
		// True only when the stored value equals ENUM_VALUE_YES exactly; null or any other value
		// gives false.
		String xdone = this.getScalarStringValue(WorkflowPropertyManager.PROJECT_IS_DONE);
		if (xdone != null && xdone.equals(WorkflowPropertyManager.ENUM_VALUE_YES)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * @see com.privoza.workflow.Project#isActive()
	 */
	@Override
	public boolean isActive() {
		String xactive = this.getScalarStringValue(WorkflowPropertyManager.PROJECT_IS_ACTIVE);
		if (xactive != null && xactive.equals(WorkflowPropertyManager.ENUM_VALUE_YES)) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Returns all Project model properties
	 */
	@Override
	public PropertyList getProjectProperties() {
		// Returns the property list held by the wrapper in memory.
		return m_propertyList;
	}
	
	/**
	 * Sets all the Project model properties
	 */
	@Override
	public void setProjectProperties(PropertyList propertyList) {
		// Only replaces the in-memory list; nothing is written to the asset here, unlike
		// saveProperties.
		m_propertyList = propertyList;
	}	
	
	/**
	 * @see com.privoza.workflow.Project#getAssetCount()
	 */
	@Override
	public int getAssetCount() {
		// Reads the stored count. For example, "12" gives 12, while null or an empty value gives
		// 0. An unparsable value such as "abc" logs a warning and also gives 0.
		try {
			String value = getScalarStringValue(WorkflowPropertyManager.PROJECT_ASSET_COUNT);
			if (value != null && value.length() > 0) {
				return Integer.parseInt(value);
			}
		}
		catch (Throwable e) {
			if (log.isWarnEnabled()) {
				log.warn("ProjectImpl.getAssetCount got throwable: " + e);
			}
		}
		
		return 0;
	}
	
	/**
	 * @see com.privoza.workflow.Project#getCompletedDate()
	 */
	@Override
	public String getCompletedDate() {
		return this.getScalarStringValue(WorkflowPropertyManager.PROJECT_COMPLETED_DATE);
	}

	@Override
	public void setName(String name) throws TeamsException{
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to setName");
		}
		
		this.setScalarValue(WorkflowPropertyManager.PROJECT_NAME, name);
	}

	/**
	 * Saves properties to the asset's model.
	 */
	@Override
	public void saveProperties(MutablePropertyList mutablePropertyList)
			throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to saveProperties");
		}
		// The list goes straight to the asset model. No field of this wrapper is updated, so the
		// getters show the change only after refresh.
		m_asset.saveModelProperties(mutablePropertyList);
	}

	/*
	 * PROTECTED STATIC METHODS.
	 */

	protected static AssetCollection retrieveProjectAssetsByID(
			String[] projectIDs,
			TSecCtx secCtx) throws TeamsException {
		// Null or empty input gives null rather than an empty collection, and callers pass that
		// straight on to the link helpers.
		if (projectIDs == null || projectIDs.length == 0) {
			return null;
		}

		String queryName = "assetQuery";
		String queryDescription = "Retrieve a set of assets by id.";
		Query q = new Query(queryName, 1, queryDescription,
				secCtx);
		// Builds one OR chain over the PROJECT_ID property, within the project model, with or()
		// placed between clauses and not after the last. For IDs x and y the condition reads
		// PROJECT_ID is x, or, PROJECT_ID is y.
		PropertyCondition pc = PropertyCondition.createPropertyCondition(
				WorkflowPropertyManager.PROJECT_MODEL_NAME, secCtx);
		for (int i = 0; i < projectIDs.length; i++) {
			pc = pc.addScalarClause(WorkflowPropertyManager.PROJECT_ID, "is",
					projectIDs[i]);
			if (i + 1 < projectIDs.length) {
				pc = pc.or();
			}
		}

		q.setPropertyCondition(pc);
		AssetCollection col = AssetFactory.getAssetFactory().retrieveAssets(q,
				secCtx);
		return col;

	}
	
	protected static Project[] convertAssetsToProjects(AssetCollection projectAssetCollection) throws TeamsException {
		int xnumAssets = 0;
		// The size is captured inside the condition. A null or empty collection gives an empty
		// array, never null.
		if (projectAssetCollection == null || (xnumAssets = projectAssetCollection.size()) == 0) {
			return new Project[0];
		}
		
		AssetEnumerator xenum = projectAssetCollection.getEnumerator();
		Project[] xprojs = new Project[xnumAssets];
		Asset[] xassets = xenum.nextAssets(xnumAssets);
		for (int i = 0; i < xassets.length; i++) {
			// Each asset goes through the constructor, which runs refresh. One asset the session
			// may not view makes the whole conversion throw.
			xprojs[i] = new ProjectImpl(xassets[i]);	
		}
		return xprojs;		
	}

	/** Access control */
	
	@Override
	public AccessControlDescriptor getAccessControlDescriptor() {
		return m_asset.getAccessControlDescriptor();
	}
	
	@Override
	public boolean isUserGivenPermission(String permissionName) throws TeamsException {
		// Asks the asset's access descriptor directly, independent of the owner and participant
		// flags computed in refresh.
		return m_asset.getAccessControlDescriptor().hasPermission(permissionName);
	}
	

	@Override
	public SecurityPolicy[] retrieveSecurityPolicy() throws TeamsException {
		// The security service works on arrays of asset IDs, so this project's ID is wrapped as a
		// one-element array. The result is then looked up in the returned map under the same
		// identifier.
		com.eldanex.asset.AssetIdentifier[] assetIDs = new com.eldanex.asset.AssetIdentifier[1];
		assetIDs[0] = new com.eldanex.asset.AssetIdentifier(getProjectID());
		try {
		AssetIdMap assetIdMap = AssetSecurityServices.getInstance().retrieveSecurityPoliciesForAssets(assetIDs, new SecuritySession(getTSecCtx()));
		return (SecurityPolicy[])(SecurityPolicy[])assetIdMap.getAssociatedObjectForAssetId(assetIDs[0]);
		}
		catch(BaseTeamsException bte) {
			// Library exceptions are rewrapped so callers only deal with TeamsException.
			throw new TeamsException(bte);
		}
	}
	
	@Override
	public void applySecurityPolicy(TeamsNumberIdentifier[] policyIDs, boolean replaceAllExistingPolicies) throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to apply security policies");
		}
		// Assigns the given policies to this project alone. The replace flag is passed through
		// unchanged to the security service.
		com.eldanex.asset.AssetIdentifier[] assetIDs = new com.eldanex.asset.AssetIdentifier[1];
		assetIDs[0] = new com.eldanex.asset.AssetIdentifier(getProjectID());
		try {
		AssetSecurityServices.getInstance().assignSecurityPoliciesToAssets(assetIDs, policyIDs, replaceAllExistingPolicies, new SecuritySession(getTSecCtx()));
		}
		catch(BaseTeamsException bte) {
			throw new TeamsException(bte);
		}
	}
	
	@Override
	public void removeSecurityPolicies(TeamsNumberIdentifier[] policyIDs, TSecCtx secCtx) throws TeamsException {
		if (!isSysAdmin && !isOwner) {
			throw new TeamsException(5, "ComponentMsg851982", "No permission to remove security policies");
		}
		// Policies are removed using a session built from getTSecCtx, and any library exception is
		// rewrapped as a TeamsException.
		com.eldanex.asset.AssetIdentifier[] assetIDs = new com.eldanex.asset.AssetIdentifier[1];
		assetIDs[0] = new com.eldanex.asset.AssetIdentifier(getProjectID());
		try {
		AssetSecurityServices.getInstance().unassignSecurityPoliciesFromAssets(assetIDs, policyIDs, new SecuritySession(getTSecCtx()));
		}
		catch(BaseTeamsException bte) {
			throw new TeamsException(bte);
		}		
	}

}
