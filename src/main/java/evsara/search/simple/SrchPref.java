package evsara.search.simple;

/**
 * SrchPref
 *
 * Search preferences for SearchCriteria
 *
 */
public class SrchPref 
{
	private int maxHits;

	public SrchPref(int maxHits_) 
	{
		this.maxHits = maxHits_;
	}
	
	//Get and Set methods
	public int getMaxHits()
	{
		return this.maxHits;
	}
	public void setMaxHits(int maxHits_)
	{
		this.maxHits = maxHits_;
	}
}
