package com.eldanex.asset;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.content.ContentInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * This object contains the master content and supporting content of an asset
 *
 * @see Asset
 * @see ContentInfo
 */

@XmlRootElement(name = "AssetContentInfo")
public class AssetContentInfo implements Serializable
{
	protected   ContentInfo _masterContent;
	protected List<ContentInfo>  _supportingContentList;
	
	

	/**
	 * Creates a new AssetContentInfo object.
	 *
	 */
	public AssetContentInfo()
	{
	}

	/**
	 * Gets the master content
	 *
	 * @return ContentInfo 
	 */
	public ContentInfo getMasterContent()
	{
		return _masterContent;
	}

	
	/**
	 * Sets the master content
	 *
	 * @param c the master content
	 */
	public void setMasterContent(final ContentInfo c)
	{
		_masterContent = c;
	}
	
	/**
	 * Null stays null rather than becoming an empty array; otherwise returns a new array each
	 * call.
	 */
	public ContentInfo[] getSupportingContent(){
		
		if(_supportingContentList == null){
			return null; 
		}
		
		return _supportingContentList.toArray(new ContentInfo[_supportingContentList.size()]);
 
	}
	
	public void setSupportingContent(final ContentInfo[] cis)
	{
		if(cis == null){
			_supportingContentList = null;
		}
		else{
			// Copies the caller's array into a growable list, so a later
			// addSupportingContent can add to it.
			_supportingContentList = new ArrayList<ContentInfo>(Arrays.asList(cis));
		}
	}
	
	public void addSupportingContent(ContentInfo content)
	{
		// Creates the list on first use so content can be added to a fresh object.
		if(_supportingContentList == null){
			_supportingContentList = new ArrayList<ContentInfo>();
		}
		_supportingContentList.add(content);
	}

	/**
	 * Kept out of the XML form so supporting content appears once, through the array accessors.
	 */
	@XmlTransient
	public List<ContentInfo> getSupportingContentList(){
		// Returns the held list itself, so changes through it change this object.
		return _supportingContentList;
	}
	
	public void setSupportingContentList(List<ContentInfo> supportingContentList){
		_supportingContentList = supportingContentList;
	}


	@Override
	public String toString()
	{
	    return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
	}
}
