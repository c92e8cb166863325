/*
 * Holds one element of a cascading group: its identifier, the domain it draws values from, the
 * prompt shown for it and its sequence number, all set and read through plain accessors.
 */
package com.eldanex.metadata;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;


/**
 * This class contains base Cascading Element information
 *
 */

public class CascadingElement  implements Cloneable, Serializable{

	private CascadingTableElementId id;
	private TeamsIdentifier domainId;
	private String prompt;
	/**
	 * This is a primitive int, so an element whose sequence was never set reads as 0.
	 */
	private int seq;
	public String getPrompt() {
		return prompt;
	}
	public void setPrompt(final String _prompt) {
		this.prompt = _prompt;
	}
	public int getSeq() {
		return seq;
	}
	public void setSeq(final int _seq) {
		this.seq = _seq;
	}

	public CascadingTableElementId getId() {
		return id;
	}
	public void setId(final CascadingTableElementId _id) {
		this.id = _id;
	}
	/**
	 * @return the domainId
	 */
	public TeamsIdentifier getDomainId() {
		return domainId;
	}
	/**
	 * @param domainId the domainId to set
	 */
	public void setDomainId(final TeamsIdentifier _domainId) {
		this.domainId = _domainId;
	}

}
