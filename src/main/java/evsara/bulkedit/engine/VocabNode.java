/*
 * Holds one vocabulary entry for a VocabRule: its id, group, description and status, all fixed at
 * construction and exposed through getters only.
 */
package evsara.bulkedit.engine;

import java.io.Serializable;

public class VocabNode implements Serializable
{
	
	private int					id;
	private int					group;
	private String				descr;
	private String				status;
	
	public VocabNode(int id, int group, String description, String status)
	{
		this.id					= id;
		this.group				= group;
		this.descr				= description;
		this.status				= status;
	}
	
	public int getId()
	{
		return id;
	}
	
	public int getGroup()
	{
		return group;
	}
	
	public String getDescr()
	{
		return descr;
	}
	
	public String getStatus()
	{
		return status;
	}

}
