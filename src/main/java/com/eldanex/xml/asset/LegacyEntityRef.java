package com.eldanex.xml.asset;

/**
 * LegacyEntityRef is a class to hold 
 * legacy entity mapping data for the 
 * LegacyDtdHandler.  In this case, we are using it to 
 * store the references to legacy entities that were referenced 
 * and named in the old Teams XML asset format.
 * 
 *
 */
public class LegacyEntityRef {
	
	// reference style type
	public enum RefType { FILE_PATH	, PO_REF, UOI_ID;}
	
	
	/**
	 * Decides which of the fields below is filled: the PO reference for PO_REF, the UOI ID for
	 * UOI_ID, and the path and mime type for FILE_PATH.
	 */
	private RefType _refType;
	private String _entityName;
	private String _poReference;
	private String _uoiId;
	private String _path;
	private String _mimeType;
	
	
	/**
	 * Only the type and the name are set here; the fields that depend on the type start as null.
	 */
	public LegacyEntityRef(RefType refType, String name) {
		super();
		setRefType(refType);
		setEntityName(name);
	}
	public String getPath() {
		return _path;
	}
	public void setPath(String path) {
		_path = path;
	}
	public String getEntityName() {
		return _entityName;
	}
	public void setEntityName(String entityName) {
		_entityName = entityName;
	}
	public RefType getRefType() {
		return _refType;
	}
	public void setRefType(RefType refType) {
		_refType = refType;
	}
	public String getPoReference() {
		return _poReference;
	}
	public void setPoReference(String poReference) {
		_poReference = poReference;
	}
	public String getUoiId() {
		return _uoiId;
	}
	public void setUoiId(String uoiId) {
		_uoiId = uoiId;
	}
	
	
	public String getMimeType() {
		return _mimeType;
	}
	public void setMimeType(String mimeType) {
		_mimeType = mimeType;
	}
	
	
} // end of LegacyEntityRef class
