/*
 * Holds the options for loading an asset's rendition content. Four flags choose the thumbnail,
 * preview, PDF preview and Mac resource, alongside a requested ContentData format and a
 * destination directory. Callers fill it in and pass it to retrieveRenditionContent.
 */
package com.eldanex.asset.content.services;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.content.ContentData;

import java.io.File;
import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * With no declared constructor, every flag starts false and the format and directory start null,
 * so a new request selects no rendition until a setter is called.
 */
public class RenditionLoadRequest implements Serializable
{
	private boolean _loadThumbnail;
	private boolean _loadPreview;
	private boolean _loadPdfPreview;
	private boolean _loadMacResource;	
	private ContentData.ContentDataSource _requestedFormat;
	private File _destinationDirectory;
	
	public boolean isLoadMacResource() {
		return _loadMacResource;
	}
	public void setLoadMacResource(boolean macResource) {
		this._loadMacResource = macResource;
	}
	public boolean isLoadPdfPreview() {
		return _loadPdfPreview;
	}
	public void setLoadPdfPreview(boolean pdfPreview) {
		this._loadPdfPreview = pdfPreview;
	}
	public boolean isLoadPreview() {
		return _loadPreview;
	}
	public void setLoadPreview(boolean preview) {
		this._loadPreview = preview;
	}
	public boolean isLoadThumbnail() {
		return _loadThumbnail;
	}
	public void setLoadThumbnail(boolean thumbnail) {
		this._loadThumbnail = thumbnail;
	}
	
	public File getDestinationDirectory() 
	{
		return _destinationDirectory;
	}
	public void setDestinationDirectory(File destinationDirectory) {
		_destinationDirectory = destinationDirectory;
	}
	
	public ContentData.ContentDataSource getRequestedFormat() {
		return _requestedFormat;
	}
	public void setRequestedFormat(ContentData.ContentDataSource requestedFormat) {
		_requestedFormat = requestedFormat;
	}

	/**
	 * Reflection-based, so all six fields, including the destination directory's path, appear in
	 * the output.
	 */
	public String toString()
	{
		return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
	}	
}
