package com.eldanex.reviewjob;

import java.io.Serializable;

/**
 * Values for editing a review task, as the review job service takes them.
 */
public class ReviewJobTaskEditData implements Serializable {

	// DEFAULT CONSTRUCTOR
	public ReviewJobTaskEditData() {
	}
}
