/*
 * Holds one attribute definition of a transformer, set through the full constructor and then only
 * read. String getters turn null into an empty string so callers can use the result directly. The
 * required flag, the numeric fields and the ListVal array are returned exactly as stored, so the
 * array can be null.
 */
package evsara.export;

import java.io.Serializable;

public class Attributes implements Serializable
{

	int aId;
	String name;
	String desc;
	String dataType;
	String optionType;
	String display;
	String defaultValue;
	char required;
	int argNum;
	String argOption;
	int guiNum;
	String guiComments;
	int maxLength;
	ListVal[] values;

    /**
     * Leaves strings and the array null, numbers zero, and required as the char with code zero.
     */
    public Attributes()
    {
    }

	public Attributes
	(
	int a_id_,
	String name_,
	String desc_,
	String data_type_,
	String option_type_,
	String display_,
	String default_value_,
	char required_,
	int arg_num_,
	String arg_option_,
	int gui_num_,
	String gui_comments_,
	int max_length,
	ListVal[] values_
	)
	{
		aId = a_id_;
		name = name_;
		desc = desc_;
		dataType = data_type_;
		optionType = option_type_;
		display = display_;
		defaultValue = default_value_;
		required = required_;
		argNum = arg_num_;
		argOption = arg_option_;
		guiNum = gui_num_;
		guiComments = gui_comments_;
		maxLength = max_length;
		values = values_; 
	}

	public int getID()
	{
		return aId;
	}
	public String getName()
	{
		// Null becomes "", so an unset name and an empty name look the same to callers.
		return name==null?"":name;
	}
	public String getDesc()
	{
		return desc==null?"":desc;
	}
	public String getDataType()
	{
		return dataType==null?"":dataType;
	}
	public String getOptionType()
	{
		return optionType==null?"":optionType;
	}
	public String getDisplay()
	{
		return display==null?"":display;
	}
	public String getDefaultValue()
	{
		return defaultValue==null?"":defaultValue;
	}
	public char getRequired()
	{
		return required;
	}
	public int getArgNum()
	{
		return argNum;
	}
	public String getArgOption()
	{
		return argOption==null?"":argOption;
	}
	public int getGUINum()
	{
		return guiNum;
	}
	public String getGUIComments()
	{
		return guiComments==null?"":guiComments;
	}
	public int getMaxLen()
	{
		return maxLength;
	}
	public ListVal[] getListVal()
	{
		return values;
	}

	public String toString()
	{
		// Unlike the getters, this prints the raw fields, so unset strings show as "null".
		StringBuffer s = new StringBuffer();
		
		s.append("\n[aId: "+String.valueOf(aId)+" | ");
		s.append("name: "+name+" | ");
		s.append("desc: "+desc+" | ");
		s.append("dataType: "+dataType+" | ");
		s.append("optionType: "+optionType+" | ");
		s.append("display: "+display+"|");
		s.append("defaultValue: "+defaultValue+" | ");
		s.append("required: "+required+" | ");
		s.append("argNum: "+String.valueOf(argNum)+" | ");
		s.append("argOption: "+argOption+" | ");
		s.append("guiNum: "+String.valueOf(guiNum)+" | ");
		s.append("guiComments: "+guiComments+" | ");
		s.append("maxLength: "+String.valueOf(maxLength)+" | ");

		// A null values array is skipped, and each entry is printed through ListVal.toString,
		// which starts with its own line break.
		if(values!=null)
			for(int i=0; i<values.length; i++)
				s.append("\nvalues["+i+"]: "+values[i]+" | ");

		s.append("]");
		
		return s.toString();
	}
}
