/*
 * Holds the outcome of one search run: a status message, the search id, the hit count and an
 * optional name. None of these can be changed after construction.
 */
package evsara.search.simple;

import evsara.common.xdr.StatMsg;

/**
 * Search Result Object
 *
 *
 */
public class SearchResult
{
    private StatMsg statMsg;
    private String srchId;
    private int numHits;
    private String srchName = null;
    
    /**
     * Leaves the name null, so callers of getSrchName must allow for that.
     */
    public SearchResult( StatMsg statMsg_, String srchId_, int numHits_ )
    {
        this.statMsg = statMsg_;
        this.srchId = srchId_;
        this.numHits = numHits_;
        this.srchName = null;        
    }
    
    public SearchResult( StatMsg statMsg_, String srchId_, int numHits_, String srchName_ )
    {
        this.statMsg = statMsg_;
        this.srchId = srchId_;
        this.numHits = numHits_;
        this.srchName = srchName_;        
    }
    
    // Get methods
    public StatMsg getStatMsg()
    {
        return this.statMsg;
    }
    
    public String getSrchId()
    {
        return this.srchId;
    }

    public int getNumHits()
    {
        return this.numHits;
    }
    
    public String getSrchName()
    {
        return this.srchName;
    }
    
}
