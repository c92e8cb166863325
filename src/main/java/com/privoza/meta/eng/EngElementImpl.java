package com.privoza.meta.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.ElementImpl;
import com.privoza.meta.UndefinedValueException;
import com.privoza.meta.WrongTypeException;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.teamsi18n.TeamsI18n;
import evsara.fielded.data.Field;

/**
 * Implementation ElementImpl.
 */

class EngElementImpl extends EngObjectImpl implements ElementImpl, Serializable
{
	/**
	 * The logger.
	 */
	private static final Log log = LogFactory.getLog(EngElementImpl.class);

	/**
	 * The date format object for the expected date format.
	 */
	private static DateFormat dateFormat_ = null;

	/**
	 * The corresponding field object for this element.
	 */
	private Field field_ = null;

	/**
	 * The value for this element.
	 */
	private String value_ = null;

	/**
	 * The constructor.
	 *
	 * @param  f                       The field object for this element.
	 * @param  v                       The initial value, or null if undefined.
	 */
	public EngElementImpl(Field f, String v) {
    field_ = f;
		value_ = v;
		
		// Get the evaluated date format.
		synchronized(this) { if (dateFormat_ == null) dateFormat_ = evalDateFormat(); }	
	}
	
	public EngElementImpl(Field f) {
		this(f, null);
	}

	/**
	 * The method returns the type of data value.
	 *
	 * @return The data type of this element.
	 */
	public String getType()
	{
		// A field with a domain reports "ENUM" whatever its stored data type, so the numeric and
		// date accessors reject it.
		return (field_.isHasDomain() ? "ENUM" : field_.getDataType());
	}

	/**
	 * The method returns the name associated with the element.
	 *
	 * @return The name of this element.
	 */
	public String getName()
	{
		return field_.getPrompt();
	}

	/**
	 * The method returns an integer.
	 *
	 * @return The integer value of this property.
	 * @throws UndefinedValueException If this property has not been assigned yet.
	 * @throws WrongTypeException      This method is not valid for this kind of property.
	 */
	public int getIntVal()
		throws WrongTypeException
	{
		// The type is checked before the value, so a wrong-type call fails even when the value is
		// undefined.
		checkType("NUMBER");
		checkForUndefinedValue();
		// A NUMBER value stored as "2.5" passes the type check but makes parseInt throw
		// NumberFormatException.
		return (Integer.parseInt(value_));
	}

	/**
	 * The method returns a float.
	 *
	 * @return The float value of this property.
	 * @throws UndefinedValueException If this property has not been assigned yet.
	 * @throws WrongTypeException      This method is not valid for this kind of property.
	 */
	public float getFloatVal()
		throws WrongTypeException
	{
		checkType("NUMBER");
		checkForUndefinedValue();
		return (Float.valueOf(value_).floatValue());
	}

	/**
	 * The method returns a double.
	 *
	 * @return The double value of this property.
	 * @throws UndefinedValueException If this property has not been assigned yet.
	 * @throws WrongTypeException      This method is not valid for this kind of property.
	 */
	public double getDoubleVal()
		throws WrongTypeException
	{
		checkType("NUMBER");
    checkForUndefinedValue();
		return (Double.valueOf(value_).doubleValue());
	}

	/**
	 * The method returns a date value.
	 *
	 * @return The date value of this property.
	 * @throws UndefinedValueException If this property has not been assigned yet.
	 * @throws WrongTypeException      This method is not valid for this kind of property.
	 */
	public Date getDateVal()
		throws WrongTypeException
	{
		checkType("DATE");
    checkForUndefinedValue();
		try {
			// The shared SimpleDateFormat is used here under the class lock.
			synchronized (EngElementImpl.class) {
				return dateFormat_.parse(value_);
			}
		} catch (ParseException exp) {
			log.error("Unable to parse date value: " + exp.getMessage());
		}
		// An unparseable stored date is logged and returned as null instead of being thrown.
		return null;
	}

	/**
	 * The method returns a string value.
	 *
	 * @return The string value of this property.
	 * @throws UndefinedValueException If this property has not been assigned yet.
   * */
  public String getStringVal() {
    checkForUndefinedValue();
    return value_;
  }
  
