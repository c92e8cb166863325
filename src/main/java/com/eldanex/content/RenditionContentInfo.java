package com.eldanex.content;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * RenditionContentInfo is a bean that encapsulates both ContentInfo
 * objects for thumbnails and browse and text entites like
 * synopsises and keywords.
 */

public class RenditionContentInfo implements Serializable
{

	/** Content Info for the thumb Content*/
	protected ContentInfo _thumbnailContent ; 
	
	/**Content Info for the Preview Content*/
	protected ContentInfo _previewContent;
	
	/** Content Info for the PDF Preview Content*/
	protected ContentInfo _pdfPreviewContent;
	
	/**Content Info for the Mac Resource Content*/
	protected ContentInfo _macResourceContent;
	
	/** The keywords*/
	protected String _keywords ;
	
	/** The synopsis*/
	protected String _synopsis ; 
	
	/**
	 * Null means no thumbnail content is attached; the same holds for the other content getters.
	 */
	public ContentInfo getThumbnailContent()
	{
		return _thumbnailContent;
	}

	public void setThumbnailContent(ContentInfo info)
	{
		_thumbnailContent = info;
	}

	public ContentInfo getPreviewContent()
	{
		return _previewContent;
	}

	/**
	 * Stores the reference as given; no copy is made.
	 */
	public void setPreviewContent(ContentInfo content)
	{
		_previewContent = content;
	}

	public String getKeywords()
	{
		return _keywords;
	}

	/**
	 * Keywords are kept as one string, not a list.
	 */
	public void setKeywords(String text)
	{
		_keywords = text;
	}

	public String getSynopsis()
	{
		return _synopsis;
	}

	public void setSynopsis(String text)
	{
		_synopsis = text;
	}

	/**
	 * @return the _pdfPreviewContent
	 */
	public ContentInfo getPdfPreviewContent() {
		return _pdfPreviewContent;
	}

	/**
	 * @param pdfPreviewContent the _pdfPreviewContent to set
	 */
	public void setPdfPreviewContent(ContentInfo pdfPreviewContent) {
		_pdfPreviewContent = pdfPreviewContent;
	}
	
	 /**
     * ToString method.
     * 
     * @return String for bean.
     */
 
    public String toString()
    {
     // Reflection output includes all four nested content objects, so it is only as readable as
     // their own toString results.
     return ToStringBuilder.reflectionToString(this,CommonToStringStyle.getStyle());
    }

	/**
	 * @return the macResourceContent
	 */
	public ContentInfo getMacResourceContent() {
		return _macResourceContent;
	}

	/**
	 * @param macResourceContent the macResourceContent to set
	 */
	public void setMacResourceContent(ContentInfo macResourceContent) {
		this._macResourceContent = macResourceContent;
	}
}
