package com.privoza.query;

import java.util.Vector;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * QueryFactoryImpl is the implementation interface for QueryFactory.
 *
 * @see QueryFactory
 */
public interface QueryFactoryImpl
{
    /**
     * Not called by QueryFactory; Query creates its impl through the loader instead.
     */
    public QueryImpl createQuery(String name, TSecCtx secCtx);

    /**
     * Retrieve queries of the given access type for the user identified by the
     * security context.
     *
     * @param queryType 	the access type of the queries required.
     *
     * @param secCtx 	the SecurityContext of the user session
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     *
     * @return a Vector of {@link QueryImpl} objects
     */
    public Vector retrieveQueries(int queryType, TSecCtx secCtx)
            throws TeamsException;

    /**
     * Finds the query identified by the supplied
     * queryId.
     *
     * @param queryId 	the id of the query to retrieve
     *
     * @param  secCtx 	the SecurityContext of the user session
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     *
     * @return the {@link QueryImpl}
     */
    public QueryImpl findQuery(QueryIdentifier queryId, TSecCtx secCtx)
            throws TeamsException;

    /**
     * Finds the query identified by the supplied
     * queryName and accessType.
     *
     * @param queryName 	the name of the query to retrieve
     * @param accessType 	the type of queries to retrieve
     *
     * @param  secCtx 	the SecurityContext of the user session
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	a generic TeamsException error
     *
     * @return the {@link QueryImpl} or null if not found
     */
    public QueryImpl findQuery(String queryName, int accessType, TSecCtx secCtx)
            throws TeamsException;

    /**
     * Return the list of applicable operators for simple clauses of a property query.
     *
     * @param dataType 	the type of the property data
     * @param secCtx 	the SecurityContext of the user session
     *
     * @return the array of search operators.
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     */
    public String[] getOperatorsForDataType(String dataType, TSecCtx secCtx) 
        throws TeamsException;

    /**
     * The returned values are the scope strings to pass to FullTextCondition.appendTerm.
     */
    public String[] getFullTextSearchScopes(TSecCtx secCtx)
            throws TeamsException;
}
