/*
 * Groups default settings for imported assets: a metadata model ID, a metadata collection, an
 * array of security policies, a list of category terms and a map from MIME type to file name. All
 * fields start null and are filled only through the setters. The getters hand back the stored
 * array, list and map themselves, so callers share them with the template.
 */
package com.eldanex.asset.imprt;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.vocabulary.Term;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="AssetTemplate")
public class AssetTemplate implements Serializable
{
	protected TeamsIdentifier _metadataModelId;
	protected MetadataCollection _metadataCollection;
	protected SecurityPolicy[] _securityPolicies;
	protected List<Term> _categories;
	protected HashMap<String, String> _mimeTypeToFilename;
	
	public TeamsIdentifier getMetadataModelId() {
		return _metadataModelId;
	}
	public void setMetadataModelId(TeamsIdentifier metadataModelId) {
		this._metadataModelId = metadataModelId;
	}

	public MetadataCollection getMetadataCollection() {
		return _metadataCollection;
	}
	public void setMetadataCollection(MetadataCollection metadataCollection) {
		this._metadataCollection = metadataCollection;
	}

	public SecurityPolicy[] getSecurityPolicies() {
		return _securityPolicies;
	}
	public void setSecurityPolicies(SecurityPolicy[] securityPolicies) {
		this._securityPolicies = securityPolicies;
	}

	public List<Term> getCategories() {
		return _categories;
	}
	public void setCategories(List<Term> categories) {
		this._categories = categories;
	}

	public HashMap<String, String> getMimeTypeToFilename() {
		return _mimeTypeToFilename;
	}
	/**
	 * The parameter is named renditionMimeTypes but is stored as the MIME-type-to-file-name map;
	 * both are the concrete HashMap type, so a plain Map cannot be passed.
	 */
	public void setMimeTypeToFilename(HashMap<String, String> renditionMimeTypes) {
		this._mimeTypeToFilename = renditionMimeTypes;
	}
}
