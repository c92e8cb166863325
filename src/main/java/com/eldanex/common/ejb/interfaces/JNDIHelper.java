/*
 * Contract for server-specific JNDI details: resource name prefixes and initial-context settings
 * per resource group key.
 */
package com.eldanex.common.ejb.interfaces;

import com.eldanex.common.ejb.JNDIConstants;

import java.util.Hashtable;

public interface JNDIHelper{
	  
	public String getJNDINamePrefix(JNDIConstants.ResourceType resourceType,
			                   	 JNDIConstants.ResourceRefType resourceRefType); 
	
	public Hashtable getInitialContextConfiguration(String resGroupKey);  
}
