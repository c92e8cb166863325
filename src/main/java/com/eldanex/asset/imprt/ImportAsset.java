/*
 * Describes one asset to import: the Asset itself, a caller-chosen local reference ID, a metadata
 * profile ID, paths to a text content file and a proxy content file with the proxy's MIME type, a
 * content data request, and an optional asset ID to check a new version into. Setting that
 * check-in ID is what turns the entry from a new asset into a new version, as
 * isNewVersionForCheckin shows.
 */
package com.eldanex.asset.imprt;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Used to import a new asset
 * 
 */
public class ImportAsset implements Serializable
{
	private Asset _asset;
	private String _localReferenceId;
	private TeamsIdentifier _metadataProfileId;
	private String _textContentFilePath;
	private String _proxyContentFilePath;
	private String _proxyContentMimeType;
	private AssetIdentifier _checkinAssetId;
	private ContentDataRequest _contentDataRequest;
	
	/**
	 * Leaves every field null; only this package and subclasses can call it.
	 */
	protected ImportAsset() {};
	
    /**
     * Goes through the setters, so every other field stays null until it is set separately.
     */
    public ImportAsset(String localReferenceId, Asset asset)
    {
    	setLocalReferenceId(localReferenceId);
   		setAsset(asset);
    }
    
    public ImportAsset(Object o)
    {
    	
    }

	public String getProxyContentFilePath()
	{
		return _proxyContentFilePath;
	}

	/**
	 * Stores the given path as the proxy content file path; the matching MIME type is set
	 * separately through setProxyContentMimeType.
	 */
	public void setProxyContentFilePath(String imageProxyPath)
	{
		this._proxyContentFilePath = imageProxyPath;
	}
	
	public String getTextContentFilePath()
	{
		return _textContentFilePath;
	}

	public void setTextContentFilePath(String textProxyPath)
	{
		this._textContentFilePath = textProxyPath;
	}

	public Asset getAsset()
	{
		return _asset;
	}

	public void setAsset(Asset asset)
	{
		this._asset = asset;
	}

	public String getLocalReferenceId()
	{
		return _localReferenceId;
	}

	public void setLocalReferenceId(String localReferenceId)
	{
		this._localReferenceId = localReferenceId;
	}

	public TeamsIdentifier getMetadataProfileId() {
		return _metadataProfileId;
	}

	public void setMetadataProfileId(TeamsIdentifier metadataProfileId) {
		this._metadataProfileId = metadataProfileId;
	}
	
	/**
	 * True exactly when a check-in asset ID is set; passing null to setCheckinAssetId turns the
	 * entry back into a plain import.
	 */
	public boolean isNewVersionForCheckin()
	{
		return (_checkinAssetId != null);
	}
	
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

	public String getProxyContentMimeType()
	{
		return _proxyContentMimeType;
	}

	public void setProxyContentMimeType(String proxyContentMimeType)
	{
		this._proxyContentMimeType = proxyContentMimeType;
	}

	public AssetIdentifier getCheckinAssetId()
	{
		return _checkinAssetId;
	}

	public void setCheckinAssetId(AssetIdentifier checkinAssetId)
	{
		this._checkinAssetId = checkinAssetId;
	}

	public ContentDataRequest getContentDataRequest()
	{
		return _contentDataRequest;
	}

	public void setContentDataRequest(ContentDataRequest contentDataRequest)
	{
		this._contentDataRequest = contentDataRequest;
	}

}
