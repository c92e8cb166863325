package com.eldanex.export;

import com.eldanex.content.ContentDataRequest;

import java.io.Serializable;

/**
 * <p>
 * Rules pertaining to the content of an asset in an export to be done.
 * </p>
 *
 */
public class ExportContentRequest implements Serializable
{
    /** 
     * False by default, set to true if master content is to be exported.
     */
    protected boolean _exportMasterContent = false;
    
    /** 
     * False by default, set to true if supporting content is to be exported.
     */
    protected boolean _exportSupportingContent = false;
    
    /** 
     * False by default, set to true if preview content is to be exported.
     */
    protected boolean _exportPreviewContent = false;

    /**
     * False by default, set to true if thumbnail is to be exported.
     */
    protected boolean _exportThumbnailContent = false;

    /**
     * A content data request to be used if none was provided.
     */
    protected ContentDataRequest _defaultContentDataRequest;
    
    /**
     * Constructor
     */
    public ExportContentRequest()
    {
        // All export flags start false and the default request starts null.
        super();
    }
    
    /**
     * Constructor
     * @param exportMasterContent whether master content is to be exported
     * @param exportSupportingContent whether supporting content is to be exported
     */
    public ExportContentRequest(boolean exportMasterContent, boolean exportSupportingContent)
    {
        super();
        _exportMasterContent = exportMasterContent;
        _exportSupportingContent = exportSupportingContent;
    }
    
    public boolean isExportMasterContent()
    {
        return _exportMasterContent;
    }

    public void setExportMasterContent(boolean masterContentExported)
    {
        this._exportMasterContent = masterContentExported;
    }

    public boolean isExportSupportingContent()
    {
        return _exportSupportingContent;
    }

    public void setExportSupportingContent(boolean supportingContentExport)
    {
        this._exportSupportingContent = supportingContentExport;
    }

    public boolean isExportPreviewContent()
    {
        return _exportPreviewContent;
    }

    public void setExportPreviewContent(boolean previewContentExported)
    {
        this._exportPreviewContent = previewContentExported;
    }

    public ContentDataRequest getDefaultContentDataRequest()
    {
        return _defaultContentDataRequest;
    }

    public void setDefaultContentDataRequest(ContentDataRequest defaultContentDataRequest)
    {
        this._defaultContentDataRequest = defaultContentDataRequest;
    }

	public boolean isExportThumbnailContent()
	{
		return _exportThumbnailContent;
	}

	public void setExportThumbnailContent(boolean exportThumbnailContent)
	{
		_exportThumbnailContent = exportThumbnailContent;
	}
}
