package evsara.uoi.engine;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
  Defines a class used to store UOI nodeData information.
*/

public final class NodeData implements Serializable {

int nodeId = 0;
int group = 0;
int weight = 0;
String desc = "";
String status = "";
String path = "";

/**
  Default constructor initializes all class members to empty values
*/
public NodeData()
{
}

/**
  Constructor which initializes the class members with passed in values; the weight is set to 0
  *@param nodeId_ An identifier of a taxonomy node
  *@param group_ Facet (Numeric unique identifier for facets: UOI INT Field Prompt ID or Taxonomy ID)
  *@param desc_ Description of the taxonomy: the description specified as the value of the nodes
  *@param status_ Status
  *@param path_ taxonomy path
*/

public NodeData(int nodeId_, int group_, String desc_, String status_, String path_ ) 
{


	// Desc, status and path are stored as given and may be null, unlike the "" defaults.
	this.nodeId = nodeId_;
    this.group = group_;
	this.desc = desc_;
    this.status = status_;
	this.path = path_;
	// Weight is always 0 after construction and can be changed only through setWeight.
	this.weight = 0;


}



/**
  Returns the value of the nodeId member variable
  *@return nodeId
*/
public int getNodeId() 
{
  return nodeId;
}


/**
  Sets the value of the nodeId member variable
  *@param nodeId_ nodeId
*/
public void setNodeId(int nodeId_) 
{
	nodeId = nodeId_;
}


/**
  Returns the value of the weight member variable
  *@return The weight member variable
*/
public int getWeight() 
{
  return weight;
}


/**
  Sets the value of the weight_ member variable
  *@param weight_ weight_
*/
public void setWeight(int weight_) 
{
	this.weight = weight_;
}



/**
  Returns the value of the group member variable
  *@return Facet (Numeric unique identifier for facets: UOI INT Field Prompt ID or Taxonomy ID)
*/
public int getGroup() 
{
  return group;
}


/**
  Sets the value of the group_ member variable
  *@param group_ Facet (Numeric unique identifier for facets: UOI INT Field Prompt ID or Taxonomy ID)
*/
public void setGroup(int group_) 
{
	group = group_;
}



/**
  Returns the value of the desc member variable
  *@return Description of the taxonomy: the description specified as the value of the nodes
*/
public String getDesc() 
{
  return desc;
}


/**
  Sets the value of the desc member variable
  *@param desc_ Description of the taxonomy: the description specified as the value of the nodes
*/
public void setDesc(String desc_) 
{
	this.desc = desc_;
}



/**
  Returns the value of the status member variable
  *@return A string indicating the status
*/
public String getStatus() 
{
  return status;
}


/**
  Sets the value of the status member variable
  *@param status_ status
*/
public void setStatus(String status_) 
{
	this.status = status_;
}


/**
  Returns the value of the path member variable
  *@return A string indicating the taxonomy path
*/
public String getPath() 
{
  return path;
}


/**
  Sets the value of the path member variable
  *@param path_ taxonomy path
*/
public void setPath(String path_) 
{
	this.path = path_;
}




//--------------------------------------------------------------
    /**
     * We return a String representation of this object for any logging purposes - mostly for debugging.
     * This should only be used for informational purposes and not relied upon for parsing in any way
     * @return String representation of this object
     */
    public String toString() 
	{   
     				  
		// Keys differ from field names: desc is printed as "name" and group as "facet". Weight is
		// left out.
		return new ToStringBuilder(this)   
		.append("id",this.nodeId)
        .append("path", this.path)
        .append("name",this.desc)
        .append("facet", this.group)
		.append("status", this.status)
		.toString();

	}

}
