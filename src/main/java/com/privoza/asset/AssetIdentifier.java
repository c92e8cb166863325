package com.privoza.asset;

import java.io.Serializable;

/**
 * An identifier for use with an {@link Asset}.
 * 
 * @see Asset
 */
@Deprecated
public class AssetIdentifier implements Serializable
{
    private String asset_id_ = null;
    
    /**
     * Package-private. Code outside the package obtains ids through fromString or from existing
     * assets.
     */
    AssetIdentifier(String asset_id)
    {
        asset_id_ = asset_id;
    }
    
    /**
     * Gets the id of the {@link Asset Asset}.
     * 
     * @return The id.
     */
    public String getAssetId()
    {
        return asset_id_;
    }
    
    /**
     * Compares this asset id object to the specified object. The result is
     * <code>true</code> if and only if the {@link #getAssetId()} for the
     * specified object is the same as the value of {@link #getAssetId()} for
     * this object.
     * 
     * @param id
     *            The object to compare this <code>AssetId</code> against.
     * @return <code>true</code> if a match, <code>false</code> otherwise.
     */
    public boolean equals(AssetIdentifier id)
    {
        // A null id argument, or an identifier holding a null value, throws NullPointerException
        // here instead of returning false.
        return asset_id_.equals(id.asset_id_);
    }

    /**
     * Overrides {@link Object#equals(Object)}. If the supplied object is not
     * null and is the same type as this instance, the call passes the object
     * to {@link #equals(AssetIdentifier)}.
     * 
     * @param o
     *            The object to compare this <code>AssetId</code> against.
     * @return <code>true</code> if a match, <code>false</code> otherwise.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        
        // Any subclass instance also matches, and it is compared by id string.
        if (o instanceof AssetIdentifier)
            return equals((AssetIdentifier)o);
        
        return false;
    }

    /**
     * Overrides {@link Object#hashCode()}. Returns the hash code for the underlying asset ID value.
     */
    @Override
    public int hashCode()
    {
        // The hash comes from the same string that equals compares, so equal identifiers hash
        // alike and can be used as map keys. A null id throws here.
        return asset_id_.hashCode();
    }

    /**
     * Overrides {@link Object#toString()}.
     * 
     * @return The string representation of this {@link AssetIdentifier AssetIdentifier} as an
     * ID
     */
    @Override
    public String toString()
    {
        // Returns the raw id string, so toString and fromString round-trip exactly. For example,
        // "abc" yields an identifier that equals the original.
        return getAssetId();
    }

    /**
     * Converts a ID that was originally created with {@link #toString()} back
     * into a {@link AssetIdentifier AssetIdentifier}. This method is provided to make the API easier to
     * use for persistence (e.g. saving the ID in a text file).
     * 
     * @param key
     *            A ID that was created by <code>AssetId.toString()</code>
     * @return the equivalent {@link AssetIdentifier AssetIdentifier}
     */
    public static AssetIdentifier fromString(String key)
    {
        // No validation is done: any string, including null, becomes an identifier.
        return new AssetIdentifier(key);
    }

}
