/*
 * A File that also carries a MIME type, a bare file name and a bare directory path.
 */
package com.eldanex.asset.imprt.util;

import java.io.File;

public final class ObjectFile extends File {
	
	private String mimeType;
	private String fileNameOnly;
	private String filePathOnly;
	
	/**
	 * Only pathname reaches File; the other three strings are stored as given and are neither
	 * derived from nor checked against it, so getName and getFileNameOnly can differ.
	 */
	public ObjectFile(String pathname,
	                  String mimeType_,
	                  String fileNameOnly_,
	                  String filePathOnly_) 
	{
		super(pathname);
		setMimeType(mimeType_);
		setFileNameOnly(fileNameOnly_);
		setFilePathOnly(filePathOnly_);
	}
	
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	
	public void setFileNameOnly(String fileNameOnly_) {
		this.fileNameOnly = fileNameOnly_;
	}
	
	public void setFilePathOnly(String filePathOnly_) {
		this.filePathOnly = filePathOnly_;
	}
	
	public String getMimeType() {
		return mimeType;
	}
	
	public String getFileNameOnly() {
		return this.fileNameOnly;
	}
	
	public String getFilePathOnly() {
		return this.filePathOnly;
	}

}
