/*
 * Bundles a list of review jobs with a CollectionSummary so both travel as one serializable value;
 * both fields are null until set, and the list is stored by reference, not copied.
 */
package com.eldanex.reviewjob;

import com.eldanex.common.CollectionSummary;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class ReviewJobList implements Serializable {
	private List<ReviewJob> reviewJobList;
	private CollectionSummary collectionSummary;

	public ReviewJobList() {
	}

	public List<ReviewJob> getReviewJobList() {
		return this.reviewJobList;
	}
	public void setReviewJobList(List<ReviewJob> reviewJobList) {
		this.reviewJobList = reviewJobList;
	}
	
	public CollectionSummary getCollectionSummary() {
		return this.collectionSummary;
	}
	public void setCollectionSummary(CollectionSummary collectionSummary) {
		this.collectionSummary = collectionSummary;
	}
}
