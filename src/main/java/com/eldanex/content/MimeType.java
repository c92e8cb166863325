package com.eldanex.content;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Bean for one mime type; every field may be null until set, and the legacy id defaults to zero.
 */
public class MimeType implements Serializable 
{

	//Fields
	private String _mimeTypeName = null ; 
	/**
	 * Set and returned by reference, so a caller editing the list also edits this bean.
	 */
	private List<TeamsIdentifier> _importTransformerIds ;
	private String _contentType = null ;
	private String _description = null ;
	private int _legacyId ;
	/**
	 * Stored by reference like the list; null means no preprocessing values were set.
	 */
	private Map<String, String> _contentPreProcessMap;
	
	/*
	 * Gets the mimeTypeName.
	 */
	public String getMimeTypeName ()
	{
		return _mimeTypeName ;
	}

	/*
	 * Sets the mimeTypeName.
	 * 
	 * @param mimeTypeName
	 *            The name to set.
	 */
	public void setMimeTypeName (String mimeTypeName)
	{
		this._mimeTypeName = mimeTypeName;
	}
	
	/*
	 * Gets the contentType.
	 */
	public String getContentType ()
	{
		return _contentType ;
	}

	/*
	 * Sets the contentType.
	 * 
	 * @param contentType
	 *            The content type to set.
	 */
	public void setContentType (String contentType)
	{
		this._contentType = contentType;
	}
	
	

	/*
	 * Gets the description.
	 */
	public String getDescription ()
	{
		return _description ;
	}

	/*
	 * Sets the description.
	 * 
	 * @param description
	 *            The description to set.
	 */
	public void setDescription(String description)
	{
		this._description = description;
	}

	public List<TeamsIdentifier> getImportTransformerIds() {
		return _importTransformerIds;
	}

	public void setImportTransformerIds(List<TeamsIdentifier> importTransformedIds) {
		this._importTransformerIds = importTransformedIds;
	}

	/**
	 * Kept for compatibility; zero means it was never set.
	 */
	@Deprecated
	public int getLegacyId() {
		return _legacyId;
	}

	@Deprecated
	public void setLegacyId(int legacyId) {
		this._legacyId = legacyId;
	}
	
	/**
	* ToString method.
	* 
	* @return String for bean.
	*/
 
	public String toString()
	{
	 // Reflection prints every field, including the list and map contents, so large collections
	 // make long output.
	 return ToStringBuilder.reflectionToString(this,CommonToStringStyle.getStyle());
	}

    /**
     *   Get the Content Pre-Processing Map for this MimeType
     *   
     *   @return
     *          The map containing key/value pairs of content preprocessing values
     */
	public Map<String, String> getContentPreProcessMap() {
		return _contentPreProcessMap;
	}

    /**
     *   Set the Content Pre-Processing Map for this MimeType
     *   
     *   @param contentPreProcessMap
     *          The map containing key/value pairs of content preprocessing values to be set
     */
	public void setContentPreProcessMap(Map<String, String> contentPreProcessMap) {
		this._contentPreProcessMap = contentPreProcessMap;
	}
	
}
