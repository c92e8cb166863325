/*
 * Mutable pair of an int id and an array of page positions, with a reflection-based toString. The
 * array is stored and returned by reference, so a change made through either side is seen by the
 * other.
 */
package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class GetUoiPositions implements Serializable
{
	int id;
	int[] page_pos;
	
	public GetUoiPositions (int uid, int[] pos)
	{
		this.id = uid;
		this.page_pos = pos;
	}
	public int getId()
	{
		return this.id;
	}
	public void setId(int uid)
	{
		this.id = uid;
	}
	public int[] getPagePositions()
	{
		return this.page_pos;
	}
	public void setPagePositions(int[] pos)
	{
		this.page_pos = pos;
	}
   public String toString()
   {
      return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
   }
}
