package com.eldanex.search;

import java.io.Serializable;

/**
 * Counts of results by type. Each count is an independent long, and nothing checks that it is
 * non-negative.
 */
public class SearchTypeCounts implements Serializable
{
    private long _assetCount = 0L;

    private long _folderCount = 0L;

    private long _userCount = 0L;

    public SearchTypeCounts()
    {
    }

    /**
     * The arguments are given in the order asset, folder, user, and all three are plain longs, so
     * swapping two of them still compiles.
     */
    public SearchTypeCounts(long assetCount, long folderCount, long userCount)
    {
        _assetCount = assetCount;
        _folderCount = folderCount;
        _userCount = userCount;
    }

    /**
     * @return the _assetCount
     */
    public long getAssetCount()
    {
        return _assetCount;
    }

    /**
     * @param assetCount
     *            the _assetCount to set
     */
    public void setAssetCount(long assetCount)
    {
        this._assetCount = assetCount;
    }

    /**
     * @return the _folderCount
     */
    public long getFolderCount()
    {
        return _folderCount;
    }

    /**
     * @param folderCount
     *            the _folderCount to set
     */
    public void setFolderCount(long folderCount)
    {
        this._folderCount = folderCount;
    }

    /**
     * @return the _userCount
     */
    public long getUserCount()
    {
        return _userCount;
    }

    /**
     * @param userCount
     *            the _userCount to set
     */
    public void setUserCount(long userCount)
    {
        this._userCount = userCount;
    }
}
