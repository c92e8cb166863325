/*
 * Pairs the export list to export with the PrefInfo that goes with it. The no-argument constructor
 * leaves both null, so both stay null until set.
 */
package evsara.prodmgmt.assembler;

public class ExportExportListRequest
{
    private ExportList exportList;
    private PrefInfo prefInfo;
    
    public ExportExportListRequest ()
    {
	    exportList = null;
	    prefInfo = null;
    }
    
    public ExportExportListRequest (ExportList exportList_, PrefInfo prefInfo_)
    {
	    exportList = exportList_;
	    prefInfo = prefInfo_;
    }
    
    public ExportList getExportList () 
    {
	    return exportList;
	
    }
    
    public void setExportList (ExportList exportList_)
    {
	    exportList = exportList_;
    }
	
    public PrefInfo getPrefInfo () 
    {
	    return prefInfo;
	
    }
    
    public void setPrefInfo (PrefInfo prefInfo_)
    {
	    prefInfo = prefInfo_;
    }
}
