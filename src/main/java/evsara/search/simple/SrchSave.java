/*
 * Holds one saved search's details as strings: id, type, name, description, summary, public and
 * favourite markers, creator and updater with their dates, a state key and a model id, plus a
 * creation type. As a Columnizable it exposes four of these (name, type, description and creation
 * date) as numbered columns, and supplies a date comparer for the date column. Fields start as
 * empty strings, except the model id and creation type, which start null.
 */
package evsara.search.simple;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import evsara.common.common.Columnizable;
import evsara.common.common.Comparer;
import evsara.common.common.DateComparer;

/**
 * SrchSave
 *
 * Save search info for SearchCriteria
 *
 */
public class SrchSave implements Columnizable, Serializable 

{
	/**
	 * Must equal the number of indexes that getObject and setObject handle, 0 through 3. Raising
	 * it without adding branches makes the new column read Unknown.
	 */
	public static final int NO_COLUMNS = 4;  // The number of columns for getObject
	private String srchId = "";
	private String srchType = "";
	private String name = "";
	private String descr = "";
	private String summary = "";
	private String is_public = "";
	private String is_favorite = "";
	private String create_id = "";
	private String create_dt = "";
	private String update_id = "";
	private String update_dt = "";
	private String state_key = "";
	private String _legacyModelId = null;
	private TeamsIdentifier creationTypeId = null;

	/**
	 * Keeps every field at its initial value: empty strings, plus null for the model id and
	 * creation type.
	 */
	public SrchSave() 
	{
	}

	/**
	 * Arguments map in order onto the fields; model_id goes to _legacyModelId and creation_type to
	 * creationTypeId.
	 */
	public SrchSave(String srchId_, String srchType_, 
               String name_, String descr_, 
               String summary_, 
               String is_public_, String is_favorite_,
			   String create_id_, String create_dt_, 
               String update_id_, String update_dt_, String state_key_, 
               String model_id, TeamsIdentifier creation_type) 
	{
		this.srchId = srchId_;
		this.srchType = srchType_;
		this.name = name_;
		this.descr = descr_;
		this.summary = summary_;
		this.is_public = is_public_;
		this.is_favorite = is_favorite_;
		this.create_id = create_id_;
		this.create_dt = create_dt_;
		this.update_id = update_id_;
		this.update_dt = update_dt_;
		this.state_key = state_key_;
		this._legacyModelId = model_id;    
        this.creationTypeId  = creation_type; 
	}
	
	// parallel constructor to the one above, but without the creation type....
    public SrchSave(String srchId_, String srchType_, String name_, String descr_, String summary_, String is_public_,
            String is_favorite_, String create_id_, String create_dt_, String update_id_, String update_dt_,
            String state_key_, String model_id) 
    {
        // Same mapping as the full constructor, but creationTypeId keeps its initial null.
        this.srchId = srchId_;
        this.srchType = srchType_;
        this.name = name_;
        this.descr = descr_;
        this.summary = summary_;
        this.is_public = is_public_;
        this.is_favorite = is_favorite_;
        this.create_id = create_id_;
        this.create_dt = create_dt_;
        this.update_id = update_id_;
        this.update_dt = update_dt_;
        this.state_key = state_key_;
        this._legacyModelId = model_id;
    }

 
    /**
     * Because the update id is skipped, the tenth argument is the update date. A caller switching
     * from the longer constructor must drop the update id and the state key, not just trailing
     * arguments.
     */
    public SrchSave(String srchId_, String srchType_, String name_, String descr_, 
                    String summary_, 
                    String is_public_, String is_favorite_,
                    String create_id_, String create_dt_, 
                    String update_dt_,
                    String model_id, TeamsIdentifier creationtype  ) 
	{
	    // uses an empty update id and an empty state key
	    this(srchId_,srchType_,name_,descr_,summary_,
	                    is_public_,is_favorite_,create_id_,create_dt_,
	                    "",update_dt_,"",model_id,creationtype);
 
	}

	/**
	 * Writes each field as name=value on its own line; null fields print as null.
	 */
	public String toString()
	{
		StringBuffer xbuf = new StringBuffer();
		xbuf.append("srchId=" + this.srchId + "\n");
		xbuf.append("srchType=" + this.srchType + "\n");
		xbuf.append("name=" + this.name + "\n");
		xbuf.append("descr=" + this.descr + "\n");
		xbuf.append("summary=" + this.summary + "\n");
		xbuf.append("is_public=" + this.is_public + "\n");
		xbuf.append("is_favorite=" + this.is_favorite + "\n");
		xbuf.append("create_id=" + this.create_id + "\n");
		xbuf.append("create_dt=" + this.create_dt + "\n");
		xbuf.append("update_id=" + this.update_id + "\n");
		xbuf.append("update_dt=" + this.update_dt + "\n");
		xbuf.append("update_dt=" + this.update_dt + "\n");
		xbuf.append("model id=" + this._legacyModelId + "\n");
		xbuf.append("creationTypeId=" + this.creationTypeId + "\n");
		return xbuf.toString();
	}
	
