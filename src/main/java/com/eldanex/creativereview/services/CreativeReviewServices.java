package com.eldanex.creativereview.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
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
import com.eldanex.creativereview.interfaces.CreativeReviewService;
import com.eldanex.creativereview.interfaces.CreativeReviewServiceLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A wrapper for the CreativeReview Session Bean.
 * This class provides a more convenient mechanism to leverage the CreativeReview bean.
 */
@Deprecated
public class CreativeReviewServices extends BaseServices {
    private static final Log log = LogFactory.getLog(CreativeReviewServices.class);
    
    /**
     * Eagerly created when the class loads, so getInstance never returns null and needs no
     * locking. It is the only instance, because the constructor is private.
     */
    private static final CreativeReviewServices _instance = new CreativeReviewServices();

    /**
     * Private so that callers go through getInstance. Both the local and the remote bean interface
     * classes are passed to the base class, and every call below is made through it.
     */
    private CreativeReviewServices() {
        super(CreativeReviewServiceLocal.class, CreativeReviewService.class);
    }

    /**
     * Returns the shared wrapper. It holds no per-call state, because every method builds its own
     * parameter array.
     */
    public static final CreativeReviewServices getInstance() {
        return _instance;
    }

    /**
     * Creates a new review
     *
     * @param review  CreativeReview object that describes properties of
     * the review to be created
     * @param session SecuritySession
     * @return TeamsIdentifier identifier of the newly created review
     * @throws BaseTeamsException
     */
    public TeamsIdentifier createReview(CreativeReview review,
                                        SecuritySession session) throws BaseTeamsException {
        // Entry and exit are logged at debug level. If executeEjbMethod throws, the "<<<" line is
        // never written, so a lone ">>>" in the log marks a failed call.
        log.debug(">>>createReview");
        // Order matters: review first, then session, matching the bean signature.
        Object[] params = {review, session};
        // The bean method is looked up by the string name, so renaming either side is not checked
        // by the compiler. The params array must list the arguments in the bean method's parameter
        // order. The cast throws ClassCastException if the bean returns a different type.
        TeamsIdentifier id = (TeamsIdentifier) super.executeEjbMethod("createReview", params);
        log.debug("<<<createReview");
        return id;
    }

    /**
     * Method to add new assets to an existing review and give back
     * the Asset id's of failed assets
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param selection        SelectionContext that defines the way
     *                         in which to select assets
     * @param session          SecuritySession
     * @return AddAssetsToReviewResponse with the results of adding the assets
     ** @throws BaseTeamsException
     */
    public AddAssetsToReviewResponse addAssetsToReviewReturnFailedIDs(TeamsIdentifier creativeReviewId,
                                                                      SelectionContext selection, SecuritySession session)
            throws BaseTeamsException {
        // The log text says addAssetsToReview, so the two public variants cannot be told apart in
        // the debug log.
        log.debug(">>>addAssetsToReview");
        Object[] params = {creativeReviewId, selection, session};
        // Calls the same bean method as addAssetsToReview below, and returns the whole response so
        // that callers can see failed assets as well as successful ones.
        AddAssetsToReviewResponse response = (AddAssetsToReviewResponse)
                super.executeEjbMethod("addAssetsToReview", params);
        log.debug("<<<addAssetsToReview");
        return response;
    }

    /**
     * Method to add new assets to an existing review
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param selection        SelectionContext that defines the way
     *                         in which to select assets
     * @param session          SecuritySession
     * @return A list with AssetIdentifiers of the successfully added assets
     ** @throws BaseTeamsException
     */
    public java.util.List<AssetIdentifier> addAssetsToReview(TeamsIdentifier creativeReviewId,
                                                             SelectionContext selection, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>addAssetsToReview");
        Object[] params = {creativeReviewId, selection, session};
        // Same bean call as addAssetsToReviewReturnFailedIDs. Only the successful ids are kept,
        // and information about failed assets is dropped.
        AddAssetsToReviewResponse assetIds = (AddAssetsToReviewResponse)
                super.executeEjbMethod("addAssetsToReview", params);
        log.debug("<<<addAssetsToReview");
        // A null response from the bean would cause a NullPointerException here. The other variant
        // would simply return the null.
        return assetIds.getSuccessFullAssetIds();
    }

