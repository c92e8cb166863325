/*
 * Holds an explicit list of asset identifiers to select, alongside the paging and filters
 * inherited from SelectionContext.
 */
package com.eldanex.asset.selection;

import com.eldanex.entity.TeamsIdentifier;

import java.util.List;

public class AssetIdsSelectionContext extends SelectionContext {

	private List<TeamsIdentifier> assetIds = null;

	public List<TeamsIdentifier> getAssetIds() {
		return assetIds;
	}

	public void setAssetIds(List<TeamsIdentifier> assetIds) {
		this.assetIds = assetIds;
	}
}
