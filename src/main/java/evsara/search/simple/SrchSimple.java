package evsara.search.simple;

/**
 * SrchSimple
 *
 * Simple search criteria object
 *
 */
public class SrchSimple 
{
	private FullTxtCond[] ftCond;

	/**
	 * The array is stored by reference without a copy or a null check.
	 */
	public SrchSimple(FullTxtCond[] ftCond_) 
	{
		this.ftCond = ftCond_;
	}
	
	
	//
	// Accessor Functions for member data.
	//

	/**
	 * Set the one or more FullTxtCond.
	 */
	public void setFullTxtCond(FullTxtCond[] ftCond_) {
		ftCond = ftCond_;
	}

	/**
	 * Get the one or more FullTxtCond.
	 */
	public FullTxtCond[] getFullTxtCond() {
		return ftCond;
	}

}
