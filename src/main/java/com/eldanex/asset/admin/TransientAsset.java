/*
 * Pairs a transient asset key with an expiration date in a serializable holder. The two
 * convenience getters read through the key: getCollectionId returns its collection id and
 * getAssetId builds an AssetIdentifier from its asset string, and both return null while no key is
 * set.
 */
package com.eldanex.asset.admin;

import com.eldanex.asset.AssetIdentifier;

import java.io.Serializable;
import java.util.Date;

public class TransientAsset implements Serializable
{
    TransientAssetId transientAssetId = null;
    /**
     * Null until given; nothing in this class reads it or compares it with the current time.
     */
    Date expirationDate = null;

    public TransientAsset(TransientAssetId transientAssetId, Date expirationDate) {
        this.transientAssetId = transientAssetId;
        this.expirationDate = expirationDate;
    }

    public TransientAssetId getTransientAssetId() {
        return transientAssetId;
    }

    public void setTransientAssetId(TransientAssetId transientAssetId) {
        this.transientAssetId = transientAssetId;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Long getCollectionId() {
        if (transientAssetId != null) {
            return transientAssetId.getCollectionId();
        }
        return null;
    }

    public AssetIdentifier getAssetId() {
        if (transientAssetId != null) {
            return transientAssetId.makeAssetIdentifier();
        }
        return null;
    }
}
