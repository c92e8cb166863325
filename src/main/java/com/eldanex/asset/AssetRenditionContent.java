/*
 * XML root element holding two content descriptions for an asset, one for its thumbnail and one
 * for its preview; each is set and read on its own and stays null until set.
 */
package com.eldanex.asset;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="AssetRenditionContent")
public class AssetRenditionContent
	implements Serializable
{


	private AssetContentInfo thumbnailContent;	
	private AssetContentInfo previewContent;
	
	public void setThumbnailContent(AssetContentInfo thumbnailContent) {
		this.thumbnailContent = thumbnailContent;
	}

	public AssetContentInfo getThumbnailContent() {
		return thumbnailContent;
	}

	public void setPreviewContent(AssetContentInfo previewContent) {
		this.previewContent = previewContent;
	}

	public AssetContentInfo getPreviewContent() {
		return previewContent;
	}
		
	

}
