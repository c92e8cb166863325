/*
 * Declares the remote contract for review jobs: creating and editing them, their participants,
 * assets and tasks, their start, complete, reopen and delete state changes, review sessions, and
 * asset approvals and comments. It holds no logic, only signatures. Every method takes a
 * SecuritySession as its last argument and declares BaseTeamsException, so each call runs for one
 * session and reports failure through that checked exception. Jobs and tasks are addressed by
 * TeamsIdentifier, assets by AssetIdentifier and users by UserIdentifier.
 */
package com.eldanex.reviewjob.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.AssetList;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.creativereview.CreativeReviewLaunchObject;
import com.eldanex.creativereview.ProofFile;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.reviewjob.BulkAssetAssignmentResult;
import com.eldanex.reviewjob.ReviewJob;
import com.eldanex.reviewjob.ReviewJobAssetApprovalState;
import com.eldanex.reviewjob.ReviewJobAssetReviewComment;
import com.eldanex.reviewjob.ReviewJobConstants;
import com.eldanex.reviewjob.ReviewJobCopyData;
import com.eldanex.reviewjob.ReviewJobEditData;
import com.eldanex.reviewjob.ReviewJobList;
import com.eldanex.reviewjob.ReviewJobParticipant;
import com.eldanex.reviewjob.ReviewJobPriority;
import com.eldanex.reviewjob.ReviewJobRequestCriteria;
import com.eldanex.reviewjob.ReviewJobResult;
import com.eldanex.reviewjob.ReviewJobRole;
import com.eldanex.reviewjob.ReviewJobSortCriteria;
import com.eldanex.reviewjob.ReviewJobStateChangeResult;
import com.eldanex.reviewjob.ReviewJobStatus;
import com.eldanex.reviewjob.ReviewJobTask;
import com.eldanex.reviewjob.ReviewJobTaskEditData;
import com.eldanex.reviewjob.ReviewJobTaskList;
import com.eldanex.reviewjob.ReviewJobTaskRequestCriteria;
import com.eldanex.reviewjob.ReviewJobTaskStatus;
import com.eldanex.reviewjob.ReviewJobTaskType;
import com.eldanex.reviewjob.ReviewJobType;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;

import java.util.List;

/**
 * Extending TeamsSessionBean makes every implementation of this contract a TeamsSessionBean as
 * well.
 */
public interface ReviewJobService extends TeamsSessionBean
{
	/**
	 * Returns only the new job's TeamsIdentifier, not the job itself; a caller that needs the
	 * stored job fetches it again, for example through retrieveReviewJobById.
	 */
	TeamsIdentifier createReviewJob(ReviewJob reviewJob, SecuritySession se) throws BaseTeamsException;

	/**
	 * Unlike createReviewJob, this returns a whole ReviewJob, built from the job named by id and
	 * the given ReviewJobCopyData.
	 */
	ReviewJob duplicateReviewJob(TeamsIdentifier id, ReviewJobCopyData reviewJobCopyData, SecuritySession se) throws BaseTeamsException;

	/**
	 * Takes a ReviewJobEditData rather than a full ReviewJob, and returns a TeamsIdentifier.
	 */
	TeamsIdentifier updateReviewJob(TeamsIdentifier id, ReviewJobEditData data, SecuritySession se) throws BaseTeamsException;

	/**
	 * The PARTICIPANT_RETRIEVAL constant, the permission-group flag and useCache are chosen on
	 * each call, so two fetches of the same id can ask for different options.
	 */
	ReviewJob retrieveReviewJobById(TeamsIdentifier id,	ReviewJobConstants.PARTICIPANT_RETRIEVAL participantRetrieval, boolean includeParticipantPermissionGroups, boolean useCache, SecuritySession se) throws BaseTeamsException;

	/**
	 * All filters for a job query travel in one ReviewJobRequestCriteria, and the answer is a
	 * ReviewJobList rather than a java.util.List.
	 */
	ReviewJobList retrieveReviewJobsByCriteria(ReviewJobRequestCriteria reviewJobRequestCriteria, SecuritySession se) throws BaseTeamsException;

