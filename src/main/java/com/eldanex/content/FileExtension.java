package com.eldanex.content;

import java.io.Serializable;

/**
 * One file extension known to the content service and the mime type it maps to. The service
 * hands them out keyed by extension.
 */
public class FileExtension implements Serializable
{
	private String _extension;
	private String _mimeType;

	public FileExtension()
	{
	}

	public FileExtension(String extension, String mimeType)
	{
		_extension = extension;
		_mimeType = mimeType;
	}

	/**
	 * Null after the no-argument constructor; nothing here sets it later.
	 */
	public String getMimeType()
	{
		return _mimeType;
	}
}
