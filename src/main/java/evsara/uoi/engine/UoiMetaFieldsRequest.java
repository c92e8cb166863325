package evsara.uoi.engine;

import java.io.Serializable;
import java.util.Vector;

import evsara.search.simple.SearchData;

/**
 * Request for the metadata of selected page positions within the view whose id is held in id.
 */
public class UoiMetaFieldsRequest implements Serializable{
    private int id=0;
    private int[] pagePositions=null;
    private DisplayPrefsForModel[] modelDispPrefs=null;
    private int highlightFlag=0;
    private SearchData srchCriteria=null;
    /**
     * Inverted flag: true means do not retrieve the thumbnail. thumbRequested returns its
     * negation.
     */
    private boolean noThumbAndTheme=false;//default it to not exclude
    private String[] m_contentTypes;

    public UoiMetaFieldsRequest()
    {
    }

    /**
     * Defaults to highlight flag 0 and leaves the search criteria and content types null.
     */
    public UoiMetaFieldsRequest(int viewId, int[] positions,
				DisplayPrefsForModel[] dispPrfs )
    {
        this(viewId, positions, dispPrfs, 0, null );
    }

    public UoiMetaFieldsRequest(int viewId, int[] positions,
				DisplayPrefsForModel[] dispPrfs, int highlightFlag_,
                                SearchData srchCriteria_)
    {
      this(viewId,positions,dispPrfs,highlightFlag_,srchCriteria_,null);
    }
    public UoiMetaFieldsRequest(int viewId, int[] positions,
                                DisplayPrefsForModel[] dispPrfs, int highlightFlag_,
                                SearchData srchCriteria_, String[] contentTypes)
  {
        id = viewId;
        pagePositions = positions;
        modelDispPrefs = dispPrfs;
        highlightFlag = highlightFlag_;
        srchCriteria = srchCriteria_;
        m_contentTypes = contentTypes;
    }


    /**
     * Getter for property id.
     * @return Value of property id.
     */
    public int getId()
    {

	return id;
    }

    /**
     * Setter for property id.
     * @param viewId New value of property id.
     */
    public void setId(int viewId)
    {

	id = viewId;
    }

    /**
     * Getter for property pagePositions.
     * @return Value of property pagePositions.
     */
      public int[] getPagePositions()
      {
          return pagePositions;
      }

    /**
     * Setter for property pagePositions.
     * @param posVector New value of property pagePositions.
     */
   public void setPagePositions(Vector posVector)
   {

       // Every element must be an Integer, otherwise this throws ClassCastException. A null Vector
       // throws NullPointerException.
       pagePositions = convertIntVectorToArray(posVector);
   }
    public void setPagePositions(int[] positions) {
        pagePositions = positions;
    }

   /**
     * Getter for property modelDispPrefs.
     * @return Value of property modelDispPrefs.
     */
      public DisplayPrefsForModel[] getModelDispPrefs()
      {
          return modelDispPrefs;
      }

    /**
     * Setter for property modelDispPrefs.
     * @param dispPrfs New value of property modelDispPrefs.
     */
   public void setModelDispPrefs(DisplayPrefsForModel[] dispPrfs)
   {

       modelDispPrefs = dispPrfs;
   }


 /**
  * Unboxes in order, e.g. a Vector holding 3 and 7 gives {3, 7}. An empty Vector gives an empty
  * array.
  */
 private int[] convertIntVectorToArray(Vector intVector)
 {
     int[] returnArray = new int[intVector.size()];
     for (int i=0; i<intVector.size(); i++)
     {
         returnArray[i] = ((Integer)intVector.elementAt(i)).intValue();
     }
     return returnArray;
 }

  /**
     * Getter for property highlightFlag.
     * @return Value of property highlightFlag.
     */
      public int getHighlightFlag()
      {

          return highlightFlag;
      }

    /**
     * Setter for property highlightFlag.
     * @param highlightFlag_ New value of property highlightFlag.
     */
   public void setHighlightFlag(int highlightFlag_)
   {
    highlightFlag=highlightFlag_;
   }

   /**
     * Getter for property searchCriteria.
     * @return Value of search criteria.
     */
   public SearchData getSearchCriteria()
   {

       return srchCriteria;
   }

   /**
    *Setter for property searchCriteria.
    *@param srchCriteria_ New value of search criteria.
    */
  public void setSearchCriteria(SearchData srchCriteria_)
  {

      srchCriteria=srchCriteria_;
  }

  /**
   * Sets the same flag that retrieveThumbnail clears and thumbRequested reads.
   */
  public void doNotRetrieveThumbnail()
  {
      noThumbAndTheme=true;
  }

  public void retrieveThumbnail()
  {
    noThumbAndTheme=false;
  }

  public boolean thumbRequested()
  {
     return !noThumbAndTheme; 
  }

  /**
   * Get the list of content types to be returned for the request
   *
   * @return the list of content types to be returned for the request
   */
  public String[] getContentTypes()
  {
    return m_contentTypes;
  }

  /**
   * Set the list of content types to be returned for the request
   *
   * @param contentTypes the list of content types to be returned for the request
   */
  public void setContentTypes(String[] contentTypes)
  {
    m_contentTypes = contentTypes;
  }

}
