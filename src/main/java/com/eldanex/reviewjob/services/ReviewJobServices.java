package com.eldanex.reviewjob.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.AssetList;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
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
import com.eldanex.reviewjob.interfaces.ReviewJobService;
import com.eldanex.reviewjob.interfaces.ReviewJobServiceLocal;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client services used to access ReviewJob remote methods.
 */
public class ReviewJobServices extends BaseServices
{
   private static final Log log = LogFactory.getLog(ReviewJobServices.class);
   /**
    * Created eagerly when the class loads, so getInstance never returns null and needs no locking.
    */
   private static final ReviewJobServices _instance = new ReviewJobServices();

   /**
    * Private constructor to enforce singleton.
    */
   private ReviewJobServices()
   {
      // Hands the local and remote ReviewJob service interfaces to BaseServices. Every
      // executeEjbMethod call below names a method of that service by string.
      super(ReviewJobServiceLocal.class, ReviewJobService.class);
   }

   /**
    * Provides access to the singleton instance of this class.
    *
    * @return The singleton instance.
    */
   public static final ReviewJobServices getInstance()
   {
      // The same instance is returned to every caller, so this class keeps no per-caller state.
      // Each call's caller is identified only by the SecuritySession argument.
      return _instance;
   }

   /**
    * Creates a new Review Job.
    *
    * @param reviewJob New job to add.
    * @param session User's security session.
    * @return New job's ID upon success.
    * @throws BaseTeamsException Create error.
    */
   public TeamsIdentifier createReviewJob(ReviewJob reviewJob,
         SecuritySession session) throws BaseTeamsException
   {
      TeamsIdentifier id = null;

      log.debug(">>>createReviewJob");

      // The params order is passed positionally with the method name, so it must match the remote
      // createReviewJob signature. Reordering the elements changes which value each remote
      // parameter receives.
      Object[] params = {reviewJob, session};      
      // If executeEjbMethod throws, the exception propagates and the closing debug line is not
      // written. This holds for every method in this class.
      id = (TeamsIdentifier) super.executeEjbMethod("createReviewJob", params);

      log.debug("<<<createReviewJob");

      return id;
   }
   
   /**
    * Duplicates a review job based on the user-defined duplication data.
    * 
    * @param reviewJobId ID of review job to copy.
    * @param copyData New copy job's duplication settings.
    * @param session User's security session.
    * @return Returns copy job upon success.
    * @throws BaseTeamsException Duplication error.
    */
   public ReviewJob duplicateReviewJob(TeamsIdentifier reviewJobId,
         ReviewJobCopyData copyData, SecuritySession session) throws BaseTeamsException
   {
      ReviewJob newReviewJob = null;
      
      log.debug(">>>duplicateReviewJob");
      
      Object[] params = {reviewJobId, copyData, session};      
      newReviewJob = (ReviewJob)super.executeEjbMethod("duplicateReviewJob", params);
      
      log.debug("<<<duplicateReviewJob");
      
      return newReviewJob;
   }

   /**
    * Updates an existing Review Job.
    *
    * @param reviewJobId ID of the Review Job to be modified.
    * @param editData Updated data for the Review Job.
    * @param session User's security session.
    * @return Returns the ID of the updated job.
    * @throws BaseTeamsException Update error.
    */
   public TeamsIdentifier updateReviewJob(TeamsIdentifier reviewJobId,
      ReviewJobEditData editData, SecuritySession session)
         throws BaseTeamsException
   {
      TeamsIdentifier id = null;
      
      log.debug(">>>updateReviewJob");

      Object[] params = {reviewJobId, editData, session};
      id = (TeamsIdentifier)super.executeEjbMethod("updateReviewJob", params);      
      
      log.debug("<<<updateReviewJob");

      return id;
   }

   /**
    * Retrieves a review job.
    *
    * @param reviewJobId ID of the review job object to retrieve.
    * @param participantRetrievalFlag Specifies which participants are retrieved.
    * @param retrieveTaskSummary Task summary information is returned if true.
    * @param retrieveParticipantTaskSummaries Returns task summaries for all the tasks assigned to each participant in the job.
    * @param session User's security session.
    * @return Returns a review job object upon success.
    * @throws BaseTeamsException Retrieval error.
    */
   public ReviewJob retrieveReviewJobById(TeamsIdentifier reviewJobId,
      ReviewJobConstants.PARTICIPANT_RETRIEVAL participantRetrievalFlag,
      boolean retrieveTaskSummary, 
      boolean retrieveParticipantTaskSummaries, 
      SecuritySession session) throws BaseTeamsException
   {
      ReviewJob reviewJob = null;

      log.debug(">>>retrieveReviewJobById");

      // The two booleans are autoboxed to Boolean to fit the Object array.
      Object[] params = {reviewJobId, participantRetrievalFlag, retrieveTaskSummary, retrieveParticipantTaskSummaries, session};
      reviewJob = (ReviewJob)super.executeEjbMethod("retrieveReviewJobById", params);      
      
      log.debug("<<<retrieveReviewJobById");

      return reviewJob;
   }

   /**
    * Retrieves review jobs based on the specified criteria.
    *
    * @param criteria Criteria by which review jobs should be retrieved.
    * @param session User's security session.
    * @return The review job list meeting the requested criteria.
    * @throws BaseTeamsException Retrieval error.
    */
   public ReviewJobList retrieveReviewJobsByCriteria(
         ReviewJobRequestCriteria criteria, SecuritySession session)
         throws BaseTeamsException
   {
      ReviewJobList reviewJobList = null;

      log.debug(">>>retrieveReviewJobsByCriteria");

      Object[] params = {criteria, session};      
      reviewJobList = (ReviewJobList)super.executeEjbMethod("retrieveReviewJobsByCriteria", params);      

      log.debug("<<<retrieveReviewJobsByCriteria");

      return reviewJobList;
   }

   /**
    * Retrieves a list of user roles.
    * 
    * @param session User's security session.
    * @return A list of review job roles.
    * @throws BaseTeamsException Retrieval error.
    */
   public List<ReviewJobRole> getAllUserRoles(SecuritySession session)
      throws BaseTeamsException
   {
      List<ReviewJobRole> userRoleList = null;

      log.debug(">>>getAllUserRoles");

      Object[] params = {session};
      // The cast to a raw List is unchecked, so element types are not verified here. A wrong
      // element type surfaces only when a caller reads an element as ReviewJobRole.
      userRoleList = (List)super.executeEjbMethod("getAllUserRoles", params);
      
      log.debug("<<<getAllUserRoles");

      return userRoleList;
   }

