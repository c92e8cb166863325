/*
 * Snapshot of an import job's progress: its ID, how many assets have been imported, whether it is
 * still running and, once set, the AssetImportResult.
 */
package com.eldanex.asset.imprt;

import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="ImportJobStatus")
public class ImportJobStatus implements Serializable
{
	private TeamsNumberIdentifier _jobId;
	private long _numberOfAssetsImported;
	/**
	 * Starts true, so a new status reports a running job until setJobStillRunning(false) is
	 * called; result stays null until set.
	 */
	private boolean _jobStillRunning = true;
	private AssetImportResult result;

	private ImportJobStatus()
	{
	}
	
	public ImportJobStatus(TeamsNumberIdentifier importJobId)
	{
		_jobId = importJobId;
	}

	public TeamsNumberIdentifier getJobId()
	{
		return _jobId;
	}
	public void setJobId(TeamsNumberIdentifier jobId)
	{
		this._jobId = jobId;
	}

	public boolean isJobStillRunning()
	{
		return _jobStillRunning;
	}
	public void setJobStillRunning(boolean jobStillRunning)
	{
		this._jobStillRunning = jobStillRunning;
	}

	public long getNumberOfAssetsImported()
	{
		return _numberOfAssetsImported;
	}
	/**
	 * The parameter has a different name, but the value is stored as the imported-asset count.
	 */
	public void setNumberOfAssetsImported(long incrementalOffsetIndex)
	{
		this._numberOfAssetsImported = incrementalOffsetIndex;
	}

	public AssetImportResult getResult() {
		return result;
	}

	public void setResult(AssetImportResult result) {
		this.result = result;
	}


}