    /**
     * Method to remove assets from an existing review.
     *
     * @param creativeReviewId - TeamsIdentifier of the CreativeReview from which the assets
     *                         are to be removed.
     * @param assetIds         - List of AssetIdentifier that are to be removed from the review.
     * @param session          - SecuritySession
     * @throws BaseTeamsException
     */
    public void removeAssetsFromReview(TeamsIdentifier creativeReviewId, List<AssetIdentifier> assetIds,
                                       SecuritySession session) throws BaseTeamsException {
        log.debug(">>>removeAssetsFromReview");
        Object[] params = {creativeReviewId, assetIds, session};
        // Nothing is returned. Failures surface only as BaseTeamsException.
        super.executeEjbMethod("removeAssetsFromReview", params);
        log.debug("<<<removeAssetsFromReview");
    }

    /**
     * Modify the review properties.
     *
     * @param review  CreativeReview Object containing updated fields
     * @param session SecuritySession
     * @throws BaseTeamsException
     */
    public void updateReview(CreativeReview review, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>updateReview");
        Object[] params = {review, session};
        super.executeEjbMethod("updateReview", params);
        log.debug("<<<updateReview");
    }

    /**
     * Method to return a CreativeReview by its TeamsIdentifier.
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param reviewerRetrieval defines how to get the reviewers
     * @param session          SecuritySession
     * @return CreativeReview the review object
     ** @throws BaseTeamsException
     */
    public CreativeReview retrieveReviewById(TeamsIdentifier creativeReviewId,
                                             CreativeReviewConstants.REVIEWER_RETRIEVAL reviewerRetrieval,
                                             SecuritySession session) throws BaseTeamsException {
        log.debug(">>>retrieveReviewById");
        Object[] params = {creativeReviewId, reviewerRetrieval, session};
        CreativeReview review = (CreativeReview) super.executeEjbMethod("retrieveReviewById", params);
        log.debug("<<<retrieveReviewById");
        return review;
    }

    /**
     * Method to add a user to a review
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param userId           ID of the user to be added
     * @param dueDate            date at which the task for the review is due
     * @param roleId           TeamsNumberIdentifier of the role of the user to be added
     * @param isAdministrator  whether or not the user is an administrator for the review
     * @param session          SecuritySession
     * @return String conveying to the caller the outcome of adding the user to the review.
     ** @throws BaseTeamsException
     */
    public String addUserToReview(TeamsIdentifier creativeReviewId,
                                  UserIdentifier userId, Date dueDate, TeamsNumberIdentifier roleId,
                                  boolean isAdministrator, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>addUserToReview");
        // isAdministrator is autoboxed to Boolean in the Object array. Note that dueDate comes
        // before roleId here, unlike in updateReviewer.
        Object[] params = {creativeReviewId, userId, dueDate, roleId, isAdministrator, session};
        // The result is a message string from the bean and is passed to the caller unchanged.
        String returnMessage = (String) super.executeEjbMethod("addUserToReview", params);
        log.debug("<<<addUserToReview");
        return returnMessage;
    }

    /**
     * Method to add the collection of users specified to a review
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param reviewers        collection of Reviewer users to be added to the review
     * @param session          SecuritySession
     ** @throws BaseTeamsException
     */
    public void addUsersToReview(TeamsIdentifier creativeReviewId,
                                 List<Reviewer> reviewers, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>addUsersToReview");
        Object[] params = {creativeReviewId, reviewers, session};
        super.executeEjbMethod("addUsersToReview", params);
        log.debug("<<<addUsersToReview");
    }