   /**
    * Retrieves a list of review job priority settings.
    *
    * @param session User's security session.
    * @return Returns a list of review job priority object settings.
    * @throws BaseTeamsException Retrieval error.
    */
   public List<ReviewJobPriority> getAllReviewJobPriorities(
         SecuritySession session) throws BaseTeamsException
   {
      List<ReviewJobPriority> reviewJobPriorityList = null;

      log.debug(">>>getAllReviewJobPriorities");

      Object[] params = {session};
      // The raw List cast is unchecked, so elements are typed as ReviewJobPriority only by
      // assignment.
      reviewJobPriorityList = (List)super.executeEjbMethod("getAllReviewJobPriorities", params);      
      
      log.debug("<<<getAllReviewJobPriorities");

      return reviewJobPriorityList;
   }

   /**
    * Retrieves a list of review job status settings.
    *
    * @param session User's security session.
    * @return Returns a list of review job status object settings.
    * @throws BaseTeamsException Retrieval error.
    */
   public List<ReviewJobStatus> getAllReviewJobStatuses(SecuritySession session)
         throws BaseTeamsException
   {
      List<ReviewJobStatus> reviewJobStatusList = null;

      log.debug(">>>getAllReviewJobStatuses");

      Object[] params = {session};
      // The raw List cast is unchecked, so elements are typed as ReviewJobStatus only by
      // assignment.
      reviewJobStatusList = (List)super.executeEjbMethod("getAllReviewJobStatuses", params);      
      
      log.debug("<<<getAllReviewJobStatuses");

      return reviewJobStatusList;
   }
   
   /**
    * Retrieves a list of all review job task status settings.
    * 
    * @param session User's security session.
    * @return Returns a list of review task status settings.
    * @throws BaseTeamsException  Retrieval error.
    */
   public List<ReviewJobTaskStatus> getAllTaskStatuses(SecuritySession session) throws BaseTeamsException
   {
      List<ReviewJobTaskStatus> taskStatusList = null;
            
      log.debug(">>>getAllTaskStatuses");

      Object[] params = {session};
      // The raw List cast is unchecked, so elements are typed as ReviewJobTaskStatus only by
      // assignment.
      taskStatusList = (List)super.executeEjbMethod("getAllTaskStatuses", params);      
      
      log.debug("<<<getAllReviewStatuses");
      
      return taskStatusList;      
   }

   /**
    * Retrieves a list of review job type settings.
    *
    * @param session User's security session.
    * @return List of review job type settings.
    * @throws BaseTeamsException Retrieval error.
    */
   public List<ReviewJobType> getAllReviewJobTypes(SecuritySession session)
         throws BaseTeamsException
   {
      List<ReviewJobType> reviewJobTypeList = null;

      log.debug(">>>getAllReviewJobTypes");

      Object[] params = {session};
      // The raw List cast is unchecked, so elements are typed as ReviewJobType only by assignment.
      reviewJobTypeList = (List)super.executeEjbMethod("getAllReviewJobTypes", params);     
      
      log.debug("<<<getAllReviewJobTypes");

      return reviewJobTypeList;
   }
   
   /**
    * Retrieves a list of all review task types.
    * 
    * @param session User's security session.
    * @return Returns a list of review task types.
    * @throws BaseTeamsException  Retrieval error.
    */
   public List<ReviewJobTaskType> getAllTaskTypes(SecuritySession session) throws BaseTeamsException
   {
      List<ReviewJobTaskType> taskTypeList = null;
            
      log.debug(">>>getAllTaskTypes");

      Object[] params = {session};
      // The raw List cast is unchecked, so elements are typed as ReviewJobTaskType only by
      // assignment.
      taskTypeList = (List)super.executeEjbMethod("getAllTaskTypes", params);      
      
      log.debug("<<<getAllTaskTypes");
      
      return taskTypeList;      
   }   
   
   /**
    * Retrieves a list of all the asset approval states.
    * 
    * @param session User's security session.
    * @return Returns a list of asset approval state settings.
    * @throws BaseTeamsException  Retrieval error.
    */   
   public List<ReviewJobAssetApprovalState> getAllAssetApprovalStates(SecuritySession session) throws BaseTeamsException
   {
      List<ReviewJobAssetApprovalState> assetApprovalStateList = null;
            
      log.debug(">>>getAllAssetApprovalStates");

      Object[] params = {session};
      // The raw List cast is unchecked, so elements are typed as ReviewJobAssetApprovalState only
      // by assignment.
      assetApprovalStateList = (List)super.executeEjbMethod("getAllAssetApprovalStates", params);      
      
      log.debug("<<<getAllAssetApprovalStates");
      
      return assetApprovalStateList;      
   }

   /**
    * Adds a list of participants to a specified Review Job.
    *
    * @param reviewJobId ID of review job to receive new participants.
    * @param participantList List of participants to add.
    * @param session User's security session.
    * @return Returns the results of the update operation.
    * @throws BaseTeamsException Assignment error.
    */
   public ReviewJobResult addParticipantsToReviewJob(
      TeamsIdentifier reviewJobId,
      List<ReviewJobParticipant> participantList,
      SecuritySession session) throws BaseTeamsException
   {
      ReviewJobResult result = null;

      log.debug(">>>addParticipantsToReviewJob");

      Object[] params = {reviewJobId, participantList, session};
      result = (ReviewJobResult)super.executeEjbMethod("addParticipantsToReviewJob", params);   
      
      log.debug("<<<addParticipantsToReviewJob");

      return result;
   }
   
   /**
    * Adds a list of users from a quick list into the participant list.
    * 
    * @param reviewJobId ID of the review job that owns the participant list.
    * @param quickListId ID of quick list to use to populate participants.
    * @param session User's security session.
    * @return Result of add operation.
    * @throws BaseTeamsException Add error.
    */
   public ReviewJobResult addQuickListUsersToReviewJob(
      TeamsIdentifier reviewJobId,
      TeamsIdentifier quickListId,
      SecuritySession session) throws BaseTeamsException
   {
      ReviewJobResult result = null;
      
      log.debug(">>>addQuickListUsersToReviewJob");
      
      Object[] params = {reviewJobId, quickListId, session};
      result = (ReviewJobResult)super.executeEjbMethod("addQuickListUsersToReviewJob", params);      
      
      log.debug("<<<addQuickListUsersToReviewJob");
      
      return result;
   }

