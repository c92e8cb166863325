package evsara.search.simple;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *	Describes a column of a field model.
 *
 *
 */
public class FldModelCol {
    private static final Log log = LogFactory.getLog(FldModelCol.class);
    
    private  String id          = null ;
    private  String table       = null ;
	private  String column      = null ;
    private  String prompt      = null ;
    private  String dataType    = null ;
    private  String hasDomain   = null ;
    private  String isSortable  = null;

	
    /**
     * Constructor.
     *
     * @param id_ id param
     * @param table_ table param
     * @param column_ column param
     * @param prompt_ prompt param
     * @param dataType_ datatype param
     * @param hasDomain_ has domain param
     * @param isSortable_ is sortable param
     */
    public FldModelCol(String id_, String table_, String column_, 
            String prompt_, String dataType_, String hasDomain_, String isSortable_) {
		id         = id_ ;
        table      = table_ ;
        column     = column_;
        prompt     = prompt_ ;
        dataType   = dataType_ ;
        hasDomain  = hasDomain_ ;
        isSortable = isSortable_;
	}
		
	// getters and setters
	/**
	 * @return Returns the table.
	 */
	public String getTable() {
		return table;
	}

	/**
	 * @param table_ The table to set.
	 */
	public void setTable(String table_) {
		this.table = table_;
	}

	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id_ The id to set.
	 */
	public void setId(String id_) {
		this.id = id_;
	}

	/**
	 * @return Returns the hasDomain.
	 */
	public String getHasDomain() {
		return hasDomain;
	}
	
	/**
	 * @return Returns true if the field has a domain.
	 */
	public boolean hasDomain() {
	    // Only "Y" or "y" after trimming counts as true. This throws when hasDomain is null, so
	    // call isValid first.
	    if ((getHasDomain().trim().equals("Y")) ||
	        (getHasDomain().trim().equals("y")))
            return true;
        else
            return false;
	}

	/**
	 * @param hasDomain_ The hasDomain to set.
	 */
	public void setHasDomain(String hasDomain_) {
		this.hasDomain = hasDomain_;
	}

	/**
	 * @return Returns the dataType.
	 */
	public String getDataType() {
		return dataType;
	}
	/**
	 * @param dataType_ The dataType to set.
	 */
	public void setDataType(String dataType_) {
		this.dataType = dataType_;
	}
	/**
	 * @return Returns the prompt.
	 */
	public String getPrompt() {
		return prompt;
	}
	/**
	 * @param prompt_ The prompt to set.
	 */
	public void setPrompt(String prompt_) {
		this.prompt = prompt_;
	}
	/**
	 * @return Returns the column.
	 */
	public String getColumn() {
		return column;
	}
	/**
	 * @param column_ The column to set.
	 */
	public void setColumn(String column_) {
		this.column = column_;
	}
	
	/**
	 * @return Returns the isSortable.
	 */
	public String getIsSortable() {
		return isSortable;
	}
	/**
	 * @param isSortable_ The isSortable to set.
	 */
	public void setIsSortable(String isSortable_) {
		this.isSortable = isSortable_;
	}
	
	/**
	 * Validates the FieldModelColumn Object.
	 * 
	 * @return True if valid, false otherwise.
	 */
	public boolean isValid() {
	    // Fields are checked in a fixed order, and only the first missing one is logged before
	    // returning false.
	    if (this.id == null) {
	        log.error("No ID for FMC");
	        return false;
	    }
	    if (this.table == null) {
	        log.error("No TABLE for FMC "+id);
	        return false;
	    }
		if (this.column == null) {
		    log.error("No COLUMN for FMC " +id);
		    return false;
		}
		if (this.prompt == null) {
	        log.error("No PROMPT for FMC "+id);	        
	        return false;
	    }
		if (this.dataType == null) {
	        log.error("No DATATYPE for FMC "+id);
	        return false;
	    }
		if (this.hasDomain == null) {
	        log.error("No hasDomain for FMC " + id);
	        return false;
	    }
		// Only null is rejected; any non-null value passes.
		if (this.isSortable == null) {
			log.error("Invalid isSortable for FMC " + id);
			return false;
		}
		return true;
	}

}
