/*
 * Backing object for Query, which forwards each call here. Query's public constructor loads an
 * implementation and calls init before anything else. The three- and four-argument sortBy calls
 * receive an order that Query has already checked is ASCENDING or DESCENDING.
 */
package com.privoza.query;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.search.simple.Filter;

public interface QueryImpl
{
    public String getName();

    public void setVocabularyCondition(VocabularyCondition term_cond)
            throws TeamsException;

    /**
     * Query passes null here when the caller clears the full text condition.
     */
    public void setFullTextCondition(FullTextConditionImpl full_text_cond)
            throws TeamsException;

    /**
     * Query passes null here when the caller clears the property condition.
     */
    public void setPropertyCondition(PropertyConditionImpl property_cond)
            throws TeamsException;

    public void sortBy(String model_name, String property_name, String order)
            throws NotSortableException, TeamsException;

    public void setMaximumHits(int maxHits);

    /**
     * Null means no identifier; Query then returns a null QueryIdentifier and re-asks on each
     * getId call until a value appears.
     */
    public String getId();

    public void clear();

    public void clearSortConditions();

    public void setDescription(String newDescription);

    public void save()
            throws TeamsException;

    public void unlock()
            throws TeamsException;

    public void lock()
            throws TeamsException;

    public String getDescription();

    public boolean isPublic();

    /**
     * Called by Query's public constructor right after the implementation is loaded.
     */
    public void init(String name, int accessType, String description,
		     TSecCtx sec_ctx) throws TeamsException;

    public VocabularyCondition getVocabularyCondition();

    /**
     * A null result makes Query.getFullTextCondition return null instead of a wrapper.
     */
    public FullTextConditionImpl getFullTextCondition();

    public PropertyConditionImpl getPropertyCondition();

    public void includeOlderVersions(boolean include_old_versions);

    public void includeDeletedAssets(boolean include_deleted_assets);

    public Filter[] getFilters();

    public void delete()
            throws TeamsException;

    public void sortBy(String model_name, String property_name, String column_name, String order)
         throws NotSortableException, TeamsException;

    public String getLastModifiedDateAsString()
	throws TeamsException;

    public void setFavorite(boolean favorite)
            throws TeamsException;
}
