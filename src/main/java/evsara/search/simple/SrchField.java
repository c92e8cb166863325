/*
 * Pairs a model id with the field conditions to test. Both are stored by reference as given, and
 * either can be replaced through its setter.
 */
package evsara.search.simple;

/**
 * SrchField
 *
 * Search by examplefield info for SearchCriteria
 *
 */
public class SrchField {
	
	private String modelID;
	private FldCond[] condition;
	
	public SrchField(String modelID_, FldCond[] condition_) 
	{
		this.modelID = modelID_;
		this.condition = condition_;
	}

	//Get and Set methods
	public String getModelID()
	{
		return modelID;
	}
	public void setModelID(String modelID_)
	{
		this.modelID = modelID_;
	}
	
	public FldCond[] getFldCond()
	{
		return condition;		
	}
	public void setFldCond(FldCond[] condition_)
	{
		this.condition = condition_;
	}

	
}
