/*
 * Pairs a rendition file on disk with its RenditionType; UploadManifestReader builds one for each
 * RENDITIONFILE element of an asset.
 */
package com.eldanex.asset.imprt.util;

import java.io.File;

public class RenditionFile {
    
    /**
     * Each type has a human-readable description and a dotted identifier.
     */
    public enum RenditionType{
        ELDANEX_RENDITION_SCREENRES_PDF("PDF Screen resolution rendition","ELDANEX.RENDITION.SCREENRES.PDF"),
        ELDANEX_RENDITION_SCREENRES("Image Screen resolution rendition","ELDANEX.RENDITION.SCREENRES"),
        ELDANEX_RENDITION_THUMB("Image Thumbnail resolution rendition","ELDANEX.RENDITION.THUMB"),
        ELDANEX_RENDITION_TEXT("Text extracted from the master asset","ELDANEX.RENDITION.TEXT");
        
        private final String description;
        private final String name;
        
        private RenditionType(String description,String name) {
            this.description = description;
            this.name = name;
        }
        
        public String getDescription(){
            return this.description;
        }
        
        /**
         * Returns the dotted identifier, not the constant name; valueOf, which the reader uses,
         * matches only constant names such as ELDANEX_RENDITION_THUMB.
         */
        @Override
        public String toString(){
            return this.name;
        }
        
    }
    
	private RenditionType renditionType;
	private File renditionFile;
	

	public RenditionType getRenditionType() {
		return renditionType;
	}
	public void setRenditionType(RenditionType renditionType) {
		this.renditionType = renditionType;
	}
	public File getRenditionFile() {
		return renditionFile;
	}
	public void setRenditionFile(File renditionFile) {
		this.renditionFile = renditionFile;
	}
	
	
}
