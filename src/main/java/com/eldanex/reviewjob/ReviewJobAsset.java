/*
 * Records that one asset, identified by its original id and a version, belongs to a review job,
 * with when it was added, a job-specific description and a new-asset flag. Only the job id and
 * original id count in equals and hashCode, so two records differing only in version compare
 * equal.
 */
package com.eldanex.reviewjob;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class ReviewJobAsset implements Serializable {
	private TeamsIdentifier _reviewJobId;
	private TeamsIdentifier _originalId;
	/**
	 * Defaults to the moment this object is constructed; version starts at 1.
	 */
	private Date _dateAdded = Calendar.getInstance().getTime();
	private int _version = 1;
	private String _assetJobDescription = null;
	private boolean _isNew = false;

	// setters
	public void setReviewJobId(TeamsIdentifier reviewJobId) {
		_reviewJobId = reviewJobId;
	}

	public void setOriginalId(TeamsIdentifier logicalUoiId) {
		_originalId = logicalUoiId;
	}

	public void setDateAdded(Date dateAdded) {
		_dateAdded = dateAdded;
	}

	public void setVersion(int version) {
		_version = version;
	}

	public void setAssetJobDescription(String assetJobDescription) {
		_assetJobDescription = assetJobDescription;
	}

	public void setNewAsset(boolean isNew) {
		_isNew = isNew;
	}

	// getters
	public TeamsIdentifier getReviewJobId() {
		return _reviewJobId;
	}

	public TeamsIdentifier getOriginalId() {
		return _originalId;
	}

	public Date getDateAdded() {
		return _dateAdded;
	}

	public int getVersion() {
		return _version;
	}

	public String getAssetJobDescription() {
		return _assetJobDescription;
	}

	public boolean isNewAsset() {
		return _isNew;
	}

	@Override
	public boolean equals(Object object) {
		boolean result = false;
		// The getClass test means a subclass instance never equals a ReviewJobAsset, and a true
		// result needs both ids non-null on this object.
		if (object != null && object.getClass() == getClass()) {
			ReviewJobAsset rvAsset = (ReviewJobAsset) object;
			if (_reviewJobId != null
					&& _reviewJobId.equals(rvAsset.getReviewJobId())
					&& _originalId != null
					&& _originalId.equals(rvAsset.getOriginalId())) {
				result = true;
			}
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Combines the same two ids with multiplier 31 and counts null as 0, so an asset with
		// neither id set hashes to 31 × 31 = 961.
		result = prime * result
				+ ((_reviewJobId == null) ? 0 : _reviewJobId.hashCode());
		result = prime * result
				+ ((_originalId == null) ? 0 : _originalId.hashCode());
		return result;
	}
}