   /**
    * Updates a Review Job participant.
    *
    * @param reviewJobId ID of review job owning participant on which to
    * replace stored participant data.
    * @param participant New participant data.
    * @param session User's security session.
    * @throws BaseTeamsException Update error.
    */
   public void updateParticipant(TeamsIdentifier reviewJobId,
      ReviewJobParticipant participant, SecuritySession session)
         throws BaseTeamsException
   {
      log.debug(">>>updateParticipant");

      Object[] params = {reviewJobId, participant, session};
      super.executeEjbMethod("updateParticipant", params);      
      
      log.debug("<<<updateParticipant");
   }

   /**
    * Removes a participant from a review job.
    *
    * @param reviewJobId ID of review job owning participant to remove.
    * @param userId ID of user to remove.
    * @param session User's security session.
    * @throws BaseTeamsException Remove error.
    */
   public void removeParticipant(TeamsIdentifier reviewJobId,
         UserIdentifier userId, SecuritySession session)
         throws BaseTeamsException
   {
	  
      log.debug(">>>removeParticipant");

      Object[] params = {reviewJobId, userId, session};
      super.executeEjbMethod("removeParticipant", params);   
      
      log.debug("<<<removeParticipant");
   }
   
   /**
    * Removes a list of participants from a review job.
    * 
    * @param reviewJobId ID of review job to remove the users from.
    * @param userIdList List of users to remove.
    * @param session User's security session.
    * @return Result of operation.
    * @throws BaseTeamsException Removal error.
    */
   public ReviewJobResult removeParticipantList(
      TeamsIdentifier reviewJobId,
      List<UserIdentifier> userIdList,
      SecuritySession session) throws BaseTeamsException
   {
      ReviewJobResult result = null;
      
      log.debug(">>>removeParticipantList");
      
      Object[] params = {reviewJobId, userIdList, session};
      result = (ReviewJobResult)super.executeEjbMethod("removeParticipantList", params);      
      
      log.debug("<<<removeParticipantList");
      
      return result;
   }

   /**
    * Retrieves a participant of a review job.
    *
    * @param reviewJobId ID of review job owning participant to retrieve.
    * @param participantId ID of participant to retrieve.
    * @param retrieveTaskSummary Task summary information is returned if true.
    * @param session User's security session.
    * @return The specified review job participant.
    * @throws BaseTeamsException Retrieve error.
    */
   public ReviewJobParticipant retrieveParticipantById(
         TeamsIdentifier reviewJobId, UserIdentifier participantId,
         boolean retrieveTaskSummary, SecuritySession session)
         throws BaseTeamsException
   {
      ReviewJobParticipant participant = null;

      log.debug(">>>retrieveParticipantById");

      Object[] params = {reviewJobId, participantId, retrieveTaskSummary, session};
      participant = (ReviewJobParticipant)super.executeEjbMethod("retrieveParticipantById", params);   
      
      log.debug("<<<retrieveParticipantById");

      return participant;
   }

   /**
    * Retrieves participants of a review job.
    *
    * @param reviewJobId ID of review job owning participants to retrieve.
    * @param taskId ID of a task owned by the job. Used to retrieve participants
    * assigned to a specific task.
    * @param sortField Field by which the list is sorted.
    * @param sortAscending Specifies list is sorted in ascending order.
    * @param retrieveTaskSummaries Task summary information is returned if true.
    * @param session User's security session.
    * @return List of participants.
    * @throws BaseTeamsException Retrieval error.
    */
   public List<ReviewJobParticipant> retrieveParticipantList(
         TeamsIdentifier reviewJobId, Integer taskId,
         ReviewJobConstants.PARTICIPANT_SORT_FIELD sortField,
         boolean sortAscending, boolean retrieveTaskSummaries,
         SecuritySession session)
         throws BaseTeamsException
   {
      List<ReviewJobParticipant> participantList = null;

      log.debug(">>>retrieveParticipantList");

      // taskId is an Integer rather than a TeamsIdentifier, and a null value is placed in the
      // array as is. sortAscending and retrieveTaskSummaries are autoboxed.
      Object[] params = {reviewJobId, taskId, sortField, sortAscending, retrieveTaskSummaries, session};
      // The raw List cast is unchecked, so participant element types are not verified here.
      participantList = (List)super.executeEjbMethod("retrieveParticipantList", params);   
      
      log.debug("<<<retrieveParticipantList");

      return participantList;
   }

   /**
    * Adds one or more assets to a review job.
    * 
    * @param reviewJobId ID of review job to receive assets.
    * @param selection Assets to associate with review job.
    * @param session User's security session.
    * @return Update result.
    * @throws BaseTeamsException Update error.
    */
   public ReviewJobResult addAssetsToReviewJob(TeamsIdentifier reviewJobId,
         SelectionContext selection, SecuritySession session)
      throws BaseTeamsException
   {
      ReviewJobResult result = null;

      log.debug(">>>addAssetsToReviewJob");

      Object[] params = {reviewJobId, selection, session};
      result = (ReviewJobResult)super.executeEjbMethod("addAssetsToReviewJob", params);   
      
      log.debug("<<<addAssetsToReviewJob");

      return result;
   }

   /**
    * Removes one or more assets from a review job.
    *
    * @param reviewJobId ID of review job from which assets are removed.
    * @param selection result set to perform the operation on
    * @param session User's security session.
    * @return Update result.
    * @throws BaseTeamsException Update error.
    */
   public ReviewJobResult removeAssetsFromReviewJob(TeamsIdentifier reviewJobId,
         SelectionContext selection, SecuritySession session)
      throws BaseTeamsException
   {
      ReviewJobResult result = null;

      log.debug(">>>removeAssetsFromReviewJob");

      List<AssetIdentifier> assetIdList = null;
      // assetIdList is always null here, but the slot is kept so the array has the same four
      // positions as the List overload below. Both overloads call the same remote method, and in
      // each one exactly one of the asset list and the selection is set.
      Object[] params = {reviewJobId, assetIdList, selection, session};
      result = (ReviewJobResult)super.executeEjbMethod("removeAssetsFromReviewJob", params);   
      
      log.debug("<<<removeAssetsFromReviewJob");

      return result;
   }

   /**
    * Removes one or more assets from a review job.
    * 
    * @param reviewJobId ID of review job from which assets are removed.
    * @param assetIdList List of unversioned asset IDs.
    * @param session User's security session.
    * @return Update result.
    * @throws BaseTeamsException Update error.
    */
   public ReviewJobResult removeAssetsFromReviewJob(TeamsIdentifier reviewJobId,
         List<AssetIdentifier> assetIdList, SecuritySession session)
      throws BaseTeamsException
   {
      ReviewJobResult result = null;

      log.debug(">>>removeAssetsFromReviewJob");

      SelectionContext selection = null;
      // selection is always null here so that this overload and the SelectionContext overload
      // above build the same four-slot array for "removeAssetsFromReviewJob". Keep the order
      // reviewJobId, assetIdList, selection, session in both.
      Object[] params = {reviewJobId, assetIdList, selection, session};
      result = (ReviewJobResult)super.executeEjbMethod("removeAssetsFromReviewJob", params);   
      
      log.debug("<<<removeAssetsFromReviewJob");

      return result;
   }

