package com.privoza.query;

import java.util.Vector;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * FullTextConditionImpl is the implementation interface for FullTextCondition.
 *
 * @see FullTextCondition
 */
public interface FullTextConditionImpl 
{
    /**
     * Append a full text search term to the list.<p>
     *
     * To change the connecting operator, call {@link #or()} (or {@link #and()})
     * before calling this method.<p>
     *
     * @param term 	the full text search term.
     * @param scope 	specify the search scope, one of the values
     * returned by {@link QueryFactory#getFullTextSearchScopes}
     *
     * @return the {@link FullTextConditionImpl}
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 		A generic TeamsException error.
     */
    public FullTextConditionImpl appendTerm(String term, String scope)
            throws TeamsException;

    /**
     * Change the operator that connects the next search term to the previous
     * terms to be "AND".<p>
     *
     * @return the {@link FullTextConditionImpl}
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 		A generic TeamsException error.
     */
    public FullTextConditionImpl and()
            throws TeamsException;

    /**
     * Change the operator that connects the next search term to the previous
     * terms to be "OR".<p>
     *
     * @return the {@link FullTextConditionImpl}
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 		a generic TeamsException error.
     */
    public FullTextConditionImpl or()
            throws TeamsException;

    /** 
     * Return a vector of operators.
     */
    public Vector getOperators();

    /** 
     * Return an array of full text search terms.
     */
    public FullTextTerm[] getTerms();

    /**
     * Create and return a new FullTextCondition with the security context.<p>
     *
     * @param sec_ctx	The Security Context that specifies the session.
     *
     * @return the full text condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 		A generic TeamsException error.
     */
    public FullTextConditionImpl createFullTextCondition(TSecCtx sec_ctx)
            throws TeamsException;

    /**
     * Return the scope ID of a full text search scope name.
     */
    public int getScopeId(String scopeName) 
            throws TeamsException; 

    /**
     * Return the name of the full text search scope with the given scope id.
     */
    public String getScopeName(int id) 
            throws TeamsException; 
}
