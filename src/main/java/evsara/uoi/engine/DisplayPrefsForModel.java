/*
 * Pairs a model id with the field ids to display for it. Fields can be passed as boxed or
 * primitive ints; the primitive form is copied into a new boxed array.
 */
package evsara.uoi.engine;

import java.io.Serializable;

public class DisplayPrefsForModel implements Serializable 
{
 
  int modelId = 0;
  Integer[] displayFields = null;
  
  public DisplayPrefsForModel() 
  {
    this.modelId = 0;
  }
  public DisplayPrefsForModel(int model, Integer[] dispFlds) 
  {
    this.modelId = model;
	this.displayFields = dispFlds;
  }  
  /**
   * A null int array leaves displayFields null rather than empty.
   */
  public DisplayPrefsForModel(int model, int[] dispFlds) 
  {
    this.modelId = model;
	if (dispFlds != null)
  	{
	  displayFields = new Integer[dispFlds.length];
      for (int i=0; i < displayFields.length; i++)
        displayFields[i] = new Integer(dispFlds[i]);
	}
  }
  public int getModelId() 
  {
    return modelId;
  }    
  public void setModelId(int model) 
  {
    this.modelId = model;
  }
  /**
   * Parses the text as a decimal int; non-numeric or null text throws NumberFormatException and
   * leaves modelId unchanged.
   */
  public void setModelId(String model) 
  {
    this.modelId = new Integer(model).intValue();
  }
  public Integer[] getDisplayFields() 
  {
    return displayFields;
  }
  public void setDisplayFields(Integer[] dispFields) 
  {
    this.displayFields = dispFields;
  }
}
