package com.eldanex.export;

import com.eldanex.transformer.TransformerArguments;

import java.util.List;

/**
 * All include flags start false, so a map includes no rendition until one is set; the transformer
 * list starts null.
 */
public abstract class TransformerMap {

	// indicates whether the current rendition should be included in the ZIP
	// file.
	private boolean includeOriginal;
	// indicates whether the subfiles should also be included in teh zip file.
	private boolean includeSubFiles;
	// indicates whether the preview rendition should be included in the zip
	// file.
	private boolean includePreview;
	// indicates whether the thumbnail rendition should be included in the zip
	// file.
	private boolean includeThumbnail;	

	// list of transformer argument objects that are used to transform the
	// current
	// rendition.
	private List<TransformerArguments> transArguments;

	public boolean isIncludeOriginal() {
		return includeOriginal;
	}

	public void setIncludeOriginal(boolean includeOriginal) {
		this.includeOriginal = includeOriginal;
	}

	public boolean isIncludeSubFiles() {
		return includeSubFiles;
	}

	public void setIncludeSubFiles(boolean includeSubFiles) {
		this.includeSubFiles = includeSubFiles;
	}

	public boolean isIncludePreview() {
		return includePreview;
	}

	public void setIncludePreview(boolean includePreview) {
		this.includePreview = includePreview;
	}

	public List<TransformerArguments> getTransArguments() {
		return transArguments;
	}

	/**
	 * The list is kept by reference, so later changes the caller makes to it show through this
	 * map.
	 */
	public void setTransArguments(List<TransformerArguments> transArguments) {
		this.transArguments = transArguments;
	}

	public boolean isIncludeThumbnail() {
		return includeThumbnail;
	}

	public void setIncludeThumbnail(boolean includeThumbnail) {
		this.includeThumbnail = includeThumbnail;
	}
	
}
