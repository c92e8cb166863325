/*
 * Declares the local view of the review job service: the same methods with the same signatures as
 * ReviewJobService, under an interface that extends TeamsSessionBeanLocal rather than
 * TeamsSessionBean. Callers in the same application reach the review job operations through this
 * type, while ReviewJobService declares the remote ones. Because the two lists are kept by hand, a
 * method added to or changed in one interface has to be matched in the other to keep the two views
 * the same.
 */
package com.eldanex.reviewjob.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.AssetList;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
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
 * Extending TeamsSessionBeanLocal, not TeamsSessionBean, is what separates this view from
 * ReviewJobService.
 */
public interface ReviewJobServiceLocal extends TeamsSessionBeanLocal
{
	/**
	 * The returned TeamsIdentifier is the key that the update, retrieve, participant, asset and
	 * task methods below take.
	 */
	TeamsIdentifier createReviewJob(ReviewJob reviewJob, SecuritySession se) throws BaseTeamsException;

	/**
	 * ReviewJobCopyData goes with the source job's id, and a complete ReviewJob comes back.
	 */
	ReviewJob duplicateReviewJob(TeamsIdentifier id, ReviewJobCopyData reviewJobCopyData, SecuritySession se) throws BaseTeamsException;

	TeamsIdentifier updateReviewJob(TeamsIdentifier id, ReviewJobEditData data, SecuritySession se) throws BaseTeamsException;

	/**
	 * Participant loading, permission groups and cache use are all chosen per call, not fixed per
	 * bean.
	 */
	ReviewJob retrieveReviewJobById(TeamsIdentifier id,	ReviewJobConstants.PARTICIPANT_RETRIEVAL participantRetrieval, boolean includeParticipantPermissionGroups, boolean useCache, SecuritySession se) throws BaseTeamsException;

	/**
	 * Returns a ReviewJobList built from one ReviewJobRequestCriteria.
	 */
	ReviewJobList retrieveReviewJobsByCriteria(ReviewJobRequestCriteria reviewJobRequestCriteria, SecuritySession se) throws BaseTeamsException;

	/**
	 * These lookups take only the session, so their results do not depend on any job id.
	 */
	List<ReviewJobRole> getAllUserRoles(SecuritySession se) throws BaseTeamsException;

	List<ReviewJobPriority> getAllReviewJobPriorities(SecuritySession se) throws BaseTeamsException;

	List<ReviewJobStatus> getAllReviewJobStatuses(SecuritySession se) throws BaseTeamsException;

	List<ReviewJobTaskStatus> getAllTaskStatuses(SecuritySession se) throws BaseTeamsException;

	List<ReviewJobType> getAllReviewJobTypes(SecuritySession se) throws BaseTeamsException;

	List<ReviewJobTaskType> getAllTaskTypes(SecuritySession se) throws BaseTeamsException;

	List<ReviewJobAssetApprovalState> getAllAssetApprovalStates(SecuritySession se) throws BaseTeamsException;

	/**
	 * Adding participants returns a ReviewJobResult, while updateParticipant and removeParticipant
	 * below return void.
	 */
	ReviewJobResult addParticipantsToReviewJob(TeamsIdentifier id, List<ReviewJobParticipant> participants, SecuritySession se) throws BaseTeamsException;

	/**
	 * Takes the id of a quick list in place of ReviewJobParticipant objects.
	 */
	ReviewJobResult addQuickListUsersToReviewJob(TeamsIdentifier reviewJobId, TeamsIdentifier quickListId, SecuritySession session)	throws BaseTeamsException;

	void updateParticipant(TeamsIdentifier reviewJobId, ReviewJobParticipant participant, SecuritySession se) throws BaseTeamsException;

	void removeParticipant(TeamsIdentifier reviewJobId, UserIdentifier userId, SecuritySession se) throws BaseTeamsException;

	/**
	 * The list form of removal returns a ReviewJobResult, unlike the single form above it.
	 */
	ReviewJobResult removeParticipantList(TeamsIdentifier reviewJobId,List<UserIdentifier> participantList, SecuritySession se) throws BaseTeamsException;

	/**
	 * useCache is chosen per call.
	 */
	ReviewJobParticipant retrieveParticipantById(TeamsIdentifier reviewJobId, UserIdentifier userId, boolean useCache, SecuritySession se)	throws BaseTeamsException;

