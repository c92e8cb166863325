/*
 * Plain holder linking an export list id to a transformer id, a content type and an argument
 * string; ExportList carries an array of these next to its items. Nothing here checks that
 * exportListId matches the list that holds it.
 */
package evsara.prodmgmt.assembler;

public class DefaultTransformer {
    private int exportListId;
    private int transformerId;
    private String contentType;
    private String args;
    
    /**
     * Ids start at 0 and strings empty rather than null, so both getters return non-null text
     * until a setter or the other constructor supplies null.
     */
    public DefaultTransformer ()
    {
    	exportListId = 0;
    	transformerId = 0;
    	contentType = "";
    	args = "";
    }
    
    /**
     * Stores every argument as given, null strings included, with no validation of the ids.
     */
    public DefaultTransformer (int exportListId_, int transformerId_, String contentType_, String args_)
    {
    	exportListId = exportListId_;
    	transformerId = transformerId_;
    	contentType = contentType_;
    	args = args_;
    }
    
    
    public int getExportListId () 
    {
    	return exportListId;
	
    }
    
    public void setExportListId (int exportListId_)
    {
    	exportListId = exportListId_;
    }	
	
    public int getTransformerId () 
    {
	return transformerId;
	
    }
    
    public void setTransformerId (int transformerId_)
    {
	transformerId = transformerId_;
    }
    
    public String getContentType () 
    {
	return contentType;
	
    }
    
    public void setContentType (String contentType_)
    {
	contentType = contentType_;
    }
    
    public String getArgs () 
    {
	return args;
	
    }
    
    public void setArgs (String args_)
    {
	args = args_;
    }
  
}
