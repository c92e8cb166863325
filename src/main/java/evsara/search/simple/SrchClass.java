/*
 * Holds input for a search by class: a node array, an expand flag and a boolean operator, each
 * with a label, plus a group indicator. Only the nodes and the expand flag have setters, so the
 * other fields can change only through construction.
 */
package evsara.search.simple;

/**
 * SrchClass
 *
 * Search by class info for SearchCriteria
 *
 */
public class SrchClass 
{
	private IdNameNode[] nodes;
	private int expandFlag;
	private String expandLbl;
	private int boolOper;
	private String boolLbl;
	private int groupInd;

	/**
	 * Sets groupInd to 0. The six-argument constructor chains here and then overwrites it, so both
	 * paths set the other fields the same way.
	 */
	public SrchClass(IdNameNode[] nodes_, int expandFlag_, String expandLbl_, int boolOper_, String boolLbl_) 
	{
		this.nodes = nodes_;
		this.expandFlag = expandFlag_;
		this.expandLbl = expandLbl_;
		this.boolOper = boolOper_;
		this.boolLbl = boolLbl_;
		this.groupInd = 0;
	}

	public SrchClass(IdNameNode[] nodes_, int expandFlag_, String expandLbl_, int boolOper_, String boolLbl_, int groupInd_) 
	{
		this(nodes_,expandFlag_,expandLbl_,boolOper_,boolLbl_);
		this.groupInd = groupInd_;
	}
	
	//Get and Set methods		
		public IdNameNode[] getNodeArr()
		{
			return this.nodes;		
		}
		public void setNodeArr(IdNameNode[] nodes_)
		{
			this.nodes = nodes_;
		}
			
		public int getExpandFlag()
		{
			return this.expandFlag;		
		}
		public void setExpandFlag(int expandFlag_)
		{
			this.expandFlag = expandFlag_;
		}
		
		public String getExpandLbl()
		{
			return this.expandLbl;		
		}

		public int getBoolOper()	
		{
			return this.boolOper;
		}
		
		public String getBoolLbl()
		{
			return this.boolLbl;		
		}
		public int getGroupInd()
		{
			return this.groupInd;		
		}
}
