/*
 * Collects the outcome of adding or removing lightbox assets: the ids that succeeded, per-asset
 * errors, and optionally the lightbox itself. Errors go through appendError, which keeps the error
 * list and the id-keyed map in step so an asset gets one LightboxError holding all its reasons;
 * getResult then derives the overall status from the valid list and the error list. Getters marked
 * XmlTransient are left out of the JAXB mapping.
 */
package com.eldanex.lightbox;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "ListOperationResult")
public class LightboxOperationResult implements Serializable {

	public static enum STATUS {
		PASSED, ERROR, PARTIAL
	}
	
	private List<LightboxError> lightboxErrorList;
	private List<AssetIdentifier> validAssetIdList;
	private Map<TeamsIdentifier, LightboxError> errors;
	private Lightbox lightbox;
	
	public LightboxOperationResult() {
		lightboxErrorList = new ArrayList<LightboxError>();
		validAssetIdList = new ArrayList<AssetIdentifier>();
		errors = new HashMap<TeamsIdentifier, LightboxError>();
	}
	
	@XmlTransient
	public List<LightboxError> getErrorList() {
		return Collections.unmodifiableList(lightboxErrorList);
	}

	@XmlTransient
	public List<AssetIdentifier> getErrorAssetIdList() {
		List<AssetIdentifier> result = new ArrayList<AssetIdentifier>();
		for (LightboxError err : lightboxErrorList) {
			result.add(err.getId());
		}

		return Collections.unmodifiableList(result);
	}

	public void appendError(AssetIdentifier id, LightboxConstants.ERROR reason) {
		// For an id already in the map, the new reason extends that error's reasons instead of
		// adding a second list entry, so the list keeps one error per asset.
		LightboxError error = errors.get(id);
		if (error == null) {
			LightboxError err = new LightboxError(id, reason);
			lightboxErrorList.add(err);
			errors.put(id, err);
		}
		else {
			error.getReasons().add(reason);
		}
	}

	public LightboxError getError(AssetIdentifier id) {
		return errors.get(id);
	}
	
	@XmlTransient
	public STATUS getResult() {
		STATUS result;
		
		// An empty valid list gives ERROR even when no errors were recorded; otherwise no errors
		// gives PASSED, and for example 3 valid ids with 1 error gives PARTIAL.
		if (validAssetIdList.isEmpty()) {
			result = STATUS.ERROR;
		}
		else if (lightboxErrorList.isEmpty()) {
			result = STATUS.PASSED;
		}
		else {
			result = STATUS.PARTIAL;
		}
		
		return result;
	}

	public List<AssetIdentifier> getValidAssetIdList() {
		return validAssetIdList;
	}

	public void setValidAssetIdList(List<AssetIdentifier> validChildren) {
		this.validAssetIdList = validChildren;
	}

	public void addValidAssetId(AssetIdentifier assetId) {
		this.validAssetIdList.add(assetId);
	}

	public List<LightboxError> getLightboxErrorList() {
		return lightboxErrorList;
	}

	public void setLightboxErrorList(List<LightboxError> failedChildren) {
		this.lightboxErrorList = failedChildren;
	}

	public void setLightbox(Lightbox lbox) {
		lightbox = lbox;		
	}
	
	public Lightbox getLightbox() {
		return lightbox;
	}
}
