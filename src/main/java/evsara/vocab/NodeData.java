package evsara.vocab;

import java.io.Serializable;

/**
 *  Contains the data associated with a particular node within a thesaurus facet.
 *
 */
public class NodeData implements Serializable 
{
	/** 
	 *  The ID of the node.
	 */
	private int nodeId;
	
	/** 
	 *  The ID of the term associated with the node.
	 */
	private int termId;
	
	/** 
	 *  The name of the term associated with the node.
	 */
	private String termName;
	
	/** 
	 *  The full path of the term associated with the node.
	 *  <p />
	 *  Example: Facet Name/Facet Name/Parent Name/Child Name/Current Node Term
	 */
	private String path;
	
	/** 
	 *  The scope of the term associated with the node.
	 */
	private String scopeNotes;
	
	/** 
	 *  The status code associated with the term of the node.
	 */
	private String status;
	
	/**
	 * The preferred term for this node, set only through the full constructor or setPrefTerm.
	 */
	private String prefTerm;
	
	/**
	 * Leaves every field at its default: both IDs zero and all strings null.
	 */
	public NodeData()
	{
		
	}

	/**
	 *  Creates a new instance by setting the initial values of its properties with the 
	 *  passed parameter values.
	 */
	public NodeData(int nodeId, int termId, String termName, String path, String scopeNotes, String status,String prefTerm)
	{
		// Stores every argument as given; no null or length checks are made, so a scope note
		// longer than SCOPE_NOTES_LEN is accepted here.
		this.nodeId = nodeId;
		this.termId = termId;
		this.termName = termName;
		this.path = path;
		this.scopeNotes = scopeNotes;
		this.status = status;
        this.prefTerm = prefTerm;
	}
	
	/**
	 *  Sets the ID of the node.
	 *  
	 * @param id  the ID of the node.
	 */
	public void setNodeId(int id) { this.nodeId = id; }
	
	/**
	 *  Returns the ID of the node.
	 *  
	 * @return  the ID of the node.
	 */
	public int getNodeId() { return this.nodeId; }
	
	/**
	 *  Sets the ID of the term associated with the node.
	 *  
	 * @param id  the ID of the term.
	 */
	public void setTermId(int id) { this.termId = id; }
	
	/**
	 *  Returns the ID of the term associated with the node.
	 *  
	 * @return  the ID of the term.
	 */
	public int getTermId() { return this.termId; }
	
	/**
	 *  Sets the name of the term associated with the node.
	 *  
	 * @param name  the name of the term.
	 */
	public void setTermName(String name) { this.termName = name; }
	
	/**
	 *  Returns the name of the term associated with the node.
	 *  
	 * @return  the name of the term.
	 */
	public String getTermName() { return this.termName; }
	
	/**
	 *  Sets the full tree path for the node.
	 *  
	 * @param path  the full tree path for the node.
	 */
	public void setPath(String path) { this.path = path; }
	
	/**
	 *  Returns the full tree path for the node.
	 *  <p />
	 *  Example: Facet Name/Facet Name/Parent Name/Child Name/Current Node Term
	 *  
	 * @return  the full tree path for the node.
	 */
	public String getPath() { return this.path; }
	
	/**
	 *  Sets the scope for the term associated with the node.
	 *  
	 * @param notes  the scope of the term.
	 */
	public void setScopeNotes(String notes) { this.scopeNotes = notes; }
	
	/**
	 *  Returns the scope of the term associated with the node.
	 *  
	 * @return  the scope of the term.
	 */
	public String getScopeNotes() { return this.scopeNotes; }
	
	/**
	 *  Sets the status code for the term associated with the node.
	 *  
	 * @param status  the status for the term.
	 */
	public void setStatus(String status) { this.status = status; }
	
	/**
	 *  Returns the status code of the term associated with the node.
	 *  
	 * @return  the status of the term.
	 */
	public String getStatus() { return this.status; }

    /**
     * Has no null check, so a null preferred term is stored and returned unchanged.
     */
    public void setPrefTerm(String value){prefTerm = value;}
    public String getPrefTerm(){return prefTerm;}
}
