/*
 * Pairs one asset id with the reasons it failed in a lightbox operation; LightboxOperationResult
 * builds these and adds later reasons through the live list that getReasons returns.
 */
package com.eldanex.lightbox;

import com.eldanex.asset.AssetIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LightboxError implements Serializable {
	private AssetIdentifier id;
	private List<LightboxConstants.ERROR> reasons = new ArrayList<LightboxConstants.ERROR>();

	public LightboxError() {

	}

	/**
	 * Starts the reason list with the single given reason.
	 */
	public LightboxError(AssetIdentifier id, LightboxConstants.ERROR reason) {
		this.id = id;
		this.reasons.add(reason);
	}

	public AssetIdentifier getId() {
		return id;
	}

	public void setId(AssetIdentifier id) {
		this.id = id;
	}

	public List<LightboxConstants.ERROR> getReasons() {
		return reasons;
	}

	public void setReasons(List<LightboxConstants.ERROR> reasons) {
		this.reasons = reasons;
	}
}