	/**
	 * The boxed Integer limit admits null; the sort field and direction are separate arguments.
	 */
	List<ReviewJobParticipant> retrieveParticipantList(TeamsIdentifier reviewJobId, Integer limit, ReviewJobConstants.PARTICIPANT_SORT_FIELD sortField, boolean sortAscending,	boolean includePermissionGroups, SecuritySession se) throws BaseTeamsException;

	/**
	 * Adding is driven by a SelectionContext; removal on the next line also takes an explicit
	 * asset list.
	 */
	ReviewJobResult addAssetsToReviewJob(TeamsIdentifier id, SelectionContext selectionContext, SecuritySession se) throws BaseTeamsException;
	ReviewJobResult removeAssetsFromReviewJob(TeamsIdentifier reviewJobId, List<AssetIdentifier> assetList, SelectionContext selectionContext, SecuritySession se) throws BaseTeamsException;
	/**
	 * filter is a plain String, with cache use and exclusion of deleted assets as flags.
	 */
	List<AssetIdentifier> retrieveReviewJobAssetIdList(TeamsIdentifier reviewJobId,String filter, boolean useCache, boolean excludeDeleted, SecuritySession se) throws BaseTeamsException;
	/**
	 * Paging uses boxed Long values, so null may be passed for either bound.
	 */
	AssetList retrieveReviewJobAssetList(TeamsIdentifier reviewJobId,SelectionContext selectionContext, AssetDataLoadRequest loadRequest, Long startIndex, Long maxResults, SecuritySession se) throws BaseTeamsException;
	/**
	 * Returns a SecuritySession for a given job id and the caller's session.
	 */
	SecuritySession getProxySecuritySession(TeamsIdentifier id, SecuritySession se) throws BaseTeamsException;

	ReviewJobResult createReviewJobTask(ReviewJobTask task,	SelectionContext selectionContext, SecuritySession se) throws BaseTeamsException;

