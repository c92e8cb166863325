package com.privoza.query;

import com.privoza.common.Loader;

import java.util.Vector;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Retrieves and finds stored queries.<p>
 * 
 * This class is a singleton, obtained through {@link #getQueryFactory()}.
 *
 */
public class QueryFactory {
    /**
     * Created once on first use and shared by all callers.
     */
    private static QueryFactory queryFactory_ = null;
    private QueryFactoryImpl impl_ = null;

    /**
     * Constructor for QueryFactory
     */
    QueryFactory(QueryFactoryImpl impl) {
        impl_ = impl;
    }

    /**
     * Gets the instance of the query factory.
     *
     * @return QueryFactory	the query factory
     */
    public static synchronized QueryFactory getQueryFactory() {
        // Synchronized, so only one factory is created even if threads race on first use.
        if (queryFactory_ == null) {
            queryFactory_ = new QueryFactory((QueryFactoryImpl)Loader.loadImplementation(QueryFactory.class));
        }
        return queryFactory_;
    }

    /**
     * Retrieves the queries of the given access type.
     *
     * @param accessType		the access type of the queries to retrieve.
     *
     * @param sec_ctx 		a valid security context.
     *
     * @return the array of {@link Query} objects, or null if there are none
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 		a generic TeamsException error
     */	 
    public Query[] retrieveQueries(int accessType, TSecCtx sec_ctx)
            throws TeamsException {
        Vector v = impl_.retrieveQueries(accessType, sec_ctx);
        Query[] queries = null;

        // Both a null and an empty Vector give null rather than an empty array, so callers must
        // check for null.
        if ((v != null) && (v.size() > 0)) {
            queries = new Query[v.size()];
            for (int i=0; i<v.size(); i++) {
                // Each element must be a QueryImpl or the cast throws ClassCastException.
                queries[i] = new Query((QueryImpl)v.elementAt(i));
            }
        }

        return queries;
    }

    /**
     * Finds the query identified by the supplied
     * {@link com.privoza.query.QueryIdentifier}.
     *
     * @param query_id	query identifier.
     * @param sec_ctx	a valid security context
     *
     * @return the query
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	a generic TeamsException error
     */
    public Query findQuery(QueryIdentifier query_id, TSecCtx sec_ctx) 
            throws TeamsException
    {
        QueryImpl  queryImpl = impl_.findQuery(query_id, sec_ctx);
        // Unlike the name lookup, this does not check for null and wraps whatever the impl
        // returns.
        return new Query(queryImpl);
    }

    /**
     * Finds the query identified by the supplied
     * query name and access type.
     *
     * @param query_name the query name
     * @param accessType the query type
     * @param  sec_ctx 	a valid security context
     *
     * @return the query or null if not found.
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     */
    public Query findQuery(String query_name, int accessType,
    			   TSecCtx sec_ctx)
            throws TeamsException
    {
        QueryImpl  queryImpl = impl_.findQuery(query_name, accessType, sec_ctx);
        // A missing query gives null here rather than a wrapper around null.
        return (queryImpl != null) ? new Query(queryImpl) : null;
    }

    /**
     * Returns the list of applicable operators for simple clauses of a property query.
     *
     * @param dataType 	the type of the property data.
     * @param sec_ctx 	the security context
     *
     * @return the array of search operators.
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     */
    public String[] getOperatorsForDataType(String dataType, TSecCtx sec_ctx)
        throws TeamsException
    {
        return impl_.getOperatorsForDataType(dataType, sec_ctx);
    }

    /**
     * Returns the valid full text search scopes.
     *
     * @param sec_ctx 	the security context
     *
     * @return the array of search scopes.
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 			a generic TeamsException error.
     */
    public String[] getFullTextSearchScopes(TSecCtx sec_ctx)
        throws TeamsException
    {
        return impl_.getFullTextSearchScopes(sec_ctx);
    }

}
