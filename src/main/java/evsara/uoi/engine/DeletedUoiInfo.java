/*
 * Describes one deleted item as a serializable value object: id, name, delete date, content type,
 * who deleted it, an error code, content state, thumbnail URL and constraints. The three
 * argument-taking constructors fill six, seven and eight of these fields in turn. Constraints are
 * set only through their setter. Fields that a constructor does not assign keep their initial
 * values.
 */
package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/* This class defines the info of a deleted uoi as an object.
 * **/

public final class DeletedUoiInfo implements Serializable {
	
	// member variables
	private String uoiId = "" ; 	  //uoi id
	private String name = "";         //uoi name 
	private String deleteDate = ""; 	  // delete date
	private String contentType = "";	  // Content Type of the uoi
	/**
	 * Defaults to "unknown" only for the no-arg constructor; the other constructors assign
	 * whatever is passed, null included.
	 */
	private String deletedBy = "unknown";  // user who deleted the uoi
	private String[] constraints; // The constraints for this value, if any
	/**
	 * These last three start null, unlike the string fields above, which start empty.
	 */
	private String _errorCode; 
	private String thumbnailContentURL;
	private String _contentState;

	// Constructors
	public DeletedUoiInfo() {
	}	
	
	/**
	 * Leaves content state and thumbnail URL null.
	 */
	public DeletedUoiInfo(String id, String n, String dDate, String type,
			              String deleter, String errorCode) {
		this.uoiId = id;
		this.name = n;
		this.deleteDate = dDate;
        this.contentType = type;
		this.deletedBy = deleter;
		this._errorCode = errorCode;

	}
	
	/**
	 * Adds content state, but the thumbnail URL still stays null.
	 */
	public DeletedUoiInfo(String id, String n, String dDate, String type,
            String deleter, String errorCode,String contentState) {
        this.uoiId = id;
        this.name = n;
        this.deleteDate = dDate;
        this.contentType = type;
        this.deletedBy = deleter;
		this._errorCode = errorCode;
        this._contentState= contentState;
   }
	
	public DeletedUoiInfo(String id, String n, String dDate, String type,
		String deleter, String errorCode,String contentState, String thumbnailContentURL) {
		this.uoiId = id;
		this.name = n;
		this.deleteDate = dDate;
		this.contentType = type;
		this.deletedBy = deleter;
		this._errorCode = errorCode;
		this._contentState= contentState;
		this.thumbnailContentURL = thumbnailContentURL;
	}

	
	public void setUoiId(String id) {
		this.uoiId = id;
	}
	public String getUoiId() {
		return this.uoiId;
	}
	public void setName(String n) {
		this.name = n;
	}
	
	public String getName() {
		return this.name;
	}
		
	public void setDeleteDate(String v) {
		this.deleteDate = v;
	}
	
	public String getDeleteDate() {
		return this.deleteDate;
	}

	public void setContentType(String type) {
		this.contentType = type;
	}
	
	public String getContentType() {
		return this.contentType;
	}
	
	public void setDeletedBy(String d) {
		this.deletedBy = d;
	}
	
	public String getDeletedBy() {
		return this.deletedBy;
	}
	
	public void setConstraints(String[] con) {
		this.constraints = con;
	}
	
	public String[] getConstraints() {
		return this.constraints;
	}

	public void setErrorCode(String errorCode) {
		this._errorCode = errorCode;
	}
	
	public String getErrorCode() {
		return this._errorCode;
	}
	
	/**
	 * Reflection-based, so every field appears, constraints and null values included, and new
	 * fields show up without changes here.
	 */
	public String toString()
   {
      return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
   }

	public String getContentState() {
		return _contentState;
	}

	public void setContentState(String _contentState) {
		this._contentState = _contentState;
	}

	public String getThumbnailContentURL() {
		return thumbnailContentURL;
	}

	public void setThumbnailContentURL(String thumbnailContentURL) {
		this.thumbnailContentURL = thumbnailContentURL;
	}


}
