package com.privoza.asset.eng;

import com.privoza.asset.AssetEnumeratorImpl;
import com.privoza.asset.AssetImpl;
import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.PrefetchPropertyListImpl;

import java.util.Enumeration;
import java.util.Vector;

import evsara.common.common.TeamsException;
import evsara.uoi.engine.UoiEngine;

/**
 * This is the ASSET Engine implementation of AssetEnumeratorImpl. It uses the gathering nature of Prefetch to provide an efficient 
 * elegant mechanism to return Assets to the Client. 
 */
public class EngAssetEnumeratorImpl extends EngObjectImpl implements AssetEnumeratorImpl
{
	private Vector set_ids_ = null;
	private int m_set_idsIndex = 0;					// Keeps track of which set of assets we are currently retrieving from set_ids_.
	private Vector assets_ = null; 						// Holds the assets we are returning to the user.
	private int m_assetsIndex = 0;					// Keeps track of which Asset in the vector the user is currently pulling. 
														
	private int current_position_ = 1;				// This guy keeps track of which asset is "current" relative to m_set_idsIndex.
													// So if m_set_idsIndex is 0 and current_position is like 3, this means that 
													// we are on the asset at set index 0, position 3. 
													
	private PrefetchPropertyListImpl m_prefetchPropertyList;
	
	// We will try to keep track of the total assets m_totalAssets, and the assets already pulled cursor_index.
	private int m_totalAssets;						// This gets set by the constructor.
	private int m_cursorIndex = 0; 							// This gets incremented every time an asset is returned.

	/**
	* Creates an instance of AssetEnumerator.
	*/
	public EngAssetEnumeratorImpl (Vector set_ids, Vector assets, int total_assets, PrefetchPropertyListImpl prefetchProperties)
	{
		// The vectors are cloned so later changes to the caller's vectors do not move this cursor;
		// the elements themselves are shared.
		set_ids_		= (Vector)set_ids.clone();
		assets_			= (Vector)assets.clone();
		// total_assets, not the vector sizes, decides when the enumeration ends; it should equal
		// the held assets plus the numAssets of every result set.
		m_totalAssets	= total_assets;
		m_prefetchPropertyList = prefetchProperties;
	}

	/**
	 * This returns true if this enumeration object contains more elements; false otherwise.
	 */
	@Override
	public boolean hasMoreAssets ()
	{
		// Governed by the cursor count only, so after setCursorIndex(size()) this returns false
		// even though held assets or set positions may look unread.
		return m_cursorIndex < m_totalAssets;
	}

	/**
	 * Returns the next asset, taken from the held assets first and then from the result sets.
	 */
	@Override
	public AssetImpl nextAsset () throws TeamsException
	{
		// Throws when remainingAssets is below 1, so once this passes either a held asset remains
		// or the current set still has positions left.
		checkPreCondition (1); // throws a TeamsException if no assets remain. 
		
		// Held assets are always served before any result set, so the cursor counts them first:
		// cursor 0 to assets_.size()-1 are held assets.
		if (m_assetsIndex < assets_.size())
		{
			AssetImpl asset = (AssetImpl)assets_.elementAt (m_assetsIndex++);
			// A held asset may carry a different prefetch list; it is re-read when it does not
			// match this enumerator's list.
			AssetImpl newAssets[] = this.retrieveAssetsWithCorrectPrefetchedProperties(new AssetImpl[]{asset});
			asset = newAssets[0];
			m_cursorIndex++;
			return asset;
		}
		
		EngResultSet set = (EngResultSet)set_ids_.elementAt(m_set_idsIndex);
		int set_id = set.getSetId();
		UoiEngine eng = (UoiEngine) getEngine("evsara.uoi.engine.UoiEngine");
		EngAssetImpl asset = null;
		try
		{
			// Positions in a result set are 1-based; current_position_ names the next position to
			// read, not the last one read.
			asset = EngToAssetMapper.getAsset(eng, set_id, current_position_, m_prefetchPropertyList);
		}
		catch (TeamsException exp)
		{
			throw exp;
		}
		finally
		{
			// The engine is released on every path, including when the mapper throws.
			releaseEngine(eng);
		}

	    asset.setTSecCtx (getTSecCtx());
			
		current_position_++; 
		// Once the last position of a set is read, move to position 1 of the next set. Example: a
		// set of 3 at position 3 becomes set index +1, position 1.
		if (current_position_ > set.getNumAssets()) 
		{
			m_set_idsIndex++;
			current_position_ = 1;
		}
		m_cursorIndex++;
		return asset;
	}

