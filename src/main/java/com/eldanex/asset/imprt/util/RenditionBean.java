/*
 * An ObjectBean that also records which RenditionFile.RenditionType it holds.
 */
package com.eldanex.asset.imprt.util;

public class RenditionBean extends ObjectBean {

	private RenditionFile.RenditionType renditionType;

	public RenditionFile.RenditionType getRenditionType() {
		return renditionType;
	}

	public void setRenditionType(RenditionFile.RenditionType linkType) {
		this.renditionType = linkType;
	}


}