   /**
    * Retrieves assets associated with a review job.
    * 
    * @param reviewJobId ID of review job owning assets to retrieve.
    * @param sortField Field locator.
    * @param isAscending True If entries should be returned in ascending order.
    * @param includeAllVersions If true then all versions of all assets are
    * returned.
    * @param session User's security session.
    * @return Asset ID list of review job assets.
    * @throws BaseTeamsException Retrieval error.
    */
   public List<AssetIdentifier> retrieveReviewJobAssetIdList(
         TeamsIdentifier reviewJobId, String sortField, boolean isAscending,
         boolean includeAllVersions, SecuritySession session)
         throws BaseTeamsException
   {
      List<AssetIdentifier> assetIdList = null;
      
      log.debug(">>>retrieveReviewJobAssetIdList");

      // sortField is a plain String passed through unchanged. The two booleans are autoboxed.
      Object[] params = {reviewJobId, sortField, isAscending, includeAllVersions, session};
      // The raw List cast is unchecked, so AssetIdentifier element types are not verified here.
      assetIdList = (List)super.executeEjbMethod("retrieveReviewJobAssetIdList", params);      
      
      log.debug("<<<retrieveReviewJobAssetIdList");

      return assetIdList;
   }
   
   /**
    * Retrieves ReviewJobAssets associated with a review job.
    * 
    * @param reviewJobId The review job from which assets should be retrieved 
    * @param selection Populated SelectionContext specifying asset results to be returned
    * @param dataRequest Defines the asset data to be populated for returned assets
    * @param startIndex Index of the first asset to return
    * @param count Number of assets to return
    * @param session security session of calling user
    * @return The requested review job assets
    * @throws BaseTeamsException Retrieval error.
    */
   public AssetList retrieveReviewJobAssetList(
      TeamsIdentifier reviewJobId,
      SelectionContext selection,
      AssetDataLoadRequest dataRequest,
      Long startIndex,
      Long count,
      SecuritySession session)
      throws BaseTeamsException
   {
      AssetList rvJobAssetList = null;
      
      log.debug(">>>retrieveReviewJobAssetList");
      
      // startIndex and count are Long objects, so a null is forwarded as null rather than failing
      // on unboxing in this method.
      Object[] params = {reviewJobId, selection, dataRequest,startIndex, count, session};
      rvJobAssetList = (AssetList) super.executeEjbMethod("retrieveReviewJobAssetList", params);
      
      log.debug("<<<retrieveReviewJobAssetList");
      
      return rvJobAssetList;      
   }

   /**
    * Returns a review job proxy session which has read access to the job's assets.
    * 
    * @param reviewJobId ID of review job on which to elevate access.
    * @param session User's security session.
    * @return Elevated security session.
    * @throws BaseTeamsException Function error.
    */
   public SecuritySession getProxySecuritySession(
      TeamsIdentifier reviewJobId, SecuritySession session)
      throws BaseTeamsException
   {
      SecuritySession proxySession = null;
      
      log.debug(">>>getProxySecuritySession");

      Object[] params = {reviewJobId, session};
      // The returned session is a separate proxy session scoped to this review job's assets.
      // Callers choose which session to pass to later calls.
      proxySession = (SecuritySession)super.executeEjbMethod("getProxySecuritySession", params);      
      
      log.debug("<<<getProxySecuritySession");

      return proxySession;
   }

   /**
    * Creates a new review job task.
    * 
    * @param newTask New task to add to review job.
    * @param selection assets related to review task
    * @param session User's security session
    * @return Task creation result
    * @throws BaseTeamsException
    */
   public ReviewJobResult createReviewJobTask(
         ReviewJobTask newTask,
         SelectionContext selection,
         SecuritySession session)
         throws BaseTeamsException
   {
      ReviewJobResult newTaskResult = null;
      
      log.debug(">>>createReviewJobTask");
      
      Object[] params = {newTask, selection, session};      
      newTaskResult = (ReviewJobResult)super.executeEjbMethod("createReviewJobTask", params);
      
      log.debug("<<<createReviewJobTask");
      
      return newTaskResult;
   }
   
   /**
    * Creates and assigns a new review job task to a list of participants.
    * 
    * @param newTask New task to assign to participants.
    * @param participantIdList List of participants who will be assigned the new task.
    * @param selection Optional list of assets that will be automatically associated
    * with the created tasks.
    * @param session User's security session.
    * @return Task assignment results.
    * @throws BaseTeamsException 
    */
   public ReviewJobResult createReviewJobTasksForUserList(
      ReviewJobTask newTask,
      List<UserIdentifier> participantIdList,
      SelectionContext selection,
      SecuritySession session) throws BaseTeamsException
   {
      ReviewJobResult result = null;
      
      log.debug(">>>createReviewJobTasksForUserList");
      
      // selection is optional according to the javadoc above and is forwarded unchanged, including
      // when it is null.
      Object[] params = {newTask, participantIdList, selection, session};      
      result = (ReviewJobResult)super.executeEjbMethod("createReviewJobTasksForUserList", params);
      
      log.debug("<<<createReviewJobTasksForUserList");
      
      return result;
   }
   
   /**
    * Updates a review task with new data.
    * 
    * @param reviewTaskId ID of review task to modify.
    * @param editData Update data.
    * @param session User's security session.
    * @return Task ID.
    * @throws BaseTeamsException Update error.
    */
   public TeamsIdentifier updateReviewJobTask(
         TeamsIdentifier reviewTaskId,
         ReviewJobTaskEditData editData,
         SecuritySession session)
         throws BaseTeamsException
   {
      TeamsIdentifier result = null;

      log.debug(">>>updateReviewJobTask");

      Object[] params = {reviewTaskId, editData, session};      
      result = (TeamsIdentifier)super.executeEjbMethod("updateReviewJobTask", params);
      
      log.debug("<<<updateReviewJobTask");

      return result;
   }

