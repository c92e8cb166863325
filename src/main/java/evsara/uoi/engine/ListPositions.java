/*
 * Associates a user name with a GetUoiPositions built from the id and positions passed in. That
 * inner object is created once and never replaced, though its own setters can still change it.
 */
package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ListPositions implements Serializable
{
	private String user;
	private GetUoiPositions uoiPosns;
	
	public ListPositions (String user, int uid, int[] pos)
	{
		this.user = user;
		uoiPosns = new GetUoiPositions(uid, pos);
	}
	public String getUser()
	{
		return this.user;
	}
	public GetUoiPositions getUoiPosns()
	{
		return this.uoiPosns;
	}
   public String toString()
   {
      return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
   }
}