    /**
     * Method to get a list of reviewers associated with a review
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param sortField        field by which to sort
     * @param isAscending      sort results in ascending if true, otherwise descending
     * @param session          SecuritySession
     * @return List containing Reviewers associated with the review
     ** @throws BaseTeamsException
     */
    public List<Reviewer> getReviewers(TeamsIdentifier creativeReviewId,
                                       String sortField, boolean isAscending, SecuritySession session)
            throws BaseTeamsException {
        // The initial null is always overwritten by the bean result, or the method exits by
        // exception.
        List<Reviewer> reviewerList = null;
        log.debug(">>>getReviewers");
        // isAscending is autoboxed to Boolean. sortField is passed through as given, so a null is
        // forwarded to the bean.
        Object[] params = {creativeReviewId, sortField, isAscending, session};
        // Unchecked generic cast. Only the List type is checked at runtime, and a wrong element
        // type shows up later as a ClassCastException where the elements are used.
        reviewerList = (List<Reviewer>) super.executeEjbMethod("getReviewers", params);
        log.debug("<<<getReviewers");
        return reviewerList;
    }

    /**
     * Method to get the review list for a user.
     *
     * @param userId - the user for which to retrieve reviews.
     *
     * @param reviewerRetrieval defines how to get a list of reviews
     *
     * @param adminFilter - filter for administrator
     *
     * @param role - role for which to filter by
     *
     * @param status - status for which to filter by
     *
     * @param userStatus - the user status with which to filter
     *
     * @param sortCriteriaForReview - Defines how to sort a the resulting ReviewList of Reviews
     * @param sortCriteriaForTask - Defines how to sort a the resulting ReviewList of Tasks
     *
     * @param showCompletedReviews - boolean whether or not to show completed reviews.
     *
     * @param showCompletedTasks - boolean whether or not to show completed tasks.
     *
     * @param startIndex - index of the first record in reviews to return
     * @param count - number of records to return
     *
     * @param session - SecuritySession
     *
     * @return ReviewList containing a list of Reviews, Reviewers, Assets, and Tasks
     * @throws BaseTeamsException if an error occurs
     */

    public ReviewList getReviews( UserIdentifier userId,
                                  CreativeReviewConstants.REVIEWER_RETRIEVAL reviewerRetrieval,
                                  CreativeReviewConstants.ADMIN_FILTER adminFilter,
                                  TeamsNumberIdentifier role,
                                  TeamsNumberIdentifier status,
                                  CreativeReviewConstants.TASK_STATUS_FILTER userStatus,
                                  CreativeReviewSortCriteria sortCriteriaForReview,
                                  CreativeReviewSortCriteria sortCriteriaForTask,
                                  boolean showCompletedReviews,
                                  boolean showCompletedTasks,
                                  Integer startIndex,
                                  Integer count,
                                  SecuritySession session)
            throws BaseTeamsException {

        log.debug(">>>getReviews");
        // Thirteen arguments in the bean's positional order. Swapping role and status, or the two
        // sort criteria, would still compile because they share a type. The two booleans are
        // autoboxed, and startIndex and count are Integer, so null values are forwarded as is.
        Object[] params = {userId, reviewerRetrieval, adminFilter, role, status, userStatus, sortCriteriaForReview,
                sortCriteriaForTask, showCompletedReviews, showCompletedTasks, startIndex, count, session};
        // The returned ReviewList is passed through without checks. It can be null if the bean
        // returns null.
        ReviewList reviews = (ReviewList) super.executeEjbMethod("getReviews", params);
        log.debug("<<<getReviews");
        return reviews;
    }


    /**
     * Method to retrieve a list of reviews by a ReviewRequestCriteria object.
     *
     * @param reviewRequestCriteria - ReviewRequestCriteria to specify how to retrieve Reviews
     * @param session               - SecuritySession
     * @return ReviewList
     * @throws BaseTeamsException when an error occurs
     */
    public ReviewList retrieveReviewsByCriteria(ReviewRequestCriteria reviewRequestCriteria,
                                                SecuritySession session) throws BaseTeamsException {
        log.debug(">>>retrieveReviewsByCriteria");
        Object[] params = {reviewRequestCriteria, session};
        // All filtering and paging is defined by the criteria object and applied by the bean.
        ReviewList reviews = (ReviewList) super.executeEjbMethod("retrieveReviewsByCriteria", params);
        log.debug("<<<retrieveReviewsByCriteria");
        return reviews;
    }

