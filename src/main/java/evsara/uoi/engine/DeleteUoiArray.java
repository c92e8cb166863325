package evsara.uoi.engine;

import java.io.Serializable;

/**
  Defines a class used to store an array of UOI UOI information that is 
  returned in the removeUOIs transaction in the UOIManager group
*/

public class DeleteUoiArray implements Serializable {

/**
 * The array and its length are set separately and never checked against each other, so
 * getDeleteUoiArrayLen() can disagree with the array's real length.
 */
DeleteUoi[]  m_uoi_arr    = null;
/**
 * Stays 0 until setDeleteUoiArrayLen is called, even after an array has been set.
 */
int		     m_uoi_arr_len = 0;

/**
  Initializes the DeleteUoi array member with the input parameter value.
 *
  @param  v_uoi_arr    Array with UOI information for the UOIs that were 
                       processed by the removeUois transaction. Note that 
                       this array"s length is equal to the number of Uois 
                       processed.
 
*/


public void setDeleteUoiArray(DeleteUoi v_uoi_arr[])
{
   m_uoi_arr = v_uoi_arr;
}

/**
  Returns a pointer to the UOI array held by this instance. 
 *
  @return  pointer to the DeleteUoi array associated with this instance.
 
*/

public DeleteUoi[] getDeleteUoiArray()
{
	return m_uoi_arr;
}

/** 
  Initializes the m_uoi_arr_len member value with the input parameter value.
  
 *
  @param  v_uoi_arr_len    Indicates the length of the DeleteUoi array
 
*/

public void setDeleteUoiArrayLen(int v_uoi_arr_len)
{
   m_uoi_arr_len = v_uoi_arr_len;
}

/**
  Get method that returns the value of m_uoi_arr_len member. 
 *
  @return  The number of uois processed with info in this object
 
*/

public int getDeleteUoiArrayLen()
{
	return m_uoi_arr_len;

}

}
