/*
 * A delete-links mode that selects links by link type. Each link of a listed type is removed from
 * the request's assets.
 */
package com.eldanex.asset.links;

import java.util.List;

public class DeleteByLinkTypes extends DeleteLinksMode{
	
	/**
	 * Holds link type ids as TeamsIdentifier values; starts null until set.
	 */
	private List<com.eldanex.entity.TeamsIdentifier> linkTypeIdsList = null;

	public List<com.eldanex.entity.TeamsIdentifier> getLinkTypeIdsList() {
		return linkTypeIdsList;
	}

	public void setLinkTypeIdsList(
			List<com.eldanex.entity.TeamsIdentifier> linkTypeIdsList) {
		this.linkTypeIdsList = linkTypeIdsList;
	}

}