    /**
     * Method to send a message to a user about a review.
     *
     * @param userId           UserIdentifier of the user
     * @param creativeReviewId TeamsIdentifier of the review
     * @param type             MessageType defined by the CreativeReviewConstants
     * @param message          string to be sent
     * @param session          SecuritySession
     * @throws BaseTeamsException
     */
    public void sendMessage(UserIdentifier userId,
                            TeamsIdentifier creativeReviewId,
                            CreativeReviewConstants.MessageType type,
                            String message,
                            SecuritySession session) throws BaseTeamsException {
        log.debug(">>>sendMessage");
        // type selects the message kind defined in CreativeReviewConstants. The message text is
        // forwarded unchanged.
        Object[] params = {userId, creativeReviewId, type, message, session};
        super.executeEjbMethod("sendMessage", params);
        log.debug("<<<sendMessage");
    }

    /**
     * Retrieve the Reviewer information, of a user or group, for a specific review.
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param userId           UserIdentifier of the user
     * @param session          SecuritySession
     * @return Reviewer
     ** @throws BaseTeamsException
     */
    public Reviewer getReviewerForReview(TeamsIdentifier creativeReviewId,
                                         UserIdentifier userId,
                                         SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>getReviewerForReview");
        Object[] params = {creativeReviewId, userId, session};
        // The result can be null if the bean finds no reviewer. It is passed through.
        Reviewer user = (Reviewer) super.executeEjbMethod("getReviewerForReview", params);
        log.debug("<<<getReviewerForReview");
        return user;
    }

    /**
     * Method to return a list of assetIds that are part of a creative review
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param sortField        the field in which to sort by
     * @param isAscending      boolean whether the sort should be ascending or not
     * @param session          SecuritySession
     * @return List of Asset Ids to return
     ** @throws BaseTeamsException
     */
    public List<AssetIdentifier> getReviewAssets(TeamsIdentifier creativeReviewId,
                                                 String sortField, boolean isAscending,
                                                 SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getReviewAssets");
        Object[] params = {creativeReviewId, sortField, isAscending, session};
        // Unchecked cast, as in getReviewers. The element type is not verified here.
        List<AssetIdentifier> assetList = (List<AssetIdentifier>) super.executeEjbMethod("getReviewAssets", params);
        log.debug("<<<getReviewAssets");
        return assetList;
    }

    /**
     * Set the state of the review to be In-process
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param session          SecuritySession
     ** @throws BaseTeamsException
     */
    public void startReview(TeamsIdentifier creativeReviewId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>startReview");
        Object[] params = {creativeReviewId, session};
        // Only the review id and session are sent. The state change itself is done by the bean.
        super.executeEjbMethod("startReview", params);
        log.debug("<<<startReview");
    }

    /**
     * Complete a review task for a user and potentially the associated task
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param userId           User to complete the review
     * @param session          SecuritySession
     ** @throws BaseTeamsException
     */
    public void completeReviewTask(TeamsIdentifier creativeReviewId, UserIdentifier userId,
                                   SecuritySession session) throws BaseTeamsException {
        log.debug(">>>completeReviewTask");
        Object[] params = {creativeReviewId, userId, session};
        // userId names the user whose task is completed. It may differ from the session user, and
        // the bean decides whether that is allowed.
        super.executeEjbMethod("completeReviewTask", params);
        log.debug("<<<completeReviewTask");
    }

    /**
     * Decline a review task for a user and potentially the associated task.
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param userId           User to decline the review task
     * @param session          SecuritySession
     ** @throws BaseTeamsException
     */
    public void declineReviewTask(TeamsIdentifier creativeReviewId, UserIdentifier userId,
                                  SecuritySession session) throws BaseTeamsException {
        log.debug(">>>declineReviewTask");
        Object[] params = {creativeReviewId, userId, session};
        // Mirrors completeReviewTask with a different bean method and the same argument order.
        super.executeEjbMethod("declineReviewTask", params);
        log.debug("<<<declineReviewTask");
    }