	/**
	 * Returns up to numAssets assets, first from the held assets and then from the result sets.
	 */
	@Override
	public AssetImpl[] nextAssets (int numAssets) throws TeamsException
	{
		// num is clamped to what remains: 10 requested with 4 remaining gives 4; zero or negative
		// requests return the remaining count when any remain.
		int num = checkPreCondition (numAssets); 
		int remainingAssetsInAssetsHolder = assets_.size() - m_assetsIndex; 
		AssetImpl retAssets [] = new EngAssetImpl [num];
		if (num <= remainingAssetsInAssetsHolder)
		{
			for (int j=0; j<num; j++)
				retAssets[j] = (EngAssetImpl)assets_.elementAt (m_assetsIndex++);
				
			// The refetch keeps unmatched assets apart and appends them after the matching ones,
			// so the returned order can differ from the held order.
			retAssets = this.retrieveAssetsWithCorrectPrefetchedProperties(retAssets);
			m_cursorIndex += num;
			return retAssets;
		}
		else
		{
			for (int i=0; i<remainingAssetsInAssetsHolder; i++)
			{
				retAssets[i] = (EngAssetImpl)assets_.elementAt (m_assetsIndex++);
				num--;
				m_cursorIndex++;
			}
		}
		
		// retAssets is never empty here because num is at least 1; its trailing null slots are
		// kept at the end by the refetch, where set assets then go.
		if (retAssets.length > 0)
		{
			retAssets = this.retrieveAssetsWithCorrectPrefetchedProperties (retAssets);
		}
 		
 		// from_set is how many assets must come from result sets; they fill the last from_set
 		// slots of retAssets.
 		int from_set = num;
 		UoiEngine eng = (UoiEngine) getEngine("evsara.uoi.engine.UoiEngine");
 		EngAssetImpl assets[] = new EngAssetImpl[num];
 		int account = 0;
 		try
 		{
			while (num > 0) // we happen to know for sure that m_set_idsIndex is whatever it used to be. 
			{
				EngResultSet set = (EngResultSet)set_ids_.elementAt(m_set_idsIndex);
				int set_id = set.getSetId();

				int num_from_this_set = 0;
				if (set.getNumAssets() - current_position_ >= 0)
					num_from_this_set = (set.getNumAssets() - current_position_) + 1;
				if (num_from_this_set >= num) 
					num_from_this_set = num;

				EngAssetImpl asts[] = null;
				// Asks only for positions up to the end of this set; any remainder is read from
				// the next set on the next pass.
				asts = EngToAssetMapper.getAssets(eng, set_id, current_position_, num_from_this_set, m_prefetchPropertyList); 
				num -= num_from_this_set;
				current_position_ += num_from_this_set;
				if (current_position_ > set.getNumAssets())
				{
					m_set_idsIndex++;
					current_position_ = 1;
				}
				m_cursorIndex += num_from_this_set;
				for (int i=0; i<asts.length; i++)
				{
				    asts[i].setTSecCtx (getTSecCtx());
					assets[account++] = asts[i];
				}
			}
			int total = retAssets.length;
			for (int k=0; k<account; k++)
			{
				// Example: 7 requested with 3 held gives from_set 4, so set assets fill slots 3 to
				// 6.
				retAssets[total-from_set+k] = assets[k]; 
			}	
		}
		catch (TeamsException exp)
		{
			throw exp;
		}
		finally
		{
			releaseEngine(eng);
		}
        return retAssets;
	}

