/*
 * Declares FileHandlingTemplate, a serializable JAXB bean describing how files are packaged. It
 * holds an identifier, a name and a description, manifest and properties flags, a link level and
 * link type identifiers, packaging transformer arguments and per-asset templates. Each value is
 * reached only through a getter/setter pair, and JAXB writes the elements in the fixed order given
 * by propOrder.
 */
package com.eldanex.export.templates;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.transformer.TransformerArguments;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder entries are property names taken from the getter/setter pairs, not from the
 * underscored fields, so "id" maps to _teamsIdentifier through getId/setId; renaming an accessor
 * without updating this list makes the JAXB context fail to build.
 */
@XmlType(name = "fileHandlingTemplate", propOrder = {"id", "name",
    "description", "includeManifestInXML", "includePropertiesInXML", "linkLevel", "linkTypeIdentifiers",
    "packagingTransformations", "assetFileHandlingTemplates",
    "includePreviewContentInManifest"
})
@XmlRootElement(name = "FileHandlingTemplate")
public class FileHandlingTemplate implements Serializable {
    // A primitive boolean is false when the element is absent, so false cannot be told apart from
    // unset.
    private boolean _includeManifestInXML;

    private boolean _includePropertiesInXML;

    // Uses Integer rather than int, so an unset link level stays null and differs from an explicit
    // zero.
    private Integer _linkLevel;

    // This list and the two below stay null until a setter is called; the getters return the
    // stored list itself, not a copy.
    private List<TeamsIdentifier> _linkTypeIdentifiers;

    private List<TransformerArguments> _packagingTransformations;

    private List<AssetFileHandlingTemplate> _assetFileHandlingTemplates;

    private TeamsIdentifier _teamsIdentifier;

    private String _name;
    
    private String _description;
    
    // The explicit false matches the default for a primitive field, so this flag is off unless the
    // setter turns it on.
    private boolean _includePreviewContentInManifest = false;

    // Exposes the identifier under the property name "id", which is the name propOrder uses for
    // it.
    public TeamsIdentifier getId() {
        return _teamsIdentifier;
    }

    public void setId(TeamsIdentifier teamsIdentifier) {
        _teamsIdentifier = teamsIdentifier;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }
    
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    public Integer getLinkLevel() {
        return _linkLevel;
    }

    public void setLinkLevel(Integer linkLevel) {
        _linkLevel = linkLevel;
    }

    public List<TeamsIdentifier> getLinkTypeIdentifiers() {
        return _linkTypeIdentifiers;
    }

    public void setLinkTypeIdentifiers(
            List<TeamsIdentifier> linkTypeIdentifiers) {
        _linkTypeIdentifiers = linkTypeIdentifiers;
    }

    public List<TransformerArguments> getPackagingTransformations() {
        return _packagingTransformations;
    }

    public void setPackagingTransformations(
            List<TransformerArguments> packagingTransformations) {
        _packagingTransformations = packagingTransformations;
    }

    public List<AssetFileHandlingTemplate> getAssetFileHandlingTemplates() {
        return _assetFileHandlingTemplates;
    }

    public void setAssetFileHandlingTemplates(
            List<AssetFileHandlingTemplate> assetFileHandlingTemplates) {
        _assetFileHandlingTemplates = assetFileHandlingTemplates;
    }

    public boolean isIncludeManifestInXML() {
        return _includeManifestInXML;
    }

    public void setIncludeManifestInXML(boolean includeManifestInXML) {
        _includeManifestInXML = includeManifestInXML;
    }

    public boolean isIncludePropertiesInXML() {
        return _includePropertiesInXML;
    }

    public void setIncludePropertiesInXML(boolean includePropertiesInXML) {
        _includePropertiesInXML = includePropertiesInXML;
    }

	/**
	 * @return the includePreviewContentInManifest
	 */
	public boolean isIncludePreviewContentInManifest() {
		return _includePreviewContentInManifest;
	}

	/**
	 * @param includePreviewContentInManifest the includePreviewContentInManifest to set
	 */
	public void setIncludePreviewContentInManifest(
			boolean includePreviewContentInManifest) {
		_includePreviewContentInManifest = includePreviewContentInManifest;
	}
}