    /**
     * Deletes the review specified.
     *
     * @param creativeReviewId - TeamsIdentifier of the review to delete.
     * @param session          - SecuritySession
     * @throws BaseTeamsException when an error is encountered
     */
    public void deleteReview(TeamsIdentifier creativeReviewId, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>deleteReview");
        Object[] params = {creativeReviewId, session};
        // Nothing is returned. Deleting happens entirely in the bean.
        super.executeEjbMethod("deleteReview", params);
        log.debug("<<<deleteReview");
    }

    /**
     * Method to remove a user or group from a review.
     *
     * @param creativeReviewId - TeamsIdentifier of the CreativeReview
     * @param userId           - UserIdentifier of the user to be removed from the review.
     * @param session          - SecuritySession for the logged in user.
     * @throws BaseTeamsException when an error is encountered
     */
    public void removeUserFromReview(TeamsIdentifier creativeReviewId, UserIdentifier userId,
                                     SecuritySession session) throws BaseTeamsException {
        log.debug(">>>removeUserFromReview");
        Object[] params = {creativeReviewId, userId, session};
        // Same argument order as completeReviewTask: review, user, session.
        super.executeEjbMethod("removeUserFromReview", params);
        log.debug("<<<removeUserFromReview");
    }

    /**
     * Updates a reviewer for a review.
     *
     * @param creativeReviewId - TeamsIdentifier of the CreativeReview for which to modify a Reviewer
     * @param userId           - UserIdentifier of the user to update
     * @param roleId           - TeamsNumberIdentifer of the role to set for the user modified.
     * @param dueDate            - The date at which the review and the associated task is due for the reviewer.
     * @param isAdministrator  - boolean whether or not this user should be an administrator of the review.
     * @param session          - SecuritySession for the logged in user.
     * @throws BaseTeamsException if an error occurs
     */
    public void updateReviewer(TeamsIdentifier creativeReviewId, UserIdentifier userId,
                               TeamsNumberIdentifier roleId, Date dueDate, boolean isAdministrator,
                               SecuritySession session) throws BaseTeamsException {
        log.debug(">>>updateReviewer");
        // Argument order is review, user, role, due date, administrator flag, session. This
        // differs from addUserToReview, where the due date precedes the role.
        Object[] params = {creativeReviewId, userId, roleId, dueDate, isAdministrator, session};
        super.executeEjbMethod("updateReviewer", params);
        log.debug("<<<updateReviewer");
    }

    /**
     * Closes the specified review.
     *
     * @param creativeReviewId - TeamsIdentifer of the CreativeReview to close
     * @param closingComments - the comments for closing the review
     * @param session - SecuritySession
     *
     * @return CloseReviewResult holding results from closing the review
     *
     * @throws BaseTeamsException
     */
    public CloseReviewResult closeReview(TeamsIdentifier creativeReviewId, String closingComments,
                            SecuritySession session) throws BaseTeamsException {
        log.debug(">>>closeReview");
        Object[] params = {creativeReviewId, closingComments, session};
        // closingComments is forwarded unchanged. The result object carries the outcome of the
        // close.
        CloseReviewResult closeReviewResult = (CloseReviewResult) super.executeEjbMethod("closeReview", params);
        log.debug("<<<closeReview");
        return closeReviewResult;
    }

