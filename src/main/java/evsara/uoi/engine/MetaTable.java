/*
 * Holds several metadata values as an array of prompt ids and a two-dimensional string array. Both
 * start null from the no-arg constructor. Nothing checks that the two arrays' sizes correspond,
 * and they are stored and returned by reference.
 */
package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 *  This class defines the data for multiple metadata value in
 * the UOI description.
 */
public class MetaTable   implements Serializable
{
  int[] promptIds = null;
  String[][] values = null;
  public MetaTable() 
  {
    this.promptIds = null;
    this.values = null;
  }  
  public MetaTable(int[] id, String[][] v) 
  {
    this.promptIds = id;
	this.values = v;
  }
  public void setPromptIds(int[] id) 
  {
    this.promptIds = id;
  }
  public int[] getPromptIds() 
  {
    return this.promptIds;
  }
  public void setValues(String[][] v) 
  {
    this.values = v;
  }
  public String[][] getValues() 
  {
    return this.values;
  }
      public String toString()
   {
      return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
   }
}
