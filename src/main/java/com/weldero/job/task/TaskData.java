package com.weldero.job.task;

import com.eldanex.asset.AssetIdentifier;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents a data from the user submitted task.<br><br>
 */
@XmlRootElement(name = "TaskData")
public class TaskData implements Serializable {

    /**
     * The asset id list can be shorter than the asset count when a limit is applied, so use the
     * count for totals.
     */
    private List<AssetIdentifier> assetIds;
    private TaskForm taskForm;

    /**
     * This indicates total number of asset count for a given task.
     */
    private Long assetCount;

    /**
     * @return the assetIds
     */
    public List<AssetIdentifier> getAssetIds() {
        return assetIds;
    }

    /**
     * @param assetIds the assetIds to set
     */
    public void setAssetIds(List<AssetIdentifier> assetIds) {
        this.assetIds = assetIds;
    }

    /**
     * @return the taskForm
     */
    public TaskForm getTaskForm() {
        return taskForm;
    }

    /**
     * @param taskForm the taskForm to set
     */
    public void setTaskForm(TaskForm taskForm) {
        this.taskForm = taskForm;
    }

    /**
     * @return the assetCount
     */
    public Long getAssetCount() {
        return assetCount;
    }

    /**
     * @param assetCount the assetCount to set
     */
    public void setAssetCount(Long assetCount) {
        this.assetCount = assetCount;
    }
}
