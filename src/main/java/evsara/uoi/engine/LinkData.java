package evsara.uoi.engine;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
  Defines a class used to store UOI linkData information.
*/

public final class LinkData implements Serializable {

String srcType = "";
String linkType = "";
String destType = "";
String destValue = "";
int seqNum = 0;
String latestVersion = "";
String status = "";
String statusDate = "";

/**
  Default constructor initializes all class members to empty values
*/
public LinkData()
{
}

/**
  Constructor which initializes all the class members with passed in values
  *@param srcType_ Source of UOI link data
  *@param linkType_ Type of UOI link
  *@param destType_ Destination type
  *@param destValue_ Destination value (depends on destType)
  *@param seqNum_ Sequence number
  *@param latestVersion_ Which version the linkdata points to
  *@param status_ Status
  *@param statusDate_ Date of last state change
*/

public LinkData(String srcType_, String linkType_, String destType_, 
				String destValue_, int seqNum_, String latestVersion_,
				String status_, String statusDate_ ) 
{


	this.srcType = srcType_;
    this.linkType = linkType_;
	this.destType = destType_;
    this.destValue = destValue_;
	this.seqNum = seqNum_;
	this.latestVersion = latestVersion_;
	this.status =  status_;
	this.statusDate = statusDate_;


}



/**
  Returns the value of the srcType member variable
  *@return The UOI link data source type
*/
public String getSrcType() 
{
  return srcType;
}


/**
  Sets the value of the srcType_ member variable
  *@param srcType_  Source of UOI link data
*/
public void setSrcType(String srcType_) 
{
	// Every String setter maps null to "", so getters return "" rather than null once a setter has
	// run. The constructor does no such mapping and can store null.
	if ( srcType_ == null )	
	{
		srcType = "";
	}

	else srcType = srcType_;
 }


/**
  Returns the value of the linkType member variable
  *@return UOI link type
*/
public String getLinkType() 
{
  return linkType;
}


/**
  Sets the value of the linkType_ member variable
  *@param linkType_ UOI link type
*/
public void setLinkType(String linkType_) 
{
	if ( linkType_ == null )	
	{
		linkType = "";
	}

	else linkType = linkType_;
}

/**
  Returns the value of the destType member variable
  *@return The destination type
*/
public String getDestType() 
{
  return destType;
}


/**
  Sets the value of the destType_ member variable
  *@param destType_  Destination type
*/
public void setDestType(String destType_) 
{
	if ( destType_ == null )	
	{
		destType = "";
	}

	else destType = destType_;
}



/**
  Returns the value of the destValue member variable
  *@return Destination value
*/
public String getDestValue() 
{
  return destValue;
}


/**
  Sets the value of the destValue_ member variable
  *@param destValue_  Destination value
*/
public void setDestValue(String destValue_) 
{
	if ( destValue_ == null )	
	{
		destValue = "";
	}

	else destValue = destValue_;
}



/**
  Returns the value of the seqNum member variable
  *@return The seqNum value
*/
public int getSeqNum() 
{
  return seqNum;
}


/**
  Sets the value of the seqNum_ member variable
  *@param seqNum_  seqNum_
*/
public void setSeqNum(int seqNum_) 
{
	seqNum = seqNum_;
}



/**
  Returns the value of the latestVersion member variable
  *@return A string indicating which version of the content the link points to
*/
public String getLatestVersion() 
{
  return latestVersion;
}


/**
  Sets the value of the latestVersion_ member variable
  *@param latestVersion_  latestVersion_
*/
public void setLatestVersion(String latestVersion_) 
{
	if ( latestVersion_ == null )	
	{
		latestVersion = "";
	}

	else latestVersion = latestVersion_;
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
  Sets the value of the status_ member variable
  *@param status_  status
*/
public void setStatus(String status_) 
{
	if ( status_ == null )	
	{
		status = "";
	}

	else status = status_;
}



/**
  Returns the value of the statusDate member variable
  *@return A string indicating date of last state change
*/
public String getStatusDate() 
{
  return statusDate;
}


/**
  Sets the value of the statusDate_ member variable
  *@param statusDate_  statusDate_
*/
public void setStatusDate(String statusDate_) 
{
	if ( statusDate_ == null )	
	{
		statusDate = "";
	}

	else statusDate = statusDate_;
}




//--------------------------------------------------------------
    /**
     * We return a String representation of this object for any logging purposes - mostly for debugging.
     * This should only be used for informational purposes and not relied upon for parsing in any way
     * @return String representation of this object
     */
    public String toString() 
	{   
     				  
		// Source type, destination type, status and status date are left out of this text.
		return new ToStringBuilder(this)   
		.append("linkType",linkType)
        .append("destValue", destValue)
        .append("sequence", seqNum)
        .append("latestVersion", latestVersion)
		.toString();   
		          

	}

}
