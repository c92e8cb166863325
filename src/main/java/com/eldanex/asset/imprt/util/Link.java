/*
 * Holds one directed relationship read from a manifest: a source asset UUID, a target asset UUID
 * and a LINKTYPE. UploadManifestReader creates one for each child of a LINKS element and fills it
 * through the setters.
 */
package com.eldanex.asset.imprt.util;

import java.util.UUID;

public class Link {

	private UUID _sourceId;
	private UUID _targetId;
	private LINKTYPE _linkType;
	
	/**
	 * Each constant carries a code string, but the reader looks constants up by their Java name
	 * (for example IS_CHILD_OF), not by this code (CHILD).
	 */
	public enum LINKTYPE {
	    COPY_CONTENT_OF("ELDANEX.LINKTYPE.COPYCONTENTOF"), 
	    EXTRACTED_PDF("ELDANEX.LINKTYPE.EXTRACTEDPDF"),
	    EXTRACTED_XML("ELDANEX.LINKTYPE.EXTRACTEDXML"), 
	    IS_PLACED_GRAPHIC_OF("ELDANEX.LINKTYPE.ISPLACEDGROF"),
	    BELONGS_TO("BELONGTO"),
	    IS_CHILD_OF("CHILD"),
	    HAS_VIDEO_CLIPS("CLIP2VID"),
	    CONTAINS("CONTAINS"),
		COPY_CONTENT("COPYCONTENT"),
		DERIVATIVE("DERIVATIVE"),
		IS_DERIVATIVE_OF("DERIVATIVE_OF"),
		IS_PARENT_OF("PARENT"),
		PLACED_GRAPHIC("PLACEDGR"),
		BELONGS_TO_VIDEO("PV"),
		IS_RELATED_TO("RELATED");
		
		private String code;
		
		private LINKTYPE(String code){
			this.code = code;
		}
		
		public String getCode(){
			return code;
		}
	}; 
	
	public UUID getSourceId() {
		return _sourceId;
	}
	public void setSourceId(UUID _sourceId) {
		this._sourceId = _sourceId;
	}
	public UUID getTargetId() {
		return _targetId;
	}
	public void setTargetId(UUID _targetId) {
		this._targetId = _targetId;
	}
	public LINKTYPE getLinkType() {
		return _linkType;
	}
	public void setLinkType(LINKTYPE _linkType) {
		this._linkType = _linkType;
	}
	
	
}
