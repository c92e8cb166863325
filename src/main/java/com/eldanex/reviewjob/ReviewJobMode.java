/*
 * Serializable id–name pair for a review job mode; both fields start null and are filled only
 * through the setters.
 */
package com.eldanex.reviewjob;

import java.io.Serializable;

public class ReviewJobMode implements Serializable {
	private Integer id;
	private String name;
	
	public ReviewJobMode() {
	}
	
	public Integer getId() {
		return this.id;
	}
	public void setId(Integer modeId) {
		this.id = modeId;
	}

	public String getName() {
		return this.name;
	}
	public void setName(String modeName) {
		this.name = modeName;
	}
}
