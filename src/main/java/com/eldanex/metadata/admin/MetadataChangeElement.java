package com.eldanex.metadata.admin;

import com.eldanex.metadata.MetadataCategory;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.MetadataTable;
import com.eldanex.metadata.MetadataTableField;

/** Represents a configuration element that has changed in some way in the current transaction
 *  and includes type of configuration element (model, category, metadata-table, etc) plus
 *  the operation performed (ADD, MODIFY, DELETE)
 */
public class MetadataChangeElement {
	/**
	 * Operations are plain strings, so callers compare them with equals() against these constants.
	 * Any other string is accepted without complaint.
	 */
	public static final String CHANGE_OPERATI0N__ADD = "AddOperation";
	public static final String CHANGE_OPERATI0N__MODIFY = "ModifyOperation";
	public static final String CHANGE_OPERATI0N__DELETE = "DeleteOperation";
	public static final String CHANGE_OPERATI0N__NONE = "NoOperation";
	
	/**
	 * Every constructor overwrites this default, so NONE only appears if setOperation is given it
	 * later.
	 */
	private String _operation = MetadataChangeElement.CHANGE_OPERATI0N__NONE;
	
	/**
	 * Each constructor sets exactly one of these references and leaves the rest null. A reader has
	 * to find the one non-null reference to learn what kind of element changed.
	 */
	private MetadataModel _metadataModel = null;
	private MetadataCategory _metadataCategory = null;
	private MetadataTable _metadataTable = null;
	private MetadataTableField _metadataTableField = null;
	private MetadataField _metadataField = null;
	private LookupDomain _metadataDomain = null;
	private DatabaseTable _databaseTable = null;
	
	/**
	 * Neither the operation nor the object is checked here, so a null object or an unknown
	 * operation string is stored as given.
	 */
	public MetadataChangeElement(String operation, MetadataModel metadataModel) {
		_operation = operation;
		_metadataModel = metadataModel;
	}
	
	public MetadataChangeElement(String operation, MetadataCategory metadataCategory) {
		_operation = operation;
		_metadataCategory = metadataCategory;
	}
	
	public MetadataChangeElement(String operation, MetadataTable metadataTable) {
		_operation = operation;
		_metadataTable = metadataTable;
	}
	
	public MetadataChangeElement(String operation, MetadataTableField metadataTableField) {
		_operation = operation;
		_metadataTableField = metadataTableField;
	}
	
	public MetadataChangeElement(String operation, MetadataField metadataField) {
		_operation = operation;
		_metadataField = metadataField;
	}
	
	public MetadataChangeElement(String operation, LookupDomain metadataDomain) {
		_operation = operation;
		_metadataDomain = metadataDomain;
	}
	
	public MetadataChangeElement(String operation, DatabaseTable databaseTable) {
		_operation = operation;
		_databaseTable = databaseTable;
	}
	
	/**
	 * @return the operation
	 */
	public String getOperation() {
		return _operation;
	}
	/**
	 * @param operation the operation to set
	 */
	public void setOperation(String operation) {
		this._operation = operation;
	}
	/**
	 * @return the metadataModel
	 */
	public MetadataModel getMetadataModel() {
		return _metadataModel;
	}
	/**
	 * @param metadataModel the metadataModel to set
	 */
	public void setMetadataModel(MetadataModel metadataModel) {
		_metadataModel = metadataModel;
	}
	/**
	 * @return the metadataCategory
	 */
	public MetadataCategory getMetadataCategory() {
		return _metadataCategory;
	}
	/**
	 * @param metadataCategory the metadataCategory to set
	 */
	public void setMetadataCategory(MetadataCategory metadataCategory) {
		_metadataCategory = metadataCategory;
	}
	/**
	 * @return the metadataTable
	 */
	public MetadataTable getMetadataTable() {
		return _metadataTable;
	}
	/**
	 * @param metadataTable the metadataTable to set
	 */
	public void setMetadataTable(MetadataTable metadataTable) {
		_metadataTable = metadataTable;
	}
	/**
	 * @return the MetadataTableField
	 */
	public MetadataTableField getMetadataTableField() {
		return _metadataTableField;
	}
	/**
	 * @param metadataTableField the metadataTableField to set
	 */
	public void setMetadataTableField(MetadataTableField metadataTableField) {
		_metadataTableField = metadataTableField;
	}
	/**
	 * @return the metadataField
	 */
	public MetadataField getMetadataField() {
		return _metadataField;
	}
	/**
	 * @param metadataField the metadataField to set
	 */
	public void setMetadataField(MetadataField metadataField) {
		_metadataField = metadataField;
	}
	/**
	 * @return the metadataDomain
	 */
	public LookupDomain getMetadataDomain() {
		return _metadataDomain;
	}
	/**
	 * @param metadataDomain the metadataDomain to set
	 */
	public void setMetadataDomain(LookupDomain metadataDomain) {
		_metadataDomain = metadataDomain;
	}

	/**
	 * @return the databaseTable
	 */
	public DatabaseTable getDatabaseTable() {
		return _databaseTable;
	}

	/**
	 * @param databaseTable the databaseTable to set
	 */
	public void setDatabaseTable(DatabaseTable databaseTable) {
		_databaseTable = databaseTable;
	}
}