    /**
     * Retrieves the approval status for a specified asset associated with a specified user and the review.
     *
     * @param creativeReviewId - TeamsIdentifer of the CreativeReview
     * @param userId - UserIdentifer of the user
     * @param assetId - AssetIdentifier of the asset
     * @param session - SecuritySession
     *
     * @return Map<Integer, ReviewAssetApprovalInfo> contains the approval statuses for
     * the specified asset associated with the specified user and review.
     *
     * @throws BaseTeamsException
     */
    public  java.util.Map<Integer, ReviewAssetApprovalInfo> getReviewAssetApprovalState(
                    TeamsIdentifier creativeReviewId, UserIdentifier userId,
                    AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getReviewAssetApprovalState");
        Object[] params = {creativeReviewId, userId, assetId, session};
        // Unchecked cast. The Integer keys and ReviewAssetApprovalInfo values are not verified at
        // runtime.
        java.util.Map<Integer, ReviewAssetApprovalInfo> statusMap = (Map<Integer, ReviewAssetApprovalInfo>)
                super.executeEjbMethod("getReviewAssetApprovalState", params);
        log.debug("<<<getReviewAssetApprovalState");
        return statusMap;
    }

    /**
     * Launches a reviewer for reviewing the assets associated with the specified review.
     *
     * @param creativeReviewId - TeamsIdentifier of the Review
     * @param session - SecuritySession
     * @return CreativeReviewLaunchObject used to launch a reviewer for the review.
     ** @throws BaseTeamsException - when an error occurs
     */
    public CreativeReviewLaunchObject reviewAssets(TeamsIdentifier creativeReviewId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>reviewAssets");
        CreativeReviewLaunchObject launchObjet = null;
        Object[] params = {creativeReviewId, session};
        // The initial null is always replaced by the bean result before it is returned.
        launchObjet = (CreativeReviewLaunchObject) super.executeEjbMethod("reviewAssets", params);
        log.debug("<<<reviewAssets");
        return launchObjet;
    }

    /**
     * Updates the approval status for a specified asset associated with a specified user and the review.
     *
     * @param creativeReviewId - TeamsIdentifer of the CreativeReview
     * @param userId - UserIdentifer of the user
     * @param proofFile - ProofFile which identifies the asset and the version.
     * @param approvalStatus - the new approval status to set for the asset and version.
     * @param comment - the comment being added to the asset and version.
     * @param session - SecuritySession
     *
     * @throws BaseTeamsException
     */
    public void updateReviewAssetApprovalStatus(TeamsIdentifier creativeReviewId,
                UserIdentifier userId, ProofFile proofFile, int approvalStatus, String comment,
                SecuritySession session) throws BaseTeamsException {
        log.debug(">>>updateReviewAssetApprovalStatus");
        // approvalStatus is an int and is autoboxed to Integer in the array.
        Object[] params = {creativeReviewId, userId, proofFile, approvalStatus, comment, session};
        // This is a separate bean method from setReviewAssetApprovalStatus, even though the two
        // take identical arguments.
        super.executeEjbMethod("updateReviewAssetApprovalStatus", params);
        log.debug("<<<updateReviewAssetApprovalStatus");
    }

    /**
     * Sets the approval status for a specified asset associated with a specified user and the review.
     *
     * @param creativeReviewId - TeamsIdentifer of the CreativeReview
     * @param userId - UserIdentifer of the user
     * @param proofFile - ProofFile which identifies the asset and the version.
     * @param approvalStatus - the new approval status to set for the asset and version.
     * @param comment - the comment being added to the asset and version.
     * @param session - SecuritySession
     *
     * @throws BaseTeamsException
     */
    public void setReviewAssetApprovalStatus(TeamsIdentifier creativeReviewId,
                UserIdentifier userId, ProofFile proofFile, int approvalStatus, String comment,
                SecuritySession session) throws BaseTeamsException {
        log.debug(">>>setReviewAssetApprovalStatus");
        Object[] params = {creativeReviewId, userId, proofFile, approvalStatus, comment, session};
        // Same arguments as updateReviewAssetApprovalStatus, but dispatched to the bean method
        // named setReviewAssetApprovalStatus.
        super.executeEjbMethod("setReviewAssetApprovalStatus", params);
        log.debug("<<<setReviewAssetApprovalStatus");
    }

