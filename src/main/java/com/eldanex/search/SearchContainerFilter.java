package com.eldanex.search;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

/**
* Denotes a restriction that can be placed on the elements qualifying 
* for search results.
* 
* <p> This class identifies the container to use in searching
*	which can be a container by itself or an asset containing children.
*/
public class SearchContainerFilter implements Serializable {
	/**
	 * Filter's own number id; unlike the other fields it has no place in the two-argument
	 * constructor.
	 */
	private TeamsNumberIdentifier id = null;

  /** 
  * Identifies the container or asset the search is restricted to.
  */
	private AssetIdentifier assetId = null;

  /**  
  * Specifies the range of the search.
  * Possible values are listed in {@link SearchConstants}.
  */
	private String restrictionType = null;

	public SearchContainerFilter() {
	}

	/**
	 * Throws IllegalArgumentException for an unknown restriction type and NullPointerException for
	 * null, because the setter validates its input.
	 */
	public SearchContainerFilter(AssetIdentifier assetId, String restrictionType) {
		setAssetId(assetId);
		setRestrictionType(restrictionType);
	}

	public TeamsNumberIdentifier getId() {
		return id;
	}

	  /** 
	  * Sets the number Id of this filter.
	  */
	public void setId(TeamsNumberIdentifier id) {
		this.id = id;
	}

	public AssetIdentifier getAssetId() {
		return assetId;
	}

	  /** 
	  * Sets the container or asset the search is restricted to.
	  */
	public void setAssetId(AssetIdentifier assetId) {
		this.assetId = assetId;
	}

	public String getRestrictionType() {
		return restrictionType;
	}

	  /** 
	  * Sets the restriction type associated with the search.
	  * Valid values are:
	  * <ul>
	  * <li>{@link SearchConstants#CONTAINER_RESTRICTION_DIRECT}</li>
	  * <li>{@link SearchConstants#CONTAINER_RESTRICTION_ALL}</li>
	  * </ul>
	  * Any other value causes an {@link IllegalArgumentException}.
	  */
	public void setRestrictionType(String restrictionType) {
		// equals is called on the argument itself, so null fails here with NullPointerException
		// instead of the IllegalArgumentException.
		if (!(restrictionType.equals(SearchConstants.CONTAINER_RESTRICTION_DIRECT)
				|| restrictionType.equals(SearchConstants.CONTAINER_RESTRICTION_ALL))) {
			throw new IllegalArgumentException("invalid restrictionType = " + restrictionType);
		}
		this.restrictionType = restrictionType;
	}
}
