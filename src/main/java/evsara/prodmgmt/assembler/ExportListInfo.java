/*
 * Header record for one export list: numeric id, name, owner user id, public flag, status,
 * creation and update dates, description and notes. Every field but id is a String, including the
 * dates and the flag, and no format or range is checked. The no-argument constructor gives id 0
 * and empty strings, while the full constructor stores its arguments as given, null included.
 */
package evsara.prodmgmt.assembler;

public class ExportListInfo
{
    private int id;
    private String name;
    /**
     * Dates are kept as plain text and never parsed, so their format and ordering depend entirely
     * on what the caller stores.
     */
    private String createDate;
    private String userId;
    /**
     * Held as text rather than a boolean; any string is accepted.
     */
    private String isPublic;
    /**
     * AssembleConstants defines NORMAL, FINAL and RUNNING status strings, but nothing here limits
     * status to those values.
     */
    private String status;
    private String updateDate;
    private String description;
    private String notes;
    
    public ExportListInfo ()
    {
	id = 0;
	name = "";
	createDate = "";
	userId = "";
	isPublic = "";
	status = "";
	updateDate = "";
	description = "";
	notes = "";
    }
    
    /**
     * Argument order must match the field order shown; the two date strings and the flag string
     * are easy to swap since all are Strings.
     */
    public ExportListInfo (int id_, String name_, String createDate_,
			   String userId_, String isPublic_, String status_,
			   String updateDate_, String description_, String notes_)
    {
	id = id_;
	name = name_;
	createDate = createDate_;
	userId = userId_;
	isPublic = isPublic_;
	status = status_;
	updateDate = updateDate_;
	description = description_;
	notes = notes_;
    }
    
    public int getId () 
    {
	return id;
	
    }
    
    public void setId (int id_)
    {
	id = id_;
    }
    
    
    public String getName () 
    {
	return name;
	
    }
    
    public void setName (String name_)
    {
	name = name_;
    }
    
    public String getCreateDate () 
    {
	return createDate;
	
    }
    
    public void setCreateDate (String createDate_)
    {
	createDate = createDate_;
    }
    
    public String getUserId () 
    {
	return userId;
	
    }
    
    public void setUserId (String userId_)
    {
	userId = userId_;
    }
    
    public String getIsPublic () 
    {
	return isPublic;
	
    }
    
    public void setIsPublic (String isPublic_)
    {
	isPublic = isPublic_;
    }
    
    public String getStatus () 
    {
	return status;
	
    }
    
    public void setStatus (String status_)
    {
	status = status_;
    }
    
    public String getUpdateDate () 
    {
	return updateDate;
	
    }
    
    public void setUpdateDate (String updateDate_)
    {
	updateDate = updateDate_;
    }
    
    public String getDescription () 
    {
	return description;
	
    }
    
    public void setDescription (String description_)
    {
	description = description_;
    }
    
    public String getNotes () 
    {
	return notes;
	
    }
    
    public void setNotes (String notes_)
    {
	notes = notes_;
    }
}
