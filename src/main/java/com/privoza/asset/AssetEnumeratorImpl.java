/*
 * Declares the cursor-based enumeration that AssetEnumerator delegates to, wrapping each returned
 * AssetImpl in an Asset.
 */
package com.privoza.asset;

import evsara.common.common.TeamsException;

public interface AssetEnumeratorImpl 
{
	public boolean   hasMoreAssets();
	public AssetImpl nextAsset() throws TeamsException;
	public AssetImpl[] nextAssets(int count) throws TeamsException;
	public int       size();
	public int       getCursorIndex();
	public void      setCursorIndex(int index) throws TeamsException;
}
