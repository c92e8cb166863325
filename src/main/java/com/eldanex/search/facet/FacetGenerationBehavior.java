package com.eldanex.search.facet;

/**
 * This enumeration controls how a facet field restriction is used
 * when facets are generated for a search.
 *
 */
public enum FacetGenerationBehavior
{
	/**
	* This Facet field is ignored.
	*/
	DROP,

    /**
     * The restrictionFacetValue is included in the list of possible
     * values for this field.
     */
    INCLUDE,

    /**
     * The restrictionFacetValue is excluded from the list of posible
     * values for this restriction field.
     */
    EXCLUDE,

    /**
     * The restrictionFacetValue indicates the path to use as the parent
     * for this facet.
     */
    DRILLDOWN
}
