/*
 * Mutable description of one transformer: identity, executable, owner, type, working directory,
 * flags, a filter mask, content types and its attribute definitions. Unlike Attributes and
 * ListVal, its getters return fields exactly as stored, nulls included. Arrays are kept and handed
 * out by reference, so changes made through a returned array show up in this object. toString
 * prints the scalar fields, then each type and each attribute on its own line.
 */
package evsara.export;

import java.io.Serializable;

public class Transformer implements Serializable
{
	private int id;
	private String name;
	private String desc;
	private String t_exe;
	private int w_id;
	private String userID;
	private String transformerType;
	private String workingDir;
	/**
	 * These flags are held as strings, not booleans, so the text the caller supplies is kept
	 * unchanged.
	 */
	private String isPublic;
	private String isImportOnly;
	private int filterMask;
	private String types[];

	private Attributes[] attributes;

	/**
	 * Leaves every field null or zero until the setters fill it in; the full constructor sets all
	 * thirteen fields in declaration order.
	 */
	public Transformer()
	{
	}

	public Transformer
	(
	int id_,
	String name_,
    String desc_,
    String t_exe_,
    int w_id_,
   	String userID_,
    String trans_type_,
    String working_dir_,
    String isPublic_,
   	String isImportOnly_,
   	int filterMask_,
   	String[] types_,
   	Attributes[] attributes_
	)
	{
		id = id_;
		name = name_;
		desc = desc_;
		t_exe = t_exe_;
		w_id = w_id_;
		userID = userID_;
		transformerType = trans_type_;
		workingDir = working_dir_;
		isPublic = isPublic_;
		isImportOnly = isImportOnly_;
		filterMask = filterMask_;
		types = types_;
		attributes = attributes_;
	}

	public int getId()
	{
		return id;
	}
	public String getName()
	{
		return name;
	}

	public String getDesc()
	{
		return desc;
	}

	public String getTExe()
	{
		return t_exe;
	}

	public int getWId()
	{
		return w_id;
	}

	public String getUserID()
	{
		return userID;
	}

	public String getTransformerType()
	{
		return transformerType;
	}

	public String getWorkingDir()
	{
		return workingDir;
	}

	public String getIsPublic()
	{
		return isPublic;
	}

	public String getIsImportOnly()
	{
		return isImportOnly;
	}

	public int getFilterMask()
	{
		return filterMask;
	}

	public String[] getTypes()
	{
		return types;
	}

	public Attributes[] getAttributes()
	{
		return attributes;
	}

	/**
	 * Spelled setID while the getter is getId, but both read or write the same id field.
	 */
	public void setID(int i_)
	{
		id = i_;
	}

	public void setName(String s_)
	{
		name = s_;
	}

	public void setDesc(String d_)
	{
		desc = d_;
	}

	public void setTExe(String s_)
	{
		t_exe = s_;
	}

	public void setWId(int i_)
	{
		w_id = i_;
	}

	public void setUserID(String s_)
	{
		userID = s_;
	}

	public void setTransformerType(String s_)
	{
		transformerType = s_;
	}

	public void setWorkingDir(String s_)
	{
		workingDir = s_;
	}

	public void setIsPublic(String s_)
	{
		isPublic = s_;
	}

	public void setIsImportOnly(String s_)
	{
		isImportOnly = s_;
	}

	public void setFilterMask(int mask)
	{
		filterMask = mask;
	}

	public void setTypes(String[] s_)
	{
		types = s_;
	}

	public void setAttributes(Attributes[] a_)
	{
		attributes = a_;
	}

	public String toString()
	{
		StringBuffer s = new StringBuffer();
		
		s.append("\n[id: "+String.valueOf(id)+" | ");
		s.append("name: "+name+" | ");
		s.append("desc: "+desc+" | ");
		s.append("t_exe: "+t_exe+" | ");
		s.append("w_id: "+String.valueOf(w_id)+" | ");
		s.append("userID: "+userID+" | ");
		s.append("transformerType: "+transformerType+"|");
		s.append("workingDir: "+workingDir+" | ");
		s.append("isPublic: "+isPublic+" | ");
		s.append("isImportOnly: "+isImportOnly+" | ");
		s.append("filterMask: "+String.valueOf(filterMask)+" | ");

		// Null arrays are skipped rather than printed. Each attribute expands through
		// Attributes.toString, so the output nests that object's full field list.
		if(types!=null)
			for(int i=0; i<types.length; i++)
				s.append("\ntypes["+i+"]: "+types[i]+" | ");

		if(attributes!=null)
			for(int i=0; i<attributes.length; i++)
				s.append("\nattributes["+i+"]: "+attributes[i]+" | ");

		s.append("]");

		return s.toString();
	}

}
