package com.privoza.query;

import com.privoza.common.Loader;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Query is an object for performing searches.
 * <p>
 * A query combines vocabulary, full text and property conditions, and
 * may be sorted and saved.<p>
 *
 * Use QueryFactory.findQuery() to obtain a Query for a query
 * saved on the server.<p>
 */

public class Query {
    /**
     * Constants used to indicate the sort ordering in a query.
     */
    public static final String ASCENDING = "ASC";
    /**
     * Sort order strings are compared with equals, so case matters: "asc" is rejected.
     */
    public static final String DESCENDING = "DESC";

    /**
     * Set by both constructors; every public method delegates here.
     */
    private QueryImpl impl_ = null;
    /**
     * Cached lazily; stays null until the impl reports an id, for example after a new query is
     * saved.
     */
    private QueryIdentifier query_id_ = null;

    /*
     * Constructor for Query
     */
    Query(QueryImpl impl) {
       	// Used for queries already held by the impl, such as those found or retrieved through
       	// QueryFactory.
       	impl_ = impl;
        if (impl.getId() != null) {
            query_id_ = new QueryIdentifier(impl.getId());
	}
    }

    /**
     * Creates a new query.
     *
     * @param name		the plain english name
     * @param accessType	the access type of the query
     *
     * @param description 	The description for the Query.
     *
     * @param secCtx	the Security Context that specifies the session.
     *
     * @throws 	<code>evsara.common.common.TeamsException</code>
     * 		A generic TeamsException error.
     */
    public Query (String name, int accessType, String description, TSecCtx secCtx) throws TeamsException {
        // Each new query loads its own implementation; init must follow before any other call.
        impl_ = (QueryImpl)Loader.loadImplementation(Query.class);
        impl_.init(name, accessType, description, secCtx);
    }

    /**
     * Returns the name of the query in plain english.
     *
     * @return the name.
     */
    public String getName() {
        return impl_.getName();
    }

    /**
     * Clear the query.
     *
     * @return void
     */
    public void clear()
    {
        impl_.clear();
    }

    /**
     * Clear sort conditions.
     *
     * @return void
     */
    public void clearSortConditions()
    {
        impl_.clearSortConditions();
    }

    /**
     * Sets the vocabulary condition as one of the search criteria for the query.
     *
     * @param  condition	the vocabulary condition
     *
     * @return the Query
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     */
    public Query setVocabularyCondition(VocabularyCondition condition)
    		throws TeamsException
    {
        impl_.setVocabularyCondition(condition);
        return this;
    }

    /**
     * Sets the full text condition as one of the search criteria for the query.
     * If condition is null, null is passed on to the implementation.
     *
     * @param  condition 	the full text condition
     *
     * @return the Query
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     */
    public Query setFullTextCondition(FullTextCondition condition)
    		throws TeamsException
    {
        // Passes the impl rather than the wrapper; null clears the condition instead of throwing.
        if(condition != null)
        {
            impl_.setFullTextCondition(condition.getImpl());
        }
        else
        {
            impl_.setFullTextCondition(null);
        }

        return this;
    }

    /**
     * Sets the property condition as one of the search criteria for the query.
     * If property_cond is null, null is passed on to the implementation.
     *
     * @param  property_cond 	the property condition.
     *
     * @return the Query
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     */
    public Query setPropertyCondition(PropertyCondition property_cond)
    		throws TeamsException
    {
        // Same null handling as setFullTextCondition: null is forwarded so the impl can clear it.
        if(property_cond != null)
        {
            impl_.setPropertyCondition(property_cond.getImpl());
        }
        else
        {
            impl_.setPropertyCondition(null);
        }

        return this;
    }

    /**
     * Order results by the specified property.
     *
     * @param model_name	the model name
     * @param property_name	the property name
     * @param order		the ordering, use ASCENDING or DESCENDING
     *
     * @return the Query.
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error, also thrown for an invalid order.
     * @throws NotSortableException
     * thrown when the property is not sortable.
     */
    public Query sortBy(String model_name, String property_name, String order)
    		throws NotSortableException, TeamsException
    {
        // Validated before delegating; a null order throws NullPointerException rather than
        // TeamsException.
        if (!order.equals(Query.ASCENDING) && !order.equals(Query.DESCENDING)) {
            throw new TeamsException(5,
                                     "ComponentMsg196620",
                                     "Invalid Order: " + order);
        }

        impl_.sortBy(model_name, property_name, order);
         return this;
    }

    /**
     * Order results by the specified tabular property.
     *
     * @param model_name	the model name
     * @param property_name	the property name of the tabular model
     * @param column_name       the column name of the tabular model
     * @param order		the ordering, use ASCENDING or DESCENDING
     *
     * @return the Query.
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error, also thrown for an invalid order.
     * @throws NotSortableException
     * thrown when the property is not sortable.
     */
    public Query sortBy(String model_name, String property_name, String column_name, String order)
    		throws NotSortableException, TeamsException
    {
        // Same check as the three-argument sortBy, including the NullPointerException on a null
        // order.
        if (!order.equals(Query.ASCENDING) && !order.equals(Query.DESCENDING)) {
            throw new TeamsException(5,
                                     "ComponentMsg196620",
                                     "Invalid Order: " + order);
        }

        impl_.sortBy(model_name, property_name, column_name, order);
         return this;
    }
	
