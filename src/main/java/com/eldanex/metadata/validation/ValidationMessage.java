/*
 * Exposes a validation message's numeric ID, description and severity for reading.
 */
package com.eldanex.metadata.validation;

public interface ValidationMessage {
	
	int getId();
	
	String getDescription();
	
	MetadataValidationMessage.Severity getSeverity(); 
}
