package com.eldanex.search;

import com.eldanex.common.prefs.Preferences;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A request for a search suggestion.
 */
@XmlRootElement(name = "SearchSuggestionRequest")
public class SearchSuggestionRequest implements Serializable
{
    /**
     * The input text for the suggestion.
     */
    private String _input = null;

    /**
     * The search "index id" to pull suggestions from.
     */
    private String _indexId = null;

    /**
     * The Eldanex plug-in id to call.
     */
    private TeamsIdentifier _pluginId = null;

    /**
     * Constructs a search suggestion request. The plugin and index will be
     * based on defaults.
     */
    public SearchSuggestionRequest()
    {
    }

    /**
     * Constructs a search suggestion request.
     */
    public SearchSuggestionRequest(String input, String indexId, TeamsIdentifier pluginId)
    {
        _input = input;
        _indexId = indexId;
        _pluginId = pluginId;
    }

    /** @return the input text. */
    public String getInput()
    {
        return _input;
    }

    /** @param input set the text input. */
    public void setInput(String input)
    {
        _input = input;
    }

    /** @return the indexId to pull suggestions from. */
    public String getIndexId()
    {
        // The default index id is read lazily and cached in this field, so later changes to the
        // preference do not affect this request. If the preference has no value, the field stays
        // null and is looked up again on the next call.
        if (_indexId == null)
        {
            _indexId = Preferences.getPreference("SEARCH", "SERVER", "DEFAULT_SUGGESTION_INDEX_ID");
        }

        return _indexId;
    }

    /** @param indexId the indexID to pull suggestions from. */
    public void setIndexId(String indexId)
    {
        _indexId = indexId;
    }

    /** @return the pluginId to call. */
    public TeamsIdentifier getPluginId()
    {
        if (_pluginId == null)
        {
            // The default plugin id is wrapped and cached the first time it is needed. An explicit
            // setPluginId(null) brings back the lookup from preferences.
            _pluginId = new TeamsIdentifier(Preferences.getPreference("SEARCH", "SERVER", "DEFAULT_SUGGESTION_PLUGIN_ID"));
        }

        return _pluginId;
    }

    /** @param pluginId the pluginId to call. */
    public void setPluginId(TeamsIdentifier pluginId)
    {
        _pluginId = pluginId;
    }
}