    /**
     * Order results by the specified property. The results are ordered
     * in the ascending order.
     *
     * @param model_name	the model name
     * @param property_name	the property name
     *
     * @return the query.
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     * @throws NotSortableException
     * thrown when the property is not sortable.
     */
    public Query sortBy(String model_name, String property_name)
    		throws NotSortableException, TeamsException
    {
        // No order check is needed because ASCENDING is always a valid value.
        impl_.sortBy(model_name, property_name, Query.ASCENDING);
        return this;
    }

    /**
     * Sets the maximum number of matches to pull.
     *
     * @param maxHits	maximum number of matches to pull.
     *
     * @return void
     */
    public void setMaximumHits(int maxHits) 
    {
        impl_.setMaximumHits(maxHits);
    }

    /**
     * Get the identifier of a Query, or null if it has none.
     */
    public QueryIdentifier getId() 
    {
	// Once created, the cached identifier is returned even if the impl id later changes.
	if (query_id_ != null) {
	    return query_id_;
	}

	// A new query has no id before saving, so this keeps returning null until the impl has one.
	if (impl_.getId() != null) {
	    query_id_ = new QueryIdentifier(impl_.getId());
	}

	return query_id_;
    }

    /**
     * Determine if {@link QueryIdentifier} contents are the same.
     * 
     * @return True if query identifiers given are equal, false otherwise.
     * @param query  the query to compare
     */
    public boolean equals(Query query) {
	// Two queries without ids are never equal, even the same instance; this overloads rather than
	// overrides Object.equals.
	if (query != null) {
	    QueryIdentifier q1 = getId();
	    QueryIdentifier q2 = query.getId();
	    if ((q1 != null) && (q2 != null)) {
		return q1.equals(q2);
	    } else {
		return false;
	    }
	} else {
	    return false;
	}
    }

    /**
     * Returns the implementation.
     *
     * @return {@link com.privoza.query.QueryImpl}
     * 			This query's QueryImpl instance.
     */
    public QueryImpl getImpl() {
        return impl_;
    }

    /**
     * Saves the query.
     *
     * @return void
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     */
    public void save()
            throws TeamsException
    {
        impl_.save();
    }

    /**
     * Sets the description in a query prior to saving it.
     *
     * @param  newDescription 	the description for the Query
     *
     * @return void
     */
    public void setDescription(String newDescription)
    {
        impl_.setDescription(newDescription);
    }

    /**
     * Get a description of a query.
     *
     * @return The description.
     */
    public String getDescription()
    {
        return impl_.getDescription();
    }

    /**
     * Removes the lock on the query.
     *
     * @return void
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     */
    public void unlock()
        throws TeamsException
    {
        impl_.unlock();
    }

    /**
     * Locks the query.
     *
     * @return void
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     */
    public void lock() 
        throws TeamsException
    {
        impl_.lock();
    }

    /**
     * Returns true if the query is public, and false if it is private.
     *
     * @return True or False.
     */
    public boolean isPublic()
    {
        return impl_.isPublic();
    }

    /**
     * Returns the vocabulary condition for this query.
     *
     * @return {@link VocabularyCondition}
     * 					The vocabulary condition for this query.
     */
    public VocabularyCondition getVocabularyCondition()
    {
        return impl_.getVocabularyCondition();
    }

    /**
     * Get the full text condition for this query.
     *
     * @return {@link FullTextCondition}
     * 					The full text condition for this query, or null if none.
     */
    public FullTextCondition getFullTextCondition()
    {
        FullTextConditionImpl xcondImpl = impl_.getFullTextCondition();
        if(xcondImpl == null)
        {
            return null;
        }
        else
        {
            // Wraps the impl in a new object each call, so repeated calls return distinct wrappers
            // over the same impl.
            return new FullTextCondition(xcondImpl);
        }
    }

    /**
     * Returns the property condition for this query.
     *
     * @return {@link PropertyCondition}
     * 					The property condition for this query, or null if none.
     */
    public PropertyCondition getPropertyCondition()
    {
        PropertyConditionImpl xcondImpl = impl_.getPropertyCondition();
        if(xcondImpl == null)
        {
            return null;
        }
        else
        {
            // Wraps the impl in a new object each call, so repeated calls return distinct wrappers
            // over the same impl.
            return new PropertyCondition(xcondImpl);
        }
    }

    /**
     * Specify whether to search only current versions or any version.
     *
     * @param include_old_versions
     * 		If true, search all versions; otherwise only the current version.
     *
     * @return void
     */
    public void includeOlderVersions(boolean include_old_versions)
    {
        impl_.includeOlderVersions(include_old_versions);
    }

    /**
     * Specify whether to search only active assets or any assets (active and
     * deleted).
     *
     * @param include_deleted_assets
     *                  If true:
     *                      include deleted assets
     *                  else:
     *                      Only search for active assets.
     *
     * @return void
     */
    public void includeDeletedAssets(boolean include_deleted_assets)
    {
        impl_.includeDeletedAssets(include_deleted_assets);
    }

    /**
     * Deletes the query.
     *
     * @return void
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     */
    public void delete()
        throws TeamsException
    {
        impl_.delete();
    }

    /**
     * Get the last modified date as a string.
     *
     * @return The last modified date.
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     */
    public String getLastModifiedDateAsString()
	throws TeamsException
    {
    	return impl_.getLastModifiedDateAsString();
    }

    /**
     * Marks a query as a favorite.
     * 
     * @param favorite true=favorite;false=not a favorite
     *
     * @return void
     * 
     * @throws <code>evsara.common.common.TeamsException</code>
     * 	A generic TeamsException error.
     */
    public void setFavorite(boolean favorite)
            throws TeamsException
    {
        impl_.setFavorite(favorite);
    }
}
