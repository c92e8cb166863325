package evsara.bulkedit.engine;

import java.io.Serializable;

/**
 * Instances come only from the static factories, which fix the rule type and which fields carry
 * meaning.
 */
public class ScalarRule implements ScalarFunctions, Serializable
{
	public static final int 	SET 				= 1;
	public static final int 	DELETE				= 2;
	public static final int 	TRANSFORM			= 3;
	
	private int					ruleType;
	private int					fieldId;
	private String				value;
	private String				parameter1;
	private String				parameter2;
	
	/**
	 * used for setting a value on the property
	 * @param type
	 * @param id
	 * @param value
	 */
	private ScalarRule(int type, int id, String value)
	{
		ruleType			= type;
		fieldId				= id;
		this.value			= value;
		
		parameter1			= "";
		parameter2			= "";
	}
	
	/**
	 * used for setting and specifying a function to be applied on the property
	 * @param type					ruleTuype
	 * @param id					field id
	 * @param value					the actual function to be applied
	 * @param parameter1			first parameter if needed
	 * @param parameter2			second parameter if needed
	 */
	private ScalarRule(int type, int id, String value, String parameter1, String parameter2)
	{
		this(type,id,value);
		
		this.parameter1			= parameter1;
		this.parameter2			= parameter2;
	}
	
	public int getFieldId()
	{
		return fieldId;
	}
	
	public int getRuleType()
	{
		return ruleType;
	}
	
	public String getValue()
	{
		return value;
	}
	
	/**
	 * Same field as getValue; for TRANSFORM rules it holds one of the ScalarFunctions names.
	 */
	public String getFunction()
	{
		return value;
	}
	
	public String getParameter1()
	{
		return parameter1;
	}
	
	public String getParameter2()
	{
		return parameter2;
	}
	
	public static ScalarRule set(int fieldId, String value)
	{
		return new ScalarRule(SET,fieldId,value);
	}

	/**
	 * Value is an empty string, not null.
	 */
	public static ScalarRule delete(int fieldId)
	{
		return new ScalarRule(DELETE,fieldId,"");
	}

	public static ScalarRule lower(int fieldId)
	{
		return new ScalarRule(TRANSFORM,fieldId,LOWER);
	}
	
	public static ScalarRule upper(int fieldId)
	{
		return new ScalarRule(TRANSFORM,fieldId,UPPER);
	}
	
	public static ScalarRule leftTrim(int fieldId)
	{
		return new ScalarRule(TRANSFORM,fieldId,LTRIM);
	}
	
	public static ScalarRule rightTrim(int fieldId)
	{
		return new ScalarRule(TRANSFORM,fieldId,RTRIM);
	}
	
	public static ScalarRule initCap(int fieldId)
	{
		return new ScalarRule(TRANSFORM,fieldId,INITCAP);
	}

	/**
	 * Second parameter is null here, not empty, unlike rules built without parameters.
	 */
	public static ScalarRule concat(int fieldId, String suffix)
	{
		return new ScalarRule(TRANSFORM,fieldId,CONCAT,suffix,null);
	}
	
	/**
	 * Replace occurences of searchStr with newStr
	 * @param fieldId				fieldId
	 * @param searchStr				String to search for 
	 * @param newStr				String to substitute
	 * @return 						the completed rule
	 */
	public static ScalarRule replace(int fieldId, String searchStr, String newStr)
	{
		return new ScalarRule(TRANSFORM,fieldId,REPLACE,searchStr,newStr);
	}

}
