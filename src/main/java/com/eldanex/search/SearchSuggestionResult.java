package com.eldanex.search;

import java.io.Serializable;
import java.util.List;

/**
 * Search suggestion result.
 */
public class SearchSuggestionResult implements Serializable
{
    /**
     * Stays null until it is set, so callers must allow for a null list, not only an empty one.
     */
    private List<String> _suggestionList = null;
    
    /**
     * Constructs a search suggestion result.
     */
    public SearchSuggestionResult()
    {
    }

    /**
     * Constructs a search suggestion result.
     */
    public SearchSuggestionResult(List<String> suggestionList)
    {
        _suggestionList = suggestionList;
    }

    /** @return the list of suggestions. */
    public List<String> getSuggestionList()
    {
        return _suggestionList;
    }

    /** @param suggestions the list of suggestions. */
    public void setSuggestionList(List<String> suggestions)
    {
        _suggestionList = suggestions;
    }
}
