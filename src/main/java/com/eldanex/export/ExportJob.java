package com.eldanex.export;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.templates.DeliveryTemplate;
import com.eldanex.transformer.TransformerArguments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Describes the total set of assets and properties to be exported: the per-asset export
 * information, packaging transformations, link settings and the delivery template.
 *
 */
@XmlRootElement(name="ExportJob")
public class ExportJob implements Serializable
{
    /**
     * constant that indicates that all linked assets should be found.
     */
    public final static Integer ALL_LINK_LEVELS = -1;
    
    /**
     * Constant that indicates that all link types should be used. Used in locations where linktypes have been
     * provided to indicate all link types to be included.
     */
    public final static List<TeamsIdentifier> ALL_LINK_TYPES = new ArrayList<TeamsIdentifier>();
    
    private boolean _includeManifestInXML;
    /**
     * Defaults to false; the two XML flags default to false as well.
     */
    private boolean _includePreviewContentInManifest = false;
    private boolean _includePropertiesInXML;
    /**
     * The field name is spelled differently from its accessors, so bean tools use the accessor
     * name.
     */
    private List<AssetExportInformation> _assetExportInfomation;
    private List<TransformerArguments> _packagingTransformations;
    private List<TeamsIdentifier> _linkTypeIdentifiers;
    /**
     * Kept separately from the identifier list; when true, the list is expected to be empty.
     */
    private boolean _allLinkTypes; 
    /**
     * Null means no level has been set; ALL_LINK_LEVELS means every level.
     */
    private Integer linkLevel;
    private DeliveryTemplate _deliveryTemplate;

    /**
     * Constructor
     *
     */
    public ExportJob()
    {
        super();
    }

    /**
     * Returns all the asset information to be exported
     *
     * @return the assetExportInformation
     */
    public List<AssetExportInformation> getAssetExportInformation()
    {
        return _assetExportInfomation;
    }

    /**
     * sets the asset export information
     *
     * @param assetExportInformationList the assetExportInformation to set
     */
    public void setAssetExportInformation(List<AssetExportInformation> assetExportInformationList)
    {
        _assetExportInfomation = assetExportInformationList;
    }
    
    /**
     * @return the packagingTransformations
     */
    public List<TransformerArguments> getPackagingTransformations()
    {
        return _packagingTransformations;
    }

    /**
     * sets the packaging transformations
     *
     * @param packagingTransformations the packagingTransformations to set
     */
    public void setPackagingTransformations(List<TransformerArguments> packagingTransformations)
    {
        _packagingTransformations = packagingTransformations;
    }

    public DeliveryTemplate getDeliveryTemplate()
    {
        return _deliveryTemplate;
    }

    public void setDeliveryTemplate(DeliveryTemplate deliveryTemplate)
    {
        _deliveryTemplate = deliveryTemplate;
    }    
    
    
    /**
     * returns a list of link types to export.  Note that if all link types is specified
     * then this should not contain an entries.
     *
     * @return the linkTypeIdentifiers
     */
    public List<TeamsIdentifier> getLinkTypeIdentifiers()
    {
        return _linkTypeIdentifiers;
    }
    
    /**
     * sets the link types to export
     *
     * @param linkTypes the linkTypeIdentifiers to set
     * @see ExportJob#ALL_LINK_TYPES
     */
    public void setLinkTypeIdentifiers(List<TeamsIdentifier> linkTypes)
    {
        _linkTypeIdentifiers = linkTypes;
    }
    
    /**
     * indicates whether to export all link types
     *
     * @return the allLinkTypes
     */
    public boolean isAllLinkTypes()
    {
        return _allLinkTypes;
    }
    
    /**
     * sets whether to take all link types
     *
     * @param allLinkTypes the allLinkTypes to set
     */
    public void setAllLinkTypes(boolean allLinkTypes)
    {
        _allLinkTypes = allLinkTypes;
    }

    /**
     * gets the number of link levels to traverse
     *
     * @return the linkLevel
     */
    public Integer getLinkLevel()
    {
        return linkLevel;
    }

    /**
     * sets the link levels to traverse
     *
     * @param linkLevel the linkLevel to set
     * @see #ALL_LINK_LEVELS
     */
    public void setLinkLevel(Integer linkLevel)
    {
        this.linkLevel = linkLevel;
    }
    
    /**
     * Returns a flag that tells whether or not the 
     * export manifest should be included in the export package.
     * @return TRUE if the manifest should be included.
     * FALSE otherwise.
     */
    public boolean isIncludeManifestInXML()
    {
    	return _includeManifestInXML;
    }

    /**
     * indicates whether to include the export manifest in the export package
     *
     * @param includeManifestInXML the includeManifestInXML to set
     */
    public void setIncludeManifestInXML(boolean includeManifestInXML)
    {
    	_includeManifestInXML = includeManifestInXML;
    }
    
    /**
     * Returns a flag that tells whether or not the 
     * file properties should be included in the manifest.
     * @return TRUE if the file properties should be included.
     * FALSE otherwise.
     */
    public boolean isIncludePropertiesInXML()
    {
    	return _includePropertiesInXML;
    }

    /**
     * Whether to include the file properties in the export manifest
     *
     * @param includePropertiesInXML the includePropertiesInXML to set
     */
    public void setIncludePropertiesInXML(boolean includePropertiesInXML)
    {
    	_includePropertiesInXML = includePropertiesInXML;
    }
    
    public boolean isIncludePreviewContentInManifest()
    {
        return _includePreviewContentInManifest;
    }

    public void setIncludePreviewContentInManifest(boolean includePreviewContentInManifest)
    {
        _includePreviewContentInManifest = includePreviewContentInManifest;
    }
}
