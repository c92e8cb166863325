/*
 * Describes one set, insert or delete operation on a table: a factory method picks the rule type,
 * setColumns gives the column ids, and addRow appends string rows that are read back by position.
 * dump logs the whole rule at debug level.
 */
package evsara.bulkedit.engine;

import java.io.Serializable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TableRule implements Serializable
{
	private static final Log	log	= LogFactory.getLog(TableRule.class);
	
	public static final int 	SET 			= 1;
	public static final int 	INSERT 			= 2;
	public static final int 	DELETE			= 3;
	
	private int					ruleType;
	private int					tableId;
	/**
	 * Stays null until setColumns is called, and dump reads its length, so columns must be set
	 * before dumping.
	 */
	private int[]				ids;
	/**
	 * Holds String[] rows in the order addRow received them; getRow and dump cast each element
	 * back to String[].
	 */
	private Vector				values			= new Vector();
	
	private TableRule(int type, int id)
	{
		ruleType			= type;
		tableId				= id;
	}
	
	public static TableRule setRule(int id)
	{
		return new TableRule(SET,id);
	}
	
	public static TableRule insertRule(int id)
	{
		return new TableRule(INSERT,id);
	}
	
	public static TableRule deleteRule(int id)
	{
		return new TableRule(DELETE,id);
	}
	
	/**
	 * Set the columns of the table
	 * @param pmtIds			PropertyModelTypeIds for each column
	 * 
	 */
	public void setColumns(int[] pmtIds)
	{
		ids							= pmtIds;
	}
	public int[] getColumns()
	{
		return ids;
	}
	
	public void addRow(String[] row)
	{
		values.addElement(row);
	}
	
	
	public int getRuleType()
	{
		return ruleType;
	}
	
	public int getTableId()
	{
		return tableId;
	}
	
	public int numOfRows()
	{
		return values.size();
	}
		
	/**
	 * return row(k)
	 * @param pos				index
	 * @return					row(k)
	 */
	public String[] getRow(int pos)
	{
		// An index outside 0 to numOfRows()-1 returns null rather than throwing; with three rows,
		// getRow(3) gives null.
		if ((pos<0) || (pos>=numOfRows()))
			return null;
		return (String[]) values.elementAt(pos);
	}
	
	public void dump()
	{
		log.debug("Table Rule Type:" + ruleType);
		log.debug("Table id:" + tableId);
		
		for(int j=0;j<ids.length;j++)
			log.debug("  Column : " + ids[j]);
		
		String[] vls;
		for(int k=0;k<values.size();k++)
		{
			vls = (String[]) values.elementAt(k);
			for(int i=0;i<vls.length;i++)
				log.debug("  Value : " + vls[i]);
		}
		
		log.debug("-------------------");
	}
}
