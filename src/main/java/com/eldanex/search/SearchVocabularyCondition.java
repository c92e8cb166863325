/*
 * Selects search results by a vocabulary node id, and can widen the match to narrower terms or to
 * related terms, never both at once. Each setter checks the other flag first, so the order of
 * calls matters: once one mode is on, the other must be turned off before it can be turned on.
 */
package com.eldanex.search;

import com.eldanex.entity.TeamsNumberIdentifier;

/**
 * Class used to specify a vocabulary type search criteria.
 */

public class SearchVocabularyCondition extends SearchCondition
{
    protected TeamsNumberIdentifier _nodeId = null;

    protected boolean _shouldMatchNarrowerThan = false;

    protected boolean _shouldMatchRelatedTerms = false;

    public SearchVocabularyCondition()
    {
    }

    public SearchVocabularyCondition(TeamsNumberIdentifier nodeId)
    {
        setNodeId(nodeId);
    }

    public TeamsNumberIdentifier getNodeId()
    {
        return _nodeId;
    }

    public void setNodeId(TeamsNumberIdentifier nodeId)
    {
        _nodeId = nodeId;
    }

    public boolean getShouldMatchNarrowerThan()
    {
        return _shouldMatchNarrowerThan;
    }

    public void setShouldMatchNarrowerThan(boolean matchNarrowerThan)
    {
        // Setting false always passes, so switching modes means clearing related terms first; with
        // related set to true, setShouldMatchNarrowerThan(true) throws and leaves both flags as
        // they were.
        if (getShouldMatchRelatedTerms() && matchNarrowerThan)
        {
            throw new IllegalArgumentException("narrower than search cannot be combined with related term search.");
        }

        _shouldMatchNarrowerThan = matchNarrowerThan;
    }

    public boolean getShouldMatchRelatedTerms()
    {
        return _shouldMatchRelatedTerms;
    }

    public void setShouldMatchRelatedTerms(boolean matchRelatedTerms)
    {
        if (getShouldMatchNarrowerThan() && matchRelatedTerms)
        {
            throw new IllegalArgumentException("related terms search cannot be combined with narrower than search.");
        }

        _shouldMatchRelatedTerms = matchRelatedTerms;
    }
}
