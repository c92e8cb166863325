package com.eldanex.search.facet;

import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The TEAMS SearchEngine uses FacetConfiguration objects to configure
 * Facet fields during indexing and limit them to a configured
 * set of values during searches.
 *
 */
@SuppressWarnings("serial")
@XmlRootElement(name = "FacetConfiguration", namespace = "http://www.eldanex.com/api/xsd")
public class FacetConfiguration implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	// see property accessors for member descriptions

	private TeamsNumberIdentifier _id = null;
	private String _name = null;
    private String _description = null;

    /**
     * Defaults are boxed Longs, so setters may set any of these to null.
     */
    private Long _defaultFacetsDisplayed = new Long(5L);
	private Long _defaultFacetValuesDisplayed = new Long(5L);

    /**
     * Null means the configuration is not locked to any session.
     */
    private Long _lockingSession = null;

    /**
     * Only "count" or "index" can be stored through the setter; the field starts at "count".
     */
    private String _facetValueOrder = "count";
	/**
	 * Defaults to 100 values per expanded facet request.
	 */
	private Long _facetValueLimit = new Long(100L);

	// if the total number of facet values in this facet field is below this value then it will
	// be dropped from the search results, the default is 2
	private Long _minFacetvalues = new Long(2L);

	// if the count associated with this facet value is below this value then this
	// facet value will be dropped from the displayed facet field, the default is 1
	private Long _minAssetCount = new Long(1L);

	/**
	 * Starts empty; an empty list means no default facet fields beyond those enforced by security.
	 */
	private List<FacetFieldRequest> _facetFieldRequestList = new ArrayList<FacetFieldRequest>();

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	public TeamsNumberIdentifier getId()
    {
    	return _id;
    }

	public void setId(TeamsNumberIdentifier id)
	{
		_id = id;
	}

	public String getName()
	{
		return _name;
	}

	public void setName(String name)
	{
		_name = name;
	}

	public String getDescription()
    {
    	return _description;
    }

	public void setDescription(String description)
    {
    	_description = description;
    }

	/**
	 * If a facet field is returned with the search and the complete facet
	 * definition was not included in the search parameters, then the number of
	 * values returned for that facet field will be limited to this value.
	* The default is 5.
	*/
	public Long getDefaultFacetsDisplayed()
	{
		return _defaultFacetsDisplayed;
	}

	public void setDefaultFacetsDisplayed(Long defaultFacetsDisplayed)
	{
		_defaultFacetsDisplayed = defaultFacetsDisplayed;
	}

	/**
	 * Determines the number of values that are returned in each facet field
	 * when the FacetConfiguration has not been locked and an explicit list of facet fields
	 * has been set in the search parameters. The default is 5.
	 */
	public Long getDefaultFacetValuesDisplayed()
	{
		return _defaultFacetValuesDisplayed;
	}

	public void setDefaultFacetValuesDisplayed (Long defaultFacetValuesDisplayed)
	{
		_defaultFacetValuesDisplayed = defaultFacetValuesDisplayed;
	}

	/**
	 * This field determines the default return order for the values of all facet
	 * fields in the facet configuration. Possible values are
	 * "count" (the default) and "index". Count means in decsending order by
	 * the number of document in each value,"index" means to sort
	 * case insensitive in lexical order.
	 */
	public String getFacetValueOrder()
	{
		return _facetValueOrder;
	}

	public void setFacetValueOrder(String simpleFacetValueOrder)
	{
		// A null argument throws NullPointerException here rather than IllegalArgumentException.
		if (!(simpleFacetValueOrder.equals("count") ||
			simpleFacetValueOrder.equals("index")))
		{
			// The stored order stays unchanged when the value is rejected.
			throw new IllegalArgumentException("invalid simpleFacetValueOrder = " + simpleFacetValueOrder);
		}

		_facetValueOrder = simpleFacetValueOrder;
	}

	/**
	 * This field determines the maximum number of values that
	 * belong to a single facet which may appear in a single
	 * expanded facet request. The default is 100.
	 */
	public Long getFacetValueLimit()
	{
		return _facetValueLimit;
	}

	public void setFacetValueLimit(Long facetValueLimit)
	{
		_facetValueLimit = facetValueLimit;
	}

	/**
	 * This field specifies the minimum number of values a simple facet must
	 * have to display in the search results. The default is 2.
	 *
	 * Prior to actually showing the facet, each group of facet values is
	 * evaluated against this.  If the group has less than this minimum number of
	 * values, then it will not be shown at all.   The real use of this is to
	 * prevent the showing of facets with only one value, which is usually not
	 * useful to the user.
	 *
	 * changing this value will have no effect on the real search or the
	 * drilldowns, nor does it have anything to do with the minimum number of
	 * assets returned with each value.  It belongs strictly with the overall
	 * facet.
	 */
	public Long getMinFacetvalues()
	{
		return _minFacetvalues;
	}

	public void setMinFacetvalues(Long minimumFacetValueCount)
	{
		_minFacetvalues = minimumFacetValueCount;
	}

	/**
	 * This field determines the minimum number of assets a value must have
	 * in display in a simple facet. The default is 1.
	 * This value is mainly used to prevent showing
	 * values with no assets in a multi-select facet.  When performing multiselect
	 * (drill sideways) facets, ordinarily all the values as of the start of the
	 * facet are shown.  However, as the facet gets drilled into, values with
	 * no assets may no longer appear in the facet of all assets matching the
	 * non-dropped searchcriteria.  These may or may not be shown, depending
	 * on the value of this option.  Before facet values are returned by the search
	 * engine, they are checked against this option.   All values with at least
	 * the minimum number of assets will be shown.  All values whose count
	 * is zero will appear at the end of the list, if at all.
	 *
	 * This option should be left at one in most cases.
	 *
	 * changing this value will have no effect on the real search or the
	 * drilldowns, only on the number of assets displayed for a given facet
	 * in an expanded facet response.  Those counts exist independently of this,
	 * they are just not displayed when less than this number of assets appear
	 * in a given search with a specific facet value.
	 */
	public Long getMinAssetCount()
	{
		return _minAssetCount;
	}

	public void setMinAssetCount(Long minimumAssetCountValue)
	{
		_minAssetCount = minimumAssetCountValue;
	}

	/**
	 * When looking up facet values, there are a specific set of facet fields
	 * that are returned with every search.  This is the list of default set.  It
	 * may possible be an empty list to indicate that no facet fields should be
	 * returned except what is normally enforced with security.
	 */
	public List<FacetFieldRequest> getFacetFieldRequestList()
	{
		return _facetFieldRequestList;
	}

	public void setFacetFieldRequestList(List<FacetFieldRequest> facetFieldRequestList)
	{
		_facetFieldRequestList = facetFieldRequestList;
	}

	/**
	 * This is set to a session so that only that session may use this configuration.
	 */
	public Long getLockingSession()
	{
		return _lockingSession;
	}

	public void setLockingSession(Long lockingSession)
	{
		_lockingSession = lockingSession;
	}
}
