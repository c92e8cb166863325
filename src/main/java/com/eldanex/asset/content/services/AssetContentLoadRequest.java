/*
 * Holds the options for loading an asset's master and supporting content: two load flags, a
 * requested ContentData format and a destination directory. Callers fill it in and pass it to
 * retrieveAssetContent.
 */
package com.eldanex.asset.content.services;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.content.ContentData;

import java.io.File;
import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * No constructor is declared, so a new request has both flags false and a null format and
 * directory, and loads nothing until a setter turns a flag on.
 */
public class AssetContentLoadRequest implements Serializable
{
	private boolean _loadMasterContent;
	private boolean _loadAllSupportingContent;
	private ContentData.ContentDataSource _requestedFormat;
	private File _destinationDirectory;

	public boolean isLoadAllSupportingContent()
	{
		return _loadAllSupportingContent;
	}

	public void setLoadAllSupportingContent( boolean loadAllSupportingContent )
	{
		_loadAllSupportingContent = loadAllSupportingContent;
	}

	public boolean isLoadMasterContent()
	{
		return _loadMasterContent;
	}

	public void setLoadMasterContent( boolean loadMasterContent )
	{
		_loadMasterContent = loadMasterContent;
	}

	public File getDestinationDirectory()
	{
		return _destinationDirectory;
	}

	public void setDestinationDirectory( File destinationDirectory )
	{
		_destinationDirectory = destinationDirectory;
	}

	public ContentData.ContentDataSource getRequestedFormat()
	{
		return _requestedFormat;
	}

	public void setRequestedFormat( ContentData.ContentDataSource requestedFormat )
	{
		_requestedFormat = requestedFormat;
	}

	/**
	 * Builds the text by reflection over the fields, so a field added later appears here without
	 * changing this method.
	 */
	public String toString()
	{
		return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
	}
}
