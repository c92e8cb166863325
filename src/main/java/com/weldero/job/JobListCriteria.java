/*
 * Mutable Serializable bean of filter, sort, paging and load options for listing jobs, with only
 * getters and setters. It repeats the four load flags and the asset-id limit of JobCriteria
 * without extending it, so a change to one class leaves the other unchanged. Apart from
 * pageNumber, every field starts at null, false or 0, and none of the setters validate their
 * input.
 */
package com.weldero.job;

import com.eldanex.common.ServerConfigurationConstants.DynamicDateRange;
import com.weldero.common.SortOrder;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class JobListCriteria implements Serializable {

    /**
     * Null until set, meaning no sort is given; the map reference is stored as passed.
     */
    private Map<SortField, SortOrder> sortCriteria;
    /**
     * Null until set; the list reference is stored as passed.
     */
    private List<Status> status;
    private boolean loadJobDetails;
    private boolean loadJobContext;
    private boolean loadSteps;
    /**
     * JobPluginService.retrieveJobInstances also takes a separate jobType argument next to this
     * criteria, so a caller can supply a job type in both places.
     */
    private String jobType;
    /**
     * Starts at 1 while pageSize starts at 0, so an untouched object holds page 1 with size 0.
     */
    private int pageNumber = 1;
    private int pageSize;
    /**
     * Both date bounds are null until set.
     */
    private DynamicDateRange startDate;
    private DynamicDateRange endDate;
    private boolean loadCountsOnly;
    private boolean loadDownloadableJobsOnly;
    private boolean loadAssetDetails;
    /**
     * Defaults to 0; like pastDaysOffset below, it is an unchecked int.
     */
    private int assetIdsLimit;
    private int pastDaysOffset;

    public Map<SortField, SortOrder> getSortCriteria() {
        return sortCriteria;
    }

    public void setSortCriteria(Map<SortField, SortOrder> sortCriteria) {
        this.sortCriteria = sortCriteria;
    }

    public List<Status> getStatus() {
        return status;
    }

    public void setStatus(List<Status> status) {
        this.status = status;
    }

    public boolean isLoadJobDetails() {
        return loadJobDetails;
    }

    public void setLoadJobDetails(boolean loadJobDetails) {
        this.loadJobDetails = loadJobDetails;
    }

    public boolean isLoadJobContext() {
        return loadJobContext;
    }

    public void setLoadJobContext(boolean loadJobContext) {
        this.loadJobContext = loadJobContext;
    }

    public boolean isLoadSteps() {
        return loadSteps;
    }

    public void setLoadSteps(boolean loadSteps) {
        this.loadSteps = loadSteps;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public int getPageNumber() {

        return pageNumber;
    }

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
     * @return the loadCountsOnly
     */
    public boolean isLoadCountsOnly() {
        return loadCountsOnly;
    }

    /**
     * @param loadCountsOnly the loadCountsOnly to set
     */
    public void setLoadCountsOnly(boolean loadCountsOnly) {
        this.loadCountsOnly = loadCountsOnly;
    }

    /**
     * @return the loadDownloadableJobsOnly
     */
    public boolean isLoadDownloadableJobsOnly() {
        return loadDownloadableJobsOnly;
    }

    /**
     * @param loadDownloadableJobsOnly the loadDownloadableJobsOnly to set
     */
    public void setLoadDownloadableJobsOnly(boolean loadDownloadableJobsOnly) {
        this.loadDownloadableJobsOnly = loadDownloadableJobsOnly;
    }

    /**
     * @return the loadAssetDetails
     */
    public boolean isLoadAssetDetails() {
        return loadAssetDetails;
    }

    /**
     * @param loadAssetDetails the loadAssetDetails to set
     */
    public void setLoadAssetDetails(boolean loadAssetDetails) {
        this.loadAssetDetails = loadAssetDetails;
    }

    /**
     * @return the assetIdsLimit
     */
    public int getAssetIdsLimit() {
        return assetIdsLimit;
    }

    /**
     * @param assetIdsLimit the assetIdsLimit to set
     */
    public void setAssetIdsLimit(int assetIdsLimit) {
        this.assetIdsLimit = assetIdsLimit;
    }

    /**
     * @return the pastDaysOffset
     */
    public int getPastDaysOffset() {
        return pastDaysOffset;
    }

    /**
     * @param pastDaysOffset the pastDaysOffset to set
     */
    public void setPastDaysOffset(int pastDaysOffset) {
        this.pastDaysOffset = pastDaysOffset;
    }

}