   /**
    * Retrieves tasks that meet the specified criteria.
    *
    * @param criteria Criteria by which tasks should be retrieved.
    * @param session User's security session.
    * @return The review task list meeting the requested criteria.
    * @throws BaseTeamsException Retrieval error.
    */
   public ReviewJobTaskList retrieveTaskListByCriteria(
      ReviewJobTaskRequestCriteria criteria, SecuritySession session)
      throws BaseTeamsException
   {
      ReviewJobTaskList taskList = null;

      log.debug(">>>retrieveTaskListByCriteria");

      Object[] params = {criteria, session};      
      taskList = (ReviewJobTaskList)super.executeEjbMethod("retrieveTaskListByCriteria", params);
      
      log.debug("<<<retrieveTaskListByCriteria");

      return taskList;
   }

   /**
    * Deletes a list of tasks.
    *
    * @param reviewJobId ID of review job owning the tasks
    * @param taskIdList List of tasks to delete
    * @param session User's security session.
    * @return the result of the task remove operation
    * @throws BaseTeamsException Deletion error.
    */
   public ReviewJobResult deleteReviewJobTasks(
         TeamsIdentifier reviewJobId,
         List<TeamsIdentifier> taskIdList,
         SecuritySession session)
         throws BaseTeamsException
   {
      ReviewJobResult result = null;
      
      log.debug(">>>deleteReviewJobTasks");

      Object[] params = {reviewJobId, taskIdList, session};
      result = (ReviewJobResult)super.executeEjbMethod("deleteReviewJobTasks", params);      
      
      log.debug("<<<deleteReviewJobTasks");
      
      return result;
   }

   /**
    * Gets the list of review jobs that contain the given asset.
    * @param assetId ID of the asset
    * @param sortCriteria sort order of the returned jobs
    * @param startIndex start return the list from the record at this index
    * @param count the maximum number of jobs to return
    * @param participantFilter specifies which participants are retrieved
    * @param retrieveTaskSummaries if true, return populated task summary information for each job.
    * @param retrieveParticipantTaskSummaries if true, return populated participant task summary information for each participant assigned to the job.
    * @param session User's security session.
    * @return The list of review jobs containing the given asset.
    * @throws BaseTeamsException
    */
   public ReviewJobList getAssetReviewJobHistory (
      AssetIdentifier assetId,
      ReviewJobSortCriteria sortCriteria,
      int startIndex,
      int count,
      ReviewJobConstants.PARTICIPANT_RETRIEVAL participantFilter, 
      boolean retrieveTaskSummaries, 
      boolean retrieveParticipantTaskSummaries,
      SecuritySession session)
      throws BaseTeamsException
   {   
      ReviewJobList reviewJobList = null;

      log.debug(">>>getAssetReviewJobHistory");

      // startIndex and count are primitive ints autoboxed to Integer. Unlike the Long paging
      // parameters of retrieveReviewJobAssetList, they can never be null.
      Object[] params = {assetId, sortCriteria, startIndex, count, participantFilter, retrieveTaskSummaries, retrieveParticipantTaskSummaries, session};      
      // The remote method receives eight positional arguments in exactly this order.
      reviewJobList = (ReviewJobList)super.executeEjbMethod("getAssetReviewJobHistory", params);
      
      log.debug("<<<getAssetReviewJobHistory");

      return reviewJobList;
   }
   