  /**
   * Unlike getStringVal, this returns null instead of throwing when no value is set.
   */
  public String getStringValEvenIfUndefined() {
    return value_;
  }

	/**
	 * The method sets the integer value for this property.
	 *
	 * @param  val                     The new integer value.
	 * @throws WrongTypeException      This method is not valid for this kind of property.
	 */
	public void setIntVal(int val) 
		throws WrongTypeException
	{
		checkType("NUMBER");
		value_ = Integer.toString(val);
	}

	/**
	 * The method sets the float value for this property.
	 *
	 * @param  val                     The new float value.
	 * @throws WrongTypeException      This method is not valid for this kind of property.
	 */
	public void setFloatVal(float val)
		throws WrongTypeException
	{
		checkType("NUMBER");
		value_ = Float.toString(val);
	}

	/**
	 * The method sets the double value for this property.
	 *
	 * @param  val                     The new double value.
	 * @throws WrongTypeException      This method is not valid for this kind of property.
	 */
	public void setDoubleVal(double val)
		throws WrongTypeException
	{
		checkType("NUMBER");
		value_ = Double.toString(val);
	}

	/**
	 * The method sets the date value for this property.
	 *
	 * @param  date                    The new date value.
	 * @throws WrongTypeException      This method is not valid for this kind of property.
	 */
	public void setDateVal(Date date)
		throws WrongTypeException
	{
		checkType("DATE");
		// The date is stored as text in the system pattern, so getDateVal can parse it back.
		synchronized (EngElementImpl.class) {
			value_ = dateFormat_.format(date);
		}
	}

	/**
	 * The method sets the string value for this property.
	 *
	 * @param  s                       The new string value.
	 * @throws WrongTypeException      This method is not valid for this kind of property.
	 */
	public void setStringVal(String s)
		throws WrongTypeException
	{
		// Only NUMBER and DATE strings are validated; other types, ENUM included, accept any
		// string. Decimal values such as "3.5" are accepted, as setFloatVal can store
		// them.
		if (getType().equals("NUMBER")) {
			try {
				Double.parseDouble(s);
			} catch (NumberFormatException exp) {
				throw new WrongTypeException(5, "ComponentMsg655361", "Error Value: " + s + ". Expecting a numeric value for: " + getName());
			}
		} else if (getType().equals("DATE")) {
			try {
				synchronized (EngElementImpl.class) {
					dateFormat_.parse(s);
				}
			} catch (ParseException exp) {
				throw new WrongTypeException(5, "ComponentMsg655361", "Error Value: " + s + ". Expecting a valid Date Pattern.");
			}
		}
		// Only reached after validation, so a rejected value leaves the old value in place.
		value_ = s;
	}

  
	/**
	 * The private helper method checks the type of the element.
	 *
	 * @param  type_to_check           The expected type.
	 * @throws WrongTypeException      If the expected type is not of the proper type.
	 */
	private void checkType(String type_to_check)
		throws WrongTypeException
	{
		if (!getType().equals(type_to_check)) {
			throw new WrongTypeException(5, "ComponentMsg655361", "Wrong Type: " + type_to_check + ". Actual Type: " + getType());
		}
	}

	/**
	 * The private helper method evaluates the expected date format from the system settings.
	 *
	 * @return The expected date format.
	 */
	private static DateFormat evalDateFormat()
	{
		String datePattern = evsara.common.teamsi18n.TeamsI18n.getDateFormatString();
		return new SimpleDateFormat(datePattern);
	}

	/**
	 * This method checks whether the current value of this element is undefined.
	 */
	private void checkForUndefinedValue() {
    // Null marks an undefined value; an empty string counts as defined.
    if (value_ == null) {
      throw new UndefinedValueException(5, "ComponentMsg655371", "Undefined value for element in field: \"" + field_.getName() + "\"");
    }
  }

	/**
	 * The following method determines whether this property has a value assigned to it.
	 *
	 * @return true if this property has a value assigned, false otherwise.
	 */
	public boolean isValueDefined()
	{
		return (value_ != null);
	}
}
