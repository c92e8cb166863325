/*
 * Reply to an export list request: a status message, the exported files' locations, MIME types and
 * sizes, and the named area, its directory and a staging-relative directory where the files were
 * stored. Each constructor takes a longer run of status, locations, types and sizes, and anything
 * it leaves out stays null. No constructor sets the three location fields, so they stay null until
 * their setters run. Arrays are stored and returned by reference, so later changes to a passed-in
 * or returned array show through.
 */
package evsara.prodmgmt.assembler;

import evsara.common.xdr.StatMsg;

public class ExportExportListReply {
	private StatMsg statMsg;
    private String[] fileLocations;
    private String[] mimeTypes;
    private int[] fileSizes;
	
    //Where the exported files are stored
	private String namedArea = null;
	/**
	 * These three fields start null under every constructor; only their own setters change them.
	 */
	private String namedAreaDirectory = null;
	private String stagingAreaRelativeDirectory = null;
	
    public ExportExportListReply ()
    {
		statMsg = null;
    	fileLocations = null;
    	mimeTypes = null;
    	fileSizes = null;
    }
    
    /**
     * fileSizes is not assigned here and keeps its null default, as in the three-argument form
     * below.
     */
    public ExportExportListReply (StatMsg statMsg_, String[] fileLocations_)
    {
		statMsg = statMsg_;
    	fileLocations = fileLocations_;
    	mimeTypes = null;
    }
    
    public ExportExportListReply (
    	StatMsg statMsg_,
    	String[] fileLocations_, 
    	String[] mimeTypes_)
    {
		statMsg = statMsg_;    	fileLocations = fileLocations_;
    	mimeTypes = mimeTypes_;
    }
    
    public ExportExportListReply (StatMsg statMsg_, String[] fileLocations_, String[] mimeTypes_,
    			    int[] fileSizes_)
    {
		statMsg = statMsg_;
    	fileLocations = fileLocations_;
    	mimeTypes = mimeTypes_;
    	fileSizes = fileSizes_;
    }
    
    public StatMsg getStatMsg() {
		return statMsg;
	}

	public void setStatMsg(StatMsg statMsg_) {
		statMsg = statMsg_;
	}

    /**
     * Returns the stored array itself, not a copy; null unless a constructor or setter supplied
     * one.
     */
    public String[] getFileLocations ()
    {
    	return fileLocations;
    }
    
    public void setFileLocations (String[] fileLocations_)
    {
    	fileLocations = fileLocations_;
    }
    
    public String[] getMimeTypes ()
    {
	return mimeTypes;
    }
    
    public void setMimeTypes (String[] mimeTypes_)
    {
	mimeTypes = mimeTypes_;
    }
    
    /**
     * Null after the no-argument, two-argument or three-argument constructor; only the
     * four-argument constructor or the setter fills it.
     */
    public int[] getFileSizes ()
    {
    	return fileSizes;
    }
    
    public void setFileSizes (int[] fileSizes_)
    {
    	fileSizes = fileSizes_;
    }

	/**
	 * @return Returns the namedArea.
	 */
	public String getNamedArea() {
		return namedArea;
	}
	/**
	 * @param namedArea The namedArea to set.
	 */
	public void setNamedArea(String namedArea) {
		this.namedArea = namedArea;
	}

	/**
	 * @return Returns the namedAreaDirectory.
	 */
	public String getNamedAreaDirectory() {
		return namedAreaDirectory;
	}
	/**
	 * @param namedAreaDirectory The namedAreaDirectory to set.
	 */
	public void setNamedAreaDirectory(String namedAreaDirectory) {
		this.namedAreaDirectory = namedAreaDirectory;
	}

	/**
	 * @return Returns the stagingAreaRelativeDirectory.
	 */
	public String getStagingAreaRelativeDirectory() {
		return stagingAreaRelativeDirectory;
	}
	/**
	 * @param stagingAreaRelativeDirectory The stagingAreaRelativeDirectory to set.
	 */
	public void setStagingAreaRelativeDirectory(
			String stagingAreaRelativeDirectory) {
		this.stagingAreaRelativeDirectory = stagingAreaRelativeDirectory;
	}
}
