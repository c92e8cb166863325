package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;

/**
* A search condition evaluated against an external index,
* identified by its asset index plugin and carrying raw XML data.
*/
public class SearchExternalIndexCondition extends SearchCondition {
    /**
    * Identifier for the asset index plugin.
    */
    private TeamsIdentifier _assetIndexPluginId = null;

    /**
    * Raw XML data for the external index.
    */
    private String _xmlData = null;

    /**
    * Creates a new search condition.
    */
    public SearchExternalIndexCondition() {
    }
    
    /**
    * Creates a new search condition
    * for the specified external index.
    *
    * @param assetIndexPluginId identifier of the asset index plugin.
    * @param xmlData raw XML data for the external index.
    */
    public SearchExternalIndexCondition(TeamsIdentifier assetIndexPluginId, String xmlData) {
        // Stored as given; neither value is checked here.
        _assetIndexPluginId = assetIndexPluginId;
        _xmlData = xmlData;
    }

	/**
	 * Get the assetIndexPluginID for this external index search condition
	 * 
	 * @return the asset index plugin id
	 */
    public TeamsIdentifier getAssetIndexPluginId() {
        return _assetIndexPluginId;
    }

	/**
	 * Set the assetIndexPluginID for this external index search condition
	 * 
	 * @param assetIndexPluginId the asset index plugin id
	 */
    public void setAssetIndexPluginId(TeamsIdentifier assetIndexPluginId) {
        _assetIndexPluginId = assetIndexPluginId;
    }

	/**
	 * Get the raw xml data for this external index search condition
	 * 
	 * @return the raw xml data
	 */
    public String getXmlData() {
        // Returned as stored; nothing in this class parses or validates the XML.
        return _xmlData;
    }

	/**
	 * Set the raw xml data for this external index search condition
	 * 
	 * @param xmlData the raw xml data
	 */
    public void setXmlData(String xmlData) {
        _xmlData = xmlData;
    }
}