	/**
	 * Returns the number of elements in the enumeration.
	 */
	@Override
	public int size ()
	{
		return m_totalAssets;
	}

	/**
	 * This returns the index where the enumeration cursor is positioned.
	 * 
	 * @return  an integer representing the index of the current element.
	 */
	@Override
	public int getCursorIndex ()
	{
		return m_cursorIndex;
	}

	/**
	 * This sets the index of the current enumeration cursor.
	 * 
	 * @param  index  the integer index where the enumeration cursor will move.
	 */
	@Override
	public void setCursorIndex (int index) throws TeamsException
	{
		// index may equal m_totalAssets, which places the cursor after the last asset.
		if (index < 0 || index > m_totalAssets)
			throw new TeamsException("Cursor index (" + index + ") is out-of-range (0-" + m_totalAssets + ")" );
		
		int delta = index - m_cursorIndex;		
		
		if (delta > 0)
		{
			int remainingAssetsInAssetsHolder = assets_.size() - m_assetsIndex;
			if (remainingAssetsInAssetsHolder < delta)
			{
				// The jump goes past every remaining held asset, so only the rest, delta, is
				// walked through the result sets.
				m_assetsIndex += remainingAssetsInAssetsHolder;
				delta -= remainingAssetsInAssetsHolder;
				 
				for (;;)
				{
					if (delta < 0)
					{
						throw new IllegalStateException (
							"EngAssetEnumeratorImpl.setCursorIndex: System Error 1: delta is less than zero (" + delta + ").  Contact Northwind Customer Support.");
					}
					if (m_set_idsIndex >= set_ids_.size())
					{
						if (delta != 0)
						{
							throw new IllegalStateException (
								"EngAssetEnumeratorImpl.setCursorIndex: System Error 6: delta is != zero (" + delta + ").  Contact Northwind Customer Support.");
						}
						break;
					}
					EngResultSet set = (EngResultSet)set_ids_.elementAt (m_set_idsIndex);
					// Counts the current position too, so a set of 5 at position 2 has 4 left.
					int remainingAssetsInSet = set.getNumAssets() - current_position_ + 1;
					// Strictly greater so that reaching the exact end of a set moves on to
					// position 1 of the next set, matching nextAsset.
					if ( remainingAssetsInSet > delta)
					{
						current_position_ += delta;
						delta = 0;
						break;
					}
					delta -= remainingAssetsInSet;
					m_set_idsIndex++;
					current_position_ = 1;
				}
			}
			else
			{
				m_assetsIndex += delta;
			}
		}
		else if (delta < 0)
		{
			delta = -delta;
			// With no result sets every asset is held, so stepping back only moves the held index.
			if (set_ids_.size() == 0)
			{
				m_assetsIndex -= delta;
			}
			else
			{
					for (;;)
					{
						if (delta <= 0)
						{
							throw new IllegalStateException (
								"EngAssetEnumeratorImpl.setCursorIndex: System Error 2: delta is <= zero (" + delta + ").  Contact Northwind Customer Support.");
						}
						int prevAssetsInSet = 0;
						// The cursor may sit past the last set after it is exhausted; no positions
						// of that index can be stepped back over.
						if (m_set_idsIndex >= set_ids_.size())
						{
							prevAssetsInSet = 0;
						}
						else
						{
							// The positions before the current one in this set have already been
							// read and can be stepped back over.
							prevAssetsInSet = current_position_ - 1;
						}
						if ( prevAssetsInSet >= delta)
						{
							current_position_ -= delta;
							m_cursorIndex = index;
							return;
						}
						current_position_ -= prevAssetsInSet;
						if (current_position_ != 1)
						{
							throw new IllegalStateException (
								"EngAssetEnumeratorImpl.setCursorIndex: System Error 3: current_position_ != 1 (" + current_position_ + ").  Contact Northwind Customer Support.");
						}
						delta -= prevAssetsInSet;
						// Having stepped back before the first set, the rest of delta has to be
						// held assets.
						if (m_set_idsIndex <= 0) break;
						m_set_idsIndex--;
						EngResultSet set = (EngResultSet)set_ids_.elementAt (m_set_idsIndex);
						// Stands just past the last position of the previous set, so its numAssets
						// positions can be stepped back over.
						current_position_ = set.getNumAssets() + 1;
					}
					if (current_position_ != 1)
					{
						throw new IllegalStateException (
						"EngAssetEnumeratorImpl.setCursorIndex: System Error 4: current_position_ != 1 (" + current_position_ + ").  Contact Northwind Customer Support.");
					}
					m_assetsIndex -= delta;
					if (m_assetsIndex < 0)
					{
						throw new IllegalStateException (
						"EngAssetEnumeratorImpl.setCursorIndex: System Error 5: m_assetsIndex < 0 (" + m_assetsIndex + ").  Contact Northwind Customer Support.");
					}
				}
			}
		m_cursorIndex = index;
	}


