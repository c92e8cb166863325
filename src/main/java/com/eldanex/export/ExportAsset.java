package com.eldanex.export;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.util.CommonToStringStyle;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A representation of an individual asset to be exported.
 *
 */
@XmlRootElement(name="ExportAsset")
public class ExportAsset implements Serializable
{
    /** The ID of this Asset. */
    private AssetIdentifier _assetId;

    /** The Asset being exported. */
    private Asset _asset;

    /** The Asset ExportElement for which this ExportAsset represents. Contains some details of how the Asset is to be exported */
    private ExportElement _exportElement;

    /** The untransformed master file (master.*) */
    private File _originalWorkingAreaMasterFile;

    /** The untransformed supporting files (subfiles.*) */
    private List<File> _originalWorkingAreaSupportingFiles;
    
    /**
     * preview.*
     */
    private File _originalWorkingAreaPreviewFile;

    /** The transformed or exported master file (master.*) */
    private File _masterFile;

    /** The transformed or exported supporting files (subfiles.*) */
    private List<File> _supportingFiles;
    
    /**
     * Transformed or exported preview file (preview.*)
     */
    private File _previewFile;

    /**
     * Thumbnail file (thumbnail.*)
     */
    private File _thumbnailFile;

    /** Indicates whether or not the Asset has any transformed files. */
    private boolean _transformed = false;

    /** Indicates details of what to export. */
    private ExportContentRequest _exportContentRequest;

    /**
     * Has no getter comment; it stores a path string exactly as it is set.
     */
    private String _relativePath;

    /**
     * Constructor
     */
    protected ExportAsset()
    {
        super();
    }

    /**
     * Constructor
     * @param assetId the ID of the asset to export
     * @param exportListElement the ExportElement definition for the Asset
     */
    public ExportAsset(AssetIdentifier assetId, ExportElement exportListElement)
    {
        // Only the ID and element are set; the asset, files and request stay null until set.
        super();
        _assetId = assetId;
        _exportElement = exportListElement;
    }

    /**
     * Returns the ID of this Asset.
     * @return the ID of this Asset
     */
    public AssetIdentifier getAssetId()
    {
        return _assetId;
    }

    public void setAssetId(AssetIdentifier assetId)
    {
        _assetId = assetId;
    }

    /**
     * Returns the Asset being exported
     * @return the Asset being exported
     */
    public Asset getAsset()
    {
        return _asset;
    }

    public void setAsset(Asset asset)
    {
        _asset = asset;
    }

    /**
     * Returns the ExportElement definition for this Asset export.
     * @return the ExportElement definition of this Asset export.
     */
    public ExportElement getExportElement()
    {
        return _exportElement;
    }

    public void setExportElement(ExportElement exportListElement)
    {
        _exportElement = exportListElement;
    }

    /**
     * Returns the master file that is exported
     * @return the master file that is exported
     */
    public File getMasterFile()
    {
        return _masterFile;
    }

    /**
     * Sets the master file that is exported
     * @param masterFile the master file that is exported
     */
    public void setMasterFile(File masterFile)
    {
        _masterFile = masterFile;
    }

    /**
     * Returns the supporting files
     * @return the supporting files
     */
    public List<File> getSupportingFiles()
    {
        return _supportingFiles;
    }

    /**
     * Sets the supporting files that is exported
     * @param supportingFiles the list of supporting files
     */
    public void setSupportingFiles(List<File> supportingFiles)
    {
        _supportingFiles = supportingFiles;
    }

    /**
     * Returns the preview file that is exported
     * @return the preview file that is exported
     */
    public File getPreviewFile()
    {
        return _previewFile;
    }

    /**
     * Sets the preview file that is exported
     * @param previewFile the preview file that is exported
     */
    public void setPreviewFile(File previewFile)
    {
        _previewFile = previewFile;
    }

    /**
     * Indicates whether or not the Asset has any transformed files.
     * @return TRUE if the Asset as a transformed file, FALSE otherwise
     */
    public boolean isTransformed()
    {
        // False by default; it is set explicitly and is not derived from the file fields.
        return _transformed;
    }

    public void setTransformed(boolean transformed)
    {
        _transformed = transformed;
    }

    /**
     * Returns the orignal master file of this asset that is stored in the working area.
     * This normally means that it has been transformed.
     *
     * @return the originalWorkingAreaMasterFile
     */
    public File getOriginalWorkingAreaMasterFile()
    {
        return _originalWorkingAreaMasterFile;
    }

    /**
     * @param originalWorkingAreaMasterFile the originalWorkingAreaMasterFile to set
     */
    public void setOriginalWorkingAreaMasterFile(File originalWorkingAreaMasterFile)
    {
        _originalWorkingAreaMasterFile = originalWorkingAreaMasterFile;
    }

    /**
     * @return the originalWorkingAreaSupportingFiles
     */
    public List<File> getOriginalWorkingAreaSupportingFiles()
    {
        return _originalWorkingAreaSupportingFiles;
    }

    /**
     * @param originalWorkingAreaSupportingFiles the originalWorkingAreaSupportingFiles to set
     */
    public void setOriginalWorkingAreaSupportingFiles(List<File> originalWorkingAreaSupportingFiles)
    {
        _originalWorkingAreaSupportingFiles = originalWorkingAreaSupportingFiles;
    }

    /**
     * @return the originalWorkingAreaPreviewFile
     */
    public File getOriginalWorkingAreaPreviewFile()
    {
        return _originalWorkingAreaPreviewFile;
    }

    /**
     * @param originalWorkingAreaPreviewFile the originalWorkingAreaPreviewFile to set
     */
    public void setOriginalWorkingAreaPreviewFile(File originalWorkingAreaPreviewFile)
    {
        _originalWorkingAreaPreviewFile = originalWorkingAreaPreviewFile;
    }

    @Override
    public String toString()
    {
        // Reflection prints every field, including the file lists and the whole Asset.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

    /**
     * @return the exportContentRequest
     */
    public ExportContentRequest getExportContentRequest()
    {
        return _exportContentRequest;
    }

    /**
     * @param exportContentRequest the exportContentRequest to set
     */
    public void setExportContentRequest(ExportContentRequest exportContentRequest)
    {
        _exportContentRequest = exportContentRequest;
    }


    public String getRelativePath()
    {
        return _relativePath;
    }

    public void setRelativePath(String _relativePath)
    {
        // The parameter hides the field, so "this." is needed to assign it.
        this._relativePath = _relativePath;
    }

    public File getThumbnailFile()
    {
        return _thumbnailFile;
    }

	public void setThumbnailFile(File thumbnailFile)
	{
        _thumbnailFile = thumbnailFile;
	}
}
