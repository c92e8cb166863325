/*
 * Table description extended with an array of lookup values and a customFormat flag that is false
 * until set.
 */
package com.eldanex.metadata.admin;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Declares its root element in the same namespace as DatabaseTable.
 */
@XmlRootElement(namespace="http://www.dam-vendor.example/meta-admin-api/xsd",name="LookupTable")
public class LookupTable extends DatabaseTable implements Serializable {
	
    private LookupValue[]   _lookupValues;
    private boolean customFormat = false;

	public LookupValue[] getLookupValues() {
        return _lookupValues;
    }

    public void setLookupValues(LookupValue[] domainValues) {
        _lookupValues = domainValues;
    }

	public boolean isCustomFormat() {
		return customFormat;
	}

	public void setCustomFormat(boolean customFormat) {
		this.customFormat = customFormat;
	}    
}