   /**
    * Sets the thumbnail for the given review job object to the thumbnail for the specified asset.
    * 
    * @param reviewJobId The TeamsIdentifier for the review job of which thumbnail needs to be modified
    * @param assetId The AssetIdentifier for the asset for which review job thumbnail hasto be changed
    * @param session The security session of the user
    * @throws BaseTeamsException
    */
   public void setReviewJobThumbnail(TeamsIdentifier reviewJobId, AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException
   {
      log.debug(">>>setReviewJobThumbnail");
      
      Object[] params = { reviewJobId, assetId, session};
      super.executeEjbMethod("setReviewJobThumbnail", params);   
      
      log.debug("<<<setReviewThumbnail");
              
   }
   
   /**
    * Asks the remote service to send the notification for the given task. The method returns
    * nothing, and failures arrive only as BaseTeamsException.
    */
   public void sendTaskNotification(TeamsIdentifier taskId, SecuritySession session) throws BaseTeamsException
   {
      log.debug(">>>sendTaskNotification");
      
      Object[] params = { taskId, session };
      super.executeEjbMethod("sendTaskNotification", params);
      
      log.debug("<<<sendTaskNotification");
   }

   /**
    * Starts the specified review job
    * @param reviewJobId the ID of the review job to start
    * @param session the caller's security session
    * @throws BaseTeamsException
    */
	public ReviewJobStateChangeResult startReviewJob(TeamsIdentifier reviewJobId, SecuritySession session) throws BaseTeamsException 
	{
      ReviewJobStateChangeResult stateChangeResult = null;
      
      log.debug(">>>startReviewJob");
      
      Object[] params = { reviewJobId, session};
      stateChangeResult = (ReviewJobStateChangeResult)super.executeEjbMethod("startReviewJob", params);   
      
      log.debug("<<<startReviewJob");
      
      return stateChangeResult;
	}
	
   /**
    * Starts a list of review jobs
    * @param reviewJobIdList the list of jobs to start
    * @param session the caller's security session
    * @throws BaseTeamsException
    */
	public List<ReviewJobStateChangeResult> startReviewJobList(List<TeamsIdentifier> reviewJobIdList, SecuritySession session) throws BaseTeamsException 
	{
      List<ReviewJobStateChangeResult> stateChangeResultList = null;
      
      log.debug(">>>startReviewJobList");
      
      Object[] params = { reviewJobIdList, session};
      // The raw List cast is unchecked, so element types are not verified here. The list holds one
      // state change result per job as returned remotely.
      stateChangeResultList = (List)super.executeEjbMethod("startReviewJobList", params);
      
      log.debug("<<<startReviewJobList");
      
      return stateChangeResultList;
	}
	
	/**
    * Completes the specified review job
    * @param reviewJobId the ID of the review job to complete
    * @param closingComments the closing comments to store with the job
    * @param session the caller's security session
    * @throws BaseTeamsException
    */
   public ReviewJobStateChangeResult completeReviewJob(TeamsIdentifier reviewJobId, String closingComments, SecuritySession session) throws BaseTeamsException 
	{   
      ReviewJobStateChangeResult stateChangeResult = null;
      
      log.debug(">>>completeReviewJob");
      
      // closingComments is passed unchanged, including when it is null.
      Object[] params = { reviewJobId, closingComments, session};
      stateChangeResult = (ReviewJobStateChangeResult)super.executeEjbMethod("completeReviewJob", params);      
      
      log.debug("<<<completeReviewJob");
      
      return stateChangeResult;
	}
   
   /**
    * Completes a list of jobs
    * @param reviewJobIdList the list of jobs to complete
    * @param closingComments the closing comments to store in each job
    * @param session the caller's security session
    * @throws BaseTeamsException
    */
   public List<ReviewJobStateChangeResult> completeReviewJobList(List<TeamsIdentifier> reviewJobIdList, String closingComments, SecuritySession session) throws BaseTeamsException 
	{      
      List<ReviewJobStateChangeResult> stateChangeResultList = null;
      
      log.debug(">>>completeReviewJobList");
      
      // The same closingComments string is sent once for the whole list of jobs.
      Object[] params = { reviewJobIdList, closingComments, session};
      // The raw List cast is unchecked, so ReviewJobStateChangeResult element types are not
      // verified here.
      stateChangeResultList = (List)super.executeEjbMethod("completeReviewJobList", params);   
      
      log.debug("<<<completeReviewJobList");
      
      return stateChangeResultList;
	}
	
	/**
    * Reopen the specified review job
    * @param reviewJobId the ID of the review job to reopen
    * @param session the caller's security session
    * @throws BaseTeamsException
    */
   public ReviewJobStateChangeResult reopenReviewJob(TeamsIdentifier reviewJobId, SecuritySession session) throws BaseTeamsException 
	{      
      ReviewJobStateChangeResult stateChangeResult = null;
      
      log.debug(">>>reopenReviewJob");
      
      Object[] params = { reviewJobId, session};
      stateChangeResult = (ReviewJobStateChangeResult)super.executeEjbMethod("reopenReviewJob", params);   
      
      log.debug("<<<reopenReviewJob");
         
      return stateChangeResult;
	}
   
   
   /**
    * Reopens a list of jobs
    * @param reviewJobIdList the list of jobs to reopen
    * @param session the caller's security session
    * @throws BaseTeamsException
    */
   public List<ReviewJobStateChangeResult> reopenReviewJobList(List<TeamsIdentifier> reviewJobIdList, SecuritySession session) throws BaseTeamsException 
	{     
      List<ReviewJobStateChangeResult> stateChangeResultList = null;
      
      log.debug(">>>reopenReviewJobList");
      
      Object[] params = { reviewJobIdList, session};
      // The raw List cast is unchecked, so ReviewJobStateChangeResult element types are not
      // verified here.
      stateChangeResultList = (List)super.executeEjbMethod("reopenReviewJobList", params);      
      
      log.debug("<<<reopenReviewJobList");
      
      return stateChangeResultList;
	}
   
   /**
    * Deletes the specified review job
    * @param reviewJobId the ID of the review job to delete
    * @param session the caller's security session
    * @throws BaseTeamsException
    */
   public ReviewJobStateChangeResult deleteReviewJob(TeamsIdentifier reviewJobId, SecuritySession session) throws BaseTeamsException 
	{      
      ReviewJobStateChangeResult stateChangeResult = null;
      
      log.debug(">>>deleteReviewJob");
      
      Object[] params = { reviewJobId, session};
      stateChangeResult = (ReviewJobStateChangeResult)super.executeEjbMethod("deleteReviewJob", params);      
      
      log.debug("<<<deleteReviewJob");
      
      return stateChangeResult;
	}
   
   /**
    * Deletes a list of review jobs
    * @param reviewJobIdList the list of jobs to delete
    * @param session the caller's security session
    * @throws BaseTeamsException
    */
   public List<ReviewJobStateChangeResult> deleteReviewJobList(List<TeamsIdentifier> reviewJobIdList, SecuritySession session) throws BaseTeamsException 
	{      
      List<ReviewJobStateChangeResult> stateChangeResultList = null;
      
      log.debug(">>>deleteReviewJobList");
      
      Object[] params = { reviewJobIdList, session};
      // The raw List cast is unchecked, so ReviewJobStateChangeResult element types are not
      // verified here.
      stateChangeResultList = (List)super.executeEjbMethod("deleteReviewJobList", params);      
      
      log.debug("<<<deleteReviewJobList");
      
      return stateChangeResultList;
	}

   /**
    * Adds one or more assets to a task in a review job.
    * 
    * @param taskId ID of task to receive assets.
    * @param selection assets to associate with review job task.
    * @param session User's security session.
    * @return Update result.
    * @throws BaseTeamsException Update error.
    */
   public ReviewJobResult addAssetsToTask(TeamsIdentifier taskId,
         SelectionContext selection, SecuritySession session)
      throws BaseTeamsException
   {
      ReviewJobResult result = null;

      log.debug(">>>addAssetsToTask");

      Object[] params = {taskId, selection, session};
      result = (ReviewJobResult)super.executeEjbMethod("addAssetsToTask", params);   
      
      log.debug("<<<addAssetsToTask");

      return result;
   }   
   
   /**
    * Adds one or more assets to one or more tasks in a review job.
    * 
    * @param reviewJobId ID of the containing review job 
    * @param taskIdList List of tasks to receive assets.
    * @param selection assets to associate with review job task.
    * @param session User's security session.
    * @return Update result.
    * @throws BaseTeamsException Update error.
    */
   public BulkAssetAssignmentResult addAssetsToTasks(TeamsIdentifier reviewJobId, List<TeamsIdentifier> taskIdList,
         SelectionContext selection, SecuritySession session)
      throws BaseTeamsException
   {
	  BulkAssetAssignmentResult result = null;

      log.debug(">>>addAssetsToTasks");

      Object[] params = {reviewJobId, taskIdList, selection, session};
      // This returns a BulkAssetAssignmentResult rather than the ReviewJobResult used by
      // addAssetsToTask, and the cast must match.
      result = (BulkAssetAssignmentResult)super.executeEjbMethod("addAssetsToTasks", params);   
      
      log.debug("<<<addAssetsToTasks");

      return result;
   }

   
   /**
    * Removes one or more assets from a task in a review job.
    * 
    * @param taskId ID of task to receive removal of an asset.
    * @param selection assets to remove from the review tasks.
    * @param session User's security session.
    * @return Update result.
    * @throws BaseTeamsException Update error.
    */
   public ReviewJobResult removeAssetsFromTask(TeamsIdentifier taskId,
		   SelectionContext selection, SecuritySession session)
      throws BaseTeamsException
   {
      ReviewJobResult result = null;

      log.debug(">>>removeAssetsFromTask");

      // assetIdList is always null here, leaving the selection to identify the assets. Keep this
      // slot in step with the List overload below, because both send the same four positions to
      // "removeAssetsFromTask".
      List<AssetIdentifier> assetIdList = null;
      Object[] params = {taskId, assetIdList, selection, session};
      result = (ReviewJobResult)super.executeEjbMethod("removeAssetsFromTask", params);   
      
      log.debug("<<<removeAssetsFromTask");

      return result;
   }

   /**
    * Removes one or more assets from a task in a review job.
    * 
    * @param taskId ID of task from which assets are removed.
    * @param assetIdList List of unversioned asset IDs.
    * @param session User's security session.
    * @return Update result.
    * @throws BaseTeamsException Update error.
    */
   public ReviewJobResult removeAssetsFromTask(TeamsIdentifier taskId,
         List<AssetIdentifier> assetIdList, SecuritySession session)
      throws BaseTeamsException
   {
      ReviewJobResult result = null;

      log.debug(">>>removeAssetsFromTask");

      // The selection slot is always null here so the asset ID list drives the removal. The array
      // layout must match the SelectionContext overload above.
      SelectionContext selection = null;
      Object[] params = {taskId, assetIdList, selection, session};
      result = (ReviewJobResult)super.executeEjbMethod("removeAssetsFromTask", params);   
      
      log.debug("<<<removeAssetsFromTask");

      return result;
   }

   /**
    * Retrieves ReviewJobAssets associated with a task.
    * 
    * @param taskId The task from which assets should be retrieved.
    * @param context specifying asset results to be returned
    * @param dataRequest Defines the asset data to be populated for returned assets
    * @param startIndex Index of the first asset to return
    * @param count Number of assets to return
    * @param session security session of calling user
    * @return The requested task assets
    * @throws BaseTeamsException Retrieval error.
    */
   public AssetList retrieveTaskAssetList(
      TeamsIdentifier taskId,
      SelectionContext context,
      AssetDataLoadRequest dataRequest,
      Long startIndex,
      Long count,
      SecuritySession session)
      throws BaseTeamsException
   {
      AssetList rvJobAssetList = null;
      
      log.debug(">>>retrieveTaskAssetList");
      
      // startIndex and count are Long objects forwarded as is, so null reaches the remote side.
      Object[] params = {taskId, context, dataRequest,startIndex, count, session};
      rvJobAssetList = (AssetList) super.executeEjbMethod("retrieveTaskAssetList", params);
      
      log.debug("<<<retrieveTaskAssetList");
      
      return rvJobAssetList;      
   }

   
   /**
	 * Return a task object given the task ID
	 * @param taskId the ID of the requested task
	 * @param autoStart whether the task should be started automatically
	 * @param session the caller's security session
	 * @return the requested task
	 * @throws BaseTeamsException 
	 */
	public ReviewJobTask retrieveTaskByTaskId (
			TeamsIdentifier taskId,
			boolean autoStart,
			SecuritySession session
			) throws BaseTeamsException 
	{      
      ReviewJobTask task = null;
      
      log.debug(">>>retrieveTaskByTaskId");
      
      // autoStart is autoboxed. Per the javadoc above, retrieving a task may also start it, so
      // this call is not purely a read.
      Object[] params = {taskId, autoStart, session};
      task = (ReviewJobTask)super.executeEjbMethod("retrieveTaskByTaskId", params);      
      
      log.debug("<<<retrieveTaskByTaskId");
      
      return task;		
	}

   /**
    * Sets the specified review job task to the specified state.
    * 
    * @param taskId Task to modify.
    * @param taskStatus New task state.
    * @param session User's security session.
    * @return Returns the state change result upon success.
    * @throws BaseTeamsException Update error.
    */
	public ReviewJobStateChangeResult setReviewJobTaskStatus(
		TeamsIdentifier taskId,
		ReviewJobTaskStatus taskStatus,
		SecuritySession session) throws BaseTeamsException 
	{
	   ReviewJobStateChangeResult result = null;
	   
		log.debug(">>>setReviewJobTaskStatus");
		
		Object[] params = {taskId, taskStatus, session};
		result = (ReviewJobStateChangeResult)super.executeEjbMethod("setReviewJobTaskStatus", params);
		
		log.debug("<<<setReviewJobTaskStatus");
		
		return result;
	}

   /**
    * Retrieves a launch object used to start a version comparison session.
    * 
    * @param assetIds Asset versions to compare.
    * @param session User's security session.
    * @return Creative review launch object containing the asset comparison
    * session.
    */
	public CreativeReviewLaunchObject launchVersionComparisonSession(
			  List<AssetIdentifier> assetIds,
			  SecuritySession session) throws BaseTeamsException 
	{		
		CreativeReviewLaunchObject result = null;
		
	   log.debug(">>>launchVersionComparisonSession");
	   
		Object[] params = {assetIds, session};
		result = (CreativeReviewLaunchObject)super.executeEjbMethod("launchVersionComparisonSession", params);
		 
      log.debug("<<<launchVersionComparisonSession");
      
		return result;
	}	
	
	/**
    * Launches a quick review session.
    *
    * @param assetIds List of versioned asset IDs to compare.
    * @param session User's security session.
    * @return Creative review launch object containing the compare session.
    * @throws BaseTeamsException Launch error.
    */
   public CreativeReviewLaunchObject launchQuickReviewSession(
         List<AssetIdentifier> assetIds, 
         SecuritySession session) throws BaseTeamsException
   {
      CreativeReviewLaunchObject result = null;
      
      log.debug(">>>launchQuickReviewSession");
      
      Object[] params = {assetIds, session};
      result = (CreativeReviewLaunchObject)super.executeEjbMethod("launchQuickReviewSession", params);
      
      log.debug("<<<launchQuickReviewSession");
      
      return result;
   }
	
	/**
    * Retrieves a launch object used to start a review session.
    * 
    * @param taskId Review task for which assets will be reviewed.
    * @param session User's session.
    * @return Creative review launch object containing the compare session upon success.
    * @throws BaseTeamsException Launch error.
    */
	public CreativeReviewLaunchObject launchAssetReviewSession(
			  TeamsIdentifier taskId,
			  SecuritySession session) throws BaseTeamsException 
	{		
	   CreativeReviewLaunchObject result = null;

	   log.debug(">>>launchAssetReviewSession");
	   
	   Object[] params = {taskId, session};
      result = (CreativeReviewLaunchObject)super.executeEjbMethod("launchAssetReviewSession", params);
	   
      log.debug("<<<launchAssetReviewSession");
      
      return result;
	}
	
   /**
    * Updates an asset's approval status.
    * 
    * @param taskId ID of task in which asset exists.
    * @param assetId ID of asset to update.
    * @param userId ID of user who is approving the asset.
    * @param approvalState New approval state of asset.
    * @param comment Optional approval state explanation.
    * @param session User's security session.
    * @return State change result for the review job.
    * @throws BaseTeamsException Update error.
    */
	public ReviewJobStateChangeResult addAssetApprovalStatus(
	   TeamsIdentifier taskId,
	   AssetIdentifier assetId,
	   UserIdentifier userId,
	   ReviewJobAssetApprovalState approvalState,
	   String comment,
	   SecuritySession session) throws BaseTeamsException
	{
	   ReviewJobStateChangeResult result = null;
	   
	   log.debug(">>>addAssetApprovalStatus");
	   
		// comment is optional per the javadoc above and is forwarded unchanged when null.
		Object[] params = {taskId, assetId, userId, approvalState, comment, session};
		result = (ReviewJobStateChangeResult)super.executeEjbMethod("addAssetApprovalStatus", params);
		
		log.debug("<<<addAssetApprovalStatus");
		
		return result;
	}
	
	
	/**
    * Add VIKI asset's approval status.
    *
    * @param taskId ID of task in which asset exists.
    * @param userId ID of user who is approving the asset.
    * @param proofFile the proof file object identifying the asset
    * @param approvalStateId ID of the new approval state of asset.
    * @param comment Optional approval state explanation.
    * @param session User's security session.
    * @return State change result for the review job.
    * @throws BaseTeamsException Update error.
    */

	public ReviewJobStateChangeResult addVikiAssetApprovalStatus(
      TeamsIdentifier taskId,
      UserIdentifier userId,
      ProofFile proofFile,
      int approvalStateId,
      String comment,
      SecuritySession session) throws BaseTeamsException
   {
      ReviewJobStateChangeResult result = null;
      
      log.debug(">>>addVikiAssetApprovalStatus");
      
      // approvalStateId is a primitive int autoboxed to Integer. Unlike addAssetApprovalStatus,
      // the asset is identified by proofFile rather than an AssetIdentifier.
      Object[] params = {taskId, userId, proofFile, approvalStateId, comment, session};
      result = (ReviewJobStateChangeResult)super.executeEjbMethod("addVikiAssetApprovalStatus", params);
      
      log.debug("<<<addVikiAssetApprovalStatus");
      
      return result;
   }
	
   /**
    * Add asset review comment.
    *
    * @param reviewJobId ID of review job in which asset is being reviewed.
    * @param assetId Asset being reviewed.
    * @param comment Review comment.
    * @param session User's security session.
    * @return state change result for the review job
    * @throws BaseTeamsException Update error.
    */
	public ReviewJobStateChangeResult addAssetReviewComment(
	    TeamsIdentifier reviewJobId,
	    AssetIdentifier assetId,
	    String comment,
	    SecuritySession session) throws BaseTeamsException
	{
	   ReviewJobStateChangeResult result = null;
	   
	   log.debug(">>>addAssetReviewComment");
	   
		// The comment is attached at job level through reviewJobId. addAssetReviewTaskComment
		// below takes a task ID instead.
		Object[] params = {reviewJobId, assetId, comment, session};
		result = (ReviewJobStateChangeResult)super.executeEjbMethod("addAssetReviewComment", params);
		
		log.debug("<<<addAssetReviewComment");
		
		return result;
	}
	
	
	/**
	 * Adds a comment associated with an asset and its review task.
	 * 
	 * @param taskId ID of task in which asset is being reviewed.
    * @param assetId Asset being reviewed.
    * @param comment Review comment.
    * @param session User's security session.
    * @return state change result for the review job
    * @throws BaseTeamsException Comment add error.
	 */
	public ReviewJobStateChangeResult addAssetReviewTaskComment(
	    TeamsIdentifier taskId,
	    AssetIdentifier assetId,
	    String comment,
	    SecuritySession session) throws BaseTeamsException
	{
	   ReviewJobStateChangeResult result = null;
	   
	   log.debug(">>>addAssetReviewTaskComment");
	   
		// The first argument is a task ID, not a job ID, although the array shape matches
		// addAssetReviewComment. Keep the two method names paired with the right identifiers.
		Object[] params = {taskId, assetId, comment, session};
		result = (ReviewJobStateChangeResult)super.executeEjbMethod("addAssetReviewTaskComment", params);
		
		log.debug("<<<addAssetReviewTaskComment");
		
		return result;
	}
	
	
	/**
    * Retrieves asset comments.
    * 
    * @param reviewJobId Review job from which to obtain comments.
    * @param assetId Asset ID from which to obtain comments.
    * @param userIdFilter User ID to use to optionally filter results.
    * @param taskIdFilter ID of the Task to use to optionally filter
    * results.
    * @param sortField Asset field to sort result data.
    * @param isAscending Sort comments in ascending order.
    * @param session User's security session.
    * @return Review comments associated with asset and meeting the
    * optional filter and sort order criteria.
    * @throws BaseTeamsException Retrieval error.
    */
	public List<ReviewJobAssetReviewComment> retrieveAssetReviewCommentList(
	    TeamsIdentifier reviewJobId,
	    AssetIdentifier assetId,
	    UserIdentifier userIdFilter,
	    TeamsIdentifier taskIdFilter,
	    String sortField,
	    Boolean isAscending,
	    SecuritySession session) throws BaseTeamsException
	{
	   List<ReviewJobAssetReviewComment> commentList = null;
	   
	   log.debug(">>>retrieveAssetReviewCommentList");
	   
		// userIdFilter and taskIdFilter are optional and forwarded as null when unused.
		// isAscending is a Boolean object, so it too may be null.
		Object[] params = {reviewJobId, assetId, userIdFilter, taskIdFilter, sortField, isAscending, session};
		// The raw List cast is unchecked, so comment element types are not verified here.
		commentList = (List)super.executeEjbMethod("retrieveAssetReviewCommentList", params);		
		
		log.debug("<<<retrieveAssetReviewCommentList");
		
		return commentList;
	}

	/**
    * Sets the thumbnail for the given review task object to the thumbnail for the specified asset.
    *
    * @param taskId The TeamsIdentifier for the review task of which thumbnail needs to be modified
    * @param assetId The AssetIdentifier for the asset for which review task thumbnail has to be changed
    * @param session The security session of the user
    * @throws BaseTeamsException
    */
	  public void setReviewTaskThumbnail(TeamsIdentifier taskId, AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException
	  {
		  log.debug(">>>setReviewTaskThumbnail");

		  Object[] params = { taskId, assetId, session};
		  super.executeEjbMethod("setReviewTaskThumbnail", params);

		  log.debug("<<<setReviewTaskThumbnail");

	  }
}
