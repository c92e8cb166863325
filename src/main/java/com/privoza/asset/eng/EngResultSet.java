package com.privoza.asset.eng;

/**
 * This is an artificial data type that holds two pieces of information needed to retrieve 
 * Assets from an EngAssetEnumerator. Specifically, these are setId and numAssets.  By setId
 * I mean the id of the Set we are currently acquiring Assets from, and num assets is the 
 * total size of that set.  
 */
class EngResultSet
{
	/**
	 * Identifies the engine-side set; 0 makes getMetaFieldsForAssetsFromPosition throw.
	 */
	private int _set_id = 0; 
	/**
	 * The count of positions in the set, which run from 1 to this value.
	 */
	private int _num_assets = 0; 

	public EngResultSet (int set_id, int num_assets)
	{
		_set_id = set_id;
		_num_assets = num_assets; 
	}

	public int getSetId ()
	{
		return _set_id;
	}					
		
	public int getNumAssets()
	{
		return _num_assets;
	}
	
}
