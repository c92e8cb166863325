/*
 * Composite key made of a collection id and an asset id string, serializable and usable as a hash
 * key because equals and hashCode both use the two fields. The asset id is stored as a plain
 * string, and makeAssetIdentifier wraps it back into an AssetIdentifier when asked.
 */
package com.eldanex.asset.admin;

import com.eldanex.asset.AssetIdentifier;

import java.io.Serializable;

public class TransientAssetId implements Serializable {
    private Long collectionId = null;
    private String assetId = null;

    public TransientAssetId() {
    }

    public TransientAssetId(Long collectionId, String assetId) {
        this.collectionId = collectionId;
        this.assetId = assetId;
    }

    /**
     * Stores the string from asString, so a null assetId throws NullPointerException here, while
     * the String constructor accepts null.
     */
    public TransientAssetId(Long collectionId, AssetIdentifier assetId) {
        this.collectionId = collectionId;
        this.assetId = assetId.asString();
    }

    public Long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    /**
     * Builds a new AssetIdentifier on each call, or returns null when no asset id is set.
     */
    public AssetIdentifier makeAssetIdentifier() {
        if (assetId != null) {
            return new AssetIdentifier(assetId);
        }
        return null;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransientAssetId)) return false;

        final TransientAssetId transientAssetId = (TransientAssetId) o;

        // Null-aware comparison: two nulls count as equal, but a null and a non-null do not.
        if (assetId != null ? !assetId.equals(transientAssetId.assetId) : transientAssetId.assetId != null) return false;
        if (collectionId != null ? !collectionId.equals(transientAssetId.collectionId) : transientAssetId.collectionId != null) return false;

        return true;
    }

    public int hashCode() {
        int result;
        result = (collectionId != null ? collectionId.hashCode() : 0);
        // For collectionId 7 the result is 29 * 7 = 203 plus the asset string's hash; a null field
        // adds 0.
        result = 29 * result + (assetId != null ? assetId.hashCode() : 0);
        return result;
    }
}
