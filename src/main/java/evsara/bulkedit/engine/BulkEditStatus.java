/*
 * Tracks the outcome of one bulk edit job as two asset lists, failed and passed; assets start as
 * failed and move to passed one at a time through addToPassed.
 */
package evsara.bulkedit.engine;

import java.io.Serializable;
import java.util.ArrayList;

public class BulkEditStatus implements Serializable
{
	private long					bulkId				= 0;		// original bulk edit job id
	private ArrayList<String>				okAssets 			= new ArrayList<String>();
	private ArrayList<String>				nokAssets			= new ArrayList<String>();
	
	public BulkEditStatus(long id)
	{
		bulkId 				= id;
	}
		
	public BulkEditStatus(long id, String[] assetList)
	{
		bulkId 				= id;
		
		for(int k=0;k<assetList.length;k++)
			nokAssets.add(assetList[k]);
	}
	
	public int getNumOfPassed()
	{
		return okAssets.size();
	}
	
	public int getNumOfFailed()
	{
		return nokAssets.size();
	}
	
	public long getBulkId()
	{
		return bulkId;
	}
	
	/**
	 * Removes only the first equal failed entry, and an unlisted asset is still added to passed,
	 * so the two counts can sum above the initial list size.
	 */
	public void addToPassed(String asset)
	{
		nokAssets.remove(asset);
		okAssets.add(asset);
	}
	public String[] getPassedAssets()
	{
		return okAssets.toArray(new String[okAssets.size()]);
	}
	
	public String[] getFailedAssets()
	{
		return nokAssets.toArray(new String[nokAssets.size()]);
	}
	
}
