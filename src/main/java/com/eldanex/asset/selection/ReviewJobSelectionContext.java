/*
 * Describes a review-job selection: job and task identifiers, a sort field with its direction, a
 * content filter and whether every version is included. The content filter can be set from a
 * string, which is upper-cased and matched against enum constant names; a name that matches
 * nothing leaves the current filter unchanged.
 */
package com.eldanex.asset.selection;

import com.eldanex.entity.TeamsIdentifier;

public class ReviewJobSelectionContext extends SelectionContext {

	private TeamsIdentifier _reviewJobId = null;
	private TeamsIdentifier _taskId = null;
	private String _sortField = null;
	private boolean _sortAscending = true;
	/**
	 * Defaults to ALL, and stays ALL if the string setter is only given unknown names.
	 */
	private ReviewJobAssetContentFilter _contentFilter = ReviewJobAssetContentFilter.ALL;
	private boolean _includeAllVersions = false;

	public enum ReviewJobAssetContentFilter {
        NO_CONTENT ("no_content"),
        CONTENT_ONLY ("content_only"),
        ALL ("all") ;

        /**
         * Lower-case label per constant; valueOf matches constant names, not these labels, so
         * "content_only" works only because upper-casing it yields CONTENT_ONLY.
         */
        private String prompt ;

        ReviewJobAssetContentFilter (String prompt) {
            this.prompt = prompt ;
        }
        public String getPrompt() {
            return (this.prompt) ;
        }
    }
	
	public TeamsIdentifier getReviewJobId() {
		return _reviewJobId;
	}

	public void setReviewJobId(TeamsIdentifier reviewJobId) {
		this._reviewJobId = reviewJobId;
	}

	public void setSortField(String sortField) {
		this._sortField = sortField;
	}

	public String getSortField() {
		return _sortField;
	}

	public void setSortAscending(boolean isAscending) {
		this._sortAscending = isAscending;
	}

	public boolean isSortAscending() {
		return _sortAscending;
	}

	// Sets the content filter from its enum name, case-insensitively
	public void setContentFilter(String contentFilterToUpper) {

		// A null argument throws NullPointerException here, outside the try block; "no_content"
		// becomes "NO_CONTENT".
		String enumName = contentFilterToUpper.toUpperCase();

		try {
			_contentFilter = ReviewJobAssetContentFilter.valueOf(enumName);
		} catch (IllegalArgumentException e) {
			// If valueOf returns an IllegalArgumentException, the value
			// provided is not a valid filter name so simply ignore it
		}
	}

	public void setContentFilter(ReviewJobAssetContentFilter contentFilter) {
		this._contentFilter = contentFilter; 
	}

	public ReviewJobAssetContentFilter getContentFilter() {
		return _contentFilter;
	}

	public void setIncludeAllVersions(boolean includeAllVersions) {
		this._includeAllVersions = includeAllVersions;
	}

	public boolean includeAllVersions() {
		return _includeAllVersions;
	}

	public void setTaskId(TeamsIdentifier taskId) {
		this._taskId = taskId;
	}

	public TeamsIdentifier getTaskId() {
		return _taskId;
	}

}
