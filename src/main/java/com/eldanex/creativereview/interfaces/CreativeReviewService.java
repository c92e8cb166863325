/*
 * Defines the remote contract for working with creative reviews. It covers creating, updating,
 * starting, closing, reopening and deleting reviews, managing their assets and reviewers, and
 * recording per-asset approval. It also reads lookup lists, thumbnails and history. Every
 * operation takes a SecuritySession as its last argument and declares BaseTeamsException, so each
 * call needs a session and must handle that checked exception. The TeamsIdentifier returned by
 * createReview is the same type the other per-review operations take as their review key, and the
 * interface extends TeamsSessionBean.
 */
package com.eldanex.creativereview.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.content.ContentInfo;
import com.eldanex.creativereview.AddAssetsToReviewResponse;
import com.eldanex.creativereview.CloseReviewResult;
import com.eldanex.creativereview.CreativeReview;
import com.eldanex.creativereview.CreativeReviewConstants;
import com.eldanex.creativereview.CreativeReviewLaunchObject;
import com.eldanex.creativereview.CreativeReviewSortCriteria;
import com.eldanex.creativereview.ProofFile;
import com.eldanex.creativereview.ReviewAssetApprovalInfo;
import com.eldanex.creativereview.ReviewList;
import com.eldanex.creativereview.ReviewPriority;
import com.eldanex.creativereview.ReviewRequestCriteria;
import com.eldanex.creativereview.ReviewStatus;
import com.eldanex.creativereview.ReviewType;
import com.eldanex.creativereview.Reviewer;
import com.eldanex.creativereview.ReviewerRole;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Remote interface for CreativeReviewService.
 */
public interface CreativeReviewService extends TeamsSessionBean {


	/**
	 * Returns the new review's TeamsIdentifier, which is the key type that addAssetsToReview,
	 * startReview and the other per-review calls expect.
	 */
	TeamsIdentifier createReview(CreativeReview review, SecuritySession session) throws BaseTeamsException;

	/**
	 * Assets arrive as a SelectionContext rather than a list of identifiers, while
	 * removeAssetsFromReview takes explicit AssetIdentifier values, so adding and removing use
	 * different input shapes.
	 */
	AddAssetsToReviewResponse addAssetsToReview(TeamsIdentifier reviewId, SelectionContext sel, SecuritySession session) throws BaseTeamsException;

	void removeAssetsFromReview(TeamsIdentifier reviewId, List<AssetIdentifier> assetIds, SecuritySession session) throws BaseTeamsException;

	void updateReview(CreativeReview review, SecuritySession session) throws BaseTeamsException;

	/**
	 * Takes thirteen arguments. pageIndex and pageSize are boxed Integer rather than int, so the
	 * signature admits null for them, and two CreativeReviewSortCriteria values give a primary and
	 * a secondary ordering.
	 */
	ReviewList getReviews(UserIdentifier creativeReviewUserId, CreativeReviewConstants.REVIEWER_RETRIEVAL retrievalType, CreativeReviewConstants.ADMIN_FILTER reviewFilter, TeamsNumberIdentifier reviewTypeOid, TeamsNumberIdentifier priorityOid, CreativeReviewConstants.TASK_STATUS_FILTER statusFilter, CreativeReviewSortCriteria sortCriteria, CreativeReviewSortCriteria sortCriteriaSec, boolean retrieveInActiveReviews, boolean retrieveClodedReviews, Integer pageIndex, Integer pageSize, SecuritySession session) throws BaseTeamsException;

	CreativeReview retrieveReviewById(TeamsIdentifier reviewId, CreativeReviewConstants.REVIEWER_RETRIEVAL retrieveFromProxy, SecuritySession session) throws BaseTeamsException;

	List<AssetIdentifier> getReviewAssets(TeamsIdentifier reviewId, String creativeReviewFacetId, boolean reviewStpLevels, SecuritySession session) throws BaseTeamsException;

	List<Reviewer> getReviewers(TeamsIdentifier reviewId, String facetId, boolean isMultiLevel, SecuritySession session) throws BaseTeamsException;

	Reviewer getReviewerForReview(TeamsIdentifier reviewId, UserIdentifier userId, SecuritySession session) throws BaseTeamsException;

	/**
	 * Unlike addUsersToReview, which returns nothing, this single-user form returns a String and
	 * takes the due date, role and notification choice as separate arguments.
	 */
	String addUserToReview(TeamsIdentifier reviewId, UserIdentifier reviewerId, Date taskDueDate, TeamsNumberIdentifier reviewerRoleOid, boolean sendNotification, SecuritySession session) throws BaseTeamsException;

	void addUsersToReview(TeamsIdentifier reviewId, List<Reviewer> reviewers, SecuritySession session) throws BaseTeamsException;

