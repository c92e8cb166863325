/*
 * Holds how a list of review job assets is sorted: a field from a fixed set, name by default, and
 * a direction, ascending by default. getSortFieldName turns the chosen field into a property path
 * string from ReviewJobConstants.
 */
package com.eldanex.reviewjob;

import java.io.Serializable;

public class ReviewJobAssetSortCriteria implements Serializable
{
    public enum ReviewJobAssetSortField { NAME("Name"),
    									  STATUS("Approval Status"),
    									  TYPE("Content Type"),
    									  IMPORT_DT("Import Date"),
    									  IMPORT_USER("Imported by");
 
    private String prompt; 

    	private ReviewJobAssetSortField(String prompt) { 
             this.prompt = prompt; 
         } 

         public String getPrompt() { 
             return prompt; 
         }
    }

    private ReviewJobAssetSortField sortField = ReviewJobAssetSortField.NAME;
    private boolean ascendingSort = true;
    
	/**
	 * Returns true for ascending order.
	 */
	public boolean getSortOrder()
	{
		return ascendingSort;
	}
	
	public void setSortOrder(boolean ascendingSort)
	{
		this.ascendingSort = ascendingSort;
	}
		
	public ReviewJobAssetSortField getSortField()
	{
		return sortField;
	}

	public void setSortField(ReviewJobAssetSortField sortField)
	{
		this.sortField = sortField;
	}
	
	public String getSortFieldName()
	{
		// Switching on a null sortField throws NullPointerException. NAME has no case of its own
		// and takes the default branch, giving ASSET_NAME_FIELD.
		switch (sortField) {
		case STATUS:
			return ReviewJobConstants.APPROVAL_STATUS_FIELD;
		case IMPORT_DT:
			return ReviewJobConstants.IMPORT_DATE_FIELD;
		case IMPORT_USER:
			return ReviewJobConstants.IMPORT_USER_FIELD;
		case TYPE:
			return ReviewJobConstants.ASSET_TYPE_FIELD;
		default:
			return ReviewJobConstants.ASSET_NAME_FIELD;
		}
	}
}