    /**
     * Returns a proxy SecuritySession for the specified review.
     *
     * @param creativeReviewId - TeamsIdentifer of the CreativeReview
     * @param session -SecuritySession
     * @return - the proxy SecuritySession.
     *
     * @throws BaseTeamsException
     */
    public SecuritySession getProxySecuritySession (TeamsIdentifier creativeReviewId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getProxySecuritySession");
        Object[] params = {creativeReviewId, session};
        // Returns a session object obtained from the bean for this review, distinct from the
        // session passed in.
        SecuritySession proxySession = (SecuritySession) super.executeEjbMethod("getProxySecuritySession", params);
        log.debug("<<<getProxySecuritySession");
        return proxySession;
    }


    /**
     * Called to create a versions comparison.
     *
     * @param assetIds List of AssetIdentifier objects containing references to the versions being compared.
     * @param session SecuritySession
     * @return CreativeReviewLaunchObject which is the object used to launch the versions compare.
     ** @throws BaseTeamsException
     */
    public CreativeReviewLaunchObject createVersionComparison(List<AssetIdentifier> assetIds,SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>createVersionComparison");
        CreativeReviewLaunchObject launchObject = null;
        // The list of asset identifiers is passed as a single element of the params array, not
        // spread out.
        Object[] params = { assetIds, session };
        // The result is the object used to launch the comparison. It is not inspected here.
        launchObject = (CreativeReviewLaunchObject) super.executeEjbMethod("createVersionComparison", params);
        log.debug("<<<createVersionComparison");
        return launchObject;
    }

    /**
     * Returns every review type visible to the session. The list cast is unchecked.
     */
    public List<com.eldanex.creativereview.ReviewType> getAllReviewTypes(SecuritySession session) throws BaseTeamsException{
        log.debug(">>>getAllReviewTypes");
        List<com.eldanex.creativereview.ReviewType> reviewTypes = null;
        Object[] params = { session };
        reviewTypes = (List<com.eldanex.creativereview.ReviewType>) super.executeEjbMethod("getAllReviewTypes", params);
        log.debug("<<<getAllReviewTypes");
        return reviewTypes;
    }


    /**
     * Returns every review priority. The list cast is unchecked.
     */
    public List<com.eldanex.creativereview.ReviewPriority> getAllReviewPriorities(SecuritySession session) throws BaseTeamsException{
        log.debug(">>>getAllReviewPriorities");
        List<com.eldanex.creativereview.ReviewPriority> reviewPriorities = null;
        Object[] params = { session };
        reviewPriorities = (List<com.eldanex.creativereview.ReviewPriority>) super.executeEjbMethod("getAllReviewPriorities", params);
        log.debug("<<<getAllReviewPriorities");
        return reviewPriorities;
    }


    /**
     * Returns every review status. The list cast is unchecked.
     */
    public List<com.eldanex.creativereview.ReviewStatus> getAllReviewStatuses(SecuritySession session) throws BaseTeamsException{
        log.debug(">>>getAllReviewStatuses");
        List<com.eldanex.creativereview.ReviewStatus> reviewStatus = null;
        Object[] params = { session };
        reviewStatus = (List<com.eldanex.creativereview.ReviewStatus>) super.executeEjbMethod("getAllReviewStatuses", params);
        log.debug("<<<getAllReviewStatuses");
        return reviewStatus;
    }


    /**
     * Returns every reviewer role. The list cast is unchecked.
     */
    public List<com.eldanex.creativereview.ReviewerRole> getAllReviewerRoles(SecuritySession session) throws BaseTeamsException{
        log.debug(">>>getAllReviewerRoles");
        List<com.eldanex.creativereview.ReviewerRole> reviewerRoles = null;
        Object[] params = { session };
        reviewerRoles = (List<com.eldanex.creativereview.ReviewerRole>) super.executeEjbMethod("getAllReviewerRoles", params);
        log.debug("<<<getAllReviewerRoles");
        return reviewerRoles;
    }