    public int getNoOfColumns()
    {
    	return NO_COLUMNS;
    }
    
    /**
     * Maps column indexes to fields: 0 name, 1 search type, 2 description, 3 creation date. Any
     * other index, including a negative one, returns the string Unknown rather than throwing.
     */
    public Object getObject( int no )
    {
    	if( no == 0 )
    		return this.name;
    	if( no == 1 )
    		return this.srchType;
    	if( no == 2 )
    		return this.descr;
    	if( no == 3 )
    		return this.create_dt;
    	
    	return "Unknown";
    }

    /**
     * Uses the same mapping as getObject. An index outside 0 to 3 is ignored, a non-String value
     * throws ClassCastException, and null is stored as null.
     */
    public void setObject( Object obj, int no )
    {
    	if( no == 0 )
    		this.name = (String)obj;
    	if( no == 1 )
    		this.srchType = (String)obj;
    	if( no == 2 )
    		this.descr = (String)obj;
    	if( no == 3 )
    		this.create_dt = (String)obj;
    }
    
    /**
     * Only column 3, the creation date, gets a DateComparer, and a new one is created on each
     * call. Every other column returns null.
     */
    public Comparer getObjectComparer( int colNo )
    {
    	if (colNo == 3)
    		return new DateComparer();
    	else
    		return null;
    }

	//Get and Set methods
	//srchId
	public String getSrchID()
	{
		return this.srchId;
	}
	public void setSrchID( String srchID_ )
	{
		this.srchId = srchID_;
	}

	//srchType
	public String getSrchType()
	{
		return this.srchType;
	}
	public void setSrchType( String srchType_ )
	{
		this.srchType = srchType_;
	}

	//name
	public String getName()
	{
		return this.name;
	}
	public void setName( String name_ )
	{
		this.name = name_;
	}

	//descr
	public String getDescr()
	{
		return this.descr;
	}
	public void setDescr( String descr_ )
	{
		this.descr = descr_;
	}

	//summary
	public String getSummary()
	{
		return this.summary;
	}
	public void setSummary( String summary_ )
	{
		this.summary = summary_;
	}

	//is_public
	public String getIsPublic()
	{
		return this.is_public;
	}	
	public void setIsPublic( String is_public_ )
	{
		this.is_public = is_public_;
	}

	//is_favorite
	public String getIsFavorite()
	{
		return this.is_favorite;
	}
	public void setIsFavorite( String is_favorite_ )
	{
		this.is_favorite = is_favorite_;
	}

	//create_id
	public String getCreateId()
	{
		return this.create_id;
	}
	public void setCreateId( String create_id_ )
	{
		this.create_id = create_id_;
	}

	//create_dt
	public String getCreateDate()
	{
		return this.create_dt;
	}
	public void setCreateDate( String create_dt_ )
	{
		this.create_dt = create_dt_;
	}

	//update_id
	public String getUpdateId()
	{
		return this.update_id;
	}
	public void setUpdateId( String update_id_ )
	{
		this.update_id = update_id_;
	}
	
	//update_dt
	public String getUpdateDate()
	{
		return this.update_dt;
	}
	public void setUpdateDate( String update_dt_ )
	{
		this.update_dt = update_dt_;
	}

	/**
	 * The twelve-argument constructor sets this to an empty string, so a state key on that path
	 * has to be set through setStateKey.
	 */
	public String getStateKey()
	{
		return this.state_key;
	}
	public void setStateKey( String state_key_ )
	{
		this.state_key = state_key_;
	}

    /**
     * @return Returns the _legacyModelId.
     */
    public String getLegacyModelId()
    {
        return _legacyModelId;
    }

    /**
     * @param legacyModelId The _legacyModelId to set.
     */
    public void setLegacyModelId( String legacyModelId )
    {
        _legacyModelId = legacyModelId;
    }

    /**
     * @return Returns the creationTypeId.
     */
    public TeamsIdentifier getCreationTypeId()
    {
        return creationTypeId;
    }

    /**
     * @param creationTypeId The creationTypeId to set.
     */
    public void setCreationTypeId( TeamsIdentifier creationTypeId )
    {
        this.creationTypeId = creationTypeId;
    }

 
    
}
