/*
 * Holds the field and direction used to sort review jobs, defaulting to NAME ascending.
 */
package com.eldanex.reviewjob;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ReviewJobSortCriteria implements Serializable {
	
	public static enum ReviewJobSortField {
		/**
		 * Each field carries a display prompt; the prompt for CREATE_DATE is "Start Date", not a
		 * rendering of its own name.
		 */
		NAME("Name"),STATUS("Status"),CREATE_DATE("Start Date"), DUE_DATE("Due Date"), 
		PRIORITY("Priority"), TYPE("Type"), DESCRIPTION("Description"), FOLDER_NAME("Folder Name"), 
		INITIATOR_USER_NAME("Initiator User");
		
		private String prompt;
		
		private ReviewJobSortField( String prompt ) {
			this.prompt=prompt;
		}

		public String getPrompt() {
			return prompt;
		}
	};
	
	private ReviewJobSortField sortField = ReviewJobSortField.NAME;

	private boolean ascendingSort = true;

	/**
	 * true means ascending, which is the default; false means descending.
	 */
	public boolean getSortOrder() {
		return ascendingSort;
	}
	public void setSortOrder( boolean ascendingSort ) {
		this.ascendingSort = ascendingSort;
	}
	
	public ReviewJobSortField getSortField() {
		return sortField;
	}
	public void setSortField (ReviewJobSortField sortField) {
		this.sortField = sortField;
	} 
}