    /**
     * Retrieve the review thumbnail.
     *
     * @param creativeReviewId - CreativeReview identifer
     * @param session - SecuritySession for the logged in user.
     ** @throws BaseTeamsException if an error occurs
     * @return ContentInfo of the review thumbnail
     */
    public ContentInfo getReviewThumbnail(TeamsIdentifier creativeReviewId, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>getReviewThumbnail");
        Object[] params = {creativeReviewId, session};
        // The result can be null if the bean returns none, and it is passed through.
        ContentInfo thumbnail = (ContentInfo) super.executeEjbMethod("getReviewThumbnail", params);
        log.debug("<<<getReviewThumbnail");
        return thumbnail;
    }

    /**
     * Set the review thumbnail to the thumbnail from the asset passed in.
     *
     * @param creativeReviewId - CreativeReview identifier
     * @param assetId -  Asset identifier
     * @param session - SecuritySession for the logged in user.
     ** @throws BaseTeamsException if an error occurs
     */
    public void setReviewThumbnail(TeamsIdentifier creativeReviewId, TeamsIdentifier assetId, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>setReviewThumbnail");
        Object[] params = {creativeReviewId, assetId, session};
        // The bean result is cast to ContentInfo, so any other returned type raises
        // ClassCastException even though the value is not returned.
        ContentInfo thumbnail = (ContentInfo) super.executeEjbMethod("setReviewThumbnail", params);
        log.debug("<<<setReviewThumbnail");
    }

    /**
     * Returns a map keyed by TeamsIdentifier with String values, for the given asset. Its order
     * depends on the map the bean returns.
     */
    public  java.util.Map<TeamsIdentifier, String> getReviewHistory(TeamsIdentifier assetId, CreativeReviewSortCriteria sortCriteriaForReview,
                                                     SecuritySession session) throws BaseTeamsException{
        log.debug(">>>getReviewHistory");
        Object[] params = {assetId, sortCriteriaForReview, session};
        // Unchecked map cast. Key and value types are not verified here.
        java.util.Map<TeamsIdentifier, String> reviewList = (Map<TeamsIdentifier, String>)super.executeEjbMethod("getReviewHistory", params);
        log.debug("<<<getReviewHistory");
        return reviewList;

    }

    /**
     * Add the users of a quicklist to the review and set their dueDate
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param quickListId TeamsIdentifier of the quicklist whose users are to be added to the review
     * @param dueDate date at which the task for the review is due
     * @param session  SecuritySession
     * @throws BaseTeamsException
     */
    public void addQuickListUsersToReview(TeamsIdentifier creativeReviewId, TeamsIdentifier quickListId, Date dueDate,
                                   SecuritySession session) throws BaseTeamsException{
        log.debug(">>>addQuickListUsersToReview");
        // dueDate is applied to every user added from the quick list.
        Object[] params = {creativeReviewId, quickListId,dueDate,session};
        super.executeEjbMethod("addQuickListUsersToReview", params);
        log.debug("<<<addQuickListUsersToReview");
    }
    
    /**
     * Method to reopen a review task for a user
     *
     * @param creativeReviewId TeamsIdentifier of the review
     * @param userId UserIdentifier of the user
     * @param session  SecuritySession
     * @throws BaseTeamsException
     */
    public void reopenReviewTask(TeamsIdentifier creativeReviewId,UserIdentifier userId, 
    							SecuritySession session) throws BaseTeamsException{
        log.debug(">>>reopenReviewTask");
        // Reopens the task for the given user. Argument order is review, user, session.
        Object[] params = {creativeReviewId, userId,session};
        super.executeEjbMethod("reopenReviewTask", params);
        log.debug("<<<reopenReviewTask");
    }

    /**
     * Method to reopen a closed review
     * 
     * @param creativeReviewId TeamsIdentifier of the review
     * @param session SecuritySession
     * @throws BaseTeamsException
     */
    public void reopenReview(TeamsIdentifier creativeReviewId,SecuritySession session) throws BaseTeamsException{
        log.debug(">>>reopenReview");
        Object[] params = {creativeReviewId, session};
        // Only the review id and session are sent. The bean handles the state change.
        super.executeEjbMethod("reopenReview", params);
        log.debug("<<<reopenReview");	
    }
    
}
