package com.eldanex.reviewjob;

import java.io.Serializable;

/**
 * Eldanex asset approval state
 * 
 * 
 */
public class ReviewJobAssetApprovalState implements Serializable {
	/**
	 * Id and name describe one approval state value. The lifecycleApproved flag marks whether that
	 * state counts as approved.
	 */
	private Integer id;
	private String name;
	/**
	 * A primitive flag, so it is false until set.
	 */
	private boolean lifecycleApproved;

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}
	/**
	 * @param assetApprovalStateId the id to set
	 */
	public void setId(Integer assetApprovalStateId) {
		this.id = assetApprovalStateId;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param assetApprovalStateName the name to set
	 */
	public void setName(String assetApprovalStateName) {
		this.name = assetApprovalStateName;
	}
	/**
	 * @return the lifecycleApproved
	 */
	public boolean isLifecycleApproved() {
		return lifecycleApproved;
	}
	/**
	 * @param lifecycleApproved the lifecycleApproved to set
	 */
	public void setLifecycleApproved(boolean lifecycleApproved) {
		this.lifecycleApproved = lifecycleApproved;
	}
	
}
