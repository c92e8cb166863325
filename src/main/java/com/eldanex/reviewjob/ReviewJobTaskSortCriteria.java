/*
 * Serializable sort choice for review task queries: one field from a fixed set plus a direction.
 * It defaults to ascending by name. getSortFieldName maps the chosen field to a dotted property
 * path.
 */
package com.eldanex.reviewjob;

import java.io.Serializable;

public class ReviewJobTaskSortCriteria implements Serializable
{
    /**
     * Each constant carries a display label, returned by getPrompt.
     */
    public enum ReviewJobTaskSortField
    {
        NAME("Name"),
        STATUS("Status"),
        DUE_DATE("Due Date"),
        PRIORITY("Priority"),
        TYPE("Type"),
        DESCRIPTION("Description"),
        REVIEW("Review Job Name");

        private String prompt;

        private ReviewJobTaskSortField(String prompt)
        {
            this.prompt = prompt;
        }

        public String getPrompt()
        {
            return prompt;
        }
    }
    
    private ReviewJobTaskSortField sortField = ReviewJobTaskSortField.NAME;
    /**
     * True means ascending; getSortOrder returns this flag.
     */
    private boolean ascendingSort = true;
    
    public ReviewJobTaskSortCriteria()
    {
    }
 
    public boolean getSortOrder()
    {
        return this.ascendingSort;
    }

    public void setSortOrder(boolean ascendingSort)
    {
        this.ascendingSort = ascendingSort;
    }
    
    public ReviewJobTaskSortField getSortField()
    {
        return this.sortField;
    }

    public void setSortField(ReviewJobTaskSortField sortField)
    {
        this.sortField = sortField;
    }

    public String getSortFieldName()
    {
        // A null sortField throws a NullPointerException here, because a switch on a null enum
        // throws. NAME has no case and gets "name" from the default branch. PRIORITY maps to
        // "priority.id", so it sorts by the priority's id rather than its label.
        switch (sortField)
        {
            case DESCRIPTION: return "description";
            case DUE_DATE: return "dueDate";          
            case PRIORITY: return "priority.id";
            case REVIEW: return "reviewJob.name";                      
            case STATUS: return "taskStatus.name";    
            case TYPE: return "taskType.name";  
            default: return "name";
        }
    }

}