	/**
	 * The getAll lookups take nothing but the session and return the value types that other
	 * methods here accept.
	 */
	List<ReviewJobRole> getAllUserRoles(SecuritySession se) throws BaseTeamsException;

	List<ReviewJobPriority> getAllReviewJobPriorities(SecuritySession se) throws BaseTeamsException;

	List<ReviewJobStatus> getAllReviewJobStatuses(SecuritySession se) throws BaseTeamsException;

	/**
	 * ReviewJobTaskStatus values from this list are the type that setReviewJobTaskStatus takes.
	 */
	List<ReviewJobTaskStatus> getAllTaskStatuses(SecuritySession se) throws BaseTeamsException;

	List<ReviewJobType> getAllReviewJobTypes(SecuritySession se) throws BaseTeamsException;

	List<ReviewJobTaskType> getAllTaskTypes(SecuritySession se) throws BaseTeamsException;

	/**
	 * ReviewJobAssetApprovalState values from this list are the type that addAssetApprovalStatus
	 * takes.
	 */
	List<ReviewJobAssetApprovalState> getAllAssetApprovalStates(SecuritySession se) throws BaseTeamsException;

	ReviewJobResult addParticipantsToReviewJob(TeamsIdentifier id, List<ReviewJobParticipant> participants, SecuritySession se) throws BaseTeamsException;

	/**
	 * Adds users named by a quick-list identifier instead of a list of ReviewJobParticipant
	 * objects.
	 */
	ReviewJobResult addQuickListUsersToReviewJob(TeamsIdentifier reviewJobId, TeamsIdentifier quickListId, SecuritySession session)	throws BaseTeamsException;

	void updateParticipant(TeamsIdentifier reviewJobId, ReviewJobParticipant participant, SecuritySession se) throws BaseTeamsException;

	/**
	 * Removing one user returns nothing, while removeParticipantList on the next declaration
	 * returns a ReviewJobResult.
	 */
	void removeParticipant(TeamsIdentifier reviewJobId, UserIdentifier userId, SecuritySession se) throws BaseTeamsException;

	ReviewJobResult removeParticipantList(TeamsIdentifier reviewJobId,List<UserIdentifier> participantList, SecuritySession se) throws BaseTeamsException;

	ReviewJobParticipant retrieveParticipantById(TeamsIdentifier reviewJobId, UserIdentifier userId, boolean useCache, SecuritySession se)	throws BaseTeamsException;

	/**
	 * limit is a boxed Integer, so null is a legal argument; sortField and sortAscending together
	 * set the order of the list.
	 */
	List<ReviewJobParticipant> retrieveParticipantList(TeamsIdentifier reviewJobId, Integer limit, ReviewJobConstants.PARTICIPANT_SORT_FIELD sortField, boolean sortAscending,	boolean includePermissionGroups, SecuritySession se) throws BaseTeamsException;

	/**
	 * Assets are added through a SelectionContext, not through an explicit list of identifiers.
	 */
	ReviewJobResult addAssetsToReviewJob(TeamsIdentifier id, SelectionContext selectionContext, SecuritySession se) throws BaseTeamsException;
	/**
	 * Removal takes both an explicit AssetIdentifier list and a SelectionContext.
	 */
	ReviewJobResult removeAssetsFromReviewJob(TeamsIdentifier reviewJobId, List<AssetIdentifier> assetList, SelectionContext selectionContext, SecuritySession se) throws BaseTeamsException;
	/**
	 * Returns identifiers only; the filter string, useCache and excludeDeleted are passed on each
	 * call.
	 */
	List<AssetIdentifier> retrieveReviewJobAssetIdList(TeamsIdentifier reviewJobId,String filter, boolean useCache, boolean excludeDeleted, SecuritySession se) throws BaseTeamsException;
	/**
	 * startIndex and maxResults are boxed Long values, so null may be passed, and the
	 * AssetDataLoadRequest travels with the call.
	 */
	AssetList retrieveReviewJobAssetList(TeamsIdentifier reviewJobId,SelectionContext selectionContext, AssetDataLoadRequest loadRequest, Long startIndex, Long maxResults, SecuritySession se) throws BaseTeamsException;
	
