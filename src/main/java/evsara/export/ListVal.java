/*
 * One named choice with a description, held in an Attributes value list; getters return "" for
 * null, while toString prints the raw fields.
 */
package evsara.export;

import java.io.Serializable;

public class ListVal implements Serializable
{
	private String name;
	private String desc;
	
	public ListVal()
	{
	}

	public ListVal(String name_, String desc_)
	{
		name = name_;
		desc = desc_;
    }

	public String getName()
	{
		return name==null?"":name;
	}
	public String getDesc()
	{
		return desc==null?"":desc;
	}

	public String toString()
	{
		StringBuffer s = new StringBuffer();

		s.append("\n[name: "+name+" | ");
		s.append("desc: "+desc+"]");

		return s.toString();
	}
}