	void removeUserFromReview(TeamsIdentifier reviewId, UserIdentifier userId, SecuritySession session) throws BaseTeamsException;

	void updateReviewer(TeamsIdentifier reviewId, UserIdentifier userIdentifier, TeamsNumberIdentifier reviewerRoleOid, Date dueDate, boolean sendMessage, SecuritySession session) throws BaseTeamsException;

	void sendMessage(UserIdentifier reviewerId, TeamsIdentifier reviewId, CreativeReviewConstants.MessageType messageType, String message, SecuritySession session) throws BaseTeamsException;

	CreativeReviewLaunchObject reviewAssets(TeamsIdentifier reviewId, SecuritySession session) throws BaseTeamsException;

	void startReview(TeamsIdentifier reviewId, SecuritySession session) throws BaseTeamsException;

	void completeReviewTask(TeamsIdentifier reviewId, UserIdentifier reviewerId, SecuritySession session) throws BaseTeamsException;

	void declineReviewTask(TeamsIdentifier reviewId, UserIdentifier reviewerId, SecuritySession session) throws BaseTeamsException;

	void deleteReview(TeamsIdentifier reviewId, SecuritySession session) throws BaseTeamsException;

	CloseReviewResult closeReview(TeamsIdentifier reviewId, String closeComment, SecuritySession session) throws BaseTeamsException;

	/**
	 * The result is keyed by Integer, with one ReviewAssetApprovalInfo per key, for the given
	 * review, reviewer and asset.
	 */
	Map<Integer, ReviewAssetApprovalInfo> getReviewAssetApprovalState(TeamsIdentifier reviewId, UserIdentifier reviewer, AssetIdentifier assetIdentifier, SecuritySession session) throws BaseTeamsException;

	/**
	 * Shares its exact parameter list with setReviewAssetApprovalStatus; approvalStatus is a plain
	 * int, so no type restricts which values a caller passes.
	 */
	void updateReviewAssetApprovalStatus(TeamsIdentifier reviewId, UserIdentifier userIdentifier, ProofFile proofFile, int approvalStatus, String comment, SecuritySession session) throws BaseTeamsException;

	void setReviewAssetApprovalStatus(TeamsIdentifier reviewId, UserIdentifier userIdentifier, ProofFile proofFile, int approvalStatus, String comment, SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns a SecuritySession, the same type every method here accepts, so the result can be
	 * passed as the session argument of later calls.
	 */
	SecuritySession getProxySecuritySession(TeamsIdentifier reviewId, SecuritySession session) throws BaseTeamsException;

	/**
	 * Takes only assets and a session, with no review identifier, yet returns the same
	 * CreativeReviewLaunchObject type as reviewAssets.
	 */
	CreativeReviewLaunchObject createVersionComparison(List<AssetIdentifier> assets, SecuritySession session) throws BaseTeamsException;

	List<ReviewType> getAllReviewTypes(SecuritySession session) throws BaseTeamsException;

	List<ReviewPriority> getAllReviewPriorities(SecuritySession session) throws BaseTeamsException;

	List<ReviewStatus> getAllReviewStatuses(SecuritySession session) throws BaseTeamsException;

	ReviewList retrieveReviewsByCriteria(ReviewRequestCriteria reviewCreteria, SecuritySession session) throws BaseTeamsException;

	List<ReviewerRole> getAllReviewerRoles(SecuritySession session) throws BaseTeamsException;

	ContentInfo getReviewThumbnail(TeamsIdentifier reviewOid, SecuritySession session) throws BaseTeamsException;

	void setReviewThumbnail(TeamsIdentifier reviewOid, TeamsIdentifier thumbnailOid, SecuritySession session) throws BaseTeamsException;

	/**
	 * Any order given by sortCriteria is kept for the caller only when the returned Map preserves
	 * insertion order, because the Map interface itself promises none.
	 */
	Map<TeamsIdentifier, String> getReviewHistory(TeamsIdentifier reviewOid, CreativeReviewSortCriteria sortCriteria, SecuritySession session) throws BaseTeamsException;
	
	/**
	 * Adds users named by quiclListOid with a single due date argument and no role or notification
	 * arguments, unlike addUserToReview.
	 */
	void addQuickListUsersToReview(TeamsIdentifier reviewOid, TeamsIdentifier quiclListOid, Date taskDueDate, SecuritySession securitySession) throws BaseTeamsException;

	void reopenReviewTask(TeamsIdentifier reviewId, UserIdentifier userId, SecuritySession securitySession) throws BaseTeamsException;
	
	void reopenReview(TeamsIdentifier reviewOid, SecuritySession securitySession) throws BaseTeamsException;

}
