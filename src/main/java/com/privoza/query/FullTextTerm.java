package com.privoza.query;

/**
 * Represents a full text search term together with its search scope.
 *
 */
public class FullTextTerm
{
    /**
     * Both values are stored as given; null term or scope is accepted without checks.
     */
    private String term_ = null;
    private String scope_ = null;

    public FullTextTerm(String term, String scope)
    {
        term_ = term;
        scope_ = scope;
    }

    public String getTerm()
    {
        return term_;
    }

    public String getScope()
    {
        return scope_;
    }
}
