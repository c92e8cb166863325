/*
 * Carries the outcome of an import job on top of the fields inherited from BulkAssetResult: the
 * job's numeric ID, a map from String keys to the identifiers of assets that were created, and a
 * flag for a failure of the whole job. It is a JAXB root element named AssetImportResult. Its
 * toString lists the fields by reflection.
 */
package com.eldanex.asset.imprt;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AssetImportResult")
public class AssetImportResult extends BulkAssetResult implements Serializable
{
	private TeamsNumberIdentifier _importJobId;
	private Map<String, AssetIdentifier> _successfulAssetIdMap;
	/**
	 * Starts false, so a result reports no job-level failure until setJobFailed(true) is called.
	 */
	private boolean _jobFailed = false;

	public TeamsNumberIdentifier getImportJobId() {
		return _importJobId;
	}
	public void setImportJobId(TeamsNumberIdentifier importJobId) {
		this._importJobId = importJobId;
	}
	
	/**
	 * Returns the stored map itself, so changes made by a caller are seen by this result.
	 */
	public Map<String, AssetIdentifier> getSuccessfulAssetIdMap() {
		return _successfulAssetIdMap;
	}
	public void setSuccessfulAssetIdMap(
			Map<String, AssetIdentifier> successfulAssetIdMap) {
		this._successfulAssetIdMap = successfulAssetIdMap;
	}
	
	public boolean isJobFailed() {
		return _jobFailed;
	}
	public void setJobFailed(boolean jobFailed) {
		this._jobFailed = jobFailed;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}
}
