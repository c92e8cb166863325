/*
 * Carries the state of an asset move job: its id, whether it is still running, and the
 * BulkAssetResult once one is set. retrieveAssetsMoveJobStatus returns it, and the XmlRootElement
 * annotation lets JAXB bind it under the name AssetMoveJobStatus.
 */
package com.eldanex.asset.content.services;

import com.eldanex.asset.BulkAssetResult;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * AssetContentMoveJobStatus is a serializable object intended to provide the status of the asset move job.  
 *
 */
@XmlRootElement(name="AssetMoveJobStatus")
public class AssetContentMoveJobStatus implements Serializable
{
    private String jobId;
    /**
     * Starts true, so a status built from a job id reports the job as running until
     * setJobStillRunning(false) is called.
     */
    private boolean jobStillRunning = true;
    private BulkAssetResult assetMoveResult;
    
    /**
     * JAXB needs a no-argument constructor to create the object when unmarshalling. It is private
     * so that code must supply a job id, and nothing here calls it, which is why the unused
     * warning is suppressed.
     */
    @SuppressWarnings("unused")
	private AssetContentMoveJobStatus()
    {
        super();
    }
    
    public AssetContentMoveJobStatus(String assetMoveJobId)
    {
        this.jobId = assetMoveJobId;
    }

    public String getJobId()
    {
        return jobId;
    }

    public void setJobId(String jobId)
    {
        this.jobId = jobId;
    }

    public boolean isJobStillRunning()
    {
        return jobStillRunning;
    }

    public void setJobStillRunning(boolean jobStillRunning)
    {
        this.jobStillRunning = jobStillRunning;
    }

    public BulkAssetResult getAssetMoveResult()
    {
        return assetMoveResult;
    }

    public void setAssetMoveResult(BulkAssetResult assetMoveResult)
    {
        this.assetMoveResult = assetMoveResult;
    }

}
