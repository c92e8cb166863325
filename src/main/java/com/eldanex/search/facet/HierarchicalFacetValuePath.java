package com.eldanex.search.facet;

import java.io.Serializable;
import java.util.List;

/**
 * This class provides a path to a facetable value.  It is used in cases where the facetable value
 * is in a hierarchical structure, such as a rights management hierarchical.  When a facetable item
 * is retrieved, it's value path is created from the root name to the node name inclusive.  For simple
 * values, the path size will be 1.  So "United States" would just have it's value in the _componentList.
 * Similarly, "Canada" would just have it's value in the _componentList.  However, for the city "Atlanta",
 * it's value path would include four elements, root and then node.  Therefore, the _componentList would
 * contain "Region", "United States", "Georgia", and "Atlanta".
 */
public class HierarchicalFacetValuePath implements Serializable
{
    /**
     * Null rather than empty by default, so callers must check for null before reading the path.
     * Entries run from the root to the node.
     */
    private List<String> _componentList = null;

    /**
     * The default constructor
     */
    public HierarchicalFacetValuePath()
    {
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param componentList  - List of strings representing the hierarchical components
     */
    public HierarchicalFacetValuePath(List<String> componentList)
    {
        // The caller's list is kept as given, so its order must already run from root to node, for
        // example Region, United States, Georgia, Atlanta.
        this._componentList = componentList;
    }

    /**
     * @return List of hierarchy component strings from root to name
     */
    public List<String> getComponentList()
    {
        return _componentList;
    }

    /**
     * This method will set the list of hierarchy component strings
     *
     * @param componentList   - List of string objects to set
     */
    public void setComponentList(List<String> componentList)
    {
        this._componentList = componentList;
    }
    

}
