package com.eldanex.metadata.admin;

import java.io.Serializable;

/**ModelObjectType.java
 * This class represents all the model object types the system recognizes
 */
public class ModelObjectType implements Serializable {
	/**
	 * Null until it is set. No set of allowed values is enforced here.
	 */
	private String _objectType;
	
	public String getObjectType() {
		return _objectType;
	}
	
	public void setObjectType(String objectType) {
		_objectType = objectType;
	}
	
}
