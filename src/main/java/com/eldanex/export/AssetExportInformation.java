/*
 * Holds one asset's export settings as a mutable bean: which asset, its content type, which
 * version, which kinds of content (master, preview, thumbnail, subfiles, renditions) and which
 * transformer arguments to apply. ExportJob keeps a list of these, one per asset to export.
 * Nothing is computed here; each getter returns exactly what the matching setter last stored, and
 * no field is checked against another.
 */
package com.eldanex.export;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.transformer.TransformerArguments;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AssetExportInformation implements Serializable
{
    /**
     * Stays null when the no-argument constructor is used, until setAssetId is called.
     */
    private AssetIdentifier assetId;
    private String assetContentType;
    /**
     * Like every boolean here without an initializer, this starts as false.
     */
    private boolean useLatestVersion;
    private boolean exportMasterContent;
    /**
     * Each list field starts as null rather than empty, so readers must handle null until a setter
     * runs.
     */
    private List<TransformerArguments> transformerArguments;
    /**
     * The explicit false matches the Java default and changes nothing about the starting value.
     */
    private boolean isContainer = false;
    private boolean exportPreviewContent = false;
    private boolean exportThumbnailContent = false;
    private List<String> renditionsToInclude;
    private boolean includeAllSubFiles;
    private List<TeamsIdentifier> subfilesToExport;

    /**
     * Leaves every reference null and every flag false; all settings must come from setters.
     */
    public AssetExportInformation()
    {

    }

    /**
     * Sets only the asset; every other field keeps its default.
     */
    public AssetExportInformation(AssetIdentifier assetId)
    {
        this.assetId = assetId;
    }

    /**
     * @return the assetId
     */
    public AssetIdentifier getAssetId()
    {
        return assetId;
    }

    /**
     * @param assetId the assetId to set
     */
    public void setAssetId(AssetIdentifier assetId)
    {
        this.assetId = assetId;
    }

    /**
     * @return the assetContentType
     */
    public String getAssetContentType()
    {
        return assetContentType;
    }

    /**
     * @param assetContentType the assetContentType to set
     */
    public void setAssetContentType(String assetContentType)
    {
        this.assetContentType = assetContentType;
    }

    /**
     * @return the useLatestVersion
     */
    public boolean isUseLatestVersion()
    {
        return useLatestVersion;
    }

    /**
     * @param useLatestVersion the useLatestVersion to set
     */
    public void setUseLatestVersion(boolean useLatestVersion)
    {
        this.useLatestVersion = useLatestVersion;
    }

    /**
     * @return the exportMasterContent
     */
    public boolean isExportMasterContent()
    {
        return exportMasterContent;
    }

    /**
     * @param exportMasterContent the exportMasterContent to set
     */
    public void setExportMasterContent(boolean exportMasterContent)
    {
        this.exportMasterContent = exportMasterContent;
    }

    /**
     * @return the transformerArguments
     */
    public List<TransformerArguments> getTransformerArguments()
    {
        return transformerArguments;
    }

    /**
     * @param transformerArguments the transformerArguments to set
     */
    public void setTransformerArguments(List<TransformerArguments> transformerArguments)
    {
        // Stores the caller's list reference as is, so later changes the caller makes to that list
        // show up here.
        this.transformerArguments = transformerArguments;
    }

    /**
     * @return the renditionsToInclude
     */
    public List<String> getRenditionsToInclude()
    {
        return renditionsToInclude;
    }

    /**
     * @param renditionsToInclude the renditionsToInclude to set
     */
    public void setRenditionsToInclude(List<String> renditionsToInclude)
    {
        this.renditionsToInclude = renditionsToInclude;
    }

    /**
     * @return the subfilesToExport
     */
    public List<TeamsIdentifier> getSubfilesToExport()
    {
        return subfilesToExport;
    }

    /**
     * @param subfilesToExport the subfilesToExport to set
     */
    public void setSubfilesToExport(List<TeamsIdentifier> subfilesToExport)
    {
        this.subfilesToExport = subfilesToExport;
    }

    /**
     * returns a string representation of this object
     *
     * @return a String
     */
    @Override
    public String toString()
    {
        // Lists every field by reflection in ToStringBuilder's default style, so new fields appear
        // automatically.
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * @return the includeAllSubFiles
     */
    public boolean isIncludeAllSubFiles()
    {
        return includeAllSubFiles;
    }

    /**
     * @param includeAllSubFiles the includeAllSubFiles to set
     */
    public void setIncludeAllSubFiles(boolean includeAllSubFiles)
    {
        this.includeAllSubFiles = includeAllSubFiles;
    }

    /**
     * The getter and setter drop the "is" prefix of the field name, giving the property name
     * "container" to bean tools.
     */
    public boolean isContainer()
    {
        return isContainer;
    }

    public void setContainer(boolean isContainer)
    {
        // The "this." prefix is required because the parameter shares the field's name; without it
        // the parameter would be assigned to itself and the field never set.
        this.isContainer = isContainer;
    }

    public boolean isExportPreviewContent()
    {
        return exportPreviewContent;
    }

    public void setExportPreviewContent(boolean exportPreviewContent)
    {
        this.exportPreviewContent = exportPreviewContent;
    }

    public boolean isExportThumbnailContent()
    {
        return exportThumbnailContent;
    }

    public void setExportThumbnailContent(boolean exportThumbnailContent)
    {
        this.exportThumbnailContent = exportThumbnailContent;
    }
}
