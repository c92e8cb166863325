package com.eldanex.user.quicklist;

import java.io.Serializable;

/**
 * Sort settings passed to getQuickLists. A new instance sorts by NAME in ascending order.
 */
public class QuickListSortCriteria implements Serializable {
	
	public enum QuickListSortField {
		/**
		 * Each constant carries a display prompt, readable through getPrompt.
		 */
		NAME("Name"),
		CREATE_DATE("Create Date"),
		USER_NAME("Owner User");
		
		private String prompt;
		
		private QuickListSortField(String _prompt) {
			this.prompt = _prompt;
		}
		
		public String getPrompt() {
			return prompt;
		}
	}
	
	private QuickListSortField sortField = QuickListSortField.NAME;
	private boolean ascendingSort = true;
	
	/**
	 * @return true if ascending; false if descending
	 */
	public boolean getSortOrder() {
		return ascendingSort;
	}
	/**
	 * @param asendingSort the sort order to set
	 */
	public void setSortOrder(boolean asendingSort) {
		this.ascendingSort = asendingSort;
	}
	/**
	 * @return the current sort parameter
	 */
	public QuickListSortField getSortParameter() {
		return sortField;
	}
	/**
	 * @param _sortParameter the sort parameter to set
	 */
	public void setSortParameter(QuickListSortField _sortParameter) {
		this.sortField = _sortParameter;
	}
	
	/**
	 * The hash uses only the sort field, so two criteria that differ only in sort order hash the
	 * same.
	 */
	@Override
	public int hashCode() {
		return sortField.hashCode();
	}
}
