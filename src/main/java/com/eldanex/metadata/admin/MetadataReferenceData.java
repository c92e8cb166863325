package com.eldanex.metadata.admin;

import com.eldanex.metadata.CategoryEditPermission;
import com.eldanex.metadata.DomainEditPermission;
import com.eldanex.metadata.ExtMetaDatasource;
import com.eldanex.metadata.MetaTableEditPermission;
import com.eldanex.metadata.MetadataFieldEditPermission;
import com.eldanex.metadata.ModelEditPermission;
import com.eldanex.security.field.FieldRestriction;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/** Contains data that references system values that the administrator may need 
 *  but are not considered to be part of the metadata configuration that is bundled
 *  on export
 */
@XmlRootElement(name="MetadataReferenceData")
public class MetadataReferenceData implements Serializable
{
	/**
	 * All fields stay null until set. Arrays are kept by reference without copying.
	 */
	private DatabaseTable[] _metadataTables;
	private MetadataDatatype[] _metadataDatatypes;
		
	private MetadataEdittype[] _metadataEdittypes;
	private ExtMetaDatasource[] _externalMetaDatasources;
	private DatabaseTable[] _lookupDomainTables;
	private MetadataFieldEditPermission[] _metadataFieldEditPermissions;
	private CategoryEditPermission[] _categoryEditPermissions;
	private ModelEditPermission[] _modelEditPermissions;
	private MetaTableEditPermission[] _metaTableEditPermissions;
	private DomainEditPermission[] _domainEditPermissions;
	private FieldRestriction[] _fieldRestrictions;
	private DatabaseTable[] _cascadingTables;
	private ModelObjectType[] _modelObjectTypes;
	

	
	/**
	 * Each wrapper name becomes the enclosing XML element around the array items. Renaming one
	 * changes the serialized form that clients parse.
	 */
	@XmlElementWrapper(name="fieldRestrictionContainer")
	public FieldRestriction[] getFieldRestrictions() {
		return _fieldRestrictions;
	}

	/**
	 * The parameter name differs from the field, but the array is simply stored as passed.
	 */
	public void setFieldRestrictions(FieldRestriction[] fetchedFieldRestrictions) {
		_fieldRestrictions = fetchedFieldRestrictions;
	}
	

	/**Metadata tables right now is not generally used for anything important
	 * in this view, but it is included here so if you want to add a new field
	 * the data-table is easily accessible via a drop-down box (and for filtering
	 * of metadata fields).
	 */
	@XmlElementWrapper(name="metadataTableContainer")
	public DatabaseTable[] getMetadataTables() {
		return _metadataTables;
	}
	public void setMetadataTables(DatabaseTable[] metadataTables) {
		_metadataTables = metadataTables;
	}

	
	@XmlElementWrapper(name="metadataDatatypeContainer")
	public MetadataDatatype[] getMetadataDatatypes() {
		return _metadataDatatypes;
	}
	
	public void setMetadataDatatypes(MetadataDatatype[] metadataDatatypes) {
		_metadataDatatypes = metadataDatatypes;
	}

	/**
	 * The edit-type wrapper is separate from the datatype wrapper, so the two arrays keep their
	 * own containers even when they hold similar items.
	 */
	@XmlElementWrapper(name="metadataEdittypeContainer")
	public MetadataEdittype[] getMetadataEdittypes() {
		return _metadataEdittypes;
	}

	public void setMetadataEdittypes(MetadataEdittype[] metadataEdittypes) {
		_metadataEdittypes = metadataEdittypes;
	}

	/**Array of all external meta datasources that belong to the site.
	 */
	@XmlElementWrapper(name="externalMetaDatasourceContainer")
	public ExtMetaDatasource[] getExternalMetaDatasources() {
		return _externalMetaDatasources;
	}

	public void setExternalMetaDatasources(
			ExtMetaDatasource[] externalMetaDatasources) {
		_externalMetaDatasources = externalMetaDatasources;
	}

	
	/**All the tables in the DB that can be used as a lookup domain.
	 */	 	
	@XmlElementWrapper(name="lookupDomainTableContainer")
	public DatabaseTable[] getLookupDomainTables() {
		return _lookupDomainTables;
	}

