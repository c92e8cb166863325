/*
 * Serializable record that pairs a key with a sequence number and a pre-processor class name.
 * Equality and hashing use only the key, so records that share a key but differ in sequence number
 * or class name are equal, and a hash set keeps just one of them.
 */
package com.eldanex.transformer;

import java.io.Serializable;

public class ImportTransformerMimeTypeConfiguration implements Serializable{

	/**
	 * Null until the setter runs; the two-argument constructor leaves it null.
	 */
	private ImportTransMimeTypeConfKey importTransformerMimeTypeConfigurationKey = null;
	private int sequenceNumber = 0;
	private String contentPreProcessorClassName = null;
	
	/**
	 * Sets only the sequence number and the class name.
	 */
	public ImportTransformerMimeTypeConfiguration(int sequenceNumber, String contentPreProcessorClassName)
	{
		this.sequenceNumber = sequenceNumber;
		this.contentPreProcessorClassName = contentPreProcessorClassName;
	}
	
	public ImportTransMimeTypeConfKey getImportTransformerMimeTypeConfigurationKey() {
		return importTransformerMimeTypeConfigurationKey;
	}

	public void setImportTransformerMimeTypeConfigurationKey(
			ImportTransMimeTypeConfKey importTransformerMimeTypeConfigurationKey) {
		this.importTransformerMimeTypeConfigurationKey = importTransformerMimeTypeConfigurationKey;
	}
	
	public ImportTransformerMimeTypeConfiguration()
	{
		
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}
	
	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public String getContentPreProcessorClassName() {
		return contentPreProcessorClassName;
	}

	public void setContentPreProcessorClassName(String contentPreProcessorClassName) {
		this.contentPreProcessorClassName = contentPreProcessorClassName;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((importTransformerMimeTypeConfigurationKey == null) ? 0
						: importTransformerMimeTypeConfigurationKey.hashCode());
		// A null key hashes to 31 * 1 + 0 = 31.
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so an instance of a subclass never equals an instance of this
		// class.
		if (getClass() != obj.getClass())
			return false;
		ImportTransformerMimeTypeConfiguration other = (ImportTransformerMimeTypeConfiguration) obj;
		// Two records with null keys count as equal.
		if (importTransformerMimeTypeConfigurationKey == null) {
			if (other.importTransformerMimeTypeConfigurationKey != null)
				return false;
		} else if (!importTransformerMimeTypeConfigurationKey
				.equals(other.importTransformerMimeTypeConfigurationKey))
			return false;
		return true;
	}

	
	
}
