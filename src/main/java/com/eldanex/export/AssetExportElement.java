package com.eldanex.export;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Describes an individual asset to be exported
 */
public class AssetExportElement extends ExportElement implements Serializable
{
    private AssetIdentifier _assetId;

    private boolean _useLatestVersion = false;

    /**
     * Defaults: original content is included, but the untransformed original, preview and
     * thumbnail are left out unless set.
     */
    private boolean _includeOriginalContentIfTransformed = false;
    private boolean _includeOriginalContent = true;
    
    /**
     * Defaults to false; no explicit subfile list is set until setSubfilesContentIdsToExport is
     * called.
     */
    private boolean _includeAllSubfiles;
    private List<TeamsIdentifier> _subfilesContentIdsToExport;
    
    private boolean _includePreview = false;
    private boolean _includeThumbnail = false;

    public AssetExportElement()
    {
        super();
    }

    public AssetExportElement(AssetIdentifier assetId)
    {
        super();
        setAssetId(assetId);
    }

    /**
     * Gets the assetId of the asset to export
     *
     * @return Returns the assetId.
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
     * If true, the latest version of the asset (represented by the assetId) will be exported,
     * otherwise the exactly-versioned asset will be exported
     *
     * @return Returns the useLatestVersion.
     */
    public boolean isUseLatestVersion()
    {
        return _useLatestVersion;
    }

    public void setUseLatestVersion(boolean useLatestVersion)
    {
        _useLatestVersion = useLatestVersion;
    }

    /**
     * Returns the ID of this element
     *
     * @return the ID of this element
     * @see com.eldanex.export.ExportElement#getElementId()
     */
    @Override
    public TeamsIdentifier getElementId()
    {
        // The element ID is the asset ID, so it is null until an asset ID is set.
        return _assetId;
    }

    /**
     * Returns whether or not to include the original master content, ie untransformed render file
     * if a master transformation has occurred
     *
     * @return the includeOriginalMasterContentIfTransformed
     */
    public boolean isIncludeOriginalContentIfTransformed()
    {
        return _includeOriginalContentIfTransformed;
    }

    /**
     * Sets the includeOriginalMasterContentIfTransformed to the given value
     *
     * @param includeOriginalMasterContentIfTransformed the includeOriginalMasterContentIfTransformed to set
     */
    public void setIncludeOriginalContentIfTransformed(boolean includeOriginalMasterContentIfTransformed)
    {
        _includeOriginalContentIfTransformed = includeOriginalMasterContentIfTransformed;
    }

    /**
     * Returns whether or not to include the master content, ie render file, in the export file
     *
     * @return the includeOriginalMasterContent
     */
    public boolean isIncludeOriginalContent()
    {
        return _includeOriginalContent;
    }

    /**
     * Sets the includeOriginalMasterContent to the given value
     *
     * @param includeOriginalMasterContent the includeOriginalMasterContent to set
     */
    public void setIncludeOriginalContent(boolean includeOriginalMasterContent)
    {
        _includeOriginalContent = includeOriginalMasterContent;
    }

    @Override
    public String toString()
    {
        // Reflection lists every field, so new fields show up here automatically.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

    /**
     * Returns the content ids of the subfiles that should be exported
     *
     * @return the subfilesContentIdsToExport
     */
    public List<TeamsIdentifier> getSubfilesContentIdsToExport()
    {
        // Returns the caller's list itself; changes made through it affect this element.
        return _subfilesContentIdsToExport;
    }

    /**
     * Sets the subfile content ids to export
     *
     * @param subfilesContentIdsToExport the subfilesContentIdsToExport to set
     */
    public void setSubfilesContentIdsToExport(List<TeamsIdentifier> subfilesContentIdsToExport)
    {
        _subfilesContentIdsToExport = subfilesContentIdsToExport;
    }

    /**
     * returns whether to attempt to include all subfiles
     *
     * @return the includeAllSubfiles
     */
    public boolean isIncludeAllSubfiles()
    {
        return _includeAllSubfiles;
    }

    /**
     * sets whether to attempt to include all subfiles
     *
     * @param includeAllSubfiles the includeAllSubfiles to set
     */
    public void setIncludeAllSubfiles(boolean includeAllSubfiles)
    {
        _includeAllSubfiles = includeAllSubfiles;
    }

    /**
     * @return the includePreview
     */
    public boolean isIncludePreview()
    {
        return _includePreview;
    }

    /**
     * @param includePreview the includePreview to set
     */
    public void setIncludePreview(boolean includePreview)
    {
        _includePreview = includePreview;
    }

    public boolean isIncludeThumbnail()
    {
        return _includeThumbnail;
    }

    public void setIncludeThumbnail(boolean includeThumbnail)
    {
        _includeThumbnail = includeThumbnail;
    }
}