	/**
	 * Takes the same task template as createReviewJobTask plus a list of users, with a separate
	 * SelectionContext.
	 */
	ReviewJobResult createReviewJobTasksForUserList(ReviewJobTask task,	List<UserIdentifier> userList, SelectionContext generateContext, SecuritySession session) throws BaseTeamsException;
	TeamsIdentifier updateReviewJobTask(TeamsIdentifier taskId, ReviewJobTaskEditData data, SecuritySession se) throws BaseTeamsException;
	ReviewJobTaskList retrieveTaskListByCriteria(ReviewJobTaskRequestCriteria criteria,	SecuritySession se) throws BaseTeamsException;
    /**
     * Task deletion needs the job id as well as the task ids.
     */
    ReviewJobResult deleteReviewJobTasks(TeamsIdentifier reviewJobId, List<TeamsIdentifier> taskList, SecuritySession se) throws BaseTeamsException;
	/**
	 * History paging uses primitive int bounds, unlike the boxed Long bounds of the asset list
	 * methods.
	 */
	ReviewJobList getAssetReviewJobHistory(AssetIdentifier assetId,	ReviewJobSortCriteria sortCriteria, int startIndex, int maxResults, ReviewJobConstants.PARTICIPANT_RETRIEVAL participantRetrieval, boolean includePermissionGroups, boolean useCache, SecuritySession se) throws BaseTeamsException;
	void setReviewJobThumbnail(TeamsIdentifier reviewJobId,	AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException;
	void sendTaskNotification(TeamsIdentifier taskId, SecuritySession se) throws BaseTeamsException;	
    ReviewJobResult addAssetsToTask(TeamsIdentifier taskId, SelectionContext context, SecuritySession se) throws BaseTeamsException;
    /**
     * Returns a BulkAssetAssignmentResult for one selection spread over several tasks of one job.
     */
    BulkAssetAssignmentResult addAssetsToTasks(TeamsIdentifier reviewJobId, List<TeamsIdentifier> taskIds, SelectionContext context, SecuritySession se) throws BaseTeamsException;
    ReviewJobResult removeAssetsFromTask(TeamsIdentifier taskId, List<AssetIdentifier> assetList, SelectionContext selectionContext, SecuritySession se) throws BaseTeamsException;
    AssetList retrieveTaskAssetList(TeamsIdentifier taskId, SelectionContext selectionContext, AssetDataLoadRequest loadRequest, Long startIndex, Long maxResults, SecuritySession se) throws BaseTeamsException;
    /**
     * forceLoad is chosen per call.
     */
    ReviewJobTask retrieveTaskByTaskId(TeamsIdentifier taskId, boolean forceLoad, SecuritySession session) throws BaseTeamsException;
    /**
     * Takes a ReviewJobTaskStatus of the kind listed by getAllTaskStatuses.
     */
    ReviewJobStateChangeResult setReviewJobTaskStatus(TeamsIdentifier taskId, ReviewJobTaskStatus status, SecuritySession session) throws BaseTeamsException;
    ReviewJobStateChangeResult startReviewJob(TeamsIdentifier reviewJobId, SecuritySession se) throws BaseTeamsException;
    /**
     * Batch forms return one list of ReviewJobStateChangeResult for the given list of job ids.
     */
    List<ReviewJobStateChangeResult> startReviewJobList(List<TeamsIdentifier> assetList, SecuritySession session) throws BaseTeamsException;
    ReviewJobStateChangeResult completeReviewJob(TeamsIdentifier reviewJobId, String comment, SecuritySession se) throws BaseTeamsException;
    /**
     * One comment string is passed for the whole batch.
     */
    List<ReviewJobStateChangeResult> completeReviewJobList(List<TeamsIdentifier> assetList, String comment, SecuritySession session ) throws BaseTeamsException;
    ReviewJobStateChangeResult reopenReviewJob(TeamsIdentifier reviewJobId, SecuritySession se) throws BaseTeamsException;
    List<ReviewJobStateChangeResult> reopenReviewJobList(List<TeamsIdentifier> assetList, SecuritySession session) throws BaseTeamsException;    
    ReviewJobStateChangeResult deleteReviewJob(TeamsIdentifier reviewJobId, SecuritySession se) throws BaseTeamsException;
    List<ReviewJobStateChangeResult> deleteReviewJobList(List<TeamsIdentifier> assetList, SecuritySession session ) throws BaseTeamsException;
    /**
     * Two launch methods take asset lists with no job id; launchAssetReviewSession takes only a
     * job id.
     */
    CreativeReviewLaunchObject launchVersionComparisonSession(List<AssetIdentifier> assetList, SecuritySession session) throws BaseTeamsException;
    CreativeReviewLaunchObject launchQuickReviewSession(List<AssetIdentifier> assetList, SecuritySession session) throws BaseTeamsException;
    CreativeReviewLaunchObject launchAssetReviewSession(TeamsIdentifier reviewJobId, SecuritySession session) throws BaseTeamsException;
    /**
     * participantToActOn is passed separately from the session, along with the approval state and
     * a comment.
     */
    ReviewJobStateChangeResult addAssetApprovalStatus(TeamsIdentifier reviewJobId, AssetIdentifier assetId, UserIdentifier participantToActOn, ReviewJobAssetApprovalState approvalState, String comment, SecuritySession session ) throws BaseTeamsException;
    /**
     * Carries a ProofFile and an int asset version number instead of an AssetIdentifier and an
     * approval state.
     */
    ReviewJobStateChangeResult addVikiAssetApprovalStatus(TeamsIdentifier reviewJobId, UserIdentifier participantToActOn, ProofFile approvedProof, int approvedProofAssetVersionNumber, String comment, SecuritySession session ) throws BaseTeamsException;
    ReviewJobStateChangeResult addAssetReviewComment( TeamsIdentifier reviewJobId, AssetIdentifier assetId , String comment, SecuritySession session ) throws BaseTeamsException;
	/**
	 * The task-keyed counterpart of addAssetReviewComment.
	 */
	ReviewJobStateChangeResult addAssetReviewTaskComment(TeamsIdentifier taskId, AssetIdentifier assetId, String comment, SecuritySession session ) throws BaseTeamsException;
	/**
	 * loadReplies is a boxed Boolean, so null is a legal argument, and the author, task and status
	 * filters are separate arguments.
	 */
	List<ReviewJobAssetReviewComment> retrieveAssetReviewCommentList( TeamsIdentifier reviewJobId, AssetIdentifier assetId, UserIdentifier commentAuthorFilter, TeamsIdentifier taskId, String statusFilter, Boolean loadReplies, SecuritySession session ) throws BaseTeamsException;
    /**
     * Sets a task thumbnail from an asset, matching setReviewJobThumbnail for jobs.
     */
    void setReviewTaskThumbnail(TeamsIdentifier taskId,	AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException;
}
