package com.privoza.meta;

import java.util.Date;

/**
 * Backing contract for Element. The typed getters and setters throw WrongTypeException when the
 * stored type does not match the one requested.
 */
public interface ElementImpl
{ 
  /** Return the Element type. */
  public String getType();
  /** return the Element name */
  public String getName();
  /**
   * Return the Element value as a String.
   */
  public String getStringVal ();
  /**
   * Return the Element value as an int.
   *
   * @throws WrongTypeException The element did not hold an integer.
   */
  public int getIntVal () throws WrongTypeException;
  /**
   * Return the Element value as a float.
   *
   * @throws WrongTypeException The element did not hold a float value.
   */
  public float getFloatVal () throws WrongTypeException;
  /**
   * Return the Element value as a double value.
   *
   * @throws WrongTypeException The element did not hold a double value.
   */
  public double getDoubleVal () throws WrongTypeException;
  /**
   * Return the Element value as a Date object.
   *
   * @throws WrongTypeException The element did not hold a date object.
   */
  public Date getDateVal () throws WrongTypeException;

 /**
  * set the integer value
  * the data is converted to Teams internal format
  * during the set call
  *
  * @param val integer value to set
  */
  public void setIntVal(int val) throws WrongTypeException;

 /**
  * set the float value
  * the data is converted to Teams internal format
  * during the set call
  *
  * @param val float value to set
  */
  public void setFloatVal(float val) throws WrongTypeException ;

 /**
  * set a date value
  * the data is converted to Teams internal format
  * during the set call
  *
  * @param val Date value to set
  */
  public void setDateVal(Date val) throws WrongTypeException;

 /**
  * set a double value
  * the data is converted to Teams internal format
  * during the set call
  *
  * @param val double value to set
  */
  public void setDoubleVal(double val) throws WrongTypeException;

 /**
  * set a String value
  * the data is converted to Teams internal format
  *
  * @param val string value to set
  */
  public void setStringVal(String val) throws WrongTypeException;


 /**
  * This method checks to see if a value has been defined for this element.
  * This should be called only for scalar elements. To determine if values are
  * defined for tabular elements, retrieve all the records and check each
  * element in each record separately.
  * 
  * @return <code>true</code> if a value has been defined.
  */
  public boolean isValueDefined();



}
