package com.privoza.asset;

import evsara.common.common.TeamsException;

/**
 * A set of {@link Asset} objects.  Used to iterate over an
 * {@link AssetCollection}.
 * <p>
 * To destroy this enumerator, do not attempt to dispose of it.  Rather,
 * simply allow it to fall out of scope in your program and allow Java's
 * garbage collector to dispose of it.
 * 
 * @see AssetCollection
 * @see Asset
 */
@Deprecated
public class AssetEnumerator {
    /**
     * Every call delegates to this implementation. A null impl passed to the constructor surfaces
     * as a NullPointerException on the first call, not at construction.
     */
    private AssetEnumeratorImpl impl_ = null;

    public AssetEnumerator(AssetEnumeratorImpl impl) {
        impl_ = impl;
    }

    /**
     * Default enumeration behavior supported by {@link Enumeration}.
     * 
     * @return Whether the collection contains additional {@link Asset}s.
     */
    public boolean hasMoreAssets() {
        return impl_.hasMoreAssets();
    }

    /**
     * Retrieves the next {@link Asset} in the collection/enumerator and moves
     * the cursor.
     * 
     * @return The {@link Asset}.
     * @throws TeamsException
     *             If any error occurs fetching this asset from the server.
     */
    public Asset nextAsset() throws TeamsException {
        // Each call wraps the result in a new Asset, so two calls never return the same wrapper
        // instance even if the implementation returns the same AssetImpl.
        return new Asset(impl_.nextAsset());
    }

    /**
     * Attempts to retrieve the given number of {@link Asset}s from the
     * collection/enumerator starting at the current cursor position and
     * continuing until the number retrieved equals the given count or
     * {@link #hasMoreAssets()} would return false. The cursor advances by the
     * number of assets retrieved. Returns an empty array with no error if no
     * assets remain.
     * 
     * @param count
     *            The maximum number of {@link Asset}s to fetch.
     * @return An array of the {@link Asset}s retrieved.
     * @throws TeamsException
     *             If an error occurs fetching the assets.
     */
    public Asset[] nextAssets(int count) throws TeamsException {
        // The implementation decides how many come back. The result may be shorter than count, and
        // an empty result is simply wrapped as an empty array.
        AssetImpl[] assets_impl = impl_.nextAssets(count);
        return buildAssetArray(assets_impl);
    }

    /**
     * Gets the number of assets in the collection/enumerator.
     * 
     * @return The number of assets.
     */
    public int size() {
        return impl_.size();
    }


    /**
     * Gets the current cursor index of the enumerator.  The cursor is an integer
     * position in the enumerator that indicates the current position in the list
     * of assets retrieved by the underlying Service operation.  For example, the
     * cursor starts at an index of 0 and increments as each asset is retrieved
     * using {@link #nextAsset()} or {@link #nextAssets(int)}.
     *
     * @return the cursor index.
     */
    public int getCursorIndex() {
        return impl_.getCursorIndex();
    }
    
    /**
     * Sets the current cursor index of the enumerator.
     *
     * @param index the index to set.
     */
    public void setCursorIndex(int index) throws TeamsException {
        impl_.setCursorIndex(index);
    }

    /**
     * Builds a result array of the same length in the same order, wrapping each element. For
     * example, 3 impls give 3 Assets, and index 0 stays at index 0.
     */
    private Asset[] buildAssetArray(AssetImpl[] assets_impl) {
        Asset[] assets = new Asset[assets_impl.length];
        for (int i = 0; i < assets_impl.length; i++)
            assets[i] = new Asset(assets_impl[i]);
        
        return assets;
    }

}