	public void setLookupDomainTables(DatabaseTable[] lookupDomainTables) {
		_lookupDomainTables = lookupDomainTables;
	}

	
	/** All the MetadataFieldEditPermission objects in the system.  These objects are 
	 *  purely for reference in other objects and don't store 'configuration'.  So they
	 *  are included here so that within a bundle of edit permissions, *if they exist in the system*
	 *  they can map to that perm, and *if they don't exist* they can be created.
	 */
	@XmlElementWrapper(name="metadataFieldEditPermissionContainer")
	public MetadataFieldEditPermission[] getMetadataFieldEditPermissions() {
		return _metadataFieldEditPermissions;
	}

	public void setMetadataFieldEditPermissions(
			MetadataFieldEditPermission[] metadataFieldEditPermissions) {
		_metadataFieldEditPermissions = metadataFieldEditPermissions;
	}

	
	/** All the CategoryEditPermission objects in the system.  These objects are 
	 *  purely for reference in other objects and don't store 'configuration'.  So they
	 *  are included here so that within a bundle of edit permissions, *if they exist in the system*
	 *  they can map to that perm, and *if they don't exist* they can be created.
	 */	
	@XmlElementWrapper(name="categoryEditPermissionContainer")
	public CategoryEditPermission[] getCategoryEditPermissions() {
		return _categoryEditPermissions;
	}

	public void setCategoryEditPermissions(CategoryEditPermission[] categoryEditPermissions) {
		_categoryEditPermissions = categoryEditPermissions;
	}

	
	/** All the ModelEditPermission objects in the system.  These objects are 
	 *  purely for reference in other objects and don't store 'configuration'.  So they
	 *  are included here so that within a bundle of edit permissions, *if they exist in the system*
	 *  they can map to that perm, and *if they don't exist* they can be created.
	 */
	@XmlElementWrapper(name="modelEditPermissionContainer")
	public ModelEditPermission[] getModelEditPermissions() {
		return _modelEditPermissions;
	}

	public void setModelEditPermissions(ModelEditPermission[] modelEditPermissions) {
		_modelEditPermissions = modelEditPermissions;
	}

	
	/** All the MetaTableEditPermission objects in the system.  These objects are 
	 *  purely for reference in other objects and don't store 'configuration'.  So they
	 *  are included here so that within a bundle of edit permissions, *if they exist in the system*
	 *  they can map to that perm, and *if they don't exist* they can be created.
	 */
	@XmlElementWrapper(name="metaTableEditPermissionContainer")
	public MetaTableEditPermission[] getMetaTableEditPermissions() {
		return _metaTableEditPermissions;
	}

	public void setMetaTableEditPermissions(MetaTableEditPermission[] metaTableEditPermissions) {
		_metaTableEditPermissions = metaTableEditPermissions;
	}

	/** All the DomainEditPermission objects in the system.  These objects are 
	 *  purely for reference in other objects and don't store 'configuration'.  So they
	 *  are included here so that within a bundle of edit permissions, *if they exist in the system*
	 *  they can map to that perm, and *if they don't exist* they can be created.
	 */	
	
	@XmlElementWrapper(name="domainEditPermissionContainer")
	public DomainEditPermission[] getDomainEditPermissions() {
		return _domainEditPermissions;
	}

	public void setDomainEditPermissions(DomainEditPermission[] domainEditPermissions) {
		_domainEditPermissions = domainEditPermissions;
	}
	
	
	/** All the tables in the DB that can be used as source table for a CascadingGroup.
	 */
	@XmlElementWrapper(name="cascadingTableContainer")
	public DatabaseTable[] getCascadingTables() {
		return _cascadingTables;
	}

	public void setCascadingTables(DatabaseTable[] cascadingTables) {
		_cascadingTables = cascadingTables;
	}
	
	/** All the model object types in the system that can be associated with a model
	 */
	
	@XmlElementWrapper(name="modelObjectTypeContainer")
	public ModelObjectType[] getModelObjectTypes() {
		return _modelObjectTypes;
	}

	public void setModelObjectTypes(ModelObjectType[] modelObjectTypes) {
		_modelObjectTypes = modelObjectTypes;
	}


}
