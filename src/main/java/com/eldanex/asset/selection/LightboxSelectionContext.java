/*
 * Describes a lightbox selection by its identifier plus a single LightboxSortCriteria object,
 * unlike the list-based sort fields of the category and folder contexts.
 */
package com.eldanex.asset.selection;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.lightbox.LightboxSortCriteria;

/**
 * Class for passing the context of a Lightbox into the Selection Service.
 */
public class LightboxSelectionContext extends SelectionContext {

	private TeamsIdentifier lightboxId = null;
	/**
	 * Null until setSortCriteria is called.
	 */
	private LightboxSortCriteria sortCriteria = null;
	
	public TeamsIdentifier getLightboxId() {
		return lightboxId;
	}

	public void setLightboxId(TeamsIdentifier lightboxId) {
		this.lightboxId = lightboxId;
	}

	public LightboxSortCriteria getSortCriteria() {
		return sortCriteria;
	}

	public void setSortCriteria(LightboxSortCriteria lightBoxSortCriteria) {
		this.sortCriteria = lightBoxSortCriteria;
	}
	
}
