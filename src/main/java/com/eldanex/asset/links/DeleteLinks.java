/*
 * A serializable request for deleteLinksForAssets: the assets to act on, plus a mode object that
 * says which of their links to delete.
 */
package com.eldanex.asset.links;

import java.io.Serializable;
import java.util.List;

public class DeleteLinks implements Serializable{
	
	private List<com.eldanex.asset.AssetIdentifier> assetIdList = null;
	
	/**
	 * Holds either a DeleteByLinkIds or a DeleteByLinkTypes instance; null until set.
	 */
	private DeleteLinksMode deleteLinksMode = null;

	public List<com.eldanex.asset.AssetIdentifier> getAssetIdList() {
		return assetIdList;
	}

	public void setAssetIdList(List<com.eldanex.asset.AssetIdentifier> assetIdList) {
		this.assetIdList = assetIdList;
	}

	public DeleteLinksMode getDeleteLinksMode() {
		return deleteLinksMode;
	}

	public void setDeleteLinksMode(DeleteLinksMode deleteLinksMode) {
		this.deleteLinksMode = deleteLinksMode;
	}

}
