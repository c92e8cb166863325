/*
 * Holds the identifier, name and implementation class name of an external metadata data source as
 * a serializable value object with plain getters and setters.
 */
package com.eldanex.metadata;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * 
 * This class encapsulates the identification information for an ExtMetadata Data Source object.
 * 
 * 
 */


public class ExtMetaDatasource implements Serializable {
	
 private TeamsIdentifier _datasourceId;
 private String _name;
 /**
  * Kept only as a class name string; nothing here loads or checks it.
  */
 private String _implementationClass;

public ExtMetaDatasource() {
}

public ExtMetaDatasource(final TeamsIdentifier datasourceId, final String name, final String implementationClass) {
	_datasourceId = datasourceId;
	_name = name;
	_implementationClass = implementationClass;
}

/**
 * Builds the identifier by wrapping the string in a new TeamsIdentifier; the name and class name
 * are stored as given.
 */
public ExtMetaDatasource(final String datasourceIdStr, final String name, final String implementationClass) {
	_datasourceId = new TeamsIdentifier(datasourceIdStr);
	_name = name;
	_implementationClass = implementationClass;
}

public TeamsIdentifier getDatasourceId() {
	return _datasourceId;
}

public void setDatasourceId(final TeamsIdentifier datasourceId) {
	_datasourceId = datasourceId;
}

public String getName() {
	return _name;
}

public void setName(final String name) {
	_name = name;
}

public String getImplementationClass() {
	return _implementationClass;
}

public void setImplementationClass(final String implementationClass) {
	_implementationClass = implementationClass;
}



}
