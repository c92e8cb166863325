/*
 * Carries the state of a bulk edit job: the request, job id, working directory, batch progress
 * counts, asset total, collected failed ids and the processing result. XML binding reads the
 * fields directly, and the result field is converted through BulkEditMapAdapter. Callers add
 * failed ids to a set, one collection at a time.
 */
package com.eldanex.asset;

import com.eldanex.common.bulk.BulkProcessingResult;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name="BulkEditJob")
@XmlAccessorType(XmlAccessType.FIELD)
public class BulkEditJob implements Serializable
{
	private BulkEditRequest _bulkEditRequest;
	/**
	 * These boxed numbers are null, not zero, until they are set.
	 */
	private Integer _batchNumber;	
	private String _workingDirectory;
	private Long _jobId;
	private Integer _totalBatches;
	private Integer _completedBatches;
	private Integer _totalNumberOfAssets;
	/**
	 * Starts empty rather than null so addFailedAssetIds can add to it at once; ids that are equal
	 * by equals and hashCode are kept only once.
	 */
	private Set<TeamsIdentifier> failedAssetids = new HashSet<TeamsIdentifier>();
	
	@XmlJavaTypeAdapter(BulkEditMapAdapter.class)
	private BulkProcessingResult<List<TeamsIdentifier>> result;
	
	public BulkProcessingResult<List<TeamsIdentifier>> getResult() {
		return result;
	}


	public void setResult(BulkProcessingResult<List<TeamsIdentifier>> result) {
		this.result = result;
	}


	/**
	 * Returns the live set, so changes made through it change this job's state.
	 */
	public Set<TeamsIdentifier> getFailedAssetids() {
		return failedAssetids;
	}


	public Long getJobId() {
		return _jobId;
	}


	public void setJobId(Long jobId) {
		_jobId = jobId;
	}


	public Integer getBatchNumber()
	{
		return _batchNumber;
	}
	
	
	public void setBatchNumber(Integer batchNumber)
	{
		_batchNumber = batchNumber;
	}
	
	public String getWorkingDirectory() {
		return _workingDirectory;
	}


	public void setWorkingDirectory(String workingDirectory) {
		_workingDirectory = workingDirectory;
	}


	public Integer getTotalBatches()
	{
		return _totalBatches;
	}
	
	
	public void setTotalBatches(Integer totalBatches)
	{
		_totalBatches = totalBatches;
	}
	
	public Integer getCompletedBatches()
	{
		return _completedBatches;
	}
	
	
	public void setCompletedBatches(Integer completedBatches)
	{
		_completedBatches = completedBatches;
	}
	
	public BulkEditRequest getBulkEditRequest() {
		return _bulkEditRequest;
	}


	public void setBulkEditRequest(BulkEditRequest bulkEditRequest) {
		_bulkEditRequest = bulkEditRequest;
	}


	public Integer getTotalNumberOfAssets() {
		return _totalNumberOfAssets;
	}


	public void setTotalNumberOfAssets(Integer _totalNumberOfAssets) {
		this._totalNumberOfAssets = _totalNumberOfAssets;
	}
	
	/**
	 * Merges into the existing set; a null collection throws NullPointerException.
	 */
	public void addFailedAssetIds(Collection<TeamsIdentifier> failedAssetIds) {
		this.failedAssetids.addAll(failedAssetIds);
	}
	
	
}
