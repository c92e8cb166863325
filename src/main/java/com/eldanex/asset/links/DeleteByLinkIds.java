/*
 * A delete-links mode that selects links by their link identifiers, to be held in a DeleteLinks
 * request.
 */
package com.eldanex.asset.links;

import java.util.List;

public class DeleteByLinkIds extends DeleteLinksMode{

	/**
	 * Starts null; a caller sets it before the request is sent.
	 */
	private List<com.eldanex.links.LinkIdentifier> linkIds = null;

	public List<com.eldanex.links.LinkIdentifier> getLinkIds() {
		return linkIds;
	}

	public void setLinkIds( List<com.eldanex.links.LinkIdentifier> linkIds) {
		this.linkIds = linkIds;
	}

}
