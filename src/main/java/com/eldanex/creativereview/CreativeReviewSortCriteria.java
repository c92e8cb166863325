package com.eldanex.creativereview;

import java.io.Serializable;

/**
 * Represents a sort parameter and the sort order of the parameter.
 */
@Deprecated
public class CreativeReviewSortCriteria implements Serializable
{
    /**
     * The possible sort criteria to be used for creative review sorting.
     * 
     */
    public enum CreativeReviewSortField
    {
        /**
         * Each prompt is the display label of its field. The enum order does not affect sorting.
         */
        NAME("Name"), STATUS("Status"), DUE_DATE("Due Date"), PRIORITY("Priority"), TYPE("Type"), ROLE("Role"), DESCRIPTION("Description"), FOLDER_NAME("Folder Name"), STARTED_USER_NAME("Started User");

        private String prompt;

        CreativeReviewSortField(String _prompt)
        {
            this.prompt = _prompt;
        }

        public String getPrompt()
        {
            return prompt;
        }
    }

    /**
     * Defaults to ascending by name.
     */
    private CreativeReviewSortField sortField = CreativeReviewSortField.NAME;
    private boolean ascendingSort = true;

    /**
     * @return true if the sort order is ascending, false if descending.
     */
    public boolean getSortOrder()
    {
        return ascendingSort;
    }

    /**
     * @param asendingSort
     *            true if the sort order is to be ascending, false if descending.
     */
    public void setSortOrder(boolean asendingSort)
    {
        this.ascendingSort = asendingSort;
    }

    /**
     * @return The sort parameter.
     */
    public CreativeReviewSortField getSortParameter()
    {
        return sortField;
    }

    /**
     * @param _sortParameter
     *            The sort parameter.
     */
    public void setSortParameter(CreativeReviewSortField _sortParameter)
    {
        this.sortField = _sortParameter;
    }

    /**
     * Hashes only the sort field, so criteria that differ only in order share a hash code. equals
     * is not overridden, so this has no effect on hashing by identity.
     */
    @Override
    public int hashCode()
    {
        // Throws NullPointerException if the sort field was set to null.
        return sortField.hashCode();
    }
}
