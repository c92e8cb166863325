package com.weldero.job.task.interfaces;

import com.eldanex.asset.AssetCollection;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.security.SecuritySession;
import com.weldero.job.task.Task;
import com.weldero.job.task.TaskCollection;
import com.weldero.job.task.TaskCriteria;
import com.weldero.job.task.TaskData;

public interface TaskService extends TeamsSessionBean {

    /**
     * This retrieves the tasks matching the given criteria.
     * <p>
     * 
     * @param taskCriteria
     *            Instance of <code>TaskCriteria</code> to get criteria of
     *            searching tasks.
     * @param loginContext
     *            The current login context
     * @return A collection of tasks that belong to a user or one of the teams
     *         that the user is a member of.
     */
    public TaskCollection retrieveTasks(TaskCriteria taskCriteria, SecuritySession loginContext) throws BaseTeamsException;

    /**
     * This retrieves a task by its ID.
     * 
     * @param taskId
     *            Id of the task to get.
     * @param loadTaskData
     *            This parameter indicates whether to get associated task data,
     *            so that task form can be rendered.
     * @param assetIdLimits
     *            This parameter specifies assets limit for a given task.
     * @param loginContext
     *            The current login context
     * @return A instance of <code>Task</code>for a given task ID with all
     *         information.
     */
    public Task retrieveTaskById(Long taskId, Boolean loadTaskData, Integer assetIdLimits, SecuritySession loginContext) throws BaseTeamsException;

    /**
     * This updates task data for a given task ID.
     * 
     * @param taskId
     *            Task ID to store Task data against
     * @param taskData
     *            A Instance of <code>TaskData</code> containing task data.
     * @param loginContext
     *            The current login context
     */
    public Task updateTaskData(Long taskId, TaskData taskData, SecuritySession loginContext) throws BaseTeamsException;

    /**
     * This retrieves a collection of assets associated with a given task.
     * 
     * @param taskId
     *            ID of the task
     * @param assetDataLoadRequest
     *            The asset data load request
     * @param page
     *            Page to be returned
     * @param pageSize
     *            Size of page
     * @param loginContext
     *            The current login context
     * @return A collection of assets for task
     * @throws BaseTeamsException
     */
    public AssetCollection getAssets(Long taskId, AssetDataLoadRequest assetDataLoadRequest, Integer page, Integer pageSize, SecuritySession loginContext) throws BaseTeamsException;
}
