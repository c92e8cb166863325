package com.privoza.meta;

import java.util.Date;

/**
 * An Element represents a Record entry. Multiple records are accessed.
 * by retrieving the records from the Property. An Element
 * holds a name and some value.
 *
 * @deprecated
 */
@Deprecated
public class Element
{
  /**
   * Not checked for null, so a null implementation fails on the first call to any accessor.
   */
  private ElementImpl impl_ = null;
  
  /**
   * The wrapper keeps no state of its own; every getter and setter goes straight to the
   * implementation.
   */
  public Element (ElementImpl impl)
  {
      impl_ = impl;
  }
  
  /** Return the Element type. */
  public String getType() {return impl_.getType();}
  /** return the Element name */
  public String getName() {return impl_.getName();}
  /**
   * Return the Element value as a String.
   */
  public String getStringVal () {return impl_.getStringVal();}
  /**
   * Return the Element value as an integer.
   *
   * @throws WrongTypeException The element did not hold an integer.
   */
  public int getIntVal () throws WrongTypeException {return impl_.getIntVal();}
  /**
   * Return the Element value as a float value.
   *
   * @throws WrongTypeException The element did not hold a float value.
   */
  public float getFloatVal () throws WrongTypeException {return impl_.getFloatVal();}
  /**
   * Return the Element value as a double value.
   *
   * @throws WrongTypeException The element did not hold a double value.
   */
  public double getDoubleVal () throws WrongTypeException {return impl_.getDoubleVal();}
  /**
   * Return the Element value as a Date object.
   *
   * @throws WrongTypeException The element did not hold a date object.
   */
  public Date getDateVal () throws WrongTypeException {return impl_.getDateVal();}

 /**
  * set the integer value
  * the data is converted to Teams internal format
  * during the set call
  *
  * @param val integer value to set
  */
  public void setIntVal(int val) throws WrongTypeException { impl_.setIntVal(val);}

 /**
  * set the float value
  * the data is converted to Teams internal format
  * during the set call
  *
  * @param val float value to set
  */
  public void setFloatVal(float val) throws WrongTypeException {impl_.setFloatVal(val); }

 /**
  * set a date value
  * the data is converted to Teams internal format
  * during the set call
  *
  * @param val Date value to set
  */
  public void setDateVal(Date val) throws WrongTypeException{impl_.setDateVal(val);}

 /**
  * set a double value
  * the data is converted to Teams internal format
  * during the set call
  *
  * @param val double value to set
  */
  public void setDoubleVal(double val) throws WrongTypeException {impl_.setDoubleVal(val);}

 /**
  * set a String value
  * the data is converted to Teams internal format
  *
  * @param val string value to set
  */
  public void setStringVal(String val) throws WrongTypeException {impl_.setStringVal(val);}


 /**
  * This method checks to see if a value has been defined for this element.
  * This should be called only for scalar elements. To determine if values are
  * defined for tabular elements, retrieve all the records and check each
  * element in each record separately.
  * 
  * @return <code>true</code> if a value has been defined.
  */
  public boolean isValueDefined() {return impl_.isValueDefined();}



}
