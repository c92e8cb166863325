package com.eldanex.transformer;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * Key of an import transformer MIME type configuration: the transformer and the MIME type it is
 * configured for. Two keys are equal when both parts are equal.
 */
public class ImportTransMimeTypeConfKey implements Serializable {

	/**
	 * Either part may be null; equals and hashCode treat two nulls as equal.
	 */
	private TeamsIdentifier transformerId = null;
	private String mimeType = null;

	public ImportTransMimeTypeConfKey(TeamsIdentifier transformerId, String mimeType) {
		this.transformerId = transformerId;
		this.mimeType = mimeType;
	}

	public TeamsIdentifier getTransformerId() {
		return transformerId;
	}

	public String getMimeType() {
		return mimeType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// hashCode mixes exactly the fields equals compares, so equal keys hash alike as hash maps
		// require.
		result = prime * result + ((mimeType == null) ? 0 : mimeType.hashCode());
		result = prime * result + ((transformerId == null) ? 0 : transformerId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// getClass rather than instanceof: an instance of a subclass never equals a key of this
		// class.
		if (obj == null || getClass() != obj.getClass())
			return false;
		ImportTransMimeTypeConfKey other = (ImportTransMimeTypeConfKey) obj;
		if (mimeType == null ? other.mimeType != null : !mimeType.equals(other.mimeType))
			return false;
		if (transformerId == null ? other.transformerId != null : !transformerId.equals(other.transformerId))
			return false;
		return true;
	}
}
