/*
 * Extends ObjectBean with a table of related ObjectBeans keyed by string, a resource file, a
 * check-in id and a property template id, all plain fields set and read through accessors.
 */
package com.eldanex.asset.imprt.util;

public class MasterBean extends ObjectBean{

	/**
	 * Starts as an empty table, so getObjects is non-null until setObjects replaces it.
	 */
	private ObjectHashtable _objects = new ObjectHashtable();
	private ObjectFile _resourceFile;
    private String _checkInId;
    private String _propertyTemplateId;

    
	public void setObjects(ObjectHashtable o) {
		_objects = o;
	}

	public ObjectHashtable getObjects() {
		return _objects;
	}

	public ObjectFile getResourceFile() {
		return _resourceFile;
	}

	public void setResourceFile(ObjectFile _resourceFile) {
		this._resourceFile = _resourceFile;
	}

    public String getCheckInId() {
        return _checkInId;
    }

    public void setCheckInId(String id) {
        _checkInId = id;
    }

    public String getPropertyTemplateId() {
        return _propertyTemplateId;
    }

    public void setPropertyTemplateId(String id) {
        _propertyTemplateId = id;
    }


}
