/*
 * Describes a set or delete operation over a list of vocabulary nodes; nodes are appended with
 * addNode and read back by index or as an array.
 */
package evsara.bulkedit.engine;

import java.io.Serializable;
import java.util.Vector;

public class VocabRule implements Serializable
{
	public static final int 	SET 			= 1;
	public static final int 	INSERT 			= 2;
	public static final int 	DELETE			= 3;
	
	private int					ruleType;
	private Vector				nodes			= new Vector();
	
	
	private VocabRule(int type)
	{
		ruleType			= type;
	}
	
	public static VocabRule deleteRule()
	{
		return new VocabRule(DELETE);
	}
	
	public static VocabRule setRule()
	{
		return new VocabRule(SET);
	}
	
	public int getRuleType()
	{
		return ruleType;
	}
	
	/**
	 * Accepts any int, including INSERT, which no factory method produces.
	 */
	public void setRuleType(int type)
	{
		ruleType			= type;
	}
	
	public void addNode(VocabNode node)
	{
		nodes.addElement(node);
	}
	
	public int numOfNodes()
	{
		return nodes.size();
	}
	
	public VocabNode getNode(int k)
	{
		if (k<0 || k>=numOfNodes())
			return null;
		return (VocabNode) nodes.elementAt(k);
	}
	
	public VocabNode[] getNodes()
	{
		// Copies into a new array, so edits to the result never touch the stored nodes list.
		VocabNode[] allnodes					= new VocabNode[nodes.size()];
		nodes.copyInto(allnodes);
		
		return allnodes;
	}
		
}
