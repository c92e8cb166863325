package com.weldero.job.task.services;

import com.eldanex.asset.AssetCollection;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.security.SecuritySession;
import com.weldero.job.task.Task;
import com.weldero.job.task.TaskCollection;
import com.weldero.job.task.TaskCriteria;
import com.weldero.job.task.TaskData;
import com.weldero.job.task.interfaces.TaskService;
import com.weldero.job.task.interfaces.TaskServiceLocal;

/**
 * Services used to manage Tasks.
 */
public class TaskServices extends BaseServices {

	/**
	 * Eagerly created singleton; the private constructor keeps this the only instance.
	 */
	private static final TaskServices instance = new TaskServices();

	private TaskServices() {
		// Binds the local and remote service interfaces that executeEjbMethod dispatches to.
		super(TaskServiceLocal.class, TaskService.class);
	}

	public static TaskServices getInstance() {
		return instance;
	}
	
    /**
     * Retrieves tasks that match the specified filter criteria.
     * 
     * @param taskCriteria filter criteria for the tasks.
     * @param securitySession caller's security session.
     * @return collection of tasks that match the specified filter criteria.
     * @throws BaseTeamsException
     */
    public TaskCollection retrieveTasks(TaskCriteria taskCriteria, SecuritySession securitySession) throws BaseTeamsException {
    	// Argument order must match the parameter order of retrieveTasks on the service interface,
    	// since the call is resolved by name and argument array.
    	Object[] params = new Object[]{taskCriteria, securitySession};
		// The cast fails with ClassCastException if the bean returns a type other than
		// TaskCollection; a null result passes through unchanged.
		TaskCollection taskCollection = (TaskCollection) super.executeEjbMethod("retrieveTasks", params);
		return taskCollection;
    }
	
    /**
     * Retrieves task by its identifier.
     * 
     * @param id task identifier
     * @param loadAssetDetails flag for retrieving all asset details
     * @param assetIdsLimit	limit number of asset Ids to be retrieved for the task
     * @param securitySession caller's security session.
     * @return task with specified identifier.
     * @throws BaseTeamsException
     */
    public Task retrieveTaskById(Long id, Boolean loadAssetDetails, Integer assetIdsLimit, SecuritySession securitySession) throws BaseTeamsException {
    	// Boxed types let callers pass null for the flag and the asset id limit; the array order
    	// must match the service method's parameters.
    	Object[] params = new Object[]{id, loadAssetDetails, assetIdsLimit, securitySession};
		Task task = (Task) super.executeEjbMethod("retrieveTaskById", params);
		return task;
    }
    
    /**
     * Updates the task with the specified data.
     * 
     * @param taskId task identifier
     * @param taskData data to be updated in the task
     * @param securitySession caller's security session.
     * @return task with specified identifier.
     * @throws BaseTeamsException
     */
    public Task updateTaskData(Long taskId, TaskData taskData, SecuritySession securitySession) throws BaseTeamsException {
    	// The argument order taskId, taskData, session must match the service method signature.
    	Object[] params = new Object[]{taskId, taskData, securitySession};
		Task task = (Task) super.executeEjbMethod("updateTaskData", params);
		return task;
    }
    
	/**
	 * Retrieves assets with specified loadRequest in the task with the specified id. 
	 * @param taskId Task id to retrieve assets for
	 * @param assetDataLoadRequest asset data conf
	 * @param offset offset of the first asset to retrieve
	 * @param limit maximum number of assets to retrieve
	 * @param securitySession caller's security session.
	 * @return collection of assets
	 * @throws BaseTeamsException
	 */
    public AssetCollection getAssets(Long taskId, AssetDataLoadRequest assetDataLoadRequest, Integer offset, Integer limit, SecuritySession securitySession) throws BaseTeamsException{
    	// Offset and limit page through the task's assets; they travel boxed, so either may be
    	// null.
    	Object[] params = new Object[]{taskId, assetDataLoadRequest, offset, limit, securitySession};
		AssetCollection assetDataCollection = (AssetCollection) super.executeEjbMethod("getAssets", params);
		return assetDataCollection;
	}
}