	/**
	 * Takes a job id and the caller's session and returns a SecuritySession.
	 */
	SecuritySession getProxySecuritySession(TeamsIdentifier id, SecuritySession se) throws BaseTeamsException;

	/**
	 * Pages with primitive int startIndex and maxResults, unlike the Long paging of the asset list
	 * methods.
	 */
	ReviewJobList getAssetReviewJobHistory(AssetIdentifier assetId,	ReviewJobSortCriteria sortCriteria, int startIndex, int maxResults, ReviewJobConstants.PARTICIPANT_RETRIEVAL participantRetrieval, boolean includePermissionGroups, boolean useCache, SecuritySession se) throws BaseTeamsException;
	
	void setReviewJobThumbnail(TeamsIdentifier reviewJobId,	AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException;

	/**
	 * Tasks are created from a ReviewJobTask together with a SelectionContext; the next method
	 * takes a list of UserIdentifier as well.
	 */
	ReviewJobResult createReviewJobTask(ReviewJobTask task,	SelectionContext selectionContext, SecuritySession se) throws BaseTeamsException;

	ReviewJobResult createReviewJobTasksForUserList(ReviewJobTask task,	List<UserIdentifier> userList, SelectionContext generateContext, SecuritySession session) throws BaseTeamsException;

	/**
	 * Follows the pattern of updateReviewJob: an edit-data object goes in and a TeamsIdentifier
	 * comes out.
	 */
	TeamsIdentifier updateReviewJobTask(TeamsIdentifier taskId, ReviewJobTaskEditData data, SecuritySession se) throws BaseTeamsException;

	ReviewJobTaskList retrieveTaskListByCriteria(ReviewJobTaskRequestCriteria criteria,	SecuritySession se) throws BaseTeamsException;
	
	void sendTaskNotification(TeamsIdentifier taskId, SecuritySession se) throws BaseTeamsException;
	
    /**
     * Needs the owning job's id as well as the identifiers of the tasks.
     */
    ReviewJobResult deleteReviewJobTasks(TeamsIdentifier reviewJobId, List<TeamsIdentifier> taskList, SecuritySession se) throws BaseTeamsException;

    ReviewJobResult addAssetsToTask(TeamsIdentifier taskId, SelectionContext context, SecuritySession se) throws BaseTeamsException;
    /**
     * Assigns one selection to many tasks of one job and returns a BulkAssetAssignmentResult
     * instead of a ReviewJobResult.
     */
    BulkAssetAssignmentResult addAssetsToTasks(TeamsIdentifier reviewJobId, List<TeamsIdentifier> taskIds, SelectionContext context, SecuritySession se) throws BaseTeamsException;
    ReviewJobResult removeAssetsFromTask(TeamsIdentifier taskId, List<AssetIdentifier> assetList, SelectionContext selectionContext, SecuritySession se) throws BaseTeamsException;
    AssetList retrieveTaskAssetList(TeamsIdentifier taskId, SelectionContext selectionContext, AssetDataLoadRequest loadRequest, Long startIndex, Long maxResults, SecuritySession se) throws BaseTeamsException;
    /**
     * forceLoad is passed on each call.
     */
    ReviewJobTask retrieveTaskByTaskId(TeamsIdentifier taskId, boolean forceLoad, SecuritySession session) throws BaseTeamsException;
    ReviewJobStateChangeResult setReviewJobTaskStatus(TeamsIdentifier taskId, ReviewJobTaskStatus status, SecuritySession session) throws BaseTeamsException;
    
    /**
     * Each state change comes in two forms: one for a single job that returns one
     * ReviewJobStateChangeResult, and one for a list of ids that returns a list of results.
     */
    ReviewJobStateChangeResult startReviewJob(TeamsIdentifier reviewJobId, SecuritySession se) throws BaseTeamsException;
    List<ReviewJobStateChangeResult> startReviewJobList(List<TeamsIdentifier> assetList, SecuritySession session) throws BaseTeamsException;
    
    ReviewJobStateChangeResult completeReviewJob(TeamsIdentifier reviewJobId, String comment, SecuritySession se) throws BaseTeamsException;
    List<ReviewJobStateChangeResult> completeReviewJobList(List<TeamsIdentifier> assetList, String comment, SecuritySession session ) throws BaseTeamsException;
    
    ReviewJobStateChangeResult reopenReviewJob(TeamsIdentifier reviewJobId, SecuritySession se) throws BaseTeamsException;
    List<ReviewJobStateChangeResult> reopenReviewJobList(List<TeamsIdentifier> assetList, SecuritySession session) throws BaseTeamsException;
    
    ReviewJobStateChangeResult deleteReviewJob(TeamsIdentifier reviewJobId, SecuritySession se) throws BaseTeamsException;
    List<ReviewJobStateChangeResult> deleteReviewJobList(List<TeamsIdentifier> assetList, SecuritySession session ) throws BaseTeamsException;
    
    /**
     * The version comparison and quick review sessions take assets without a job, while
     * launchAssetReviewSession takes a job id instead.
     */
    CreativeReviewLaunchObject launchVersionComparisonSession(List<AssetIdentifier> assetList, SecuritySession session) throws BaseTeamsException;
    CreativeReviewLaunchObject launchQuickReviewSession(List<AssetIdentifier> assetList, SecuritySession session) throws BaseTeamsException;
    CreativeReviewLaunchObject launchAssetReviewSession(TeamsIdentifier reviewJobId, SecuritySession session) throws BaseTeamsException;
    
    /**
     * participantToActOn names a user separately from the session, next to the approval state and
     * comment for one asset.
     */
    ReviewJobStateChangeResult addAssetApprovalStatus(TeamsIdentifier reviewJobId, AssetIdentifier assetId, UserIdentifier participantToActOn, ReviewJobAssetApprovalState approvalState, String comment, SecuritySession session ) throws BaseTeamsException;
    /**
     * Takes a ProofFile and an int asset version number in place of an asset id and an approval
     * state.
     */
    ReviewJobStateChangeResult addVikiAssetApprovalStatus(TeamsIdentifier reviewJobId, UserIdentifier participantToActOn, ProofFile approvedProof, int approvedProofAssetVersionNumber, String comment, SecuritySession session ) throws BaseTeamsException;
    ReviewJobStateChangeResult addAssetReviewComment(TeamsIdentifier reviewJobId, AssetIdentifier assetId, String comment, SecuritySession session ) throws BaseTeamsException;
	/**
	 * Same shape as addAssetReviewComment, but keyed by a task id instead of a job id.
	 */
	ReviewJobStateChangeResult addAssetReviewTaskComment(TeamsIdentifier taskId, AssetIdentifier assetId, String comment, SecuritySession session ) throws BaseTeamsException;

	/**
	 * The author, task and status filters are passed separately, and loadReplies is a boxed
	 * Boolean, so null is a legal argument.
	 */
	List<ReviewJobAssetReviewComment> retrieveAssetReviewCommentList( TeamsIdentifier reviewJobId, AssetIdentifier assetId, UserIdentifier commentAuthorFilter, TeamsIdentifier taskId, String statusFilter, Boolean loadReplies, SecuritySession session ) throws BaseTeamsException;
	
    /**
     * The task counterpart of setReviewJobThumbnail: it takes a task id and an asset id.
     */
    void setReviewTaskThumbnail(TeamsIdentifier taskId,	AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException;
}
