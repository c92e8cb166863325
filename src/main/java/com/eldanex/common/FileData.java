/*
 * Serializable value holder for a stored file's location, size and mime type; the constructor sets
 * all three and each setter replaces one without checks, so any field may be null.
 */
package com.eldanex.common;

import java.io.Serializable;

/**
 * Representation of a stored file: its location, size and mime type.
 * 
 */
public class FileData implements Serializable
{
	private String _location = null;
	/**
	 * Boxed Long, so it may be null rather than 0.
	 */
	private Long _size = null;
 	private String _mimeType = null;

	
	/**
	 * Constructor for FileData.
	 */
	public FileData(String location, Long size, String mimeType)
	{
		_location = location;
		_size = size;
		_mimeType = mimeType;

	}
	

	public String getLocation() {
		return _location;
	}
	public void setLocation(String location) {
		_location = location;
	}
	public Long getSize() {
		return _size;
	}
	public void setSize(Long size) {
		_size = size;
	}
	public String getMimeType() {
		return _mimeType;
	}
	public void setMimeType(String mimeType) {
		_mimeType = mimeType;
	}
		
}
