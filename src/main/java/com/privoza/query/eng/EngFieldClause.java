package com.privoza.query.eng;

import evsara.fielded.data.Field;
import evsara.search.simple.FldCond;

/**
 * Leaf clause comparing one field with a value using a comparison operator.
 */
public class EngFieldClause extends EngClause
{
	private Field field_=null;
	private String operator_=null;
	private String value_=null;


	public EngFieldClause(Field field, String operator, String value)
	{
		field_ = field;
		operator_ = operator;
		value_ = value;
	}

	public boolean isFieldClause() { return true; }


	/**
	 * Builds a new condition on each call, so changes to the result never reach this clause; the
	 * bool operator and parens are left for the group to set.
	 */
	public FldCond toFldCond()
	{
		FldCond f = new FldCond();
		f.setColumn(field_.getColumnName());
		f.setTable(field_.getTableName());
		f.setId(Integer.toString(field_.getFieldId()));
		f.setDataType(field_.getDataType());
		f.setCompOper(operator_);
		
		/** Domain information **/
		f.setHasDomain(field_.isHasDomain() ? "Y" : "N");

		f.setValue(value_);

		return f;
	}
	
   /**
	* Return the field's name.
	*
	* @return	java.lang.String	Name of the field
   */
	public String getName()
	{
		return field_.getName();
	}

   /** 
	* Return whether or not the field is scalar.
	*
	* @return	boolean				True if the field is scalar, false if not
   */
	public boolean isScalar()
	{
		return field_.isScalar();
	}

   /** 
	* Return whether or not the field is tabular.
	*
	* @return	boolean				True if the field is tabular, false if not
   */
	public boolean isTabular()
	{
		return field_.isTabular();
	}	
	
}
