/*
 * One textual metadata value keyed by an int prompt id; the no-arg constructor leaves the id 0 and
 * the value null. CategoryData.StrippedUoi reads the prompt id to look up a field position and
 * match it against a table and column.
 */
package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 *  This class defines the data for a single textual metadata value in
 * the UOI description.
 */
public class MetaScalar  implements Serializable
{
  int promptId = 0;
  String value = null;
  
  public MetaScalar() 
  {
    this.promptId = 0;
    this.value = null;
  }
  public MetaScalar(int id, String v) 
  {
    this.promptId = id;
	this.value = v;
  }
  public void setPromptId(int id) 
  {
    this.promptId = id;
  }
  public int getPromptId() 
  {
    return this.promptId;
  }
  public void setValue(String v) 
  {
    this.value = v;
  }
  public String getValue() 
  {
    return this.value;
  }
   public String toString()
   {
      return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
   }
}
