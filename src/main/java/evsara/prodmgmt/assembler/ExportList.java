/*
 * Groups an export list's header record with its items and its default transformers.
 * ExportExportListRequest holds one of these next to a PrefInfo. The no-argument constructor
 * leaves all three null, not empty arrays.
 */
package evsara.prodmgmt.assembler;

public class ExportList
{
    private ExportListInfo exportListInfo;
    /**
     * Each ItemInfo and DefaultTransformer has its own exportListId field; nothing here checks
     * that those match this list's header id.
     */
    private ItemInfo [] itemInfo;
    private DefaultTransformer [] defaultTransformers;
    
    public ExportList ()
    {
	exportListInfo = null;
	itemInfo = null;
	defaultTransformers = null;
    }
    
    public ExportList (ExportListInfo exportListInfo_, ItemInfo[] itemInfo_,
		       DefaultTransformer [] defaultTransformers_)
    {
	exportListInfo = exportListInfo_;
	itemInfo = itemInfo_;
	defaultTransformers = defaultTransformers_;
    }
    
    public ExportListInfo getExportListInfo () 
    {
	return exportListInfo;
	
    }
    
    public void setExportListInfo (ExportListInfo exportListInfo_)
    {
	exportListInfo = exportListInfo_;
    }
    
    
    public ItemInfo []  getItemInfo () 
    {
	return itemInfo;
	
    }
    
    public void setItemInfo (ItemInfo [] itemInfo_)
    {
	itemInfo = itemInfo_;
    }
    
    public DefaultTransformer []  getDefaultTransformers () 
    {
	return defaultTransformers;
	
    }
    
    public void setDefaultTransformers (DefaultTransformer [] defaultTransformers_)
    {
	defaultTransformers = defaultTransformers_;
    }


}
