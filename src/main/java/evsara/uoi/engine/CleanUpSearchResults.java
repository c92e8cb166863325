/*
 * Wraps an int array of search ids; the getter returns the stored array.
 */
package evsara.uoi.engine;

public class CleanUpSearchResults
{
	private int[] srchIds;

	public CleanUpSearchResults(int[] srchIds_) 
	{
		this.srchIds = srchIds_;	
	}
	public int[] getSrchIds()
	{
		return this.srchIds;
	}
}
