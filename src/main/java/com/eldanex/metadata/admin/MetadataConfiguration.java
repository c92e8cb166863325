package com.eldanex.metadata.admin;

import com.eldanex.metadata.CascadingGroup;
import com.eldanex.metadata.MetadataCategory;
import com.eldanex.metadata.MetadataCategoryFieldMap;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.MetadataModelCategoryMap;
import com.eldanex.metadata.MetadataTable;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**Stores all objects that you would consider contained in 'metadata configuration' such
 * as models, categories, lookup domains, etc.  The data in this object isn't fully
 * populated (look at the comments on each member object) since a lot of things can be derived.
 */
@XmlRootElement(name="MetadataConfiguration")
public class MetadataConfiguration implements Serializable
{
	/**
	 * Every field stays null until its setter is called. Arrays are held by reference, so edits
	 * made through a getter's result change this object.
	 */
	private String _version;
	private MetadataModel[] _models;
	private MetadataModelCategoryMap[] _metadataModelCategoryMap;
	private LookupDomain[] _lookupDomains;
	private CascadingGroup[] _cascadingGroups;
	
	// This is a list of all scalar MetadataFields.  This is needed because subsequently imported
	// category/field-maps must be mapped to a metadataField object (pulled from the system) as
	// they are imported.  This list does not include object/collection fields
	private MetadataField[] _allScalarMetadataFields;
	private MetadataCategoryFieldMap[] _metadataCategoryFieldMap;     
	
	// This is list of all categories that don't belong to any particular model (ie. it is a categories
	// don't have models assigned to them).  This reference is necessary because not all categories
	// will be found by traversing model-category maps.  
	private MetadataCategory[] _allCategories;
	
	private MetadataTable[] _allMetadataTables;
	
	//True only when pulled from work in progress (we do this, versus dumping directly, so we
	//can detect in the extensions if changes exist on save or not
	private boolean _fromWorkInProgress;
	
	/**
	 * The model-category and category-field maps are kept as flat arrays beside the models, so a
	 * consumer can rebuild the links without walking the object graph.
	 */
	public MetadataModelCategoryMap[] getMetadataModelCategoryMap() {
		return _metadataModelCategoryMap;
	}

	public void setMetadataModelCategoryMap(
			MetadataModelCategoryMap[] metadataModelCategoryMap) {
		_metadataModelCategoryMap = metadataModelCategoryMap;
	}

	public MetadataCategoryFieldMap[] getMetadataCategoryFieldMap() {
		return _metadataCategoryFieldMap;
	}

	public void setMetadataCategoryFieldMap(
			MetadataCategoryFieldMap[] metadataCategoryFieldMap) {
		_metadataCategoryFieldMap = metadataCategoryFieldMap;
	}
       
    public String getVersion() {
		return _version;
	}
	
	public void setVersion(String version) {
		_version = version;
	}
	
	/**Get the models.  The contained object's member objects are populated in various levels
	 *  of depth as to minimize object traversing (because object relationships can be cyclical).
	 *  The structure is landed at 'categories associated to the model'.  
	 */
	public MetadataModel[] getModels() {
		return _models;
	}
	
	public void setModels(MetadataModel[] models) {
		_models = models;
	}

	public MetadataTable[] getAllMetadataTables() {
		return _allMetadataTables;
	}

	public void setAllMetadataTables(MetadataTable[] metadataTables) {
		_allMetadataTables = metadataTables;
	}

	public MetadataCategory[] getAllCategories() {
		return _allCategories;
	}
	
	public void setAllCategories(MetadataCategory[] allCategories) {
		_allCategories = allCategories;
	}	
	
	
	public MetadataField[] getAllScalarMetadataFields() {
		return _allScalarMetadataFields;
	}

	public void setAllScalarMetadataFields(MetadataField[] allMetadataFields) {
		_allScalarMetadataFields = allMetadataFields;
	}

	
	public LookupDomain[] getLookupDomains() {
		return _lookupDomains;
	}


	public void setLookupDomains(LookupDomain[] lookupDomains) {
		_lookupDomains = lookupDomains;
	}
	
	
	public CascadingGroup[] getCascadingGroups() {
		return _cascadingGroups;
	}
	
	
	public void setCascadingGroups(CascadingGroup[] cascadingGroups) {
		_cascadingGroups = cascadingGroups;
	}

	/**
	 * @return the fromWorkInProgress
	 */
	public boolean getFromWorkInProgress() {
		return _fromWorkInProgress;
	}

	/**
	 * @param fromWorkInProgress the fromWorkInProgress to set
	 */
	public void setFromWorkInProgress(boolean fromWorkInProgress) {
		_fromWorkInProgress = fromWorkInProgress;
	}

}
