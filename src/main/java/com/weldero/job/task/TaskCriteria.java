package com.weldero.job.task;

import com.eldanex.common.ServerConfigurationConstants.DueDateRange;
import com.eldanex.common.ServerConfigurationConstants.DynamicDateRange;
import com.weldero.common.SortOrder;

import java.io.Serializable;
import java.util.Map;

/**
 * This class represents a Task Criteria for searching tasks
 *
 */
public class TaskCriteria implements Serializable {

    /**
     * The sort fields map to their orders, and how the map orders its entries is up to the caller.
     */
    private Map<SortTaskField, SortOrder> sortCriteria;
    private TaskStatus status;
    private String jobName;
    /**
     * Pages start at 1, which is the default; the page size defaults to 0 and nothing here checks
     * either bound.
     */
    private int pageNumber = 1;
    private int pageSize;
    /**
     * All date and priority filters default to null; nothing here checks that the start date comes
     * before the end date.
     */
    private DynamicDateRange startDate;
    private DynamicDateRange endDate;
    private DueDateRange dueDate;
    private TaskPriority priority;

    /**
     * Indicates whether the task data should be loaded or not for task.
     */
    private boolean loadTaskData;

    /**
     * This indicates that either only count for task should be loaded or task
     * details should be loaded.
     */
    private boolean loadCountsOnly;

    /**
     * This indicates whether to load assets details for the given tasks.
     */
    private boolean loadAssetDetails;

    /**
     * This indicates maximum number of assets should be loaded for a given Task
     */
    private int assetIdsLimit;

    /**
     * @return the sortCriteria
     */
    public Map<SortTaskField, SortOrder> getSortCriteria() {
        return sortCriteria;
    }

    /**
     * @param sortCriteria the sortCriteria to set
     */
    public void setSortCriteria(Map<SortTaskField, SortOrder> sortCriteria) {
        this.sortCriteria = sortCriteria;
    }

    /**
     * @return the status
     */
    public TaskStatus getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(TaskStatus status) {
        this.status = status;
    }

    /**
     * @return the jobName
     */
    public String getJobName() {
        return jobName;
    }

    /**
     * @param jobName the jobName to set
     */
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * @return the pageNumber
     */
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * @param pageNumber the pageNumber to set
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * @return the pageSize
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * @param pageSize the pageSize to set
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @return the startDate
     */
    public DynamicDateRange getStartDate() {
        return startDate;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(DynamicDateRange startDate) {
        this.startDate = startDate;
    }

    /**
     * @return the endDate
     */
    public DynamicDateRange getEndDate() {
        return endDate;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(DynamicDateRange endDate) {
        this.endDate = endDate;
    }

    /**
     * @return the dueDate
     */
    public DueDateRange getDueDate() {
        return dueDate;
    }

    /**
     * @param dueDate the dueDate to set
     */
    public void setDueDate(DueDateRange dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * @return the priority
     */
    public TaskPriority getPriority() {
        return priority;
    }

    /**
     * @param priority the priority to set
     */
    public void setPriority(TaskPriority priority) {
        this.priority = priority;
    }

    public boolean isLoadTaskData() {
        return loadTaskData;
    }

    public void setLoadTaskData(boolean loadTaskData) {
        this.loadTaskData = loadTaskData;
    }

    public boolean isLoadCountsOnly() {
        return loadCountsOnly;
    }

    public void setLoadCountsOnly(boolean loadCountsOnly) {
        this.loadCountsOnly = loadCountsOnly;
    }

    public boolean isLoadAssetDetails() {
        return loadAssetDetails;
    }

    public void setLoadAssetDetails(boolean loadAssetDetails) {
        this.loadAssetDetails = loadAssetDetails;
    }

    public int getAssetIdsLimit() {
        return assetIdsLimit;
    }

    public void setAssetIdsLimit(int assetIdsLimit) {
        this.assetIdsLimit = assetIdsLimit;
    }

}