	////////////////////////////////////////////////////////////////////////
	////////////////////////   PRIVATE FUNCTIONS  //////////////////////////
	////////////////////////////////////////////////////////////////////////

	private int checkPreCondition (int num_assets) throws TeamsException 
	{
		// The result is never 0 and is never above the remaining count.
		int retVal = 1;
		int remainingAssets = m_totalAssets - m_cursorIndex;
		// A single request fails exactly when nothing remains.
		if (num_assets == 1)
		{
			if (num_assets > remainingAssets)
				throw new TeamsException ("No more Assets to return.");
		}
		else if (num_assets < remainingAssets)
		{
			retVal = num_assets;

		}
		else if (num_assets >= remainingAssets && remainingAssets > 0)
		{
			retVal = remainingAssets;
		}
		else
		{
			throw new TeamsException ("No more Assets to return.");
		}
		return retVal;
	}
	
	/**
	 * Returns an array the same length as the input; matching assets come first, refetched ones
	 * next and the null slots last.
	 */
	private AssetImpl[] retrieveAssetsWithCorrectPrefetchedProperties (AssetImpl[] assetList) throws TeamsException
	{
		if (m_prefetchPropertyList == null)
		{
			return assetList;
		}
		
		Vector fetchList = new Vector();
		
		int len = assetList.length;
		AssetImpl[] newAssetList = new AssetImpl[len];
		int newAssetIndex = 0;
		
		for (int i = 0; i < len; i++)
		{
			AssetImpl a = assetList[i];
			if (a == null)
			{
				continue;
			}
			PrefetchPropertyListImpl ppl = a.getPrefetchPropertyList();
			// An asset with no prefetch list, or a different one, is refetched with this
			// enumerator's list.
			if (ppl == null || !ppl.equals(m_prefetchPropertyList))
			{
				fetchList.addElement(a);
			}
			else
			{
				newAssetList[newAssetIndex++] = a;
			}
		}
		
		if (fetchList.size() > 0)
		{
			// Assumes the mapper returns one asset for each id requested; a shorter result leaves
			// trailing null slots.
			AssetImpl[] fetchedAssets = retrieveAssets (fetchList);
			for (int i = 0; i < fetchedAssets.length; i++)
			{
				newAssetList[newAssetIndex++] = fetchedAssets[i];
			}
		}

		return newAssetList;
	}
	
	private AssetImpl[] retrieveAssets (Vector assetImplList) throws TeamsException
	{
		int len = assetImplList.size();
		String[] assetIdList = new String[len];
		
		int i = 0;
		for (Enumeration e = assetImplList.elements(); e.hasMoreElements();)
		{
			assetIdList[i++] = ((AssetImpl)e.nextElement()).getId();
		}
		
		UoiEngine uoiEng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
		AssetImpl[] newAssetList = null;
		
		try
		{
			// A TeamsException passes through; the engine is still released.
			newAssetList = EngToAssetMapper.getAssets(uoiEng, assetIdList, this.getTSecCtx(), m_prefetchPropertyList);
		}
		finally
		{
			releaseEngine(uoiEng);
		}
		
		return newAssetList;
	}
	
}
